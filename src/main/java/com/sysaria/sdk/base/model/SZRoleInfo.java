/*
 * Role snapshot with getters only, so Gson fills it; type and the server id are ints, and every
 * other value, level and coin included, is a string. KEPANPluginTest expects only type 2 to be
 * reported to the channel, with absent values replaced by defaults.
 */
package com.sysaria.sdk.base.model;

public class SZRoleInfo {

	private int type;
	private int roleServerId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String vipLevel;
	private String coin;
	private String partyId;
	private String partyName;
	private String ce;

	public int getType() {
		return type;
	}

	public int getRoleServerId() {
		return roleServerId;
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

	public String getRoleLevel() {
		return roleLevel;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public String getCoin() {
		return coin;
	}

	public String getPartyId() {
		return partyId;
	}

	public String getPartyName() {
		return partyName;
	}

	public String getCe() {
		return ce;
	}
}
