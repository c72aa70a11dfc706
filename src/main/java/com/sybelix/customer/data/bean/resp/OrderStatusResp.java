package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.OrderStatus;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class OrderStatusResp extends BaseResponse<OrderStatus> {
    private static final long serialVersionUID = 1L;


}
