package com.dallalio.rrwl.model;

/** One state change of a task or order: state, time and order number. */
public class Notification {
	/**
	 * All three fields start null; nothing here fills them or checks their contents.
	 */
	private String summary;
	private String detail;
	private String title;

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
