/*
 * Plain holder for one message row's fields. MessageListAdapter reads title, body, date and
 * status, using status to decide whether the row's button is active; time and extra have setters
 * but no getters.
 */
package com.dallalio.personalcenter;

public class MessageEntry {
	private String title;
	private String body;
	private String time;
	private String date;
	private String status;
	private String replyText;
	private String extra;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getDate() {
		return date;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getStatus() {
		return status;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getReplyText() {
		return replyText;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setReplyText(String text) {
		this.replyText = text;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
