/*
 * Groups cart goods under one activity id and title, in four separate lists of ShoppingCartGoods:
 * common goods and ticket goods, each paired with a second list named as disabled. It is a plain
 * mutable holder with no logic of its own. Each getter returns the stored list reference itself,
 * so a caller that edits a returned list changes the cart, and any list never set reads as null.
 */
package com.melnevik.ec.entity.shoppingCart;

import java.util.List;

public class ShoppingCart{
    private String activityId;
    private String activityTitle;
    /**
     * All four lists share one element type; which list an item lands in is decided by whoever
     * fills the cart, not by this class.
     */
    private List<ShoppingCartGoods> commonCommodityVOList;
    private List<ShoppingCartGoods> commonCommodityDisableVOList;
    private List<ShoppingCartGoods> ticketCommodityVOList;
    private List<ShoppingCartGoods> ticketDisableCommodityVOList;

    public List<ShoppingCartGoods> getCommonCommodityVOList() {
        return commonCommodityVOList;
    }

    public void setCommonCommodityVOList(List<ShoppingCartGoods> commonCommodityVOList) {
        this.commonCommodityVOList = commonCommodityVOList;
    }

    public List<ShoppingCartGoods> getCommonCommodityDisableVOList() {
        return commonCommodityDisableVOList;
    }

    public void setCommonCommodityDisableVOList(List<ShoppingCartGoods> commonCommodityDisableVOList) {
        this.commonCommodityDisableVOList = commonCommodityDisableVOList;
    }

    public List<ShoppingCartGoods> getTicketCommodityVOList() {
        return ticketCommodityVOList;
    }

    public void setTicketCommodityVOList(List<ShoppingCartGoods> ticketCommodityVOList) {
        this.ticketCommodityVOList = ticketCommodityVOList;
    }

    public List<ShoppingCartGoods> getTicketDisableCommodityVOList() {
        return ticketDisableCommodityVOList;
    }

    public void setTicketDisableCommodityVOList(List<ShoppingCartGoods> ticketDisableCommodityVOList) {
        this.ticketDisableCommodityVOList = ticketDisableCommodityVOList;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }
}
