/*
 * Text watchers copy edits from five views into CompanyApplyViewModel's ObservableFields, and
 * executeBindings() writes those fields back into the views. Setters, field callbacks and
 * invalidateAll() OR bits into mDirtyFlags under the lock and request a rebind; executeBindings()
 * takes and clears the bits and updates only the views whose masks they hit. The submit button is
 * enabled only when all five fields are non-empty, checked as a chain where each field is read
 * only after those before it pass. Clicks reach the presenter through onClick(), and the included
 * toolbar binding is forwarded lifecycle owner, invalidation and pending work.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindings;
import app.res.BR;
import app.res.LayoutRes;
import app.res.StringIds;

import com.melnevik.ec.ui.fragment.inbuy.CompanyApplyFragment;
import com.melnevik.ec.ui.state.CompanyApplyViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListenerImpl;

/**
 * Binds the company apply form: five text views two-way to CompanyApplyViewModel, plus the address
 * row and the submit button to the presenter. The dirty bits are 0x1 creditCode, 0x2 companyName,
 * 0x4 legalPerson, 0x8 address, 0x10 contactPhone, 0x20 presenter, 0x40 viewModel and 0x80 initial
 * pass. Bits 0x100 to 0x8000 are set only inside executeBindings() for the fill chain.
 */
