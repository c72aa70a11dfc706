/*
 * Page request for the goods that one coupon template covers in a district. Both strings are set
 * by setters and stay null otherwise.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

/**
 * A page of goods a coupon can be used on.
 */
public class QueryMyCouponGoodsReq extends BasePageReq {
    private String districtId;
    private String couponTemplateId;

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }
}
