/*
 * Carries one receiver address: a Long address id, Integer province, city, district and street
 * ids, latitude and longitude as strings, text fields for the address and the receiver, a default
 * flag and the owning user id. Setters store values unchecked, and the boxed id fields stay null
 * until set, unlike the boolean flag, which starts false.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 新增一个收货地址请求体
 */
public class AddReceiverAddressesReq {
    /**
     * Null when unset; as a Long it can hold ids beyond the int range.
     */
    private Long addressId;
    private Integer cityId;
    private String detailAddress;
    private Integer districtId;
    /**
     * Read by isDefault() and written by setDefault(aDefault); it stays false until
     * setDefault(true) is called.
     */
    private boolean isDefault;
    /**
     * Coordinates are kept as strings, so no numeric parsing or range check happens here; "30.5"
     * is stored exactly as that text.
     */
    private String lat;
    private String lng;
    private Integer provinceId;
    private String receiverAddress;
    private String receiverName;
    private String receiverPhone;
    /**
     * Integer rather than int, so a missing street is null rather than 0.
     */
    private Integer streetId;
    private String userId;

    public Long getAddressId() {
        return addressId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public Integer getStreetId() {
        return streetId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setStreetId(Integer streetId) {
        this.streetId = streetId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
