/*
 * Set-default-address request that extends BaseRequest with the token, a String address id, the
 * desired default flag and a long receiver id. Unset primitives read as false and 0.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * 
 * 设置默认收货地址请求
 * 
 */
public class SetDefaultAddressReq extends BaseRequest {

	/**
	 * 
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * APP端与服务器交互的唯一标识
	 */
	private String token;

	/**
	 * 收货信息顺序编号
	 */
	private String addressId;

	/**
	 * 收货信息状态:是否默认
	 */
	private boolean defaultFlag;
	  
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
     * addressId is a String here but a long in DeleteReceiveAddressReq, so ids must be converted
     * between the two requests.
     */
    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    /**
     * receiverId has no counterpart in SetDefaultAddressResult, so the result alone does not
     * identify the customer.
     */
    public long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }



	
}
