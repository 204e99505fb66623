package com.evriTia.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AboutChromeClient extends WebChromeClient {

    final AboutActivity aboutActivity;

    AboutChromeClient(AboutActivity aboutactivity) {
        super();
        aboutActivity = aboutactivity;
    }

    /**
     * Dismisses the progress only when the load reaches 100.
     */
    public void onProgressChanged(WebView webview, int i) {
        if (i == 100) {
            aboutActivity.dismissProgress();
        }
        super.onProgressChanged(webview, i);
    }
}
