// Stand-in for Baidu's map SDK class Overlay: the base of what a MapView keeps in getOverlays();
// the stand-in renderer asks each one to draw itself (package-private, not app API).
package com.baidu.mapapi;

import android.graphics.Canvas;

public abstract class Overlay {
    void draw(Canvas canvas, MapView mapView) {
    }

    boolean tap(MapView mapView, float x, float y) {
        return false;
    }
}
