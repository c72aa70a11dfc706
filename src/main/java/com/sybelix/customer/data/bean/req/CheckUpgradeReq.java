/*
 * Version-check request that extends BaseRequest with three Strings: current version, phone type
 * and app market. None of them is validated here, and unset fields stay null.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

/**
 * 
 * 检查版本升级请求
 * 
 */
public class CheckUpgradeReq extends BaseRequest {

	/**
	 * 
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 当前版本号
	 */
	private String custVersion;
	
	/**
	 * 手机类型
	 */
	private String phoneType;
	
	/**
	 * 应用市场
	 */
	private String channel;

	/**
	 * custVersion is held as text, so no numeric ordering of versions happens in this class.
	 */
	public String getCustVersion() {
		return custVersion;
	}

	public void setCustVersion(String custVersion) {
		this.custVersion = custVersion;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

}
