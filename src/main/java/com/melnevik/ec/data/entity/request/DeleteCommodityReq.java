/*
 * Holds the package commodity codes to delete. The constructor and the setter keep the caller's
 * list itself, so changes made to that list after construction show through the getter.
 */
package com.melnevik.ec.data.entity.request;

import java.util.List;

/**
 * 删除商品请求体
 */
public class DeleteCommodityReq {

    private List<String> packageCommodityCodeList;

    public DeleteCommodityReq(List<String> packageCommodityCodeList) {
        this.packageCommodityCodeList = packageCommodityCodeList;
    }

    public List<String> getPackageCommodityCodeList() {
        return packageCommodityCodeList;
    }

    public void setPackageCommodityCodeList(List<String> packageCommodityCodeList) {
        this.packageCommodityCodeList = packageCommodityCodeList;
    }
}
