/*
 * Holds a service's status code and text, time range, level, operator and remark as strings. Only
 * statusCode and statusText can be read back, while the other five fields have setters but no
 * getters here.
 */
package com.dallalio.bill;

public class ServiceStatus {
	private String statusCode;
	private String statusText;
	private String startTime;
	private String endTime;
	private String serviceLevel;
	private String operator;
	private String remark;

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setServiceLevel(String serviceLevel) {
		this.serviceLevel = serviceLevel;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
