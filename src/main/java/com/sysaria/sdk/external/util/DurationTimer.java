/*
 * Time played is played plus the stretch since runningSince, which is -1 when not counting;
 * removeCallbacks(this) cancels the one queued tick. After stop, resume does nothing until start.
 */
package com.sysaria.sdk.external.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

// counts play time on the main thread and calls back every 5 minutes of play with the total played ms
class DurationTimer implements Runnable {

	private static final long INTERVAL = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private DurationTimerCallback callback;
	private long played;
	private long runningSince = -1;
	private boolean paused;

	void setCallback(DurationTimerCallback callback) {
		this.callback = callback;
	}

	void start() {
		stop();
		paused = true;
		resume();
	}

	void pause() {
		if (runningSince >= 0) {
			handler.removeCallbacks(this);
			played += SystemClock.uptimeMillis() - runningSince;
			runningSince = -1;
			paused = true;
		}
	}

	void resume() {
		if (paused) {
			paused = false;
			runningSince = SystemClock.uptimeMillis();
			// The first tick after a resume completes the current interval: 3 minutes played gives
			// a 2-minute delay, then run counts 3 + 2 = 5.
			handler.postDelayed(this, INTERVAL - played % INTERVAL);
		}
	}

	void stop() {
		handler.removeCallbacks(this);
		played = 0;
		runningSince = -1;
		paused = false;
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		played += now - runningSince;
		runningSince = now;
		// Reposting before the callback lets a stop or pause made inside it cancel the next tick.
		handler.postDelayed(this, INTERVAL);
		callback.onTick(played);
	}
}
