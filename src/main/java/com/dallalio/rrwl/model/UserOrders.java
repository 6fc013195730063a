package com.dallalio.rrwl.model;

import java.util.ArrayList;

/** A task being published: its form values and its pictures (KeyValue path, kind). */
public class UserOrders {
	/**
	 * Null until setProfile is called.
	 */
	private UserProfile profile;
	/**
	 * orders and history are raw lists with no element type; readers must cast.
	 */
	private ArrayList orders;
	private ArrayList history;

	public UserProfile getProfile() {
		return profile;
	}

	public void setProfile(UserProfile profile) {
		this.profile = profile;
	}

	public ArrayList getOrders() {
		return orders;
	}

	public void setOrders(ArrayList orders) {
		this.orders = orders;
	}

	public ArrayList getHistory() {
		return history;
	}

	public void setHistory(ArrayList history) {
		this.history = history;
	}
}
