/*
 * Carries, in one Serializable value, the activity id, buy source, buy request, commodity name and
 * image, price tiers, buy limits, station id, spec code and the isLunchGroup flag. Writing it out
 * whole works only while the buyInfo and ruleLevelInfo values it holds are Serializable too.
 */
package com.melnevik.ec.data.entity.groupBuying;

import com.melnevik.ec.data.entity.request.BuyInfoReq;

import java.io.Serializable;

public class JoinGroupDialogInfo implements Serializable {

    private String activityId;
    private String buyFrom;
    /**
     * Serializing this object also serializes buyInfo, so a non-null BuyInfoReq that is not
     * Serializable makes that fail with NotSerializableException.
     */
    private BuyInfoReq buyInfo;
    private String commodityName;

    private GroupBuyLevelInfo ruleLevelInfo;
    /**
     * Plain ints defaulting to 0 and stored by their setters with no check that the minimum stays
     * at or below the maximum.
     */
    private int buyMinLimit;
    private int buyMaxLimit;

    // 站点ID
    private String stationId;
    private String specCode;

    private String commodityImg;

    /**
     * The accessor pair isLunchGroup and setLunchGroup gives a JavaBeans property named
     * lunchGroup, not isLunchGroup, which matters to tools that map properties by name.
     */
    private boolean isLunchGroup;

    public String getActivityId() {
        return activityId;
    }

    public String getBuyFrom() {
        return buyFrom;
    }

    public BuyInfoReq getBuyInfo() {
        return buyInfo;
    }

    public int getBuyMaxLimit() {
        return buyMaxLimit;
    }

    public int getBuyMinLimit() {
        return buyMinLimit;
    }

    public String getCommodityImg() {
        return commodityImg;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public GroupBuyLevelInfo getRuleLevelInfo() {
        return ruleLevelInfo;
    }

    public String getSpecCode() {
        return specCode;
    }

    public String getStationId() {
        return stationId;
    }

    public boolean isLunchGroup() {
        return isLunchGroup;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBuyFrom(String buyFrom) {
        this.buyFrom = buyFrom;
    }

    public void setBuyInfo(BuyInfoReq buyInfo) {
        this.buyInfo = buyInfo;
    }

    public void setBuyMaxLimit(int buyMaxLimit) {
        this.buyMaxLimit = buyMaxLimit;
    }

    public void setBuyMinLimit(int buyMinLimit) {
        this.buyMinLimit = buyMinLimit;
    }

    public void setCommodityImg(String commodityImg) {
        this.commodityImg = commodityImg;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setLunchGroup(boolean lunchGroup) {
        // Assigns without this because the parameter name lunchGroup differs from the field name.
        isLunchGroup = lunchGroup;
    }

    public void setRuleLevelInfo(GroupBuyLevelInfo ruleLevelInfo) {
        this.ruleLevelInfo = ruleLevelInfo;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
