/*
 * Day offsets 0 to 2, each paired with a display label.
 */
package com.melnevik.ec.entity.order;

/**
 * 下单界面不同提货日期
 */
public enum OrderConfirmDeliveryDate {

    /**
     * 今天
     */
    TODAY(0, "今天"),

    /**
     * 明天
     */
    TOMORROW(1, "明天"),

    /**
     * 后天
     */
    DAY_AFTER_TOMORROW(2, "后天");

    private int code;

    private String deliveryDay;

    OrderConfirmDeliveryDate(int code, String deliveryDay) {
        this.code = code;
        this.deliveryDay = deliveryDay;
    }

    /**
     * Linear search over values() by code. Any other code, such as 3 or -1, falls back to the
     * TODAY label instead of failing.
     */
    public static String getDeliveryDay(int code) {
        for (OrderConfirmDeliveryDate deliveryDate: values()) {
            if (deliveryDate.code == code) {
                return deliveryDate.deliveryDay;
            }
        }

        return TODAY.deliveryDay;
    }
}
