/*
 * Layout codes: 1 for half width and 2 for full. GoodsData and WaterGoodsData return the half code
 * as their item type.
 */
package com.melnevik.ec.data.entity.home;

public class SpanSizeType {

    public static final int SPAN_SIZE_HALF = 1;
    public static final int SPAN_SIZE_FULL = 2;
}
