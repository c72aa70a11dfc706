/*
 * Groups the home list data into one serializable object: activity info, a list of card
 * activities, a list of commodities and user info. It only stores and returns these parts and
 * never builds or checks them.
 */
package com.melnevik.ec.data.entity.inbuy;

import java.io.Serializable;
import java.util.List;

public class HomeListResp implements Serializable {

    private ActivityInfoBean activityInfo;
    /**
     * Both lists stay null until set, so callers should check for null before iterating.
     */
    private List<CardActivityListBean> cardActivityList;
    private List<CommodityListBean> commodityList;
    private UserInfoBean userInfo;

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    /**
     * The getters return the stored references, so callers that change these lists or objects
     * change them in place.
     */
    public List<CardActivityListBean> getCardActivityList() {
        return cardActivityList;
    }

    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setCardActivityList(List<CardActivityListBean> cardActivityList) {
        this.cardActivityList = cardActivityList;
    }

    public void setCommodityList(List<CommodityListBean> commodityList) {
        this.commodityList = commodityList;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
