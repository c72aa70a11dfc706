/*
 * Binds a layout that includes a toolbar and holds a tab bar and a view pager. It has no
 * variables, so its single dirty bit is set only by invalidateAll. executeBindings then sets the
 * toolbar title from a string resource and a right text id, and runs the toolbar's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the included toolbar binding.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class FragmentBuyingMyOrderBindingImpl extends FragmentBuyingMyOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: the root at 0, the included toolbar at 1, and the tab bar and
        // pager found by id at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {1}
            , new int[] {LayoutRes.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.tab_container, 2);
        sViewsWithIds.put(ResourceIds.view_pager, 3);
    }
    private final ToolbarBinding toolbarBinding;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Only bit 0x1 (full rebind) is ever used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBuyingMyOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBuyingMyOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.tab.QMUITabSegment) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[3]
            );
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist for this layout, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is read from the root's resources at bind time, each time a full rebind runs.
        if ((dirtyFlags & 0x1L) != 0) {
                this.toolbarBinding.setTitle(getRoot().getResources().getString(StringIds.my_order_list));
                this.toolbarBinding.setRightTextId(1);
        }
        // Called on every pass, so changes inside the toolbar are flushed even when this layout
        // had nothing dirty.
        executeBindingsOn(toolbarBinding);
    }
}
