/*
 * Holds the three values for a card request (activity id, city id and internal-buy activity id)
 * with a plain getter and setter for each.
 */
package com.melnevik.ec.data.entity.inbuy;

public class CompanyCardReq {

    private String activityId;
    /**
     * Primitive int, so an unset city id reads as 0.
     */
    private int cityId;
    private String internalBuyActivityId;

    public String getActivityId() {
        return activityId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getInternalBuyActivityId() {
        return internalBuyActivityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setInternalBuyActivityId(String internalBuyActivityId) {
        this.internalBuyActivityId = internalBuyActivityId;
    }
}
