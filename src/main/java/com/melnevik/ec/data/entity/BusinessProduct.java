/*
 * Serializable pair of a code and a name string. Being Serializable lets it travel inside
 * CommodityInfo, which is Serializable too.
 */
package com.melnevik.ec.data.entity;

public class BusinessProduct implements java.io.Serializable {

    /**
     * sapCode : 0enh9j1
     * sapName : qkdptnhi545j
     */

    private String sapCode;
    private String sapName;

    public String getSapCode() {
        return sapCode;
    }

    public String getSapName() {
        return sapName;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public void setSapName(String sapName) {
        this.sapName = sapName;
    }
}
