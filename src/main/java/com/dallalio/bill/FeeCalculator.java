/*
 * Computes fee totals from a ChargeDetail and an optional MeterInfo. Each method parses the string
 * fields again with Double.valueOf, so null text throws NullPointerException and non-numeric text
 * throws NumberFormatException. When a meter is given, its usageUnit takes the place of the
 * charge's serviceFee as the base amount.
 */
package com.dallalio.bill;

public class FeeCalculator {

	private ChargeDetail cd;
	private MeterInfo md;

	public FeeCalculator(ChargeDetail cd, MeterInfo md) {
		this.cd = cd;
		this.md = md;
	}

	public double getBaseAmount() {

		return md == null ?  Double.valueOf(cd.getServiceFee()) : Double.valueOf(md.getUsageUnit());
	}

	public double calculateByCount(int count) {
		return this.getUnitFee() * count;
	}

	/**
	 * Example: surcharge 2, count 3 and half 1 give 2*3 + 2*0.5*1 = 7.
	 */
	public double calculateWithHalfRate(int count, int half) {
		return this.getSurchargeRate() * count
				+ this.getSurchargeRate() * 0.5 * half;
	}

	public double calculateWithRates(int count, int half, int quarter) {
		// the service fee is parsed even when the meter value is used
		double chargeAmount = Double.valueOf(cd.getServiceFee());
		return (md == null ? chargeAmount : Double.valueOf(md.getUsageUnit())) * count
				+ this.getBaseRate() * 0.5 * half + this.getBaseRate() * 0.1
				* quarter;
	}

	public double getUnitFee() {

		return Double.valueOf(cd.getInvoiceTitle());
	}

	/**
	 * Applies a 3% discount to the base amount and the base rate, then rounds to four decimals
	 * through Math.round(x*10000)/10000.0. Example: base 10, unit fee 1, surcharge 2, count 1 and
	 * half 0 give (10*0.97 + 1 + 2)*1 = 12.7.
	 */
	public double calculateDiscounted(int count, int half) {

		double discountRate = 1 - 0.03;
		double chargeAmount = Double.valueOf(cd.getServiceFee());

		return Math
				.round((((md == null ? chargeAmount : Double.valueOf(md.getUsageUnit())) * (discountRate) + this.getUnitFee() + this.getSurchargeRate())
						* count + ((discountRate) * this.getBaseRate() + this.getSurchargeRate()) * 0.5
								* half) * 10000) / 10000.0;
	}

	/**
	 * Same shape with a 4% discount and a tenth-rate term per quarter, rounded to three decimals.
	 */
	public double calculateDiscountedWithRates(int count, int half, int quarter) {

		double discountRate = 1 - 0.04;
		double chargeAmount = Double.valueOf(cd.getServiceFee());

		return Math
				.round((((md == null ? chargeAmount : Double.valueOf(md.getUsageUnit())) * (discountRate) + this.getUnitFee() + this.getSurchargeRate())
						* count
						+ (this.getBaseRate() * (discountRate) + this.getSurchargeRate())
						* 0.5 * half + (discountRate) * this.getBaseRate()
						* 0.1 * quarter) * 1000) / 1000.0;
	}

	public double getSurchargeRate() {

		return Double.valueOf(cd.getInvoiceNo());
	}

	public double getBaseRate() {

		return Double.valueOf(cd.getTaxNo());
	}

	public double getTotalAmount() {
		double chargeAmount = Double.valueOf(cd.getServiceFee());
		return (md == null ? chargeAmount : Double.valueOf(md.getUsageUnit())) + this.getUnitFee()
				+ this.getSurchargeRate();
	}

	/**
	 * The /10 and *10 cancel, so this is the average of base rate and surcharge rounded half up: 4
	 * and 3 give 3.5, which rounds to 4.
	 */
	public double getRoundedAverage() {

		return Math.round(
				((this.getBaseRate() / 2 + this.getSurchargeRate() / 2) / 10)
						* 10);
	}

	/**
	 * Dividing by 10 twice and multiplying by 10 gives the base rate over 10, rounded half up: 38
	 * gives 3.8, which rounds to 4.
	 */
	public double getRoundedBase() {

		return Math.round(((this.getBaseRate() / 10) / 10) * 10);
	}
}
