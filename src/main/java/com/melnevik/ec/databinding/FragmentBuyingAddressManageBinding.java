/*
 * Abstract binding for the address management screen. It has two bindable variables, the
 * add-address handler and the list adapter. Their setters are left to
 * FragmentBuyingAddressManageBindingImpl, which records each change and schedules a rebind.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.ui.fragment.buying.AddressManageFragment;

public abstract class FragmentBuyingAddressManageBinding extends ViewDataBinding {

    /**
     * onClick reads this field at click time, not when the listener is bound.
     */
    @Bindable
    protected AddressManageFragment.AddAddressHandler listener;
    /**
     * This is a raw BaseQuickAdapter, and it is handed to the RecyclerView whenever it changes.
     */
    @Bindable
    protected BaseQuickAdapter adapter;

    protected FragmentBuyingAddressManageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);

    public abstract void setListener(@Nullable AddressManageFragment.AddAddressHandler listener);
}
