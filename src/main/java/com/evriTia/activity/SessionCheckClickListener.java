/*
 * Keeps the notify check box consistent with the Weibo session when it is tapped.
 */
package com.evriTia.activity;

import android.view.View;

import com.evriTia.mz.util.WeiboAuthHelper;

final class SessionCheckClickListener implements View.OnClickListener {
		final CommentPanel panel;
	
		SessionCheckClickListener(final CommentPanel panel) {
			this.panel= panel;
		}

		public void onClick(final View v) {
			// With a valid session the box keeps its state. Without one, a checked box is cleared
			// first and a login starts; LoginSuccessCallback checks it again, and
			// LoginFailureCallback leaves it clear.
			if (WeiboAuthHelper.loadAccessToken(panel.parent.activity.getApplicationContext()).isSessionValid()) {
				if (!panel.parent.activity.notifyCheck.isChecked()) {
					panel.parent.activity.notifyCheck.setChecked(false);
				} else {
					panel.parent.activity.notifyCheck.setChecked(true);
				}
			} else {
				if (panel.parent.activity.notifyCheck.isChecked()) {
					panel.parent.activity.notifyCheck.setChecked(false);
					WeiboAuthHelper.login(panel.parent.activity, new LoginSuccessCallback(this),
							new LoginFailureCallback(this), null);
				}
			}
		}
	}
