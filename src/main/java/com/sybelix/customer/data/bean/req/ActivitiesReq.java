/*
 * Carries a province, city and canton id, a showInProducts string and paging values for a
 * BaseRequest subclass. The region ids and showInProducts are strings taken as given; nothing here
 * checks that the ids belong together.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * Bean written from its callers.
 */
public class ActivitiesReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String provinceId;
    private String cityId;
    private String cantonId;
    private String showInProducts;
    /**
     * The paging values are Integer wrappers, so they stay null until set, unlike the int page
     * fields of OrderReq; a caller that unboxes an unset value gets a NullPointerException.
     */
    private Integer pageSize;
    private Integer pageNumber;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCantonId() {
        return cantonId;
    }

    public void setCantonId(String cantonId) {
        this.cantonId = cantonId;
    }

    public String getShowInProducts() {
        return showInProducts;
    }

    public void setShowInProducts(String showInProducts) {
        this.showInProducts = showInProducts;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

}
