/*
 * Hosts the five bottom-tab pages and switches between them. onBindView clears any child fragments
 * left from a restore and registers on the activity-scoped EventBus. It then builds the pages with
 * initFragments before initBottomBar wires the tab bar to them, so fragments[] is filled before
 * any tab callback can run. Tabs 3 and 4 require a logged-in session; any other tab change shows
 * the picked page and hides the previous one. Events from other screens select tabs or open
 * group-buying pages, and checkWeChatOrder makes the same group-buying choice once at startup from
 * AuthState.
 */
package com.melnevik.ec.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.melnevik.ec.base.BaseECFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.event.ClassifyEvent;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.event.WeChatOpenAppEvent;
import com.melnevik.ec.ui.fragment.classify.ShopFragment;
import com.melnevik.ec.ui.fragment.content.ContentFragment;
import com.melnevik.ec.ui.fragment.exchangeCard.MyExchangeCardFragment;
import com.melnevik.ec.ui.fragment.groupBuying.GroupBuyingHomeFragment;
import com.melnevik.ec.ui.fragment.groupBuying.GroupShareDetailFragment;
import com.melnevik.ec.ui.fragment.home.HomeFragment;
import com.melnevik.ec.ui.fragment.mine.MineFragment;
import com.melnevik.ec.ui.fragment.shoppingcart.ShoppingCartMainFragment;
import com.melnevik.ec.ui.view.BottomBar;
import com.melnevik.ec.ui.view.BottomBarTab;
import com.melnevik.store.core.fragment.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.checkout.AddressManager;
import app.checkout.AnalyticsManager;
import app.checkout.AuthState;
import app.checkout.SessionManager;
import app.checkout.WeChatManager;

import org.greenrobot.eventbus.Subscribe;

import app.helper.TrackingHelper;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.util.PrefsUtil;
import app.util.StatusBarUtil;

