/*
 * Group-buy constants: the order type code, two level values, and three group status codes (2 to
 * 4).
 */
package com.melnevik.ec.constant;

public class GroupBuyConst {
    public static final int ORDER_TYPE_GROUP_BUY = 16;

    public static final int GROUP_BUY_LEVEL_1 = 1;

    public static final int GROUP_BUY_LEVEL_2 = 2;

    public static final int STATUS_GROUPING=2;

    public static final int STATUS_GROUP_SUCCESS= 3;

    public static final int STATUS_GROUP_FAILED = 4;
}
