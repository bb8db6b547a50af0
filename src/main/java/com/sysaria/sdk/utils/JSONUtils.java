/*
 * Lenient reads: a missing key gives 0 or an empty string instead of an exception.
 */
package com.sysaria.sdk.utils;

import org.json.JSONObject;

public class JSONUtils {

	public static int getInt(JSONObject json, String key) {
		return json.optInt(key);
	}

	public static String getString(JSONObject json, String key) {
		return json.optString(key);
	}
}
