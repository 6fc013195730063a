/*
 * Enables or disables the activity's submit button as the amount text changes, allowing amounts up
 * to 500 and blocking anything larger. Only afterTextChanged does any work, and it reads the
 * activity's amountInput directly rather than the Editable it is handed.
 */
package com.dallalio;

import android.text.Editable;
import android.text.TextWatcher;

import com.dallalio.util.Logger;

class AccountAmountWatcher implements TextWatcher
{
	final AccountActivity activity;

	AccountAmountWatcher(AccountActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s)
	{

		// An empty field leaves the button in whatever state the last non-empty text set.
		if (this.activity.amountInput.getText().toString().length() > 0)
		{

			float amount;
			try
			{
				amount = Float.parseFloat(this.activity.amountInput.getText().toString());
			}
			catch (NumberFormatException e)
			{
				// An unfinished amount such as "." can't be paid: treat it as over the limit
				amount = Float.POSITIVE_INFINITY;
			}
			// The limit is inclusive: "500" enables the button, while "500.01" disables it and
			// logs the value.
			if (amount > 500.0F)
			{
				this.activity.submitButton.setEnabled(false);
				this.activity.submitButton.setClickable(false);
				this.activity.submitButton.setBackgroundResource(R.drawable.notsubmit_button_pressed);
				Logger.info("" + amount);
			}
			else
			{
				this.activity.submitButton.setEnabled(true);
				this.activity.submitButton.setClickable(true);
				this.activity.submitButton.setBackgroundResource(R.drawable.submitbtnselector);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}
}
