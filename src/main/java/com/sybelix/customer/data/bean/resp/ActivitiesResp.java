package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.AcvitivyResult;
import com.torbeno.android.agnetty.base.bean.BaseResponse;
import java.util.List;

/**
 * Bean written from its callers.
 */
public class ActivitiesResp extends BaseResponse<List<AcvitivyResult>> {
    private static final long serialVersionUID = 1L;


}
