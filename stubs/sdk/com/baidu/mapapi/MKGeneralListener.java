// Stand-in for Baidu's map SDK interface MKGeneralListener: the manager's error callback, with
// the two methods the app's MapErrorListener implements. The stand-in manager never calls them.
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
