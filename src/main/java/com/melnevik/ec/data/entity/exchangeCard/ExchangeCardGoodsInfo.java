/*
 * Describes the goods state of one exchange card. It holds activity and card info ids, a title and
 * cover, start and end time Strings, a city id and name with a city-scope int, template skus as
 * ExchangeCardSkuBean, and entity gifts as CardGiftInfo with an int flag. It also holds the total
 * remaining exchange count and a flag, with a title and message, for when sku selection must be
 * redone. Values go in through setters and come out unchanged.
 */
package com.melnevik.ec.data.entity.exchangeCard;

import java.util.List;

public class ExchangeCardGoodsInfo {
    private String activityId;
    /**
     * Reuses CardGiftInfo, the same element type ExchangeCardDetialInfo uses for its
     * cardEntityGifts.
     */
    private List<CardGiftInfo> cardEntityGifts;
    private String cardInfoId;
    /**
     * Here cardTemplateSkus holds ExchangeCardSkuBean, while the field of the same name in
     * ExchangeCardDetialInfo holds ExchangeSkuInfo. The two lists are not interchangeable.
     */
    private List<ExchangeCardSkuBean> cardTemplateSkus;
    /**
     * An int that defaults to 0 when absent, so an unset city id cannot be told apart from a real
     * 0.
     */
    private int cityId;
    private String cityName;
    private String coverPicUrl;
    private String endTime;
    private int havingEntityGift;
    /**
     * Nothing ties this flag to skuChangeTitle and skuChangeMsg, so either String may be null
     * while the flag is true.
     */
    private boolean needChangeSkuFlag; // 是否需要重新选择商品
    private String skuChangeMsg;
    private String skuChangeTitle;
    private String startTime;
    private String title;
    /**
     * One total for the card, held separately from each CardGiftInfo's remainExchangeAmount. No
     * sum or comparison of the two is computed here.
     */
    private int totalRemainExchangeAmount;
    private int useCityType;

    public String getActivityId() {
        return activityId;
    }

    public List<CardGiftInfo> getCardEntityGifts() {
        return cardEntityGifts;
    }

    public String getCardInfoId() {
        return cardInfoId;
    }

    public List<ExchangeCardSkuBean> getCardTemplateSkus() {
        return cardTemplateSkus;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getHavingEntityGift() {
        return havingEntityGift;
    }
    public String getSkuChangeMsg() {
        return skuChangeMsg;
    }

    public String getSkuChangeTitle() {
        return skuChangeTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalRemainExchangeAmount() {
        return totalRemainExchangeAmount;
    }

    public int getUseCityType() {
        return useCityType;
    }

    /**
     * Boolean accessor built from the field name, so the property reads as needChangeSkuFlag.
     */
    public boolean isNeedChangeSkuFlag() {
        return needChangeSkuFlag;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCardEntityGifts(List<CardGiftInfo> cardEntityGifts) {
        this.cardEntityGifts = cardEntityGifts;
    }

    public void setCardInfoId(String cardInfoId) {
        this.cardInfoId = cardInfoId;
    }

    public void setCardTemplateSkus(List<ExchangeCardSkuBean> cardTemplateSkus) {
        this.cardTemplateSkus = cardTemplateSkus;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHavingEntityGift(int havingEntityGift) {
        this.havingEntityGift = havingEntityGift;
    }
    public void setNeedChangeSkuFlag(boolean needChangeSkuFlag) {
        this.needChangeSkuFlag = needChangeSkuFlag;
    }

    public void setSkuChangeMsg(String skuChangeMsg) {
        this.skuChangeMsg = skuChangeMsg;
    }

    public void setSkuChangeTitle(String skuChangeTitle) {
        this.skuChangeTitle = skuChangeTitle;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalRemainExchangeAmount(int totalRemainExchangeAmount) {
        this.totalRemainExchangeAmount = totalRemainExchangeAmount;
    }

    public void setUseCityType(int useCityType) {
        this.useCityType = useCityType;
    }
}
