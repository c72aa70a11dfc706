/*
 * Wraps an order query result, which is the list of OrderInfo entries plus the payment delay in
 * hours. The setter stores the list reference as passed, the getter returns that same reference,
 * and the list may be null.
 */
package com.sybelix.customer.data.bean.base;

import java.util.List;

public class Orders {

	/**
	 * 付款延迟小时数
	 */
	private int payDelayHours;
	/**
	 * 查询结果的订单列表
	 */
	private List<OrderInfo> queryOrderInfoList;
	
	
	public int getPayDelayHours() {
		return payDelayHours;
	}

	public void setPayDelayHours(int payDelayHours) {
		this.payDelayHours = payDelayHours;
	}

	public List<OrderInfo> getQueryOrderInfoList() {
		return queryOrderInfoList;
	}

	public void setQueryOrderInfoList(List<OrderInfo> queryOrderInfoList) {
		this.queryOrderInfoList = queryOrderInfoList;
	}

	
	
	
}
