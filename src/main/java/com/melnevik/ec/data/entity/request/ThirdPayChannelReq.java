/*
 * Request with a fixed channelId of 1. The no-argument constructor leaves payAmount at 0.0 and
 * orderId as an empty string rather than null.
 */
package com.melnevik.ec.data.entity.request;

public class ThirdPayChannelReq {

    private final int channelId = 1;
    private double payAmount;
    private String orderId = "";

    public ThirdPayChannelReq(){}

    public ThirdPayChannelReq(double payAmount,String orderId){
        this.payAmount = payAmount;
        this.orderId = orderId;
    }

}
