/*
 * Holds one invoice-information string from an order submission response, exposed by a getter and
 * setter.
 */
package com.melnevik.ec.data.entity;

/**
 * 提交订单返回-开普票所需信息类
 */

public class BillInfo {
    private String exchangeCardInvoiceInfo;

    public String getExchangeCardInvoiceInfo() {
        return exchangeCardInvoiceInfo;
    }

    public void setExchangeCardInvoiceInfo(String exchangeCardInvoiceInfo) {
        this.exchangeCardInvoiceInfo = exchangeCardInvoiceInfo;
    }
}
