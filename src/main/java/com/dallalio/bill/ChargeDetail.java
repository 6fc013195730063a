/*
 * Holds one charge record's payer, unit, bill, amounts, invoice, tax, channel, remark and extra
 * values as strings filled by setters. Some fields have only a setter, and note, memo and
 * extraData replace null with "" when read. FeeCalculator reads serviceFee, invoiceTitle,
 * invoiceNo and taxNo from this class and parses them as doubles, so those four must hold numeric
 * text whenever a calculator uses them.
 */
package com.dallalio.bill;

public class ChargeDetail {
	private String payerId;
	private String payerName;
	private String unitCode;
	private String unitName;

	private String billNo;
	private String billName;
	private String startTime;
	private String endTime;
	private String amountDue;
	private String amountPaid;
	private String discountCode;
	private String discountAmount;
	private String lateFee;
	/**
	 * FeeCalculator.getSurchargeRate parses this as the surcharge rate.
	 */
	private String invoiceNo;
	/**
	 * FeeCalculator.getUnitFee parses this as the fee charged per count.
	 */
	private String invoiceTitle;
	/**
	 * FeeCalculator.getBaseRate parses this as the base rate used for the half and quarter terms.
	 */
	private String taxNo;
	private String taxAmount;
	/**
	 * FeeCalculator uses this as the base amount when no MeterInfo is given, and several of its
	 * methods parse it even when a meter is present.
	 */
	private String serviceFee;
	private String channelCode;
	private String channelName;
	private String remarkCode;
	private String remarkText;
	private String ext1;
	private String ext2;
	private String note;
	private String memo;

	private String extraCode;
	private String extraValue;
	private String extraData;

	public void setExtraData(String exData) {
		this.extraData = exData;
	}

	public void setExtraCode(String exCode) {
		this.extraCode = exCode;
	}

	public void setExtraValue(String exValue) {
		this.extraValue = exValue;
	}

	public String getPayerId() {
		return payerId;
	}

	/**
	 * The value goes to billNo, whatever the parameter name says, and setUnitCode is the setter
	 * that writes unitCode.
	 */
	public void setBillNo(String unitCode) {
		this.billNo = unitCode;
	}

	public String getPayerName() {
		return payerName;
	}

	/**
	 * The value goes to billName, and setUnitName is the setter that writes unitName.
	 */
	public void setBillName(String unitName) {
		this.billName = unitName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setPayerId(String pid) {
		this.payerId = pid;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setPayerName(String pname) {
		this.payerName = pname;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getAmountDue() {
		return amountDue;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getAmountPaid() {
		return amountPaid;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setAmountDue(String amountDue) {
		this.amountDue = amountDue;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setAmountPaid(String amountPaid) {
		this.amountPaid = amountPaid;
	}

	public String getTaxNo() {
		return taxNo;
	}

	public void setDiscountCode(String discountCode) {
		this.discountCode = discountCode;
	}

	public String getServiceFee() {
		return serviceFee;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setLateFee(String lateFee) {
		this.lateFee = lateFee;
	}

	public String getRemarkText() {
		return remarkText;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	/**
	 * A null note is replaced by "" and stored, so callers get "" instead of null until
	 * setNote(null) is called again.
	 */
	public String getNote() {
		if (note == null)
			note = "";
		return note;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	/**
	 * memo is replaced by "" on first read in the same way as note.
	 */
	public String getMemo() {
		if (memo == null)
			memo = "";
		return memo;
	}

	public void setTaxNo(String taxNo) {
		this.taxNo = taxNo;
	}

	/**
	 * extraData is replaced by "" on first read in the same way, and setExtraData writes it.
	 */
	public String getExtraData() {
		if (extraData == null)
			extraData = "";
		return extraData;
	}

	public void setTaxAmount(String taxAmount) {
		this.taxAmount = taxAmount;
	}

	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public void setRemarkCode(String remarkCode) {
		this.remarkCode = remarkCode;
	}

	public void setRemarkText(String remarkText) {
		this.remarkText = remarkText;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
