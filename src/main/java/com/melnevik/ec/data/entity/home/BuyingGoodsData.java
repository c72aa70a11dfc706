/*
 * Describes one product in the buying area: ids, name, type codes, enterprise and district codes,
 * image, two prices, spec code, stock count and tag labels. Unlike GoodsData, it neither extends
 * BaseData nor is Serializable, so it has no open type or open parameters of its own. Each field
 * is set and read through a plain getter and setter with no checks.
 */
package com.melnevik.ec.data.entity.home;

import java.util.List;

public class BuyingGoodsData {
    private String commodityId;
    private String commodityName;
    /**
     * Left at 0 when never set, as are districtId and stock.
     */
    private int commodityType;
    private int districtId;
    private String entCode;
    private String id;
    private String imgUrl;
    /**
     * Both prices are kept as text, so any comparison or sum must parse them first. A null or
     * non-numeric string is passed through untouched.
     */
    private String purchasePrice;
    private String salePrice;
    private String specCode;
    private int stock;
    /**
     * May be null when tags were never set. Callers should check before iterating.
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

    public int getDistrictId() {
        return districtId;
    }

    public String getEntCode() {
        return entCode;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSpecCode() {
        return specCode;
    }

    public int getStock() {
        return stock;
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

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
