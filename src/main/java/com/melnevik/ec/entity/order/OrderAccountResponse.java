/*
 * Parsed order-confirm response. It is a BaseResult typed with OrderConfirmInfo as its payload,
 * plus a headerId string with plain accessors.
 */
package com.melnevik.ec.entity.order;

import com.melnevik.store.core.net.bean.BaseResult;

import java.io.Serializable;

/**
 * 确认订单数据返回解析
 */
public class OrderAccountResponse extends BaseResult<OrderConfirmInfo> implements Serializable {

    /**
     * 返回的数据唯一标识
     */
    private String headerId;

    public String getHeaderId() {
        return headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }
}
