/*
 * Combines a token with filter strings for order status, pay status and time, plus paging values
 * and a confirmProduct value.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class OrderReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    /**
     * orderStatus and payStatus are strings, not ints, and are passed on unchanged.
     */
    private String orderStatus;
    /**
     * page, size and confirmProduct are primitive ints, so unlike the Integer paging of CashReq
     * they default to 0 and can never be null; a request built without setting size carries size
     * 0.
     */
    private int page;
    private String payStatus;
    private int size;
    private String time;
    private String token;
    private int confirmProduct;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getConfirmProduct() {
        return confirmProduct;
    }

    public void setConfirmProduct(int confirmProduct) {
        this.confirmProduct = confirmProduct;
    }

}
