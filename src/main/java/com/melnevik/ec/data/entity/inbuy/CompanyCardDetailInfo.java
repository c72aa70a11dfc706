/*
 * Extends ExchangeCardDetialInfo with four internal-buy fields (activity id, limit, period and
 * price) and inherits everything else unchanged. The four fields are set and read on their own.
 */
package com.melnevik.ec.data.entity.inbuy;

import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardDetialInfo;

public class CompanyCardDetailInfo extends ExchangeCardDetialInfo {

    private String internalBuyActivityId;
    /**
     * Primitive int, so the limit reads as 0 until set, the same as an explicit limit of 0.
     */
    private int internalBuyLimit;
    private String internalBuyPeriod;
    /**
     * The price and period are plain Strings with no parsing or validation here.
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
