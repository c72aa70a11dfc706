/*
 * Gathers everything needed to submit an order: coupon, address, delivery, receipt and receiver
 * ids; pay and delivery prices; the order channel and source; two date strings; a remark; a token;
 * and a list of OrderDetail items. The bean only stores values and computes no totals. payPrice is
 * therefore not derived from the product list, the coupon amount or the delivery price, and the
 * caller sets it directly.
 */
package com.sybelix.customer.data.bean.req;

import com.sybelix.customer.data.bean.base.OrderDetail;
import com.torbeno.android.agnetty.base.bean.BaseRequest;
import java.util.List;

/**
 * Bean written from its callers.
 */
public class OrderCommitReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    /**
     * Money amounts here are strings, not numbers, so no arithmetic or rounding happens in the
     * bean; a caller that adds them has to parse them first.
     */
    private String couponAmount;
    /**
     * Ids are primitive longs, so an id that is never set reads as 0 rather than null, and a real
     * id of 0 cannot be told apart from an unset one.
     */
    private long couponId;
    private long addressId;
    /**
     * afterDate and beforeDate are plain strings and their order is not checked, so whatever pair
     * the caller sets is stored as given.
     */
    private String afterDate;
    private String beforeDate;
    private long deliverId;
    private String deliverPrice;
    private int orderChanel;
    private String orderFrom;
    private int payMethod;
    private String payPrice;
    private List<OrderDetail> productList;
    private long receiptId;
    private String receiptTitle;
    private int receiptType;
    private String remark;
    private String token;
    private long receiverId;

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public String getAfterDate() {
        return afterDate;
    }

    public void setAfterDate(String afterDate) {
        this.afterDate = afterDate;
    }

    public String getBeforeDate() {
        return beforeDate;
    }

    public void setBeforeDate(String beforeDate) {
        this.beforeDate = beforeDate;
    }

    public long getDeliverId() {
        return deliverId;
    }

    public void setDeliverId(long deliverId) {
        this.deliverId = deliverId;
    }

    public String getDeliverPrice() {
        return deliverPrice;
    }

    public void setDeliverPrice(String deliverPrice) {
        this.deliverPrice = deliverPrice;
    }

    public int getOrderChanel() {
        return orderChanel;
    }

    public void setOrderChanel(int orderChanel) {
        this.orderChanel = orderChanel;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public List<OrderDetail> getProductList() {
        return productList;
    }

    /**
     * Stores the caller's list reference, so edits to that list after it is set show through
     * getProductList; null or an empty list is kept as is.
     */
    public void setProductList(List<OrderDetail> productList) {
        this.productList = productList;
    }

    public long getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(long receiptId) {
        this.receiptId = receiptId;
    }

    public String getReceiptTitle() {
        return receiptTitle;
    }

    public void setReceiptTitle(String receiptTitle) {
        this.receiptTitle = receiptTitle;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

}
