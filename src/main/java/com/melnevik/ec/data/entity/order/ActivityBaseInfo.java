/*
 * Describes one promotion activity: id, name, title, rule text, date range, status, a threshold
 * amount, a tip, and type and tag codes. Values are kept exactly as set; the dates and status are
 * plain strings with no parsing, and nothing here compares the threshold with an order total.
 * ActivityInfo wraps an instance together with its coupon list.
 */
package com.melnevik.ec.data.entity.order;

import java.io.Serializable;
import java.math.BigDecimal;

public class ActivityBaseInfo implements Serializable {
    /**
     * 活动id
     */
    private int activityId;

    /**
     * 活动名
     */
    private String activityName;
    /**
     * 活动标题
     */
    private String activityTitle;
    /**
     * 活动说明
     */
    private String activityRuleDesc;


    /**
     * 活动可赠酒券的日期
     */
    private String activityStartDate;
    /**
     * Closes the date range that activityStartDate opens; both are free-form strings, so format
     * and ordering checks fall to the caller.
     */
    private String activityEndDate;

    /**
     * 当前活动状态
     */
    private String activityStatus;

    /**
     * Integer code with no documented values in this class; it defaults to 0 when unset.
     */
    private int activityCommodityType;

    /**
     * BigDecimal keeps the threshold exact for money comparisons; it is null until set, so callers
     * must check it before comparing.
     */
    private BigDecimal activityThreshold;

    private String activityTip;

    /**
     * Because the field is named isChangedAgain, its accessors are isChangedAgain() and
     * setChangedAgain(boolean).
     */
    private boolean isChangedAgain;//true表示当前计算满赠时是否需要再次赠送

    /**
     * An unset tag reads 0, the first case in the trailing list.
     */
    private int activityTag;//满赠活动标签 0普通满赠 1满足即可享受 2购物满赠
    /**
     * A second integer type code, separate from activityTag, that defaults to 0.
     */
    private int meetActivityType;

    /**
     * Primitive int, so an unset id reads 0 rather than null.
     */
    public int getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityRuleDesc() {
        return activityRuleDesc;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public int getActivityCommodityType() {
        return activityCommodityType;
    }

    public BigDecimal getActivityThreshold() {
        return activityThreshold;
    }

    public String getActivityTip() {
        return activityTip;
    }

    public boolean isChangedAgain() {
        return isChangedAgain;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityRuleDesc(String activityRuleDesc) {
        this.activityRuleDesc = activityRuleDesc;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setActivityCommodityType(int activityCommodityType) {
        this.activityCommodityType = activityCommodityType;
    }

    public void setActivityThreshold(BigDecimal activityThreshold) {
        this.activityThreshold = activityThreshold;
    }

    public void setActivityTip(String activityTip) {
        this.activityTip = activityTip;
    }

    public void setChangedAgain(boolean changedAgain) {
        isChangedAgain = changedAgain;
    }

    public int getActivityTag() {
        return activityTag;
    }

    public void setActivityTag(int activityTag) {
        this.activityTag = activityTag;
    }

    public int getMeetActivityType() {
        return meetActivityType;
    }

    public void setMeetActivityType(int meetActivityType) {
        this.meetActivityType = meetActivityType;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }
}
