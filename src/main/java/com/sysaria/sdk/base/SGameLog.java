/*
 * Wraps android.util.Log; one-argument calls use the SZSDK tag, e(tag, msg) the caller's.
 */
package com.sysaria.sdk.base;

import android.util.Log;

public class SGameLog {

	private static final String TAG = "SZSDK";

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