public class FragmentCompanyApplyBindingImpl extends FragmentCompanyApplyBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root LinearLayout; in this class it is only used to clear its tag.
     */
    private final LinearLayout mboundView0;
    /**
     * Company name field (bindings[1]), paired with the listener on the next line that copies its
     * text into viewModel.companyName.
     */
    private final EditText mboundView1;
    private final InverseBindingListener mboundView1TextAttrChanged;
    /**
     * Credit code field (bindings[2]), paired with viewModel.creditCode.
     */
    private final EditText mboundView2;
    private final InverseBindingListener mboundView2TextAttrChanged;
    /**
     * Contact phone field (bindings[5]), paired with viewModel.contactPhone.
     */
    private final EditText mboundView5;
    private final InverseBindingListener mboundView5TextAttrChanged;
    /**
     * Click routes built in the constructor: mCallback18 sends source id 1 (choose address,
     * attached to textApply) and mCallback19 sends id 2 (submit, attached to mboundView6) to
     * onClick().
     */
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;
    /**
     * Submit button (bindings[6]); its enabled state is the result of the fill chain in
     * executeBindings().
     */
    private final Button mboundView6;
    /**
     * Binding of the included toolbar layout; lifecycle owner, invalidation, pending checks and
     * the end-of-pass flush are all forwarded to it.
     */
    private final ToolbarBinding mboundView7;
    /**
     * Watchers for the two views the base class owns: etInput (bindings[3], legalPerson) and
     * textApply (bindings[4], address).
     */
    private final InverseBindingListener etInputTextAttrChanged;
    private final InverseBindingListener textApplyTextAttrChanged;
    /**
     * Starts with every bit set. The constructor replaces this with 0x80 through invalidateAll(), so every
     * binding stays pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Built with 8 slots, one per bound view; slot 0, the root, holds the single include,
        // whose binding lands in bindings[7] and is inflated from LayoutRes.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{7}, new int[]{LayoutRes.toolbar});
        // Null, so mapBindings fills the array only from tagged views and the include, with no
        // extra lookups by id.
        sViewsWithIds = null;
    }

    /**
     * Public entry point: mapBindings walks root and returns the 8 views and the toolbar binding
     * in slot order, which the private constructor casts by index.
     */
    public FragmentCompanyApplyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to a fixed view type, so the slot order must match the layout or these
     * casts throw ClassCastException.
     */
    private FragmentCompanyApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields. It must match the cases in onFieldChange() and the ids passed
        // to updateRegistration in executeBindings().
        super(bindingComponent, root, 5
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        this.mboundView1 = (EditText) bindings[1];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ToolbarBinding) bindings[7];
        setContainedBinding(mboundView7);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etInput.setTag(null);
        this.textApply.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The int is the sourceId passed back to onClick(), so it must match the case there: 1 is
        // choose address, 2 is submit.
        mCallback18 = new OnClickListenerImpl(this, 1);
        mCallback19 = new OnClickListenerImpl(this, 2);
        // Each inverse listener runs on a text change of its view and copies the current text into
        // the matching view model field; if the view model or that field is null the edit stays
        // only in the view. The set() call comes back through onFieldChange(), marking the field
        // dirty for the next pass.
        etInputTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.legalPerson.get()
                String viewModelLegalPersonGet = TextViewBindingAdapter.getTextString(etInput);
                // Reads mViewModel at call time, so after setViewModel() edits flow into the new
                // view model without rebuilding the listener.
                CompanyApplyViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelLegalPerson = viewModel.legalPerson;
                    if (viewModelLegalPerson != null) {
                        viewModelLegalPerson.set(viewModelLegalPersonGet);
                    }
                }
            }
        };
        mboundView1TextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.companyName.get()
                String viewModelCompanyNameGet = TextViewBindingAdapter.getTextString(mboundView1);
                CompanyApplyViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelCompanyName = viewModel.companyName;
                    if (viewModelCompanyName != null) {
                        viewModelCompanyName.set(viewModelCompanyNameGet);
                    }
                }
            }
        };
        mboundView2TextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.creditCode.get()
                String viewModelCreditCodeGet = TextViewBindingAdapter.getTextString(mboundView2);
                CompanyApplyViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelCreditCode = viewModel.creditCode;
                    if (viewModelCreditCode != null) {
                        viewModelCreditCode.set(viewModelCreditCodeGet);
                    }
                }
            }
        };
        mboundView5TextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.contactPhone.get()
                String viewModelContactPhoneGet = TextViewBindingAdapter.getTextString(mboundView5);
                CompanyApplyViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelContactPhone = viewModel.contactPhone;
                    if (viewModelContactPhone != null) {
                        viewModelContactPhone.set(viewModelContactPhoneGet);
                    }
                }
            }
        };
        // textApply is a TextView, so this watcher fires on any text change, including setText
        // from executeBindings(); TextViewBindingAdapter.setText skips text equal to what is
        // shown, which stops that write-back from looping.
        textApplyTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.address.get()
                String viewModelAddressGet = TextViewBindingAdapter.getTextString(textApply);
                CompanyApplyViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelAddress = viewModel.address;
                    if (viewModelAddress != null) {
                        viewModelAddress.set(viewModelAddressGet);
                    }
                }
            }
        };
        // Called last so every final field above is assigned before the 0x80 pass in executeBindings() attaches
        // the watchers and callbacks to the views.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x80. executeBindings() treats 0x80 as a full rebind: every field
            // is read, and the one-time watcher, click and title setup runs.
            mDirtyFlags = 0x80L;
        }
        // The toolbar binding is reset as well, and requestRebind() asks for a later
        // executeBindings() pass rather than running it here.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings(): 0 creditCode, 1 companyName, 2 legalPerson, 3
        // address, 4 contactPhone.
        switch (localFieldId) {
        case 0:
            return onChangeField0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1:
            return onChangeField1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2:
            return onChangeField2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3:
            return onChangeField3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4:
            return onChangeField4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Any other id is not registered by this binding; false means no rebind is needed.
        return false;
    }
    /**
     * Handles creditCode. Only BR._all, which ObservableField reports from its set(), marks the
     * field dirty with 0x1; returning true tells the base class to request a rebind.
     */
    private boolean onChangeField0(androidx.databinding.ObservableField<java.lang.String> ViewModelCreditCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2; a companyName change reruns the whole fill chain, since companyName heads it.
     */
    private boolean onChangeField1(androidx.databinding.ObservableField<java.lang.String> ViewModelCompanyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 resets etInput's text and, through the 0xdf mask, re-evaluates the submit state.
     */
    private boolean onChangeField2(androidx.databinding.ObservableField<java.lang.String> ViewModelLegalPerson, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes textApply and the submit state.
     */
    private boolean onChangeField3(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the contact phone field and the submit state.
     */
    private boolean onChangeField4(androidx.databinding.ObservableField<java.lang.String> ViewModelContactPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(CompanyApplyFragment.ApplyActions Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x20 lies outside every mask tested in executeBindings(), so a new presenter changes no view. It
            // is read only when a click arrives.
            mDirtyFlags |= 0x20L;
        }
        // Lets callbacks registered on this binding see that BR.presenter changed.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CompanyApplyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CompanyApplyFragment.ApplyActions presenter = mPresenter;
                if (presenter != null) {
                    presenter.chooseAddress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CompanyApplyFragment.ApplyActions presenter = mPresenter;
                if (presenter != null) {
                    presenter.submit();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((CompanyApplyFragment.ApplyActions) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CompanyApplyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CompanyApplyViewModel viewModel = mViewModel;
        ObservableField<String> viewModelCreditCode = null;
        String viewModelCreditCodeGet = null;
        String viewModelCompanyNameGet = null;
        boolean companyNameFilled = false;
        ObservableField<String> viewModelLegalPerson = null;
        String viewModelLegalPersonGet = null;
        ObservableField<String> viewModelAddress = null;
        String viewModelAddressGet = null;
        ObservableField<String> viewModelContactPhone = null;
        String viewModelContactPhoneGet = null;

        // 0xdf is every bit except the presenter bit 0x20: any field, view model or full-pass
        // change. Inside, each per-field read runs only when its own mask 0xc1, 0xc4, 0xc8 or 0xd0
        // matches, while companyName is always read because it starts the fill chain.
        if ((dirtyFlags & 0xdfL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                // read viewModel.creditCode
                if (viewModel != null) {
                    viewModelCreditCode = viewModel.creditCode;
                }
                // updateRegistration watches this ObservableField under id 0, replacing any
                // earlier one, so its later set() calls arrive in onFieldChange() case 0.
                updateRegistration(0, viewModelCreditCode);
                if (viewModelCreditCode != null) {
                    viewModelCreditCodeGet = viewModelCreditCode.get();
                }
            }

            // read viewModel.companyName
            ObservableField<String> viewModelCompanyName = null;
            if (viewModel != null) {
                viewModelCompanyName = viewModel.companyName;
            }
            updateRegistration(1, viewModelCompanyName);
            if (viewModelCompanyName != null) {
                viewModelCompanyNameGet = viewModelCompanyName.get();
            }
            // A null or empty name gives false. Example: name "abc" has length 3, so 0x200 is set
            // below and the credit code is checked next.
            companyNameFilled = (viewModelCompanyNameGet != null ? viewModelCompanyNameGet.length() : 0) > 0;
            // each further field is only checked while all fields before it are filled
            if (companyNameFilled) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }

            if ((dirtyFlags & 0xc4L) != 0L) {
                // read viewModel.legalPerson
                if (viewModel != null) {
                    viewModelLegalPerson = viewModel.legalPerson;
                }
                updateRegistration(2, viewModelLegalPerson);
                if (viewModelLegalPerson != null) {
                    viewModelLegalPersonGet = viewModelLegalPerson.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                // read viewModel.address
                if (viewModel != null) {
                    viewModelAddress = viewModel.address;
                }
                updateRegistration(3, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                // read viewModel.contactPhone
                if (viewModel != null) {
                    viewModelContactPhone = viewModel.contactPhone;
                }
                updateRegistration(4, viewModelContactPhone);
                if (viewModelContactPhone != null) {
                    viewModelContactPhoneGet = viewModelContactPhone.get();
                }
            }
        }

        // The chain reads each field again where needed, so the submit state is right even when
        // only one field changed. Example: dirty 0x2 (only companyName): the 0xc1 read above was
        // skipped, but a filled name set 0x200, so creditCode is read here.
        boolean creditCodeFilled;
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                viewModelCreditCode = viewModel.creditCode;
            }
            updateRegistration(0, viewModelCreditCode);
            if (viewModelCreditCode != null) {
                viewModelCreditCodeGet = viewModelCreditCode.get();
            }
            creditCodeFilled = (viewModelCreditCodeGet != null ? viewModelCreditCodeGet.length() : 0) > 0;
        } else {
            creditCodeFilled = false;
        }
        // A credit code only counts if the name was filled; 0x800 hands control to the legalPerson
        // check, otherwise 0x400 is set and that check does not run.
        if ((dirtyFlags & 0xdfL) != 0L) {
            if (!companyNameFilled) {
                creditCodeFilled = false;
            }
            if (creditCodeFilled) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            // Outside 0xdf, that is a presenter-only pass, every fill flag is forced false; the
            // button is then left untouched because its update is also guarded by 0xdf.
            creditCodeFilled = false;
        }

        boolean legalPersonFilled;
        // Runs only when name and credit code are both filled.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (viewModel != null) {
                viewModelLegalPerson = viewModel.legalPerson;
            }
            updateRegistration(2, viewModelLegalPerson);
            if (viewModelLegalPerson != null) {
                viewModelLegalPersonGet = viewModelLegalPerson.get();
            }
            legalPersonFilled = (viewModelLegalPersonGet != null ? viewModelLegalPersonGet.length() : 0) > 0;
        } else {
            legalPersonFilled = false;
        }
        if ((dirtyFlags & 0xdfL) != 0L) {
            if (!creditCodeFilled) {
                legalPersonFilled = false;
            }
            if (legalPersonFilled) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        } else {
            legalPersonFilled = false;
        }

        boolean addressFilled;
        // Reached only when the three fields before the address are filled; 0x8000 is the only way
        // to this read.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (viewModel != null) {
                viewModelAddress = viewModel.address;
            }
            updateRegistration(3, viewModelAddress);
            if (viewModelAddress != null) {
                viewModelAddressGet = viewModelAddress.get();
            }
            addressFilled = (viewModelAddressGet != null ? viewModelAddressGet.length() : 0) > 0;
        } else {
            addressFilled = false;
        }
        if ((dirtyFlags & 0xdfL) != 0L) {
            if (!legalPersonFilled) {
                addressFilled = false;
            }
            if (addressFilled) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        } else {
            addressFilled = false;
        }

        boolean contactPhoneFilled;
        // 0x2000 means the first four fields are filled; only then is the phone checked.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (viewModel != null) {
                viewModelContactPhone = viewModel.contactPhone;
            }
            updateRegistration(4, viewModelContactPhone);
            if (viewModelContactPhone != null) {
                viewModelContactPhoneGet = viewModelContactPhone.get();
            }
            contactPhoneFilled = (viewModelContactPhoneGet != null ? viewModelContactPhoneGet.length() : 0) > 0;
        } else {
            contactPhoneFilled = false;
        }
        // Worked case: name "abc", code "x1", legal person "y", address "" and phone "1": the
        // chain stops at the address with 0x1000, so addressFilled is false and submit stays
        // disabled; the phone is never read in the chain.
        boolean submitEnabled = (dirtyFlags & 0xdfL) != 0L && addressFilled && contactPhoneFilled;

        // etInput shows legalPerson whenever its field, the view model or a full pass is dirty.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.etInput, viewModelLegalPersonGet);
        }
        // Runs only on the pass after invalidateAll(). It attaches the text watchers and click callbacks and
        // sets the toolbar title once per invalidateAll().
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, etInputTextAttrChanged);
            this.mboundView7.setTitle(getRoot().getResources().getString(StringIds.company_in_buy_apply));
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1TextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2TextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5TextAttrChanged);
            ViewBindings.setOnClick(this.mboundView6, mCallback19);
            ViewBindings.setOnClick(this.textApply, mCallback18);
            TextViewBindingAdapter.setTextWatcher(this.textApply, null, null, null, textApplyTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelCompanyNameGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCreditCodeGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelContactPhoneGet);
        }
        // Applied on every field change, so clearing any one field disables the button in the same
        // pass.
        if ((dirtyFlags & 0xdfL) != 0) {
            this.mboundView6.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.textApply, viewModelAddressGet);
        }
        // Flushes the toolbar binding's pending work, including anything the full pass just set on
        // it, at the end of this pass.
        ViewDataBinding.executeBindingsOn(mboundView7);
    }
}
