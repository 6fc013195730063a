/*
 * Shows a full-screen layout and gives its exit image button an AdCloseListener built with this
 * activity.
 */
package com.dallalio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

public class ShowFullAdScreenAcitivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gdt_fullscreen);
		
		ImageButton exitButton = (ImageButton)this.findViewById(R.id.exitBtn);
		exitButton.setOnClickListener(new AdCloseListener(this));
	}
}
