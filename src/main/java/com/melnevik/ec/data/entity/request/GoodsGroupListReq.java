/*
 * Page request for one district's goods group.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

/**
 * A page of a goods group in a district.
 */
public class GoodsGroupListReq extends BasePageReq {
    private String districtId;

    /**
     * The arguments come as size then index, but the base class takes index then size, so callers
     * must keep this order.
     */
    public GoodsGroupListReq(String districtId, int pageSize, int pageIndex) {
        super(pageIndex, pageSize);
        this.districtId = districtId;
    }
}
