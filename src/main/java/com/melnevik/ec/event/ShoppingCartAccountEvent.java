/*
 * Bundles cart settlement figures into one object: two money totals, selected counts for ordinary
 * and ticket goods, activity flags and two discounts, all held in public fields that the
 * constructor sets in one call.
 */
package com.melnevik.ec.event;

public class ShoppingCartAccountEvent {
    public double salesTotalMoney;
    public double markingTotalMoney;
    public int selectedCount;
    public int ticketSelectedCount;
    public boolean activityQualified; //是否达到满足体验好货活动的最低金额标准
    public double lackingMoney; //不满足活动时选中商品的差值
    public boolean hasActivity;   //是否有体验好货活动
    public boolean isTicketGoods;   //当前商品区域是否为凭证商品
    public double commodityDiscount;
    public double couponDiscount;


    /**
     * Arguments bind by position in field order; several doubles and several booleans sit next to
     * each other, so swapping two of them still compiles and silently mislabels the values.
     */
    public ShoppingCartAccountEvent(double salesTotalMoney, double markingTotalMoney, int selectedCount, int ticketSelectedCount,boolean activityQualified,double lackingMoney,boolean hasActivity,boolean isTicketGoods,double commodityDiscount,double couponDiscount) {
        this.salesTotalMoney = salesTotalMoney;
        this.markingTotalMoney = markingTotalMoney;
        this.selectedCount = selectedCount;
        this.ticketSelectedCount = ticketSelectedCount;
        this.activityQualified = activityQualified;
        this.lackingMoney = lackingMoney;
        this.hasActivity = hasActivity;
        this.isTicketGoods = isTicketGoods;
        this.commodityDiscount = commodityDiscount;
        this.couponDiscount = couponDiscount;
    }
}
