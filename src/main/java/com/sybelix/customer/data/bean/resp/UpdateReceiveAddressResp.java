package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class UpdateReceiveAddressResp extends BaseResponse<ReceiveAddressDetail> {
    private static final long serialVersionUID = 1L;


}
