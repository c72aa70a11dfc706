/*
 * Shows a ContentDetail's title and a publish-time line built from its update time. setDetail
 * marks bit 0x1 and invalidateAll marks bit 0x2. Either bit makes executeBindings read the detail
 * again and rewrite both text views. The detail is not observed, so changes made inside the same
 * object appear only after setDetail or invalidateAll is called again.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BR;
import app.res.StringIds;

import com.melnevik.ec.data.entity.content.ContentDetail;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HeadContentDetailBindingImpl extends HeadContentDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView updateTimeText;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    public HeadContentDetailBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: the root layout, the title text and the update-time text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeadContentDetailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each view is taken from its slot and has its binding tag cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.updateTimeText = (TextView) bindings[2];
        this.updateTimeText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setDetail(final ContentDetail detail) {
        this.detail = detail;
        synchronized (this) {
            // Bit 0x1 marks a new detail; the view update happens later in executeBindings.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.detail is accepted; every other id returns false.
        boolean variableSet = true;
        if (BR.detail == variableId) {
            setDetail((ContentDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and zeroed under the lock so a concurrent setDetail is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ContentDetail detail = this.detail;
        // 0x3 combines the detail bit 0x1 and the full-rebind bit 0x2.
        final long detailDirty = dirtyFlags & 0x3L;
        boolean updateTimeMissing = false;
        String title = null;
        String updateDateTime = null;
        if (detailDirty != 0L) {
            // A null detail leaves the title and update time null.
            if (detail != null) {
                title = detail.getTitle();
                updateDateTime = detail.getUpdateDateTime();
            }
            if (updateDateTime == null) {
                updateTimeMissing = true;
            }
            if (detailDirty != 0L) {
                // The 4 or 8 mark goes only into the local copy and records whether the update
                // time was missing.
                dirtyFlags |= (updateTimeMissing ? 8L : 4L);
            }
        }
        String publishTime = null;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (updateTimeMissing) {
                // A missing update time becomes an empty string before formatting, so publish_time
                // is always formatted with a string argument. Example: a null detail gives a null
                // title and publish_time formatted with "".
                updateDateTime = "";
            }
            publishTime = this.updateTimeText.getResources().getString(StringIds.publish_time, updateDateTime);
            if ((dirtyFlags & 0x3L) != 0x0L) {
                TextViewBindingAdapter.setText(this.titleText, title);
                TextViewBindingAdapter.setText(this.updateTimeText, publishTime);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, the full-rebind bit, which makes the next pass rewrite both views.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable is registered, so field changes never trigger a rebind.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
