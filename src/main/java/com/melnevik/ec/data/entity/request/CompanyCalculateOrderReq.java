/*
 * Same shape as CalculateOrderReq, but the goods list holds CompanyShoppingCartGoods: a purchase
 * source, the goods, and the province, city and district ids.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.shoppingCart.CompanyShoppingCartGoods;

import java.util.List;

/**
 * 企业计算订单价格请求体
 */
public class CompanyCalculateOrderReq {

    private String buyFrom; // 购买来源
    /**
     * Null until setBuyInfo is called; the setter keeps the caller's list rather than a copy, so
     * later edits to that list show here.
     */
    private List<CompanyShoppingCartGoods> buyInfo; // 下单信息
    /**
     * These ids are primitive ints, so each reads 0 when no setter has run.
     */
    private int cityId; // 城市id
    private int districtId; // 区id
    private int provinceId; // 省id

    public String getBuyFrom() {
        return buyFrom;
    }

    public List<CompanyShoppingCartGoods> getBuyInfo() {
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

    public void setBuyInfo(List<CompanyShoppingCartGoods> buyInfo) {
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
