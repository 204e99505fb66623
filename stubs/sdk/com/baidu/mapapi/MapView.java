// Stand-in for Baidu's map SDK class MapView: a renderer, not rebuilt. A plain View (inflatable
// from a layout) that keeps its overlays, centre and zoom, draws a plain background with the
// overlays' markers and route lines at simple positions, and passes taps on markers to their
// overlay. Members: those the app calls, plus getMapCenter()/getZoomLevel() to read the state.
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapView extends View {
    private static final int BACKGROUND = 0xFFEAE6DF;

    // Changed from the app's worker threads while the main thread draws.
    private final List<Overlay> overlays = new CopyOnWriteArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    private volatile GeoPoint center = new GeoPoint(0, 0);
    private volatile int zoomLevel = 12;
    private boolean builtInZoomControls;
    private boolean drawOverlayWhenZooming;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The flag is only stored, so no zoom buttons ever appear, while the SDK's view shows its
     * built-in zoom controls when this is on.
     */
    public void setBuiltInZoomControls(boolean on) {
        builtInZoomControls = on;
    }

    public void setDrawOverlayWhenZooming(boolean on) {
        drawOverlayWhenZooming = on;
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    int setZoomLevel(int level) {
        zoomLevel = Math.max(3, Math.min(19, level));
        postInvalidate();
        return zoomLevel;
    }

    void setMapCenter(GeoPoint point) {
        if (point != null) {
            center = point;
            postInvalidate();
        }
    }

    /** Screen position of a point: offset from the view's centre, 256 * 2^zoom pixels per 360 degrees. */
    float[] toPixels(GeoPoint p) {
        double pxPerDegree = 256.0 * Math.pow(2, zoomLevel) / 360.0;
        GeoPoint c = center;
        float x = (float) (getWidth() / 2.0
                + (p.getLongitudeE6() - c.getLongitudeE6()) / 1e6 * pxPerDegree);
        float y = (float) (getHeight() / 2.0
                - (p.getLatitudeE6() - c.getLatitudeE6()) / 1e6 * pxPerDegree);
        return new float[] {x, y};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        for (Overlay overlay : overlays) {
            overlay.draw(canvas, this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift is looked at, so drags and pinches never pan or zoom this map as they
        // do the SDK's view, and every event is still consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Topmost overlay first.
            Object[] current = overlays.toArray();
            for (int i = current.length - 1; i >= 0; i--) {
                if (((Overlay) current[i]).tap(this, event.getX(), event.getY())) {
                    return true;
                }
            }
        }
        return true;
    }
}
