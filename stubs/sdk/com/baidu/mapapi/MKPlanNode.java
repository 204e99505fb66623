// Stand-in for Baidu's map SDK class MKPlanNode: a route search's start or end, a plain holder
// with the public fields the app sets.
package com.baidu.mapapi;

public class MKPlanNode {
    public GeoPoint pt;
    public String name;
}
