/*
 * Pairs an activity id with a city id; the fields have no access modifier, so code in this package
 * can also set them directly.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 游城一卡通详情请求
 */
public class ExchangeCardDetailReq {

    String activityId;
    int cityId;

    public String getActivityId() {
        return activityId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
