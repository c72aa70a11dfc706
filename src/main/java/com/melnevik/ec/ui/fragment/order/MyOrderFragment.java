/*
 * Order-management screen: a toolbar above a six-tab segment bound to a view pager, where each
 * page is an OrderListFragment for one order status. The tab to open first comes from the
 * "selectPosition" argument read in onCreate. On lazy init the screen fetches per-status counts
 * and shows them as badges on tabs 1 to 4, then selects the stored tab. Child lists call
 * loadOrderStatus after each refresh, so the badges follow changes made in any list.
 */
package com.melnevik.ec.ui.fragment.order;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnevik.ec.adapter.BaseFragmentPagerAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.order.OrderStatusInfo;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.Collection;

import app.api.ApiProvider;
import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

/**
 * 订单管理Fragment
 */
public class MyOrderFragment extends BaseBackFragment {

    /**
     * The view fields are assigned in onBindView and are null before it runs.
     */
    MyToolbar toolbar;
    QMUITabSegment tabSegment;
    QMUIViewPager viewPager;

    private BaseFragmentPagerAdapter pagerAdapter;
    /**
     * Index of the tab to open first; it stays 0 (the "all" tab) when there are no arguments.
     */
    private int selectPosition = 0;

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_my_order;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, which also selects the first tab.
            selectPosition = bundle.getInt("selectPosition");
        }
    }

    /**
     * Stores the tab index in the arguments so it is read again in onCreate whenever the fragment
     * is created from them.
     */
    public static MyOrderFragment newInstance(int selectPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("selectPosition", selectPosition);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        tabSegment = (QMUITabSegment) findView(ResourceIds.tab_container);
        viewPager = (QMUIViewPager) findView(ResourceIds.view_pager);
        setupToolbar(toolbar, getString(StringIds.my_order_list));
        // The pager and tabs are built during bind, before onLazyInitView selects a tab on them.
        initViewPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearChildFragments();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Counts are requested on every lazy init. The tab switch is posted (see
        // selectCurrentTab), so it runs after this method returns.
        loadOrderStatus();
        selectCurrentTab();
    }

    private void selectCurrentTab() {
        // After the tabs' first layout, so that the segment scrolls the chosen tab into view.
        this.tabSegment.post(() -> this.tabSegment.selectTab(selectPosition));
    }

    private void initViewPager() {
        initTabStyle();
        // The adapter builds each page on demand from its index, so the three overrides below must
        // agree on the tab order.
        pagerAdapter = new BaseFragmentPagerAdapter(this.getChildFragmentManager()) {

            @Override
            public BaseFragment getItem(int i) {

                // 全部:0  待支付:1 待成团:2  待发货:3  待收货:4  已完成:5

                int status = 0;
                // Maps each tab index to the status code sent to the server: 1→10, 2→2, 3→20,
                // 4→25, 5→30, and 0 or any other index→1. For example, the "to be delivered" tab
                // (3) requests status 20.
                switch (i) {
                    case 1:
                        status = 10;
                        break;
                    case 2:
                        status = 2;
                        break;
                    case 3:
                        status = 20;
                        break;
                    case 4:
                        status = 25;
                        break;
                    case 5:
                        status = 30;
                        break;
                    default:
                        status = 1;
                }

                return OrderListFragment.newInstance(status);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                CharSequence charSequence = "";
                // Any position outside 0–5 gets an empty title.
                switch (position) {
                    case 0:
                        charSequence = MyOrderFragment.this.getString(StringIds.all);
                        break;
                    case 1:
                        charSequence = MyOrderFragment.this.getString(StringIds.to_be_paid);
                        break;
                    case 2:
                        charSequence = MyOrderFragment.this.getString(StringIds.order_icon_grouping);
                        break;
                    case 3:
                        charSequence = MyOrderFragment.this.getString(StringIds.to_be_delivered);
                        break;
                    case 4:
                        charSequence = MyOrderFragment.this.getString(StringIds.pending_receipt);
                        break;
                    case 5:
                        charSequence = MyOrderFragment.this.getString(StringIds.completed);
                        break;
                }

                return charSequence;
            }

            @Override
            public int getCount() {
                // Must match the six cases handled in getItem and getPageTitle.
                return 6;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the titles need to
        // be ready at this point.
        tabSegment.setupWithViewPager(viewPager);

    }

    private void initTabStyle() {
        // Converts 14sp to pixels and truncates the result to an int. The same size is used for
        // normal and selected tabs.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());

        tabSegment.setDefaultTextSize(textSize, textSize);
        // Unselected tabs use normal_text and the selected tab uses red_normal.
        tabSegment.updateParentTabBuilder(builder -> builder.setColor(getResources().getColor(ColorRes.normal_text),
                getResources().getColor(ColorRes.red_normal)));
    }

    /**
     * Public so child OrderListFragment pages can reload the badge counts after they refresh.
     */
    public void loadOrderStatus() {
        requestSimple(ApiProvider.getApi().getOrderStatusCount(), (ISuccess<BaseResult>) this::onOrderStatusLoaded);
    }

    private void clearChildFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Collection<Fragment> fragments = fragmentManager.getFragments();
        fragments.clear();
    }
    private void onOrderStatusLoaded(BaseResult baseResult){
        // A response without data leaves the current badges unchanged.
        if (baseResult.getData() == null) return;
        updateBadges((OrderStatusInfo) baseResult.getData());
    }
    /**
     * Tabs 0 and 5 never get a badge. notifyDataChanged redraws the segment after all four badges
     * are set.
     */
    private void updateBadges(OrderStatusInfo orderStatus) {
        setTabBadge(1, orderStatus.getWaitPay());
        setTabBadge(2, orderStatus.getWaitGroup());
        setTabBadge(3, orderStatus.getPreShip());
        setTabBadge(4, orderStatus.getShipped());
        tabSegment.notifyDataChanged();
    }

    private void setTabBadge(int index, int count) {
        // Counts are capped for display; for example, 150 pending orders show as 99.
        if (count > 99) {
            count = 99;
        }
        // QMUI 2 draws the count badge itself (the 1.x custom badge view no longer exists).
        if (count > 0) {
            // A zero or negative count removes that tab's badge.
            tabSegment.showSignCountView(getContext(), index, count);
        } else {
            tabSegment.clearSignCountView(index);
        }
    }


    private TextView createBadgeView() {
        View mark = LayoutInflater.from(getContext()).inflate(LayoutRes.view_mark, null, false);
        TextView tvMark = mark.findViewById(ResourceIds.tv_mark);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        tvMark.setLayoutParams(params);
        return tvMark;
    }
}
