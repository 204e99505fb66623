/*
 * Settings screen that, in onCreate, gives each settings row and the back and home icons its own
 * listener object built with this activity. It also offers static helpers that take the activity
 * as their first argument: a version-update request, a feedback submission, a lookup of the
 * installed version name and an update prompt dialog. Both network helpers build a key/value map
 * with RequestParams and hand it to an ApiRequestTask, whose callback also receives the activity.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.RequestParams;
import com.evriTia.mz.util.UserSession;

import java.util.HashMap;

public class SettingActivity extends BaseActivity
{
	private RelativeLayout aboutLayout;
	private RelativeLayout helpLayout;
	private RelativeLayout versionLayout;
	private RelativeLayout offerLayout;
	private RelativeLayout updateLayout;
	Dialog dialog;
	private MyImageView backImage;
	private MyImageView homeImage;

	// 请求版本更新信息
	static void checkUpdate(SettingActivity activity, String level)
	{
		// The last constructor argument is true here and false for the feedback task; its meaning
		// is defined by ApiRequestTask.
		ApiRequestTask task = new ApiRequestTask(activity, ApiUrls.listVersionUrl,
				new UpdateCheckCallback(activity, level), true);
		try
		{
			// Keys and values are paired by index, so data.type is fixed at "2" and data.level
			// comes from the caller. An exception while starting the task is printed and otherwise
			// ignored.
			task.execute(new HashMap[] { RequestParams.build(new String[] { "data.type", "data.level" },
					new String[] { "2", level }) });
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// 提交意见反馈
	static void submitSuggestion(SettingActivity activity, String content)
	{
		// Unlike checkUpdate, this call has no try/catch, so an exception from execute reaches the
		// caller. The facNo value comes from UserSession and is sent with the feedback text.
		new ApiRequestTask(activity, ApiUrls.addSuggestAppuserUrl, new SuggestResultCallback(activity), false)
				.execute(new HashMap[] { RequestParams.build(new String[] { "suggest.facNo", "suggest.content" },
						new String[] { UserSession.getFacNo(activity), content }) });
	}

	// 当前版本名称
	static String getVersionName(SettingActivity activity)
	{
		try
		{
			// Flag 0 asks for no extra package details, since only versionName is read.
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		}
		catch (Exception e)
		{
			// Any failure, such as a package-name lookup error, yields an empty string rather than
			// an exception.
			return "";
		}
	}

	// 显示更新提示对话框
	static void showUpdateDialog(SettingActivity activity, String updateInfo)
	{
		// Reuses the logout confirmation layout and replaces only its message text with the update
		// prompt. updateInfo is not displayed; it goes to the OK listener together with the
		// dialog.
		Dialog dialog = new Dialog(activity, R.style.dialog_full);
		View view = LayoutInflater.from(activity).inflate(R.layout.logout_dialog_c, null);
		TextView topView = (TextView) view.findViewById(R.id.loginout_top_bg);
		LinearLayout dialogLayout = (LinearLayout) view.findViewById(R.id.loginout_dialog);
		TextView messageView = (TextView) view.findViewById(R.id.loginout_message);
		Button okButton = (Button) view.findViewById(R.id.logout_ok);
		Button cancelButton = (Button) view.findViewById(R.id.logout_cancel);
		messageView.setText(activity.getResources().getString(R.string.update_message));
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		okButton.setOnClickListener(new UpdateClickListener(activity, updateInfo, dialog));
		cancelButton.setOnClickListener(new DismissClickListener(activity, dialog));
		dialog.show();
		// The touch listener is set after show and receives the inner panel, top bar and dialog,
		// so it can act on them when the root view is touched.
		view.setOnTouchListener(new SettingTouchListener(activity, dialogLayout, topView, dialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls; otherwise they return null and the
		// listener setup below throws.
		setContentView(R.layout.setting);
		aboutLayout = (RelativeLayout) findViewById(R.id.setting_about_re);
		helpLayout = (RelativeLayout) findViewById(R.id.setting_help_re);
		versionLayout = (RelativeLayout) findViewById(R.id.setting_version_re);
		updateLayout = (RelativeLayout) findViewById(R.id.setting_update_re);
		offerLayout = (RelativeLayout) findViewById(R.id.setting_offer_re);
		backImage = (MyImageView) findViewById(R.id.store_detail_goback);
		homeImage = (MyImageView) findViewById(R.id.store_detail_home);
		backImage.setOnClickListener(new SettingBackClickListener(this));
		homeImage.setOnClickListener(new SettingMainClickListener(this));
		aboutLayout.setOnClickListener(new SettingAboutClickListener(this));
		helpLayout.setOnClickListener(new SettingHelpClickListener(this));
		versionLayout.setOnClickListener(new SettingVersionClickListener(this));
		updateLayout.setOnClickListener(new SettingUpdateClickListener(this));
		offerLayout.setOnClickListener(new SettingOfferClickListener(this));
	}
}
