/*
 * Groups pickup stations by delivery day: an int day offset plus the station detail entries for
 * that day. An unset day reads as 0 and an unset list as null.
 */
package com.melnevik.ec.entity.order;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmStationInfo implements Serializable {

    /**
     * 配送天数【0==>今天; 1 ==> 明天; 2 ==> 后天】
     */
    private int deliveryDay;

    /**
     * 提货点信息
     */
    private List<OrderConfirmStationDetailInfo> stationInfo;

    public int getDeliveryDay() {
        return deliveryDay;
    }

    public void setDeliveryDay(int deliveryDay) {
        this.deliveryDay = deliveryDay;
    }

    public List<OrderConfirmStationDetailInfo> getStationInfo() {
        return stationInfo;
    }

    public void setStationInfo(List<OrderConfirmStationDetailInfo> stationInfo) {
        this.stationInfo = stationInfo;
    }
}
