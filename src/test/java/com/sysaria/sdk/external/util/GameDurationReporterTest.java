/*
 * Drives GameDurationReporter against an OnlineTimeServer on port 18080 under Robolectric: idling
 * the main looper advances play time, and because uploads run on a real thread, play sleeps and
 * idles until a new answer log appears. Each upload counts 5 minutes on the server, so a test's
 * limit decides its answers.
 */
package com.sysaria.sdk.external.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.sysaria.sdk.external.SZSDK;
import com.sysaria.sdk.server.OnlineTimeServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameDurationReporterTest {

	/**
	 * tearDown stops this singleton so no test leaves a timer running.
	 */
	private final GameDurationReporter reporter = GameDurationReporter.getInstance();
	private Activity activity;
	private HttpServer server;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
		SZSDK.getInstance().init(activity);
	}

	@After
	public void tearDown() {
		reporter.stop();
		if (server != null) {
			// Frees port 18080 for the next test's server; the error test starts none, hence the
			// null check.
			server.stop(0);
		}
	}

	private void startServer(int limitMinutes) throws Exception {
		server = OnlineTimeServer.start(18080, limitMinutes); // the shipped SDK config's port
		reporter.start();
	}

	private long logged(String prefix) {
		return ShadowLog.getLogs().stream().filter(item -> item.msg.startsWith(prefix)).count();
	}

	// plays, then waits up to three seconds for an upload's answer; returns the answers so far
	private long play(int minutes) throws InterruptedException {
		long before = logged("online time upload data");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
		// The prefix also matches onError lines, so failed uploads count as answers too.
		for (int i = 0; i < 300 && logged("online time upload data") == before; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return logged("online time upload data");
	}

	private ShadowAlertDialog latestDialog() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aFirstAnswerOf0ShowsThePlayedMinutesNoticeOnce() throws Exception {
		// Limit 120: the first upload leaves 115 minutes, answer 0, so the notice shows; the
		// second leaves 110, again 0, and no second dialog appears.
		startServer(120);
		play(5);
		assertEquals("防沉迷提示", latestDialog().getTitle());
		assertEquals("您今日已累计游戏5分钟，请合理安排游戏时间。", latestDialog().getMessage());
		assertEquals(2, play(5));
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void answers2And1ShowTheServerTextAnd1StopsTheTimer() throws Exception {
		// Limit 10: the first upload leaves 5 minutes, answer 2, cancellable; the second leaves 0,
		// answer 1, forced; the third play brings no upload, and OK finishes the activity.
		startServer(10);
		play(5);
		assertEquals("今日游戏时间还剩5分钟。", latestDialog().getMessage());
		assertTrue(latestDialog().isCancelable());
		play(5);
		assertFalse(latestDialog().isCancelable());
		assertEquals(2, play(5));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pauseHoldsThePlayedTimeAndResumeGoesOnFromIt() throws Exception {
		// Three minutes before pause and ten while paused add nothing; after resume the tick comes
		// at 3 + 2 = 5 minutes of play, giving one upload.
		startServer(120);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
		reporter.pause();
		assertEquals(0, play(10));
		reporter.resume();
		assertEquals(1, play(2));
	}

	@Test
	public void anUploadErrorIsLoggedAndShowsNoDialog() throws Exception {
		// No server listens on the port, so the upload's connection fails and comes back through
		// onError.
		reporter.start();
		assertEquals(1, play(5));
		assertEquals(1, logged("online time upload data onError"));
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}
}
