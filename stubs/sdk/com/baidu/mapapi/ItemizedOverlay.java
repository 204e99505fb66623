// Stand-in for Baidu's map SDK class ItemizedOverlay: a list of markers, not rebuilt; keeps the
// items that populate() fetches through createItem, draws each marker at its point and calls
// onTap(i) when a tap lands on one. Only the members the app calls or overrides, plus getItem(i).
package com.baidu.mapapi;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final Drawable defaultMarker;
    // Replaced whole by populate(), which the app calls from a worker thread while the map draws.
    private volatile List<Item> items = Collections.emptyList();

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    /** Sets the marker's bounds so that its bottom centre sits on the point. */
    protected static Drawable boundCenterBottom(Drawable marker) {
        if (marker != null) {
            int w = Math.max(marker.getIntrinsicWidth(), 0);
            int h = Math.max(marker.getIntrinsicHeight(), 0);
            marker.setBounds(-w / 2, -h, w - w / 2, 0);
        }
        return marker;
    }

    /** Fetches every item through createItem(i), i < size(). */
    protected final void populate() {
        int n = size();
        List<Item> fetched = new ArrayList<Item>(n);
        for (int i = 0; i < n; i++) {
            fetched.add(createItem(i));
        }
        items = fetched;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    protected boolean onTap(int index) {
        return false;
    }

    /** The i-th item as populate() last fetched it. */
    public final Item getItem(int i) {
        return items.get(i);
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        if (defaultMarker == null) {
            return;
        }
        for (Item item : items) {
            if (item == null || item.getPoint() == null) {
                continue;
            }
            float[] xy = mapView.toPixels(item.getPoint());
            canvas.save();
            canvas.translate(xy[0], xy[1]);
            defaultMarker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    boolean tap(MapView mapView, float x, float y) {
        List<Item> current = items;
        Rect bounds = defaultMarker == null ? new Rect(-16, -32, 16, 0) : defaultMarker.getBounds();
        // Topmost (last drawn) first.
        for (int i = current.size() - 1; i >= 0; i--) {
            Item item = current.get(i);
            if (item == null || item.getPoint() == null) {
                continue;
            }
            float[] xy = mapView.toPixels(item.getPoint());
            if (bounds.contains((int) (x - xy[0]), (int) (y - xy[1]))) {
                return onTap(i);
            }
        }
        return false;
    }
}
