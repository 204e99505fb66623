// Stand-in for Baidu's map SDK class MapActivity: the base of the app's map screens, a plain
// Activity that takes the shared manager; keeps only initMapActivity and the abstract method a
// subclass must override.
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity {
    private BMapManager mapManager;

    protected boolean initMapActivity(BMapManager manager) {
        this.mapManager = manager;
        return manager != null;
    }

    protected abstract boolean isRouteDisplayed();
}
