/*
 * Serializable pair of an addressName and a headChara string, with plain getters and setters and
 * only the default constructor.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class City implements Serializable {
    private static final long serialVersionUID = 1L;

    private String headChara;
    private String addressName;

    public String getHeadChara() {
        return headChara;
    }

    public void setHeadChara(String headChara) {
        this.headChara = headChara;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

}
