/*
 * Extends ExchangeGoods with an internal buy activity id and a package commodity code, both plain
 * strings with no checks.
 */
package com.melnevik.ec.data.entity.shoppingCart;

import com.melnevik.ec.data.entity.markup.ExchangeGoods;

/**
 * Adds no behavior beyond the inherited members, and both new fields stay null until set.
 */
public class CompanyShoppingCartGoods extends ExchangeGoods {
    private String internalBuyActivityId;

    private String packageCommodityCode;

    public String getInternalBuyActivityId() {
        return internalBuyActivityId;
    }

    public String getPackageCommodityCode() {
        return packageCommodityCode;
    }

    public void setInternalBuyActivityId(String internalBuyActivityId) {
        this.internalBuyActivityId = internalBuyActivityId;
    }

    public void setPackageCommodityCode(String packageCommodityCode) {
        this.packageCommodityCode = packageCommodityCode;
    }


}
