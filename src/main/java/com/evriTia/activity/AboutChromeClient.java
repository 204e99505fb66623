/*
 * Hides AboutActivity's progress indicator once the WebView reports a load of 100, and passes
 * every progress update on to the base WebChromeClient.
 */
package com.evriTia.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AboutChromeClient extends WebChromeClient {

    final AboutActivity aboutActivity;

    AboutChromeClient(AboutActivity activity) {
        super();
        aboutActivity = activity;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            aboutActivity.dismissProgress();
        }
        super.onProgressChanged(view, newProgress);
    }
}
