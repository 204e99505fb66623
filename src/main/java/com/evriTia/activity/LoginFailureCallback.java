/*
 * After a failed login, unchecks the comment screen's notify box, reached through the
 * SessionCheckClickListener, its panel and that panel's parent.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.AuthFailListener;

final class LoginFailureCallback implements AuthFailListener {
		final SessionCheckClickListener parent;

		LoginFailureCallback(final SessionCheckClickListener parent) {
			this.parent = parent;
		}
		
		public void onFail() {
			parent.panel.parent.activity.notifyCheck.setChecked(false);
		}
	}
