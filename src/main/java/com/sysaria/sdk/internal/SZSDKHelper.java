/*
 * Loads a JSON asset into an object of the given class with Gson; getThirdConfig is getConfig with
 * a fixed asset name.
 */
package com.sysaria.sdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.sysaria.sdk.base.SGameLog;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class SZSDKHelper {

	private static final String THIRD_CONFIG = "sz_third_config.json";

	public static <T> T getThirdConfig(Context context, Class<T> type) {
		return getConfig(context, THIRD_CONFIG, type);
	}

	// maps a JSON config asset onto type; null when it can't be read
	public static <T> T getConfig(Context context, String asset, Class<T> type) {
		try (Reader reader = new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8)) {
			// An empty asset also yields null, since Gson returns null at end of input; a missing
			// asset or malformed JSON goes to the catch.
			return new Gson().fromJson(reader, type);
		} catch (Exception e) {
			SGameLog.e("config " + asset + " can't be read: " + e);
			return null;
		}
	}
}
