package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.DiscountTimeResult;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class DiscountTimeResp extends BaseResponse<DiscountTimeResult> {
    private static final long serialVersionUID = 1L;


}
