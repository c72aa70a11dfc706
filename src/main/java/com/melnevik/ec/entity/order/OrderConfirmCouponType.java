/*
 * Coupon kinds, each paired with a one-letter type code and a display name.
 */
package com.melnevik.ec.entity.order;

/**
 * 下单界面优惠卷类型
 */
public enum OrderConfirmCouponType {

    /**
     * 现金券
     */
    CASH("C", "现金券"),

    /**
     * 折扣券
     */
    DISCOUNT("D", "折扣券"),

    /**
     * 兑换券
     */
    EXCHANGE("E", "兑换券"),

    /**
     * 满减券
     */
    FULL_REDUCTION("O", "满减券");

    private String type;

    private String name;

    OrderConfirmCouponType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Scans values() in declaration order and returns the name whose code equals the argument, so
     * "D" gives the discount name. Null or an unknown code returns an empty string.
     */
    public static String getNameByType(String type){
        for (OrderConfirmCouponType couponType: values()) {
            if (couponType.type.equals(type)) {
                return couponType.name;
            }
        }

        return "";
    }
}
