/*
 * Holds the live state of one group: its activity and group ids, station, a countdown, join and
 * remaining counts, level, head image list, sale price and status. GroupBuyOrderDetailInfo,
 * GroupBuyPaySuccessInfo and GroupDetailEntity all hold this type, so a change to a field here
 * affects all three. Every getter returns its field unchanged, and the list is handed out as the
 * stored object.
 */
package com.melnevik.ec.data.entity.groupBuying;

import java.util.List;

public class GroupBuyingInfo {
    private String activityId;
    /**
     * A primitive long that defaults to 0; this class fixes no unit, so callers that count down
     * from it must agree on one.
     */
    private long countDownTime;
    private int finalGroupCount;
    private int gbLevel;
    private String groupBuyingId;
    private List<String> headList;
    /**
     * joinCount is a string while leftCount and finalGroupCount are ints, so comparing them means
     * parsing joinCount first; a non-numeric value would fail at that parse, not here.
     */
    private String joinCount;
    private int leftCount;
    private String salePrice;
    private String stationId;
    private int status;

    public String getActivityId() {
        return activityId;
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public int getFinalGroupCount() {
        return finalGroupCount;
    }

    public int getGbLevel() {
        return gbLevel;
    }

    public String getGroupBuyingId() {
        return groupBuyingId;
    }

    public List<String> getHeadList() {
        return headList;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getStationId() {
        return stationId;
    }

    public int getStatus() {
        return status;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setFinalGroupCount(int finalGroupCount) {
        this.finalGroupCount = finalGroupCount;
    }

    public void setGbLevel(int gbLevel) {
        this.gbLevel = gbLevel;
    }

    public void setGroupBuyingId(String groupBuyingId) {
        this.groupBuyingId = groupBuyingId;
    }

    public void setHeadList(List<String> headList) {
        this.headList = headList;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
