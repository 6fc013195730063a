/*
 * Holds three strings, description, name and code, each read and written through a getter and
 * setter that store the value as given, with no checks, so null and empty text are kept.
 */
package com.dallalio.rrwl.model;

/** A receiver of an earlier order: address, name and phone. */
public class Category {
	private String description;
	private String name;
	private String code;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
