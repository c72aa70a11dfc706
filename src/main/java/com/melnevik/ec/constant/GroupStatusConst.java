/*
 * Group statuses 1 to 5 as int values, numbered like GroupBuyingOrderStatusConst.
 */
package com.melnevik.ec.constant;

public class GroupStatusConst {
    /** 待开团*/
    public static final int GROUP_TO_BE_OPEN = 1;

    /** 拼团中*/
    public static final int GROUPING = 2;

    /** 已成团*/
    public static final int GROUP_FORMED = 3;

    /** 拼团失败*/
    public static final int GROUP_FAILED = 4;

    /** 开团失败*/
    public static final int GROUP_OPEN_FAILED = 5;
}
