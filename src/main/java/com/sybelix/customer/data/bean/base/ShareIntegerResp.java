/*
 * Response type for points earned from a share, typed as BaseResponse<String> and with no members
 * beyond its serialVersionUID.
 */
package com.sybelix.customer.data.bean.base;

import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * 
 * 分享成功，客户获得的积分
 * 
 */
public class ShareIntegerResp extends BaseResponse<String>{
    private static final long serialVersionUID = 1L;
}
