/*
 * Pairs package commodity codes with a district id, both fixed at construction; the list reference
 * is final, but the list's contents can still change.
 */
package com.melnevik.ec.data.entity.request;

import java.util.List;

/**
 * 删除购物车商品请求
 */
public class DeleteGoodsReq {

    private final List<String> packageCommodityCodeList; // 包装商品编码list
    private final int districtId;

    public DeleteGoodsReq(List<String> packageCommodityCodeList, int districtId) {
        this.packageCommodityCodeList = packageCommodityCodeList;
        this.districtId = districtId;
    }
}
