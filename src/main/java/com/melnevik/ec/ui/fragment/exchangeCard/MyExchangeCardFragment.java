/*
 * Shows the user's exchange cards as two tabs, the card list and the purchase records, with a QMUI
 * tab segment driving a view pager. The isFromGift argument is passed to the card list page so it
 * can open on the giving filter. Pages are created once in setupViewPager and served from
 * fragmentList by the adapter.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.melnevik.ec.adapter.BaseFragmentPagerAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.fragment.BaseFragment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换卡
 */
public class MyExchangeCardFragment extends BaseBackFragment {
    MyToolbar toolbar;
    QMUITabSegment tabSegment;
    QMUIViewPager viewPager;
    private BaseFragmentPagerAdapter pagerAdapter;

    /**
     * Holds the two page fragments in tab order. The adapter reads it through getFragmentList, and
     * getCount relies on it matching the two titles.
     */
    private List fragmentList;

    /**
     * With an empty bundle, isFromGift reads as false in setupViewPager.
     */
    public static MyExchangeCardFragment newInstance() {
        MyExchangeCardFragment fragment = new MyExchangeCardFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public static MyExchangeCardFragment newInstance(boolean isFromGift) {
        MyExchangeCardFragment myExchangeCardFragment = new MyExchangeCardFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromGift", isFromGift);
        myExchangeCardFragment.setArguments(bundle);
        return myExchangeCardFragment;
    }

    /**
     * Static accessor the anonymous adapter uses to reach the fragmentList of the enclosing
     * instance.
     */
    static List getFragmentList(MyExchangeCardFragment myExchangeCardFragment) {
        return myExchangeCardFragment.fragmentList;
    }

    private void initTabs() {
        // Converts 14sp to pixels for the current display. For example, at a scaled density of 3.0
        // this gives 42.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        tabSegment.setDefaultTextSize(textSize, textSize);
        tabSegment.updateParentTabBuilder(builder -> builder.setColor(getResources().getColor(ColorRes.normal_text),
                getResources().getColor(ColorRes.red_normal)));
        setupViewPager();
    }

    private void setupViewPager() {
        // Both newInstance methods set arguments, so getArguments() is non-null when the fragment
        // is created through them.
        boolean fromGift = getArguments().getBoolean("isFromGift", false);
        final String[] titles = new String[]{getString(StringIds.exchange_card), getString(StringIds.exchange_record)};
        fragmentList = new ArrayList<>();
        fragmentList.add(MyExchangeCardListFragment.newInstance(fromGift));
        fragmentList.add(PurchaseRecordsFragment.newInstance());
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public BaseFragment getItem(int i) {
                // Position i maps to fragmentList index i: 0 is the card list and 1 is the
                // purchase records.
                return (BaseFragment) MyExchangeCardFragment.getFragmentList(MyExchangeCardFragment.this).get(i);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        viewPager.setAdapter(pagerAdapter);
        tabSegment.setupWithViewPager(viewPager);
    }

    @Override
    public void onBindView(Bundle bundle, View view) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        tabSegment = (QMUITabSegment) findView(ResourceIds.tab_container);
        viewPager = (QMUIViewPager) findView(ResourceIds.view_pager);
        setupToolbar(toolbar, getString(StringIds.my_exchange_card));
        initTabs();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_my_exchange_card;
    }

    /**
     * Releases the pager, the adapter and the page list once the view is gone. The list is cleared
     * and nulled only when it holds items.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager = null;
        }
        pagerAdapter = null;
        if (!ListUtil.isCollectionEmpty(fragmentList)) {
            fragmentList.clear();
            fragmentList = null;
        }
    }
}
