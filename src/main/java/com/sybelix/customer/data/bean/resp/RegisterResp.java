package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.RegisterResult;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class RegisterResp extends BaseResponse<RegisterResult> {
    private static final long serialVersionUID = 1L;


}
