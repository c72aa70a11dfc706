/*
 * Serializable order record that holds the order's status, payment, prices, customer contact,
 * delivery and invoice text, along with its product lines as OrderDetail and its coupons as
 * CouponDetail. Several values are kept twice, as a number and as display text, and nothing keeps
 * the two in step. Five more boolean flags are declared near the end, each beside its own
 * accessors; they hold whatever is set and are never derived from orderStatus or payStatus.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * Bean written from its callers.
 */
public class OrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * orderStatus and orderStatusStr sit side by side; neither is computed from the other, so
     * setting one leaves the other as it was.
     */
    private int orderStatus;
    private String orderStatusStr;
    private String orderId;
    private int confirmProduct;
    private int payType;
    private int payStatus;
    private String timeStr;
    /**
     * payPrice is a double, while payPriceStr and delieverPrice hold text; nothing keeps payPrice
     * and payPriceStr in step.
     */
    private double payPrice;
    private String delieverPrice;
    /**
     * A long kept next to the text timeStr; the two are independent.
     */
    private long time;
    private String custName;
    private String custPhone;
    private String custAddress;
    private String deliveryTimeInfo;
    private String invoiceTitle;
    private String remark;
    private boolean haveEvaluated;
    /**
     * Both lists are null until set, not empty, so readers must handle null before iterating.
     */
    private List<OrderDetail> orderProductList;
    private List<CouponDetail> couponInfoList;
    private String payPriceStr;
    /**
     * A bare boolean that stays false until setAll is called.
     */
    private boolean all;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getConfirmProduct() {
        return confirmProduct;
    }

    public void setConfirmProduct(int confirmProduct) {
        this.confirmProduct = confirmProduct;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getDelieverPrice() {
        return delieverPrice;
    }

    public void setDelieverPrice(String delieverPrice) {
        this.delieverPrice = delieverPrice;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getCustAddress() {
        return custAddress;
    }

    public void setCustAddress(String custAddress) {
        this.custAddress = custAddress;
    }

    public String getDeliveryTimeInfo() {
        return deliveryTimeInfo;
    }

    public void setDeliveryTimeInfo(String deliveryTimeInfo) {
        this.deliveryTimeInfo = deliveryTimeInfo;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isHaveEvaluated() {
        return haveEvaluated;
    }

    public void setHaveEvaluated(boolean haveEvaluated) {
        this.haveEvaluated = haveEvaluated;
    }

    public List<OrderDetail> getOrderProductList() {
        return orderProductList;
    }

    public void setOrderProductList(List<OrderDetail> orderProductList) {
        this.orderProductList = orderProductList;
    }

    public List<CouponDetail> getCouponInfoList() {
        return couponInfoList;
    }

    public void setCouponInfoList(List<CouponDetail> couponInfoList) {
        this.couponInfoList = couponInfoList;
    }

    public String getPayPriceStr() {
        return payPriceStr;
    }

    public void setPayPriceStr(String payPriceStr) {
        this.payPriceStr = payPriceStr;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    /**
     * Fields declared down here belong to every serialized copy just like the ones above.
     */
    private boolean bPay;

    /**
     * The accessors keep the field's lowercase b, as isbPay and setbPay; the flags below follow
     * the same pattern.
     */
    public boolean isbPay() {
        return bPay;
    }

    public void setbPay(boolean bPay) {
        this.bPay = bPay;
    }

    private boolean bEva;

    public boolean isbEva() {
        return bEva;
    }

    public void setbEva(boolean bEva) {
        this.bEva = bEva;
    }

    private boolean bDispatch;

    public boolean isbDispatch() {
        return bDispatch;
    }

    public void setbDispatch(boolean bDispatch) {
        this.bDispatch = bDispatch;
    }

    private boolean bConfirm;

    public boolean isbConfirm() {
        return bConfirm;
    }

    public void setbConfirm(boolean bConfirm) {
        this.bConfirm = bConfirm;
    }

    /**
     * Each flag is set on its own, so nothing here stops bCancel and bPay, or any other pair, from
     * both being true.
     */
    private boolean bCancel;

    public boolean isbCancel() {
        return bCancel;
    }

    public void setbCancel(boolean bCancel) {
        this.bCancel = bCancel;
    }

}
