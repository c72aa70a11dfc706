/*
 * Assembles an order submission: the address, one delivery group per logistics entry with its own
 * station and goods, plus coupon, group-buy, activity, card and device fields. Callers fill it
 * through setters, and the nested SubmitOrderDeliveryInfo and SubmitOrderDeliveryStation classes
 * form the tree held in deliveryInfo.
 */
package com.melnevik.ec.entity.request;

import com.melnevik.ec.entity.address.Address;
import com.melnevik.ec.entity.order.OrderConfirmCommodityInfo;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderReq {
    private Address address;// 地址
    /**
     * Starts as an empty list, so entries can be added through getDeliveryInfo right away;
     * setDeliveryInfo replaces the list itself and may put null here.
     */
    private List<SubmitOrderDeliveryInfo> deliveryInfo = new ArrayList<>();// 物流集合
    private String couponId;// 优惠券id
    /**
     * Fixed at android_app with no setter, so every submission built from this class carries the
     * same source tag.
     */
    private String source = "android_app";
    private String groupBuyingId;
    private String activityId;
    /**
     * buyFrom and sourceTime are plain strings with no format check here; whatever the caller sets
     * is carried as is.
     */
    private String buyFrom;
    private String sourceTime;
    /**
     * Null unless setDeviceFingerPrint is called; nothing here collects the value.
     */
    private String deviceFingerPrint;//同盾数据采集值
    private String cardInfoId;//优购卡申请单id

    public String getCardInfoId() {
        return cardInfoId;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public String getDeviceFingerPrint() {
        return deviceFingerPrint;
    }

    public void setDeviceFingerPrint(String deviceFingerPrint) {
        this.deviceFingerPrint = deviceFingerPrint;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getBuyFrom() {
        return buyFrom;
    }

    public void setBuyFrom(String buyFrom) {
        this.buyFrom = buyFrom;
    }

    public String getSourceTime() {
        return sourceTime;
    }

    public void setSourceTime(String sourceTime) {
        this.sourceTime = sourceTime;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<SubmitOrderDeliveryInfo> getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(List<SubmitOrderDeliveryInfo> deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getGroupBuyingId() {
        return groupBuyingId;
    }

    public void setGroupBuyingId(String groupBuyingId) {
        this.groupBuyingId = groupBuyingId;
    }

    /**
     * One delivery group: a delivery method, a buyer memo, the station chosen for it and the goods
     * it carries. commodityInfo starts empty so entries can be added directly, like the outer
     * deliveryInfo list.
     */
    public static class SubmitOrderDeliveryInfo {
        /**
         * delivery :  // 配送方式
         * buyerMemo :  // 备注
         * deliveryStation :  // 配送站点
         * commodityInfo :  // 商品集合
         */

        private String delivery;
        private String buyerMemo;
        /**
         * Stays null until setDeliveryStation is called, so readers must check it before reading
         * station fields.
         */
        private SubmitOrderDeliveryStation deliveryStation;
        private List<OrderConfirmCommodityInfo> commodityInfo = new ArrayList<>();

        public String getDelivery() {
            return delivery;
        }

        public void setDelivery(String delivery) {
            this.delivery = delivery;
        }

        public List<OrderConfirmCommodityInfo> getCommodityInfo() {
            return commodityInfo;
        }

        public void setCommodityInfo(List<OrderConfirmCommodityInfo> commodityInfo) {
            this.commodityInfo = commodityInfo;
        }

        public SubmitOrderDeliveryStation getDeliveryStation() {
            return deliveryStation;
        }

        public void setDeliveryStation(SubmitOrderDeliveryStation deliveryStation) {
            this.deliveryStation = deliveryStation;
        }

        public String getBuyerMemo() {
            return buyerMemo;
        }

        public void setBuyerMemo(String buyerMemo) {
            this.buyerMemo = buyerMemo;
        }

    }


    /**
     * Station and time slot for one delivery group. The day is a Number, so it can hold an
     * Integer, Long or other numeric subtype as set by the caller, while the time is free text.
     */
    public static class SubmitOrderDeliveryStation {
        /**
         * deliveryDay :     // 配送日期
         * deliveryTime :    // 配送时间
         * isTimely :        // 是否及时达
         * stationAccount :  // 站点账户
         * stationId :       // 站点id
         * stationName :     // 站点名称
         */

        private Number deliveryDay;
        private String stationAccount;
        private String stationName;
        private String deliveryTime;
        /**
         * Kept as an int rather than a boolean, so any value the caller sets is carried; it is 0
         * until setIsTimely runs.
         */
        private int isTimely;
        private String stationId;

        /**
         * Returns the Number exactly as set, possibly null; callers choose intValue or longValue
         * themselves.
         */
        public Number getDeliveryDay() {
            return deliveryDay;
        }

        public void setDeliveryDay(Number deliveryDay) {
            this.deliveryDay = deliveryDay;
        }

        public String getStationAccount() {
            return stationAccount;
        }

        public void setStationAccount(String stationAccount) {
            this.stationAccount = stationAccount;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public int getIsTimely() {
            return isTimely;
        }

        public void setIsTimely(int isTimely) {
            this.isTimely = isTimely;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }
    }
}
