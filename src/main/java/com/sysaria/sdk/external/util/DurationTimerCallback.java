/*
 * Each tick passes the played milliseconds to the reporter, then starts an online-time upload.
 */
package com.sysaria.sdk.external.util;

class DurationTimerCallback {

	private final GameDurationReporter reporter;

	DurationTimerCallback(GameDurationReporter reporter) {
		this.reporter = reporter;
	}

	void onTick(long time) {
		reporter.onTick(time);
		reporter.uploadOnlineTime();
	}
}
