/*
 * Maps one-letter coupon type codes to display names.
 */
package com.melnevik.ec.data.entity.order;

public enum OrderConfirmCouponType {
    //现金券
    CASH("C", "现金券"),
    //折扣券
    DISCOUNT("D", "折扣券"),
    //兑换券
    EXCHANGE("E", "兑换券"),
    //满减券
    FULL_REDUCTION("O", "满减券");

    private final String type;
    private final String name;

    OrderConfirmCouponType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Scans the four constants with value.type.equals(type), so matching is case-sensitive ("c"
     * does not match CASH). A null or unknown code returns an empty string rather than throwing.
     */
    public static String getNameByType(String type) {
        for (OrderConfirmCouponType value : values()) {
            if (value.type.equals(type)) {
                return value.name;
            }
        }
        return "";
    }
}
