/*
 * Serializable group from the order-confirm data: the delivery methods offered as strings, the
 * commodities in the group, and the pickup stations listed per delivery day. The lists are stored
 * and returned as given references, with no copy. Serializing an instance also serializes every
 * element of these lists.
 */
package com.melnevik.ec.entity.order;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmDeliveryInfo implements Serializable {

    /**
     * 配送方式
     */
    private List<String> delivery;

    /**
     * 商品列表
     */
    private List<OrderConfirmCommodityInfo> commodityInfo;

    /**
     * 提货点
     */
    private List<OrderConfirmStationInfo> deliveryStation;

    public List<String> getDelivery() {
        return delivery;
    }

    public void setDelivery(List<String> delivery) {
        this.delivery = delivery;
    }

    public List<OrderConfirmCommodityInfo> getCommodityInfo() {
        return commodityInfo;
    }

    public void setCommodityInfo(List<OrderConfirmCommodityInfo> commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public List<OrderConfirmStationInfo> getDeliveryStation() {
        return deliveryStation;
    }

    public void setDeliveryStation(List<OrderConfirmStationInfo> deliveryStation) {
        this.deliveryStation = deliveryStation;
    }
}
