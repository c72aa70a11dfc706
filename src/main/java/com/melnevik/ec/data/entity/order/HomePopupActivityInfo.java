/*
 * Carries the data for a home-page popup activity: id, image URL, name, start and end times, and
 * how to open it through an open type, a URL and a parameter object. Every value is stored and
 * returned as set, and the times are plain strings with no parsing.
 */
package com.melnevik.ec.data.entity.order;

import com.melnevik.ec.data.entity.home.OpenParamData;

public class HomePopupActivityInfo {
    private String activityId;
    private String activityImgUrl;
    private String activityName;
    private String startTime;
    private String endTime;
    /**
     * The open type is a free-form String; no code here chooses between openUrl and openParam
     * based on it.
     */
    private String openType;
    private String openUrl;
    /**
     * Held by reference: getOpenParam returns the same OpenParamData instance that was set.
     */
    private OpenParamData openParam;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityImgUrl() {
        return activityImgUrl;
    }

    public void setActivityImgUrl(String activityImgUrl) {
        this.activityImgUrl = activityImgUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public OpenParamData getOpenParam() {
        return openParam;
    }

    public void setOpenParam(OpenParamData openParam) {
        this.openParam = openParam;
    }
}
