/*
 * Wraps a single sub-order id. The only constructor takes that id, so there is no no-argument
 * constructor, and the setter can replace the id later.
 */
package com.melnevik.ec.data.entity.order;

public class SubOrderData {
    private String subOrderId;

    public SubOrderData(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }
}
