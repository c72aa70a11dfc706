/*
 * Describes one product with its prices, name, format, image name, id, pack size and flags, as set
 * by callers. Prices are doubles and the other values are strings or ints. The bean converts
 * nothing and checks no range, so a promote price above the price, or a negative value, is stored
 * as given.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class ProductDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Held as a binary double, so decimal amounts may not be exact; for example, 0.1 plus 0.2
     * gives 0.30000000000000004 if it is summed without rounding.
     */
    private double promotePrice;
    private double price;
    private String prodName;
    private String format;
    private String imgName;
    private String prodId;
    private int methodType;
    private String packSize;
    /**
     * freeFlag is a String while mixFlag is an int, so an unset mixFlag or methodType reads as 0
     * and an unset freeFlag reads as null.
     */
    private String freeFlag;
    private int mixFlag;

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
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

    public int getMethodType() {
        return methodType;
    }

    public void setMethodType(int methodType) {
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

    public int getMixFlag() {
        return mixFlag;
    }

    public void setMixFlag(int mixFlag) {
        this.mixFlag = mixFlag;
    }

}
