/*
 * Group-buying order statuses 1 to 5, held as boxed Number values rather than int primitives.
 */
package com.melnevik.ec.constant;

public class GroupBuyingOrderStatusConst {
    public static final Number WAITING_START_GROUP = 1;
    public static final Number ON_GROUP_BUYING = 2;
    public static final Number COMPLETED_GROUP = 3;
    public static final Number FAILED_GROUP = 4;
    public static final Number FAILED_START_GROUP = 5;
}
