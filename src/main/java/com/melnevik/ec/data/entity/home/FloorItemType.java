/*
 * Integer codes for floor kinds, returned by FloorData.getItemType. The values 1 to 9 are distinct
 * so each floor kind keeps its own item type.
 */
package com.melnevik.ec.data.entity.home;

public class FloorItemType {

    public static final int FLOOR_ITEM_TYPE_BANNER = 1;
    public static final int FLOOR_ITEM_TYPE_MENU = 2;

    /**
     * 单张广告图
     */
    public static final int FLOOR_ITEM_TYPE_SINGLE_AD = 3;

    /**
     * 导航栏
     */
    public static final int FLOOR_ITEM_TYPE_NAVIGATION = 4;

    /**
     * 单通视频
     */
    public static final int FLOOR_ITEM_TYPE_VIDEO = 5;

    /**
     * 新人特惠
     */
    public static final int FLOOR_ITEM_TYPE_NEW_CUSTOMER = 6;

    /**
     * 首页内容集合（活动）
     */
    public static final int FLOOR_ITEM_TYPE_ACTIVITY = 7;

    /**
     * 交易专区
     */
    public static final int FLOOR_ITEM_TYPE_BUY = 8;

    public static final int FLOOR_ITEM_TYPE_HOT_SALES_GOODS = 9;

    /**
     * Fallback for empty or unrecognised floor types. It sits far from the other codes so it stays
     * apart from them.
     */
    public static final int FLOOR_ITEM_TYPE_NULL = 99;

}
