/*
 * Serializable wrapper around one list of Cash items, kept under the name unusedCouponList; the
 * list stays null until it is set.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * Bean written from its callers.
 */
public class CashResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Cash> unusedCouponList;

    public List<Cash> getUnusedCouponList() {
        return unusedCouponList;
    }

    public void setUnusedCouponList(List<Cash> unusedCouponList) {
        this.unusedCouponList = unusedCouponList;
    }

}
