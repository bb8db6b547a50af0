/*
 * Hooks a plug-in implements to follow the Application rather than an activity; each receives the
 * Application, and the base-context hook also gets the Context being attached.
 */
package com.sysaria.sdk.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplication {

	void onAppCreate(Application application);

	void onAppAttachBaseContext(Context context, Application application);

	void onAppTerminate(Application application);

	void onAppConfigurationChanged(Application application, Configuration newConfig);

	void onAppLowMemory(Application application);

	void onAppTrimMemory(Application application, int level);
}
