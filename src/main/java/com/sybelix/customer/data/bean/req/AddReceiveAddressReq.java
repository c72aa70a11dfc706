/*
 * Gathers the input for adding a receiving address: a token, region ids, address texts, the
 * receiver's name and phone, a default flag and a latitude and longitude pair. Every value is
 * stored exactly as the caller sets it. The bean does not check that the region ids, the
 * coordinates and the address texts describe the same place.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class AddReceiveAddressReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String token;
    private String cantonId;
    private String cityId;
    private String custAddress;
    private String provinceId;
    private String receiverName;
    private String receiverPhone;
    /**
     * A Boolean wrapper rather than a primitive, so it has three states: null when never set,
     * otherwise true or false. A caller that unboxes the null value gets a NullPointerException.
     */
    private Boolean defaultFlag;
    /**
     * Primitive doubles default to 0.0, so an address whose coordinates were never set reads as
     * latitude 0, longitude 0 and looks the same as a real point at those values.
     */
    private double lat;
    private double lng;
    private String addressDetail;
    private String addressTitle;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCantonId() {
        return cantonId;
    }

    public void setCantonId(String cantonId) {
        this.cantonId = cantonId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCustAddress() {
        return custAddress;
    }

    public void setCustAddress(String custAddress) {
        this.custAddress = custAddress;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public Boolean getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

}
