/*
 * Carries one district id, fixed at construction. Because it is a Number, it may be null.
 */
package com.melnevik.ec.data.entity.request;

public class WaterTicketGoodsReq {

    private final Number districtId;

    public WaterTicketGoodsReq(Number districtId) {
        this.districtId = districtId;
    }
}
