/*
 * Describes one product card: ids, name, an integer type, image address, marking and sale prices,
 * spec code and tags. It also inherits the open type and open parameters from BaseData. As a
 * MultiItemEntity, it reports a fixed item type so a multi-item adapter can lay it out.
 */
package com.melnevik.ec.data.entity.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GoodsData extends BaseData implements MultiItemEntity {
    private String commodityId;
    private String commodityName;
    /**
     * Left at 0 when never set.
     */
    private int commodityType;
    private String imgUrl;
    /**
     * Both prices are stored as text and never parsed here. A caller that compares or formats them
     * must handle null or malformed values.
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

    public String getCommodityName() {
        return commodityName;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public String getImgUrl() {
        return imgUrl;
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

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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
        // Every instance returns SPAN_SIZE_HALF (1), whatever its fields hold, so all goods cards
        // share one item type.
        return SpanSizeType.SPAN_SIZE_HALF;
    }
}
