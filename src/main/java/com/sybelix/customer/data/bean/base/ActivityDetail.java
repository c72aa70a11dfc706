/*
 * Plain mutable holder for one promotion's display data: five String fields and an int sequence
 * number, each read and written only through its own getter and setter. Nothing is validated or
 * derived, the String fields stay null until set, and sequId starts at 0.
 */
package com.sybelix.customer.data.bean.base;

public class ActivityDetail {

	/**
	 * 价格是否显示在商品名称后:Y-是
	 */
	private String showInProducts;

	/**
	 * 活动存档状态:(Y-完成)
	 */
	private String archiveStatus;

	/**
	 * 活动的类型:(1-特惠)(2-买+送)(3-限时抢购)
	 */
	private String type;

	/**
	 * 活动备注:(半价商品任意购买)
	 */
	private String remark;

	/**
	 * 商品图1的名称:(182903bbc0eb437db846555ddb24dd1f_prod_stan.jpg)
	 */
	private String imag1;
	
	/**
	 * 
	 * 第几个活动
	 */
	private int sequId;

	/**
	 * get and set
	 * */
	public int getSequId() {
		return sequId;
	}

	public void setSequId(int sequId) {
		this.sequId = sequId;
	}
	
	public String getShowInProducts() {
		return showInProducts;
	}

	public void setShowInProducts(String showInProducts) {
		this.showInProducts = showInProducts;
	}

	public String getArchiveStatus() {
		return archiveStatus;
	}

	public void setArchiveStatus(String archiveStatus) {
		this.archiveStatus = archiveStatus;
	}

	/**
	 * Returns the type code as stored text; nothing here limits it to the documented values.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getImag1() {
		return imag1;
	}

	public void setImag1(String imag1) {
		this.imag1 = imag1;
	}

}
