/*
 * Exposes the swipe-refresh layout of a list screen and declares two binding variables, an adapter
 * and an item decoration, whose values live in protected fields. Subclasses implement the abstract
 * setters that store them and schedule a rebind.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class FragmentContentGroupItemBinding extends ViewDataBinding {

	public final SwipeRefreshLayout swipeLayout;

	protected BaseQuickAdapter mAdapter;

	protected RecyclerView.ItemDecoration mItemDecoration;

	protected FragmentContentGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.swipeLayout = swipeLayout;
	}

	public abstract void setAdapter(BaseQuickAdapter adapter);

	public abstract void setItemDecoration(RecyclerView.ItemDecoration itemDecoration);
}
