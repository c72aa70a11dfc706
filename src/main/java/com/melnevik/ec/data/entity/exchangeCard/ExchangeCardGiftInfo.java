/*
 * Holds the data of a card given as a gift: the card info id and order id, a member id, the title,
 * subtitle and cover image, start and end date-times, the amount and total exchange amount, the
 * gift rule text, and a default comment and nickname. Every field is a String, including amounts
 * and date-times, so any numeric or date use must parse them. The setters only store values,
 * without checks.
 */
package com.melnevik.ec.data.entity.exchangeCard;

public class ExchangeCardGiftInfo {
    /**
     * The amount and exchangeTotalAmount are independent Strings, and no relation between them is
     * enforced here.
     */
    private String amount;
    /**
     * Shares the names cardInfoId and orderId with ExchangeCardGiftReq, which carries just these
     * two identifiers.
     */
    private String cardInfoId;
    private String coverPicUrl;
    /**
     * The default comment and nickname are only stored here; nothing in this class substitutes
     * them for missing values.
     */
    private String defaultComment;
    private String defaultNickname;
    /**
     * Start and end date-times are not parsed or compared, so their order is not guaranteed by
     * this class.
     */
    private String endDatetime;
    private String exchangeTotalAmount;
    private String giftRule;
    private String memberId;
    private String orderId;
    private String startDatetime;
    private String subtitle;
    private String title;

    public String getAmount() {
        return amount;
    }

    public String getCardInfoId() {
        return cardInfoId;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public String getDefaultComment() {
        return defaultComment;
    }

    public String getDefaultNickname() {
        return defaultNickname;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public String getExchangeTotalAmount() {
        return exchangeTotalAmount;
    }

    public String getGiftRule() {
        return giftRule;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public void setDefaultComment(String defaultComment) {
        this.defaultComment = defaultComment;
    }

    public void setDefaultNickname(String defaultNickname) {
        this.defaultNickname = defaultNickname;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }

    public void setExchangeTotalAmount(String exchangeTotalAmount) {
        this.exchangeTotalAmount = exchangeTotalAmount;
    }

    public void setGiftRule(String giftRule) {
        this.giftRule = giftRule;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
