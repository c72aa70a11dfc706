/*
 * Abstract binding for the account entry screen. It holds a bindable actions handler and a
 * bindable login view model and declares their setters, which a subclass implements to mark its
 * dirty bits and rebind the views.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.buying.InputAccountFragment;
import com.melnevik.ec.ui.state.LoginViewModel;

public abstract class FragmentBuyingInputAccountBinding extends ViewDataBinding {
    @Bindable
    protected InputAccountFragment.InputAccountActions eventHandler;
    @Bindable
    protected LoginViewModel viewModel;

    protected FragmentBuyingInputAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEventHandler(@Nullable InputAccountFragment.InputAccountActions eventHandler);

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
