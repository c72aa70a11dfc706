/*
 * Carries a token, Integer paging values that stay null until set, and a list of product id
 * strings.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;
import java.util.List;

/**
 * Bean written from its callers.
 */
public class CouponReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String token;
    private Integer pageNumber;
    private Integer pageSize;
    private List<String> prodList;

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

    public List<String> getProdList() {
        return prodList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so adding ids to that list after the
     * call changes what this bean holds. Null and duplicate entries pass through.
     */
    public void setProdList(List<String> prodList) {
        this.prodList = prodList;
    }

}
