package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class CouponResult implements Serializable {
    private static final long serialVersionUID = 1L;


}
