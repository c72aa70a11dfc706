/*
 * Serializable data for a coupon dialog: a list of CouponInfo items, a background image address
 * and a tips text, each with a getter and setter.
 */
package com.melnevik.ec.data.entity;

import com.melnevik.ec.data.entity.order.CouponInfo;

import java.io.Serializable;
import java.util.List;

public class CouponDialogData implements Serializable {
    /**
     * activityBgImgUrl : image
     * tips : string
     * "couponCode": 0，
     * "couponTitle": "string"，
     * "couponType": "string"
     */

    private List<CouponInfo> coupons;

    /**
     * Returned as stored, so it is null when the list was never set.
     */
    public List<CouponInfo> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponInfo> coupons) {
        this.coupons = coupons;
    }

    /**
     * Declared after the coupon accessors, but serialized like the other fields.
     */
    private String activityBgImgUrl;
    private String tips;

    public String getActivityBgImgUrl() {
        return activityBgImgUrl;
    }

    public String getTips() {
        return tips;
    }

    public void setActivityBgImgUrl(String activityBgImgUrl) {
        this.activityBgImgUrl = activityBgImgUrl;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
