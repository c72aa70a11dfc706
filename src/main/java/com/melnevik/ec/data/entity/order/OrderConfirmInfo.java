/*
 * Payload of the order confirmation response. It holds available and unavailable coupon lists,
 * exchange cards, a canSubmit flag with a reason string, the money totals, payment types, card-pay
 * permission, delivery groups and exchange goods. Each field is stored and returned as given, and
 * the totals are not recomputed from the delivery groups or coupons. It is Serializable, so every
 * element held in its lists must be Serializable too, or writing it fails with
 * NotSerializableException.
 */
package com.melnevik.ec.data.entity.order;

import com.melnevik.ec.data.entity.exchangeCard.OrderCardInfo;
import com.melnevik.ec.data.entity.markup.ExchangeGoods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmInfo implements Serializable {

    private List<OrderCardInfo> cardInfos;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList; the same
     * holds for unavailableCoupons.
     */
    private ArrayList<CouponInfo> availableCoupons;
    private ArrayList<CouponInfo> unavailableCoupons;
    private String reason;
    /**
     * Defaults to false, so an instance whose source never set it reads as not submittable.
     */
    private boolean canSubmit;
    //订单金额
    private String buyFrom;
    /**
     * The money fields below stay 0.0 until set, and no check keeps them consistent with each
     * other.
     */
    private double totalMoney;
    private double totalDiscountMoney;
    private double totalExpressDeliveryMoney;
    private double totalCityDeliveryMoney;
    /**
     * Set on its own; nothing ties it to totalMoney, totalDiscountMoney, jjgActivityDiscount and
     * the two delivery fees.
     */
    private double totalPayMoney;
    //支付列表
    private List<PayType> payTypeList;
    /**
     * JJG 活动优惠
     */
    private double jjgActivityDiscount;
    /**
     * 是否允许卡支付
     */
    private boolean allowCardPay;
    /**
     * 配送信息
     */
    private List<OrderConfirmDeliveryInfo> deliveryInfo;
    /**
     * 换购商品信息
     */
    private List<ExchangeGoods> changedCommodityInfos;
    /**
     * 标识是否有被删除的换购商品
     */
    private int deletedChangedCommodityFlag;

    /**
     * Kept as a raw string; no parsing or format check happens here.
     */
    private String sourceTime;

    public ArrayList<CouponInfo> getAvailableCoupons() {
        return availableCoupons;
    }

    public String getBuyFrom() {
        return buyFrom;
    }

    public List<OrderCardInfo> getCardInfos() {
        return cardInfos;
    }

    public List<ExchangeGoods> getChangedCommodityInfos() {
        return changedCommodityInfos;
    }

    /**
     * Plain int flag returned as received, 0 until set.
     */
    public int getDeletedChangedCommodityFlag() {
        return deletedChangedCommodityFlag;
    }

    /**
     * Each group carries its own OrderAccountDeliveryInfo choice; the list itself is null until
     * set.
     */
    public List<OrderConfirmDeliveryInfo> getDeliveryInfo() {
        return deliveryInfo;
    }

    public double getJjgActivityDiscount() {
        return jjgActivityDiscount;
    }

    public List<PayType> getPayTypeList() {
        return payTypeList;
    }

    public String getReason() {
        return reason;
    }

    public String getSourceTime() {
        return sourceTime;
    }

    public double getTotalCityDeliveryMoney() {
        return totalCityDeliveryMoney;
    }

    public double getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public double getTotalExpressDeliveryMoney() {
        return totalExpressDeliveryMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getTotalPayMoney() {
        return totalPayMoney;
    }

    public ArrayList<CouponInfo> getUnavailableCoupons() {
        return unavailableCoupons;
    }

    public boolean isAllowCardPay() {
        return allowCardPay;
    }

    public boolean isCanSubmit() {
        return canSubmit;
    }

    public void setAllowCardPay(boolean allowCardPay) {
        this.allowCardPay = allowCardPay;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getAvailableCoupons.
     */
    public void setAvailableCoupons(ArrayList<CouponInfo> availableCoupons) {
        this.availableCoupons = availableCoupons;
    }

    public void setBuyFrom(String buyFrom) {
        this.buyFrom = buyFrom;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public void setCardInfos(List<OrderCardInfo> cardInfos) {
        this.cardInfos = cardInfos;
    }

    public void setChangedCommodityInfos(List<ExchangeGoods> changedCommodityInfos) {
        this.changedCommodityInfos = changedCommodityInfos;
    }

    public void setDeletedChangedCommodityFlag(int deletedChangedCommodityFlag) {
        this.deletedChangedCommodityFlag = deletedChangedCommodityFlag;
    }

    public void setDeliveryInfo(List<OrderConfirmDeliveryInfo> deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setJjgActivityDiscount(double jjgActivityDiscount) {
        this.jjgActivityDiscount = jjgActivityDiscount;
    }

    public void setPayTypeList(List<PayType> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSourceTime(String sourceTime) {
        this.sourceTime = sourceTime;
    }

    public void setTotalCityDeliveryMoney(double totalCityDeliveryMoney) {
        this.totalCityDeliveryMoney = totalCityDeliveryMoney;
    }

    public void setTotalDiscountMoney(double totalDiscountMoney) {
        this.totalDiscountMoney = totalDiscountMoney;
    }

    public void setTotalExpressDeliveryMoney(double totalExpressDeliveryMoney) {
        this.totalExpressDeliveryMoney = totalExpressDeliveryMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalPayMoney(double totalPayMoney) {
        this.totalPayMoney = totalPayMoney;
    }

    public void setUnavailableCoupons(ArrayList<CouponInfo> unavailableCoupons) {
        this.unavailableCoupons = unavailableCoupons;
    }
}
