/*
 * Describes one open group that a buyer may see and join: the group id, its leader's name, image
 * and mobile, a display text, a join flag and two remaining values (leaveCount as a string,
 * leaveTime as a long). GroupBuyingDetail keeps a list of these, and because that holder is
 * Serializable, this type is too.
 */
package com.melnevik.ec.data.entity.groupBuying;

import java.io.Serializable;

public class GroupBuyNotReachListInfo implements Serializable {
    private String commodityType;
    /**
     * Primitive, so a freshly built instance reads false until setCanJoin is called; the getter is
     * isCanJoin rather than getCanJoin.
     */
    private boolean canJoin;
    private String groupBuyingId;
    private String groupDisplayInfo;
    private String leaderImg;
    private String leaderMobile;
    private String leaderName;
    /**
     * Kept as a string while leaveTime is a long; callers must parse it themselves, and nothing
     * here checks that it is numeric.
     */
    private String leaveCount;
    private long leaveTime;
    /**
     * Same name as the second count in GroupBuyLevelInfo, but stored here on its own as a plain
     * string.
     */
    private String levelCount2;

    public String getCommodityType() {
        return commodityType;
    }

    public String getGroupBuyingId() {
        return groupBuyingId;
    }

    public String getGroupDisplayInfo() {
        return groupDisplayInfo;
    }

    public String getLeaderImg() {
        return leaderImg;
    }

    public String getLeaderMobile() {
        return leaderMobile;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLeaveCount() {
        return leaveCount;
    }

    public long getLeaveTime() {
        return leaveTime;
    }

    public String getLevelCount2() {
        return levelCount2;
    }

    public boolean isCanJoin() {
        return canJoin;
    }

    public void setCanJoin(boolean canJoin) {
        this.canJoin = canJoin;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public void setGroupBuyingId(String groupBuyingId) {
        this.groupBuyingId = groupBuyingId;
    }

    public void setGroupDisplayInfo(String groupDisplayInfo) {
        this.groupDisplayInfo = groupDisplayInfo;
    }

    public void setLeaderImg(String leaderImg) {
        this.leaderImg = leaderImg;
    }

    public void setLeaderMobile(String leaderMobile) {
        this.leaderMobile = leaderMobile;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLeaveCount(String leaveCount) {
        this.leaveCount = leaveCount;
    }

    public void setLeaveTime(long leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setLevelCount2(String levelCount2) {
        this.levelCount2 = levelCount2;
    }
}
