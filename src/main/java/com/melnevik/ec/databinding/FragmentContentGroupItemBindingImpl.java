/*
 * Binds an adapter and an item decoration to a recycler view inside a swipe-refresh frame. Each
 * setter stores its value, marks its own dirty bit and requests a rebind; setVariable routes by BR
 * id to the same setters and returns false for any other id. executeBindings reads both fields
 * once, clears the flags and reapplies only the parts whose bits are set.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.binding.RecyclerViewBindings;
import app.res.BR;
import app.res.ResourceIds;

public class FragmentContentGroupItemBindingImpl extends FragmentContentGroupItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only the swipe layout comes through this id map. The root frame and the recycler fill
		// slots 0 and 1, so there are three slots in all.
		sViewsWithIds.put(ResourceIds.swipe_layout, 2);
	}

	private final FrameLayout frameRoot;

	private final RecyclerView recycler;

	private long mDirtyFlags = -1L;

	public FragmentContentGroupItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private FragmentContentGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (SwipeRefreshLayout) bindings[2]
		);
		this.frameRoot = (FrameLayout) bindings[0];
		this.frameRoot.setTag(null);
		this.recycler = (RecyclerView) bindings[1];
		this.recycler.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit layout: 0x1 is the adapter, 0x2 the item decoration, and 0x4 a full
			// invalidation.
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setAdapter(BaseQuickAdapter Adapter) {
		this.mAdapter = Adapter;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.adapter);
		super.requestRebind();
	}

	@Override
	public void setItemDecoration(RecyclerView.ItemDecoration ItemDecoration) {
		this.mItemDecoration = ItemDecoration;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.itemDecoration);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.adapter == variableId) {
			setAdapter((BaseQuickAdapter) variable);
		} else if (BR.itemDecoration == variableId) {
			setItemDecoration((RecyclerView.ItemDecoration) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		BaseQuickAdapter adapter = mAdapter;
		RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
		// 0x5 means the adapter changed or a full invalidation; 0x6 means the decoration changed
		// or a full invalidation. Example: after only setAdapter the flags are 0x1. Then 0x1 & 0x6
		// is zero, so the decoration is not added again, while 0x1 & 0x5 is non-zero, so the grid
		// layout is redone with the new adapter.
		long dirtyFlagsAdapter = dirtyFlags & 0x5L;
		if ((dirtyFlags & 0x6L) != 0) {
			RecyclerViewBindings.addDecoration(this.recycler, itemDecoration);
		}
		if (dirtyFlagsAdapter != 0) {
			RecyclerViewBindings.setGridLayout(this.recycler, adapter, 2, 0, false, false);
		}
	}
}
