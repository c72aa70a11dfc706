/*
 * Wraps a list of CardActivityListBean in cardList, which is returned by reference and is null
 * until set.
 */
package com.melnevik.ec.data.entity.exchangeCard;

import com.melnevik.ec.data.entity.inbuy.CardActivityListBean;

import java.util.List;

/**
 * 体验卡列表
 */
public class CompanyHomeCardEntity {

    private List<CardActivityListBean> cardList;

    public List<CardActivityListBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardActivityListBean> cardList) {
        this.cardList = cardList;
    }
}
