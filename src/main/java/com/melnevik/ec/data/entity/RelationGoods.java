/*
 * The read-only id, main image and short spec name of one related goods, as received.
 */
package com.melnevik.ec.data.entity;

/**
 * A related goods (another spec of the same commodity) on the goods detail.
 */
public class RelationGoods {
    private String commodityId;
    private String commodityMainImgs;
    private String skuShortName;

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityMainImgs() {
        return commodityMainImgs;
    }

    public String getSkuShortName() {
        return skuShortName;
    }
}
