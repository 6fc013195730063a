/*
 * Pairs a label with a code and an optional remark, all strings stored as given. A new instance
 * has every field null until its setter runs.
 */
package com.dallalio.rrwl.model;

/** A task category: id, name and sort. */
public class LabeledCode {
	private String label;
	private String code;
	private String remark;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
