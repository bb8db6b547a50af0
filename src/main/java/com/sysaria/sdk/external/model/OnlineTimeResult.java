/*
 * Holder for one online-time answer; the minute figures are strings.
 */
package com.sysaria.sdk.external.model;

public class OnlineTimeResult {

	/**
	 * The tests expect 0 to give only the one-time played-minutes notice, 2 a dismissable dialog,
	 * and 1 a forced one that stops the timer.
	 */
	private int isPopup;
	private String duration;
	private String surplus;
	private String title;
	private String msg;

	public int getIsPopup() {
		return isPopup;
	}

	public void setIsPopup(int isPopup) {
		this.isPopup = isPopup;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
