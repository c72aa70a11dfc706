/*
 * Data binding for a tab whose layout has a LinearLayout root, an ImageView and a TextView, read
 * from a three-slot bindings array in that order. Each setter stores its value, sets its dirty bit
 * under the object lock and asks for a rebind. executeBindings later reads and clears the bits in
 * one step and updates only the views whose bits are set. invalidateAll runs at the end of
 * construction, so the first pass refreshes both views.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;
import app.res.BR;

/**
 * Binds two optional Integers to one tab: icon drives the icon view and text drives the
 * label text.
 */
public class ViewBuyingHomeTabBindingImpl extends ViewBuyingHomeTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView labelView;

    /**
     * Bit 0x1 marks icon changed, 0x2 marks text changed and 0x4 asks for a full
     * rebind. Starting at -1 keeps every bit set until the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewBuyingHomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views with no included layouts and no extra id map, and the
        // constructor reads slots 0, 1 and 2 as the container, icon and label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBuyingHomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first executeBindings fills
        // both views even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void setIcon(@Nullable Integer Value) {
        this.icon = Value;
        synchronized(this) {
            // The lock guards only the flag word, and executeBindings reads and clears it under
            // the same lock, so a value set during a rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable Integer Value) {
        this.text = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than icon or text, so the caller can tell the variable
        // does not belong to this layout. A non-Integer value throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.icon == variableId) {
            setIcon((Integer) variable);
        } else if (BR.text == variableId) {
            setText((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means any change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer icon = this.icon;
        Integer text = this.text;
        int iconValue = 0;
        int textValue = 0;

        // 0x5 matches either icon-changed or full rebind. safeUnbox turns a null icon into 0, so
        // loadDrawable then receives 0.
        if ((dirtyFlags & 0x5L) != 0) {


            iconValue = safeUnbox(icon);
        }
        // 0x6 matches either text-changed or full rebind. For example, flags 0x2 refresh only the
        // label, while flags 0x4 refresh both views.
        if ((dirtyFlags & 0x6L) != 0) {


            textValue = safeUnbox(text);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindings.loadDrawable(this.iconView, iconValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The int overload of setText takes a string resource id, so text is expected
            // to hold one.
            if (text != null) {
                this.labelView.setText(textValue);
            } else {
                this.labelView.setText(null);
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The constructor passes a local field count of 0, so no observable field is tracked and
        // there is never a change to handle.
        return false;
    }

}
