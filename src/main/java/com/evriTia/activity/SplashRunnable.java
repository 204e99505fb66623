/*
 * Waits 3000 ms on the thread that runs it, then opens MainActivity through ActivityJumper. If the
 * sleep is interrupted, the exception is printed and the jump still happens, only earlier.
 */
package com.evriTia.activity;

import android.content.Intent;

import com.evriTia.mz.util.ActivityJumper;

final class SplashRunnable implements Runnable {
    final LauncherApplication application;

    SplashRunnable(LauncherApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ActivityJumper.openActivity(
                this.application, new Intent(this.application,
                        MainActivity.class), true);
    }
}
