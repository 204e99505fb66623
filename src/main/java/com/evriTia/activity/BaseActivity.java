/*
 * Base class of the app's pages. onCreate records the screen width and height in pixels. The
 * progress dialog, a spinner beside a text view, is built lazily. Showing and dismissing it are
 * posted with runOnUiThread, so background tasks may call both methods from any thread.
 */
package com.evriTia.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 所有页面的父类: 提示、进度对话框、屏幕尺寸
 */
public class BaseActivity extends Activity {
	/** 交给列表适配器的Handler */
	public Handler handler = new Handler();
	public int screenWidth;
	public int screenHeight;
	/** 图片地址前缀 */
	public String headUrl;
	/** 进度对话框和其中的文字 */
	Dialog progressDialog;
	TextView messageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void exitActivity() {
		finish();
	}

	public void showProgress(String title, String message, boolean cancelable) {
		// The dialog and messageView are built once per activity, and later calls reuse the same
		// objects.
		if (progressDialog == null) {
			LinearLayout layout = new LinearLayout(this);
			layout.setPadding(20, 20, 20, 20);
			layout.addView(new ProgressBar(this));
			messageView = new TextView(this);
			messageView.setPadding(20, 0, 0, 0);
			layout.addView(messageView);
			progressDialog = new Dialog(this);
			progressDialog.setContentView(layout);
		}
		// ShowDialogRunnable gets the title, message and cancelable flag and applies them on the
		// UI thread.
		runOnUiThread(new ShowDialogRunnable(this, cancelable, message, title));
	}

	public void dismissProgress() {
		// If showProgress was never called there is no dialog, so this call does nothing.
		if (progressDialog != null) {
			runOnUiThread(new DismissDialogRunnable(this));
		}
	}

	/** 对话框显示之后调用 */
	void afterShow() {
	}

	/** 清空页面内容 */
	void clearContentView() {
		((ViewGroup) findViewById(android.R.id.content)).removeAllViews();
	}
}
