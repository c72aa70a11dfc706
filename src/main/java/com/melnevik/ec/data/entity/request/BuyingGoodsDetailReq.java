/*
 * Wraps one commodity id, fixed at construction and with no getter.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 散批购买商品详情请求
 */
public class BuyingGoodsDetailReq {

    private final String commodityId; // 商品id

    public BuyingGoodsDetailReq(String commodityId) {
        this.commodityId = commodityId;
    }
}
