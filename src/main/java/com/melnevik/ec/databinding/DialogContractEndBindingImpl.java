/*
 * Binds two string variables, title and content, to two TextViews of a dialog layout. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * a snapshot of the mask under the lock, clears it, and rewrites only the views whose bit is set.
 * Bit 1 stands for title, bit 2 for content, and bit 4 marks a full refresh, which covers both.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BR;
import app.res.ResourceIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings({"unchecked", "PointlessArithmeticExpression"})
public class DialogContractEndBindingImpl extends DialogContractEndBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids go into fixed slots: tv_negative into slot 3 and tv_positive into
        // slot 4. Slots 1 and 2 are found by their binding tags, and the constructor hands slots
        // 2, 3 and 4 to the superclass.
        sViewsWithIds.put(ResourceIds.tv_negative, 3);
        sViewsWithIds.put(ResourceIds.tv_positive, 4);
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    private final TextView mTitleView;
    // runtime flag
    private long mDirtyFlags = -1L;

    public DialogContractEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, which holds slots 0 to 4, the root included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogContractEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.mRootLayout = (FrameLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // The first pass must write both texts, so the constructor ends by marking everything
        // dirty.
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
            // The mask is assigned rather than ORed. Bit 4 matches both the 0x5 and the 0x6 tests,
            // so both views refresh.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // Bit 1 is tested by the 0x5 check in executeBindings. notifyPropertyChanged tells any
            // observers of BR.title before the rebind runs.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable String content) {
        this.content = content;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An id that matches neither variable returns false, which tells the caller this layout
        // has no such variable.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.content == variableId) {
            setContent((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and reset under one lock. A setter that runs during binding then sets
        // its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleContent = title;
        java.lang.String contentContent = content;
        // For example, after only setTitle the mask is 1: 1 & 0x5 is nonzero, so the title is
        // written, while 1 & 0x6 is zero, so the content view is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, titleContent);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, contentContent);
        }
    }
}
