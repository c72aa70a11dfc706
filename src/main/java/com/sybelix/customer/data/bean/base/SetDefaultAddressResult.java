/*
 * Result bean for receiving-address operations that extends BaseBean with a token, a String
 * address id and the default flag. Its fields match SetDefaultAddressReq except that it has no
 * receiver id.
 */
package com.sybelix.customer.data.bean.base;

import com.torbeno.android.agnetty.base.bean.BaseBean;

/**
 * 
 * 
 * @Title: SetDefaultAddressResult.java
 * @Package com.sybelix.customer.data.bean.base
 * @Description: TODO(收货地址操作结果：默认设置成功、删除成功、更新成功)
 */
public class SetDefaultAddressResult extends BaseBean {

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

	
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * addressId is kept as text here, while both delete beans use long.
	 */
	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
	/**
	 * Under JavaBeans naming, the boolean getter isDefaultFlag exposes the property as
	 * defaultFlag.
	 */
	public boolean isDefaultFlag() {
		return defaultFlag;
	}

	public void setDefaultFlag(boolean defaultFlag) {
		this.defaultFlag = defaultFlag;
	}

}
