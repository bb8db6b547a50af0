package com.sysaria.sdk.external.model;

// the common params of an online-time upload, sent as JSON
public class OnlineTimeRequest {

	private String app_id;
	private String device_id;

	public void setAppId(String appId) {
		this.app_id = appId;
	}

	public void setDeviceId(String deviceId) {
		this.device_id = deviceId;
	}
}
