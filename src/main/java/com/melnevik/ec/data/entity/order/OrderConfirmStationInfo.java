/*
 * Groups station details under one delivery day. It carries the day code and two date strings that
 * match the selectedDeliveryDay, deliveryDate and showDeliveryDate fields of
 * OrderAccountDeliveryInfo.
 */
package com.melnevik.ec.data.entity.order;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmStationInfo implements Serializable {
    //配送时间类型 0 今日, 1 明日, 2 明日后
    private int deliveryDay;
    /**
     * Kept apart from showDeliveryDate; neither string is derived from the other here.
     */
    private String deliveryDate;
    private String showDeliveryDate;
    private List<OrderConfirmStationDetailInfo> stationInfo;

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public int getDeliveryDay() {
        return deliveryDay;
    }

    public String getShowDeliveryDate() {
        return showDeliveryDate;
    }

    public List<OrderConfirmStationDetailInfo> getStationInfo() {
        return stationInfo;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * No range check: values other than 0, 1 and 2 are stored as given.
     */
    public void setDeliveryDay(int deliveryDay) {
        this.deliveryDay = deliveryDay;
    }

    public void setShowDeliveryDate(String showDeliveryDate) {
        this.showDeliveryDate = showDeliveryDate;
    }

    public void setStationInfo(List<OrderConfirmStationDetailInfo> stationInfo) {
        this.stationInfo = stationInfo;
    }
}
