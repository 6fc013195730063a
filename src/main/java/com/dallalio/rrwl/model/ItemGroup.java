package com.dallalio.rrwl.model;

import java.util.ArrayList;

/** Goods categories (items) and goods (history) of a shop. */
public class ItemGroup {
	/**
	 * Raw list; readers must cast. Both lists are null until set and kept by reference.
	 */
	private ArrayList items;
	private ArrayList<Order> history;

	public ArrayList getItems() {
		return items;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public ArrayList<Order> getHistory() {
		return history;
	}

	public void setHistory(ArrayList<Order> history) {
		this.history = history;
	}
}
