/*
 * Abstract binding with one bindable OrderConfirmViewModel. FootViewBuyingOrderConfirmBindingImpl
 * implements setViewModel, which stores the model in this protected field and schedules a rebind.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.state.OrderConfirmViewModel;

public abstract class FootViewBuyingOrderConfirmBinding extends ViewDataBinding {

    @Bindable
    protected OrderConfirmViewModel viewModel;

    protected FootViewBuyingOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OrderConfirmViewModel viewModel);
}
