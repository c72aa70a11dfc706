package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.ReceiveAddressResult;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class ReceiveAddressResp extends BaseResponse<ReceiveAddressResult> {
    private static final long serialVersionUID = 1L;


}
