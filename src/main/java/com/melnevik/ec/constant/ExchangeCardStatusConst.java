package com.melnevik.ec.constant;

/**
 * 兑换卡状态
 */

public class ExchangeCardStatusConst {

    /**
     * 正在赠送
     */
    public static final String CARD_GIVING="I";
    /**
     * 已经赠送
     */
    public static final String CARD_GIVE="R";

    /**
     * 已经使用
     */
    public static final String CARD_USED="U";
    /**
     * 作废
     */
    public static final String CARD_VOIDED="C";
    /**
     * 过期
     */
    public static final String CARD_EXPIRED="E";
    /**
     * 可用
     */
    public static final String CARD_IN_USE="N";


}
