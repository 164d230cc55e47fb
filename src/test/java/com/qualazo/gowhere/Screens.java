package com.qualazo.gowhere;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the app's screens the way the app itself does: from the launcher and from the intents it starts. */
final class Screens {
	private Screens() {
	}

	/** The launcher activity of the manifest, started as the home screen starts it. */
	static Activity launch() throws Exception {
		return start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.qualazo.gowhere"));
	}

	/** Clicks a view of the screen and opens the screen that the click starts. */
	static Activity open(Activity from, int view) throws Exception {
		from.findViewById(view).performClick();
		return start(started(from));
	}

	/** The next intent the screen starts, waiting for one started after a wait dialog's worker thread. */
	static Intent started(Activity from) throws InterruptedException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		for (int i = 0; i < 80 && intent == null; i++) {
			Thread.sleep(100);
			intent = shadowOf(from).getNextStartedActivity();
		}
		shadowOf(Looper.getMainLooper()).idle();
		return intent;
	}

	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
