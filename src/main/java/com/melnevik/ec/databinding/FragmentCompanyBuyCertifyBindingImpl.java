/*
 * Text watchers copy the email and code fields into CompanyBuyCertifyViewModel's ObservableFields,
 * and executeBindings() writes those fields, plus the code button text, back into the views.
 * Setters and field callbacks OR bits into mDirtyFlags under the lock and request a rebind;
 * executeBindings() takes and clears them and updates only views whose masks match. Submit is
 * enabled only when the email and then the code are non-empty, and the code button only while its
 * text equals the get_code string. Four click callbacks reach the handler through onClick(), and
 * the toolbar binding is forwarded lifecycle owner, invalidation and pending work.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindings;
import app.res.BR;
import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.StringIds;

import com.melnevik.ec.ui.fragment.inbuy.CompanyBuyCertifyFragment;
import com.melnevik.ec.ui.state.CompanyBuyCertifyViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListenerImpl;

/**
 * Binds the certify form: email and code fields two-way to CompanyBuyCertifyViewModel, plus a
 * code button, a clear icon, a login row and submit to the handler. The dirty bits are 0x1
 * codeButtonText, 0x2 email, 0x4 emailCode, 0x8 handler, 0x10 viewModel and 0x20 initial
 * pass. Bits 0x40 and 0x80 are set only inside executeBindings().
 */
