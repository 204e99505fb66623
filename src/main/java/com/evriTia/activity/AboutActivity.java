/*
 * Shows the about page, loaded from the server's base URL, in a WebView with JavaScript turned on.
 * The back and home buttons get listeners that hold this activity, and the WebView and Chrome
 * clients are built with it too, so they can act on the activity while the page loads.
 */
package com.evriTia.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.util.ApiUrls;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

	private WebView webView;
	private MyImageView backButton;
	private MyImageView homeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		backButton = (MyImageView) findViewById(R.id.store_detail_goback);
		homeButton = (MyImageView) findViewById(R.id.store_detail_home);
		webView = (WebView) findViewById(R.id.about_webview);
		backButton.setOnClickListener(new AboutClickListener(this));
		homeButton.setOnClickListener(new AboutMainListener(this));
		// The dialog is opened before any client or URL is set, so it is already up when loading
		// starts, and passing true lets the user cancel it.
		showProgress("", "加载中...", true);
		webView.getSettings().setJavaScriptEnabled(true);
		// 页面加载失败时显示 phone.html
		webView.setWebViewClient(new AboutWebViewClient(this));
		webView.setWebChromeClient(new AboutChromeClient(this));
		webView.loadUrl(ApiUrls.baseUrl + "/about.html");
	}

}
