/*
 * Binds a single adapter into the home layout's RecyclerView as a grid. setAdapter marks bit 1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock and reapplies the
 * grid layout when the adapter bit or the full-refresh bit 2 is set. The swipe container is
 * located by id and handed to the base class.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.binding.RecyclerViewBindings;
import app.res.BR;
import app.res.ResourceIds;

public class FragmentBuyingHomeBindingImpl extends FragmentBuyingHomeBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private final RecyclerView recyclerView;
    /**
     * Bits: 1 adapter, 2 full refresh. The initial all-ones value is replaced by invalidateAll in
     * the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Three slots: 0 the root layout, 1 the RecyclerView, 2 the view with id swipe_layout.
        viewsWithIds.put(ResourceIds.swipe_layout, 2);
    }

    public FragmentBuyingHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public void setAdapter(@Nullable BaseQuickAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.adapter);
        super.requestRebind();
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BaseQuickAdapter adapter = this.adapter;
        // Mask 3 is adapter (1) or full refresh (2), so the grid is set up on the first pass even
        // before any adapter is given; a null adapter is passed as is.
        long adapterDirtyFlags = dirtyFlags & 3L;
        if (adapterDirtyFlags != 0L) {
            RecyclerViewBindings.setGridLayout(this.recyclerView, adapter, 2, 9, true, true);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because the single mask above includes
            // this bit.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private FragmentBuyingHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwipeRefreshLayout)bindings[2]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[1];
        this.recyclerView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

}
