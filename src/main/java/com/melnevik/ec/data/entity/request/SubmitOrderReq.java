/*
 * Holds the fields of an order submission as a mutable bean. At the top level it carries order
 * settings and a delivery address. It also carries a list of delivery groups, and each group has
 * its own goods list and an optional station with a delivery date and time. Callers fill it
 * through setters, or by adding to the live lists that the getters return. Nothing here validates
 * or derives values, so every field holds whatever the caller last set.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.order.OrderConfirmCommodityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain getter and setter pairs with no cross-field checks. A field left unset stays null, except
 * the two fields that are given inline values.
 */
public class SubmitOrderReq {
    private String activityId;
    private Address address;
    /**
     * Declared as Number, so any numeric subtype such as Integer, Long or Double is accepted and
     * kept as that subtype without conversion. The same holds for userId.
     */
    private Number payType;
    private String buyFrom;
    private String cardInfoId;
    private String couponId;
    private String internalBuyActivityId;
    /**
     * The amount is kept as a string, unlike the double used by ThirdPayChannelReq, so no parsing
     * or rounding happens here.
     */
    private String payAmount;
    private Integer orderSource;
    private String deviceFingerPrint;
    /**
     * Final with an inline value and no getter or setter, so every instance carries this same
     * string and nothing in the class can change it.
     */
    private final String source = "android_app";
    private Number userId;
    private String groupBuyingId;
    private String sourceTime;
    /**
     * Starts as an empty list rather than null, so callers can append to getDeliveryInfo right
     * after construction. Only setDeliveryInfo(null) makes it null.
     */
    private List<SubmitOrderDeliveryInfo> deliveryInfo = new ArrayList<>();


    public String getActivityId() {
        return activityId;
    }

    public Address getAddress() {
        return address;
    }

    public String getBuyFrom() {
        return buyFrom;
    }

    public String getCardInfoId() {
        return cardInfoId;
    }

    public String getCouponId() {
        return couponId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding groups to the result changes this
     * request.
     */
    public List<SubmitOrderDeliveryInfo> getDeliveryInfo() {
        return deliveryInfo;
    }

    public String getDeviceFingerPrint() {
        return deviceFingerPrint;
    }

    public String getGroupBuyingId() {
        return groupBuyingId;
    }

    public String getInternalBuyActivityId() {
        return internalBuyActivityId;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public Number getPayType() {
        return payType;
    }

    public String getSourceTime() {
        return sourceTime;
    }


    public Number getUserId() {
        return userId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setBuyFrom(String buyFrom) {
        this.buyFrom = buyFrom;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Replaces the list reference. Later changes the caller makes to the passed list show up in
     * this request.
     */
    public void setDeliveryInfo(List<SubmitOrderDeliveryInfo> deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setDeviceFingerPrint(String deviceFingerPrint) {
        this.deviceFingerPrint = deviceFingerPrint;
    }

    public void setGroupBuyingId(String groupBuyingId) {
        this.groupBuyingId = groupBuyingId;
    }

    public void setInternalBuyActivityId(String internalBuyActivityId) {
        this.internalBuyActivityId = internalBuyActivityId;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayType(Number payType) {
        this.payType = payType;
    }

    public void setSourceTime(String sourceTime) {
        this.sourceTime = sourceTime;
    }

    public void setUserId(Number userId) {
        this.userId = userId;
    }

    /**
     * One delivery group: a delivery choice, a buyer memo, an optional station, and the goods sent
     * that way. Every field except the goods list stays null until set.
     */
    public static class SubmitOrderDeliveryInfo {
        private String delivery;
        private String buyerMemo;
        private SubmitOrderDeliveryStation deliveryStation;
        /**
         * Also starts empty and is returned by reference, so goods can be added through
         * getCommodityInfo without calling the setter.
         */
        private List<OrderConfirmCommodityInfo> commodityInfo = new ArrayList<>();

        public String getBuyerMemo() {
            return buyerMemo;
        }

        public List<OrderConfirmCommodityInfo> getCommodityInfo() {
            return commodityInfo;
        }

        public String getDelivery() {
            return delivery;
        }

        public SubmitOrderDeliveryStation getDeliveryStation() {
            return deliveryStation;
        }


        public void setBuyerMemo(String buyerMemo) {
            this.buyerMemo = buyerMemo;
        }

        public void setCommodityInfo(List<OrderConfirmCommodityInfo> commodityInfo) {
            this.commodityInfo = commodityInfo;
        }

        public void setDelivery(String delivery) {
            this.delivery = delivery;
        }

        public void setDeliveryStation(SubmitOrderDeliveryStation deliveryStation) {
            this.deliveryStation = deliveryStation;
        }
    }

    /**
     * Station and scheduling details for a delivery group. Every field stays unset until its
     * setter runs.
     */
    public static class SubmitOrderDeliveryStation {
        private String deliveryDate;
        private Number deliveryDay;
        private String deliveryTime;
        /**
         * A primitive int, so it reads 0 when never set, whereas deliveryDay, a Number, reads
         * null.
         */
        private int isTimely;
        private String stationAccount;
        private String stationId;
        private String stationName;

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public Number getDeliveryDay() {
            return deliveryDay;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public int getIsTimely() {
            return isTimely;
        }

        public String getStationAccount() {
            return stationAccount;
        }

        public String getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }


        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public void setDeliveryDay(Number deliveryDay) {
            this.deliveryDay = deliveryDay;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setIsTimely(int isTimely) {
            this.isTimely = isTimely;
        }

        public void setStationAccount(String stationAccount) {
            this.stationAccount = stationAccount;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }
    }
}
