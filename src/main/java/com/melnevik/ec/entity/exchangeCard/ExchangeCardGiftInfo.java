/*
 * Groups seven string fields about one card, identified by cardInfoId, with a plain getter and
 * setter for each; none is checked, so any field reads as null until its setter runs.
 */
package com.melnevik.ec.entity.exchangeCard;

public class ExchangeCardGiftInfo {

    /**
     * cardInfoId is the same key that ExchangeCardGiftReq and GiveExchangeCardReq carry, and all
     * three hold it as a String, so a value read here can be set on either request without
     * conversion.
     */
    private String cardInfoId;
    private String title;
    private String subtitle;
    private String coverPicUrl;
    private String giftRule;
    private String defaultComment;
    private String defaultNickname;


    public String getCardInfoId() {
        return cardInfoId;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public String getGiftRule() {
        return giftRule;
    }

    public void setGiftRule(String giftRule) {
        this.giftRule = giftRule;
    }

    public String getDefaultComment() {
        return defaultComment;
    }

    public void setDefaultComment(String defaultComment) {
        this.defaultComment = defaultComment;
    }

    public String getDefaultNickname() {
        return defaultNickname;
    }

    public void setDefaultNickname(String defaultNickname) {
        this.defaultNickname = defaultNickname;
    }
}
