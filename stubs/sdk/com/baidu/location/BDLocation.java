// Stand-in for Baidu's location SDK class BDLocation: one fix as the stand-in device reports it,
// with only the getters and type codes the app reads. 61, 65 and 161 are fixes; 167 is a failure.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String city;
    private final String district;
    private final int locType;

    BDLocation(double latitude, double longitude, String addrStr, String city, String district,
            int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.city = city;
        this.district = district;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getLocType() {
        return locType;
    }
}
