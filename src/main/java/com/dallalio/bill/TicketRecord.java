/*
 * Holds a ticket number and status; both have setters, but only the status has a getter.
 */
package com.dallalio.bill;

public class TicketRecord {
	private String ticketNo;

	private String ticketStatus;

	public String getTicketStatus() {
		return ticketStatus;
	}

	public void setTicketNo(String PackageId) {
		this.ticketNo = PackageId;
	}

	public void setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
	}
}
