/*
 * Carries a token, an order id, two int scores named onTime and service, and a free-text
 * serviceContent.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class OrderEvaluateReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String token;
    /**
     * The scores are primitive ints, so an unset score reads as 0, and no range is enforced; for
     * example, setOnTime(-3) or setService(100) is stored exactly as given.
     */
    private int onTime;
    private String orderId;
    private int service;
    private String serviceContent;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getOnTime() {
        return onTime;
    }

    public void setOnTime(int onTime) {
        this.onTime = onTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getService() {
        return service;
    }

    public void setService(int service) {
        this.service = service;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

}
