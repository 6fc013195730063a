package com.dallalio.rrwl.adapters;

import android.widget.Button;

/**
 * Holds the one button of a tab cell, stored as the cell's tag.
 */
class TabViewHolder { 
	Button button;
	final TabAdapter adapter;
	TabViewHolder(TabAdapter adapter)
	{
		this.adapter = adapter;
	}
}
