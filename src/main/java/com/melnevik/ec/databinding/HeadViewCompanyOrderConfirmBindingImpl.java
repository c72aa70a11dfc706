/*
 * Shows the receiver name, phone and full address of the Address held in the view model's
 * receiverInfo field, and forwards taps on the full-address text to the handler's
 * openAddressManage. setViewModel, a receiverInfo change and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then clears the bits, re-registers slot 0 on
 * the current receiverInfo and writes all three texts together. setClickHandler only stores the
 * handler, since onClick reads it at tap time.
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

import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.ui.fragment.inbuy.CompanyOrderConfirmFragment;
import com.melnevik.ec.ui.state.CompanyOrderConfirmViewModel;

import app.binding.ViewBindings;

import callback.OnClickListenerImpl;

import app.res.BR;
import app.res.ResourceIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Fills receiver name, phone and full address from viewModel.receiverInfo, and opens address
 * management when the address is tapped. Bits: 0x1 field slot 0, 0x2 click handler, 0x4 view
 * model, 0x8 invalidateAll.
 */
public class HeadViewCompanyOrderConfirmBindingImpl extends HeadViewCompanyOrderConfirmBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two views without expressions are found by id at indices 4 and 5 and passed to the
        // base constructor as ivRightArrow and llCustomerInfo.
        sViewsWithIds.put(ResourceIds.iv_right_arrow, 4);
        sViewsWithIds.put(ResourceIds.ll_customer_info, 5);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Filled from receiverName, and tvReceiverPhone from receiverPhone; the third text,
     * tvFullAddress, belongs to the base class.
     */
    private final TextView tvReceiverName;
    private final TextView tvReceiverPhone;
    /**
     * The single listener, source id 1, set on tvFullAddress.
     */
    private final View.OnClickListener clickListener;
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

    /**
     * 0x8 is in both masks of executeBindings (0xd and 0x8), so the next pass refreshes the texts
     * and sets the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast makes this call resolve to the private two-argument overload below, not
                // back to this method.
                return onFieldChange((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 0x1 only for a whole-object change (BR._all) of receiverInfo; other ids return
     * false.
     */
    private boolean onFieldChange(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is in no mask of executeBindings, so a new handler triggers a pass that redraws
     * nothing; it takes effect because onClick reads mClickHandler at tap time.
     */
    @Override
    public void setClickHandler(CompanyOrderConfirmFragment.OrderConfirmClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own clickHandler property, apart from the rebind
        // request after it.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside mask 0xd. Example: setViewModel(vm) leaves 0x4, 0x4 & 0xd is 0x4, so
     * the next pass reloads receiverInfo and all three texts.
     */
    @Override
    public void setViewModel(CompanyOrderConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only one listener exists, so sourceId is not checked; with no handler set, the tap does
     * nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        CompanyOrderConfirmFragment.OrderConfirmClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
            clickHandler.openAddressManage();
        }
    }

    /**
     * Returns false for any id other than clickHandler and viewModel; accepted ids go through the
     * typed setters, so the dirty bit and rebind request follow.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((CompanyOrderConfirmFragment.OrderConfirmClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CompanyOrderConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a change during this pass sets a new bit
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.receiverInfo
        ObservableField androidXDatabindingViewDataBindingSafeUnboxViewModelReceiverInfo = null;
        // viewModel.receiverInfo.get()
        Address androidXDatabindingViewDataBindingSafeUnboxViewModelReceiverInfoGet = null;
        CompanyOrderConfirmViewModel viewModel = mViewModel;
        String receiverInfoReceiverName = null;
        String receiverInfoFullAddress = null;
        String receiverInfoReceiverPhone = null;

        // 0xd covers a receiverInfo change (0x1), a new view model (0x4) or invalidateAll (0x8).
        if ((dirtyFlags & (0xdL)) != 0) {
            if (viewModel != null) {
                // read viewModel.receiverInfo
                androidXDatabindingViewDataBindingSafeUnboxViewModelReceiverInfo = viewModel.receiverInfo;
            }
            // Registration is renewed even when the field is null, so a receiverInfo from a
            // replaced view model stops triggering rebinds.
            updateRegistration(0, androidXDatabindingViewDataBindingSafeUnboxViewModelReceiverInfo);

            // A null view model or null field leaves the Address null.
            if (androidXDatabindingViewDataBindingSafeUnboxViewModelReceiverInfo != null) {
                // read viewModel.receiverInfo.get()
                androidXDatabindingViewDataBindingSafeUnboxViewModelReceiverInfoGet = (Address) androidXDatabindingViewDataBindingSafeUnboxViewModelReceiverInfo.get();
            }

            // With no Address all three strings stay null, and null is what the three setText
            // calls below receive.
            if (androidXDatabindingViewDataBindingSafeUnboxViewModelReceiverInfoGet != null) {
                // read address.receiverPhone
                receiverInfoReceiverPhone = androidXDatabindingViewDataBindingSafeUnboxViewModelReceiverInfoGet.getReceiverPhone();
                // read address.fullAddress
                receiverInfoFullAddress = androidXDatabindingViewDataBindingSafeUnboxViewModelReceiverInfoGet.getFullAddress();
                // read address.receiverName
                receiverInfoReceiverName = androidXDatabindingViewDataBindingSafeUnboxViewModelReceiverInfoGet.getReceiverName();
            }
        }
        // The three texts are always written together, since there is no per-property bit inside
        // the Address.
        if ((dirtyFlags & (0xdL)) != 0) {
            TextViewBindingAdapter.setText(this.tvReceiverName, receiverInfoReceiverName);
            TextViewBindingAdapter.setText(this.tvReceiverPhone, receiverInfoReceiverPhone);
            TextViewBindingAdapter.setText(this.tvFullAddress, receiverInfoFullAddress);
        }
        // Runs only on invalidateAll, which the constructor calls.
        if ((dirtyFlags & (0x8L)) != 0) {
            ViewBindings.setOnClick(this.tvFullAddress, clickListener);
        }
    }

    /**
     * 6 is the view count, indices 0–5 of the bindings array.
     */
    public HeadViewCompanyOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Index 3 becomes tvFullAddress in the base class; indices 1 and 2 are the receiver name and
     * phone views.
     */
    private HeadViewCompanyOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: receiverInfo.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReceiverName = (TextView) bindings[1];
        this.tvReceiverName.setTag(null);
        this.tvReceiverPhone = (TextView) bindings[2];
        this.tvReceiverPhone.setTag(null);
        // tvFullAddress was assigned by the base constructor, so only its tag is cleared here.
        this.tvFullAddress.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListenerImpl(this, 1);
        // Sets 0x8 and schedules the first pass.
        invalidateAll();
    }
}
