/*
 * Payment request that implements Serializable, so it can be put whole into a Bundle or Intent
 * extra. It is built either empty and filled by setters, or through the five-argument constructor.
 */
package com.melnevik.ec.data.entity.request;

import java.io.Serializable;

/**
 * Pays an order through a channel (payType); wallet channels add a token, segment info and account.
 */
public class PaymentReq implements Serializable {
    private String orderId;
    private String payType;
    private String source;
    private String walletToken;
    private String walletSegInfo;
    private String ystAccount;
    private int cityId;
    private String cityName;
    private int provinceId;
    private String provinceName;

    public PaymentReq() {
    }

    /**
     * This is the only place that sets source, walletToken and walletSegInfo, since they have no
     * setters. ystAccount and the city and province fields are not set here and need their
     * setters.
     */
    public PaymentReq(String orderId, String payType, String source, String walletToken, String walletSegInfo) {
        this.orderId = orderId;
        this.payType = payType;
        this.source = source;
        this.walletToken = walletToken;
        this.walletSegInfo = walletSegInfo;
    }

    /**
     * The only getter; no other field can be read back through this class.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setYstAccount(String ystAccount) {
        this.ystAccount = ystAccount;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
