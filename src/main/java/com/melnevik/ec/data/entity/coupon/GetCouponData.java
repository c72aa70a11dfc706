/*
 * Groups three parts of a coupon activity. ActivityBaseVOBean holds the activity's identity,
 * rules, dates, remaining time and status. ActivityDecorateVOBean holds its images and tips text.
 * couponPrizeVOS holds a list of CouponInfo. The three parts are independent fields, each filled
 * through its setter and read back as stored. Nothing here computes one part from another or
 * checks that they belong to the same activity.
 */
package com.melnevik.ec.data.entity.coupon;

import com.melnevik.ec.data.entity.order.CouponInfo;

import java.util.List;

public class GetCouponData {
    private ActivityBaseVOBean activityBaseVO;
    private ActivityDecorateVOBean activityDecorateVO;
    /**
     * Reuses CouponInfo from the order package, so any change to that class also changes what this
     * field holds.
     */
    private List<CouponInfo> couponPrizeVOS;

    public ActivityBaseVOBean getActivityBaseVO() {
        return activityBaseVO;
    }

    public ActivityDecorateVOBean getActivityDecorateVO() {
        return activityDecorateVO;
    }

    public List<CouponInfo> getCouponPrizeVOS() {
        return couponPrizeVOS;
    }

    public void setActivityBaseVO(ActivityBaseVOBean activityBaseVO) {
        this.activityBaseVO = activityBaseVO;
    }

    public void setActivityDecorateVO(ActivityDecorateVOBean activityDecorateVO) {
        this.activityDecorateVO = activityDecorateVO;
    }

    public void setCouponPrizeVOS(List<CouponInfo> couponPrizeVOS) {
        this.couponPrizeVOS = couponPrizeVOS;
    }

    /**
     * Dates are kept as Strings and are never parsed or compared here, so no rule keeps the start
     * date before the end date.
     */
    public static class ActivityBaseVOBean {
        private String activityEndDate;
        private String activityId;
        private String activityName;
        /**
         * A long that sits apart from the two date strings and is not derived from them. Readers
         * get whatever value was last set, or 0 by default.
         */
        private long activityRemainTime;
        private String activityRuleDesc;
        private String activityStartDate;
        /**
         * A plain int with no constants or range checks attached here, defaulting to 0 when the
         * data leaves it out.
         */
        private int activityStatus;

        public String getActivityEndDate() {
            return activityEndDate;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public long getActivityRemainTime() {
            return activityRemainTime;
        }

        public String getActivityRuleDesc() {
            return activityRuleDesc;
        }

        public String getActivityStartDate() {
            return activityStartDate;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityEndDate(String activityEndDate) {
            this.activityEndDate = activityEndDate;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setActivityRemainTime(long activityRemainTime) {
            this.activityRemainTime = activityRemainTime;
        }

        public void setActivityRuleDesc(String activityRuleDesc) {
            this.activityRuleDesc = activityRuleDesc;
        }

        public void setActivityStartDate(String activityStartDate) {
            this.activityStartDate = activityStartDate;
        }

        /**
         * Stores the status without validation, so any int, including negative values, is kept.
         */
        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }
    }

    /**
     * Three String fields, each null until set: the background image URL, the activity image URL
     * and the tips text.
     */
    public static class ActivityDecorateVOBean {
        private String activityBgImgUrl;
        private String activityImgUrl;
        private String activityTips;

        public String getActivityBgImgUrl() {
            return activityBgImgUrl;
        }

        public String getActivityImgUrl() {
            return activityImgUrl;
        }

        public String getActivityTips() {
            return activityTips;
        }

        public void setActivityBgImgUrl(String activityBgImgUrl) {
            this.activityBgImgUrl = activityBgImgUrl;
        }

        public void setActivityImgUrl(String activityImgUrl) {
            this.activityImgUrl = activityImgUrl;
        }

        public void setActivityTips(String activityTips) {
            this.activityTips = activityTips;
        }
    }
}
