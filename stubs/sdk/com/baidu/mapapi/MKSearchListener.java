// Stand-in for Baidu's map SDK interface MKSearchListener: the search answer callback, with only
// the walking-route method the app's search listener needs.
package com.baidu.mapapi;

public interface MKSearchListener {
    /** error 0: the result holds one plan with one route; otherwise result is null. */
    void onGetWalkingRouteResult(MKWalkingRouteResult result, int error);
}
