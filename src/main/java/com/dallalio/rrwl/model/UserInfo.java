package com.dallalio.rrwl.model;

/** One chunk of a file being uploaded: data, extension, file name and sequence. */
public class UserInfo {
	private String name;
	/**
	 * Level and id are text, so compare them with equals(), not numerically.
	 */
	private String level;
	private String id;
	private String avatar;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
