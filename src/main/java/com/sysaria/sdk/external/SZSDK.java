/*
 * Singleton the game initializes with its main activity: init reads the config asset, then builds
 * an SZSDKDataManager on its server URL and a fresh AntiAddictionLoginPlugin. Other classes reach
 * these through getInstance, so the activity, helper, data manager and plug-in getters give null
 * before init.
 */
package com.sysaria.sdk.external;

import android.app.Activity;

import com.sysaria.sdk.base.model.SZRoleInfo;
import com.sysaria.sdk.external.plugin.AntiAddictionLoginPlugin;
import com.sysaria.sdk.internal.SZInternalManager;
import com.sysaria.sdk.internal.SZSDKHelper;

public class SZSDK {

	private static final SZSDK instance = new SZSDK();
	private final SZInternalManager internalManager = new SZInternalManager();
	private Activity activity;
	private SZSDKInitHelper sdkInitHelper;
	private SZSDKDataManager sdkDataManager;
	private AntiAddictionLoginPlugin loginPlugin;
	private SZRoleInfo roleInfo;

	public static SZSDK getInstance() {
		return instance;
	}

	// the game calls this first, with its main activity
	public void init(Activity activity) {
		this.activity = activity;
		// The config asset must parse, because getConfig gives null on any failure and the next
		// line reads the server URL from the result.
		sdkInitHelper = SZSDKHelper.getConfig(activity, SZSDKInitHelper.CONFIG, SZSDKInitHelper.class);
		sdkDataManager = new SZSDKDataManager(sdkInitHelper.getServerUrl());
		// A new plug-in on every init, so popupPending is true again after each call.
		loginPlugin = new AntiAddictionLoginPlugin();
	}

	public Activity getActivity() {
		return activity;
	}

	public SZSDKInitHelper getSdkInitHelper() {
		return sdkInitHelper;
	}

	public SZSDKDataManager getSdkDataManager() {
		return sdkDataManager;
	}

	public AntiAddictionLoginPlugin getLoginPlugin() {
		return loginPlugin;
	}

	public SZInternalManager getInternalManager() {
		return internalManager;
	}

	public SZRoleInfo getRoleInfo() {
		return roleInfo;
	}

	public void setRoleInfo(SZRoleInfo roleInfo) {
		this.roleInfo = roleInfo;
	}
}
