/*
 * Login screen for phone and password, or for third-party login. A saved user name and password
 * prefill the fields, and the remember box is checked only when both are nonempty. login sends the
 * password DES-encrypted with DES_KEY. thirdPartyLogin sends a prefixed id as the user name. One
 * LoginClickListener serves all six buttons. onActivityResult hands results to TencentOAuthHelper.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.CryptoUtils;
import com.evriTia.mz.util.RequestParams;
import com.evriTia.mz.util.TencentOAuthHelper;
import com.evriTia.mz.util.UserSession;

public class LoginActivity extends BaseActivity {
	static final String DES_KEY = "your-des-key";
	EditText phoneInput;
	EditText passwordInput;
	private MyImageView backButton;
	private Button loginButton;
	private Button registerButton;
	private MyImageView homeButton;
	CheckBox rememberCheck;
	String skipFlag ;
	String pendingName ;

	private MyImageView tencentButton;
	private MyImageView sinaButton;

	private View.OnClickListener clickListener = new LoginClickListener(this);

	void login(String username, String password) {
		ApiRequestTask task = new ApiRequestTask(this, ApiUrls.loginAppuserUrl, new LoginResultCallback(this, username, password),
				true);
		// The same DES_KEY decrypts the saved password in onCreate, so the encryption here and the
		// decryption there must use one key.
		String encrypted = CryptoUtils.desEncrypt(password, DES_KEY);
		task.execute(RequestParams.build(new String[]{"data.username", "data.password"},
				new String[]{username, encrypted}));
	}

	/** Logs in with the prefix followed by the user id as user name. */
	void thirdPartyLogin(String userId, String prefix) {
		// For example, prefix "x" and id "42" are sent as the user name "x42".
		new ApiRequestTask(this, ApiUrls.loginWbAppuserUrl, new LoginResultListener(this), true)
				.execute(RequestParams.build(new String[]{"data.username"},
				new String[]{prefix + userId}));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded whatever its request code. TencentOAuthHelper decides whether
		// it applies.
		TencentOAuthHelper.handleAuthResult(requestCode, resultCode, data, this ,new TencentLoginListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
       Intent intent=getIntent();
       skipFlag=intent.getStringExtra("skip_flag");
       // A missing skip_flag becomes an empty string, so later equals calls on it cannot throw.
       if (skipFlag == null) skipFlag = "";
		
		phoneInput = (EditText) findViewById(R.id.login_phone);
		passwordInput = (EditText) findViewById(R.id.login_ps);
		backButton = (MyImageView) findViewById(R.id.store_detail_goback);
		registerButton = (Button) findViewById(R.id.login_register);
		loginButton = (Button) findViewById(R.id.login_login);
		homeButton = (MyImageView) findViewById(R.id.store_detail_home);

		rememberCheck = (CheckBox) findViewById(R.id.login_check_save);

		tencentButton = (MyImageView) findViewById(R.id.login_tencent_btn);
		sinaButton = (MyImageView) findViewById(R.id.login_sina_btn);

		SharedPreferences sp= UserSession.getPreferences(LoginActivity.this);
		String username = sp.getString("username", "");
		String password = CryptoUtils.desDecrypt(sp.getString("password", ""),
				DES_KEY);

		// The remember box is checked only when both saved values are nonempty after decryption.
		if (!"".equals(username) && !"".equals(password)) {
			rememberCheck.setChecked(true);
		}

		phoneInput.setText(username);
		passwordInput.setText(password);

		registerButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener);
		homeButton.setOnClickListener(clickListener);

		tencentButton.setOnClickListener(clickListener);
		sinaButton.setOnClickListener(clickListener);
	}

	

}
