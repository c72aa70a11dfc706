/*
 * Binds one Address to a row layout. setAddress or setVariable stores the address and marks it
 * dirty, requestRebind schedules executeBindings, and that pass copies name, phone and full
 * address into three text views and hides an icon unless the address is the default. The only
 * shared state is mDirtyFlags, guarded by synchronized(this): setters OR bits into it, and
 * executeBindings takes a snapshot and clears it. The constructor captures every view before
 * calling invalidateAll, because that call queues the first full pass.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.address.Address;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;

import app.res.BR;
import app.res.ResourceIds;

public class AdapterBuyingAddressBindingImpl extends AdapterBuyingAddressBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts the edit icon's id at slot 5, so mapBindings places that view at index 5, which the
     * constructor hands to the base class as editIcon.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new address and bit 0x2 a full invalidation; zero means the views already
     * match the data.
     */
    private long mDirtyFlags;
    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;

    static {
        sViewsWithIds.put(ResourceIds.iv_edit, 5);
    }

    public AdapterBuyingAddressBindingImpl(DataBindingComponent androidxDatabindingDataBindingComponent, View view) {
        // Six slots: indices 0 to 4 hold the bound views and 5 holds the edit icon.
        this(androidxDatabindingDataBindingComponent, view, ViewDataBinding.mapBindings(androidxDatabindingDataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private AdapterBuyingAddressBindingImpl(DataBindingComponent androidxDatabindingDataBindingComponent, View root, Object[] bindings) {
        super(androidxDatabindingDataBindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
        );
        // Marks everything dirty until invalidateAll narrows the flags to 0x2 at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Registers this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit, including the initial 0x2, has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, replaces any pending bits; 0x2 falls inside the 0x3 mask, so the
            // next pass rewrites every view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The address is not observed, so changes inside it never trigger a rebind; only
        // setAddress does.
        return false;
    }

    @Override
    public void setAddress(Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            // Uses the same lock that executeBindings uses to read and clear the flags, so a bit
            // set here is either seen by the current pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setAddress((Address) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so setters called during the pass queue a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean addressNotDefault = false;
        java.lang.String addressReceiverPhone = null;
        java.lang.String addressFullAddress = null;
        com.melnevik.ec.data.entity.address.Address address = mAddress;
        java.lang.String addressReceiverName = null;

        // Example: for a default address isDefault is true, so addressNotDefault ends as false and
        // the icon shows; for a non-default or null address it ends as true and the icon is
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null address all three texts stay null and the default flag stays false
                // before it is negated.
                if (address != null) {
                    // read address.isDefault()
                    addressNotDefault = address.isDefault();
                    // read address.getFullAddress()
                    addressFullAddress = address.getFullAddress();
                    // read address.getReceiverPhone()
                    addressReceiverPhone = address.getReceiverPhone();
                    // read address.getReceiverName()
                    addressReceiverName = address.getReceiverName();
                }
            // read !address.isDefault()
            addressNotDefault = !addressNotDefault;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // mboundView1 is the icon hidden for non-default addresses; the three text views
                // receive name, phone and full address, in that order.
                ViewBindings.setViewHidden(this.mboundView1, addressNotDefault);
                TextViewBindingAdapter.setText(this.mboundView2, addressReceiverName);
                TextViewBindingAdapter.setText(this.mboundView3, addressReceiverPhone);
                TextViewBindingAdapter.setText(this.mboundView4, addressFullAddress);
        }
    }

}
