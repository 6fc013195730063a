/*
 * Updates the resend button of RegisterCheckIdentityCode on each countdown tick: while seconds
 * remain it shows them in red and schedules CountdownTask again one second later; at zero it
 * re-enables the button and restores its label and style. With CountdownTask it forms a
 * self-rescheduling loop that stops once the count reaches zero.
 */
package com.dallalio.register;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.dallalio.R;
import com.dallalio.util.Logger;

class CountdownHandler extends Handler
{
	final RegisterCheckIdentityCode activity;
	
	CountdownHandler(RegisterCheckIdentityCode activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == RegisterCheckIdentityCode.countdownMessage){
			if(activity.countdownSeconds > 0){

				String numStr = String.valueOf(activity.countdownSeconds);
				String timerStr = "("+numStr+")秒 重新获取";
				SpannableString SS = new SpannableString(timerStr);

				// The red span covers only the digits after the opening parenthesis; e.g. 119
				// gives indices 1 to 4.
				SS.setSpan(new ForegroundColorSpan(Color.RED), 1, numStr.length()+1,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				activity.resendButton.setText(SS);
				activity.countdownHandler.postDelayed(activity.countdownTask, 1000);
			}else{
				Logger.info("重新获取按钮 恢复使用");
				activity.resendButton.setEnabled(true);
				activity.resendButton.setBackgroundResource(R.drawable.orange_btn_shape);
				activity.resendButton.setText("重新获取");
			}
		}
	}

	
}
