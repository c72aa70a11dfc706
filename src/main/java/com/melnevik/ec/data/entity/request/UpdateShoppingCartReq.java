/*
 * Carries a package commodity code and a quantity, plus a district id captured from AddressManager
 * when the request is built.
 */
package com.melnevik.ec.data.entity.request;

import app.checkout.AddressManager;

public class UpdateShoppingCartReq {

    private String packageCommodityCode;
    private Number amount;
    /**
     * Read once per instance during construction, before the constructor body runs. A later change
     * of the current district does not update an existing request, and no getter or setter exists
     * for this field.
     */
    private final Number districtId = AddressManager.getInstance().getCurrentDistrictId();

    public UpdateShoppingCartReq(String packageCommodityCode, Number amount) {
        this.packageCommodityCode = packageCommodityCode;
        this.amount = amount;
    }

    public Number getAmount() {
        return amount;
    }

    public String getPackageCommodityCode() {
        return packageCommodityCode;
    }

    public void setAmount(Number amount) {
        this.amount = amount;
    }

    public void setPackageCommodityCode(String packageCommodityCode) {
        this.packageCommodityCode = packageCommodityCode;
    }
}
