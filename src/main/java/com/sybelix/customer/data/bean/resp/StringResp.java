package com.sybelix.customer.data.bean.resp;

import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class StringResp extends BaseResponse<String> {
    private static final long serialVersionUID = 1L;


}
