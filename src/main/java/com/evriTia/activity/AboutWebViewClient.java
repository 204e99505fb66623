/*
 * Swaps the About page's WebView to a bundled local asset page whenever a load fails, so the view
 * does not stay on the browser's error page.
 */
package com.evriTia.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AboutWebViewClient extends WebViewClient {
    final AboutActivity activity;

    AboutWebViewClient(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        view.loadUrl("file:///android_asset/phone.html");
    }
}
