/*
 * Gson fills app_id and server_url by their JSON key names; fillCommonParams adds the app id and
 * the ANDROID_ID read through SZSDK's activity, so SZSDK.init must run first.
 */
package com.sysaria.sdk.external;

import android.provider.Settings;

import com.sysaria.sdk.external.model.OnlineTimeRequest;

// the SDK config asset, mapped with Gson
public class SZSDKInitHelper {

	static final String CONFIG = "sz_sdk_config.json";

	private String app_id;
	private String server_url;

	String getServerUrl() {
		return server_url;
	}

	public void fillCommonParams(OnlineTimeRequest request) {
		request.setAppId(app_id);
		request.setDeviceId(Settings.Secure.getString(
				SZSDK.getInstance().getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
	}
}
