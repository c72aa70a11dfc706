/*
 * Payload of the order-confirm response. It holds the delivery groups, whether the order can be
 * submitted and why not, available and unavailable coupons, the money totals, a countdown source
 * time, the buyFrom source, a card-pay flag and the usable cards. It has no behavior beyond
 * accessors: totals are stored as received, and no relation between them is computed or enforced.
 * Serialization covers the whole graph, so the delivery groups, coupons and cards must be
 * serializable when an instance is written.
 */
package com.melnevik.ec.entity.order;

import com.melnevik.ec.entity.exchangeCard.OrderCardInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认页
 */
public class OrderConfirmInfo implements Serializable {

    /**
     * 商品信息
     */
    private List<OrderConfirmDeliveryInfo> deliveryInfo;

    /**
     * 是否能够正常下单
     */
    private boolean canSubmit;

    /**
     * 不能下单的原因
     */
    private String reason;

    /**
     * 可用优惠券
     */
    private ArrayList<CouponInfo> availableCoupons;

    /**
     * 不可用优惠券
     */
    private ArrayList<CouponInfo> unavailableCoupons;

    /**
     * 总金额
     */
    private double totalMoney;

    /**
     * 团购实惠
     */
    private double totalDiscountMoney;

    /**
     * 快递配送费用
     */
    private double totalExpressDeliveryMoney;

    /**
     * 同城配送费用
     */
    private double totalCityDeliveryMoney;

    /**
     * 实付款
     */
    private double totalPayMoney;

    /**
     * 快递配送倒计时
     */
    private String sourceTime;

    /**
     * 商品来源类型
     */
    private String buyFrom;

    /**
     * 是否允许卡券支付【true: 是; false: 否】
     */
    private boolean allowCardPay;

    /**
     * 可用卡券列表
     */
    private List<OrderCardInfo> cardInfos;

    /**
     * Defaults to false when never set, so card payment reads as not allowed unless it is set to
     * true.
     */
    public boolean isAllowCardPay() {
        return allowCardPay;
    }

    public void setAllowCardPay(boolean allowCardPay) {
        this.allowCardPay = allowCardPay;
    }

    /**
     * May be null when never set. The list and allowCardPay are not checked against each other.
     */
    public List<OrderCardInfo> getCardInfos() {
        return cardInfos;
    }

    public void setCardInfos(List<OrderCardInfo> cardInfos) {
        this.cardInfos = cardInfos;
    }

    /**
     * Stored independently of canSubmit, so it may be present while canSubmit is true, or null
     * while it is false.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<OrderConfirmDeliveryInfo> getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(List<OrderConfirmDeliveryInfo> deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    /**
     * Both coupon lists are typed as ArrayList, so callers of the setters must pass an ArrayList.
     * The reference is kept as given.
     */
    public ArrayList<CouponInfo> getAvailableCoupons() {
        return availableCoupons;
    }

    public void setAvailableCoupons(ArrayList<CouponInfo> availableCoupons) {
        this.availableCoupons = availableCoupons;
    }

    public ArrayList<CouponInfo> getUnavailableCoupons() {
        return unavailableCoupons;
    }

    public void setUnavailableCoupons(ArrayList<CouponInfo> unavailableCoupons) {
        this.unavailableCoupons = unavailableCoupons;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getTotalCityDeliveryMoney() {
        return totalCityDeliveryMoney;
    }

    public void setTotalCityDeliveryMoney(double totalCityDeliveryMoney) {
        this.totalCityDeliveryMoney = totalCityDeliveryMoney;
    }

    public double getTotalExpressDeliveryMoney() {
        return totalExpressDeliveryMoney;
    }

    public void setTotalExpressDeliveryMoney(double totalExpressDeliveryMoney) {
        this.totalExpressDeliveryMoney = totalExpressDeliveryMoney;
    }

    public double getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public void setTotalDiscountMoney(double totalDiscountMoney) {
        this.totalDiscountMoney = totalDiscountMoney;
    }

    /**
     * Kept as received; it is not recomputed here from totalMoney, the discounts or the delivery
     * fees.
     */
    public double getTotalPayMoney() {
        return totalPayMoney;
    }

    public void setTotalPayMoney(double totalPayMoney) {
        this.totalPayMoney = totalPayMoney;
    }

    /**
     * Held as a raw string with no parsing or format check here.
     */
    public String getSourceTime() {
        return sourceTime;
    }

    public void setSourceTime(String sourceTime) {
        this.sourceTime = sourceTime;
    }

    public String getBuyFrom() {
        return buyFrom;
    }

    public void setBuyFrom(String buyFrom) {
        this.buyFrom = buyFrom;
    }

    /**
     * Defaults to false, so an instance where the field was never set reads as not submittable.
     */
    public boolean isCanSubmit() {
        return canSubmit;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }
}
