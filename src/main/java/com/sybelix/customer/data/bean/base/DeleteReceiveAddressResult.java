/*
 * Result bean for deleting a receiving address that extends BaseBean and carries the token,
 * address id and receiver id through plain accessors.
 */
package com.sybelix.customer.data.bean.base;

import com.torbeno.android.agnetty.base.bean.BaseBean;

public class DeleteReceiveAddressResult extends BaseBean {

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
	 * addressId is a long here but a String in SetDefaultAddressResult, so values passed between
	 * them need conversion.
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
