/*
 * Subclass of BaseBean for request beans; it adds only a serialVersionUID.
 */
package com.torbeno.android.agnetty.base.bean;

/**
 * 所有请求实体基类bean
 * */
public class BaseRequest extends BaseBean {
	private static final long serialVersionUID = 1L;

}
