/*
 * Describes one commodity entry as a serializable set of ids, names, prices, stock, type codes and
 * a tag list, each with a plain getter and setter. No field is derived from another, so keeping
 * them consistent is left to whoever fills the object.
 */
package com.melnevik.ec.data.entity.inbuy;

import java.io.Serializable;
import java.util.List;

public class CommodityListBean implements Serializable {

    /**
     * Both id and commodityId are stored, and the class treats them as independent values.
     */
    private String id;
    private String imgUrl;
    private String commodityId;
    private String commodityName;
    /**
     * The Integer fields here (commodityType, districtId, stock, type) stay null until set, so
     * unboxing an unset one throws NullPointerException.
     */
    private Integer commodityType;
    private Integer districtId;
    private String entCode;
    private String internalBuyActivityId;
    /**
     * Prices are Strings like in the card entries, so they must be parsed before any math.
     */
    private String internalBuyPrice;
    private String salePrice;
    private Integer stock;
    private String specCode;
    private Integer type;
    /**
     * Java serialization of this object succeeds only if the list instance stored here is itself
     * serializable.
     */
    private List<String> tags;

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public Integer getCommodityType() {
        return commodityType;
    }

    public Integer getDistrictId() {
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

    public String getInternalBuyActivityId() {
        return internalBuyActivityId;
    }

    public String getInternalBuyPrice() {
        return internalBuyPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSpecCode() {
        return specCode;
    }

    public Integer getStock() {
        return stock;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller show up in this
     * object.
     */
    public List<String> getTags() {
        return tags;
    }

    public Integer getType() {
        return type;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityType(Integer commodityType) {
        this.commodityType = commodityType;
    }

    public void setDistrictId(Integer districtId) {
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

    public void setInternalBuyActivityId(String internalBuyActivityId) {
        this.internalBuyActivityId = internalBuyActivityId;
    }

    public void setInternalBuyPrice(String internalBuyPrice) {
        this.internalBuyPrice = internalBuyPrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    /**
     * Stores the given list reference as is, without copying it.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
