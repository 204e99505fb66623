/*
 * Timer task that lowers the activity's remaining seconds by one per run and posts an empty
 * message so countdownHandler redraws the button.
 */
package com.evriTia.activity;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
	final RegisterActivity activity;
	
	CountdownTask(RegisterActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		activity.countdownSeconds = activity.countdownSeconds - 1;
		activity.countdownHandler.sendEmptyMessage(0);
	}
}
