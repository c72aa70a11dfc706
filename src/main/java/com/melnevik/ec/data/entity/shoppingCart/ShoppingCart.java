/*
 * Top-level cart holding groups of goods, an order amount and a ticket commodity count.
 */
package com.melnevik.ec.data.entity.shoppingCart;

import com.melnevik.ec.data.entity.order.OrderAmount;

import java.util.List;

public class ShoppingCart {
    /**
     * Null until set. Each group picks its own view type through getItemType, based on its
     * groupType.
     */
    private List<CommodityGroup> commodityGroupVOs;
    private OrderAmount orderAmountVO;
    /**
     * A primitive int, so it reads 0 when never set, never null.
     */
    private int ticketCommodityCount;

    public List<CommodityGroup> getCommodityGroupVOs() {
        return commodityGroupVOs;
    }

    public OrderAmount getOrderAmountVO() {
        return orderAmountVO;
    }

    public int getTicketCommodityCount() {
        return ticketCommodityCount;
    }

    public void setCommodityGroupVOs(List<CommodityGroup> commodityGroupVOs) {
        this.commodityGroupVOs = commodityGroupVOs;
    }

    public void setOrderAmountVO(OrderAmount orderAmountVO) {
        this.orderAmountVO = orderAmountVO;
    }

    public void setTicketCommodityCount(int ticketCommodityCount) {
        this.ticketCommodityCount = ticketCommodityCount;
    }
}
