package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.ProductDetail;
import com.torbeno.android.agnetty.base.bean.BaseResponse;
import java.util.List;

/**
 * Bean written from its callers.
 */
public class ProductResp extends BaseResponse<List<ProductDetail>> {
    private static final long serialVersionUID = 1L;


}
