/*
 * Describes one product in a flowing goods list: ids, name, main image, type, marking and sale
 * prices, spec code and tags. It also inherits the open type and open parameters from BaseData.
 * Unlike GoodsData, it names its image field commodityMainImg, so code shared between the two must
 * read the matching getter.
 */
package com.melnevik.ec.data.entity.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class WaterGoodsData extends BaseData implements MultiItemEntity {
    private String commodityId;
    private String commodityMainImg;
    private String commodityName;
    /**
     * Left at 0 when never set.
     */
    private int commodityType;
    /**
     * Both prices are stored as text with no parsing or validation. Readers must handle null or
     * non-numeric strings.
     */
    private String markingPrice;
    private String salePrice;
    private String specCode;
    /**
     * Null until setTags is called.
     */
    private List<String> tags;

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityMainImg() {
        return commodityMainImg;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public String getMarkingPrice() {
        return markingPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSpecCode() {
        return specCode;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityMainImg(String commodityMainImg) {
        this.commodityMainImg = commodityMainImg;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public void setMarkingPrice(String markingPrice) {
        this.markingPrice = markingPrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public int getItemType() {
        // Every instance returns SPAN_SIZE_HALF (1), the same item type GoodsData reports.
        return SpanSizeType.SPAN_SIZE_HALF;
    }

}
