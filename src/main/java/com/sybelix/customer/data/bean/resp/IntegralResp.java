package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.IntegralResult;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class IntegralResp extends BaseResponse<IntegralResult> {
    private static final long serialVersionUID = 1L;


}
