/*
 * Carries a token and Integer paging values. The page field is named pageNum here, not pageNumber
 * as in CashReq and CouponReq, so code that copies paging values by property name has to treat
 * this bean separately.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class IntegralReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private Integer pageNum;
    private Integer pageSize;
    private String token;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
