/*
 * Turns a delivery day code into the label shown to the buyer.
 */
package com.melnevik.ec.data.entity.order;

public enum OrderConfirmDeliveryDate {
    //配送日期：0表示今天，1表示明天，2表示后天
    TODAY(0,"今天"),
    TOMORROW(1,"明天"),
    DAY_AFTER_TOMORROW(2,"后天")
    ;

    private final int code;
    private final String deliveryDay;

    OrderConfirmDeliveryDate(int code, String deliveryDay) {
        this.code = code;
        this.deliveryDay = deliveryDay;
    }

    /**
     * Unknown codes fall back to the today label, so 5 returns the same as 0.
     */
    public static String getDeliveryDay(int selectedDeliveryDay) {
        for (OrderConfirmDeliveryDate value : values()) {
            if (value.code == selectedDeliveryDay) {
                return value.deliveryDay;
            }
        }

        return TODAY.deliveryDay;
    }

    /**
     * Only code 0 uses the fixed today label; any other code, including 1 and 2, returns the
     * info's showDeliveryDate, which is null if never set. A null info throws
     * NullPointerException.
     */
    public static String getDeliveryDay(OrderAccountDeliveryInfo deliveryInfo) {
        final int code = deliveryInfo.getSelectedDeliveryDay();
        if (code != TODAY.code) {
            return deliveryInfo.getShowDeliveryDate();
        }
        return TODAY.deliveryDay;
    }
}
