/*
 * Extends ExchangeGoods with a buy limit, a package commodity code, a shop stock count and a stock
 * tip.
 */
package com.melnevik.ec.data.entity.shoppingCart;

import com.melnevik.ec.data.entity.markup.ExchangeGoods;

public class ShoppingCartGoods extends ExchangeGoods {

    /**
     * A primitive, so a missing limit reads 0, unlike CommodityInfoBean's Integer
     * commodityBuyLimit, which reads null. Here an unset limit cannot be told apart from an
     * explicit zero.
     */
    private int commodityBuyLimit;

    private String packageCommodityCode;
    /**
     * Also a primitive int that defaults to 0. The stockTip string stays null until set.
     */
    private int shopStockCnt;
    private String stockTip;

    public int getCommodityBuyLimit() {
        return commodityBuyLimit;
    }

    public String getPackageCommodityCode() {
        return packageCommodityCode;
    }

    public int getShopStockCnt() {
        return shopStockCnt;
    }

    public String getStockTip() {
        return stockTip;
    }

    public void setCommodityBuyLimit(int commodityBuyLimit) {
        this.commodityBuyLimit = commodityBuyLimit;
    }

    public void setPackageCommodityCode(String packageCommodityCode) {
        this.packageCommodityCode = packageCommodityCode;
    }

    public void setShopStockCnt(int shopStockCnt) {
        this.shopStockCnt = shopStockCnt;
    }

    public void setStockTip(String stockTip) {
        this.stockTip = stockTip;
    }
}
