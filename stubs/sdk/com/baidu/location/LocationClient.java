// Stand-in for Baidu's location SDK class LocationClient: a device, not rebuilt. Each start() or
// requestLocation() reports one fix, posted on the main looper, to the registered listeners; the
// fix comes from the system property "stub.location" = "lat,lon,city,district,address" (read at
// each report; default below); "fail" (or an unreadable value) reports a failure, type 167, and
// "none" reports nothing (a device that never answers, for timeouts).
// stop() drops a report not yet delivered. Only the members the app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    public static final String PROPERTY = "stub.location";
    public static final String DEFAULT_LOCATION = "31.1880,121.4365,上海市,徐汇区,上海市徐汇区漕溪北路";

    private final Context context;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object token = new Object();
    private LocationClientOption option;
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        report();
    }

    /** Reports one fix (also when not started); returns 0. */
    public int requestLocation() {
        report();
        return 0;
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(token);
    }

    public boolean isStarted() {
        return started;
    }

    private void report() {
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if ("none".equalsIgnoreCase(System.getProperty(PROPERTY, "").trim())) {
                    return;
                }
                BDLocation location = readLocation();
                for (BDLocationListener l : listeners) {
                    l.onReceiveLocation(location);
                }
            }
        }, token, android.os.SystemClock.uptimeMillis());
    }

    static BDLocation readLocation() {
        String value = System.getProperty(PROPERTY, DEFAULT_LOCATION).trim();
        String[] f = value.split(",", 5);
        if (!"fail".equalsIgnoreCase(value) && f.length >= 2) {
            try {
                double lat = Double.parseDouble(f[0].trim());
                double lon = Double.parseDouble(f[1].trim());
                return new BDLocation(lat, lon, field(f, 4), field(f, 2), field(f, 3),
                        BDLocation.TypeNetWorkLocation);
            } catch (NumberFormatException e) {
                // falls through to a failure
            }
        }
        return new BDLocation(0, 0, null, null, null, BDLocation.TypeServerError);
    }

    private static String field(String[] f, int i) {
        return i < f.length && f[i].trim().length() > 0 ? f[i].trim() : null;
    }
}
