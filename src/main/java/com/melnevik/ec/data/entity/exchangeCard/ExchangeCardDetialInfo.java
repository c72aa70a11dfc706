/*
 * Holds the detail of one exchange card: identifiers and titles, sale and discount prices as
 * Strings, counts as Integer, linked sku entries, detail image URLs, a cover URL, int flags for
 * entity gifts, giveaway and city scope, a list of CardGiftInfo, and share data. Values flow in
 * only through setters and out through getters or toString. No method derives one field from
 * another.
 */
package com.melnevik.ec.data.entity.exchangeCard;

import com.melnevik.ec.data.entity.ShareData;

import java.util.List;

/**
 * The fields from cardId through activityDetailImgs have no access modifier, so other classes in
 * this package can read and write them directly, bypassing the setters. The later fields are
 * private.
 */
public class ExchangeCardDetialInfo {
    /**
     * 体验卡明细
     */
    String cardId;
    /**
     * 体验卡属于的活动ID
     */
    String activityId;
    /**
     * 体验卡名称
     */
    String title;
    /**
     * 体验卡副标题
     */
    String subtitle;
    /**
     * 售价
     */
    String salePrice;
    /**
     * 可兑换总次数
     */
    Integer totalExchangeAmount;

    /**
     * 体验卡有效期
     */
    Integer validTime;
    /**
     * 参与人数
     */
    Integer joinTimes;
    /**
     * 活动结束时间
     */
    String activityEndTime;

    /**
     * 体验卡关联的商品列表
     */
    List<ExchangeSkuInfo> cardTemplateSkus;

    /**
     * 活动详情图片列表
     */
    List<String> activityDetailImgs;

    /**
     * 活动主图地址
     */
    private String coverPicUrl;

    /**
     * 折扣价
     */
    private String discountPrice;

    /**
     * 是否含有实物卡
     */
    private int havingEntityGift;

    /**
     * 实物卡信息
     */
    private List<CardGiftInfo> cardEntityGifts;

    /**
     * 是否可赠送
     */
    private int isGiveaway;
    /**
     * 使用城市范围
     */
    private int useCityType;

    /**
     * 分享详情
     */
    private ShareData shareResponse;

    /**
     * Returns the stored list reference, so callers that modify it change this object's state.
     */
    public List<String> getActivityDetailImgs() {
        return activityDetailImgs;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityId() {
        return activityId;
    }

    public List<CardGiftInfo> getCardEntityGifts() {
        return cardEntityGifts;
    }

    public String getCardId() {
        return cardId;
    }

    public List<ExchangeSkuInfo> getCardTemplateSkus() {
        return cardTemplateSkus;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    /**
     * The int comes back exactly as set, with no constants naming its values here, and it defaults
     * to 0.
     */
    public int getHavingEntityGift() {
        return havingEntityGift;
    }

    /**
     * The accessor is named from the field as getIsGiveaway rather than isGiveaway, and it returns
     * a plain int, not a boolean.
     */
    public int getIsGiveaway() {
        return isGiveaway;
    }

    /**
     * Returns a boxed Integer that stays null when unset. Unboxing it into an int, for example in
     * arithmetic, then throws NullPointerException. The same holds for getTotalExchangeAmount and
     * getValidTime.
     */
    public Integer getJoinTimes() {
        return joinTimes;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public ShareData getShareResponse() {
        return shareResponse;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returned boxed and possibly null; see the unboxing note on getJoinTimes.
     */
    public Integer getTotalExchangeAmount() {
        return totalExchangeAmount;
    }

    public int getUseCityType() {
        return useCityType;
    }

    /**
     * Returned boxed as well. No unit is attached to the value here, so its meaning comes from the
     * data.
     */
    public Integer getValidTime() {
        return validTime;
    }

    public void setActivityDetailImgs(List<String> activityDetailImgs) {
        this.activityDetailImgs = activityDetailImgs;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCardEntityGifts(List<CardGiftInfo> cardEntityGifts) {
        this.cardEntityGifts = cardEntityGifts;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardTemplateSkus(List<ExchangeSkuInfo> cardTemplateSkus) {
        this.cardTemplateSkus = cardTemplateSkus;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setHavingEntityGift(int havingEntityGift) {
        this.havingEntityGift = havingEntityGift;
    }

    public void setIsGiveaway(int isGiveaway) {
        this.isGiveaway = isGiveaway;
    }

    public void setJoinTimes(Integer joinTimes) {
        this.joinTimes = joinTimes;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setShareResponse(ShareData shareResponse) {
        this.shareResponse = shareResponse;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalExchangeAmount(Integer totalExchangeAmount) {
        this.totalExchangeAmount = totalExchangeAmount;
    }

    public void setUseCityType(int useCityType) {
        this.useCityType = useCityType;
    }

    public void setValidTime(Integer validTime) {
        this.validTime = validTime;
    }

    /**
     * Lists only the fields from cardId to discountPrice. havingEntityGift, cardEntityGifts,
     * isGiveaway, useCityType and shareResponse are not printed.
     */
    @Override
    public String toString() {
        // Built by string concatenation, so null fields print as the text null. The two lists
        // print through their own toString, which means ExchangeSkuInfo elements appear as that
        // class formats them. salePrice is printed without the quotes used for the other Strings.
        return "ExchangeCardDetialInfo{" +
                "cardId='" + cardId + '\'' +
                ", activityId='" + activityId + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", salePrice=" + salePrice +
                ", totalExchangeAmount=" + totalExchangeAmount +
                ", validTime=" + validTime +
                ", joinTimes=" + joinTimes +
                ", activityEndTime='" + activityEndTime + '\'' +
                ", cardTemplateSkus=" + cardTemplateSkus +
                ", activityDetailImgs=" + activityDetailImgs +
                ", coverPicUrl='" + coverPicUrl + '\'' +
                ", discountPrice='" + discountPrice + '\'' +
                '}';
    }
}
