/*
 * Carries one entry of an order status list: an information text and a modify date, both plain
 * strings. No date is parsed here, so whatever format the caller sets is returned unchanged.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class OrderStatusDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String information;
    private String modifyDate;

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

}
