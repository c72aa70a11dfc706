/*
 * Adds a memberId and a share name and comment to the cardInfoId and orderId pair that
 * ExchangeCardGiftReq carries, all five as strings with plain get and set methods, so unset fields
 * read as null.
 */
package com.melnevik.ec.entity.exchangeCard;

public class GiveExchangeCardReq {
    private String cardInfoId;

    private String orderId;

    private String memberId;

    /**
     * cardShareName and cardShareComment have the same String type as defaultNickname and
     * defaultComment in ExchangeCardGiftInfo, so those values can be passed across directly.
     */
    private String cardShareName;

    private String cardShareComment;


    public String getCardInfoId() {
        return cardInfoId;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public String getCardShareComment() {
        return cardShareComment;
    }

    public void setCardShareComment(String cardShareComment) {
        this.cardShareComment = cardShareComment;
    }

    public String getCardShareName() {
        return cardShareName;
    }

    public void setCardShareName(String cardShareName) {
        this.cardShareName = cardShareName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
