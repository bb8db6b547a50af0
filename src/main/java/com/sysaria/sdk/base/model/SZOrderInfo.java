/*
 * Order the game passes to a pay plug-in; with no setters it is filled by Gson, as the tests do,
 * and every field, price and coin included, is a string, so nothing is parsed here.
 */
package com.sysaria.sdk.base.model;

public class SZOrderInfo {

	private String itemId;
	private String itemName;
	private String itemPrice;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String coin;

	public String getItemId() {
		return itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public String getItemPrice() {
		return itemPrice;
	}

	public String getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getCoin() {
		return coin;
	}
}
