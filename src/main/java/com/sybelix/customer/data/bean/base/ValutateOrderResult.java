/*
 * Holds the rating options for an order in two groups, onTime and service, each an AppraiseWrap
 * with a name, a type id and a list of Appraise entries. Each Appraise carries its text, a
 * dictionary id, a status from 1 to 5 and a click flag for whether it was chosen. The nested types
 * are static, so they can be built without an outer instance.
 */
package com.sybelix.customer.data.bean.base;

import com.torbeno.android.agnetty.base.bean.BaseBean;

import java.util.List;

public class ValutateOrderResult extends BaseBean {

	/**
	 * 
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 关于送货的评价信息（按时送货、送货人员服务态度、客户响应）
	 */
	private AppraiseWrap onTime;

	/**
	 * 关于商品产品的评价标签（产品介绍详细易于购买、商品质量、商品包装）
	 */
	private AppraiseWrap service;

	public AppraiseWrap getOnTime() {
		return onTime;
	}

	public void setOnTime(AppraiseWrap onTime) {
		this.onTime = onTime;
	}

	public AppraiseWrap getService() {
		return service;
	}

	public void setService(AppraiseWrap service) {
		this.service = service;
	}

	/**
	 * typeId is a boxed Integer and may be null, so unboxing an unset value throws
	 * NullPointerException.
	 */
	public static class AppraiseWrap {
		/**
		 * 评价类型的名称
		 */
		private String appraiseName;

		/**
		 * 类型唯一编号:(3)
		 */
		private Integer typeId;

		/**
		 * 评价内容集合
		 */
		private List<Appraise> appraiseContentList;

		public String getAppraiseName() {
			return appraiseName;
		}

		public void setAppraiseName(String appraiseName) {
			this.appraiseName = appraiseName;
		}

		public Integer getTypeId() {
			return typeId;
		}

		public void setTypeId(Integer typeId) {
			this.typeId = typeId;
		}

		public List<Appraise> getAppraiseContentList() {
			return appraiseContentList;
		}

		public void setAppraiseContentList(List<Appraise> appraiseContentList) {
			this.appraiseContentList = appraiseContentList;
		}

	}

	/**
	 * dictTypeId and status are boxed too and stay null until set, and the setter accepts any
	 * status outside the 1 to 5 scale.
	 */
	public static class Appraise {
		/**
		 * 评价内容:(交货准时)
		 */
		private String appraiseContent;

		/**
		 * 字典唯一编号:(1)
		 */
		private Integer dictTypeId;

		/**
		 * 1比较差 2 一般 3 比较好 4 非常好 5 完美
		 * 
		 */
		private Integer status;

		/**
		 * 是否点击 
		 */
		private boolean isClick;

		public String getAppraiseContent() {
			return appraiseContent;
		}

		public void setAppraiseContent(String appraiseContent) {
			this.appraiseContent = appraiseContent;
		}

		public Integer getDictTypeId() {
			return dictTypeId;
		}

		public void setDictTypeId(Integer dictTypeId) {
			this.dictTypeId = dictTypeId;
		}

		public Integer getStatus() {
			return status;
		}

		public void setStatus(Integer status) {
			this.status = status;
		}

		/**
		 * Under JavaBeans naming, the pair isClick and setClick maps to the property name click,
		 * not isClick.
		 */
		public boolean isClick() {
			return isClick;
		}

		public void setClick(boolean isClick) {
			this.isClick = isClick;
		}

	}

}
