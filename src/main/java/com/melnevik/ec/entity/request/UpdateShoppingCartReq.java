/*
 * Carries a package commodity code and an amount as a mutable request value; the constructor sets
 * both at once, and each getter or setter reads or replaces a single field.
 */
package com.melnevik.ec.entity.request;

public class UpdateShoppingCartReq {

    private String packageCommodityCode;
    private Number amount;


    public UpdateShoppingCartReq(String packageCommodityCode, Number amount) {
        this.packageCommodityCode = packageCommodityCode;
        this.amount = amount;
    }

    public String getPackageCommodityCode() {
        return packageCommodityCode;
    }

    public void setPackageCommodityCode(String packageCommodityCode) {
        this.packageCommodityCode = packageCommodityCode;
    }

    public Number getAmount() {
        return amount;
    }

    public void setAmount(Number amount) {
        this.amount = amount;
    }
}
