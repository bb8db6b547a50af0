// Stand-in for the channel SDK's signed-in account.
package com.zhengchong.zcgamesdk.model;

public class SubAccount {

	private final String id;

	public SubAccount(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
