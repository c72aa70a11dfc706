/*
 * Shows one Address in the name, phone, detail, area and default-checkbox views of a layout that
 * includes a toolbar. The save button is enabled only when the name and the phone are both
 * non-empty. Setters mark bits in mDirtyFlags and request a rebind. executeBindings consumes those
 * bits, writes the address views, sets up the toolbar on a full rebind and then runs the toolbar's
 * own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to
 * the included toolbar binding so that the two stay in step.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.ui.fragment.buying.ModifyAddressFragment;

import app.binding.ViewBindings;
import callback.OnClickListenerImpl;
import app.res.BR;
import app.res.LayoutRes;
import app.res.StringIds;

public class FragmentBuyingModifyAddressBindingImpl extends FragmentBuyingModifyAddressBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots. Slot 0 is the root, which includes the toolbar layout under the
        // tag "toolbar" into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {7}
            , new int[] {LayoutRes.toolbar});
        sViewsWithIds = null;
    }
    private final ToolbarBinding toolbarBinding;
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.TextView detailAddressText;
    private final android.widget.Button saveButton;
    private final View.OnClickListener mCallback2;
    /**
     * The bits are 0x1 handler, 0x2 address and 0x4 full rebind. Bits 0x8 and 0x10 are set only on
     * the local copy in executeBindings, to record which branch the name check took.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBuyingModifyAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBuyingModifyAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.defaultCheckBox.setTag(null);
        this.receiverNameInput.setTag(null);
        this.receiverPhoneInput.setTag(null);
        // The included toolbar is registered as a contained binding so that it is tracked together
        // with this one.
        this.toolbarBinding = (ToolbarBinding) bindings[7];
        setContainedBinding(this.toolbarBinding);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.detailAddressText = (android.widget.TextView) bindings[4];
        this.detailAddressText.setTag(null);
        this.saveButton = (android.widget.Button) bindings[6];
        this.saveButton.setTag(null);
        this.areaText.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too. Otherwise a full rebind here would leave the included
        // binding with nothing pending.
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
        // A pending change in the included toolbar counts as pending here, so callers that flush
        // this binding also flush the toolbar.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwarded so that the included toolbar uses the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x1 feeds no view, because the save click reads mHandler when it happens.
     */
    @Override
    public void setHandler(ModifyAddressFragment.AddressEditHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setAddress(Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Only one listener exists here, so sourceId is not checked. Every click calls onSave when
        // a handler is set.
        boolean handlerJavaLangObjectNull = false;
        ModifyAddressFragment.AddressEditHandler handler = mHandler;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onSave();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((ModifyAddressFragment.AddressEditHandler) variable);
        } else if (BR.address == variableId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Address address = mAddress;
        String addressReceiverName = null;
        boolean addressDefault = false;
        String addressReceiverPhone = null;
        String addressDetailAddress = null;
        String addressArea = null;
        boolean addressReceiverPhoneLengthJavaLangInt0 = false;
        boolean addressReceiverNameJavaLangInt0 = false;
        boolean addressReceiverNameJavaLangInt0AddressReceiverPhoneLengthJavaLangInt0 = false;

        // 0x6 is address (0x2) or full rebind (0x4). A null address leaves every text null, the
        // checkbox unchecked and save disabled.
        if ((dirtyFlags & 0x6L) != 0) {
                if (address != null) {
                    addressReceiverName = address.getReceiverName();
                    addressDetailAddress = address.getDetailAddress();
                    addressReceiverPhone = address.getReceiverPhone();
                    addressArea = address.getArea();
                    addressDefault = address.isDefault();
                }
            // The length of a null name counts as 0. A null or empty name therefore sets branch
            // bit 0x8, and a non-empty name sets 0x10.
            addressReceiverNameJavaLangInt0 = ((addressReceiverName != null) ? addressReceiverName.length() : 0) > (0);
            if(addressReceiverNameJavaLangInt0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // the phone is only checked once the receiver name is filled in
        if ((dirtyFlags & 0x10L) != 0) {
            addressReceiverPhoneLengthJavaLangInt0 = ((addressReceiverPhone != null) ? addressReceiverPhone.length() : 0) > (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: name "Ann" with phone "" gives true and then false, so save is
                // disabled. Name "" gives false without reading the phone at all.
                addressReceiverNameJavaLangInt0AddressReceiverPhoneLengthJavaLangInt0 = ((addressReceiverNameJavaLangInt0))?(addressReceiverPhoneLengthJavaLangInt0):(false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.defaultCheckBox, addressDefault);
                TextViewBindingAdapter.setText(this.receiverNameInput, addressReceiverName);
                TextViewBindingAdapter.setText(this.receiverPhoneInput, addressReceiverPhone);
                TextViewBindingAdapter.setText(this.detailAddressText, addressDetailAddress);
                this.saveButton.setEnabled(addressReceiverNameJavaLangInt0AddressReceiverPhoneLengthJavaLangInt0);
                TextViewBindingAdapter.setText(this.areaText, addressArea);
        }
        // The title, the right text id and the save listener are written only on a full rebind,
        // because they depend on no variable.
        if ((dirtyFlags & 0x4L) != 0) {
                this.toolbarBinding.setTitle(getRoot().getResources().getString(StringIds.edit_rec_address));
                this.toolbarBinding.setRightTextId(1);
                ViewBindings.setOnClick(this.saveButton, mCallback2);
        }
        // Runs the toolbar's pending bindings after its title and right text were set above in the
        // same pass.
        executeBindingsOn(toolbarBinding);
    }
}
