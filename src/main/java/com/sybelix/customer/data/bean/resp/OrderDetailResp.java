package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.OrderInfo;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class OrderDetailResp extends BaseResponse<OrderInfo> {
    private static final long serialVersionUID = 1L;


}
