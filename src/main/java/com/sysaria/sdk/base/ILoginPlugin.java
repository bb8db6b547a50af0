/*
 * Channel sign-in contract: each step returns nothing and reports its outcome through the
 * IPluginCallback it is given; login also takes an SZRoleInfo.
 */
package com.sysaria.sdk.base;

import android.app.Activity;

import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.model.SZRoleInfo;

public interface ILoginPlugin {

	void init(Activity activity, IPluginCallback callback);

	void login(Activity activity, IPluginCallback callback, SZRoleInfo roleInfo);

	void logout(Activity activity, IPluginCallback callback);

	void exit(Activity activity, IPluginCallback callback);
}
