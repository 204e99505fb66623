/*
 * At launch, stores the server-supplied cityNo in the "city" preferences, then opens MainActivity
 * no sooner than 3000 ms after the application's startTime. Errors while reading the reply are
 * ignored, and the jump still happens for a null result.
 */
package com.evriTia.activity;

import android.content.Intent;

import java.util.HashMap;

import org.json.JSONObject;

import com.evriTia.mz.util.ActivityJumper;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;
import com.evriTia.mz.util.PrefsWriter;

final class LauncherStartCallback implements MapCallback {
    final LauncherApplication application;

    LauncherStartCallback(LauncherApplication application) {
        this.application = application;
    }

    @Override
    public final void onResult(HashMap result) {
        try {
            if (result != null) {
                JSONObject data = (JSONObject) result.get("data");
                if (data != null) {
                    String cityNo = JsonUtil.getString(data,
                            "cityNo");
                    PrefsWriter.putPrefString(
                            this.application,
                            "city",
                            "cityNo", cityNo);
                }
            }
        } catch (Exception ignored) {
        }
        // Example: if the reply arrives 1200 ms after startTime, the thread sleeps 1800 ms before
        // opening MainActivity; after more than 3000 ms it opens at once.
        long now = System.currentTimeMillis();
        if (now - this.application.startTime > 3000L) {
            ActivityJumper.openActivity(this.application, new Intent(
                    this.application, MainActivity.class), true);
        } else {
            try {
                Thread.sleep(3000L
                        - (now - this.application.startTime));
                // If the sleep is interrupted, the exception is printed and this callback does not
                // open MainActivity.
                ActivityJumper.openActivity(this.application,
                        new Intent(this.application,
                                MainActivity.class), true);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
