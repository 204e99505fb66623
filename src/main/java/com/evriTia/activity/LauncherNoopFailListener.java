/*
 * Location failure listener for LauncherApplication; its onFail body is empty, so a failure
 * triggers no action through it.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.LocationFailListener;

final class LauncherNoopFailListener implements LocationFailListener {
    final LauncherApplication application;

    LauncherNoopFailListener(LauncherApplication application) {
        this.application = application;
    }

    @Override
    public final void onFail() {
    }
}
