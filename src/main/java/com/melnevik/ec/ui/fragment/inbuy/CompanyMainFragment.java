/*
 * Shows the company in-buy section as a two-page pager, with the home list first and the shopping
 * cart second, and custom tab views kept in step with the ViewPager in both directions. A starting
 * page can be passed in the arguments. onCreate reads it and initData applies it, after initViews
 * has set the adapter. useEventBus returns true, so a "mainTab" CommonEvent can switch pages. The
 * home button pops back to MainFragment and posts tab index 0 on the activity-scoped bus.
 */
package com.melnevik.ec.ui.fragment.inbuy;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;

import com.google.android.material.tabs.TabLayout;
import com.melnevik.ec.adapter.BaseFragmentPagerAdapter;
import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.BottomBarItem;
import com.melnevik.ec.databinding.FragmentCompanyMainBinding;
import com.melnevik.ec.databinding.ViewCompanyHomeTabBinding;
import com.melnevik.ec.event.CommonEvent;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class CompanyMainFragment extends BaseDataBindingFragment<FragmentCompanyMainBinding> {


    /**
     * Page to open first. It stays 0 when the "itemPosition" key is absent, because Bundle.getInt
     * returns 0 for a missing key.
     */
    private int itemPosition;

    /**
     * Puts no "itemPosition" key in the arguments, so the pager opens on page 0.
     */
    public static CompanyMainFragment newInstance() {
        Bundle bundle = new Bundle();
        CompanyMainFragment fragment = new CompanyMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CompanyMainFragment newInstance(int itemPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("itemPosition", itemPosition);
        CompanyMainFragment fragment = new CompanyMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null){
            itemPosition = getArguments().getInt("itemPosition");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Only "mainTab" events move the pager, and their int value is the page index; for
        // example, 1 selects the cart page.
        if (!"mainTab".equals(event.getType())) {
            return;
        }

        binding.viewPager.setCurrentItem(event.getIntValue());
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_company_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        List<BottomBarItem> items = new ArrayList<>();
        // The order of the list fixes both the page and the tab index: home is 0 and cart is 1.
        items.add(new BottomBarItem(CompanyHomeFragment.newInstance(), StringIds.company_in_buy, DrawableIds.ic_company_buy_slt));
        items.add(new BottomBarItem(CompanyShopCartFragment.newInstance(), StringIds.shopping_cart, DrawableIds.ic_company_shopcart_slt));

        for (BottomBarItem item : items) {
            // Each tab gets its own view, inflated without a parent so that TabLayout can attach
            // it as the tab's custom view.
            ViewCompanyHomeTabBinding tabBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutRes.view_company_home_tab, null, false);
            tabBinding.icon.setImageResource(item.getIcon());
            tabBinding.setText(item.getName());

            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabBinding.getRoot()));
        }

        // The fragments are created once in initViews, and getItem returns the same instance for a
        // given position.
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public BaseFragment getItem(int position) {
                return items.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return items.size();
            }
        };

        binding.viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (2) keeps both pages alive while switching between them.
        binding.viewPager.setOffscreenPageLimit(items.size());
        // These two listeners link the tabs and the pages both ways: swiping selects the matching
        // tab, and tapping a tab moves the pager.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));

         binding.homeButton.setOnClickListener(this::backToHomeTab);
    }

    //返回首页
    private void backToHomeTab(View v) {
        // Returns to MainFragment first, then posts TabSelectedEvent(0) on the activity-scoped
        // bus, asking for tab index 0.
        popTo(MainFragment.class, false);

        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(0));
    }


    @Override
    public void initData() {
        // Position 0 is already the pager's default, so only larger values are applied, and the
        // adapter from initViews is already in place here.
        if (itemPosition > 0){
            binding.viewPager.setCurrentItem(itemPosition);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
