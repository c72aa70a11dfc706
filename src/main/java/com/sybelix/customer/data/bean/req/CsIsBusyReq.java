package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * 
 * 
 * @Title: CsIsBusyReq.java
 * @Package com.sybelix.customer.data.bean.req
 * @Description: TODO(检测“在线服务”是否忙...)
 */
public class CsIsBusyReq extends BaseRequest {

    // 检测“在线服务”是否忙...
    // ..... 没有 参数。。
}
