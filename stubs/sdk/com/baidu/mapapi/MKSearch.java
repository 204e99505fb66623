// Stand-in for Baidu's map SDK class MKSearch: the route server, not rebuilt. walkingSearch
// answers, posted on the main looper like a server reply, with a plain route joining the two
// points. Only the members the app calls.
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

public class MKSearch {
    private BMapManager manager;
    private MKSearchListener listener;
    private int drivingPolicy;

    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.manager = manager;
        this.listener = listener;
        return manager != null;
    }

    public int setDrivingPolicy(int policy) {
        this.drivingPolicy = policy;
        return 0;
    }

    /**
     * Returns 0 when the request is sent; the listener then gets (result, 0) on the main looper.
     * Returns -1, and sends nothing, when a node or its point is missing. The cities are not used.
     */
    public int walkingSearch(String startCity, final MKPlanNode start, String endCity,
            final MKPlanNode end) {
        if (start == null || end == null || start.pt == null || end.pt == null) {
            return -1;
        }
        final MKSearchListener target = listener;
        final MKWalkingRouteResult result = new MKWalkingRouteResult(start, end,
                new MKRoutePlan(new MKRoute(start.pt, end.pt)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onGetWalkingRouteResult(result, 0);
                }
            }
        });
        return 0;
    }
}
