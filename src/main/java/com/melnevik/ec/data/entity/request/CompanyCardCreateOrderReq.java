/*
 * Extends ExchangeCardCreateOrderReq with one extra internal-buy activity id, which stays null
 * until setInternalBuyActivityId is called.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 企业下单请求体
 */
public class CompanyCardCreateOrderReq extends ExchangeCardCreateOrderReq {

    private String internalBuyActivityId; // 内购活动id

    public String getInternalBuyActivityId() {
        return internalBuyActivityId;
    }

    public void setInternalBuyActivityId(String internalBuyActivityId) {
        this.internalBuyActivityId = internalBuyActivityId;
    }
}
