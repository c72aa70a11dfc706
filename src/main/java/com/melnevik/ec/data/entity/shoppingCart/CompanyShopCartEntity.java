/*
 * Serializable container for an order amount and two separate CommodityInfoBean lists. The class
 * keeps the lists apart and never moves items between them, and each list is null until set.
 */
package com.melnevik.ec.data.entity.shoppingCart;

import java.io.Serializable;
import java.util.List;

/**
 * Its field types are Serializable, but whether a stored list actually serializes depends on the
 * list implementation that was put there.
 */
public class CompanyShopCartEntity implements Serializable {

    private OrderAmountVOBean orderAmountVO;
    private List<CommodityInfoBean> commonCommodityDisableVOList;
    private List<CommodityInfoBean> commonCommodityVOList;

    public OrderAmountVOBean getOrderAmountVO() {
        return orderAmountVO;
    }

    public void setOrderAmountVO(OrderAmountVOBean orderAmountVO) {
        this.orderAmountVO = orderAmountVO;
    }

    public List<CommodityInfoBean> getCommonCommodityDisableVOList() {
        return commonCommodityDisableVOList;
    }

    public void setCommonCommodityDisableVOList(List<CommodityInfoBean> commonCommodityDisableVOList) {
        this.commonCommodityDisableVOList = commonCommodityDisableVOList;
    }

    public List<CommodityInfoBean> getCommonCommodityVOList() {
        return commonCommodityVOList;
    }

    public void setCommonCommodityVOList(List<CommodityInfoBean> commonCommodityVOList) {
        this.commonCommodityVOList = commonCommodityVOList;
    }
}
