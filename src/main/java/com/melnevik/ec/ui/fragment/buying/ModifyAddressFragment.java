/*
 * Edits a saved receiver address. The Address passed in is bound to the layout together with an
 * AddressEditHandler. On save, the handler sends the typed name, phone and default flag to the
 * server. Only when the request succeeds does it copy those values onto the bound Address, replace
 * it in AddressManager and return to the address management screen.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;

import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.request.ModifyAddressReq;
import com.melnevik.ec.databinding.FragmentBuyingModifyAddressBinding;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.BuyingApi;
import app.checkout.AddressManager;
import app.res.LayoutRes;

import io.reactivex.Observable;

/**
 * 修改地址
 */
public class ModifyAddressFragment extends BaseDataBindingFragment<FragmentBuyingModifyAddressBinding> {

    /**
     * Puts the Address under the "address" key that initViews reads back.
     */
    public static ModifyAddressFragment newInstance(Address address) {
        Bundle args = new Bundle();
        args.putSerializable("address", address);
        ModifyAddressFragment fragment = new ModifyAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_modify_address;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Address address = (Address) getArguments().getSerializable("address");
        binding.setAddress(address);
        binding.setHandler(new AddressEditHandler());
    }

    @Override
    public void initData() {

    }

    public class AddressEditHandler {

        /**
         * Copies the values that were sent onto the bound Address object, then lets AddressManager
         * swap in the updated entry. SINGLETASK makes navigation land on the AddressManageFragment
         * already in the stack rather than stacking a new one.
         */
        private void onModifySuccess(Address modifyAddress, String name, String phone, boolean defAddr, BaseResult baseResult) {
            modifyAddress.setReceiverName(name);
            modifyAddress.setReceiverPhone(phone);
            modifyAddress.setDefault(defAddr);
            AddressManager.getInstance().replaceAddress(modifyAddress);
            start(AddressManageFragment.newInstance(), SINGLETASK);
        }

        /**
         * The address id goes as a separate argument. The request body carries only the contract
         * id, receiver fields and default flag.
         */
        private Observable requestModifyAddress(Address address, ModifyAddressReq req, BuyingApi api) {
            return api.modifyAddress(address.getId(), req);
        }

        public void onSave() {
            // Values are read at click time, so the request uses exactly what the inputs hold
            // then; the same values are reused in the success callback.
            String name = binding.receiverNameInput.getText().toString();
            String phone = binding.receiverPhoneInput.getText().toString();
            boolean defAddr = binding.defaultCheckBox.isChecked();
            Address modifyAddress = binding.getAddress();
            ModifyAddressReq req = new ModifyAddressReq();
            req.setConsignee(name);
            req.setConsigneePhone(phone);
            req.setContractId(modifyAddress.getContractId());
            req.setDefault(defAddr);
            // The request result arrives untyped and is cast to BaseResult before it reaches
            // onModifySuccess.
            RxHttpCenter.getInstance()
                    .observable(BuyingApi.class, api -> requestModifyAddress(modifyAddress, req, api))
                    .form(ModifyAddressFragment.this)
                    .success(baseResult -> onModifySuccess(modifyAddress, name, phone, defAddr, (BaseResult) baseResult))
                    .request();
        }
    }
}
