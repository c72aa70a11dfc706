/*
 * Page request for the user's exchange cards, filtered by a status string that stays null unless
 * it is set.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

/**
 * A page of the user's exchange cards in one status.
 */
public class MyExchangeCardListReq extends BasePageReq {
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }
}
