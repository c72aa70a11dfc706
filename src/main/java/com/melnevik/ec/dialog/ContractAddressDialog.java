/*
 * Lists the user's contract addresses in a data-binding bottom dialog and reports the tapped one.
 * When the view is created, it requests addresses through the buying API, tied to this dialog, and
 * puts the result in the adapter. Tapping a row stores that address as the address manager's
 * picked address, calls the select callback and dismisses. The add action opens the add-address
 * dialog and then dismisses this one.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.ContractAddressAdapter;
import com.melnevik.ec.base.BaseDataBindingBottomDialog;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.databinding.DialogContractAddressBinding;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.BuyingApi;
import app.checkout.AddressManager;
import app.res.LayoutRes;

import app.callback.AddressCallback;
import builder.BaseBuilder;

import java.util.List;

public class ContractAddressDialog extends BaseDataBindingBottomDialog< DialogContractAddressBinding >
{
    static ContractAddressDialog newInstance()
    {
        return createInstance();
    }

    public static final class Builder extends BaseBuilder
    {
        public ContractAddressDialog build()
        {
            // Passes the listener inherited from BaseBuilder; it may be null, in which case a tap
            // only records the picked address.
            ContractAddressDialog fragment = newInstance();
            fragment.setSelectListener( listener );
            return fragment;
        }
    }

    private ContractAddressAdapter adapter;
    private AddressCallback selectListener;

    @Override
    protected int getLayoutId()
    {
        return LayoutRes.dialog_contract_address;
    }

    @Override
    protected void initView()
    {
        adapter = new ContractAddressAdapter();
        // Exposes the add and close actions to the layout's data binding.
        binding.setListener( new ContractAddressActions() );
        binding.setAdapter( adapter );
        adapter.setOnItemClickListener( this::onAddressClicked );
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Drops the callback so that the host is no longer referenced once the dialog is
        // destroyed.
        selectListener = null;
    }

    @Override
    public void onViewCreated( View view , Bundle savedInstanceState )
    {
        super.onViewCreated( view , savedInstanceState );

        // form(this) ties the request to this dialog, and on success the adapter's whole list is
        // replaced.
        RxHttpCenter
                .getInstance()
                .observable( BuyingApi.class , BuyingApi::getAddresses )
                .form( this )
                .success( this::onAddressesLoaded )
                .request();
    }

    public class ContractAddressActions
    {
        public void onAddAddress()
        {
            // The new dialog is shown before this one is dismissed, both through the same fragment
            // manager.
            new AddContractAddressDialog.AddContractAddressFactory()
                    .build()
                    .show( getFragmentManager() );
            dismissAllowingStateLoss();
        }

        public void onClose()
        {
            dismissAllowingStateLoss();
        }
    }

    public void setSelectListener( AddressCallback selectListener )
    {
        this.selectListener = selectListener;
    }

    private static ContractAddressDialog createInstance()
    {
        Bundle bundle = new Bundle();
        ContractAddressDialog fragment = new ContractAddressDialog();
        fragment.setArguments( bundle );
        return fragment;
    }

    private void onAddressClicked( BaseQuickAdapter adapter , View view , int position )
    {
        Address address = this.adapter.getItem( position );
        // The picked address is saved in the address manager before the callback runs, so the
        // callback can also read it from there.
        AddressManager.getInstance().setPickedAddress( address );
        if (selectListener != null) {
            selectListener.onSelect( address );
        }
        dismissAllowingStateLoss();
    }

    private void onAddressesLoaded( BaseResult result )
    {
        adapter.setNewInstance( ( List ) result.getData() );
    }
}
