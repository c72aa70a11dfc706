/*
 * Holds what a group-buy goods detail lookup sends: activity, address, district and station ids
 * plus a center latitude and longitude. All six are strings with plain getters and setters, so
 * nothing is parsed or validated, and each stays null until set.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 拼团商品详情请求
 */
public class GroupBuyGoodsDetailReq {

    private String activityId; // 活动id
    private String addressId; // 地址id
    private String districtId; // 区id
    private String stationId; // 站点id
    /**
     * Kept as text, so a value such as "30.25" passes through exactly as given; no numeric range
     * is enforced.
     */
    private String centerLat;
    private String centerLng;

    public String getActivityId() {
        return activityId;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getCenterLat() {
        return centerLat;
    }

    public String getCenterLng() {
        return centerLng;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCenterLat(String centerLat) {
        this.centerLat = centerLat;
    }

    public void setCenterLng(String centerLng) {
        this.centerLng = centerLng;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
