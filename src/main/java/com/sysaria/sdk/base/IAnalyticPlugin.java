/*
 * Contract for recording a named event with a map of parameters.
 */
package com.sysaria.sdk.base;

import java.util.Map;

public interface IAnalyticPlugin {

	void trackEvent(String event, Map<String, Object> params);
}
