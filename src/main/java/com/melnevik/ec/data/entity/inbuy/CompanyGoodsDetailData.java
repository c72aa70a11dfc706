/*
 * Extends GoodsDetailData with the same four internal-buy fields that CompanyCardDetailInfo adds
 * to card details, so goods and cards expose these fields under matching getter names.
 */
package com.melnevik.ec.data.entity.inbuy;

import com.melnevik.ec.data.entity.GoodsDetailData;

public class CompanyGoodsDetailData extends GoodsDetailData {

    private String internalBuyActivityId;
    /**
     * Defaults to 0 when never set, because it is a primitive int.
     */
    private int internalBuyLimit;
    private String internalBuyPeriod;
    /**
     * Held as text, so a caller must parse it before comparing or calculating with it.
     */
    private String internalBuyPrice;

    public String getInternalBuyActivityId() {
        return internalBuyActivityId;
    }

    public int getInternalBuyLimit() {
        return internalBuyLimit;
    }

    public String getInternalBuyPeriod() {
        return internalBuyPeriod;
    }

    public String getInternalBuyPrice() {
        return internalBuyPrice;
    }

    public void setInternalBuyActivityId(String internalBuyActivityId) {
        this.internalBuyActivityId = internalBuyActivityId;
    }

    public void setInternalBuyLimit(int internalBuyLimit) {
        this.internalBuyLimit = internalBuyLimit;
    }

    public void setInternalBuyPeriod(String internalBuyPeriod) {
        this.internalBuyPeriod = internalBuyPeriod;
    }

    public void setInternalBuyPrice(String internalBuyPrice) {
        this.internalBuyPrice = internalBuyPrice;
    }
}
