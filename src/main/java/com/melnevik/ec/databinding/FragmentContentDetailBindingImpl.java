/*
 * Binds a detail list screen with an included toolbar to its adapter. setAdapter marks a bit and
 * requests a rebind. executeBindings sets the toolbar title on full refresh and installs the
 * adapter on the recycler when the adapter bit or the full-refresh bit is set. It then runs the
 * toolbar's own pending bindings. Invalidation, pending checks and the lifecycle owner are all
 * passed on to the toolbar.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.binding.RecyclerViewBindings;
import app.res.BR;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class FragmentContentDetailBindingImpl extends FragmentContentDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Root slot 0 includes the toolbar layout, stored at slot 2 of the four-slot bindings
        // array; the swipe layout gets slot 3 from its id.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {LayoutRes.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.swipe_layout, 3);
    }
    private final ToolbarBinding mToolbarBinding;
    private final LinearLayout mboundView0;
    private final RecyclerView mboundView1;

    public FragmentContentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentContentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[3]
            );
        this.mToolbarBinding = (ToolbarBinding) bindings[2];
        // Registers the toolbar as a contained binding, so the base class handles its rebinds
        // together with this one.
        setContainedBinding(this.mToolbarBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs after the mDirtyFlags field initializer, so this replaces the all-ones
                // start value with only the full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full refresh applies its title again.
        mToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own bits are
        // zero.
        if (mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar binding uses the same lifecycle owner as this one.
        mToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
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
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so bits set by a concurrent setAdapter are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        BaseQuickAdapter adapterRecyclerViewAdapter = mAdapter;

        // The title depends on no variable, so it is set only on full refresh, bit 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mToolbarBinding.setTitle(this.getRoot().getResources().getString(StringIds.detail_2));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewBindings.setVerticalLayout(this.mboundView1, adapterRecyclerViewAdapter);
        }
        // Called after setTitle, so the new title is applied in this same pass.
        executeBindingsOn(mToolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
