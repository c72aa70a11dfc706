/*
 * Checks a batch of sku ids against one city; the Integer city id and the list both stay null
 * until set.
 */
package com.melnevik.ec.data.entity.request;

import java.util.List;

/**
 * 游城一卡通批量检查请求体
 */
public class ExchangeBatchCheckReq {

    private Integer cityId;
    private List<String> skuIds;

    public Integer getCityId() {
        return cityId;
    }

    public List<String> getSkuIds() {
        return skuIds;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setSkuIds(List<String> skuIds) {
        this.skuIds = skuIds;
    }
}
