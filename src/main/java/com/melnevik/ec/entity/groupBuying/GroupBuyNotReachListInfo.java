/*
 * Describes one group entry: its id, the leader's mobile, name and image, two counts, a remaining
 * time, a display string, a commodity type and a join flag. It is Serializable, and each field has
 * a plain getter and setter with no checks.
 */
package com.melnevik.ec.entity.groupBuying;

import java.io.Serializable;

public class GroupBuyNotReachListInfo implements Serializable {

    private String groupBuyingId;
    private String leaderMobile;
    private String leaderName;
    private String leaderImg;
    /**
     * leaveCount and levelCount2 are strings while leaveTime is a long, so comparing either count
     * with a number needs parsing first, and a non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String leaveCount;
    /**
     * A primitive long that reads 0 until setLeaveTime runs and can never be null.
     */
    private long   leaveTime;
    private String groupDisplayInfo;
    private String commodityType;
    private String levelCount2;
    /**
     * A primitive boolean, so a new instance reports false from isCanJoin until setCanJoin(true)
     * is called.
     */
    private boolean canJoin;

    public String getGroupBuyingId() {
        return groupBuyingId;
    }

    public void setGroupBuyingId(String groupBuyingId) {
        this.groupBuyingId = groupBuyingId;
    }

    public String getLeaderMobile() {
        return leaderMobile;
    }

    public void setLeaderMobile(String leaderMobile) {
        this.leaderMobile = leaderMobile;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getLeaderImg() {
        return leaderImg;
    }

    public void setLeaderImg(String leaderImg) {
        this.leaderImg = leaderImg;
    }

    public String getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(String leaveCount) {
        this.leaveCount = leaveCount;
    }

    public long getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(long leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getLevelCount2() {
        return levelCount2;
    }

    public void setLevelCount2(String levelCount2) {
        this.levelCount2 = levelCount2;
    }

    public String getGroupDisplayInfo() {
        return groupDisplayInfo;
    }

    public void setGroupDisplayInfo(String groupDisplayInfo) {
        this.groupDisplayInfo = groupDisplayInfo;
    }

    public boolean isCanJoin() {
        return canJoin;
    }

    public void setCanJoin(boolean canJoin) {
        this.canJoin = canJoin;
    }
}
