/*
 * Declares the binding for an address-picker dialog: it holds a list adapter and a
 * ContractAddressActions listener, exposes no views publicly, and leaves the setters to a
 * subclass.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.dialog.ContractAddressDialog;

public abstract class DialogContractAddressBinding extends ViewDataBinding {

    /**
     * Receives the close and add-address taps. If it is null, taps do nothing.
     */
    protected ContractAddressDialog.ContractAddressActions mListener;
    protected BaseQuickAdapter mAdapter;

    protected DialogContractAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAdapter(BaseQuickAdapter Adapter);

    public abstract void setListener(ContractAddressDialog.ContractAddressActions Listener);
}
