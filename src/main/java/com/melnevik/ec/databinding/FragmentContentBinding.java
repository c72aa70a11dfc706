/*
 * Declares the content-list binding type: it keeps the bound adapter and exposes the swipe layout
 * and content layout, leaving setAdapter to FragmentContentBindingImpl.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class FragmentContentBinding extends ViewDataBinding {

    /**
     * Protected so the implementation's setAdapter can write it and executeBindings can read it
     * when binding the recycler.
     */
    protected BaseQuickAdapter mAdapter;
    public final SwipeRefreshLayout mSwipeLayout;
    public final LinearLayout mContentLayout;

    protected FragmentContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout mSwipeLayout
        , LinearLayout mContentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSwipeLayout = mSwipeLayout;
        this.mContentLayout = mContentLayout;
    }

    public abstract void setAdapter(BaseQuickAdapter Adapter);
}
