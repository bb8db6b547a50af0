/*
 * Each plug-in result arrives as a code and a string that may be null.
 */
package com.sysaria.sdk.base.callback;

public interface IPluginCallback {

	void onFinished(int code, String data);
}
