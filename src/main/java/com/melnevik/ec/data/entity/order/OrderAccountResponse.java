/*
 * Response wrapper that carries an OrderConfirmInfo payload through BaseResult and adds a headerId
 * string next to it.
 */
package com.melnevik.ec.data.entity.order;

import com.melnevik.store.core.net.bean.BaseResult;

import java.io.Serializable;

public class OrderAccountResponse extends BaseResult<OrderConfirmInfo> implements Serializable {
    private String headerId;

    public String getHeaderId() {
        return headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }
}
