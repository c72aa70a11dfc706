/*
 * Holds the settings of one activity: ids and names, start and end strings, status and flag codes,
 * purchase limits, time limits, a sales total, a join flag, a rule text and a nested
 * GroupBuyLevelInfo. It is Serializable and has a getter and setter for each field. Four long
 * fields are exposed through Long accessors, which box on read and unbox on write.
 */
package com.melnevik.ec.entity.groupBuying;

import java.io.Serializable;

public class GroupBuyRuleInfo implements Serializable {

    private String activityId;
    private String activityName;
    private String startDateTime;
    private String endDateTime;
    /**
     * status, simulationFlag and groupTypeFlag are plain int codes that this class does not
     * interpret; statusName carries a display string separately, and nothing here keeps it in step
     * with status.
     */
    private int status;
    private int simulationFlag;
    /**
     * buyMinLimit and buyMaxLimit are independent ints; no setter checks that the minimum stays at
     * or below the maximum, and both read 0 until set.
     */
    private int buyMinLimit;
    private int buyMaxLimit;
    /**
     * openLimitTimes, joinlimitTimes, expireHour and leaveTime are primitive longs with Long
     * accessors: the getters never return null, and passing null to a setter throws
     * NullPointerException when it unboxes.
     */
    private long openLimitTimes;
    private long joinlimitTimes;
    private long expireHour;
    private String areaCommodityId;
    private String commodityName;
    private String saleTotalAmount;
    private long leaveTime;
    /**
     * A Boolean wrapper, unlike the other flags, so it reads null until set and callers must
     * handle null before unboxing it to boolean.
     */
    private Boolean canJoinActivity;
    private int groupTypeFlag;
    private String statusName;
    private String rule;

    /**
     * A nested level object whose getter returns the stored reference, so edits made through it
     * change this instance's state.
     */
    private GroupBuyLevelInfo ruleLevelInfo;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSimulationFlag() {
        return simulationFlag;
    }

    public void setSimulationFlag(int simulationFlag) {
        this.simulationFlag = simulationFlag;
    }

    public int getBuyMinLimit() {
        return buyMinLimit;
    }

    public void setBuyMinLimit(int buyMinLimit) {
        this.buyMinLimit = buyMinLimit;
    }

    public int getBuyMaxLimit() {
        return buyMaxLimit;
    }

    public void setBuyMaxLimit(int buyMaxLimit) {
        this.buyMaxLimit = buyMaxLimit;
    }

    public Long getOpenLimitTimes() {
        return openLimitTimes;
    }

    /**
     * For example, setOpenLimitTimes(null) fails with NullPointerException, while
     * setOpenLimitTimes(5L) stores 5 and getOpenLimitTimes then returns a boxed 5.
     */
    public void setOpenLimitTimes(Long openLimitTimes) {
        this.openLimitTimes = openLimitTimes;
    }

    public Long getJoinlimitTimes() {
        return joinlimitTimes;
    }

    public void setJoinlimitTimes(Long joinlimitTimes) {
        this.joinlimitTimes = joinlimitTimes;
    }

    public Long getExpireHour() {
        return expireHour;
    }

    public void setExpireHour(Long expireHour) {
        this.expireHour = expireHour;
    }

    public String getAreaCommodityId() {
        return areaCommodityId;
    }

    public void setAreaCommodityId(String areaCommodityId) {
        this.areaCommodityId = areaCommodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getSaleTotalAmount() {
        return saleTotalAmount;
    }

    public void setSaleTotalAmount(String saleTotalAmount) {
        this.saleTotalAmount = saleTotalAmount;
    }

    public Long getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(Long leaveTime) {
        this.leaveTime = leaveTime;
    }

    public Boolean getCanJoinActivity() {
        return canJoinActivity;
    }

    public void setCanJoinActivity(Boolean canJoinActivity) {
        this.canJoinActivity = canJoinActivity;
    }

    public GroupBuyLevelInfo getRuleLevelInfo() {
        return ruleLevelInfo;
    }

    public void setRuleLevelInfo(GroupBuyLevelInfo ruleLevelInfo) {
        this.ruleLevelInfo = ruleLevelInfo;
    }

    public int getGroupTypeFlag() {
        return groupTypeFlag;
    }

    public void setGroupTypeFlag(int groupTypeFlag) {
        this.groupTypeFlag = groupTypeFlag;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
