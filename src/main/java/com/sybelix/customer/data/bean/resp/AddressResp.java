package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.AddressResult;
import com.torbeno.android.agnetty.base.bean.BaseResponse;
import java.util.List;

/**
 * Bean written from its callers.
 */
public class AddressResp extends BaseResponse<List<AddressResult>> {
    private static final long serialVersionUID = 1L;


}
