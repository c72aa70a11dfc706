/*
 * Bean for a coupon activity response that groups the activity's base data, its decoration data
 * and the list of coupon prizes as plain fields. The two nested static classes hold the base and
 * decoration parts, and the prizes reuse CouponInfo from the order package. No accessor validates,
 * copies or converts anything, so dates stay as strings and the status and remaining time pass
 * through as received.
 */
package com.melnevik.ec.entity.coupon;

import com.melnevik.ec.entity.order.CouponInfo;

import java.util.List;

public class GetCouponData {

    /**
     * Null until set, and getActivityBaseVO() then returns null, so callers must check it before
     * reading activity fields.
     */
    private ActivityBaseVOBean activityBaseVO;
    private ActivityDecorateVOBean activityDecorateVO;
    /**
     * Prize list typed with the order package's CouponInfo. The getter returns this list itself,
     * not a copy.
     */
    private List<CouponInfo> couponPrizeVOS;

    public ActivityBaseVOBean getActivityBaseVO() {
        return activityBaseVO;
    }

    public void setActivityBaseVO(ActivityBaseVOBean activityBaseVO) {
        this.activityBaseVO = activityBaseVO;
    }

    public ActivityDecorateVOBean getActivityDecorateVO() {
        return activityDecorateVO;
    }

    public void setActivityDecorateVO(ActivityDecorateVOBean activityDecorateVO) {
        this.activityDecorateVO = activityDecorateVO;
    }

    public List<CouponInfo> getCouponPrizeVOS() {
        return couponPrizeVOS;
    }

    public void setCouponPrizeVOS(List<CouponInfo> couponPrizeVOS) {
        this.couponPrizeVOS = couponPrizeVOS;
    }


    /**
     * Static nested, so it can be built without an enclosing GetCouponData instance.
     */
    public static class ActivityBaseVOBean {

        private String activityName;
        private String activityRuleDesc;
        /**
         * Start and end dates are plain strings. Nothing here parses them or checks that the start
         * comes before the end.
         */
        private String activityStartDate;
        private String activityEndDate;
        /**
         *     活动状态,0-开始 1-结束
         */
        private int activityStatus;
        /**
         * 活动编号
         */
        private String activityId;

        /**
         * 距活动结束时间
         */
        private long activityRemainTime;


        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityRuleDesc() {
            return activityRuleDesc;
        }

        public void setActivityRuleDesc(String activityRuleDesc) {
            this.activityRuleDesc = activityRuleDesc;
        }

        public String getActivityStartDate() {
            return activityStartDate;
        }

        public void setActivityStartDate(String activityStartDate) {
            this.activityStartDate = activityStartDate;
        }

        public String getActivityEndDate() {
            return activityEndDate;
        }

        public void setActivityEndDate(String activityEndDate) {
            this.activityEndDate = activityEndDate;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        /**
         * Returned as stored. Nothing in this class counts it down or derives it from
         * activityEndDate.
         */
        public long getActivityRemainTime() {
            return activityRemainTime;
        }

        public void setActivityRemainTime(long activityRemainTime) {
            this.activityRemainTime = activityRemainTime;
        }
    }

    /**
     * Holds the activity's tip text and two image URLs. Like the base part, it is static, so it
     * can be created on its own.
     */
    public static class ActivityDecorateVOBean {

        private String activityTips;
        private String activityBgImgUrl;
        private String activityImgUrl;


        public String getActivityTips() {
            return activityTips;
        }

        public void setActivityTips(String activityTips) {
            this.activityTips = activityTips;
        }

        public String getActivityBgImgUrl() {
            return activityBgImgUrl;
        }

        public void setActivityBgImgUrl(String activityBgImgUrl) {
            this.activityBgImgUrl = activityBgImgUrl;
        }

        public String getActivityImgUrl() {
            return activityImgUrl;
        }

        public void setActivityImgUrl(String activityImgUrl) {
            this.activityImgUrl = activityImgUrl;
        }
    }
}
