package com.melnevik.ec.constant;

/**
 * 卡使用类型
 */
public class CardUseTypeConst {

    /**
     * 全国通用。
     */
    public static int ALL_COUNTRY = 0;

    /**
     * 指定地区。
     */
    public static int DESIGNATED_COUNTRY = 1;
}
