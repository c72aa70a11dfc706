package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.future.base.QueryOrderNum;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class QueryOrderNumResp extends BaseResponse<QueryOrderNum> {
    private static final long serialVersionUID = 1L;


}
