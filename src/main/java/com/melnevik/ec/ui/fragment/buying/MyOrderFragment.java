/*
 * Lists the user's orders in four tabs over a ViewPager. Each page is an OrderListFragment
 * filtered by one order status code, and the screen opens on the tab index passed in. initData
 * then fetches per-status counts from the server and shows them as badges on the "to be delivered"
 * and "pending receipt" tabs. loadOrderStatus is public, and every call re-fetches the counts and
 * overwrites both badges.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnevik.ec.adapter.BaseFragmentPagerAdapter;
import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.order.OrderStatusInfo;
import com.melnevik.ec.databinding.FragmentBuyingMyOrderBinding;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITab;

import app.api.BuyingApi;
import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.StringIds;
import app.util.ListUtil;

/**
 * 我的订单 Fragment
 */
public class MyOrderFragment extends BaseDataBindingFragment<FragmentBuyingMyOrderBinding> {

    /**
     * The result data is cast to OrderStatusInfo; a null payload is dropped in showOrderStatus.
     */
    private void onOrderStatusResult(BaseResult result) {
        showOrderStatus((OrderStatusInfo) result.getData());
    }

    /**
     * index is the tab to open on: 0 is "all" and 3 is "completed", following titleIds.
     */
    public static MyOrderFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showOrderStatus(OrderStatusInfo orderStatusInfo) {
        if (orderStatusInfo == null) {
            return;
        }
        // Tab indices follow the titleIds order: 1 is "to be delivered" and 2 is "pending
        // receipt". Tabs 0 and 3 never get a badge.
        updateTabBadge(1, orderStatusInfo.getPreShip());
        updateTabBadge(2, orderStatusInfo.getShipped());
        // Runs once after both badges are set so the tab segment redraws with the new counts.
        binding.tabSegment.notifyDataChanged();
    }

    private void updateTabBadge(int index, int count) {
        // Caps the badge at 99; for example, 150 orders show as 99, and a negative count becomes 0
        // below.
        if (count > 99) {
            count = 99;
        }

        QMUITab wait = binding.tabSegment.getTab(index);
        // The tab's own sign shows the count; zero hides it.
        wait.setSignCount(Math.max(count, 0));
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_my_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Falls back to the first tab when no index was given.
        int index = getArguments().getInt("index", 0);
        // The same 14dp size is given for both text sizes the tab segment takes.
        binding.tabSegment.setDefaultTextSize(QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 14));
        binding.tabSegment.updateParentTabBuilder(builder -> builder.setColor(getResources().getColor(ColorRes.normal_text),
                getResources().getColor(ColorRes.red_normal)));

        // titleIds and orderStatuses are index-aligned, and getCount uses titleIds.length, so both
        // arrays must keep the same length.
        int[] titleIds = {StringIds.all, StringIds.to_be_delivered, StringIds.pending_receipt, StringIds.completed};
        // order status code shown by each tab
        int[] orderStatuses = {1, 20, 25, 30};
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public BaseFragment getItem(int position) {
                // For example, position 2 builds a list filtered by status 25, under the "pending
                // receipt" title.
                return OrderListFragment.newInstance(orderStatuses[position]);
            }

            @Override
            public int getCount() {
                return titleIds.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titleIds[position]);
            }
        };
        binding.viewPager.setAdapter(pagerAdapter);
        // The tabs are built from the adapter's page titles, so the badge indices 1 and 2 refer to
        // these pages.
        binding.tabSegment.setupWithViewPager(binding.viewPager);
        // Set after setupWithViewPager so the tab segment picks up the initial page.
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    public void initData() {
        loadOrderStatus();
    }

    public void loadOrderStatus() {
        RxHttpCenter
                .getInstance()
                .observable(BuyingApi.class, BuyingApi::getOrderStatusCount)
                .form(this)
                .success(this::onOrderStatusResult)
                .request();
    }
}
