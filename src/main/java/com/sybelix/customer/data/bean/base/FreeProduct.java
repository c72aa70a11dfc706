/*
 * Serializable record of a free product, mapped to the free_product table by the afinal @Table
 * annotation. TABLE_NAME repeats that name as a constant, so the two must be changed together.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 免费商品
 * 
 */
@Table(name = "free_product")
public class FreeProduct implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds while the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "free_product";

    /**
     * _id is the row id and is 0 until set.
     */
    private int _id;

    private String pid;

    private String freeFlag;// 免费标识

    public String getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

}
