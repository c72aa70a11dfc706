/*
 * Carries district id, commodity type and address id for a goods detail query, all set once in the
 * constructor; commodityType may be null.
 */
package com.melnevik.ec.entity.request;

/**
 * 商品详情请求数据
 *
 */
public class GoodsDetailReq {

    private String districtId;//片区ID
    private Integer commodityType;//商品类型 1：普通商品；2：区域商品
    private String addressId;//地址id

    public GoodsDetailReq(String districtId, Integer commodityType, String addressId) {
        this.districtId = districtId;
        this.commodityType = commodityType;
        this.addressId = addressId;
    }
}