import java.io.Serializable;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class MainFragment extends BaseECFragment {

    private static final String TAG = "MainFragment";

    private BottomBar bottomBar;

    /**
     * One root page per tab, indexed by tab position 0–4. titles[] and the BottomBar items use the
     * same order, so all three must change together.
     */
    private final BaseFragment[] fragments = new BaseFragment[5];

    /**
     * Index passed to loadMultipleRootFragment as the page shown first. It is written on tab
     * selection and saved in onSaveInstanceState.
     */
    private int currentPosition;

    private void initFragments() {

        fragments[0] = HomeFragment.newInstance();
        fragments[1] = ShopFragment.newInstance();
        fragments[2] = ContentFragment.newInstance();
        fragments[3] = ShoppingCartMainFragment.newInstance();
        fragments[4] = MineFragment.newInstance();

        // All five pages are added to the tab container in one call. Only the one at
        // currentPosition is visible; the others stay hidden until showHideFragment swaps them.
        loadMultipleRootFragment(
                ResourceIds.fl_tab_container,
                currentPosition,
                fragments[0],
                fragments[1],
                fragments[2],
                fragments[3],
                fragments[4]
        );
    }

    private void initBottomBar() {

        bottomBar = (BottomBar) findView(ResourceIds.bottomBar);

        final String[] titles = {
                getString(StringIds.home),
                getString(StringIds.classification),
                getString(StringIds.drink),
                getString(StringIds.shopping_cart),
                getString(StringIds.me)
        };

        bottomBar
                .addItem(new BottomBarTab(activity, DrawableIds.ic_main_home_slt, titles[0]))
                .addItem(new BottomBarTab(activity, DrawableIds.ic_main_classify_slt, titles[1]))
                .addItem(new BottomBarTab(activity, DrawableIds.ic_main_content_slt, titles[2]))
                .addItem(new BottomBarTab(activity, DrawableIds.ic_main_shop_cart_slt, titles[3]))
                .addItem(new BottomBarTab(activity, DrawableIds.ic_main_mine_slt, titles[4]));


        // Tab 0 is marked selected before the listener is attached, so this initial selection
        // skips the login check and tracking below.
        bottomBar.setCurrentItem(0);
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, int prePosition) {

                currentPosition = position;

                // 购物车和我的需要登录
                if ((position == 3 || position == 4) && !SessionManager.getInstance().isLoggedIn()) {
                    // Returning false here skips showHideFragment, so the visible page stays
                    // unchanged while login starts from this fragment.
                    SessionManager.getInstance().startLogin(MainFragment.this);
                    return false;
                }

                // Both tracking calls report the tab title, so renaming a title string changes the
                // reported label.
                AnalyticsManager.getInstance().logEventWithText("TAB", titles[position]);
                // prePosition picks the page to hide. Both indexes must lie in 0–4 for the array
                // lookups.
                showHideFragment(fragments[position], fragments[prePosition]);
                TrackingHelper.trackFunctionClick(getString(StringIds.company_home), titles[position]);

                return true;
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });

        // Runs after the tabs exist, since it may start a page on top of this one.
        checkWeChatOrder();
    }

    private void checkWeChatOrder() {
        // isReady gates a one-shot launch. The token is read and then cleared, so a later call
        // does nothing until AuthState is set again.
        boolean isWeChatOpenApp = AuthState.getInstance().isReady();
        Log.d("isWeChatOpenApp", "" + isWeChatOpenApp);
        if (!isWeChatOpenApp) {
            return;
        }

        String orderId = AuthState.getInstance().getToken();
        AuthState.getInstance().clear();

        Log.d("orderId", "" + orderId);
        // An empty token opens the group-buying home with SINGLETASK. Otherwise the token is
        // passed as the order id to the share detail page with SINGLETOP.
        if (TextUtils.isEmpty(orderId)) {
            start(GroupBuyingHomeFragment.newInstance(), ISupportFragment.SINGLETASK);
        } else {
            start(GroupShareDetailFragment.newInstance(orderId), ISupportFragment.SINGLETOP);
        }
    }

    /**
     * Click handler of the guide overlay. It reports the click to ViewClickInjector, then removes
     * the view from layout with GONE.
     */
    private static void hideView(View view) {
        ViewClickInjector.viewOnClick(null, view);
        view.setVisibility(View.GONE);
    }

    public static MainFragment newInstance() {

        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {

        // On restore, the saved address is put back into AddressManager. Every non-null child
        // fragment is then removed and currentPosition reset to 0, so initFragments always
        // rebuilds the five pages fresh with tab 0 shown.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("currentPosition");

            Serializable serializable = savedInstanceState.getSerializable("defaultAddress");
            if (serializable != null) {
                AddressManager.getInstance().setSelectedAddress((Address) serializable);
            }

            List<Fragment> fragments = getChildFragmentManager().getFragments();

            for (Fragment fragment : fragments) {

                if (fragment != null) {
                    currentPosition = 0;
                    getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }

        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers receive
        // events only while the view exists.
        EventBusActivityScope.getDefault(activity).register(this);

        WeChatManager.getInstance().init(activity);

        initFragments();
        initBottomBar();

    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_main;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Always reports the back press as handled, so it is consumed on the main page.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabSelectedEvent event) {

        if (event != null) {
            // Selects the tab given by the event. With toCardFragment set, the exchange card page
            // is also started on top.
            bottomBar.setCurrentItem(event.position);

            if (event.toCardFragment) {
                start(MyExchangeCardFragment.newInstance());
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back in onBindView. The address is written only when one is selected, matching the
        // null check there.
        outState.putInt("currentPosition", currentPosition);

        if (AddressManager.getInstance().getSelectedAddress() != null) {
            outState.putSerializable("defaultAddress", AddressManager.getInstance().getSelectedAddress());
        }
    }

    public void showWaterTicketGuide() {
        // The flag is stored before the stub is inflated, so the guide is shown at most once while
        // the flag stays saved. This also keeps the ViewStub from being inflated twice.
        boolean showedWaterTicketGuide = PrefsUtil.getBoolean2("home_water_ticket_guide");
        if (showedWaterTicketGuide) {
            return;
        }

        int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        PrefsUtil.putBoolean2("home_water_ticket_guide", true);

        ViewStub viewStub = (ViewStub) findView(ResourceIds.vs_home_guide_water_ticket);
        viewStub.inflate();

        LinearLayout llBg = (LinearLayout) findView(ResourceIds.fl_bg);
        llBg.setVisibility(View.VISIBLE);
        // Top padding is the status bar height plus 313dp in pixels. For example, a 72px status
        // bar at density 3 gives 72 + 939 = 1011px.
        llBg.setPadding(0, statusBarHeight + QMUIDisplayHelper.dp2px(activity, 313), 0, 0);
        // Tapping the backdrop hides it, and the stored flag keeps it from returning.
        llBg.setOnClickListener(MainFragment::hideView);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchToClassifyFragment(ClassifyEvent event) {
        // The event's group id is only logged; the handler just selects tab 1.
        Log.d(TAG, "switchToClassifyFragment groupId: "+event.getGroupId());
        bottomBar.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeChatOpenAppEvent event) {

        // Same routing as checkWeChatOrder, but driven by the event's order id instead of
        // AuthState.
        if (event == null) {
            return;
        }

        String orderId = event.getOrderId();
        if (TextUtils.isEmpty(orderId)) {
            start(GroupBuyingHomeFragment.newInstance(), ISupportFragment.SINGLETASK);
        } else {
            start(GroupShareDetailFragment.newInstance(orderId), ISupportFragment.SINGLETOP);
        }
    }
}
