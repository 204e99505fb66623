// Stand-in for Baidu's location SDK interface BDLocationListener: the two callbacks the app's
// LocationReceiver implements. The stand-in client calls only onReceiveLocation.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation poiLocation);
}
