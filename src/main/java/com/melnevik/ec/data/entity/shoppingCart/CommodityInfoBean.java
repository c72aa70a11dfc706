/*
 * Describes one cart commodity with its stock, limits, pricing and selection state, as a
 * Serializable bean with a getter and setter per field. Counts and flags that may be absent use
 * boxed types, so callers must handle null before unboxing. The two int fields default to 0
 * instead.
 */
package com.melnevik.ec.data.entity.shoppingCart;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field changes that value, which stops older serialized instances from being read back.
 */
public class CommodityInfoBean implements Serializable {

    /**
     * Boxed, so it stays null when never set, and unboxing it into an int then throws
     * NullPointerException. The same applies to commodityBuyLimit and internalBuyLimit.
     */
    private Integer amount;
    private Boolean available;
    private Integer commodityBuyLimit;
    private String commodityId;
    private String commodityMainImg;
    private String commodityName;
    /**
     * Primitive, so an unset value reads 0 rather than null, as does shopStockCnt.
     */
    private int commodityType;
    private String internalBuyActivityId;
    private Integer internalBuyLimit;
    private String internalBuyPeriod;
    /**
     * A Boolean wrapper, so a selection state has three possible values: true, false, or null when
     * never set.
     */
    private Boolean isChecked;
    private String packageCommodityCode;
    private String reason;
    /**
     * Prices are stored as strings, so this class does no arithmetic or rounding on them. The same
     * holds for internalBuyPrice.
     */
    private String salePrice;
    private int shopStockCnt;
    private String skuId;
    private String specCode;
    private String stockTip;
    /**
     * Stored and returned by reference with no copy, and null until setTags runs.
     */
    private List<String> tags;
    private String internalBuyPrice;

    public String getInternalBuyPrice() {
        return internalBuyPrice;
    }

    public void setInternalBuyPrice(String internalBuyPrice) {
        this.internalBuyPrice = internalBuyPrice;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * Returns the wrapper, not a primitive, so a check such as if (bean.isAvailable()) throws
     * NullPointerException when the value was never set.
     */
    public Boolean isAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Integer getCommodityBuyLimit() {
        return commodityBuyLimit;
    }

    public void setCommodityBuyLimit(Integer commodityBuyLimit) {
        this.commodityBuyLimit = commodityBuyLimit;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityMainImg() {
        return commodityMainImg;
    }

    public void setCommodityMainImg(String commodityMainImg) {
        this.commodityMainImg = commodityMainImg;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public String getInternalBuyActivityId() {
        return internalBuyActivityId;
    }

    public void setInternalBuyActivityId(String internalBuyActivityId) {
        this.internalBuyActivityId = internalBuyActivityId;
    }

    public Integer getInternalBuyLimit() {
        return internalBuyLimit;
    }

    public void setInternalBuyLimit(Integer internalBuyLimit) {
        this.internalBuyLimit = internalBuyLimit;
    }

    public String getInternalBuyPeriod() {
        return internalBuyPeriod;
    }

    public void setInternalBuyPeriod(String internalBuyPeriod) {
        this.internalBuyPeriod = internalBuyPeriod;
    }

    /**
     * Like isAvailable, it returns a Boolean that can be null. Boolean.TRUE.equals on the result
     * treats null as false without unboxing.
     */
    public Boolean isIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getPackageCommodityCode() {
        return packageCommodityCode;
    }

    public void setPackageCommodityCode(String packageCommodityCode) {
        this.packageCommodityCode = packageCommodityCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getShopStockCnt() {
        return shopStockCnt;
    }

    public void setShopStockCnt(int shopStockCnt) {
        this.shopStockCnt = shopStockCnt;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getStockTip() {
        return stockTip;
    }

    public void setStockTip(String stockTip) {
        this.stockTip = stockTip;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
