/*
 * After a successful login, checks the notify box again, which SessionCheckClickListener cleared
 * before starting the login.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.AuthSuccessListener;

final class LoginSuccessCallback implements AuthSuccessListener {
		final SessionCheckClickListener parent;

		LoginSuccessCallback(final SessionCheckClickListener parent) {
			this.parent = parent;
		}

		public void onSuccess() { 
			parent.panel.parent.activity.notifyCheck.setChecked(true);
		}
	}
