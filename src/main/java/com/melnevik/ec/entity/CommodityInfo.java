package com.melnevik.ec.entity;

import com.melnevik.store.core.util.NumberUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so subclasses that add fields of other
 * types must keep those types serializable as well.
 */
public class CommodityInfo implements Serializable {

    /**
     * 商品编号
     */
    private String commodityId;
    /**
     * 商品类型 1-普通商品,2-招采品
     */
    private int commodityType;
    /**
     * 商品名称
     */
    private String commodityName;
    /**
     * 规格编码
     */
    private String specCode;
    /**
     * 商品数量
     */
    private int amount;
    /**
     * 市场价
     */
    private String markingPrice;
    /**
     * 销售价
     */
    private String salePrice;
    /**
     * 订单商品详情标签
     * eg:"999元","满3件可8折"
     */
    private List<String> tags;

    /**
     * 下架原因
     */
    private String reason;

    /**
     * 是否下架
     * true	正常
     * false	下架
     */
    private boolean available;

    /**
     * 商品图片
     */
    private String commodityImg;

    /**
     * sku编号
     */
    private String skuId;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getCommodityImg() {
        return commodityImg;
    }

    public void setCommodityImg(String commodityImg) {
        this.commodityImg = commodityImg;
    }

    /**
     * Reads the available flag as stored. Nothing here ties it to reason, which is set separately.
     */
    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getMarkingPrice() {
        return markingPrice;
    }

    public void setMarkingPrice(String markingPrice) {
        this.markingPrice = markingPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Returns a boxed Double. The stored string is parsed on each call with nothing cached, and
     * 0.0 is passed as the value to use by default.
     */
    public Double getSalePriceDoubleValue() {
        return NumberUtil.toDouble(salePrice, 0.0);
    }

    /**
     * Same conversion as getSalePriceDoubleValue(), applied to the market price string.
     */
    public Double getMarkingPriceDoubleValue() {
        return NumberUtil.toDouble(markingPrice, 0.0);
    }
}
