// Stand-in for the Baidu location SDK (not served): a location fix as the stand-in LocationClient
// builds it from the fixed configured location (see com.baidu.mapapi.LocalAreas).
package com.baidu.location;

import java.util.List;

public class BDLocation {
    /** 61: GPS fix; 161: network fix; 62: no fix could be made. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    int locType = TypeCriteriaException;
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    float radius;
    String province;
    String city;
    String district;
    String street;
    String addrStr;
    List<Poi> poiList;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
