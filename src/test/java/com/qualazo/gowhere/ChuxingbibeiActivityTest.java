/*
 * Robolectric test of the launcher screen: @Before starts the local server that WebxmlStandIn
 * routes the JVM's HTTP proxy to and launches the manifest's launcher activity through Screens,
 * and @After stops the server. The test checks the default saved city, that each menu button
 * starts its screen, that the weather button shows a wait dialog until its worker starts the
 * forecast, and that Back must be pressed twice before the exit prompt shows.
 */
package com.qualazo.gowhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.qualazo.gowhere.dao.FileIOUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webxml.WebxmlServer;

/** Starts the app as its launcher does; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class ChuxingbibeiActivityTest {
	private WebxmlServer server;
	private Activity activity;

	@Before
	public void launch() throws Exception {
		server = WebxmlStandIn.start();
		activity = Screens.launch();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void mainMenuOpensEachScreenAndAsksBeforeExit() throws Exception {
		// Right after launch the private "city" file already reads 北京, the city the other screens
		// start from.
		assertEquals("北京", new FileIOUtil().fileRead(activity.openFileInput("city")));

		assertOpens(R.id.btnPhone, haomachaxunActivity.class);
		assertOpens(R.id.btnhangkong, feijihangbanActivity.class);
		assertOpens(R.id.btntrain, huochecheciActivity.class);
		assertOpens(R.id.btnsetdate, SetdateActivity.class);
		activity.findViewById(R.id.btnabout).performClick();
		Intent about = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, about.getAction());
		assertEquals("https://market.android.com/search?q=samplestudio&so=1&c=apps", about.getDataString());

		activity.findViewById(R.id.btnWeather).performClick();
		// The wait dialog must be checked before Screens.started idles the looper, because the
		// worker dismisses it right after starting the forecast screen.
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertEquals(TodayWeather.class.getName(), Screens.started(activity).getComponent().getClassName());
		assertFalse(wait.isShowing());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.dispatchKeyEvent(back);
		assertEquals("再按一次将退出程序.", ShadowToast.getTextOfLatestToast());
		// The first Back only toasts: the latest alert dialog is still the earlier wait dialog, so
		// no exit prompt has opened yet.
		assertSame(wait, ShadowAlertDialog.getLatestAlertDialog());
		activity.dispatchKeyEvent(back);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(exit);
		assertTrue(exit.isShowing());
		assertEquals(activity.getString(R.string.exitMsg), shadowOf(exit).getMessage().toString());
		assertFalse(activity.isFinishing());
	}

	/**
	 * Clicks a menu button and reads the next started intent at once, so it only fits buttons that
	 * start their screen directly on the main thread.
	 */
	private void assertOpens(int button, Class<?> screen) {
		activity.findViewById(button).performClick();
		assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
