/*
 * Declares the binding contract for a list layout: its SwipeRefreshLayout is exposed as a field,
 * and one adapter variable is stored through a setter that a subclass implements.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class FragmentBuyingOrderListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    // variables
    protected BaseQuickAdapter adapter;

    protected FragmentBuyingOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    /**
     * The adapter may be null; the implementing subclass decides how it reaches the views.
     */
    public abstract void setAdapter(@Nullable BaseQuickAdapter Adapter);
}
