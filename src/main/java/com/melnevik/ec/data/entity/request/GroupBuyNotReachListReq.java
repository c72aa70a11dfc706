/*
 * Request for one page of a group-buy goods list: the paging values go to BasePageReq's
 * constructor, and the activity and station ids are stored through their setters.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

import java.io.Serializable;

/**
 * 团贩买单页商品列表请求参数
 */
public class GroupBuyNotReachListReq extends BasePageReq implements Serializable {

    /**
     * activityId :  // 拼团id
     * stationId :  // 站点id
     */

    private String activityId;
    private String stationId;

    /**
     * Passes pageNum and pageSize up first, because super must run before any field is set; either
     * id may be null and is stored as given.
     */
    public GroupBuyNotReachListReq(int pageNum, int pageSize, String activityId, String stationId) {
        super(pageNum, pageSize);
        this.setActivityId(activityId);
        this.setStationId(stationId);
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
