/*
 * Finds a string resource by name via SZSDK's activity; an unknown name gives id 0, for which
 * getString throws.
 */
package com.sysaria.sdk.external.util;

import android.content.Context;

import com.sysaria.sdk.external.SZSDK;

public class ResourceUtils {

	public static String getString(String name) {
		Context context = SZSDK.getInstance().getActivity();
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
