/*
 * Describes one group-buy activity: its id and name, the commodity, buy limits, join and open
 * limits, dates, status and the nested two-tier price rule. Most getters return fields unchanged,
 * but four long fields are exposed through boxed Long getters and setters, and canJoinActivity is
 * a boxed Boolean, so their null rules differ. It is Serializable so that GroupBuyingDetail, which
 * holds one, can be serialized with it.
 */
package com.melnevik.ec.data.entity.groupBuying;

import java.io.Serializable;

public class GroupBuyRuleInfo implements Serializable {
    private String activityId;
    private String activityName;
    private String areaCommodityId;
    /**
     * No check ties buyMinLimit to buyMaxLimit; both default to 0 and are stored as given, so a
     * minimum above the maximum is kept as is.
     */
    private int buyMaxLimit;
    private int buyMinLimit;
    /**
     * Boxed, so it starts as null and can stay null; code that unboxes it in a condition then gets
     * a NullPointerException, unlike the primitive canJoinActivity in GroupDetailEntity.
     */
    private Boolean canJoinActivity;
    private String commodityName;
    private String endDateTime;
    /**
     * Stored as a primitive long but read and written as Long: the getter always boxes a value, 0
     * if never set, while setExpireHour(null) throws NullPointerException when unboxing.
     */
    private long expireHour;
    private int groupTypeFlag;
    /**
     * The same Long boxing rule as expireHour applies to joinlimitTimes, leaveTime and
     * openLimitTimes; passing null to any of their setters throws.
     */
    private long joinlimitTimes;
    private long leaveTime;
    private long openLimitTimes;
    private String rule;
    /**
     * Nested GroupBuyLevelInfo with the two count and price tiers; it must stay Serializable for
     * this class to serialize while it is set.
     */
    private GroupBuyLevelInfo ruleLevelInfo;
    private String saleTotalAmount;
    private int simulationFlag;
    private String startDateTime;
    private int status;
    private String statusName;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getAreaCommodityId() {
        return areaCommodityId;
    }

    public int getBuyMaxLimit() {
        return buyMaxLimit;
    }

    public int getBuyMinLimit() {
        return buyMinLimit;
    }

    public Boolean getCanJoinActivity() {
        return canJoinActivity;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public Long getExpireHour() {
        return expireHour;
    }

    public int getGroupTypeFlag() {
        return groupTypeFlag;
    }

    public Long getJoinlimitTimes() {
        return joinlimitTimes;
    }

    public Long getLeaveTime() {
        return leaveTime;
    }

    public Long getOpenLimitTimes() {
        return openLimitTimes;
    }

    public String getRule() {
        return rule;
    }

    public GroupBuyLevelInfo getRuleLevelInfo() {
        return ruleLevelInfo;
    }

    public String getSaleTotalAmount() {
        return saleTotalAmount;
    }

    public int getSimulationFlag() {
        return simulationFlag;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAreaCommodityId(String areaCommodityId) {
        this.areaCommodityId = areaCommodityId;
    }

    public void setBuyMaxLimit(int buyMaxLimit) {
        this.buyMaxLimit = buyMaxLimit;
    }

    public void setBuyMinLimit(int buyMinLimit) {
        this.buyMinLimit = buyMinLimit;
    }

    public void setCanJoinActivity(Boolean canJoinActivity) {
        this.canJoinActivity = canJoinActivity;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setExpireHour(Long expireHour) {
        this.expireHour = expireHour;
    }

    public void setGroupTypeFlag(int groupTypeFlag) {
        this.groupTypeFlag = groupTypeFlag;
    }

    public void setJoinlimitTimes(Long joinlimitTimes) {
        this.joinlimitTimes = joinlimitTimes;
    }

    public void setLeaveTime(Long leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setOpenLimitTimes(Long openLimitTimes) {
        this.openLimitTimes = openLimitTimes;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setRuleLevelInfo(GroupBuyLevelInfo ruleLevelInfo) {
        this.ruleLevelInfo = ruleLevelInfo;
    }

    public void setSaleTotalAmount(String saleTotalAmount) {
        this.saleTotalAmount = saleTotalAmount;
    }

    public void setSimulationFlag(int simulationFlag) {
        this.simulationFlag = simulationFlag;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
