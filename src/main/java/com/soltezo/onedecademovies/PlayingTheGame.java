/*
 * Runs one spelling puzzle: onCreate picks the title answers[Appdata.GamePoint], builds one blank
 * Letters slot per character and a shuffled set of Choice buttons, and wires their clicks. Tapping
 * a button calls put, which moves its letter into the first empty slot, records the button's index
 * in the slot and hides the button; tapping a filled slot calls takeBack to undo that. Every put
 * runs checkAnswer, which acts only once all slots are filled and, on a match, saves true under
 * Appdata.decadeName and closes the screen. giveHint spends one of the static Appdata.Hints to
 * lock the first wrong slot to its right letter.
 */
package com.soltezo.onedecademovies;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Game screen for 2010-Present: spell the movie of cell Appdata.GamePoint from the letter buttons
 * (Choice) into the answer slots (Letters); a right title is saved as Appdata.decadeName. The other
 * decades extend it with their own answers.
 */
public class PlayingTheGame extends Activity {

	/**
	 * Titles are split on spaces and indexed by Appdata.GamePoint, so a title can't contain a
	 * space; each title's length sets the number of slots.
	 */
	String[] answers = (
			"INCEPTION TANGLED SALT BURLESQUE UNSTOPPABLE MEGAMIND SKYLINE BURIED MACHETE HEREAFTER RANGO THOR HUGO DRIVE BRIDESMAIDS CONTAGION MONEYBALL LIMITLESS HANNA WARRIOR "
			+ "ARGO BRAVE SKYFALL LOOPER LINCOLN PROMETHEUS FLIGHT TED FRANKENWEENIE LAWLESS FROZEN GRAVITY HER RUSH PRISONERS ELYSIUM OBLIVION NEBRASKA PHILOMENA TURBO "
			+ "INTERSTELLAR WHIPLASH BIRDMAN BOYHOOD NIGHTCRAWLER NOAH LUCY DIVERGENT SELMA UNBROKEN SICARIO ROOM SPOTLIGHT BROOKLYN CAROL MINIONS TRAINWRECK CREED SPECTRE MALEFICENT "
			+ "MOANA ZOOTOPIA ARRIVAL MOONLIGHT DEADPOOL SPLIT FENCES JACKIE SULLY LOGAN DUNKIRK COCO WONDER OKJA ROMA HEREDITARY VENOM SEARCHING ANNIHILATION WIDOWS "
			+ "ROCKETMAN JOKER PARASITE US MIDSOMMAR YESTERDAY TENET SOUL ONWARD NOMADLAND DUNE ENCANTO LUCA BELFAST ELVIS NOPE BARBIE OPPENHEIMER WONKA CONCLAVE"
			).split(" ");

