/*
 * Declares the abstract binding for a goods-detail layout. It exposes the root LinearLayout and
 * holds an adapter, an actions listener and detail data, whose setters a concrete subclass
 * implements.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.adapter.BuyingGoodsDetailAdapter;
import com.melnevik.ec.data.entity.BuyingGoodsDetailData;
import com.melnevik.ec.ui.fragment.buying.GoodsDetailFragment;

public abstract class FragmentBuyingGoodsDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    protected BuyingGoodsDetailAdapter adapter;
    @Nullable
    protected GoodsDetailFragment.GoodsDetailActions listener;
    @Nullable
    protected BuyingGoodsDetailData goodsDetailData;

    /**
     * Passes the binding component, root view and local observable field count to ViewDataBinding,
     * then stores the root layout.
     */
    protected FragmentBuyingGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    public abstract void setAdapter(@Nullable BuyingGoodsDetailAdapter Adapter);

    public abstract void setListener(@Nullable GoodsDetailFragment.GoodsDetailActions Listener);

    public abstract void setGoodsDetailData(@Nullable BuyingGoodsDetailData GoodsDetailData);
}
