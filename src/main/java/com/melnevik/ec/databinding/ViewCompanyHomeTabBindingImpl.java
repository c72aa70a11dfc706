/*
 * Binds a tab whose icon view is handed to the base class and whose label comes from an Integer
 * set through setText. sViewsWithIds places the icon at bindings slot 2, and slots 0 and 1 hold
 * the container and the text view. Only the text is bound, through the same dirty-flag steps:
 * setText or invalidateAll set the bits, and executeBindings consumes them.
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

import app.res.BR;
import app.res.ResourceIds;

public class ViewCompanyHomeTabBindingImpl extends ViewCompanyHomeTabBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the icon view's id to slot 2, which is where the constructor reads it before
        // passing it to the base class.
        sViewsWithIds.put(ResourceIds.iv_icon, 2);
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView textView;

    /**
     * Only bits 0x2 (text changed) and 0x4 (full rebind) are tested. Starting at -1 keeps every
     * bit set until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewCompanyHomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCompanyHomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(ImageView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first binding pass writes the label even if setText is never
        // called.
        invalidateAll();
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
        boolean variableSet = true;
        // Only BR.text is accepted. Any other id returns false, because this layout binds no icon
        // variable.
        if (BR.text == variableId) {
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
            // The flags are taken and cleared together under the lock, so bits set during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer text = this.text;
        int textValue = 0;

        // 0x6 covers both a text change and a full rebind. A null text unboxes to 0.
        if ((dirtyFlags & 0x6L) != 0) {

            textValue = safeUnbox(text);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The int overload of setText treats textValue as a string resource id.
            if (text != null) {
                this.textView.setText(textValue);
            } else {
                this.textView.setText(null);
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
        // The local field count is 0, so no observable field can ever report a change here.
        return false;
    }
}
