/*
 * Drives the resend-button countdown. For countdownWhat messages with seconds left, it shows the
 * count in red and reposts the activity's countdown task after one second. At zero it re-enables
 * the button with the orange background.
 */
package com.dallalio.personalcenter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.dallalio.R;

class CountdownHandler extends Handler {
	final FindPersonalPassword activity;

	CountdownHandler(FindPersonalPassword paramSendCodeActivity) {
		this.activity = paramSendCodeActivity;
	}

	public void handleMessage(Message paramMessage) {
		if (paramMessage.what == FindPersonalPassword.countdownWhat) {
			if (this.activity.countdownSeconds > 0) {
				String str = String.valueOf(activity.countdownSeconds);
				SpannableString localSpannableString = new SpannableString(
						"(" + str + ")秒 重新获取");
				// Span 1 to 1 + length covers just the digits after "(": for 120 that is indices 1
				// to 4. 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
				localSpannableString.setSpan(new ForegroundColorSpan(Color.RED),
						1, 1 + str.length(), 33);
				this.activity.resendButton.setText(localSpannableString);
				this.activity.countdownHandler.postDelayed(
						this.activity.countdownTask, 1000L);
			} else {
				this.activity.resendButton.setEnabled(true);
				this.activity.resendButton
						.setBackgroundResource(R.drawable.button_orange_normal);
				this.activity.resendButton.setText("重新获取");
			}
		}
	}
}
