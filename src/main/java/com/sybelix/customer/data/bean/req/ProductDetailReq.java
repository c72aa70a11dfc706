/*
 * Product-detail request that extends BaseRequest with one int product id; the id is 0 until set,
 * so an unset request can't be told apart from one for id 0.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * 
 * 商品详情请求
 * 
 */
public class ProductDetailReq extends BaseRequest {

	/**
	 * 
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 商品唯一编号
	 */
	private int parentProdId;

    
    public int getParentProdId() {
        return parentProdId;
    }

    
    public void setParentProdId(int parentProdId) {
        this.parentProdId = parentProdId;
    }

	
}
