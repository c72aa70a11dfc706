/*
 * Abstract binding with one bindable CompanyOrderConfirmViewModel.
 * FootViewCompanyOrderConfirmBindingImpl implements setViewModel, which stores the model here,
 * marks it dirty and requests a rebind.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.state.CompanyOrderConfirmViewModel;

public abstract class FootViewCompanyOrderConfirmBinding extends ViewDataBinding {

    @Bindable
    protected CompanyOrderConfirmViewModel viewModel;

    protected FootViewCompanyOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable CompanyOrderConfirmViewModel viewModel);
}
