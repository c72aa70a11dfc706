/*
 * Read-only delivery info for one order, in which isExpress tells a screen which field group
 * applies.
 */
package com.melnevik.ec.data.entity;

import java.util.List;

/**
 * Delivery of an order: express (company and tracking numbers) or own delivery (courier and phone).
 */
public class LogisticsData {
    private String deliveryName;
    private boolean isExpress;
    /**
     * Goes with logisticsNo when isExpress is true.
     */
    private String logisticsComName;
    private String logisticsNo;
    /**
     * Goes with expressPerson and phone when isExpress is false.
     */
    private String expressName;
    private String expressPerson;
    private String phone;
    private List<String> expressDetail;

    public String getDeliveryName() {
        return deliveryName;
    }

    public boolean isExpress() {
        return isExpress;
    }

    public String getLogisticsComName() {
        return logisticsComName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressPerson() {
        return expressPerson;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getExpressDetail() {
        return expressDetail;
    }
}
