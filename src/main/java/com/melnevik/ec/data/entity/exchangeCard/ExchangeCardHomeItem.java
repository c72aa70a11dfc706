/*
 * Groups one tag's id and name with its list of cards in a plain serializable holder whose fields
 * all start as null.
 */
package com.melnevik.ec.data.entity.exchangeCard;

import java.io.Serializable;
import java.util.List;

public class ExchangeCardHomeItem implements Serializable {
    private Integer tagId;
    private String tagName;
    /**
     * Held by reference, so changes made through the list returned by getCardList show up in this
     * object.
     */
    private List<ExchangeCardItemInfo> cardList;

    public List<ExchangeCardItemInfo> getCardList() {
        return cardList;
    }

    public Integer getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setCardList(List<ExchangeCardItemInfo> cardList) {
        this.cardList = cardList;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
