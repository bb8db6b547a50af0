/*
 * Sends online-time uploads to the server URL given at construction: uploadOnlineTime turns the
 * request into JSON with Gson, post sends it as a POST body to the URL plus a path and parses the
 * whole reply, and the outcome reaches the INetworkListener through mainHandler.
 */
package com.sysaria.sdk.external;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.sysaria.sdk.external.api.INetworkListener;
import com.sysaria.sdk.external.model.OnlineTimeRequest;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class SZSDKDataManager {

	private final String serverUrl;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	SZSDKDataManager(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	// posts the request as JSON on a background thread; the answer or the failure comes back on the main thread
	public void uploadOnlineTime(final OnlineTimeRequest request, final INetworkListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The path is appended with no separator, so the server URL must end in a
					// slash; a URL ending in :18080/ gives :18080/online_time.
					final JSONObject response = post("online_time", new Gson().toJson(request));
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							listener.onFinished(response);
						}
					});
				} catch (final Exception e) {
					// Every failure lands here with code -1: a refused connection, an HTTP error
					// status, or a reply that is empty or not a JSON object.
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							listener.onError(-1, e.toString());
						}
					});
				}
			}
		}).start();
	}

	private JSONObject post(String path, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getInputStream()) {
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		}
	}
}
