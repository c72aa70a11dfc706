/*
 * Carries an activity id and a district id for a coupon lookup; the district id is a String here,
 * unlike the int or Number used for district ids elsewhere in this package.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 获取优惠券详情
 */
public class GetCouponDetailReq {

    private String activityId; // 活动id
    private String districtId; // 区id

    public String getActivityId() {
        return activityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }
}
