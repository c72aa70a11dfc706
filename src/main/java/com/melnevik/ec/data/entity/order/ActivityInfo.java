/*
 * Groups an activity's base details with its list of coupons. Both references are stored and
 * returned unchanged, and serializing an instance needs the base info and each list element to be
 * serializable.
 */
package com.melnevik.ec.data.entity.order;

import java.io.Serializable;
import java.util.List;

public class ActivityInfo implements Serializable {
    private ActivityBaseInfo activityBaseInfo;
    /**
     * 活动酒券列表
     */
    private List<GiftsForShoppingCouponInfo> activityCouponList;

    public ActivityBaseInfo getActivityBaseInfo() {
        return activityBaseInfo;
    }

    public List<GiftsForShoppingCouponInfo> getActivityCouponList() {
        return activityCouponList;
    }

    public void setActivityBaseInfo(ActivityBaseInfo activityBaseInfo) {
        this.activityBaseInfo = activityBaseInfo;
    }

    public void setActivityCouponList(List<GiftsForShoppingCouponInfo> activityCouponList) {
        this.activityCouponList = activityCouponList;
    }
}
