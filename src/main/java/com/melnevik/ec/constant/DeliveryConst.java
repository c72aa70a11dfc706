/*
 * Delivery methods, each given both as a string key and as an integer type code.
 */
package com.melnevik.ec.constant;

/**
 * 配送方式
 */

public class DeliveryConst {

    public static final String EXPRESS = "express";
    public static final String CITY = "city";

    /**
     * 快递配送
     */
    public static final int TYPE_EXPRESS = 1;

    /**
     * 同城配送
     */
    public static final int TYPE_CITY = 2;


}
