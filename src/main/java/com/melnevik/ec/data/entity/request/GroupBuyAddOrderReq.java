/*
 * Bundles a group-buy order (source, address, user, activity and station ids, plus a list of
 * BuyInfoReq items) and can be written to and rebuilt from an Android Parcel. writeToParcel writes
 * the five strings and then the list. The protected constructor reads them back in that same
 * order, using BuyInfoReq's class loader to resolve the list items.
 */
package com.melnevik.ec.data.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团下单请求体
 */
public class GroupBuyAddOrderReq implements Parcelable {

    private String buyFrom; // 购买来源
    private String addressId; // 收货地址id
    private String userId; // 用户id
    private String activityId; // 活动id
    private String stationId; // 站点id
    /**
     * Starts as an empty list. The field initializer runs before the Parcel constructor body, so
     * readList there appends into this list rather than into a null.
     */
    private List<BuyInfoReq> buyInfo = new ArrayList<>();

    public GroupBuyAddOrderReq() {
    }

    protected GroupBuyAddOrderReq(Parcel in) {
        buyFrom = in.readString();
        addressId = in.readString();
        userId = in.readString();
        activityId = in.readString();
        stationId = in.readString();
        // Must stay last to match writeList, which is the final write; moving it ahead of any
        // string read would misread every later field.
        in.readList(buyInfo, BuyInfoReq.class.getClassLoader());
    }

    public static final Creator<GroupBuyAddOrderReq> CREATOR = new Creator<GroupBuyAddOrderReq>() {
        @Override
        public GroupBuyAddOrderReq createFromParcel(Parcel in) {
            return new GroupBuyAddOrderReq(in);
        }

        @Override
        public GroupBuyAddOrderReq[] newArray(int size) {
            return new GroupBuyAddOrderReq[size];
        }
    };

    public String getActivityId() {
        return activityId;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getBuyFrom() {
        return buyFrom;
    }

    /**
     * Returns the live list, so callers can add items without calling setBuyInfo.
     */
    public List<BuyInfoReq> getBuyInfo() {
        return buyInfo;
    }

    public String getStationId() {
        return stationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBuyFrom(String buyFrom) {
        this.buyFrom = buyFrom;
    }

    public void setBuyInfo(List<BuyInfoReq> buyInfo) {
        this.buyInfo = buyInfo;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buyFrom);
        dest.writeString(addressId);
        dest.writeString(userId);
        dest.writeString(activityId);
        dest.writeString(stationId);
        dest.writeList(buyInfo);
    }
}
