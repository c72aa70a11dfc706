/*
 * Extends the goods detail record with a minimum purchase count and a purchase price.
 */
package com.melnevik.ec.data.entity;

/**
 * 回购商品详情
 */
public class BuyingGoodsDetailData extends GoodsDetailData {

    /**
     * commodityMinLimit : 4
     * purchasePrice : 7
     */

    private int commodityMinLimit;
    /**
     * Kept as a String; unlike CommodityInfo's prices, there is no getter that parses it to a
     * number.
     */
    private String purchasePrice;

    public int getCommodityMinLimit() {
        return commodityMinLimit;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setCommodityMinLimit(int commodityMinLimit) {
        this.commodityMinLimit = commodityMinLimit;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }
}
