// Stand-in for Baidu's map SDK class RouteOverlay: draws a route on the stand-in map as a line
// from its start to its end; keeps only the constructor and setData a caller needs.
package com.baidu.mapapi;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;

public class RouteOverlay extends Overlay {
    private final MapView mapView;
    private volatile MKRoute route;

    public RouteOverlay(Activity activity, MapView mapView) {
        this.mapView = mapView;
    }

    public void setData(MKRoute route) {
        this.route = route;
        if (mapView != null) {
            mapView.postInvalidate();
        }
    }

    @Override
    void draw(Canvas canvas, MapView view) {
        MKRoute r = route;
        if (r == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xCC3366FF);
        paint.setStrokeWidth(6f);
        // Steps between the two ends are never read, unlike the SDK overlay, which traces the
        // whole route.
        float[] a = view.toPixels(r.getStart());
        float[] b = view.toPixels(r.getEnd());
        canvas.drawLine(a[0], a[1], b[0], b[1], paint);
    }
}
