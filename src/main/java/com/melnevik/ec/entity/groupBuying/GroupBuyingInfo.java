/*
 * Holds the state of one group: its id, level, count-down time, a list of head strings, counts,
 * status, activity and station ids and price, each with a plain getter and setter. Counts are
 * stored in mixed types, so they need converting before they are compared.
 */
package com.melnevik.ec.entity.groupBuying;

import java.util.List;

public class GroupBuyingInfo {

    private String groupBuyingId;
    /**
     * countDownTime is a primitive long and reads 0 until setCountDownTime runs.
     */
    private long countDownTime;
    private int gbLevel;
    private int finalGroupCount;    // 最终开团人数
    private String activityId;
    /**
     * leftCount and finalGroupCount are ints but joinCount is a String, so arithmetic across these
     * counts needs joinCount parsed first; for example Integer.parseInt("3") yields 3, and a
     * non-numeric value throws NumberFormatException.
     */
    private int leftCount;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getHeadList.
     */
    private List<String> headList;
    private int status;
    private String stationId;

    private String salePrice;
    private String joinCount;    //当前参团人数




    public String getGroupBuyingId() {
        return groupBuyingId;
    }

    public void setGroupBuyingId(String groupBuyingId) {
        this.groupBuyingId = groupBuyingId;
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public List<String> getHeadList() {
        return headList;
    }

    public void setHeadList(List<String> headList) {
        this.headList = headList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public int getGbLevel() {
        return gbLevel;
    }

    public void setGbLevel(int gbLevel) {
        this.gbLevel = gbLevel;
    }

    public int getFinalGroupCount() {
        return finalGroupCount;
    }

    public void setFinalGroupCount(int finalGroupCount) {
        this.finalGroupCount = finalGroupCount;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

}
