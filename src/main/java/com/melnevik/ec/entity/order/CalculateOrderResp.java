/*
 * Result of an order amount recalculation. It carries totals for express and city delivery, the
 * overall and payable amounts, discount figures, a shortfall amount, an activity qualification
 * flag and the buyFrom source. Every value is stored and returned as given, and no sum or relation
 * between the fields is computed or checked here.
 */
package com.melnevik.ec.entity.order;

/**
 * 重算金额之后的实体类
 */
public class CalculateOrderResp {

    /**
     * Amounts are held as double, so a value such as 0.1 + 0.2 is not exact. Round before
     * comparing or displaying.
     */
    private double totalExpressDeliveryMoney;

    private double totalMoney;

    private double totalCityDeliveryMoney;

    private double totalPayMoney;

    private String buyFrom;

    private double totalDiscountMoney;

    /**
     * Like every double field here, this reads as 0.0 when never set, which cannot be told apart
     * from a real zero shortfall.
     */
    private double lackingMoney;

    /**
     * A boxed Boolean rather than boolean, so it is null when never set.
     */
    private Boolean activityQualified;

    /**
     * 优惠梯度金额
     */
    private double commodityDiscount;

    /**
     * 优惠券优惠金额
     */
    private double couponDiscount;

    public double getTotalExpressDeliveryMoney() {
        return totalExpressDeliveryMoney;
    }

    public void setTotalExpressDeliveryMoney(double totalExpressDeliveryMoney) {
        this.totalExpressDeliveryMoney = totalExpressDeliveryMoney;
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

    public double getTotalPayMoney() {
        return totalPayMoney;
    }

    public void setTotalPayMoney(double totalPayMoney) {
        this.totalPayMoney = totalPayMoney;
    }

    public String getBuyFrom() {
        return buyFrom;
    }

    public void setBuyFrom(String buyFrom) {
        this.buyFrom = buyFrom;
    }

    public double getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public void setTotalDiscountMoney(double totalDiscountMoney) {
        this.totalDiscountMoney = totalDiscountMoney;
    }

    public double getLackingMoney() {
        return lackingMoney;
    }

    public void setLackingMoney(double lackingMoney) {
        this.lackingMoney = lackingMoney;
    }

    /**
     * Returns the stored value, which may be null. Using it where a boolean is expected unboxes it
     * and throws NullPointerException on null; Boolean.TRUE.equals treats null as false.
     */
    public Boolean getActivityQualified() {
        return activityQualified;
    }

    public void setActivityQualified(Boolean activityQualified) {
        this.activityQualified = activityQualified;
    }

    public double getCommodityDiscount() {
        return commodityDiscount;
    }

    public void setCommodityDiscount(double commodityDiscount) {
        this.commodityDiscount = commodityDiscount;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }
}
