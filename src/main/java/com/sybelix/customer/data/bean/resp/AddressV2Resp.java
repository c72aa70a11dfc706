package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.City;
import com.torbeno.android.agnetty.base.bean.BaseResponse;
import java.util.List;

/**
 * All cities, each with the letter of the city index it is listed under.
 */
public class AddressV2Resp extends BaseResponse<List<City>> {
    private static final long serialVersionUID = 1L;


}
