/*
 * Declares the abstract binding for a company shop-cart row. It exposes the tag and price views
 * and holds the click handler, commodity info and position variables, which a concrete subclass
 * binds through the three abstract setters.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.shoppingCart.CommodityInfoBean;
import com.melnevik.ec.ui.fragment.inbuy.CompanyShopCartFragment;
import com.melnevik.ec.ui.view.SalePriceTextView;
import com.melnevik.yststore.ui.tag.TagTextView;

public abstract class AdapterCompanyShopCartBinding extends ViewDataBinding {

    public final TagTextView tagText;
    public final SalePriceTextView priceText;


    protected CompanyShopCartFragment.CartClickHandler mHandler;
    protected CommodityInfoBean mCommodityInfo;
    /**
     * Boxed Integer, so the position can stay null until setPosition is called.
     */
    protected Integer mPosition;

    protected AdapterCompanyShopCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TagTextView tagText
        , SalePriceTextView priceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
        this.priceText = priceText;
    }

    public abstract void setHandler(CompanyShopCartFragment.CartClickHandler Handler);

    public abstract void setCommodityInfo(CommodityInfoBean CommodityInfo);

    public abstract void setPosition(Integer Position);

}
