package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.Orders;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class OrderResp extends BaseResponse<Orders> {
    private static final long serialVersionUID = 1L;


}
