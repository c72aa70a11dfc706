/*
 * Buying home page: a list of commodities with a fixed header and footer, filled from the homepage
 * API. The same refreshData call serves the first load and swipe-to-refresh. Tapping an item opens
 * its detail page on the parent MainFragment's stack.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.BuyingHomeAdapter;
import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.home.BuyingGoodsData;
import com.melnevik.ec.data.entity.home.BuyingHomeData;
import com.melnevik.ec.databinding.FragmentBuyingHomeBinding;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.BuyingApi;
import app.res.LayoutRes;

/**
 * 采购首页
 */
public class HomeFragment extends BaseDataBindingFragment<FragmentBuyingHomeBinding> {

    private BuyingHomeAdapter homeAdapter;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_home;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        homeAdapter = new BuyingHomeAdapter();
        // Header and footer are added once here, so refreshes replace only the item rows.
        homeAdapter.addHeaderView(inflateLayout(LayoutRes.head_view_home));
        homeAdapter.addFooterView(inflateLayout(LayoutRes.foot_view_home_goods));
        homeAdapter.setOnItemClickListener(this::onItemClick);
        binding.setAdapter(homeAdapter);

        //添加刷新控件

        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshData);
    }

    /**
     * position is passed straight to getItem; the adapter's header is not subtracted here.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BuyingGoodsData item = homeAdapter.getItem(position);
        openGoodsDetail(item);
    }

    @Override
    public void initData() {
        refreshData();
    }

    /**
     * The refresh spinner is stopped before the null check, so an empty response still ends the
     * refresh. Null data keeps the current list.
     */
    private void onHomeDataSuccess(BaseResult result) {
        binding.swipeRefreshLayout.setRefreshing(false);
        if (result.getData() == null) return;
        homeAdapter.setNewInstance(((BuyingHomeData) result.getData()).getCommodityList());
    }

    /**
     * Errors only stop the spinner and leave the list as it was.
     */
    private void onHomeDataError(Throwable ex) {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    public void refreshData() {
        RxHttpCenter.getInstance()
                .observable(BuyingApi.class, BuyingApi::getHomepage)
                .form(this)
                .success(this::onHomeDataSuccess)
                .error(this::onHomeDataError)
                .request();
    }

    /**
     * Casts the parent to the buying MainFragment, so this page must be hosted inside it; the
     * detail page is then pushed from the parent, not from inside the tab pager.
     */
    public void openGoodsDetail(BuyingGoodsData item) {
        ((MainFragment) getParentFragment()).start(GoodsDetailFragment.newInstance(item.getCommodityId()));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // The status bar is set light while this page is hidden and not light while it is shown;
        // MineFragment does the same.
        setStatusBarLight(true);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarLight(false);
    }
}
