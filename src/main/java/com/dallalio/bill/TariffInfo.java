package com.dallalio.bill;

/**
 * Tariff terms, with every fee, rate and date kept as a string, each with a getter and setter.
 */
public class TariffInfo {
	private String tariffCode;
	private String tariffName;
	private String baseFee;
	private String perUnitFee;
	/**
	 * The discount rate and the minimum and maximum fees are not parsed or checked against each
	 * other here.
	 */
	private String discountRate;
	private String minFee;
	private String maxFee;
	private String surcharge;
	private String effectiveDate;

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getTariffCode() {
		return tariffCode;
	}

	public void setTariffCode(String tariffCode) {
		this.tariffCode = tariffCode;
	}

	public String getTariffName() {
		return tariffName;
	}

	public void setTariffName(String tariffName) {
		this.tariffName = tariffName;
	}

	public String getBaseFee() {
		return baseFee;
	}

	public void setBaseFee(String baseFee) {
		this.baseFee = baseFee;
	}

	public String getPerUnitFee() {
		return perUnitFee;
	}

	public void setPerUnitFee(String perUnitFee) {
		this.perUnitFee = perUnitFee;
	}

	public String getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(String discountRate) {
		this.discountRate = discountRate;
	}

	public String getMinFee() {
		return minFee;
	}

	public void setMinFee(String minFee) {
		this.minFee = minFee;
	}

	public String getMaxFee() {
		return maxFee;
	}

	public void setMaxFee(String maxFee) {
		this.maxFee = maxFee;
	}

	public String getSurcharge() {
		return surcharge;
	}

	public void setSurcharge(String surcharge) {
		this.surcharge = surcharge;
	}
}
