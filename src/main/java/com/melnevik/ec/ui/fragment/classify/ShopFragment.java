/*
 * Shows the shop's category page: a search toolbar, a menu list of commodity groups and a content
 * pane for the chosen group, each pane a child fragment. The group list is fetched on lazy init,
 * kept in classifyList and passed to a MenuListFragment that is created once in the list
 * container. showContent fills or replaces the ContentFragment in the content container. Group
 * selections arrive as ClassifyEvent on the activity-scoped EventBus, which is registered in
 * onBindView and unregistered in onDestroyView; they go to the menu, or wait in pendingGroupId
 * until the menu exists. A failed load leaves the list empty, so the next time the page becomes
 * visible it loads again.
 */
package com.melnevik.ec.ui.fragment.classify;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import app.checkout.AnalyticsManager;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.base.BaseMainFragment;
import com.melnevik.ec.data.entity.goodsClassify.ClassifyInfo;
import com.melnevik.ec.event.ClassifyEvent;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.classify.child.ContentFragment;
import com.melnevik.ec.ui.fragment.classify.child.MenuListFragment;
import com.melnevik.ec.ui.fragment.search.SearchFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品分类fragment
 */
public class ShopFragment extends BaseMainFragment {

    /**
     * Group list from the last successful load. It is null or empty until then, and that is what
     * makes loadClassify and onSupportVisible request it again.
     */
    private List classifyList;
    /**
     * Set after the first lazy load so that onSupportVisible does not retry before that load has
     * been tried.
     */
    private boolean lazyInited;
    /**
     * Group to select once the menu exists. It stays -1 until a ClassifyEvent arrives while no
     * menu has been created.
     */
    private int pendingGroupId = -1;

    MyToolbar toolbar;

    // GrowingIO 点击埋点，再进入搜索
    private static void onSearchClickTracked(ShopFragment fragment, View view) {
        ViewClickInjector.viewOnClick(null, view);
        fragment.onSearchClick(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$initView$0$GIO0");
    }

    public static ShopFragment newInstance() {
        Bundle args = new Bundle();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With the menu present the group is selected at once. Otherwise, for example when an event
     * for group 12 comes before the list has loaded, 12 is kept and handed to
     * MenuListFragment.newInstance in setupMenu.
     */
    private void selectGroup(int commodityGroupId) {
        MenuListFragment menu = (MenuListFragment) findChildFragment(MenuListFragment.class);
        if (menu != null) {
            menu.selectGroup(commodityGroupId);
        } else {
            pendingGroupId = commodityGroupId;
        }
    }

    // 加载菜单数据，已有数据时刷新内容
    private void loadClassify() {
        // When groups are already loaded no new request is made; only the current content pane is
        // refreshed.
        if (classifyList == null || classifyList.isEmpty()) {
            RxHttpCenter.getInstance().observable(ApiProvider.getApi().getCommodityGroups()).form(this)
                    .success(this::onClassifyLoaded).error(this::onClassifyError).request();
        } else {
            refreshContent();
        }
    }

    private void setupMenu(List list) {
        MenuListFragment menuList = (MenuListFragment) findChildFragment(MenuListFragment.class);
        // The menu is added only once and only for a non-empty list, so a reload while a menu
        // exists does not stack a second one.
        if (menuList == null && !ListUtil.isCollectionEmpty(list)) {
            // 初始化菜单列表
            MenuListFragment fragment = MenuListFragment.newInstance((ArrayList) list, pendingGroupId);
            loadRootFragment(ResourceIds.fl_list_container, fragment);
        }
    }

    private void initToolbar() {
        inflateStub((ViewStub) findView(ResourceIds.vs_classify));
        // Search opens through onSearchClickTracked; the listener's name says a login is required
        // first.
        toolbar.setTitle(getString(StringIds.search)).setTitleClickListenerRequiringLogin(view -> onSearchClickTracked(this, view));
    }

    private void onClassifyLoaded(BaseResult result) {
        removeStubView();
        // classifyList is set before setupMenu so that a later onSupportVisible sees the loaded
        // data.
        setupMenu(classifyList = (List) result.getData());
    }

    private void onClassifyError(Throwable e) {
        // classifyList stays as it was, so onSupportVisible will request it again.
        removeStubView();
    }

    private void onSearchClick(View view) {
        AnalyticsManager.getInstance().logEventByRes("PCG", StringIds.search);
        // Without a district the address dialog is shown instead, because the search page is
        // opened with the current district id.
        if (AddressManager.getInstance().isDistrictMissing()) {
            showAddressDialog();
        } else {
            ((MainFragment) getParentFragment()).start(SearchFragment.newInstance(String.valueOf(AddressManager.getInstance().getCurrentDistrictId())), SINGLETASK);
        }
    }

    /**
     * Does nothing when no content pane has been added yet.
     */
    public void refreshContent() {
        ContentFragment content = (ContentFragment) findChildFragment(ContentFragment.class);
        if (content != null) {
            content.refresh();
        }
    }

    public void showContent(ClassifyInfo classifyInfo) {
        ContentFragment fragment = ContentFragment.newInstance(classifyInfo);
        // Later calls swap the existing pane for the new one; the first call loads it as the root
        // of the content container.
        BaseFragment existing = (BaseFragment) findChildFragment(ContentFragment.class);
        if (existing != null) {
            existing.replaceFragment(fragment, false);
        } else {
            loadRootFragment(ResourceIds.fl_content_container, fragment, false, false);
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        EventBusActivityScope.getDefault(activity).register(this);
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        initToolbar();
        setPageAlias("商城分类页");
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_shop;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadClassify();
        lazyInited = true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Retries only after the first lazy load, and only while no groups are held, for example
        // after onClassifyError.
        if (lazyInited && ListUtil.isCollectionEmpty(classifyList)) {
            loadClassify();
        }
    }

    /**
     * Delivered on the main thread, so selectGroup can work with child fragments directly.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGroup(ClassifyEvent event) {
        selectGroup(event.getGroupId());
    }
}
