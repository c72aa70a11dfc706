/*
 * Lists contract addresses through data binding and marks as checked the one whose id equals the
 * current address held by AddressManager.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.databinding.AdapterContractAddressBinding;

import app.checkout.AddressManager;

import app.res.LayoutRes;

public class ContractAddressAdapter extends BaseQuickAdapter<Address, BaseDataBindingHolder<AdapterContractAddressBinding>> {

    public ContractAddressAdapter() {
        super(LayoutRes.adapter_contract_address);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AdapterContractAddressBinding> helper, Address item) {
        AdapterContractAddressBinding mBinding = helper.getDataBinding();
        if (null != mBinding) {
            //选中的地址
            Address currentAddress = AddressManager.getInstance().getCurrentAddress();
            // The checked flag is set only when a current address exists and the item has a
            // non-empty id. Otherwise the binding keeps whatever checked value it already held.
            if (currentAddress != null && !TextUtils.isEmpty(item.getId())) {
                mBinding.setChecked(item.getId().equals(currentAddress.getId()));
            }
            mBinding.setAddress(item);
            // Applies the address and the checked state within this bind.
            mBinding.executePendingBindings();
        }
    }
}
