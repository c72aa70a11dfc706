/*
 * Declares the header views of a goods detail screen as final fields set once by the protected
 * constructor: a banner, price, spec and stock areas, a tag view and several text views. It also
 * holds three binding variables (a title, an action handler and the detail data) in protected
 * fields. Their abstract setters leave storing each value and refreshing views to the concrete
 * binding.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.BuyingGoodsDetailData;
import com.melnevik.ec.ui.fragment.buying.GoodsDetailFragment;
import com.melnevik.ec.ui.view.SalePriceTextView;
import com.melnevik.yststore.ui.tag.TagTextView;
import com.youth.banner.Banner;

public abstract class HeadBuyingGoodsDetailBinding extends ViewDataBinding {

	public final Banner banner;

	public final TextView tvSubtitle;

	public final TextView tvUnit;

	public final TextView tvFreight;

	public final TagTextView tagView;

	public final SalePriceTextView salePrice;

	public final TextView tvStock;

	public final LinearLayout layoutPrice;

	public final LinearLayout layoutSpec;

	/**
	 * These values stay null until their setters run, since nothing in this class assigns them.
	 */
	protected String title;

	protected GoodsDetailFragment.GoodsDetailActions handler;

	protected BuyingGoodsDetailData data;

	protected HeadBuyingGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, TextView tvSubtitle, TextView tvUnit, TextView tvFreight, TagTextView tagView, SalePriceTextView salePrice, TextView tvStock, LinearLayout layoutPrice, LinearLayout layoutSpec) {
		super(_bindingComponent, _root, _localFieldCount);
		this.banner = banner;
		this.tvSubtitle = tvSubtitle;
		this.tvUnit = tvUnit;
		this.tvFreight = tvFreight;
		this.tagView = tagView;
		this.salePrice = salePrice;
		this.tvStock = tvStock;
		this.layoutPrice = layoutPrice;
		this.layoutSpec = layoutSpec;
	}

	public abstract void setTitle(String Title);

	public abstract void setHandler(GoodsDetailFragment.GoodsDetailActions Handler);

	public abstract void setData(BuyingGoodsDetailData Data);
}
