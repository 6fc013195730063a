package com.dallalio.request;

/** A code and the name it stands for, as ProductLoader reads them. */
public class AgeGroupEntry {
	/**
	 * Both fields stay null until set; nothing here checks or defaults them.
	 */
	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
