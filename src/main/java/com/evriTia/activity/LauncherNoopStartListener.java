/*
 * Location start listener for LauncherApplication; its onStart body is empty, so the start of
 * locating causes no action through it.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.LocationStartListener;

final class LauncherNoopStartListener implements LocationStartListener {
    final LauncherApplication application;

    LauncherNoopStartListener(LauncherApplication application) {
        this.application = application;
    }

    @Override
    public final void onStart() {
    }
}
