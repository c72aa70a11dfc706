/*
 * Serializable holder of three strings, custId, custType and token, all null until set.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class LoginResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String custId;
    private String custType;
    /**
     * Held as plain text in the object, and therefore also in any serialized copy of it.
     */
    private String token;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
