// Stand-in for Baidu's map SDK class MapController: moves the stand-in map, not rebuilt; keeps
// only setZoom and animateTo, which set the MapView's zoom and centre at once (no animation).
package com.baidu.mapapi;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    /** Returns the zoom level set, clamped to 3..19. */
    public int setZoom(int zoomLevel) {
        return mapView.setZoomLevel(zoomLevel);
    }

    public void animateTo(GeoPoint point) {
        mapView.setMapCenter(point);
    }
}
