/*
 * Carries a token and paging values. pageNumber and pageSize are Integer wrappers that stay null
 * until set. No bound is enforced, so a zero or negative page is stored as given.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class CashReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String token;
    private Integer pageNumber;
    private Integer pageSize;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

}
