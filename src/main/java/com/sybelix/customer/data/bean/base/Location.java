/*
 * Serializable snapshot of a place: latitude and longitude, province, city and district names with
 * their int ids, a full address string, and the name and address of a first POI. It is either
 * built empty and filled through setters, or built in one step by the eleven-argument constructor.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class Location implements Serializable {
    private static final long serialVersionUID = 1L;

    private String province;
    private String city;
    private String district;
    /**
     * The coordinates are doubles and start at 0.0, which is a valid point, so an unset Location
     * cannot be told apart from one at 0,0 by these fields alone.
     */
    private double latitude;
    private double longitude;
    private String firstPoiName;
    private String firstPoiAddress;
    private String addrStr;
    /**
     * The ids are ints and are 0 when not set.
     */
    private int districtId;
    private int cityId;
    private int provinceId;

    public Location() {
    }

    /**
     * The argument order differs from the field order: longitude comes before latitude, and each
     * name is followed by its id. Because the two doubles sit side by side, a call with longitude
     * and latitude swapped still compiles.
     */
    public Location(double longitude, double latitude, String province, int provinceId, String city, int cityId, String district, int districtId, String addrStr, String firstPoiName, String firstPoiAddress) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.province = province;
        this.provinceId = provinceId;
        this.city = city;
        this.cityId = cityId;
        this.district = district;
        this.districtId = districtId;
        this.addrStr = addrStr;
        this.firstPoiName = firstPoiName;
        this.firstPoiAddress = firstPoiAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getFirstPoiName() {
        return firstPoiName;
    }

    public void setFirstPoiName(String firstPoiName) {
        this.firstPoiName = firstPoiName;
    }

    public String getFirstPoiAddress() {
        return firstPoiAddress;
    }

    public void setFirstPoiAddress(String firstPoiAddress) {
        this.firstPoiAddress = firstPoiAddress;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

}
