/*
 * Page request for water-coupon goods in a district given as an int.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

/**
 * A page of water-coupon goods in a district.
 */
public class WaterCouponReq extends BasePageReq {
    private int districtId;

    /**
     * The arguments are size then index, and the base class receives them as index then size.
     */
    public WaterCouponReq(int districtId, int pageSize, int pageIndex) {
        super(pageIndex, pageSize);
        this.districtId = districtId;
    }
}
