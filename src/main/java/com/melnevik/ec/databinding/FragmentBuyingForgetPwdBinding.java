/*
 * Declares the bindable state for a forget-password layout: a view model, a click handler and two
 * strings, each kept in a protected field. The getters return the stored strings, while storing
 * values and rebinding are left to the subclass that implements the four setters.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.buying.ForgetPwdFragment;
import com.melnevik.ec.ui.state.LoginViewModel;

public abstract class FragmentBuyingForgetPwdBinding extends ViewDataBinding {
    @Bindable
    protected LoginViewModel mViewModel;
    @Bindable
    protected ForgetPwdFragment.ForgetPwdActions mClickHandler;
    @Bindable
    protected String mAccount;
    @Bindable
    protected String mVerifyCode;

    protected FragmentBuyingForgetPwdBinding( Object bindingComponent,
                                             View root,
                                             int localFieldCount
    ) {
        // localFieldCount is passed unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * Returns whatever mAccount holds; it stays null until something assigns it.
     */
    public String getAccount() {
        return mAccount;
    }

    public String getVerifyCode() {
        return mVerifyCode;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    public abstract void setClickHandler( ForgetPwdFragment.ForgetPwdActions handler);

    public abstract void setAccount( String account);

    public abstract void setVerifyCode( String code);
}
