/*
 * Registration screen: phone number, verification code, password and confirmation fields, plus
 * back, home, send-code and register buttons wired to listener classes. requestCode sends the
 * phone number to the code endpoint. register sends the DES-encrypted password with the username
 * and code. startCountdown runs a once-per-second timer task. Results of both requests go to their
 * own callback classes.
 */
package com.evriTia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.CryptoUtils;
import com.evriTia.mz.util.RequestParams;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity {
	private MyImageView goBackButton;
	private MyImageView homeButton;
	private Button registerButton;
	
	Button authButton;
	EditText phoneInput;
	EditText codeInput;
	EditText passwordInput;
	EditText confirmInput;
	
	/**
	 * Both are null when no countdown is running; startCountdown uses a null countdownTask as its
	 * "not running" test.
	 */
	Timer countdownTimer;
	TimerTask countdownTask;
	/**
	 * Countdown start value in seconds; this class never changes it.
	 */
	int countdownSeconds = 60;
	
	Handler countdownHandler=new CountdownHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.register);
		passwordInput=(EditText)findViewById(R.id.register_ps);
		confirmInput=(EditText)findViewById(R.id.register_ps_ag);
		phoneInput=(EditText)findViewById(R.id.register_phoneno);
		goBackButton=(MyImageView)findViewById(R.id.store_detail_goback);
		registerButton=(Button)findViewById(R.id.register_register);
		homeButton=(MyImageView)findViewById(R.id.store_detail_home);
		authButton=(Button)findViewById(R.id.register_auth_btn);
		codeInput=(EditText)findViewById(R.id.register_code);
		
		homeButton.setOnClickListener(new ToMainClickListener(RegisterActivity.this));
		
		goBackButton.setOnClickListener(new RegisterBackClickListener(RegisterActivity.this));
		registerButton.setOnClickListener(new SubmitClickListener(RegisterActivity.this));
		authButton.setOnClickListener(new SendCodeClickListener(RegisterActivity.this));
	}
	
	static void requestCode(RegisterActivity activity, String phoneNo) {
		// Sends only the phone number as data.phoneno; the reply is handled by
		// SendCodeResultCallback.
		new ApiRequestTask(activity, ApiUrls.codeAppuserUrl, new SendCodeResultCallback(activity), false)
				.execute(RequestParams.build(new String[] { "data.phoneno" }, new String[] { phoneNo }));
	}
	
	static void register(RegisterActivity activity, String password, String username, String code) {
		ApiRequestTask registerTask = new ApiRequestTask(activity, ApiUrls.addAppuserUrl, new RegisterResultCallback(activity), false);
		// Uses the DES key constant from LoginActivity, so registration and login encrypt with the
		// same key.
		String encryptedPassword = CryptoUtils.desEncrypt(password, LoginActivity.DES_KEY);
		// Four names are paired by position with four values; the last is a fixed version value.
		registerTask.execute(RequestParams.build(new String[] { "data.password", "data.username", "code",
				"versoinNo" }, new String[] { encryptedPassword, username, code, "20130621" }));
	}
	
	/**
	 * Only drops the reference; it does not call cancel() on the Timer.
	 */
	static void clearTimer(RegisterActivity activity) {
		activity.countdownTimer = null;
	}
	
	static void clearTimerTask(RegisterActivity activity) {
		// Only drops the reference; once countdownTask is null, startCountdown can start a new
		// countdown.
		activity.countdownTask = null;
	}
	
	// 每秒执行一次倒计时任务，已在计时时不重复启动
	static void startCountdown(RegisterActivity activity) {
		// A second call while a task exists does nothing; java.util.Timer runs the task on its own
		// background thread, first after 1 s and then every 1 s.
		if (activity.countdownTask == null) {
			activity.countdownTask = new CountdownTask(activity);
			activity.countdownTimer = new Timer();
			activity.countdownTimer.schedule(activity.countdownTask, 1000L, 1000L);
		}
	}
	
}
