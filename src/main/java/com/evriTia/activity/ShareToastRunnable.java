/*
 * Shows a toast describing a Weibo share outcome, run on the UI thread by ShareResultCallback.
 */
package com.evriTia.activity;

import android.widget.Toast;

final class ShareToastRunnable implements Runnable {

    ShareToastRunnable(final ShareResultCallback parent, final int errorCode) {
        this.parent = parent;
        this.errorCode = errorCode;
    }

    public void run() {
        // Codes 0 to 3 each map to one message, with 0 meaning success; any other code matches no
        // case and shows nothing. The toast uses the application context rather than the activity.
        switch (errorCode) {
            case 0:
                Toast.makeText(parent.activity.getApplicationContext(), "新浪微博发送成功", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(parent.activity.getApplicationContext(), "io", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(parent.activity.getApplicationContext(), "新浪微博发送出错", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(parent.activity.getApplicationContext(), "新浪微博绑定超时", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    final ShareResultCallback parent;
    private final int errorCode;

}
