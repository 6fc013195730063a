/*
 * Holds a title and a url as strings and a numeric type. Type is a primitive int, so it reads 0
 * until setType is called, while the two strings start null.
 */
package com.dallalio.rrwl.model;

/** A goods category: id, name and sort. */
public class Notice {
	private String title;
	private String url;
	private int type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
