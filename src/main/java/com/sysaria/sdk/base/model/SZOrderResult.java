/*
 * Order id plus string extras, filled by Gson; the tests put the payment notify URL under
 * notify_url.
 */
package com.sysaria.sdk.base.model;

import java.util.Map;

public class SZOrderResult {

	private String order_id;
	private Map<String, String> orderExt;

	public String getOrder_id() {
		return order_id;
	}

	public Map<String, String> getOrderExt() {
		return orderExt;
	}
}
