// Stand-in for Baidu's map SDK class MKRoutePlan: one plan of a route answer, holding its routes
// (the stand-in answers with one), with only the members a caller reads.
package com.baidu.mapapi;

import java.util.Collections;
import java.util.List;

public class MKRoutePlan {
    private final List<MKRoute> routes;

    MKRoutePlan(MKRoute route) {
        this.routes = Collections.singletonList(route);
    }

    public int getNumRoutes() {
        return routes.size();
    }

    public MKRoute getRoute(int i) {
        return routes.get(i);
    }

    public int getDistance() {
        return routes.get(0).getDistance();
    }
}
