/*
 * Robolectric tests that use the app as a person would: seed progress in shared preferences, open
 * the Decades menu or the GridofComics grid, tap cells, and play a game screen by clicking its
 * Choice buttons, slots and hint button. Progress is stored as booleans keyed by a decade prefix
 * plus a 1-based cell number, in the same preferences file PlayingTheGame writes. openGrid sets
 * the grid field that cell and play read, so it must run before them.
 */
package com.soltezo.onedecademovies;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Same file name PlayingTheGame saves to, so seeded and saved progress are read from one
	 * place.
	 */
	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.example.app", Context.MODE_PRIVATE);
	ActivityController<GridofComics> grid;

	/**
	 * Marks cells 1 to count of one decade as solved, e.g. solve("lk", 3) writes lk1, lk2 and lk3.
	 */
	void solve(String prefix, int count) {
		for (int i = 1; i <= count; i++)
			prefs.edit().putBoolean(prefix + i, true).commit();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	String cell(int position) {
		return ((GridView) grid.get().findViewById(R.id.gridView)).getItemAtPosition(position).toString();
	}

	GridView openGrid(int gameChoice) {
		// Set before the grid is built because it picks which decade the grid shows.
		Appdata.gameChoice = gameChoice;
		grid = Robolectric.buildActivity(GridofComics.class).setup();
		return (GridView) grid.get().findViewById(R.id.gridView);
	}

	@Test
	public void menuCountsSavedProgressAndRefreshesOnReturn() {
		solve("lk", 3);
		solve("bk", 1);
		ActivityController<Decades> menu = Robolectric.buildActivity(Decades.class).setup();
		assertEquals("3/100", text(menu.get(), R.id.textView5));
		assertEquals("1/100", text(menu.get(), R.id.textView6));
		solve("bk", 2);
		// Pausing and resuming must re-read preferences, so the count moves from 1/100 to 2/100
		// without building a new menu.
		menu.pause().resume();
		assertEquals("2/100", text(menu.get(), R.id.textView6));
	}

	@Test
	public void lastDecadesUnlockOnceTheFirstTwoAreComplete() {
		solve("lk", 100);
		// With the 2000s one cell short, the last two buttons stay locked and start nothing.
		solve("bk", 99);
		ActivityController<Decades> menu = Robolectric.buildActivity(Decades.class).setup();
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.button4 };
		for (int choice = 2; choice < 4; choice++) {
			menu.get().findViewById(buttons[choice]).performClick();
			assertEquals("Completed 2010-Present and 2000s to unlocked", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(menu.get()).getNextStartedActivity());
		}
		solve("bk", 100);
		solve("tk", 7);
		menu.pause().resume();
		assertEquals("7/100", text(menu.get(), R.id.textView7));
		assertEquals("0/100", text(menu.get(), R.id.textView8));
		// Once lk and bk both reach 100, every button opens the grid and stores its own index as
		// gameChoice.
		for (int choice = 0; choice < 4; choice++) {
			menu.get().findViewById(buttons[choice]).performClick();
			assertEquals(choice, Appdata.gameChoice);
			assertEquals(GridofComics.class.getName(), shadowOf(menu.get()).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void gridShowsProgressRefreshesOnReturnAndGoesBack() {
		solve("bk", 1);
		solve("lk", 2);
		openGrid(1);
		// Grid 1 reads only the bk prefix: bk1 shows Done, and lk2 does not mark cell 2.
		assertEquals("Done", cell(0));
		assertEquals(".", cell(1));
		solve("bk", 2);
		grid.pause().resume();
		assertEquals("Done", cell(1));
		grid.get().findViewById(R.id.button1).performClick();
		assertTrue(grid.get().isFinishing());
	}

	@Test
	public void cellOpensItsDecadesGameScreen() {
		String[] prefixes = { "lk", "bk", "tk", "ak" };
		Class<?>[] screens = { PlayingTheGame.class, TwothousandPlayingTheGame.class, NintyPlayingTheGame.class, EightyPlayingTheGame.class };
		for (int choice = 0; choice < 4; choice++) {
			// Position 6 is the seventh cell, so GamePoint stays 0-based while decadeName uses the
			// 1-based number, as in lk7.
			openGrid(choice).performItemClick(null, 6, 6);
			assertEquals(6, Appdata.GamePoint);
			assertEquals(prefixes[choice] + "7", Appdata.decadeName);
			assertEquals(screens[choice].getName(), shadowOf(grid.get()).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/** Taps 2000s cell N on the grid, as a person would, and opens the game screen it starts. */
	PlayingTheGame play(int cell) throws Exception {
		// Cell N is grid position N-1, so GamePoint becomes N-1 and decadeName bk plus N.
		openGrid(1).performItemClick(null, cell - 1, 0);
		// Builds the 2000s screen from the very intent the grid started and returns it as
		// PlayingTheGame, whose fields the tests read directly.
		return Robolectric.buildActivity(TwothousandPlayingTheGame.class, shadowOf(grid.get()).getNextStartedActivity()).setup().get();
	}

	/**
	 * First free button whose letter differs from the given one; with "" every free button
	 * qualifies, since each shows a single letter.
	 */
	static Choice other(PlayingTheGame game, String letter) {
		for (Choice c : game.choices)
			if (!c.is_inUse && !c.getText().toString().equals(letter))
				return c;
		return null;
	}

	@Test
	public void spellingTheTitleSavesItAndTheGridShowsDone() throws Exception {
		PlayingTheGame game = play(5);
		// Each click fills the next empty slot, so clicking a free button for each letter in order
		// spells cell 5's title.
		for (char c : game.answers[4].toCharArray())
			game.freeChoice("" + c).performClick();
		assertTrue(prefs.getBoolean("bk5", false));
		assertTrue(game.isFinishing());
		grid.pause().resume();
		assertEquals("Done", cell(4));
	}

	@Test
	public void aWrongSpellingSavesNothing() throws Exception {
		PlayingTheGame game = play(1);
		// A wrong first letter makes the row a mismatch however the rest is filled.
		other(game, game.answers[0].substring(0, 1)).performClick();
		// Keeps filling until the last slot is full, the point where checkAnswer judges; the four
		// extra buttons leave enough free ones.
		while (!game.slots.get(game.slots.size() - 1).is_Filled)
			other(game, "").performClick();
		assertFalse(prefs.contains("bk1"));
		assertFalse(game.isFinishing());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("not right"));
	}

	@Test
	public void tappingAFilledSlotFreesItsButton() throws Exception {
		PlayingTheGame game = play(2);
		Choice c = game.choices.get(3);
		Letters slot = game.slots.get(0);
		c.performClick();
		assertTrue(slot.is_Filled && c.is_inUse && c.getVisibility() == View.INVISIBLE);
		// Slot 0 takes the button because all slots start empty, and records its position 3 in
		// choices.
		assertEquals("3", slot.CurrentFalseValue);
		slot.performClick();
		assertFalse(slot.is_Filled || c.is_inUse || c.getVisibility() != View.VISIBLE);
		assertEquals("56", slot.CurrentFalseValue);
		assertEquals("_", slot.getText().toString());
	}

	@Test
	public void hintFillsTheFirstWrongSlotAndCountsDown() throws Exception {
		Appdata.Hints = 1;
		PlayingTheGame game = play(1);
		String first = game.answers[0].substring(0, 1);
		// A wrong letter in the first slot, and every button of the right one used elsewhere.
		other(game, first).performClick();
		// Moves every free copy of the right letter into later slots, so giveHint must free one
		// from a slot that wants another letter.
		while (game.freeChoice(first) != null)
			game.freeChoice(first).performClick();
		TextView hint = game.findViewById(R.id.hint);
		Letters slot = game.slots.get(0);
		hint.performClick();
		assertEquals(first, slot.getText().toString());
		assertEquals("Hints: 0", hint.getText().toString());
		// A hinted slot is locked, so tapping it leaves it filled.
		slot.performClick();
		assertTrue(slot.is_Filled);

		String second = game.slots.get(1).getText().toString();
		// With zero hints the second press only toasts and leaves slot 2 unchanged.
		hint.performClick();
		assertEquals("No hints left", ShadowToast.getTextOfLatestToast());
		assertEquals(second, game.slots.get(1).getText().toString());
		assertEquals(0, Appdata.Hints);
	}

}
