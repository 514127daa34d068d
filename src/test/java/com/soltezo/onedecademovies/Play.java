/*
 * Drives the app by hand under Robolectric: main runs the play test through JUnit so the
 * Robolectric runner sets up the application. Each pass reads a command, acts on the top activity,
 * drains the main looper, then turns started intents into new activities pushed on the screens
 * stack and pops finished ones, resuming the one beneath. It then prints any new toast and the
 * visible views of the top screen; print refills shown and cells, which the next tap and cell
 * commands use.
 */
package com.soltezo.onedecademovies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The start a person can type at (not a test): runs the manifest's launcher activity under
 * Robolectric, prints each screen and reads commands: tap NAME|NUMBER, cell N, back, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	public static void main(String[] args) {
		// Exit code 0 only when the session ended without a failure.
		System.exit(new JUnitCore().run(Play.class).wasSuccessful() ? 0 : 1);
	}

	Application app = RuntimeEnvironment.getApplication();
	/**
	 * A back stack of its own: the last controller is the screen on top.
	 */
	ArrayList<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();
	/**
	 * TextViews printed for the current screen, numbered from 1 in this order, which tap NUMBER
	 * refers to.
	 */
	ArrayList<View> shown = new ArrayList<View>();
	AdapterView<?> cells;
	Toast toast;

	@Test
	@SuppressWarnings("unchecked")
	public void play() throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Starting the launcher intent only queues it; the first pass of the loop builds it.
		app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// The first pass runs with an empty line, so it only shows the first screen; end of input
		// also stops the loop.
		for (String line = ""; line != null && !line.equals("quit"); line = in.readLine()) {
			// Appending " 0" makes words[1] exist for bare commands; "0" matches no printed
			// number, since numbering starts at 1.
			String[] words = (line + " 0").trim().split(" +");
			// tap clicks every shown view whose number or id name matches, so views sharing an id
			// name are all clicked; cell N clicks grid position N-1.
			if (words[0].equals("back"))
				top().finish();
			else if (words[0].equals("cell") && cells != null)
				cells.performItemClick(null, Integer.parseInt(words[1]) - 1, 0);
			else if (words[0].equals("tap"))
				for (View v : shown)
					if (words[1].equals("" + (shown.indexOf(v) + 1)) || words[1].equals(name(v)))
						v.performClick();
			// Runs posted work so the effects of a click, such as started activities and finishes,
			// land before the stack is updated.
			shadowOf(Looper.getMainLooper()).idle();
			for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null;) {
				// The screen underneath is paused and stopped, as when one activity opens over
				// another.
				if (!screens.isEmpty())
					screens.get(screens.size() - 1).pause().stop();
				screens.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup());
			}
			// Pops every finishing screen, so a chain of finishes unwinds in one pass.
			while (!screens.isEmpty() && top().isFinishing()) {
				screens.remove(screens.size() - 1).pause().stop().destroy();
				if (!screens.isEmpty())
					screens.get(screens.size() - 1).restart().resume();
			}
			// Compares toast objects, so the same toast isn't printed again on each pass.
			if (ShadowToast.getLatestToast() != toast)
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			toast = ShadowToast.getLatestToast();
			// An empty stack means the last screen closed, which ends the session.
			if (screens.isEmpty())
				return;
			System.out.println("== " + top().getClass().getSimpleName());
			shown.clear();
			// Cleared so cell is ignored unless the new screen shows a grid.
			cells = null;
			print(top().getWindow().getDecorView());
		}
	}

	Activity top() {
		return screens.get(screens.size() - 1).get();
	}

	void print(View v) {
		// Hidden views and all their children are skipped.
		if (!v.isShown())
			return;
		// AdapterView is checked first because it is also a ViewGroup; Buttons are TextViews, so
		// they get numbers in the next branch.
		if (v instanceof AdapterView) {
			cells = (AdapterView<?>) v;
			// Example: 25 cells print as rows labelled cells 1-10 and cells 11-20, then a row
			// labelled cells 21-30 holding five items and no closing newline.
			for (int i = 0; i < cells.getCount(); i++)
				System.out.print((i % 10 == 0 ? "cells " + (i + 1) + "-" + (i + 10) + ":" : "") + " " + cells.getItemAtPosition(i) + (i % 10 == 9 ? "\n" : ""));
		} else if (v instanceof TextView) {
			shown.add(v);
			System.out.println("[" + shown.size() + "] " + name(v) + " " + ((TextView) v).getText());
		} else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}

	String name(View v) {
		// Views without an id get an empty name, so they can only be tapped by number.
		return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
	}

}
