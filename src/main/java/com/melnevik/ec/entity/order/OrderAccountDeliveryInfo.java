/*
 * Serializable record of what the buyer chose for one delivery group on the order page: delivery
 * type, memo, time slot, day offset, pickup station and the clicked list position. The fields are
 * only stored and returned. Serializing an instance also serializes the OrderDeliveryTime and
 * OrderConfirmStationDetailInfo it holds.
 */
package com.melnevik.ec.entity.order;

import java.io.Serializable;

/**
 * 作为订单页每一个配送信息的封装类
 */
public class OrderAccountDeliveryInfo implements Serializable {

    /**
     * 配送类型
     */
    private String selectedDeliveryType;

    /**
     * 备注
     */
    private String buyerMemo;

    /**
     * Null until set, and written out with this object when it is serialized.
     */
    private OrderDeliveryTime selectedDeliveryTime;

    /**
     * 配送天数【0==>今天; 1 ==> 明天; 2 ==> 后天】
     */
    private int selectedDeliveryDay;

    /**
     * Null until set, and serialized together with this object.
     */
    private OrderConfirmStationDetailInfo selectedStation;

    /**
     * 当前点击position
     */
    private int clickPosition;

    /**
     * Defaults to 0, which cannot be told apart from a real click on the first position.
     */
    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public OrderConfirmStationDetailInfo getSelectedStation() {
        return selectedStation;
    }

    public void setSelectedStation(OrderConfirmStationDetailInfo selectedStation) {
        this.selectedStation = selectedStation;
    }

    public String getBuyerMemo() {
        return buyerMemo;
    }

    public void setBuyerMemo(String buyerMemo) {
        this.buyerMemo = buyerMemo;
    }

    /**
     * Uses the same codes as OrderConfirmDeliveryDate, so 1 maps to the tomorrow label there. An
     * unset value is 0, which reads as today.
     */
    public int getSelectedDeliveryDay() {
        return selectedDeliveryDay;
    }

    public void setSelectedDeliveryDay(int selectedDeliveryDay) {
        this.selectedDeliveryDay = selectedDeliveryDay;
    }

    public String getSelectedDeliveryType() {
        return selectedDeliveryType;
    }

    public void setSelectedDeliveryType(String selectedDeliveryType) {
        this.selectedDeliveryType = selectedDeliveryType;
    }

    public OrderDeliveryTime getSelectedDeliveryTime() {
        return selectedDeliveryTime;
    }

    public void setSelectedDeliveryTime(OrderDeliveryTime selectedDeliveryTime) {
        this.selectedDeliveryTime = selectedDeliveryTime;
    }
}
