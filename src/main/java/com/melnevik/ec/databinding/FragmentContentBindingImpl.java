/*
 * Binds a list screen whose only variable is the recycler adapter. setAdapter sets a dirty bit and
 * requests a rebind. executeBindings then takes the bits and, if the adapter bit or the
 * full-refresh bit is set, installs a vertical layout with the adapter on the recycler in slot 1.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.binding.RecyclerViewBindings;
import app.res.BR;
import app.res.ResourceIds;

public class FragmentContentBindingImpl extends FragmentContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and swipe views have ids but no expressions, so they get slots 2 and 3 only to
        // be passed to the base class.
        sViewsWithIds.put(ResourceIds.view_title, 2);
        sViewsWithIds.put(ResourceIds.swipe, 3);
    }
    private final LinearLayout mboundView0;
    private final RecyclerView mboundView1;

    public FragmentContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[3]
            , (LinearLayout) bindings[2]
            );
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
                // Sets the full-refresh bit 0x2, which the 0x3 mask in executeBindings covers
                // along with the adapter bit 0x1. This runs after the mDirtyFlags field
                // initializer, so it replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        // A rebind is requested even when the same adapter is set again, so the layout setup
        // reruns with it.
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
            // Taken and cleared under the lock, so bits set during the pass survive to the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseQuickAdapter adapterRecyclerViewAdapter = mAdapter;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setAdapter(a) sets 0x1, so 0x1 & 0x3 is non-zero and the recycler receives
            // a; with no bits set the recycler is left untouched.
            RecyclerViewBindings.setVerticalLayout(this.mboundView1, adapterRecyclerViewAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
