/*
 * Holds a contract's number, name, date range, billing cycle, period count and memo as strings.
 * The fields are package-private, so classes in com.dallalio.bill can read and write them directly
 * as well as through the setters. contractNo and memo have no getter here.
 */
package com.dallalio.bill;

public class ContractRecord {
	String contractNo;
	String contractName;

	String startDate;
	String endDate;

	String billingCycle;
	String periodCount;

	String memo;

	public String getContractName() {
		return contractName;
	}

	public void setContractNo(String contractId) {
		this.contractNo = contractId;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getBillingCycle() {
		return billingCycle;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startTime) {
		this.startDate = startTime;
	}

	public String getPeriodCount() {
		return periodCount;
	}

	public void setEndDate(String endTime) {
		this.endDate = endTime;
	}

	public void setBillingCycle(String agingPeriod) {
		this.billingCycle = agingPeriod;
	}

	public void setPeriodCount(String unpaidCount) {
		this.periodCount = unpaidCount;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
