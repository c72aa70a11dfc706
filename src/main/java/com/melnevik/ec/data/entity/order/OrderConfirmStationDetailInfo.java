/*
 * One delivery station with its id, name, an account string and its time slots.
 * OrderAccountDeliveryInfo keeps a chosen instance as selectedStation, next to a chosen
 * OrderDeliveryTime.
 */
package com.melnevik.ec.data.entity.order;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmStationDetailInfo implements Serializable {
    private String stationId;
    //站点名称
    private String stationName;
    private String stationAccount;
    /**
     * Slots listed for this station, stored by reference and null until set.
     */
    private List<OrderDeliveryTime> deliveryTime;

    public List<OrderDeliveryTime> getDeliveryTime() {
        return deliveryTime;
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

    public void setDeliveryTime(List<OrderDeliveryTime> deliveryTime) {
        this.deliveryTime = deliveryTime;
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
