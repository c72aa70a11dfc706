/*
 * Shows point-of-interest search results in a list and turns a tapped entry into a full Address. A
 * tap requests location detail by the entry's uid. The tapped entry's name and coordinates are
 * then written over the returned address, which goes to the parent LbsMainFragment through
 * onAddressChosen. LbsMainFragment feeds results in through showResults, which also switches on
 * the empty view.
 */
package com.melnevik.ec.ui.fragment.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiProvider;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.PoiInfoAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.List;

public class LbsSearchFragment extends BaseBackFragment {

    /**
     * Created in setupRecycler during onBindView, so showResults must not run before that.
     */
    private PoiInfoAdapter adapter;

    private void setupRecycler(RecyclerView recyclerView) {
        View emptyView = LayoutInflater.from(activity).inflate(
                LayoutRes.fragment_lbs_poi_empty, null, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(activity.getResources().getDrawable(DrawableIds.bg_divider_gray));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PoiInfoAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        // The empty layout shows whenever showResults passes an empty list, not before a search
        // answered.
        adapter.setEmptyView(emptyView);
        adapter.setUseEmpty(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The item is cast to PoiInfo, so the adapter must only hold PoiInfo entries. A null item is
     * filtered out in loadPoiDetail.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PoiInfo info = (PoiInfo) adapter.getItem(position);
        loadPoiDetail(info);
    }

    private void loadPoiDetail(PoiInfo info) {
        if(info == null) return;
        requestSimple(ApiProvider.getApi().getLocationDetailByUid(info.uid),
                (ISuccess<BaseResult<Address>>) value -> onDetailLoaded(info, value));
    }

    /**
     * A reply without data is ignored, and nothing is chosen. The tapped entry's name and location
     * replace what the server sent; a latitude of 31.2 becomes the string "31.2". The parent is
     * cast to LbsMainFragment, so this fragment must be hosted as its child.
     */
    private void onDetailLoaded(PoiInfo info, BaseResult<Address> value) {
        Address address = value.getData();
        if(address == null) return;
        address.setReceiverAddress(info.name);
        address.setLat(String.valueOf(info.location.latitude));
        address.setLng(String.valueOf(info.location.longitude));
        LbsMainFragment parentFragment = (LbsMainFragment) getParentFragment();
        if(parentFragment != null) {
            parentFragment.onAddressChosen(address);
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        setupRecycler(findView(ResourceIds.recycler_view));
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_lbs_search;
    }

    /**
     * The keyword is set before the list so rows are bound with the current query. From this point
     * on, an empty list shows the empty view.
     */
    public void showResults(List results, String keyword) {
        adapter.setKeyword(keyword);
        adapter.setUseEmpty(true);
        adapter.setList(results);
    }

    public static LbsSearchFragment newInstance() {
        return new LbsSearchFragment();
    }
}
