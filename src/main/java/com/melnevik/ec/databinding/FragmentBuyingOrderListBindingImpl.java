/*
 * Attaches the adapter variable to the layout's RecyclerView through
 * RecyclerViewBindings.setVerticalLayout, and waits until the framework runs executeBindings to do
 * it. setAdapter, which setVariable also reaches, stores the adapter and sets bit 0x1 of
 * mDirtyFlags. invalidateAll replaces the mask with 0x2. executeBindings copies and clears the
 * mask under the object's lock and acts when either bit is set.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.RecyclerViewBindings;
import app.res.BR;

public class FragmentBuyingOrderListBindingImpl extends FragmentBuyingOrderListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so a check made before the constructor's invalidateAll sees
     * pending work; invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentBuyingOrderListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two binding slots: index 0 is the root, passed to the superclass as the swipe-refresh
        // layout, and index 1 is the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBuyingOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops a pending 0x1. The adapter is still
            // reapplied, because 0x2 alone passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero local fields, so no observable ever reports here.
        return false;
    }

    @Override
    public void setAdapter(com.chad.library.adapter.base.BaseQuickAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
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
            mDirtyFlags = 0;
        }
        com.chad.library.adapter.base.BaseQuickAdapter adapter = this.adapter;
        // 0x3 combines the adapter bit and the invalidate bit. After setAdapter alone the mask is
        // 0x1, 0x1 & 0x3 is 1, and the layout call runs with the new adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewBindings.setVerticalLayout(this.recyclerView, adapter);
        }
    }
}
