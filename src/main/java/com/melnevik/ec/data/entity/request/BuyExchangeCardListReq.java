/*
 * Adds city, commodity and tag filters to what BasePageReq holds.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

/**
 * 购买游城一卡通列表请求
 */
public class BuyExchangeCardListReq extends BasePageReq {

    /**
     * These two have no access modifier, so other classes in this package can assign them
     * directly, bypassing the setters.
     */
    String cityId;
    String commodityId;
    private int tagId; // 标签

    public String getCityId() {
        return cityId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    @Override
    public String toString() {
        // For commodityId "42" and cityId "7" this yields BuyExchangeCardListReq{skuId='42',
        // cityId='7'}; tagId and inherited fields do not appear.
        return "BuyExchangeCardListReq{" +
                "skuId='" + commodityId + '\'' +
                ", cityId='" + cityId + '\'' +
                "}";
    }
}
