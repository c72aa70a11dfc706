/*
 * Abstract binding for the login screen. It keeps final references to the login button and the
 * password and account fields, which the subclass passes in from its mapped views. It also holds a
 * bindable actions handler and login view model whose setters the subclass implements. The view
 * references are public, so screen code can read or adjust them directly.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.buying.LoginFragment;
import com.melnevik.ec.ui.state.LoginViewModel;

public abstract class FragmentBuyingLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText accountEdit;
    @Bindable
    protected LoginFragment.LoginActions eventHandler;
    @Bindable
    protected LoginViewModel viewModel;

    protected FragmentBuyingLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button loginButton, EditText passwordEdit, EditText accountEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.passwordEdit = passwordEdit;
        this.accountEdit = accountEdit;
    }

    public abstract void setEventHandler(@Nullable LoginFragment.LoginActions eventHandler);

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
