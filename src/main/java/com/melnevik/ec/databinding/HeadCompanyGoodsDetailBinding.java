/*
 * Base binding for the company goods detail header. It holds the click handler, a title string and
 * the goods detail that the subclass binds, along with nine view references resolved when the
 * layout is mapped.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.inbuy.CompanyGoodsDetailData;
import com.melnevik.ec.ui.fragment.inbuy.CompanyGoodsDetailFragment;
import com.melnevik.ec.ui.view.SalePriceTextView;
import com.melnevik.yststore.ui.tag.TagTextView;
import com.youth.banner.Banner;

public abstract class HeadCompanyGoodsDetailBinding extends ViewDataBinding {

    /**
     * Read at tap time by the subclass's click dispatch rather than bound to any view.
     */
    protected CompanyGoodsDetailFragment.GoodsDetailClickHandler callback;
    /**
     * Shown in goodsNumberText.
     */
    protected String title;
    /**
     * Source of the banner, price, stock, buy limit, tags, description and service content.
     */
    protected CompanyGoodsDetailData mGoodsDetail;
    public final Banner banner;
    public final TextView goodsNumberText;
    public final TextView stockText;
    public final TextView descriptionText;
    public final TagTextView tagView;
    public final SalePriceTextView salePriceView;
    public final TextView serviceContentText;
    public final LinearLayout firstActionLayout;
    public final LinearLayout secondActionLayout;

    /**
     * The subclass passes 0 for localFieldCount because it registers no observables. The views
     * arrive already cast out of the mapped bindings array.
     */
    protected HeadCompanyGoodsDetailBinding(final Object obj, final View view, final int localFieldCount, final Banner banner, final TextView goodsNumberText, final TextView stockText, final TextView descriptionText, final TagTextView tagView, final SalePriceTextView salePriceView, final TextView serviceContentText, final LinearLayout firstActionLayout, final LinearLayout secondActionLayout) {
        super(obj, view, localFieldCount);
        this.banner = banner;
        this.goodsNumberText = goodsNumberText;
        this.stockText = stockText;
        this.descriptionText = descriptionText;
        this.tagView = tagView;
        this.salePriceView = salePriceView;
        this.serviceContentText = serviceContentText;
        this.firstActionLayout = firstActionLayout;
        this.secondActionLayout = secondActionLayout;
    }

    /**
     * Each setter in the subclass stores its value, marks a dirty bit and requests a rebind
     * instead of updating views directly.
     */
    public abstract void setCallback(final CompanyGoodsDetailFragment.GoodsDetailClickHandler p0);

    public abstract void setTitle(final String title);

    public abstract void setGoodsDetail(final CompanyGoodsDetailData p0);
}
