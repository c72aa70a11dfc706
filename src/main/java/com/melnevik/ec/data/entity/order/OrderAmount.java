/*
 * Holds an order's money figures as separate doubles plus a purchase source string. Each figure is
 * stored and returned as given: no setter derives one figure from another or checks them against
 * each other, so the caller must fill in the totals as well as their parts. Because the values are
 * doubles, sums built from them can carry binary rounding error, for example 0.1 + 0.2 gives
 * 0.30000000000000004, so display code has to round them.
 */
package com.melnevik.ec.data.entity.order;

public class OrderAmount {
    private String buyFrom;//购买来源
    private double totalMoney;//商品总额
    private double commodityDiscount;//商品总优惠
    private double couponDiscount;//优惠券总优惠
    /**
     * Not kept in step with commodityDiscount, couponDiscount or jjgActivityDiscount; whatever was
     * last set is returned.
     */
    private double totalDiscountMoney;//优惠总额
    private double totalCityDeliveryMoney;//市区配送费用
    private double totalExpressDeliveryMoney;//快递配送费用
    /**
     * Set on its own: nothing here checks that it equals totalMoney minus the discounts plus the
     * city and express delivery fees.
     */
    private double totalPayMoney;//总费用
    private double jjgActivityDiscount;//JJG 活动优惠

    public String getBuyFrom() {
        return buyFrom;
    }

    public double getCommodityDiscount() {
        return commodityDiscount;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public double getJjgActivityDiscount() {
        return jjgActivityDiscount;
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

    public void setBuyFrom(String buyFrom) {
        this.buyFrom = buyFrom;
    }

    public void setCommodityDiscount(double commodityDiscount) {
        this.commodityDiscount = commodityDiscount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setJjgActivityDiscount(double jjgActivityDiscount) {
        this.jjgActivityDiscount = jjgActivityDiscount;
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
}
