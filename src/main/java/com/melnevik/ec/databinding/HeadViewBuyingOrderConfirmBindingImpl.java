/*
 * Shows the receiver name, phone and full address taken from the view model's observable
 * receiverInfo field. Address clicks are passed to the callback. executeBindings registers that
 * field at local slot 0. When the field changes, onFieldChange routes it to onAddressFieldChanged,
 * which sets bit 0x1, and the next pass re-reads the address. Setting the view model marks bit
 * 0x4, setting the callback marks 0x2, and invalidateAll sets 0x8, the bit that also attaches the
 * click listener.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;

import app.res.BR;
import app.res.ResourceIds;

import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.ui.fragment.buying.OrderConfirmFragment;
import com.melnevik.ec.ui.state.OrderConfirmViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListenerImpl;

public class HeadViewBuyingOrderConfirmBindingImpl extends HeadViewBuyingOrderConfirmBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener addressClickListener;
    private final TextView nameText;
    private final TextView phoneText;
    /**
     * Bits: 0x1 address field changed, 0x2 callback, 0x4 view model, 0x8 full rebind. The initial
     * -1 is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public HeadViewBuyingOrderConfirmBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Six slots: 0 root, 1 name, 2 phone, 3 full address, and 4 and 5 for the two views found
        // by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCallback(final OrderConfirmFragment.OrderConfirmHandler callback) {
        this.callback = callback;
        synchronized (this) {
            // Bit 0x2 is not tested in executeBindings; onClick reads the callback on each tap, so
            // no rebind of views is needed.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final OrderConfirmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls inside the 0xD mask, so a new view model re-registers its receiverInfo
            // and refreshes the three texts.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only one listener (action id 1) exists, so the id is not checked; a tap does nothing while
     * no callback is set.
     */
    @Override
    public final void onClick(final int id, final View view) {
        final OrderConfirmFragment.OrderConfirmHandler callback = this.callback;
        if (callback != null) {
            callback.onAddressClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts BR.callback and BR.viewModel; any other id returns false.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((OrderConfirmFragment.OrderConfirmHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OrderConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps bits set by a concurrent field
            // change or setter for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OrderConfirmViewModel viewModel = this.viewModel;
        // 0xD covers the field-change bit 0x1, the view-model bit 0x4 and the full-rebind bit 0x8.
        final long addressDirty = dirtyFlags & 0xDL;
        String receiverPhone = null;
        String fullAddress = null;
        String receiverName = null;
        if (addressDirty != 0L) {
            ObservableField receiverInfo = null;
            if (viewModel != null) {
                receiverInfo = viewModel.receiverInfo;
            }
            // Observes receiverInfo at slot 0, so its changes reach onFieldChange; with no view
            // model it is registered as null.
            this.updateRegistration(0, receiverInfo);
            Address value = null;
            if (receiverInfo != null) {
                value = (Address) receiverInfo.get();
            }
            // With no view model, no field or no address, all three texts are bound to null.
            if (value != null) {
                receiverPhone = value.getReceiverPhone();
                fullAddress = value.getFullAddress();
                receiverName = value.getReceiverName();
            }
        }
        if (addressDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameText, receiverName);
            TextViewBindingAdapter.setText(this.phoneText, receiverPhone);
            TextViewBindingAdapter.setText(this.fullAddressText, fullAddress);
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            // The address text gets its listener only on a full rebind; the listener object never
            // changes.
            ViewBindings.setOnClick(this.fullAddressText, this.addressClickListener);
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
            // Assigns 0x8, which passes both tests in executeBindings and so rebinds everything.
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only registration made in executeBindings, so every other slot returns
        // false.
        switch (localFieldId) {
            case 0: {
                return this.onAddressFieldChanged((ObservableField) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * ObservableField reports a value change with BR._all. That sets bit 0x1, and returning true
     * tells the framework to schedule a rebind. Any other field id is ignored.
     */
    private boolean onAddressFieldChanged(final ObservableField observableField, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private HeadViewBuyingOrderConfirmBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 1 as the local field count for the receiverInfo registration at slot 0.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.fullAddressText.setTag(null);
        this.setRootTag(root);
        // Action id 1 is the only one created, which is why onClick ignores its id argument.
        this.addressClickListener = new OnClickListenerImpl(this, 1);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ResourceIds.iv_right_arrow, 4);
        HeadViewBuyingOrderConfirmBindingImpl.sViewsWithIds.put(ResourceIds.ll_customer_info, 5);
    }
}
