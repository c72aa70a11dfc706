/*
 * Describes one card as offered at order time: its record id, remaining exchange amount, end time,
 * titles, and whether it can be used, with a message string that toString labels
 * unavailableReason. It is a serializable bean with no checks between fields.
 */
package com.melnevik.ec.data.entity.exchangeCard;

import java.io.Serializable;

public class OrderCardInfo implements Serializable {
    private String cardInfoId;
    /**
     * A primitive int, so an absent value reads 0 rather than null.
     */
    private int remainExchangeAmount;
    private String endDatetime;
    private String title;
    private String subtitle;
    /**
     * Defaults to false, so a record whose flag was never set reads as not available.
     */
    private boolean available;
    private String message;

    public String getCardInfoId() {
        return cardInfoId;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public String getMessage() {
        return message;
    }

    public int getRemainExchangeAmount() {
        return remainExchangeAmount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRemainExchangeAmount(int remainExchangeAmount) {
        this.remainExchangeAmount = remainExchangeAmount;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The message field is printed under the key unavailableReason, so log lines show that
        // name rather than the field's.
        return "OrderCardInfo{" +
                "cardInfoId='" + cardInfoId + '\'' +
                ", remainExchangeAmount=" + remainExchangeAmount +
                ", endDatetime='" + endDatetime + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", available=" + available +
                ", unavailableReason='" + message + '\'' +
                '}';
    }
}
