package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.UpdateInfo;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class CheckResp extends BaseResponse<UpdateInfo> {
    private static final long serialVersionUID = 1L;


}
