/*
 * Paged after-sale list request that only passes pageNum and pageSize to BasePageReq.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

/**
 * 售后列表分页请求数据
 */
public class SaleAfterReq extends BasePageReq  {

    public SaleAfterReq(int pageNum, int pageSize) {
        super(pageNum, pageSize);
    }
}
