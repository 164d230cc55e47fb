package com.qualazo.gowhere;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Opens the app's screens the way the app itself does: from the launcher and from the intents it starts. */
final class Screens {
	private Screens() {
	}

	/** The launcher activity of the manifest, started as the home screen starts it. */
	static Activity launch() throws Exception {
		// Uses the manifest's launcher intent, so changing the launcher activity changes what
		// every test opens first.
		return start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.qualazo.gowhere"));
	}

	/** Clicks a view of the screen and opens the screen that the click starts. */
	static Activity open(Activity from, int view) throws Exception {
		from.findViewById(view).performClick();
		return start(started(from));
	}

	/** Taps a view that opens the dialog6 text entry, types the text and confirms it. */
	static void enter(Activity screen, int view, String text) {
		screen.findViewById(view).performClick();
		// The latest alert dialog is taken as the one the tap opened; a tap that opens none gives
		// an older dialog or null.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((TextView) dialog.findViewById(R.id.etinfo)).setText(text);
		dialog.findViewById(R.id.btnyes).performClick();
	}

	/** A row of a list as the list's adapter draws it. */
	static View row(Activity screen, int list, int position) {
		ListView view = (ListView) screen.findViewById(list);
		// A null convertView makes the adapter build a new row on each call.
		return view.getAdapter().getView(position, null, view);
	}

	/** Taps a row of a list. */
	static void tap(Activity screen, int list, int position) {
		ListView view = (ListView) screen.findViewById(list);
		// Calls the list's item listener with the row, position and id, as a touch would.
		view.performItemClick(row(screen, list, position), position, view.getItemIdAtPosition(position));
	}

	/** The text of a view, or of a view inside a list row. */
	static String text(View parent, int view) {
		return ((TextView) parent.findViewById(view)).getText().toString();
	}

	/**
	 * The next intent the screen starts, idling the main looper (dialog buttons post their clicks)
	 * and waiting for one that a wait dialog's worker thread starts.
	 */
	static Intent started(Activity from) throws InterruptedException {
		Intent intent = null;
		// Up to 80 tries, 100 ms apart after the first, so about 8 s before giving up with null.
		for (int i = 0; i < 80 && intent == null; i++) {
			Thread.sleep(i == 0 ? 0 : 100);
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(from).getNextStartedActivity();
		}
		// The worker dismisses its wait dialog right after the start: let that reach the main looper.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		return intent;
	}

	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup() runs create, start and resume, and the activity gets this intent from
		// getIntent().
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
