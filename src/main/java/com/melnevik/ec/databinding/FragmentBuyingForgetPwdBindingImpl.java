/*
 * Binds a forget-password layout to a LoginViewModel, three plain variables and a click-action
 * handler, keeping the views in step through a bitmask of dirty flags. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads only the values they touch, derives the enabled and
 * visibility states, and writes them to the views. Three edit boxes write their text back into
 * ViewModel fields through inverse listeners. Four click listeners forward to the handler by a
 * numeric source id, and an included toolbar binding is invalidated and rebound along with this
 * one.
 */
package com.melnevik.ec.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.binding.ViewBindings;
import callback.OnClickListenerImpl;
import app.res.BR;
import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;

import com.melnevik.ec.ui.fragment.buying.ForgetPwdFragment;
import com.melnevik.ec.ui.state.LoginViewModel;

/**
 * Implements the ClickListener side of OnClickListenerImpl, so one onClick method serves all four
 * clickable views by switching on the id each listener was built with.
 */
public class FragmentBuyingForgetPwdBindingImpl extends FragmentBuyingForgetPwdBinding implements OnClickListenerImpl.ClickListener {

    /**
     * Describes the included toolbar layout so mapBindings can put its binding into the bindings
     * array; it is filled once in the static block below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null because every view kept here is found by its binding tag, and none needs a lookup
     * by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Copies phoneEdit's current text into viewModel.captcha each time the text changes;
     * executeBindings attaches it to phoneEdit during the initial batch.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha.get()
            //         is viewModel.captcha.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel
            com.melnevik.ec.ui.state.LoginViewModel viewModel = mViewModel;
            // viewModel.captcha
            androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.captcha != null
            boolean viewModelCaptchaJavaLangObjectNull = false;

            // mViewModel may be unset or replaced at any time, so the local copy is null-checked,
            // and with no ViewModel or no field the typed text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCaptcha = viewModel.captcha;

                viewModelCaptchaJavaLangObjectNull = (viewModelCaptcha) != (null);
                if (viewModelCaptchaJavaLangObjectNull) {

                    // Setting the field fires its change callback (local field 5, bit 0x20), and
                    // the rebind writes captcha back into phoneEdit.
                    // TextViewBindingAdapter.setText leaves the view alone when the contents
                    // already match, so the round trip does not loop.
                    viewModelCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies newPwdEdit's text into viewModel.phone on each change; bit 0x10 carries
     * viewModel.phone back into newPwdEdit. A null ViewModel or a null phone field drops the text.
     */
    private InverseBindingListener newPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(newPwdEdit);
            // localize variables for thread safety
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel
            com.melnevik.ec.ui.state.LoginViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies confirmPwdEdit's text into viewModel.smsCode, and bit 0x8 carries it back into
     * confirmPwdEdit. Submit requires phone to equal smsCode, so newPwdEdit and confirmPwdEdit
     * must hold the same text for the button to enable.
     */
    private InverseBindingListener confirmPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode.get()
            //         is viewModel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPwdEdit);
            // localize variables for thread safety
            // viewModel.smsCode
            androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
            // viewModel.smsCode != null
            boolean viewModelSmsCodeJavaLangObjectNull = false;
            // viewModel
            com.melnevik.ec.ui.state.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSmsCode = viewModel.smsCode;

                viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {

                    viewModelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0 to 10 are named in the flag map at the end of the class; executeBindings adds the
     * higher bits only to its local copy. It starts at -1, so hasPendingBindings is true until the
     * constructor's invalidateAll replaces it with 0x400. Every access is inside
     * synchronized(this), so a change that arrives while executeBindings takes its snapshot is not
     * lost.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twelve slots: indices 0 to 10 are this layout's own views and 11 is the included
        // toolbar, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Index 0 is the parent view (rootLayout) that holds the include, and 11 is the slot where
        // the toolbar binding is stored.
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{11},
                new int[]{LayoutRes.toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.melnevik.ec.databinding.ToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Shows the account variable.
     */
    @NonNull
    private final android.widget.TextView hintText;
    /**
     * Shows the verifyCode variable.
     */
    @NonNull
    private final android.widget.TextView tipText;
    /**
     * Hidden unless viewModel.phone and viewModel.smsCode are both non-empty and differ.
     */
    @NonNull
    private final android.widget.TextView errorText;
    /**
     * A TextView used as a button: its text comes from viewModel.codeButtonText, and clicks call
     * sendCode.
     */
    @NonNull
    private final android.widget.TextView getCodeButton;
    @NonNull
    private final android.widget.Button submitButton;
    /**
     * Shows viewModel.phone and writes back to it through newPwdListener; its input type follows
     * viewModel.passwordVisible.
     */
    @NonNull
    private final android.widget.EditText newPwdEdit;
    /**
     * Shows viewModel.smsCode and writes back to it through confirmPwdListener; its input type
     * follows viewModel.agreementChecked.
     */
    @NonNull
    private final android.widget.EditText confirmPwdEdit;
    /**
     * Shows viewModel.captcha and writes back to it through phoneListener.
     */
    @NonNull
    private final android.widget.EditText phoneEdit;
    /**
     * Its icon switches between the open and closed eye drawables on viewModel.agreementChecked,
     * and clicks call toggleConfirmPassword.
     */
    @NonNull
    private final android.widget.ImageView confirmPwdToggle;
    /**
     * Its icon follows viewModel.passwordVisible, and clicks call togglePassword.
     */
    @NonNull
    private final android.widget.ImageView newPwdToggle;
    // listeners
    private final View.OnClickListener mViewModelTogglePasswordAndroidViewViewOnClickListener;
    /**
     * The constructor builds these with source ids 1 sendCode, 2 togglePassword, 3
     * toggleConfirmPassword and 4 submit, and onClick switches on that id.
     */
    private final View.OnClickListener mViewModelToggleConfirmPasswordAndroidViewViewOnClickListener;
    private final View.OnClickListener mViewModelSubmitAndroidViewViewOnClickListener;
    private final View.OnClickListener mViewModelSendCodeAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree and fills a twelve-entry array, views 0 to 10 by binding
     * tag and the toolbar binding at 11, before the private constructor unpacks it.
     */
    public FragmentBuyingForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBuyingForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable fields, ids 0 to 5, matching the registrations in executeBindings
        // and the cases in onFieldChange.
        super(bindingComponent, root, 6
            );
        // setContainedBinding makes this binding the toolbar binding's container, so the toolbar's
        // rebind requests go through this one.
        this.toolbarBinding = (com.melnevik.ec.databinding.ToolbarBinding) bindings[11];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view, so the layout's binding tag does
        // not stay on it.
        this.rootLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[1];
        this.hintText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[10];
        this.submitButton.setTag(null);
        this.tipText = (android.widget.TextView) bindings[2];
        this.tipText.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[3];
        this.phoneEdit.setTag(null);
        this.getCodeButton = (android.widget.TextView) bindings[4];
        this.getCodeButton.setTag(null);
        this.newPwdEdit = (android.widget.EditText) bindings[5];
        this.newPwdEdit.setTag(null);
        this.newPwdToggle = (android.widget.ImageView) bindings[6];
        this.newPwdToggle.setTag(null);
        this.confirmPwdEdit = (android.widget.EditText) bindings[7];
        this.confirmPwdEdit.setTag(null);
        this.confirmPwdToggle = (android.widget.ImageView) bindings[8];
        this.confirmPwdToggle.setTag(null);
        this.errorText = (android.widget.TextView) bindings[9];
        this.errorText.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mViewModelToggleConfirmPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl(this, 3);
        // Each id must match a case in onClick; an id with no case makes the click do nothing.
        mViewModelSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl(this, 4);
        mViewModelSendCodeAndroidViewViewOnClickListener = new OnClickListenerImpl(this, 1);
        mViewModelTogglePasswordAndroidViewViewOnClickListener = new OnClickListenerImpl(this, 2);
        // Marks the initial batch (0x400), so the first executeBindings attaches the listeners and
        // writes every view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags: 0x400 is part of every mask that tests the stored bits,
     * so it alone forces a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The toolbar is invalidated too, so a full refresh also covers the included layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's flags are non-zero or when the included toolbar
     * binding has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is in no mask in executeBindings. The new handler takes effect because onClick
     * reads mClickHandler when a click happens, so no view needs rewriting.
     */
    @Override
    public void setClickHandler(@Nullable com.melnevik.ec.ui.fragment.buying.ForgetPwdFragment.ForgetPwdActions ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    /**
     * Bit 0x40 reaches tipText's text and, through the 0x641 mask, the get-code button's enabled
     * state.
     */
    @Override
    public void setVerifyCode(@Nullable java.lang.String VerifyCode) {
        this.mVerifyCode = VerifyCode;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.verifyCode);
        super.requestRebind();
    }
    /**
     * Bit 0x100 reaches hintText's text (mask 0x500) and, as part of 0x738, the submit button's
     * enabled state.
     */
    @Override
    public void setAccount(@Nullable java.lang.String Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in every mask that reads the ViewModel, so a new ViewModel makes all six
     * observable fields be re-read and re-registered, and the old ones are dropped.
     */
    @Override
    public void setViewModel(@Nullable com.melnevik.ec.ui.state.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the toolbar binding so the included layout observes with the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateRegistration: 0 codeButtonText, 1 passwordVisible, 2
     * agreementChecked, 3 smsCode, 4 phone, 5 captcha. Returning true asks the base class to
     * schedule a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAgreementChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCaptcha((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to BR._all, the id reported when a whole ObservableField
     * or ObservableBoolean value is set, and sets that field's bit; any other property id is
     * ignored.
     */
    private boolean onChangeViewModelCodeButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.databinding.ObservableBoolean ViewModelPasswordVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreementChecked(androidx.databinding.ObservableBoolean ViewModelAgreementChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(androidx.databinding.ObservableField<java.lang.String> ViewModelCaptcha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each case reads the handler into a local once, so the null check and the call see the same
     * object; with no handler the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.melnevik.ec.ui.fragment.buying.ForgetPwdFragment.ForgetPwdActions clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.sendCode();
                }
                break;
            }
            case 2: {
                com.melnevik.ec.ui.fragment.buying.ForgetPwdFragment.ForgetPwdActions clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.togglePassword();
                }
                break;
            }
            case 3: {
                com.melnevik.ec.ui.fragment.buying.ForgetPwdFragment.ForgetPwdActions clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.toggleConfirmPassword();
                }
                break;
            }
            case 4: {
                com.melnevik.ec.ui.fragment.buying.ForgetPwdFragment.ForgetPwdActions clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.submit();
                }
                break;
            }
        }
    }

    /**
     * Used when variables are set by BR id. It returns false for ids this layout does not declare,
     * and a value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.melnevik.ec.ui.fragment.buying.ForgetPwdFragment.ForgetPwdActions) variable);
        } else if (BR.verifyCode == variableId) {
            setVerifyCode((java.lang.String) variable);
        } else if (BR.account == variableId) {
            setAccount((java.lang.String) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.melnevik.ec.ui.state.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each block tests the snapshot against a mask of the stored bits that feed it and evaluates
     * one sub-expression. It may also set a higher bit (0x800 and up) on the local copy to tell
     * later blocks which branch was taken, so only the parts of the submit and error conditions
     * whose inputs changed are recomputed. The views are written at the end, one block per mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving after this point
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String verifyCode = mVerifyCode;
        java.lang.String account = mAccount;
        com.melnevik.ec.ui.state.LoginViewModel viewModel = mViewModel;

        boolean accountNotEmpty;
        // 0x738 covers the inputs of the submit condition: the initial batch, viewModel, account,
        // captcha, phone and smsCode.
        if ((dirtyFlags & 0x738L) != 0) {
            // read account.length() > 0
            accountNotEmpty = (account != null ? account.length() : 0) > 0;
            if (accountNotEmpty) {
                // 0x1000 marks a non-empty account and lets the phone-length check run; 0x800
                // records the empty case.
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        } else {
            accountNotEmpty = false;
        }

        boolean codeButtonTextIsGetCode;
        android.graphics.drawable.Drawable newPwdToggleDrawable;
        java.lang.String codeButtonText;
        int newPwdInputType;
        boolean phoneEmpty;
        android.graphics.drawable.Drawable confirmPwdToggleDrawable;
        int phoneLength;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha;
        java.lang.String captcha;
        java.lang.String smsCode;
        int confirmPwdInputType;
        java.lang.String phone;
        // 0x67f is any stored bit that changes a value read from the ViewModel. Each sub-block
        // reads and registers one observable so that later changes to it reach onFieldChange.
        if ((dirtyFlags & 0x67fL) != 0) {
            if ((dirtyFlags & 0x641L) != 0) {
                // read viewModel.codeButtonText
                androidx.databinding.ObservableField<java.lang.String> viewModelCodeButtonText = viewModel != null ? viewModel.codeButtonText : null;
                updateRegistration(0, viewModelCodeButtonText);
                codeButtonText = viewModelCodeButtonText != null ? viewModelCodeButtonText.get() : null;
                // read viewModel.codeButtonText.get().equals(@string/get_code)
                if (codeButtonText != null) {
                    // Compares against the get_code string resource; any other text leaves this
                    // false and the button disabled, whatever verifyCode holds.
                    codeButtonTextIsGetCode = codeButtonText.equals(getCodeButton.getResources().getString(StringIds.get_code));
                } else {
                    codeButtonTextIsGetCode = false;
                }
                if (codeButtonTextIsGetCode) {
                    // 0x100000 lets the verifyCode length test below run, and 0x80000 skips it.
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            } else {
                codeButtonText = null;
                codeButtonTextIsGetCode = false;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read viewModel.passwordVisible
                androidx.databinding.ObservableBoolean viewModelPasswordVisible = viewModel != null ? viewModel.passwordVisible : null;
                updateRegistration(1, viewModelPasswordVisible);
                boolean passwordVisible = viewModelPasswordVisible != null ? viewModelPasswordVisible.get() : false;
                if (passwordVisible) {
                    dirtyFlags |= 0x40000L | 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000L | 0x20000000L;
                }
                // newPwdToggle shows the open-eye icon when passwordVisible is true and the
                // closed-eye icon otherwise.
                newPwdToggleDrawable = AppCompatResources.getDrawable(newPwdToggle.getContext(), passwordVisible ? DrawableIds.icon_eye_open : DrawableIds.icon_eye_close);
                // 1: plain text, 129: text password
                newPwdInputType = passwordVisible ? 1 : 129;
            } else {
                newPwdToggleDrawable = null;
                newPwdInputType = 0;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel.agreementChecked
                androidx.databinding.ObservableBoolean viewModelAgreementChecked = viewModel != null ? viewModel.agreementChecked : null;
                updateRegistration(2, viewModelAgreementChecked);
                boolean agreementChecked = viewModelAgreementChecked != null ? viewModelAgreementChecked.get() : false;
                if (agreementChecked) {
                    dirtyFlags |= 0x10000000L | 0x400000000L;
                } else {
                    dirtyFlags |= 0x8000000L | 0x200000000L;
                }
                if (agreementChecked) {
                    confirmPwdToggleDrawable = AppCompatResources.getDrawable(confirmPwdToggle.getContext(), DrawableIds.icon_eye_open);
                } else {
                    confirmPwdToggleDrawable = AppCompatResources.getDrawable(confirmPwdToggle.getContext(), DrawableIds.icon_eye_close);
                }
                // 1: plain text, 129: text password
                confirmPwdInputType = agreementChecked ? 1 : 129;
            } else {
                confirmPwdToggleDrawable = null;
                confirmPwdInputType = 0;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel.smsCode.get()
                viewModelSmsCode = viewModel != null ? viewModel.smsCode : null;
                // Registers smsCode as local field 3; registering the same object again later in
                // this method does not add a second listener.
                updateRegistration(3, viewModelSmsCode);
                smsCode = viewModelSmsCode != null ? viewModelSmsCode.get() : null;
            } else {
                viewModelSmsCode = null;
                smsCode = null;
            }
            // Runs when phone or smsCode changes, because the error-visibility expression reads
            // both.
            if ((dirtyFlags & 0x618L) != 0) {
                // read viewModel.phone.get().length() == 0
                viewModelPhone = viewModel != null ? viewModel.phone : null;
                updateRegistration(4, viewModelPhone);
                phone = viewModelPhone != null ? viewModelPhone.get() : null;
                phoneLength = phone != null ? phone.length() : 0;
                phoneEmpty = phoneLength == 0;
                // 0x100000000 records an empty phone. 0x80000000 records a non-empty one and gates
                // the smsCode emptiness check below, since an empty phone already settles the
                // error state.
                if (phoneEmpty) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            } else {
                phone = null;
                phoneLength = 0;
                viewModelPhone = null;
                phoneEmpty = false;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel.captcha.get()
                viewModelCaptcha = viewModel != null ? viewModel.captcha : null;
                updateRegistration(5, viewModelCaptcha);
                captcha = viewModelCaptcha != null ? viewModelCaptcha.get() : null;
            } else {
                viewModelCaptcha = null;
                captcha = null;
            }
        } else {
            confirmPwdInputType = 0;
            captcha = null;
            phone = null;
            phoneLength = 0;
            codeButtonText = null;
            confirmPwdToggleDrawable = null;
            newPwdToggleDrawable = null;
            newPwdInputType = 0;
            codeButtonTextIsGetCode = false;
            viewModelPhone = null;
            viewModelSmsCode = null;
            viewModelCaptcha = null;
            smsCode = null;
            phoneEmpty = false;
        }

        boolean verifyCodeLengthIs11;
        // Evaluated only when the button text equals get_code (0x100000). For example, an
        // 11-character verifyCode gives true, while 10 characters or null gives false.
        if ((dirtyFlags & 0x100000L) != 0) {
            // read verifyCode.length() == 11
            verifyCodeLengthIs11 = (verifyCode != null ? verifyCode.length() : 0) == 11;
        } else {
            verifyCodeLengthIs11 = false;
        }

        boolean passwordEmpty;
        int smsCodeLength;
        boolean phoneLengthOk;
        // Entered when the phone is non-empty (0x80000000) or the account is non-empty (0x1000).
        // The fields are read again because the earlier read may have been skipped in this pass,
        // for example when only account changed.
        if ((dirtyFlags & 0x80001000L) != 0) {
            if ((dirtyFlags & 0x80000000L) != 0) {
                // read viewModel.smsCode.get().length() == 0
                if (viewModel != null) {
                    viewModelSmsCode = viewModel.smsCode;
                }
                updateRegistration(3, viewModelSmsCode);
                if (viewModelSmsCode != null) {
                    smsCode = viewModelSmsCode.get();
                }
                smsCodeLength = smsCode != null ? smsCode.length() : 0;
                // passwordEmpty here means viewModel.smsCode has length 0; an empty phone is
                // folded in at the 0x618 step below.
                passwordEmpty = smsCodeLength == 0;
            } else {
                smsCodeLength = 0;
                passwordEmpty = false;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                // read viewModel.phone.get().length() >= 8
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(4, viewModelPhone);
                if (viewModelPhone != null) {
                    phone = viewModelPhone.get();
                }
                if (phone != null) {
                    phoneLength = phone.length();
                }
                // For example, a 7-character phone fails and an 8-character one passes; the upper
                // bound of 16 is checked later.
                phoneLengthOk = phoneLength >= 8;
            } else {
                phoneLengthOk = false;
            }
        } else {
            phoneLengthOk = false;
            passwordEmpty = false;
            smsCodeLength = 0;
        }

        if ((dirtyFlags & 0x738L) != 0) {
            // accountNotEmpty && phone.length() >= 8
            if (!accountNotEmpty) {
                // An empty account makes phoneLengthOk false whatever the length, and 0x4000000
                // then lets the 16-character check run.
                phoneLengthOk = false;
            }
            if (phoneLengthOk) {
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x2000000L;
            }
        } else {
            phoneLengthOk = false;
        }

        // Enabled only when the button text equals get_code and verifyCode is exactly 11
        // characters long; for example, get_code with a 10-character verifyCode gives false.
        boolean getCodeEnabled = (dirtyFlags & 0x641L) != 0 ? (codeButtonTextIsGetCode ? verifyCodeLengthIs11 : false) : false;

        if ((dirtyFlags & 0x618L) != 0) {
            // phone empty || smsCode empty
            if (phoneEmpty) {
                // First half of hideError: phone or smsCode is empty. 0x8000, meaning both are
                // non-empty, lets the equality test below run.
                passwordEmpty = true;
            }
            if (passwordEmpty) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        } else {
            passwordEmpty = false;
        }

        boolean phoneAtMost16;
        boolean passwordsEqual;
        // Runs for the submit path (0x4000000) or the error path (0x8000). Phone is read for both,
        // and smsCode only when the error path needs the equality.
        if ((dirtyFlags & 0x4008000L) != 0) {
            boolean smsCodeNeeded = (dirtyFlags & 0x8000L) != 0;
            if (smsCodeNeeded) {
                if (viewModel != null) {
                    viewModelSmsCode = viewModel.smsCode;
                }
                updateRegistration(3, viewModelSmsCode);
                if (viewModelSmsCode != null) {
                    smsCode = viewModelSmsCode.get();
                }
            }
            if (viewModel != null) {
                viewModelPhone = viewModel.phone;
            }
            updateRegistration(4, viewModelPhone);
            if (viewModelPhone != null) {
                phone = viewModelPhone.get();
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                // read viewModel.phone.get().length() <= 16
                if (phone != null) {
                    phoneLength = phone.length();
                }
                phoneAtMost16 = phoneLength <= 16;
            } else {
                phoneAtMost16 = false;
            }
            // Equality for the error text when both fields are non-empty; a null phone leaves it
            // false.
            if (smsCodeNeeded && phone != null) {
                passwordsEqual = phone.equals(smsCode);
            } else {
                passwordsEqual = false;
            }
        } else {
            phoneAtMost16 = false;
            passwordsEqual = false;
        }

        boolean hideError;
        if ((dirtyFlags & 0x618L) != 0) {
            // For example, phone 12345678 with smsCode 12345679 shows errorText, while matching
            // values or an empty field hide it.
            hideError = passwordEmpty ? true : passwordsEqual;
        } else {
            hideError = false;
        }

        if ((dirtyFlags & 0x738L) != 0) {
            // Now true only for a non-empty account and a phone of 8 to 16 characters; a
            // 17-character phone gives false.
            if (!phoneLengthOk) {
                phoneAtMost16 = false;
            }
            if (phoneAtMost16) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
        } else {
            phoneAtMost16 = false;
        }

        boolean smsCodeNotEmpty;
        if ((dirtyFlags & 0x400000L) != 0) {
            // read viewModel.smsCode.get().length() > 0
            if (viewModel != null) {
                viewModelSmsCode = viewModel.smsCode;
            }
            updateRegistration(3, viewModelSmsCode);
            if (viewModelSmsCode != null) {
                smsCode = viewModelSmsCode.get();
            }
            // True when smsCode has at least one character; a null smsCode falls back to
            // smsCodeLength.
            smsCodeNotEmpty = (smsCode != null ? smsCode.length() : smsCodeLength) > 0;
        } else {
            smsCodeNotEmpty = false;
        }

        if ((dirtyFlags & 0x738L) != 0) {
            if (!phoneAtMost16) {
                smsCodeNotEmpty = false;
            }
            // 0x1000000 lets the equality test run only after the account, phone-length and
            // non-empty smsCode checks have all passed.
            dirtyFlags |= smsCodeNotEmpty ? 0x1000000L : 0x800000L;
        } else {
            smsCodeNotEmpty = false;
        }

        if ((dirtyFlags & 0x1000000L) != 0) {
            // read viewModel.phone.get().equals(viewModel.smsCode.get())
            if (viewModel != null) {
                viewModelSmsCode = viewModel.smsCode;
                viewModelPhone = viewModel.phone;
            }
            updateRegistration(3, viewModelSmsCode);
            updateRegistration(4, viewModelPhone);
            smsCode = viewModelSmsCode != null ? viewModelSmsCode.get() : smsCode;
            if (viewModelPhone != null) {
                phone = viewModelPhone.get();
            }
            // If phone is null, passwordsEqual keeps the value from the 0x4008000 block, which is
            // also false for a null phone.
            if (phone != null) {
                passwordsEqual = phone.equals(smsCode);
            }
        }

        if ((dirtyFlags & 0x738L) != 0) {
            if (!smsCodeNotEmpty) {
                passwordsEqual = false;
            }
            // 0x4000 means every earlier condition holds, so the captcha is read only then; 0x2000
            // records failure.
            dirtyFlags |= passwordsEqual ? 0x4000L : 0x2000L;
        } else {
            passwordsEqual = false;
        }

        boolean captchaNotEmpty;
        if ((dirtyFlags & 0x4000L) != 0) {
            // read viewModel.captcha.get().length() > 0
            if (viewModel != null) {
                viewModelCaptcha = viewModel.captcha;
            }
            updateRegistration(5, viewModelCaptcha);
            if (viewModelCaptcha != null) {
                captcha = viewModelCaptcha.get();
            }
            // An empty or null captcha gives false and keeps submit disabled.
            captchaNotEmpty = (captcha != null ? captcha.length() : 0) > 0;
        } else {
            captchaNotEmpty = false;
        }

        // For example, account set, phone and smsCode both 12345678 and captcha "ab" gives true,
        // while a 20-character phone or differing smsCode gives false.
        boolean submitEnabled = (dirtyFlags & 0x738L) != 0 ? (passwordsEqual ? captchaNotEmpty : false) : false;

        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.toolbarBinding.setTitle("");
            // Runs on the initial batch only: click listeners, text watchers for the inverse
            // bindings, the toolbar title and the get-code button background. None of these read
            // variables, so later passes skip them.
            ViewBindings.setOnClick(this.submitButton, mViewModelSubmitAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneListener);
            ViewBindings.setOnClick(this.getCodeButton, mViewModelSendCodeAndroidViewViewOnClickListener);
            ViewBindings.setRoundedBackground(this.getCodeButton, 14, 0, 2, getColorFromResource(this.getCodeButton, ColorRes.red_normal));
            TextViewBindingAdapter.setTextWatcher(this.newPwdEdit, null, null, null, newPwdListener);
            ViewBindings.setOnClick(this.newPwdToggle, mViewModelTogglePasswordAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPwdEdit, null, null, null, confirmPwdListener);
            ViewBindings.setOnClick(this.confirmPwdToggle, mViewModelToggleConfirmPasswordAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.hintText, account);
        }
        if ((dirtyFlags & 0x738L) != 0) {
            // api target 1

            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tipText, verifyCode);
        }
        // phoneEdit displays viewModel.captcha, the same field phoneListener writes to.
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.phoneEdit, captcha);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.getCodeButton, codeButtonText);
        }
        // Uses 0x641 rather than 0x601 because the enabled state also depends on verifyCode
        // (0x40).
        if ((dirtyFlags & 0x641L) != 0) {
            // api target 1

            this.getCodeButton.setEnabled(getCodeEnabled);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // api target 3
            if (getBuildSdkInt() >= 3) {
                // Applied only on SDK level 3 and above; on older builds the toggle icon still
                // changes but the input type stays as inflated.
                this.newPwdEdit.setInputType(newPwdInputType);
            }
            ImageViewBindingAdapter.setImageDrawable(this.newPwdToggle, newPwdToggleDrawable);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.newPwdEdit, phone);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // api target 3
            if (getBuildSdkInt() >= 3) {
                this.confirmPwdEdit.setInputType(confirmPwdInputType);
            }
            ImageViewBindingAdapter.setImageDrawable(this.confirmPwdToggle, confirmPwdToggleDrawable);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.confirmPwdEdit, smsCode);
        }
        // Runs on phone or smsCode changes because hideError reads both.
        if ((dirtyFlags & 0x618L) != 0) {
            // api target 1

            ViewBindings.setViewHidden(this.errorText, hideError);
        }
        // Runs the included toolbar's pending bindings after this layout's views, including the
        // empty title set on the initial batch.
        executeBindingsOn(toolbarBinding);
    }
        /* flag mapping
        flag 0 (0x1L): viewModel.codeButtonText
        flag 1 (0x2L): viewModel.passwordVisible
        flag 2 (0x4L): viewModel.agreementChecked
        flag 3 (0x8L): viewModel.smsCode
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): viewModel.captcha
        flag 6 (0x40L): verifyCode
        flag 7 (0x80L): clickHandler
        flag 8 (0x100L): account
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): initial binding
        higher flags: intermediate results of executeBindings
       flag mapping end*/
}
