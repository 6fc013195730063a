package com.dallalio.rrwl.model;

/** A goods, task or order file row: id, owner id, file name and sort. */
public class Article {
	/**
	 * All four fields are null until set; getters return them as stored, without defaults.
	 */
	private String title;
	private String content;
	private String footer;
	private String remark;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
