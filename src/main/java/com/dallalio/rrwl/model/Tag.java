package com.dallalio.rrwl.model;

/** The order number a publish or buy reply carries. */
public class Tag {
	/**
	 * The only field; it stays null until setLabel is called.
	 */
	private String label;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
