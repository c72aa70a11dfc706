/*
 * Carries only the pay type, fixed at construction.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 查询支付结果请求实体类
 */
public class QueryPayResultReq {
    // 支付方式
    private String payType;

    public QueryPayResultReq(String payType) {
        this.payType = payType;
    }
}
