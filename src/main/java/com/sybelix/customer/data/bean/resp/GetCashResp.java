package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.CashResult;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class GetCashResp extends BaseResponse<CashResult> {
    private static final long serialVersionUID = 1L;


}
