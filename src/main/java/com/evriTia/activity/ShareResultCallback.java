/*
 * Receives a share result code and posts a ShareToastRunnable to runOnUiThread, so the toast is
 * shown on the UI thread whatever thread delivers the code.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.ShareResultListener;

final class ShareResultCallback implements ShareResultListener {

    public void onResult(final int errorCode) {
        activity.runOnUiThread(new ShareToastRunnable(this, errorCode));
    }

    ShareResultCallback(final StoreDetailActivity activity) {
        this.activity = activity;
    }

    final StoreDetailActivity activity;

}
