/*
 * Represents one cart line that the afinal @Table annotation maps to the table car_info, with a
 * local row id, a product id, prices, a quantity, a package size, display fields and a checked
 * state. Prices are strings here, unlike the double prices in ProductDetail, so moving values
 * between the two needs an explicit conversion by the caller. Nothing here limits the quantity or
 * parses the prices.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Bean written from its callers.
 */
@Table(name = "car_info")
public class ShoppingCar implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * _id reads as 0 until it is set. The name keeps its leading underscore, and renaming fields
     * can change the columns the mapping library reads and writes.
     */
    private int _id;
    private String productId;
    private int methodType;
    private String price;
    private String promotePrice;
    /**
     * An int quantity with no bounds, so zero or negative values are stored as given.
     */
    private int number;
    private String packageSize;
    private String freeFlag;
    private String detail;
    private String imgUrl;
    private String name;
    /**
     * A primitive boolean, so a line that was never marked reads as unchecked (false).
     */
    private boolean checked;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getMethodType() {
        return methodType;
    }

    public void setMethodType(int methodType) {
        this.methodType = methodType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(String promotePrice) {
        this.promotePrice = promotePrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
