/*
 * CommodityInfo subtype for a line on the order-confirm page. It adds three strings, the package
 * commodity code, the spec description and the area commodity id, each a plain field with
 * accessors, no checks, and null until set.
 */
package com.melnevik.ec.entity.order;

import com.melnevik.ec.entity.CommodityInfo;

public class OrderConfirmCommodityInfo extends CommodityInfo {

    /**
     * 套餐商品编码
     */
    private String packageCommodityCode;

    /**
     * 商品规格描述
     */
    private String commodityDesc;

    /**
     * 团长商品ID
     */
    private String areaCommodityId;

    public String getPackageCommodityCode() {
        return packageCommodityCode;
    }

    public void setPackageCommodityCode(String packageCommodityCode) {
        this.packageCommodityCode = packageCommodityCode;
    }

    public String getCommodityDesc() {
        return commodityDesc;
    }

    public void setCommodityDesc(String commodityDesc) {
        this.commodityDesc = commodityDesc;
    }

    public String getAreaCommodityId() {
        return areaCommodityId;
    }

    public void setAreaCommodityId(String areaCommodityId) {
        this.areaCommodityId = areaCommodityId;
    }
}
