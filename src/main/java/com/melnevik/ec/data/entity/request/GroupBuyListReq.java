/*
 * Page request for group-buy activities, located by district, address, station and a centre point
 * given as latitude and longitude strings, all set through setters.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

/**
 * A page of group-buy activities near an address.
 */
public class GroupBuyListReq extends BasePageReq {
    /**
     * Values that are never set stay null. The paging fields come from the base class's
     * no-argument constructor.
     */
    private String districtId;
    private String addressId;
    private String centerLat;
    private String centerLng;
    private String stationId;

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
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

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
