/*
 * Holds two lists of ShoppingCartGoods side by side, and the class never moves items between them.
 */
package com.melnevik.ec.data.entity.shoppingCart;

import java.util.List;

public class WaterTicketShoppingCart {

    /**
     * Both lists are null until their setters run. The getters return the stored lists themselves,
     * not copies.
     */
    private List<ShoppingCartGoods> ticketCommodityVOList;
    private List<ShoppingCartGoods> ticketDisableCommodityVOList;

    public List<ShoppingCartGoods> getTicketCommodityVOList() {
        return ticketCommodityVOList;
    }

    public List<ShoppingCartGoods> getTicketDisableCommodityVOList() {
        return ticketDisableCommodityVOList;
    }

    public void setTicketCommodityVOList(List<ShoppingCartGoods> ticketCommodityVOList) {
        this.ticketCommodityVOList = ticketCommodityVOList;
    }

    public void setTicketDisableCommodityVOList(List<ShoppingCartGoods> ticketDisableCommodityVOList) {
        this.ticketDisableCommodityVOList = ticketDisableCommodityVOList;
    }
}
