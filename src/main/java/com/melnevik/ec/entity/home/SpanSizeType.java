package com.melnevik.ec.entity.home;

/**
 * 空位比例
 */
public class SpanSizeType {

    /**
     * 商品数据页面展示占比
     */
    public static final int SPAN_SIZE_HALF = 1;

    /**
     * 商品数据页面展示占比
     */
    public static final int SPAN_SIZE_FULL = 2;
}
