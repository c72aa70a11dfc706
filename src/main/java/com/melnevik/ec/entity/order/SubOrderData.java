/*
 * Wraps one sub-order id; the constructor stores it as given, and the setter can replace it later.
 */
package com.melnevik.ec.entity.order;

public class SubOrderData {
    private String subOrderId;
    public SubOrderData(String id){
        subOrderId = id;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }
}
