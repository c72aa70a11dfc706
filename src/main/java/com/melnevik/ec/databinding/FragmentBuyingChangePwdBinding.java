/*
 * Abstract binding for the change-password screen. It holds four bindable values: a
 * LoginViewModel, an actions listener, and the old and new password strings. The getters return
 * the protected fields directly, with no rebind; every setter is abstract and left to a subclass.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.buying.ChangePwdFragment;
import com.melnevik.ec.ui.state.LoginViewModel;

public abstract class FragmentBuyingChangePwdBinding extends ViewDataBinding {

    @Bindable
    protected LoginViewModel mViewModel;
    @Bindable
    protected ChangePwdFragment.ChangePwdActions mListener;
    @Bindable
    protected java.lang.String mOldPassword;
    @Bindable
    protected java.lang.String mNewPassword;

    protected FragmentBuyingChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    public abstract void setListener(@Nullable ChangePwdFragment.ChangePwdActions listener);

    @NonNull
    public java.lang.String getOldPassword() {
        return this.mOldPassword;
    }

    public abstract void setOldPassword(@NonNull java.lang.String oldPassword);

    @NonNull
    public java.lang.String getNewPassword() {
        return this.mNewPassword;
    }

    public abstract void setNewPassword(@NonNull java.lang.String newPassword);
}
