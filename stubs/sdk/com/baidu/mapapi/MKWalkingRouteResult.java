// Stand-in for Baidu's map SDK class MKWalkingRouteResult: a walking-route answer, holding the
// start and end nodes and its plans (the stand-in answers with one), read as getPlan(0).getRoute(0).
package com.baidu.mapapi;

import java.util.Collections;
import java.util.List;

public class MKWalkingRouteResult {
    private final MKPlanNode start;
    private final MKPlanNode end;
    private final List<MKRoutePlan> plans;

    MKWalkingRouteResult(MKPlanNode start, MKPlanNode end, MKRoutePlan plan) {
        this.start = start;
        this.end = end;
        this.plans = Collections.singletonList(plan);
    }

    public MKPlanNode getStart() {
        return start;
    }

    public MKPlanNode getEnd() {
        return end;
    }

    public int getNumPlan() {
        return plans.size();
    }

    public MKRoutePlan getPlan(int i) {
        return plans.get(i);
    }
}
