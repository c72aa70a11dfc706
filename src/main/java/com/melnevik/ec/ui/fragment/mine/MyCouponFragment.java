/*
 * Shows the user's coupons in three tabs backed by a ViewPager, each tab an instance of
 * MyCouponItemFragment created with a status code. Titles are built in onBindView before the pager
 * is set up. The adapter maps each position to its status and title. The tab segment is styled,
 * bound to the pager, and reports each selection to analytics.
 */
package com.melnevik.ec.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;

import com.melnevik.ec.adapter.BaseFragmentPagerAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.fragment.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import app.checkout.AnalyticsManager;

import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class MyCouponFragment extends BaseBackFragment {

    MyToolbar toolbar;
    QMUITabSegment tabSegment;
    QMUIViewPager viewPager;
    private String[] tabTitles;

    @Override
    public void onBindView(final Bundle savedInstanceState, View view) {

        toolbar = findView(ResourceIds.toolbar);
        tabSegment = findView(ResourceIds.tabSegment);
        viewPager = findView(ResourceIds.view_pager);
        setupToolbarWithResId(toolbar, StringIds.service_icon_coupon);

        // Must be set before initViewPager, because getPageTitle indexes this array. Its order
        // must match the status order in getItem.
        tabTitles = new String[]{getString(StringIds.coupon_unused), getString(StringIds.coupon_used), getString(StringIds.coupon_out_date)};
        initViewPager();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_my_coupon;
    }

    /**
     * getCount fixes three pages, so getItem and getPageTitle only receive positions 0 to 2.
     */
    private void initViewPager() {
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public BaseFragment getItem(int position) {
                // Position 0 gives "N", 1 gives "U" and 2 gives "E"; for any other position the
                // initial "N" is kept.
                String status = "N";
                switch (position) {
                    case 0:
                        status = "N";
                        break;
                    case 1:
                        status = "U";
                        break;
                    case 2:
                        status = "E";
                        break;
                    default:
                        break;
                }
                return MyCouponItemFragment.newInstance(status);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public int getCount() {
                return 3;
            }
        };
        // Unselected tabs use the normal text colour and the selected tab uses the red colour.
        tabSegment.updateParentTabBuilder(builder -> builder.setColor(getResources().getColor(ColorRes.normal_text),
                getResources().getColor(ColorRes.red_normal)));
        // Normal and selected text sizes are both 14dp, so selecting a tab changes only its
        // colour.
        tabSegment.setDefaultTextSize(QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 14));
        // Adds a 2dp-high indicator for the selected tab.
        tabSegment.setIndicator(new QMUITabIndicator(QMUIDisplayHelper.dp2px(activity, 2), false, true));
        // With only three pages, a limit of 3 keeps every created page alive, so switching tabs
        // does not rebuild the coupon lists.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabSegment.setupWithViewPager(viewPager);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Logs the zero-based index of the newly selected tab with the label topBar.
                AnalyticsManager.getInstance().logEventWithLabel("PC", index, "topBar");
            }
            @Override public void onTabUnselected(int index) { }
            @Override public void onTabReselected(int index) { }
            @Override public void onDoubleTap(int index) { }
        });
    }

    /**
     * 启动我的卡券
     *
     * @return Fragment
     */
    public static MyCouponFragment newInstance() {
        Bundle args = new Bundle();
        MyCouponFragment mMyCardFragment = new MyCouponFragment();
        mMyCardFragment.setArguments(args);
        return mMyCardFragment;
    }
}
