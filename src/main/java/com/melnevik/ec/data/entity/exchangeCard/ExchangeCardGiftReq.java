/*
 * Carries the two identifiers cardInfoId and orderId, both plain Strings with no checks, matching
 * the fields of the same names in ExchangeCardGiftInfo.
 */
package com.melnevik.ec.data.entity.exchangeCard;

public class ExchangeCardGiftReq {
    private String cardInfoId;
    private String orderId;

    public String getCardInfoId() {
        return cardInfoId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
