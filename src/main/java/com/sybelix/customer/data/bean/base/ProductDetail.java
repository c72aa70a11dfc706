package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class ProductDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String promotePrice;
    private String price;
    private String prodName;
    private String format;
    private String imgName;
    private String prodId;
    private String methodType;
    private String packSize;
    private String freeFlag;
    private String mixFlag;

    public String getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(String promotePrice) {
        this.promotePrice = promotePrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getMethodType() {
        return methodType;
    }

    public void setMethodType(String methodType) {
        this.methodType = methodType;
    }

    public String getPackSize() {
        return packSize;
    }

    public void setPackSize(String packSize) {
        this.packSize = packSize;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public String getMixFlag() {
        return mixFlag;
    }

    public void setMixFlag(String mixFlag) {
        this.mixFlag = mixFlag;
    }

}
