/*
 * Int item-type codes returned by FloorData.getItemType. Codes 1 to 5 match the known floor type
 * strings, and 99 is the fallback for any other string.
 */
package com.melnevik.ec.entity.home;

public class FloorItemType {

    /**
     * 轮播
     */
    public static final int FLOOR_ITEM_TYPE_BANNER = 1;

    /**
     * 菜单
     */
    public static final int FLOOR_ITEM_TYPE_MENU = 2;

    /**
     * 广告
     */
    public static final int FLOOR_ITEM_TYPE_SINGLE_AD = 3;

    /**
     * 商品
     */
    public static final int FLOOR_ITEM_TYPE_GOODS = 4;

    /**
     * 视频
     */
    public static final int FLOOR_ITEM_TYPE_VIDEO = 5;

    /**
     * 无
     */
    public static final int FLOOR_ITEM_TYPE_NULL = 99;
}
