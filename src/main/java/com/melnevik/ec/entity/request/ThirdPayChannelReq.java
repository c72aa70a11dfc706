/*
 * Carries a pay amount and order id for a payment channel query; channelId stays 1, since nothing
 * here changes it.
 */
package com.melnevik.ec.entity.request;

/**
 * 查询三方支付渠道 请求实体类
 */
public class ThirdPayChannelReq {
    private int channelId = 1;//渠道id
    private double payAmount;
    private String orderId = "";

    public ThirdPayChannelReq() {
    }

    public ThirdPayChannelReq(double payAmount, String orderId) {
        this.payAmount = payAmount;
        this.orderId = orderId;
    }

}
