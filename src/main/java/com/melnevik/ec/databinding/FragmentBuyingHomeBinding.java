/*
 * Abstract binding for the home list screen. It exposes the swipe-to-refresh container found in
 * the layout and holds the bindable list adapter, leaving setAdapter and all rebind logic to a
 * subclass that knows the layout's other views.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class FragmentBuyingHomeBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    protected BaseQuickAdapter adapter;

    protected FragmentBuyingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

}
