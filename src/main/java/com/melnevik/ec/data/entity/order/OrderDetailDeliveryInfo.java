/*
 * One delivery group of an order detail: a delivery code and its description, the delivery time,
 * the station name, the buyer memo and the commodity rows in that group. Unlike the
 * confirmation-side classes, it is not Serializable. It holds plain strings rather than station or
 * time-slot objects.
 */
package com.melnevik.ec.data.entity.order;

import java.util.List;

public class OrderDetailDeliveryInfo {
    //实际配送方式
    private String delivery;
    //实际配送方式描述
    private String deliveryName;
    //配送时间
    private String deliveryTime;
    //配送站点
    private String stationName;
    //买家留言
    private String buyerMemo;
    //商品信息
    private List<OrderDetailCommodityInfo> commodityInfo;

    public String getBuyerMemo() {
        return buyerMemo;
    }

    /**
     * Null until set, so code iterating the rows needs a null check.
     */
    public List<OrderDetailCommodityInfo> getCommodityInfo() {
        return commodityInfo;
    }

    public String getDelivery() {
        return delivery;
    }

    /**
     * Not computed from delivery here; both strings are stored as given.
     */
    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getStationName() {
        return stationName;
    }

    public void setBuyerMemo(String buyerMemo) {
        this.buyerMemo = buyerMemo;
    }

    public void setCommodityInfo(List<OrderDetailCommodityInfo> commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
