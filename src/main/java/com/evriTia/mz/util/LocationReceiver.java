/*
 * Receives location fixes from the Baidu SDK and passes them to the start, fail and result
 * listeners set through setCallbacks. Each listener fires at most once and is then cleared, so
 * later fixes notify nobody until setCallbacks runs again. After every fix, successful or not, it
 * stops LocationHelper.locationClient.
 */
package com.evriTia.mz.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 用于获取定位结果,并把结果交给对应的监听器
 */
final class LocationReceiver implements BDLocationListener {
    private LocationFailListener stopCallback = null;
    private String district;
	private String city;
    private LocationStartListener startCallback = null;
    private LocationResultListener resultCallback = null;
    
    /* 分发定位结果 */
    private void dispatchResult(double latitude, double longitude, String address, int locationErrorCode) {
        if (resultCallback != null) {
            resultCallback.onLocation(latitude, longitude, address, locationErrorCode, district, city);
        }
        resultCallback = null;
    }
    
    /* 通知并清除开始监听器 */
   private void dispatchStart() {
        if (startCallback != null) {
            startCallback.onStart();
        }
        startCallback = null;
    }
    
   /* 通知并清除失败监听器 */
   private void dispatchStop() {
        if (stopCallback != null) {
            stopCallback.onFail();
        }
        stopCallback = null;
    }
   
   /* 定位失败时通知所有监听器 */
    public final void fail() {
        dispatchStart();
        dispatchStop();
        final int locationErrorCode = 1;
        // Reports coordinates 100.0, 100.0 with error code 1, plus the district and city of the
        // last non-null fix, or null if none arrived.
        dispatchResult(100.0D, 100.0D, null, locationErrorCode);
    }


    public final void setCallbacks(
            LocationStartListener startlistener,
            LocationFailListener stoplistener,
            LocationResultListener resultListener) {
        startCallback = startlistener;
        stopCallback = stoplistener;
        resultCallback = resultListener;

        // The start listener fires here at once, so it is already cleared when a fix or failure
        // arrives.
        dispatchStart();
    }

    @Override
    public final void onReceivePoi(BDLocation poilocation) {
    }

    @Override
	public final void onReceiveLocation(BDLocation location) {
        if (location == null) {
            fail();
        } else {
        	district = location.getDistrict();
        	city = location.getCity();
        	
        	// The fail listener is notified and cleared for every non-null fix, even a successful
        	// one, before the result goes out.
        	dispatchStop();
            switch (location.getLocType()) {
                case BDLocation.TypeGpsLocation:
                case BDLocation.TypeNetWorkLocation:
                case BDLocation.TypeCacheLocation:
                    final int locationNoError = 0;
                    dispatchResult(location.getLatitude(), location.getLongitude(), location.getAddrStr(), locationNoError);
                    break;
                default:
                	// Fix types other than GPS, network or cache report 0.0, 0.0 with error code
                	// 1.
                	dispatchResult(0.0D, 0.0D, null, 1);
                    break;
            }
        }
        LocationHelper.locationClient.stop();
    }
}
