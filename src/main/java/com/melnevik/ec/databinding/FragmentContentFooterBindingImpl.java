/*
 * Finds the footer layout's views once, hands them to the abstract parent, and then keeps a single
 * dirty flag for binding passes. The layout declares no variables, so setVariable refuses every id
 * and onFieldChange ignores every change. A pass only clears the flag and, once the drink stub has
 * been inflated, runs that stub's binding too. The constructor order matters: the views are
 * mapped, the stub proxy is tied to this binding, the root is tagged, and then invalidateAll
 * schedules the first pass.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import app.res.ResourceIds;

public class FragmentContentFooterBindingImpl extends FragmentContentFooterBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slot numbers index the array built by mapBindings. Slot 0 is the root scroll view, which
		// has no entry in this map, so there are nine slots in all.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ResourceIds.root_view, 1);
		sViewsWithIds.put(ResourceIds.vs_drink, 2);
		sViewsWithIds.put(ResourceIds.card_view, 3);
		sViewsWithIds.put(ResourceIds.banner, 4);
		sViewsWithIds.put(ResourceIds.tv_title, 5);
		sViewsWithIds.put(ResourceIds.tv_more, 6);
		sViewsWithIds.put(ResourceIds.rv_menu, 7);
		sViewsWithIds.put(ResourceIds.rv_ad, 8);
	}

	private final NestedScrollView scrollRoot;

	private long mDirtyFlags = -1L;

	public FragmentContentFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private FragmentContentFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (Banner) bindings[4]
			, (CardView) bindings[3]
			, (LinearLayout) bindings[1]
			, (RecyclerView) bindings[8]
			, (RecyclerView) bindings[7]
			, (TextView) bindings[6]
			, (TextView) bindings[5]
			, new ViewStubProxy((ViewStub) bindings[2])
		);
		this.scrollRoot = (NestedScrollView) bindings[0];
		this.scrollRoot.setTag(null);
		this.viewStubDrink.setContainingBinding(this);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1L;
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
		// The stub may never be inflated, so its binding stays null until then and is skipped.
		if (this.viewStubDrink.getBinding() != null) {
			executeBindingsOn(this.viewStubDrink.getBinding());
		}
	}
}
