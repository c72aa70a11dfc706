package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.CityId;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class GetCityIdResp extends BaseResponse<CityId> {
    private static final long serialVersionUID = 1L;


}
