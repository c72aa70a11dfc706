/*
 * Serializable product line with an int id, a name, a format string, an image string, two prices,
 * a number and a packSize.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class OrderDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private int productId;
    private String productName;
    /**
     * promotePrice and productPrice are separate doubles; this class neither picks between them
     * nor multiplies by number, and only holds the values.
     */
    private double promotePrice;
    private double productPrice;
    private String productFormat;
    /**
     * number and packSize are plain ints with no link between them here, and nothing rejects 0 or
     * negative values.
     */
    private int number;
    private int packSize;
    /**
     * Just a string; nothing here checks its form.
     */
    private String productImg;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductFormat() {
        return productFormat;
    }

    public void setProductFormat(String productFormat) {
        this.productFormat = productFormat;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPackSize() {
        return packSize;
    }

    public void setPackSize(int packSize) {
        this.packSize = packSize;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

}
