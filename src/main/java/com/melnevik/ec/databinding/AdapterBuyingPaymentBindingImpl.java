/*
 * Shows one PayType as a row. setPayType stores it and sets bit 0x1, requestRebind schedules
 * executeBindings, and that pass writes the type name into a text view and the checked state into
 * an image view's selected state. mDirtyFlags, guarded by synchronized(this), is the only shared
 * state, and invalidateAll sets bit 0x2 to force a full pass.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.order.PayType;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;

import app.res.BR;

public class AdapterBuyingPaymentBindingImpl extends AdapterBuyingPaymentBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView2;

    public AdapterBuyingPaymentBindingImpl(DataBindingComponent androidxDatabindingDataBindingComponent, View view) {
        // Three slots: root at 0, name text at 1, check image at 2.
        this(androidxDatabindingDataBindingComponent, view, ViewDataBinding.mapBindings(androidxDatabindingDataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private AdapterBuyingPaymentBindingImpl(DataBindingComponent androidxDatabindingDataBindingComponent, View root, Object[] bindings) {
        // No views are passed up because the base class exposes none.
        super(androidxDatabindingDataBindingComponent, root, 0
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the row starts unselected with no name until a PayType is set.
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // PayType is not observed, so changing isChecked on the same object changes nothing on
        // screen until setPayType or invalidateAll runs again.
        return false;
    }

    @Override
    public void setPayType(PayType PayType) {
        this.mPayType = PayType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Only BR.item is accepted, the same id that setPayType passes to
            // notifyPropertyChanged.
            setPayType((PayType) variable);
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
            // Snapshot and reset under the lock, so a setPayType call during the pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String payTypePayTypeName = null;
        com.melnevik.ec.data.entity.order.PayType payType = mPayType;
        // Defaults to false, so a null PayType shows as not selected.
        boolean payTypeChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (payType != null) {
                    // read payType.isChecked()
                    payTypeChecked = payType.isChecked();
                    // read payType.getPayTypeName()
                    payTypePayTypeName = payType.getPayTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, payTypePayTypeName);
                // Example: isChecked true sets the image selected and false clears it; to move the
                // choice between rows, each affected row must be given its PayType again or
                // invalidated.
                ViewBindings.setSelected(this.mboundView2, payTypeChecked);
        }
    }

}
