/*
 * Describes an order so that cards can be recommended for it: its address, the goods bought, the
 * delivery choice and the amount.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.address.Address;
import java.util.List;

/**
 * Asks which cards are recommended for an order.
 */
public class RecommendCardListReq {
    private Address address;
    private List<CommodityInfo> buyInfo;
    private String delivery;
    /**
     * payAmount is a double here, while some other requests carry amounts as text.
     */
    private double payAmount;

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * request.
     */
    public void setBuyInfo(List<CommodityInfo> buyInfo) {
        this.buyInfo = buyInfo;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }
}