public class FragmentCompanyBuyCertifyBindingImpl extends FragmentCompanyBuyCertifyBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ToolbarBinding mboundView7;
    private final LinearLayout mboundView0;
    /**
     * Email field (bindings[1]), written back to viewModel.email by the listener on the next line.
     */
    private final EditText mboundView1;
    private final InverseBindingListener mboundView1TextAttrChanged;
    /**
     * Clear icon (bindings[2]); hidden while the email is empty and wired to clearEmail.
     */
    private final ImageView mboundView2;
    /**
     * Code field (bindings[3]), written back to viewModel.emailCode.
     */
    private final EditText mboundView3;
    private final InverseBindingListener mboundView3TextAttrChanged;
    /**
     * Field numbers do not follow the click ids: mCallback25 is id 1 (clear icon, clearEmail),
     * mCallback27 is id 2 (code button, sendCode), mCallback24 is id 3 (submit), mCallback26 is id
     * 4 (login row, goToLogin).
     */
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback27;
    /**
     * Code button (bindings[4]); shows codeButtonText and is enabled only when that text equals
     * the get_code string.
     */
    private final TextView mboundView4;
    /**
     * Login row (bindings[6]), clickable through mCallback26.
     */
    private final LinearLayout mboundView6;
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        // 8 slots for the bound views; the root in slot 0 holds the toolbar include, mapped into
        // bindings[7].
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{7}, new int[]{LayoutRes.toolbar});
        // Null: no views are looked up by id beyond the tagged ones and the include.
        sViewsWithIds = null;
    }

    /**
     * mapBindings returns the 8 views and the toolbar binding in slot order for the private
     * constructor to cast.
     */
    public FragmentCompanyBuyCertifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCompanyBuyCertifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields and must match the cases in onFieldChange() and the ids passed
        // to updateRegistration in executeBindings(). bindings[5] is the submit button.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[5]
                );
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView7 = (ToolbarBinding) bindings[7];
        setContainedBinding(mboundView7);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each int is the sourceId onClick() switches on, so changing one needs the matching case
        // changed.
        mCallback24 = new OnClickListenerImpl(this, 3);
        mCallback25 = new OnClickListenerImpl(this, 1);
        mCallback26 = new OnClickListenerImpl(this, 4);
        mCallback27 = new OnClickListenerImpl(this, 2);
        // Copies the email text into viewModel.email on each change, reading the view model at
        // call time; with a null view model or field the text stays only in the view. The set()
        // comes back through onFieldChange() case 1.
        mboundView1TextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.email.get()
                String viewModelEmailGet = TextViewBindingAdapter.getTextString(mboundView1);
                CompanyBuyCertifyViewModel viewModel = FragmentCompanyBuyCertifyBindingImpl.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelEmail = viewModel.email;
                    if (viewModelEmail != null) {
                        viewModelEmail.set(viewModelEmailGet);
                    }
                }
            }
        };
        // Same round trip for the code field into viewModel.emailCode, arriving at onFieldChange()
        // case 2.
        mboundView3TextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.emailCode.get()
                String viewModelEmailCodeGet = TextViewBindingAdapter.getTextString(mboundView3);
                CompanyBuyCertifyViewModel viewModel = FragmentCompanyBuyCertifyBindingImpl.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelEmailCode = viewModel.emailCode;
                    if (viewModelEmailCode != null) {
                        viewModelEmailCode.set(viewModelEmailCodeGet);
                    }
                }
            }
        };
        // Last, after every final field is assigned, so the first pass can attach these listeners.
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
            // 0x20 alone makes executeBindings() read every field and set up listeners, background and title.
            mDirtyFlags = 0x20L;
        }
        // The toolbar binding is invalidated too before a pass is requested.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeField0((ObservableField<java.lang.String>) object, fieldId);
        case 1:
            return onChangeField1((ObservableField<java.lang.String>) object, fieldId);
        case 2:
            return onChangeField2((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id ObservableField reports from set(), marks codeButtonText dirty with
     * 0x1; returning true asks for a rebind.
     */
    private boolean onChangeField0(ObservableField<java.lang.String> ViewModelCodeButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 re-reads the email, refreshing its text, the clear icon visibility and the submit state.
     */
    private boolean onChangeField1(ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 refreshes the code field and, through 0x36, the submit state.
     */
    private boolean onChangeField2(ObservableField<java.lang.String> ViewModelEmailCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(CompanyBuyCertifyFragment.CertifyActions Handler) {
        this.clickHandler = Handler;
        synchronized(this) {
            // 0x8 is outside every mask in executeBindings(), so the handler is read only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        // The handler is published and set under the BR.presenter id, the same id setVariable()
        // maps to setHandler().
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CompanyBuyCertifyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CompanyBuyCertifyFragment.CertifyActions handler = clickHandler;
                if (handler != null) {
                    handler.clearEmail();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CompanyBuyCertifyFragment.CertifyActions handler = clickHandler;
                if (handler != null) {
                    handler.sendCode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CompanyBuyCertifyFragment.CertifyActions handler = clickHandler;
                if (handler != null) {
                    handler.submit();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                CompanyBuyCertifyFragment.CertifyActions handler = clickHandler;
                if (handler != null) {
                    handler.goToLogin();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setHandler((CompanyBuyCertifyFragment.CertifyActions) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CompanyBuyCertifyViewModel) variable);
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
        CompanyBuyCertifyViewModel viewModel = this.viewModel;
        String viewModelCodeButtonTextGet = null;
        boolean codeButtonShowsGetCode = false;
        String viewModelEmailGet = null;
        boolean emailFilled = false;
        boolean emailEmpty = false;
        ObservableField<String> viewModelEmailCode = null;
        String viewModelEmailCodeGet = null;

        // 0x37 is every bit but the handler bit 0x8; a handler-only pass reads nothing and changes
        // no view.
        if ((dirtyFlags & 0x37L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                // read viewModel.codeButtonText
                ObservableField<String> viewModelCodeButtonText = null;
                if (viewModel != null) {
                    viewModelCodeButtonText = viewModel.codeButtonText;
                }
                updateRegistration(0, viewModelCodeButtonText);
                if (viewModelCodeButtonText != null) {
                    viewModelCodeButtonTextGet = viewModelCodeButtonText.get();
                }
                if (viewModelCodeButtonTextGet != null) {
                    // equals() is called on the field's text, so a null text skips the check and
                    // leaves the flag false.
                    codeButtonShowsGetCode = viewModelCodeButtonTextGet.equals(mboundView4.getResources().getString(StringIds.get_code));
                }
            }
            // 0x36 includes the code bit 0x4, so a change to only the code still re-reads the
            // email, which the submit check needs first.
            if ((dirtyFlags & 0x36L) != 0L) {
                // read viewModel.email
                ObservableField<String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                }
                updateRegistration(1, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGet = viewModelEmail.get();
                }
                // A null email counts as length 0.
                int emailLength = viewModelEmailGet != null ? viewModelEmailGet.length() : 0;
                emailFilled = emailLength > 0;
                // the code is only checked once an email is filled
                if (emailFilled) {
                    // 0x80 asks for the code to be read below for the submit check. An empty
                    // email skips that read.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                // The clear icon (mboundView2) is hidden while the email is null or empty.
                emailEmpty = (dirtyFlags & 0x32L) != 0L && emailLength == 0;
            }
            // This read serves the code field's own text; the 0x80 read below serves the submit
            // check.
            if ((dirtyFlags & 0x34L) != 0L) {
                // read viewModel.emailCode
                if (viewModel != null) {
                    viewModelEmailCode = viewModel.emailCode;
                }
                updateRegistration(2, viewModelEmailCode);
                if (viewModelEmailCode != null) {
                    viewModelEmailCodeGet = viewModelEmailCode.get();
                }
            }
        }

        boolean emailCodeFilled;
        // The code is checked for enabling only after the email is filled.
        if ((dirtyFlags & 0x80L) != 0L) {
            if (viewModel != null) {
                viewModelEmailCode = viewModel.emailCode;
            }
            updateRegistration(2, viewModelEmailCode);
            if (viewModelEmailCode != null) {
                viewModelEmailCodeGet = viewModelEmailCode.get();
            }
            emailCodeFilled = (viewModelEmailCodeGet != null ? viewModelEmailCodeGet.length() : 0) > 0;
        } else {
            emailCodeFilled = false;
        }
        // Submit needs both fields non-empty, email first. For example, email "" with code "123"
        // leaves it disabled without the code being checked here.
        boolean submitEnabled = (dirtyFlags & 0x36L) != 0L && emailFilled && emailCodeFilled;

        // Only on the pass after invalidateAll(). Click callbacks, text watchers, the toolbar title and the
        // code button background are set once.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings.setOnClick(this.submitButton, mCallback24);
            this.mboundView7.setTitle(getRoot().getResources().getString(StringIds.company_in_buy_verify));
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1TextAttrChanged);
            ViewBindings.setOnClick(this.mboundView2, mCallback25);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3TextAttrChanged);
            ViewBindings.setOnClick(this.mboundView4, mCallback27);
            TextView codeView = this.mboundView4;
            ViewBindings.setRoundedBackground(codeView, 14, 0, 2, ViewDataBinding.getColorFromResource(codeView, ColorRes.red_normal));
            ViewBindings.setOnClick(this.mboundView6, mCallback26);
        }
        // Guarded by 0x36: a change to only the code button text (0x1) leaves the submit state as
        // it was.
        if ((dirtyFlags & 0x36L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // The email text and the clear icon's visibility both depend on the email, so they share
        // 0x32.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEmailGet);
            ViewBindings.setViewHidden(this.mboundView2, emailEmpty);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelEmailCodeGet);
        }
        // Text and enabled state both come from codeButtonText. Example: text equal to the
        // get_code string enables the view; any other text, or null, disables it.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCodeButtonTextGet);
            this.mboundView4.setEnabled(codeButtonShowsGetCode);
        }
        // Runs the toolbar binding's pending work, including anything the full pass set on it, at
        // the end of this pass.
        ViewDataBinding.executeBindingsOn(mboundView7);
    }
}
