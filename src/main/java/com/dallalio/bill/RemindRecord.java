/*
 * Holds a user id, telephone and end time set by setters, and only the end time has a getter here.
 */
package com.dallalio.bill;

public class RemindRecord {
	private String userId;
	private String tel;
	private String endTime;

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String nextNotify) {
		this.endTime = nextNotify;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setUserId(String regId) {
		this.userId = regId;
	}
}
