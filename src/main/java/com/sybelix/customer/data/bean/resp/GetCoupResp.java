package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.CouponResult;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class GetCoupResp extends BaseResponse<CouponResult> {
    private static final long serialVersionUID = 1L;


}
