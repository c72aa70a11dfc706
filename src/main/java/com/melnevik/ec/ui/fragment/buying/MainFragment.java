/*
 * Hosts the buying section as three pages in a ViewPager: home, shopping cart and mine. Each page
 * has a custom tab view, and tabs and pages stay in sync in both directions. On load it fetches
 * the default address into AddressManager, which the goods detail page reads. It also switches
 * pages when a "mainTab" CommonEvent carries a tab index, as posted by GoodsDetailFragment.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.melnevik.ec.adapter.BaseFragmentPagerAdapter;
import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.BottomBarItem;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.databinding.FragmentBuyingMainBinding;
import com.melnevik.ec.databinding.ViewBuyingHomeTabBinding;
import com.melnevik.ec.event.CommonEvent;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.BuyingApi;
import app.checkout.AddressManager;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购主页面Fragment
 */
public class MainFragment extends BaseDataBindingFragment<FragmentBuyingMainBinding> {
    /**
     * Static, so it does not depend on this instance. Null data leaves AddressManager's current
     * selection unchanged.
     */
    private static void onAddressLoaded(BaseResult result) {
        if (result.getData() == null) return;
        AddressManager.getInstance().setSelectedAddress((Address) result.getData());
    }

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // List order sets the tab and page indexes: 0 home, 1 shopping cart, 2 mine. "mainTab"
        // events and GoodsDetailFragment depend on these numbers.
        List<BottomBarItem> items = new ArrayList<>();
        items.add(new BottomBarItem(HomeFragment.newInstance(), StringIds.home, DrawableIds.ic_main_home_slt));
        items.add(new BottomBarItem(ShoppingCartFragment.newInstance(), StringIds.shopping_cart, DrawableIds.ic_buying_main_shop_cart_slt));
        items.add(new BottomBarItem(MineFragment.newInstance(), StringIds.me, DrawableIds.ic_buying_main_mine_slt));


        for (BottomBarItem item : items) {
            ViewBuyingHomeTabBinding viewBuyingHomeTab = DataBindingUtil.inflate(getLayoutInflater(), LayoutRes.view_buying_home_tab, null, false);
            viewBuyingHomeTab.setIcon(item.getIcon());
            viewBuyingHomeTab.setText(item.getName());
            // One tab per item, added in list order, so tab index n matches pager position n.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(viewBuyingHomeTab.getRoot()));
        }
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public BaseFragment getItem(int position) {
                // Returns the same fragment instance created above for each position, so every
                // page keeps its own state.
                return items.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return items.size();
            }
        };
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count (3), so no page is torn down while the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(items.size());
        // The two listeners keep the tabs and pages in step: swiping moves the tab indicator, and
        // tapping a tab moves the pager.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    @Override
    public void initData() {
        //获取当前选中的区域地址信息
        loadAddress();
    }

    private void loadAddress() {
        RxHttpCenter.getInstance()
                .observable(BuyingApi.class, BuyingApi::getDefaultAddress)
                .form(this)
                .success(MainFragment::onAddressLoaded)
                .request();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Always returns true, so the back press is consumed here after handleBackPress runs.
        handleBackPress();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        if (!"mainTab".equals(event.getType())) {
            return;
        }
        // The event's integer becomes the pager position; for example, 1 selects the shopping
        // cart.
        binding.viewPager.setCurrentItem(event.getIntValue());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
