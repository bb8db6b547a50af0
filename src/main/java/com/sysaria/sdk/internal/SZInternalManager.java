/*
 * Keeps the last IInternalUserCallback set; each call replaces the one before.
 */
package com.sysaria.sdk.internal;

public class SZInternalManager {

	private IInternalUserCallback userCallback;

	public void setUserCallback(IInternalUserCallback userCallback) {
		this.userCallback = userCallback;
	}
}
