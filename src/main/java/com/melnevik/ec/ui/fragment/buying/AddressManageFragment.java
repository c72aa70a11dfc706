/*
 * Lists the user's saved addresses for the buying flow and lets one be picked or edited. Addresses
 * are fetched through RxHttpCenter on initData, and again whenever the fragment receives a new
 * bundle; each fetch replaces the adapter's list. Tapping a row stores it in AddressManager, pops
 * this page and posts a CommonEvent tagged "address" on the activity-scoped bus. Tapping a row's
 * child view opens ModifyAddressFragment for that address, and the add handler opens a contract
 * address dialog.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;
import android.view.View;

import app.api.BuyingApi;
import app.checkout.AddressManager;
import app.res.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.BuyingAddressAdapter;
import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.databinding.FragmentBuyingAddressManageBinding;
import com.melnevik.ec.dialog.AddContractAddressDialog;
import com.melnevik.ec.event.CommonEvent;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class AddressManageFragment extends BaseDataBindingFragment<FragmentBuyingAddressManageBinding> {

    private BuyingAddressAdapter adapter;

    /**
     * form(this) binds the request to this fragment, and the success callback replaces the whole
     * list.
     */
    private void loadAddresses() {
        RxHttpCenter.getInstance().observable(BuyingApi.class, BuyingApi::getAddresses)
                .form(this)
                .success(result -> onAddressesLoaded(result))
                .request();
    }

    /**
     * Uses the typed field instead of the listener's adapter parameter, so getItem returns an
     * Address without a cast.
     */
    private void onEditClick(BaseQuickAdapter adapter, View view, int position) {
        start(ModifyAddressFragment.newInstance(this.adapter.getItem(position)));
    }

    /**
     * The address is stored before the pop and the event post, so receivers of the "address" event
     * can read it from AddressManager.
     */
    private void onAddressSelected(BaseQuickAdapter adapter, View view, int position) {
        Address address = this.adapter.getItem(position);
        AddressManager.getInstance().setPickedAddress(address);
        pop();
        EventBusActivityScope.getDefault(activity)
                .post(new CommonEvent("address"));
    }

    private void onAddressesLoaded(BaseResult<List<Address>> result) {
        adapter.setNewInstance(result.getData());
    }

    public static AddressManageFragment newInstance() {
        Bundle args = new Bundle();
        AddressManageFragment fragment = new AddressManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads whenever new arguments arrive for an existing instance, so the list is fetched again
     * instead of reused.
     */
    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        loadAddresses();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_address_manage;
    }

    /**
     * The header inflated from item_view_12 sits above the rows. Child clicks go to editing and
     * row clicks go to selection.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.setListener(new AddAddressHandler());
        adapter = new BuyingAddressAdapter();
        adapter.addHeaderView(inflateLayout(LayoutRes.item_view_12));
        binding.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onEditClick);
        adapter.setOnItemClickListener(this::onAddressSelected);
    }

    @Override
    public void initData() {
        loadAddresses();
    }

    /**
     * Exposed to the layout through binding.setListener. The dialog goes on the child fragment
     * manager, so it belongs to this fragment.
     */
    public class AddAddressHandler {
        public void onAddClick() {
            AddContractAddressDialog dialog = new AddContractAddressDialog.AddContractAddressFactory().build();
            dialog.show(getChildFragmentManager());
        }
    }
}
