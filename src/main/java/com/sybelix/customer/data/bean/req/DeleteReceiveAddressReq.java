/*
 * Delete-address request that extends BaseRequest and carries the token, address id and receiver
 * id. Its fields match DeleteReceiveAddressResult one for one.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * 
 * 
 * @Title: DeleteReceiveAddressReq.java
 * @Package com.sybelix.customer.data.bean.req
 * @Description: TODO(删除收货地址的请求...)
 */
public class DeleteReceiveAddressReq extends BaseRequest {

	/**
	 * APP端与服务器交互的唯一标识
	 */
	private String token;

	/**
	 * 收货信息顺序编号
	 */
	private long addressId;

	/**
	 * 客户唯一编号
	 */
	private long receiverId;

    
    public String getToken() {
        return token;
    }

    
    public void setToken(String token) {
        this.token = token;
    }

    
    /**
     * addressId and receiverId are primitive longs, so an unset id reads as 0 rather than null.
     */
    public long getAddressId() {
        return addressId;
    }

    
    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    
    public long getReceiverId() {
        return receiverId;
    }

    
    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

}
