/*
 * Maps the group screen's views, including an included toolbar layout with its own binding, and
 * keeps that toolbar in step with this binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to the toolbar, so a full invalidation here also dirties it.
 * A binding pass sets the toolbar's right text id and title only on a full invalidation. It then
 * runs the toolbar's pass and, when the stub has been inflated, the stub's pass as well.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class FragmentContentGroupBindingImpl extends FragmentContentGroupBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;
	static {
		// The include entry puts the toolbar binding into slot 1 under the root at slot 0. Slots 2
		// to 4 come from the id map, so there are five slots in all.
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {LayoutRes.toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ResourceIds.vs, 2);
		sViewsWithIds.put(ResourceIds.tab_layout, 3);
		sViewsWithIds.put(ResourceIds.view_pager, 4);
	}

	private final ToolbarBinding toolbar;

	private long mDirtyFlags = -1L;

	public FragmentContentGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private FragmentContentGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[0]
			, (TabLayout) bindings[3]
			, (ViewPager) bindings[4]
			, new ViewStubProxy((ViewStub) bindings[2])
		);
		this.toolbar = (ToolbarBinding) bindings[1];
		setContainedBinding(toolbar);
		this.rootLayout.setTag(null);
		this.viewStubVs.setContainingBinding(this);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Bit 0x1 is set only by invalidateAll, so the toolbar values are pushed once per full
		// invalidation. They are set before executeBindingsOn so that the toolbar's pass below
		// already sees them.
		if ((dirtyFlags & 0x1) != 0) {
			this.toolbar.setRightTextId(1);
			this.toolbar.setTitle(getRoot().getResources().getString(StringIds.classification));
		}
		executeBindingsOn(toolbar);
		if (this.viewStubVs.getBinding() != null) {
			executeBindingsOn(this.viewStubVs.getBinding());
		}
	}
}
