/*
 * Serializable pair of an int addressId and its addressName. It is built either empty and then
 * filled with setters, or in one step with both values.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class AddressResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private int addressId;
    private String addressName;

    /**
     * Leaves addressId at 0 and addressName null until the setters run.
     */
    public AddressResult() {
    }

    public AddressResult(int addressId, String addressName) {
        this.addressId = addressId;
        this.addressName = addressName;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

}
