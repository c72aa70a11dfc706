/*
 * Base binding for one recommended card SKU row: it holds a single CardSkuInfoListBean, and a
 * subclass maps the views and renders the bean into them.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.order.CardSkuInfoListBean;

public abstract class AdapterRecommendCardListBinding extends ViewDataBinding {

    protected CardSkuInfoListBean mSkuInfo;

    protected AdapterRecommendCardListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSkuInfo(CardSkuInfoListBean SkuInfo);
}
