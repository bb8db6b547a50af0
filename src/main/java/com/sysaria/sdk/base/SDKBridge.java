package com.sysaria.sdk.base;

import com.sysaria.sdk.base.callback.IPluginCallback;

public class SDKBridge {

	private static IPluginCallback logoutListener;

	// the game's listener for a sign-out that the channel starts itself
	public static void setLogoutListener(IPluginCallback listener) {
		logoutListener = listener;
	}

	public static void callSDKLogoutSuccess() {
		if (logoutListener != null) {
			logoutListener.onFinished(10000, null);
		}
	}
}
