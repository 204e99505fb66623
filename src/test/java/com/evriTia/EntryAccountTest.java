/*
 * Drives the account screens end to end against the stub card server, registering, logging in,
 * updating, sending feedback and opening notice links, and checks the toasts, launched intents and
 * saved session they produce. Registration runs through askCode and registered, which later tests
 * use to make a fresh account before logging in with it. Each test starts with no saved user and a
 * reset WeiboSignIn stub. Every RegisterActivity that asks for a code is recorded so that its
 * countdown Timer can be cancelled after the test.
 */
package com.evriTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evriTia.activity.AboutActivity;
import com.evriTia.activity.HelpActivity;
import com.evriTia.activity.LoginActivity;
import com.evriTia.activity.NoticeDetailActivity;
import com.evriTia.activity.RegisterActivity;
import com.evriTia.activity.SettingActivity;
import com.evriTia.mz.R;
import com.evriTia.mz.service.UpdateService;
import com.evriTia.mz.util.UserSession;

import java.io.File;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.CardServiceStub;
import stubs.social.WeiboSignIn;

/** Login, register, settings, about, help and the notice detail (issue 5, J8-J17). */
public class EntryAccountTest extends AppTestBase {

	/**
	 * Every RegisterActivity that askCode used, kept so that stopCountdowns can find their timers;
	 * it is static, so it must be cleared after each test.
	 */
	private static final java.util.List<RegisterActivity> registers = new java.util.ArrayList<RegisterActivity>();

	@Before
	public void reset() {
		// Clears any logged-in user left by an earlier test, because the login tests read
		// UserSession.getUser afterwards.
		UserSession.saveUser(null);
		WeiboSignIn.reset();
	}

	/** The code countdown's timer outlives its screen: stop it so that it cannot tick into the next test. */
	@org.junit.After
	public void stopCountdowns() throws Exception {
		// Reflection on the private field countdownTimer, so a rename in RegisterActivity fails
		// here with NoSuchFieldException rather than silently leaving timers running.
		java.lang.reflect.Field timer = RegisterActivity.class.getDeclaredField("countdownTimer");
		timer.setAccessible(true);
		for (RegisterActivity reg : registers) {
			if (timer.get(reg) != null) {
				((java.util.Timer) timer.get(reg)).cancel();
			}
		}
		// Cleared so that the next test does not cancel timers of activities it never started.
		registers.clear();
	}

