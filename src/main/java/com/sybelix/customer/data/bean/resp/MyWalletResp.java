package com.sybelix.customer.data.bean.resp;

import com.sybelix.customer.data.bean.base.MyWallet;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

/**
 * Bean written from its callers.
 */
public class MyWalletResp extends BaseResponse<MyWallet> {
    private static final long serialVersionUID = 1L;


}
