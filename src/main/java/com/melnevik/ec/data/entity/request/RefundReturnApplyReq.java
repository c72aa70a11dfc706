/*
 * Carries the logistics company code and tracking number for a confirmed return; the constructor
 * sets both, setters can replace them, and neither value is checked.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 用户确认退货请求实体类
 * | logisticsComCode | string | 物流公司枚举 |
 * | logisticsNo      | string | 物流单号     |
 */
public class RefundReturnApplyReq {
    /**
     * Either argument may be null; it is stored as given.
     */
    public RefundReturnApplyReq(String logisticsComCode, String logisticsNo) {
        this.logisticsComCode = logisticsComCode;
        this.logisticsNo = logisticsNo;
    }

    private String logisticsComCode;
    private String logisticsNo;

    public String getLogisticsComCode() {
        return logisticsComCode;
    }

    public void setLogisticsComCode(String logisticsComCode) {
        this.logisticsComCode = logisticsComCode;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }
}
