// Stand-in for Baidu's map SDK class MKRoute: one walking route as the stand-in route server
// answers it, a straight line joining the two points, with its start, end and length.
package com.baidu.mapapi;

public class MKRoute {
    private final GeoPoint start;
    private final GeoPoint end;
    private final int distance;

    MKRoute(GeoPoint start, GeoPoint end) {
        this.start = start;
        this.end = end;
        this.distance = metres(start, end);
    }

    public GeoPoint getStart() {
        return start;
    }

    public GeoPoint getEnd() {
        return end;
    }

    /** Straight-line length in metres. */
    public int getDistance() {
        return distance;
    }

    private static int metres(GeoPoint a, GeoPoint b) {
        double lat1 = Math.toRadians(a.getLatitudeE6() / 1e6);
        double lat2 = Math.toRadians(b.getLatitudeE6() / 1e6);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1e6);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
