/*
 * Pairs a list of cart goods with a minimum amount.
 */
package com.melnevik.ec.data.entity.shoppingCart;

import java.util.List;

public class BuyingShoppingCart {

    private List<ShoppingCartGoods> commodityInfos;
    /**
     * A primitive int, so it reads 0 when never set, while commodityInfos reads null until its
     * setter runs.
     */
    private int minimumAmount;

    public List<ShoppingCartGoods> getCommodityInfos() {
        return commodityInfos;
    }

    public int getMinimumAmount() {
        return minimumAmount;
    }

    public void setCommodityInfos(List<ShoppingCartGoods> commodityInfos) {
        this.commodityInfos = commodityInfos;
    }

    public void setMinimumAmount(int minimumAmount) {
        this.minimumAmount = minimumAmount;
    }
}
