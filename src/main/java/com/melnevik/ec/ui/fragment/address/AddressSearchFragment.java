/*
 * Lets the user type a keyword and choose a place from POI search results limited to the city of
 * the Address argument. Input is debounced by 500 ms. A non-empty query runs
 * AddressManager.searchPoi and fills PoiInfoAdapter, while an empty query clears the list. Tapping
 * a result first requests location detail for the POI's uid with a loading indicator. Only when
 * that succeeds is the PoiInfo returned under "recAddress" with RESULT_OK and the screen popped.
 * Destroying the view releases AddressManager.
 */
package com.melnevik.ec.ui.fragment.address;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;
import app.res.ResourceIds;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.adapter.PoiInfoAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.ui.view.AddressSearchView;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddressSearchFragment extends BaseBackFragment {
    /**
     * Read from the "address" argument; its city name bounds every search.
     */
    private Address address;
    private PoiInfoAdapter adapter;

    MyToolbar toolbar;
    AddressSearchView searchView;
    RecyclerView recyclerView;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        searchView = (AddressSearchView) findView(ResourceIds.search_view);
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);

        setupToolbarWithResId(toolbar, StringIds.select_rec_address);
        Bundle arg = getArguments();
        // Without arguments the toolbar is set up, but the list, search input and cancel button
        // are never wired.
        if (arg == null) {
            return;
        }
        address = (Address) arg.getSerializable("address");
        initView();
    }

    private void initView() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(activity.getResources().getDrawable(DrawableIds.bg_divider_gray));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PoiInfoAdapter();
        adapter.setOnItemClickListener(this::onPoiItemClick);
        recyclerView.setAdapter(adapter);

        bindSearchInput(searchView.getEditText());
        searchView.setCancelClickListener(view -> onTrackedCancel(this, view));
    }

    private void bindSearchInput(EditText editText) {
        // Debounce turns a burst of typing into one search: typing "abc" quickly sends a single
        // query for "abc" after 500 ms with no change. Debounce emits on a background scheduler,
        // so observeOn brings delivery back to the main thread before the adapter is touched.
        addPermissionCallback(RxTextView.textChanges(editText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> onQueryChanged((CharSequence) c))
        );
    }

    private void onQueryChanged(CharSequence sequence) {
        // Empty text clears the results locally instead of searching, so deleting the last
        // character leaves an empty list.
        if (sequence.length() > 0) {
            searchPoi(sequence.toString());
        } else {
            adapter.setList(new ArrayList<>());
        }
    }

    private void searchPoi(String keyword) {
        AddressManager.getInstance().searchPoi(address.getCityName(), keyword, (ISuccess<List<PoiInfo>>) list -> {
            // The keyword is handed to the adapter before setList, so rows bound by setList
            // already have it. The empty view is attached on the first result, so it cannot show
            // before any search has run.
            adapter.setKeyword(keyword);
            updateEmptyView();
            adapter.setList(list);
        });
    }

    private void updateEmptyView() {
        // The hasEmptyView check inflates the empty view once and keeps it across later searches.
        if (adapter != null && !adapter.hasEmptyView()) {
            @SuppressLint("InflateParams") View emptyView = LayoutInflater.from(activity).inflate(LayoutRes.fragment_lbs_poi_empty, null, false);
            adapter.setEmptyView(emptyView);
        }
    }

    private void onPoiItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        PoiInfo poi = (PoiInfo) quickAdapter.getItem(position);
        loadPoiDetail(poi);
    }

    private void loadPoiDetail(PoiInfo poiInfo) {
        if (poiInfo == null) {
            return;
        }
        // The response body is never read; only a successful request leads to returnResult, so a
        // failed lookup leaves this screen open.
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().getLocationDetailByUid(poiInfo.uid))
                .form(AddressSearchFragment.this)
                .showLoading()
                .success(result -> returnResult(poiInfo, result))
                .request();
    }

    private void returnResult(PoiInfo poi, BaseResult recAddressBaseResponse) {
        Bundle bundle = new Bundle();
        // The key "recAddress" must match the one BaseAddressModifyFragment reads in
        // onFragmentResult.
        bundle.putParcelable("recAddress", poi);
        // RESULT_OK together with request code 8888 is what
        // BaseAddressModifyFragment.onFragmentResult accepts.
        setFragmentResult(RESULT_OK, bundle);
        pop();
    }

    private void onCancel(View view) {
        pop();
    }

    // Reports the click to the analytics tracker before handling it.
    private static void onTrackedCancel(AddressSearchFragment fragment, View view) {
        ViewClickInjector.viewOnClick(null, view);
        fragment.onCancel(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$initView$1$GIO0");
    }

    public static AddressSearchFragment newInstance(Address address) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);
        AddressSearchFragment fragment = new AddressSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_address_search;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // AddressManager is a shared singleton that LbsDetailFragment also releases, so releasing
        // it is tied to each of these screens' view lifetimes.
        AddressManager.getInstance().release();
    }

}
