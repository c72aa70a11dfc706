/*
 * Names one item to add to the cart by its commodity id, its commodity type and its spec (sku) id,
 * each with a getter and a setter.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 添加购物车请求体
 */
public class AddShoppingCartReq {

    private String commodityId; // 商品id
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int commodityType; // 商品类型
    private String skuId; // 规格id

    public String getCommodityId() {
        return commodityId;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
