/*
 * Gathers what a price calculation needs: a purchase source, the cart goods to buy, and the
 * province, city and district ids.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.shoppingCart.ShoppingCartGoods;

import java.util.List;

/**
 * 计算订单价格请求体
 */
public class CalculateOrderReq {

    private String buyFrom; // 购买来源
    /**
     * Null until setBuyInfo is called; the list passed in is stored as is, not copied.
     */
    private List<ShoppingCartGoods> buyInfo; // 下单信息
    /**
     * These ids are primitive ints, so an unset city, district or province reads 0 rather than
     * null.
     */
    private int cityId; // 城市id
    private int districtId; // 区id
    private int provinceId; // 省id

    public String getBuyFrom() {
        return buyFrom;
    }

    public List<ShoppingCartGoods> getBuyInfo() {
        return buyInfo;
    }

    public int getCityId() {
        return cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setBuyFrom(String buyFrom) {
        this.buyFrom = buyFrom;
    }

    public void setBuyInfo(List<ShoppingCartGoods> buyInfo) {
        this.buyInfo = buyInfo;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }
}
