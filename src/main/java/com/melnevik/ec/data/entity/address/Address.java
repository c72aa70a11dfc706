/*
 * A mutable receiver address, passed between screens as Serializable and edited through setters.
 * It keeps each area level, from province down to street, as an id and a name. It also holds
 * several address strings and a pair of coordinates. isStreetEmpty is the one derived check; every
 * other value is stored exactly as set.
 */
package com.melnevik.ec.data.entity.address;

import java.io.Serializable;

/**
 * A receiver address. Area ids of -1/0 mean unset; streetId 0 means no street was picked.
 */
public class Address implements Serializable {
    private String id;
    private String userId;
    private String contractId;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private String detailAddress;
    /**
     * Stored as given; nothing here builds it from the area names and detailAddress.
     */
    private String fullAddress;
    /**
     * A separate string that is not kept in step with the id and name fields.
     */
    private String area;
    /**
     * Each level is set on its own: changing provinceId does not clear the city, district or
     * street, so callers must reset the lower levels themselves.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int districtId;
    private String districtName;
    private int streetId;
    private String streetName;
    /**
     * Coordinates are kept as strings, and nothing here parses or checks them.
     */
    private String lat;
    private String lng;
    private boolean isDefault;

    /**
     * Looks only at the id, so a streetName left over with an id of 0 still counts as no street.
     */
    public boolean isStreetEmpty() {
        return streetId == 0;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getContractId() {
        return contractId;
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

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getStreetId() {
        return streetId;
    }

    public void setStreetId(int streetId) {
        this.streetId = streetId;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Writes only this flag and does not touch other addresses marked as default.
     */
    public void setDefault(boolean Default) {
        this.isDefault = Default;
    }
}
