/*
 * Shows the user's saved receiving addresses in a list and lets them add, edit, copy or pick one.
 * The list is fetched lazily, and fetched again whenever an add or edit screen returns RESULT_OK
 * under REQUEST_CODE_ADDRESS. The "addressFrom" argument decides what a row tap does. With
 * "fromAddressManager" a tap does nothing; any other value stores the row in AddressManager, posts
 * an AddressSelectedEvent on the activity-scoped bus and pops back. The empty-view button and the
 * footer both open the add screen for a result.
 */
package com.melnevik.ec.ui.fragment.address;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiProvider;
import app.helper.StringFormatter;
import app.helper.TrackingHelper;
import app.checkout.AddressManager;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;
import app.res.ResourceIds;
import app.util.ListUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.adapter.ReceiverAddressAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.constant.RequestConst;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import popup.ActionPopup;

import java.util.Collection;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import com.jakewharton.rxbinding2.view.RxView;

public class AddressManageFragment extends BaseBackFragment {

    MyToolbar toolbar;
    RecyclerView recyclerView;
    private ReceiverAddressAdapter adapter;
    /**
     * Holds the "addressFrom" argument for onItemSelected, where only the exact value
     * "fromAddressManager" turns row taps off.
     */
    private String source;

    private void onFooterAddClick(Object object) {
        openAddAddress();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // With no arguments this returns before anything is bound, including the toolbar and the
        // list.
        if (getArguments() == null) {
            return;
        }
        source = getArguments().getString("addressFrom");
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        setupToolbarWithResId(toolbar, StringIds.address_manage);
        initRecycler();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_address_manage;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadAddresses();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // REQUEST_CODE_ADDRESS is shared by the add and edit screens. RESULT_OK means a save
        // happened, so the list is fetched again.
        if (requestCode == RequestConst.REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            loadAddresses();
        }
    }

    private void initRecycler() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(activity.getResources().getDrawable(DrawableIds.bg_divider_gray));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ReceiverAddressAdapter();
        // A child click on a row opens the edit screen, a plain row tap picks the address, and a
        // long press offers copying.
        adapter.setOnItemChildClickListener(this::onEditItemClick);
        adapter.setOnItemClickListener(this::onItemSelected);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        recyclerView.setAdapter(adapter);
    }

    private void onEditItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        TrackingHelper.trackFunctionClick("地址管理页", "编辑地址按钮");
        // Uses the same request code as adding, so a save on either screen triggers the reload in
        // onFragmentResult.
        startForResult(AddressEditFragment.newInstance((Address) quickAdapter.getItem(position)), RequestConst.REQUEST_CODE_ADDRESS);
    }

    private void onItemSelected(BaseQuickAdapter quickAdapter, View view, int position) {
        if ("fromAddressManager".equals(source)) {
            return;
        }
        // The pick is stored before the event is posted, so a listener that reads AddressManager
        // when the event arrives finds the new address; pop runs last.
        AddressManager.getInstance().setPickedAddress((Address) quickAdapter.getItem(position));
        EventBusActivityScope.getDefault(activity).post(new AddressSelectedEvent());
        pop();
    }

    private boolean onItemLongClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // A null item makes the method return false, which leaves the long press unconsumed;
        // returning true consumes it.
        Address address = adapter.getItem(position);
        if (address == null) {
            return false;
        }
        showCopyMenu(address, view);
        return true;
    }

    private void showCopyMenu(Address address, View view) {
        if (address == null) {
            return;
        }
        ActionPopup actionPopup = new ActionPopup();
        actionPopup.setCopyAction(() -> copyAddress(address));
        actionPopup.show(view);
    }

    private void copyAddress(Address address) {
        StringFormatter.copyToClipboard(formatAddress(address));
        ToastUtils.showShort("已复制到剪贴板");
    }

    /**
     * Joins name, phone and full address with single spaces, so receiver A, phone 100 and address
     * X give "A 100 X". A null String field is appended as the text "null".
     */
    private String formatAddress(Address address) {
        StringBuilder builder = new StringBuilder();
        builder.append(address.getReceiverName());
        builder.append(" ");
        builder.append(address.getReceiverPhone());
        builder.append(" ");
        builder.append(address.getFullAddress());
        return builder.toString();
    }

    private void onAddClick(View view) {
        openAddAddress();
    }

    // Reports the click to the analytics tracker before handling it.
    private static void onTrackedAddClick(AddressManageFragment fragment, View view) {
        ViewClickInjector.viewOnClick(null, view);
        fragment.onAddClick(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$queryAddress$0$GIO0");
    }

    /**
     * Both add buttons go through here, and REQUEST_CODE_ADDRESS makes a successful add reload the
     * list.
     */
    private void openAddAddress() {
        startForResult(AddAddressFragment.newInstance(), RequestConst.REQUEST_CODE_ADDRESS);
    }

    public static AddressManageFragment newInstance(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("addressFrom", from);
        AddressManageFragment fragment = new AddressManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadAddresses() {
        requestSimple(ApiProvider.getApi().getReceiverAddresses(), (ISuccess<BaseResult>) result -> {
            // The empty view is built only once, on the first response; the adapter shows it
            // whenever setList receives an empty list.
            if (!adapter.hasEmptyView()) {
                adapter.setEmptyView(createTipViewWithButton(getString(StringIds.no_rec_address),
                        DrawableIds.img_default_address, getString(StringIds.add_address), view -> onTrackedAddClick(this, view)));
            }
            adapter.setList((Collection) result.getData());
            // The footer add button appears only when the list has items, and the footer count
            // check adds it at most once. Once added it stays, even if a later load returns
            // nothing.
            if (!ListUtil.isCollectionEmpty((Collection) result.getData())) {
                if (adapter.getFooterLayoutCount() == 0) {
                    adapter.addFooterView(createFooterView());
                }
            }
        });
    }

    private View createFooterView() {
        // Inflated with a null parent, so the footer root's layout params from XML are not
        // applied. Its click subscription is registered through addPermissionCallback, like the
        // fragment's other Rx subscriptions.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(LayoutRes.fragment_address_manage_footer, null, false);
        TextView addView = view.findViewById(ResourceIds.tv_add);
        addPermissionCallback(RxView.clicks(addView).subscribe(this::onFooterAddClick));
        return view;
    }
}
