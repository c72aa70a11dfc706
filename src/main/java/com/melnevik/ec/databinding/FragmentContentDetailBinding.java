/*
 * Declares the detail-list binding type: it keeps the bound adapter and exposes the swipe layout,
 * with setAdapter implemented by FragmentContentDetailBindingImpl.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class FragmentContentDetailBinding extends ViewDataBinding {

    protected BaseQuickAdapter mAdapter;
    /**
     * Public and final, so callers reach the swipe layout directly; it is set once in the
     * constructor.
     */
    public final SwipeRefreshLayout mSwipeLayout;

    protected FragmentContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout mSwipeLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSwipeLayout = mSwipeLayout;
    }

    public abstract void setAdapter(BaseQuickAdapter Adapter);
}
