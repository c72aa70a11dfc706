/*
 * Holds a card recommendation response: one activity info object, an int havingEntityGift, the
 * list of card SKU entries and the list of entity gifts, all filled through setters. It implements
 * Serializable, so Java serialization succeeds only if the nested objects it holds are
 * serializable too.
 */
package com.melnevik.ec.data.entity.order;

import com.melnevik.ec.data.entity.exchangeCard.CardGiftInfo;

import java.io.Serializable;
import java.util.List;

public class RecommendCardListResp implements Serializable  {

    private CardActivityInfoBean cardActivityInfo;
    /**
     * An int rather than a boolean, set independently of cardEntityGifts; a non-zero value does
     * not ensure that list is non-null.
     */
    private int havingEntityGift;
    private List<CardSkuInfoListBean> cardSkuInfoList;
    /**
     * Both list getters return the stored reference unchanged, so callers share the list with this
     * object; each is null until set.
     */
    private List<CardGiftInfo> cardEntityGifts;

    public List<CardGiftInfo> getCardEntityGifts() {
        return cardEntityGifts;
    }

    public void setCardEntityGifts(List<CardGiftInfo> cardEntityGifts) {
        this.cardEntityGifts = cardEntityGifts;
    }

    public CardActivityInfoBean getCardActivityInfo() {
        return cardActivityInfo;
    }

    public void setCardActivityInfo(CardActivityInfoBean cardActivityInfo) {
        this.cardActivityInfo = cardActivityInfo;
    }

    public int getHavingEntityGift() {
        return havingEntityGift;
    }

    public void setHavingEntityGift(int havingEntityGift) {
        this.havingEntityGift = havingEntityGift;
    }

    public List<CardSkuInfoListBean> getCardSkuInfoList() {
        return cardSkuInfoList;
    }

    public void setCardSkuInfoList(List<CardSkuInfoListBean> cardSkuInfoList) {
        this.cardSkuInfoList = cardSkuInfoList;
    }


}
