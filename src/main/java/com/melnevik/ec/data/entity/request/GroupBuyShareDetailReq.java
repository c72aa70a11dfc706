/*
 * Pairs an order id with an address for the share-detail query. Both are fixed in the constructor
 * and have no getters.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.address.Address;

/**
 * The share detail of a group-buy order, seen from an address.
 */
public class GroupBuyShareDetailReq {
    private String orderId;
    private Address address;

    public GroupBuyShareDetailReq(String orderId, Address address) {
        this.orderId = orderId;
        this.address = address;
    }
}
