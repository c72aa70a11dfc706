/*
 * Turns a list of sub-order id strings into SubOrderData entries for a refund detail request.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.order.SubOrderData;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundDetailReq {
    private List<SubOrderData> subOrders = new ArrayList<>();

    public OrderRefundDetailReq(List<String> list){
        // A null list leaves subOrders as the empty list made at the field, so the request still
        // carries a list.
        if(list==null){
            return;
        }
        for(String subOrderId:list){
            SubOrderData data = new SubOrderData(subOrderId);
            subOrders.add(data);
        }
    }

    public List<SubOrderData> getSubOrders() {
        return subOrders;
    }

    public void setSubOrders(List<SubOrderData> subOrders) {
        this.subOrders = subOrders;
    }

}
