/*
 * Pushes the title and right-text id into the toolbar through ViewBindings.setupToolbar. setTitle
 * sets bit 0x1, setRightTextId 0x2 and invalidateAll 0x4; all three fall in mask 0x7, so any of
 * them makes the next executeBindings call setupToolbar once with both current values. No
 * observable fields are registered, so only these setters and invalidateAll lead to a rebind.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melnevik.ec.ui.view.MyToolbar;

import app.binding.ViewBindings;

import app.res.BR;
import app.res.ResourceIds;

public class ToolbarBindingImpl extends ToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four views located by id take indices 2–5; indices 0 and 1, the app bar and the
        // toolbar, come from binding tags.
        sViewsWithIds.put(ResourceIds.toolbar_left, 2);
        sViewsWithIds.put(ResourceIds.toolbar_title, 3);
        sViewsWithIds.put(ResourceIds.toolbar_right, 4);
        sViewsWithIds.put(ResourceIds.toolbar_right_tv, 5);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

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
            // Replaces pending bits with 0x4, which is still inside mask 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Zero observable slots, so no field change is reported here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The title is passed on as-is, null included.
     */
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /**
     * A null id is later unboxed to 0.
     */
    @Override
    public void setRightTextId(Integer RightTextId) {
        this.mRightTextId = RightTextId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightTextId);
        super.requestRebind();
    }

    /**
     * Unknown ids return false; accepted ones go through the setters so the dirty bit and rebind
     * follow.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.rightTextId == variableId) {
            setRightTextId((Integer) variable);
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
        // localize variables for thread safety
        String title = mTitle;
        Integer rightTextId = mRightTextId;
        int androidXDatabindingViewDataBindingSafeUnboxRightTextId = 0;

        // Example: setRightTextId(null) leaves rightTextId null, safeUnbox gives 0, and
        // setupToolbar receives 0 with the current title.
        if ((dirtyFlags & (0x7L)) != 0) {
            androidXDatabindingViewDataBindingSafeUnboxRightTextId = ViewDataBinding.safeUnbox(rightTextId);
        }
        // Both values are passed on every pass, even when only one changed.
        if ((dirtyFlags & (0x7L)) != 0) {
            ViewBindings.setupToolbar(this.toolbar, title, androidXDatabindingViewDataBindingSafeUnboxRightTextId);
        }
    }

    /**
     * 6 views, indices 0–5.
     */
    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] (toolbar_right) becomes toolbarRightIcon and bindings[5] (toolbar_right_tv)
        // becomes toolbarRightText.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[0]
            , (MyToolbar) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Only the two tag-found views have their tags cleared; the four id-found views are left
        // alone.
        this.appBarLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets 0x4 and schedules the first setupToolbar call.
        invalidateAll();
    }
}
