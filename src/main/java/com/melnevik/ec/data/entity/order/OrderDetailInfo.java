/*
 * Holds the full detail of one order as plain mutable state. This covers amounts, status codes
 * with their text, timestamps, the address, the action and delivery lists, and group-buy and
 * internal-buy data. Each field is written by its setter and read back unchanged by its getter. No
 * method computes, checks or converts anything, so values are exactly what the caller put in. A
 * field that is never set keeps its Java default: null for strings, lists and nested objects, 0
 * for numbers, and false for the flag.
 */
package com.melnevik.ec.data.entity.order;

import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyOrderDetailInfo;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to build an
 * instance, and all state then comes from the setters.
 */
public class OrderDetailInfo {

    private String orderId;
    /**
     * orderStatus and orderStatusDesc are set independently, and nothing keeps the code and its
     * text in step; the same holds for groupStatus and groupStatusDesc.
     */
    private int orderStatus;
    private String orderStatusDesc;
    /**
     * All times here are strings, so no format is enforced and any ordering or comparison needs
     * parsing by the reader.
     */
    private String createTime;
    /**
     * The amount fields are single-precision float, while jjgActivityDiscount is double, so
     * arithmetic mixing them widens to double.
     */
    private float paymentAmount;
    private float discountAmount;
    private float deliveryMoney;
    private float totalAmount;
    private float discountMoney;
    private float itemAmount;
    private float returnAmount;
    private String payType;
    private String payTime;
    private String cancelReason;
    private String cancelTime;
    private String consignTime;
    private String signTime;
    /**
     * Unlike the time strings, this is an int; 0 is both its default and a value a caller may set,
     * so an unset field cannot be told apart from a real zero.
     */
    private int cancelRemainTime;
    private Address address;
    /**
     * Both list setters store the passed reference and both getters return it. A caller that later
     * changes the list therefore changes what this object returns. Each list is null until set.
     */
    private List<OrderAction> orderActionList;
    private List<OrderDetailDeliveryInfo> deliveryInfo;

    private int groupStatus;
    private String groupStatusDesc;
    private double jjgActivityDiscount;
    private String cardName;
    private int orderType;
    private String payOrderNo;
    /**
     * Stays null for any instance where setGroupBuyingDetailInfo is never called, so readers must
     * check it before use; the same applies to address.
     */
    private GroupBuyOrderDetailInfo groupBuyingDetailInfo;
    /**
     * sameDelivery is an int, not a boolean, and this class fixes no meaning for its values.
     */
    private int sameDelivery;

    /**
     * internalBuyFlag and internalBuyActivityId are set separately, so a true flag does not
     * guarantee a non-null activity id.
     */
    private boolean internalBuyFlag;
    private String internalBuyActivityId;

    public Address getAddress() {
        return address;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public int getCancelRemainTime() {
        return cancelRemainTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCardName() {
        return cardName;
    }

    public String getConsignTime() {
        return consignTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<OrderDetailDeliveryInfo> getDeliveryInfo() {
        return deliveryInfo;
    }

    public float getDeliveryMoney() {
        return deliveryMoney;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public float getDiscountMoney() {
        return discountMoney;
    }

    public GroupBuyOrderDetailInfo getGroupBuyingDetailInfo() {
        return groupBuyingDetailInfo;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public String getGroupStatusDesc() {
        return groupStatusDesc;
    }

    public String getInternalBuyActivityId() {
        return internalBuyActivityId;
    }

    public float getItemAmount() {
        return itemAmount;
    }

    public double getJjgActivityDiscount() {
        return jjgActivityDiscount;
    }

    public List<OrderAction> getOrderActionList() {
        return orderActionList;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public float getPaymentAmount() {
        return paymentAmount;
    }

    public float getReturnAmount() {
        return returnAmount;
    }

    public int getSameDelivery() {
        return sameDelivery;
    }

    public String getSignTime() {
        return signTime;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style readers see a property named
     * internalBuyFlag.
     */
    public boolean isInternalBuyFlag() {
        return internalBuyFlag;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCancelRemainTime(int cancelRemainTime) {
        this.cancelRemainTime = cancelRemainTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setConsignTime(String consignTime) {
        this.consignTime = consignTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryInfo(List<OrderDetailDeliveryInfo> deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setDeliveryMoney(float deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }

    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountMoney(float discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setGroupBuyingDetailInfo(GroupBuyOrderDetailInfo groupBuyingDetailInfo) {
        this.groupBuyingDetailInfo = groupBuyingDetailInfo;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setGroupStatusDesc(String groupStatusDesc) {
        this.groupStatusDesc = groupStatusDesc;
    }

    public void setInternalBuyActivityId(String internalBuyActivityId) {
        this.internalBuyActivityId = internalBuyActivityId;
    }

    public void setInternalBuyFlag(boolean internalBuyFlag) {
        this.internalBuyFlag = internalBuyFlag;
    }

    public void setItemAmount(float itemAmount) {
        this.itemAmount = itemAmount;
    }

    /**
     * Takes a double to match its field, unlike the float setters for the other amounts.
     */
    public void setJjgActivityDiscount(double jjgActivityDiscount) {
        this.jjgActivityDiscount = jjgActivityDiscount;
    }

    public void setOrderActionList(List<OrderAction> orderActionList) {
        this.orderActionList = orderActionList;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaymentAmount(float paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setReturnAmount(float returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setSameDelivery(int sameDelivery) {
        this.sameDelivery = sameDelivery;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    /**
     * Stores totalAmount as given. It is not derived from itemAmount, deliveryMoney or the
     * discounts, so callers that need those to agree must set them consistently.
     */
    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }
}
