/*
 * Carries a cardInfoId and an orderId as strings with plain accessors; neither is validated, so an
 * unset one reads as null.
 */
package com.melnevik.ec.entity.exchangeCard;

public class ExchangeCardGiftReq {
    private String cardInfoId;

    private String orderId;
    public String getCardInfoId() {
        return cardInfoId;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