	/**
	 * Slots in display order; both the button handler and checkAnswer walk them from the start, so
	 * letters always fill the leftmost empty slot first.
	 */
	ArrayList<Letters> slots = new ArrayList<Letters>();
	/**
	 * Buttons in pool order; a slot refers to its button by position in this list, so the list
	 * must not be reordered after onCreate.
	 */
	ArrayList<Choice> choices = new ArrayList<Choice>();
	Button hint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);

		String answer = answers[Appdata.GamePoint];
		ViewGroup answerRow = findViewById(R.id.answerRow);
		for (int i = 0; i < answer.length(); i++) {
			final Letters l = new Letters(this);
			l.index = i;
			// Each slot keeps its own expected letter, which giveHint compares with the letter
			// shown.
			l.CurrentAnswer = "" + answer.charAt(i);
			l.setText("_");
			l.setPadding(6, 0, 6, 0);
			l.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Only a filled slot can be emptied, and a slot filled by a hint stays locked.
					if (l.is_Filled && !l.contain_Correct_ThroughHint)
						takeBack(l);
				}
			});
			answerRow.addView(l);
			slots.add(l);
		}

		// The answer's letters plus four random fillers, shuffled.
		ArrayList<String> pool = new ArrayList<String>();
		Random random = new Random();
		// Example: a three-letter title gives seven buttons, its three letters plus four random
		// A-Z letters, which may repeat letters of the title.
		for (int i = 0; i < answer.length() + 4; i++)
			pool.add(i < answer.length() ? "" + answer.charAt(i) : "" + (char) ('A' + random.nextInt(26)));
		Collections.shuffle(pool);
		ViewGroup choiceGrid = findViewById(R.id.choiceGrid);
		for (String letter : pool) {
			final Choice c = new Choice(this);
			c.setText(letter);
			c.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Puts the button in the first empty slot; when every slot is full the tap
					// does nothing.
					for (Letters l : slots)
						if (!c.is_inUse && !l.is_Filled) {
							put(c, l);
							return;
						}
				}
			});
			choiceGrid.addView(c);
			choices.add(c);
		}

		hint = findViewById(R.id.hint);
		hint.setText("Hints: " + Appdata.Hints);
		hint.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				giveHint();
			}
		});
	}

	void put(Choice c, Letters l) {
		l.setText(c.getText());
		l.is_Filled = true;
		// The button's position in choices is stored as text so takeBack finds that exact button,
		// even when another button shows the same letter.
		l.CurrentFalseValue = "" + choices.indexOf(c);
		c.is_inUse = true;
		c.setVisibility(View.INVISIBLE);
		checkAnswer();
	}

	void takeBack(Letters l) {
		Choice c = choices.get(Integer.parseInt(l.CurrentFalseValue));
		c.is_inUse = false;
		c.setVisibility(View.VISIBLE);
		l.is_Filled = false;
		l.CurrentFalseValue = "56";
		l.setText("_");
	}

	/**
	 * Returns the first unused button showing the letter, or null when every such button is placed
	 * or none exists.
	 */
	Choice freeChoice(String letter) {
		for (Choice c : choices)
			if (!c.is_inUse && c.getText().toString().equals(letter))
				return c;
		return null;
	}

	void giveHint() {
		// With no hints left, nothing changes beyond the toast.
		if (Appdata.Hints <= 0) {
			Toast.makeText(this, "No hints left", Toast.LENGTH_SHORT).show();
			return;
		}
		// Picks the first slot whose shown text differs from its answer letter; if every slot is
		// already right, the loop ends without spending a hint.
		for (Letters l : slots) {
			if (l.getText().toString().equals(l.CurrentAnswer))
				continue;
			if (l.is_Filled)
				takeBack(l);
			if (freeChoice(l.CurrentAnswer) == null)
				// Then a button with this letter stands in a slot that wants another.
				for (Letters other : slots)
					if (other.getText().toString().equals(l.CurrentAnswer) && !other.CurrentAnswer.equals(l.CurrentAnswer)) {
						// Emptying that slot brings its button back, so the freeChoice call below
						// finds one.
						takeBack(other);
						break;
					}
			// The lock is set before put so the letter can't be tapped away; put may also complete
			// the title and finish the screen.
			l.contain_Correct_ThroughHint = true;
			Appdata.Hints--;
			hint.setText("Hints: " + Appdata.Hints);
			put(freeChoice(l.CurrentAnswer), l);
			// Only one slot is fixed per hint.
			return;
		}
	}

	void checkAnswer() {
		String spelled = "";
		for (Letters l : slots) {
			// Returns quietly while any slot is empty, so only a full row is judged; example:
			// slots showing T, E, D against the title TED save and finish.
			if (!l.is_Filled)
				return;
			spelled += l.getText();
		}
		if (spelled.equals(answers[Appdata.GamePoint])) {
			// commit writes synchronously, so the solved cell is already stored when this screen
			// closes.
			getSharedPreferences("com.example.app", Context.MODE_PRIVATE).edit().putBoolean(Appdata.decadeName, true).commit();
			Toast.makeText(this, "Right! " + spelled + " is solved", Toast.LENGTH_SHORT).show();
			finish();
		} else
			Toast.makeText(this, spelled + " is not right", Toast.LENGTH_SHORT).show();
	}

}
