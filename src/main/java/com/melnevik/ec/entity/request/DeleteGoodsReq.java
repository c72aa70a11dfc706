/*
 * Holds the package commodity codes to delete; the constructor keeps the caller's list reference.
 */
package com.melnevik.ec.entity.request;

import java.util.List;

public class DeleteGoodsReq {
    private List<String> packageCommodityCodeList;

    public DeleteGoodsReq(List<String> packageCommodityCodeList) {
        this.packageCommodityCodeList = packageCommodityCodeList;
    }
}
