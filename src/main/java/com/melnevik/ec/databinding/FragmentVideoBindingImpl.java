/*
 * Maps a frame-rooted layout to its player view and keeps one dirty flag. The layout has no
 * variables or observed fields, so setVariable and onFieldChange refuse everything, and a binding
 * pass only clears the flag.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.video.FullScreenVideo;

import app.res.ResourceIds;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The player fills slot 1 and the frame root is slot 0, so there are two slots in all.
		sViewsWithIds.put(ResourceIds.player, 1);
	}

	private final FrameLayout root;

	private long mDirtyFlags = -1L;

	public FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (FullScreenVideo) bindings[1]
		);
		this.root = (FrameLayout) bindings[0];
		this.root.setTag(null);
		// Here root is the View parameter, which shadows the frame field of the same name, so the
		// tag goes on the view passed to the constructor.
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
	}
}
