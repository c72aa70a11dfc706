package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.ValutateOrderResult;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class GetevaluateOrderResp extends BaseResponse<ValutateOrderResult> {
    private static final long serialVersionUID = 1L;


}
