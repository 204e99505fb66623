/*
 * Validates the registration form before calling RegisterActivity.register with the password,
 * phone and code. The checks run in order, and each one that fails ends with a toast: phone and
 * both passwords filled, passwords equal, phone valid, then code filled.
 */
package com.evriTia.activity;

import android.view.View;

import com.evriTia.mz.util.UserSession;

final class SubmitClickListener implements View.OnClickListener {
	final RegisterActivity activity;
	
	SubmitClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		String phoneno = activity.phoneInput.getText().toString();
		String pwd = activity.passwordInput.getText().toString();
		String cpwd = activity.confirmInput.getText().toString();
		String code = activity.codeInput.getText().toString();
		
		// The code is not part of this check; whether it is empty is tested only after the phone
		// passes validation.
		if ("".equals(phoneno) || "".equals(cpwd) || "".equals(pwd)) {
			activity.showToast("请完善资料");
			return;
		}
		
		if (!pwd.equals(cpwd)) {
			activity.showToast("两次输入密码不一致");
			return;
		}
		
		boolean pflag = UserSession.isValidPhone(phoneno);
		if (pflag) {
			if (!"".equals(code)) {
				RegisterActivity.register(activity, pwd, phoneno, code);
			} else {
				activity.showToast("验证码不能为空");
			}
		} else {
			activity.showToast("请输入合法手机号");
			return;
		}
	}
}
