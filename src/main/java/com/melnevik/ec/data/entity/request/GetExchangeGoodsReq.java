/*
 * Adds an activity id, a commodity name and a district id to what BasePageReq holds; all three
 * stay null until set.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

/**
 * 获取可以兑换的商品列表请求体
 */
public class GetExchangeGoodsReq extends BasePageReq {

    /**
     * Typed as Number, so the caller chooses Integer, Long or another subclass; nothing here
     * converts it.
     */
    private Number activityId;
    private String commodityName;
    private Number districtId;

    public Number getActivityId() {
        return activityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public Number getDistrictId() {
        return districtId;
    }

    public void setActivityId(Number activityId) {
        this.activityId = activityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setDistrictId(Number districtId) {
        this.districtId = districtId;
    }
}
