/*
 * Pairs one activity base info with a list of coupon entries. Both references are stored and
 * returned as given, with no copy, and each is null until set.
 */
package com.melnevik.ec.entity.order;

import java.util.List;

public class GiftsForShoppingInfo {

    private GiftsForShoppingActivityBaseInfo activityBaseInfo;

    private List<GiftsForShoppingCouponInfo> activityCouponList;

    public GiftsForShoppingActivityBaseInfo getActivityBaseInfo() {
        return activityBaseInfo;
    }

    public void setActivityBaseInfo(GiftsForShoppingActivityBaseInfo activityBaseInfo) {
        this.activityBaseInfo = activityBaseInfo;
    }

    public List<GiftsForShoppingCouponInfo> getActivityCouponList() {
        return activityCouponList;
    }

    public void setActivityCouponList(List<GiftsForShoppingCouponInfo> activityCouponList) {
        this.activityCouponList = activityCouponList;
    }
}
