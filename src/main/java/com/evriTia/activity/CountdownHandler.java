/*
 * Updates the verification-code button on each tick message sent by CountdownTask: it shows the
 * seconds left, and at zero it restores the button, resets the count and cancels the timer.
 */
package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;

import com.evriTia.mz.R;

final class CountdownHandler extends Handler {
	final RegisterActivity activity;
	
	CountdownHandler(RegisterActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		if (activity.countdownSeconds > 0) {
			activity.authButton.setText(activity.getResources().getString(R.string.register_auth_btn)
					+ "(" + activity.countdownSeconds + ")");
		} else {
			activity.authButton.setText(activity.getResources().getString(R.string.register_agin));
			activity.authButton.setBackgroundResource(R.drawable.register_auth_btn_bg);
			activity.authButton.setEnabled(true);
			
			// Reset to 60 for the next request; the timer and task are then cancelled and cleared
			// through RegisterActivity.
			activity.countdownSeconds = 60;
			
			if (activity.countdownTimer != null) {
				activity.countdownTimer.cancel();
				RegisterActivity.clearTimer(activity);
			}
			
			if (activity.countdownTask != null) {
				activity.countdownTask.cancel();
				RegisterActivity.clearTimerTask(activity);
			}
		}
	}
}
