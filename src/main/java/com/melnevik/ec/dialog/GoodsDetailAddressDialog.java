/*
 * Bottom sheet that lets the user pick a receiver address from a list fetched from the server.
 * initViews builds the list and wires the add and close buttons. Each time onSupportVisible fires,
 * the addresses are requested again and the result replaces the adapter's list. Tapping a row
 * stores that address in AddressManager, reports it through SelectCallback.onSelect and dismisses;
 * the add button reports onCancel and dismisses, while the close icon dismisses with no callback.
 * onDestroyView clears the addresses, adapter and callback, so results that arrive later are
 * dropped.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melnevik.ec.adapter.GoodsDetailAddressAdapter;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import app.res.LayoutRes;
import app.res.ResourceIds;

import java.util.ArrayList;

/**
 * 商品详情地址选择弹窗，带添加
 */
public class GoodsDetailAddressDialog extends BaseBottomSheetDialogFragment {
    RecyclerView recyclerView;
    private GoodsDetailAddressAdapter adapter;
    /**
     * Raw list whose rows are cast back to Address when clicked.
     */
    private ArrayList addresses;
    private SelectCallback callback;

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Starts from whatever the addresses field holds at this moment; the fetched list arrives
        // later through setAddresses.
        adapter = new GoodsDetailAddressAdapter(addresses);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Guards against a click that lands after the list was cleared or replaced by a
                // shorter one, e.g. position 3 on a two-item list is ignored.
                if (addresses == null || addresses.isEmpty() || addresses.size() <= position) {
                    return;
                }
                Address address = (Address) addresses.get(position);
                AddressManager.getInstance().setPickedAddress(address);
                if (callback != null) {
                    callback.onSelect(address);
                }
                dismissAllowingStateLoss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void onAddressesLoaded(BaseResult result) {
        // The response data is cast to a raw ArrayList and set before the empty view is installed.
        setAddresses((ArrayList) result.getData());
        showEmptyView();
    }

    /**
     * A failed request still installs the empty view, so the sheet has a placeholder instead of a
     * blank area.
     */
    private void onLoadError(Throwable th) {
        showEmptyView();
    }

    void onAddClick(View view) {
        cancelSelection();
    }

    void onCloseClick(View view) {
        dismissSelf();
    }

    public static GoodsDetailAddressDialog newInstance() {
        Bundle args = new Bundle();
        GoodsDetailAddressDialog fragment = new GoodsDetailAddressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void showEmptyView() {
        // The hasEmptyView check stops repeated loads from inflating the placeholder more than
        // once; without an adapter nothing happens.
        if (adapter != null && !adapter.hasEmptyView()) {
            final View emptyView = LayoutInflater.from(getContext())
                    .inflate(LayoutRes.view_empty, null, false);
            final ImageView img = (ImageView) emptyView.findViewById(ResourceIds.iv_empty);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The top margin of 30 is in pixels, as LayoutParams margins are.
            layoutParams.setMargins(0, 30, 0, 0);
            img.setLayoutParams(layoutParams);
            adapter.setEmptyView(emptyView);
        }
    }

    private void dismissSelf() {
        dismissAllowingStateLoss();
    }

    private void loadAddresses() {
        request2(ApiProvider.getApi().getReceiverAddresses(), (ISuccess<BaseResult>) this::onAddressesLoaded, this::onLoadError);
    }

    public void setAddresses(ArrayList addresses) {
        // Before initViews or after onDestroyView the list is ignored, so a response that arrives
        // at those times is dropped.
        if (adapter == null) {
            return;
        }
        this.addresses = addresses;
        adapter.setList(addresses);

    }

    public GoodsDetailAddressDialog setCallback(SelectCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View contentView) {
        initRecyclerView();
        setViewClickListener(ResourceIds.btn_add_address, this::onAddClick);
        setViewClickListener(ResourceIds.iv_close, this::onCloseClick);
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_address_select_bottom;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.addresses = null;
        this.adapter = null;
        this.callback = null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refetches on every visibility, so the list is reloaded whenever the sheet shows again.
        loadAddresses();
    }

    public void cancelSelection() {
        if (callback != null) {
            callback.onCancel();
        }
        dismissAllowingStateLoss();
    }

    public interface SelectCallback {
        void onCancel();

        void onSelect(Address address);
    }

}
