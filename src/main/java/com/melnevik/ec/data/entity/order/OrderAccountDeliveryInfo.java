/*
 * Holds one delivery group's choices on the order confirmation page: the delivery type, the chosen
 * time slot and station, a day code with its date strings, and the buyer's memo. It is
 * Serializable, and OrderConfirmAccountInfo writes instances of it into its keyed array by hand.
 * OrderConfirmDeliveryDate reads selectedDeliveryDay and showDeliveryDate from it to pick the
 * label shown.
 */
package com.melnevik.ec.data.entity.order;

import java.io.Serializable;

public class OrderAccountDeliveryInfo implements Serializable {
    /**
     * Plain int with no range check, left at 0 until setClickPosition is called.
     */
    private int clickPosition;
    //配送方式
    private String selectedDeliveryType;
    //所选配送时间对象
    private OrderDeliveryTime selectedDeliveryTime;
    //展示配送时间
    private String showDeliveryDate;
    //配送时间类型 0 今日, 1 明日, 2 明日后
    private int selectedDeliveryDay;
    //配送时间
    private String deliveryDate;
    //配送站点信息
    private OrderConfirmStationDetailInfo selectedStation;
    //买家留言
    private String buyerMemo;

    public String getBuyerMemo() {
        return buyerMemo;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public int getSelectedDeliveryDay() {
        return selectedDeliveryDay;
    }

    public OrderDeliveryTime getSelectedDeliveryTime() {
        return selectedDeliveryTime;
    }

    public String getSelectedDeliveryType() {
        return selectedDeliveryType;
    }

    public OrderConfirmStationDetailInfo getSelectedStation() {
        return selectedStation;
    }

    public String getShowDeliveryDate() {
        return showDeliveryDate;
    }

    public void setBuyerMemo(String buyerMemo) {
        this.buyerMemo = buyerMemo;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * OrderConfirmDeliveryDate.getDeliveryDay returns showDeliveryDate for any value other than 0,
     * so a non-zero day needs showDeliveryDate set too, or the label comes out null.
     */
    public void setSelectedDeliveryDay(int selectedDeliveryDay) {
        this.selectedDeliveryDay = selectedDeliveryDay;
    }

    /**
     * Stores the reference as given; nothing here checks that the slot belongs to
     * selectedStation's deliveryTime list.
     */
    public void setSelectedDeliveryTime(OrderDeliveryTime selectedDeliveryTime) {
        this.selectedDeliveryTime = selectedDeliveryTime;
    }

    public void setSelectedDeliveryType(String selectedDeliveryType) {
        this.selectedDeliveryType = selectedDeliveryType;
    }

    public void setSelectedStation(OrderConfirmStationDetailInfo selectedStation) {
        this.selectedStation = selectedStation;
    }

    /**
     * This string is returned as the day label for every day code except 0, so it is shown without
     * further formatting.
     */
    public void setShowDeliveryDate(String showDeliveryDate) {
        this.showDeliveryDate = showDeliveryDate;
    }
}
