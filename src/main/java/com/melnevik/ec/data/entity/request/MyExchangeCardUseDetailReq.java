/*
 * Paged request naming one exchange card by its id; the page values come from BasePageReq, and the
 * id stays null until set.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

public class MyExchangeCardUseDetailReq extends BasePageReq{
    private String cardInfoId;

    public String getCardInfoId() {
        return cardInfoId;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }
}
