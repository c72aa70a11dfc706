/*
 * Bundles five string fields, a card info id, member id, order id, share name and share comment,
 * into a mutable holder with no validation. Each stays null until its setter is called, and the
 * class does not implement Serializable.
 */
package com.melnevik.ec.data.entity.exchangeCard;

public class GiveExchangeCardReq {

    private String cardInfoId;
    private String memberId;
    private String orderId;
    private String cardShareName;
    private String cardShareComment;

    public String getCardInfoId() {
        return cardInfoId;
    }

    public String getCardShareComment() {
        return cardShareComment;
    }

    public String getCardShareName() {
        return cardShareName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public void setCardShareComment(String cardShareComment) {
        this.cardShareComment = cardShareComment;
    }

    public void setCardShareName(String cardShareName) {
        this.cardShareName = cardShareName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