	/**
	 * Sets a field's text directly, with no key events, so any text watcher sees a single change.
	 */
	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		// performClick runs the view's click listener synchronously on the test thread.
		a.findViewById(id).performClick();
	}

	/**
	 * The skip_flag extra tells LoginActivity where it was opened from; the tests here pass
	 * login_to_login or omit it.
	 */
	static LoginActivity login(String skipFlag) {
		return start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
				.putExtra("skip_flag", skipFlag));
	}

	/** Sends the code request for a new phone number; returns the number. */
	static String askCode(RegisterActivity reg) {
		// Recorded before the click, because the click starts the countdown timer that
		// stopCountdowns must later cancel.
		registers.add(reg);
		// Builds an 11-digit number from 139 and 8 digits between 10000000 and 99999998, so
		// repeated calls almost never reuse a number the stub server already registered; for
		// example a nextInt of 5 gives 13910000005.
		String phone = "139" + (10000000 + new Random().nextInt(89999999));
		type(reg, R.id.register_phoneno, phone);
		click(reg, R.id.register_auth_btn);
		// The code button is disabled once the countdown starts, which marks the request as
		// accepted.
		await(() -> !reg.findViewById(R.id.register_auth_btn).isEnabled());
		return phone;
	}

	/**
	 * Registers a new account through the screen with the stub's real code for the number and
	 * waits until the screen finishes, then returns the phone number to log in with.
	 */
	static String registered(String password) {
		RegisterActivity reg = start(RegisterActivity.class, null);
		String phone = askCode(reg);
		// CardServiceStub.codeFor returns the code the stub issued for this number, so the
		// register request passes the code check.
		type(reg, R.id.register_code, CardServiceStub.codeFor(phone));
		type(reg, R.id.register_ps, password);
		type(reg, R.id.register_ps_ag, password);
		click(reg, R.id.register_register);
		await(reg::isFinishing);
		return phone;
	}

	@Test
	public void registerChecksTheFormAndAsksTheServer() {
		// Walks the form checks in the order the activity applies them: phone missing, phone
		// malformed, fields incomplete, passwords differ, code empty, code wrong, then success.
		RegisterActivity reg = start(RegisterActivity.class, null);
		click(reg, R.id.register_auth_btn);
		assertEquals("请输入手机号码", toast());
		type(reg, R.id.register_phoneno, "12345");
		click(reg, R.id.register_auth_btn);
		assertEquals("请输入正确手机号", toast());
		String phone = askCode(reg);
		// The label shows 60 seconds left right after the request, before the first tick.
		assertEquals("已发送(60)", ((TextView) reg.findViewById(R.id.register_auth_btn)).getText().toString());
		click(reg, R.id.register_register);
		assertEquals("请完善资料", toast());
		type(reg, R.id.register_ps, "abc123");
		type(reg, R.id.register_ps_ag, "abc124");
		click(reg, R.id.register_register);
		assertEquals("两次输入密码不一致", toast());
		type(reg, R.id.register_ps_ag, "abc123");
		click(reg, R.id.register_register);
		assertEquals("验证码不能为空", toast());
		// Picks a code that cannot match the issued one: 000000, or 111111 when the issued code
		// happens to be 000000.
		type(reg, R.id.register_code, "000000".equals(CardServiceStub.codeFor(phone)) ? "111111" : "000000");
		click(reg, R.id.register_register);
		// The wrong-code and success replies come from the server asynchronously, so these wait
		// for the toast instead of asserting at once.
		await(() -> "验证码错误！".equals(toast()));
		type(reg, R.id.register_code, CardServiceStub.codeFor(phone));
		click(reg, R.id.register_register);
		await(() -> "注册成功！".equals(toast()));
		assertTrue(reg.isFinishing());
	}

	@Test
	public void registerRefusesAUsedPhoneAndTheCountdownEndsReenabled() throws Exception {
		// An already registered number, used to make the server refuse the second registration.
		String used = registered("pw0001");
		RegisterActivity reg = start(RegisterActivity.class, null);
		askCode(reg);
		// The phone field is changed after the code was sent, so the request carries a number that
		// differs from the one the code was issued for; the test expects the used-number reply.
		type(reg, R.id.register_phoneno, used);
		type(reg, R.id.register_code, "123456");
		type(reg, R.id.register_ps, "pw0001");
		type(reg, R.id.register_ps_ag, "pw0001");
		click(reg, R.id.register_register);
		await(() -> "该手机号已被注册!".equals(toast()));
		TextView button = (TextView) reg.findViewById(R.id.register_auth_btn);
		await(() -> "已发送(59)".equals(button.getText().toString()));
		// Setting countdownSeconds to 1 makes the next tick the last, so the test sees the
		// countdown end without waiting a minute.
		java.lang.reflect.Field seconds = RegisterActivity.class.getDeclaredField("countdownSeconds");
		seconds.setAccessible(true);
		seconds.setInt(reg, 1);
		// When the countdown ends the button is relabelled and enabled again for a new request.
		await(() -> "重新获取".equals(button.getText().toString()));
		assertTrue(button.isEnabled());
	}

	@Test
	public void loginTellsTheFlagsRemembersTheCredentialsAndCloses() {
		String phone = registered("secret9");
		LoginActivity first = login("login_to_login");
		click(first, R.id.login_login);
		assertEquals("请输入手机或密码", toast());
		type(first, R.id.login_phone, phone);
		type(first, R.id.login_ps, "wrong");
		click(first, R.id.login_login);
		await(() -> "用户名密码不匹配!".equals(toast()));
		// The stub answers this fixed number with the frozen-account reply.
		type(first, R.id.login_phone, "13900000000");
		click(first, R.id.login_login);
		await(() -> "账户已冻结!".equals(toast()));
		type(first, R.id.login_phone, phone);
		type(first, R.id.login_ps, "secret9");
		((CheckBox) first.findViewById(R.id.login_check_save)).setChecked(true);
		click(first, R.id.login_login);
		await(() -> "登录成功！".equals(toast()));
		assertTrue(first.isFinishing());
		// The session's card number is the phone used to log in.
		assertEquals(phone, UserSession.getUser().getCardNo());
		LoginActivity again = login("login_to_login");
		assertEquals(phone, ((TextView) again.findViewById(R.id.login_phone)).getText().toString());
		assertEquals("secret9", ((TextView) again.findViewById(R.id.login_ps)).getText().toString());
	}

	@Test
	public void loginOpenedWithoutASkipFlagClosesAfterLogin() {
		String phone = registered("pw7777");
		// Started with no intent, so no skip_flag extra is present; the activity must still finish
		// after a successful login.
		LoginActivity login = start(LoginActivity.class, null);
		type(login, R.id.login_phone, phone);
		type(login, R.id.login_ps, "pw7777");
		click(login, R.id.login_login);
		await(login::isFinishing);
	}

	@Test
	public void weiboLoginSignsInAndLogsInOnTheServer() {
		LoginActivity login = login("login_to_login");
		// The sign-in button goes through the WeiboSignIn stub and then logs in on the server,
		// giving card number 2weibo_user.
		click(login, R.id.login_sina_btn);
		await(() -> "登陆成功！".equals(toast()));
		assertEquals("2weibo_user", UserSession.getUser().getCardNo());
		assertTrue(login.isFinishing());
	}

	@Test
	public void qqLoginSignsInOnReturnAndLogsInOnTheServer() {
		LoginActivity login = login("login_to_login");
		click(login, R.id.login_tencent_btn);
		// The tencent button starts an authorisation activity for a result; feeding RESULT_OK back
		// is what continues the login, giving 3qq_user.
		Intent auth = shadowOf(login).getNextStartedActivityForResult().intent;
		shadowOf(login).receiveResult(auth, Activity.RESULT_OK, null);
		await(() -> "登陆成功！".equals(toast()));
		assertEquals("3qq_user", UserSession.getUser().getCardNo());
	}

	@Test
	public void updateDownloadsTheApkAndAsksAndroidToInstallIt() throws Exception {
		SettingActivity setting = start(SettingActivity.class, null);
		click(setting, R.id.setting_update_re);
		// The update prompt appears only after the server's version answer, and its confirm button
		// reuses the id logout_ok, so the wait checks all three conditions.
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.logout_ok) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.logout_ok).performClick();
		// Confirming starts UpdateService with the download url; Robolectric only records the
		// start, so the service is built and run by hand next.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertTrue(started.getStringExtra("url").endsWith("/download/app.apk"));
		Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file must have the same length as the stub server's app.apk, showing the
		// whole file was written before the install intent was sent.
		assertEquals(new File("stubs/server/data/app.apk").length(), new File(install.getData().getPath()).length());
	}

	@Test
	public void feedbackIsSentAndTheReplyToasted() {
		SettingActivity setting = start(SettingActivity.class, null);
		click(setting, R.id.setting_offer_re);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.setting_offer_content)).setText("希望增加更多城市");
		// Submitting sends the text to the server; the dialog closes once the reply toast shows.
		dialog.findViewById(R.id.setting_offer_submit).performClick();
		await(() -> "提交成功，感谢您的反馈！".equals(toast()));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aboutHelpAndVersionRows() {
		SettingActivity setting = start(SettingActivity.class, null);
		click(setting, R.id.setting_version_re);
		// The version row only toasts the version name.
		assertEquals("当前版本：1.0", toast());
		click(setting, R.id.setting_help_re);
		assertTrue(shows(next(setting, HelpActivity.class), "资讯中心"));
		click(setting, R.id.setting_about_re);
		AboutActivity about = next(setting, AboutActivity.class);
		WebView web = (WebView) about.findViewById(R.id.about_webview);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/about.html"));
		// Reporting a load error for the about page must make the WebViewClient load the bundled
		// phone.html asset instead.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "x");
		assertEquals("file:///android_asset/phone.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void noticeLinkOpensTheBrowserOnlyForWebAddresses() {
		// A link without a scheme is rejected with a toast; links starting with http or https are
		// opened as a view intent whose data is the link unchanged.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class)
				.putExtra("skip_flag", "message_detail").putExtra("title", "t").putExtra("content", "c")
				.putExtra("createTime", "2013-06-01 09:00:00").putExtra("link", "www.example.com");
		NoticeDetailActivity detail = start(NoticeDetailActivity.class, intent);
		click(detail, R.id.notice_detail_web);
		assertEquals("网址无效", toast());
		// putExtra replaces the link on the same intent, so the other extras stay as they were.
		detail = start(NoticeDetailActivity.class, intent.putExtra("link", "http://www.example.com/n"));
		click(detail, R.id.notice_detail_web);
		assertEquals("http://www.example.com/n", shadowOf(detail).getNextStartedActivity().getDataString());
		detail = start(NoticeDetailActivity.class, intent.putExtra("link", "https://www.example.com/n"));
		click(detail, R.id.notice_detail_web);
		assertEquals("https://www.example.com/n", shadowOf(detail).getNextStartedActivity().getDataString());
	}
}
