/*
 * One delivery group on the confirmation page: its commodity rows, a list of delivery strings, the
 * stations grouped by day, and the buyer's current choice. The choice starts as an empty
 * OrderAccountDeliveryInfo, so getDeliveryInfo returns non-null on a new object until
 * setDeliveryInfo replaces it. Java deserialization restores whatever value was stored instead,
 * which may be null.
 */
package com.melnevik.ec.data.entity.order;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmDeliveryInfo implements Serializable {
    private List<OrderConfirmCommodityInfo> commodityInfo;
    private List<String> delivery;
    private OrderAccountDeliveryInfo deliveryInfo = new OrderAccountDeliveryInfo();
    private List<OrderConfirmStationInfo> deliveryStation;

    public List<OrderConfirmCommodityInfo> getCommodityInfo() {
        return commodityInfo;
    }

    public List<String> getDelivery() {
        return delivery;
    }

    public OrderAccountDeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public List<OrderConfirmStationInfo> getDeliveryStation() {
        return deliveryStation;
    }

    public void setCommodityInfo(List<OrderConfirmCommodityInfo> commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public void setDelivery(List<String> delivery) {
        this.delivery = delivery;
    }

    /**
     * Accepts null, after which getDeliveryInfo returns null.
     */
    public void setDeliveryInfo(OrderAccountDeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setDeliveryStation(List<OrderConfirmStationInfo> deliveryStation) {
        this.deliveryStation = deliveryStation;
    }
}
