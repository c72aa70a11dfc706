package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.LoginResult;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class LoginResp extends BaseResponse<LoginResult> {
    private static final long serialVersionUID = 1L;


}
