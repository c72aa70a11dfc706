/*
 * Shows a drink homepage feed: one request to ContentApi returns banners, menus and ads, which
 * become three rows for ContentAdapter with a footer under them. The first load runs from initData
 * and later ones from pull-to-refresh. Both go through requestContent, and success and error both
 * end in showContent.
 */
package com.melnevik.ec.ui.fragment.content;

import android.os.Bundle;

import app.api.ContentApi;
import app.res.LayoutRes;
import app.util.StatusBarUtil;

import com.melnevik.ec.adapter.ContentAdapter;
import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.content.ContentItem;
import com.melnevik.ec.data.entity.content.DrinkContent;
import com.melnevik.ec.databinding.FragmentContentBinding;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城内容
 */
public class ContentFragment extends BaseDataBindingFragment<FragmentContentBinding> {

    private ContentAdapter adapter;

    private void requestContent() {
        RxHttpCenter.getInstance()
                .observable(ContentApi.class, ContentApi::getDrinkHomepage)
                .form(this)
                .success(this::onContentLoaded)
                .error(this::onContentError)
                .request();
    }

    /**
     * Splits the response into three ContentItem rows in a fixed order (banner, menu, ad), each
     * carrying only its own list, so the adapter draws one section per row. A null response, which
     * includes every error, only stops the spinner and keeps the current rows.
     */
    private void showContent(DrinkContent drinkContent) {
        binding.mSwipeLayout.setRefreshing(false);
        if (null == drinkContent) {
            return;
        }
        List list = new ArrayList<>();
        // 轮播数据
        DrinkContent banner = new ContentItem();
        banner.setBannerList(drinkContent.getBannerList());
        list.add(banner);
        // 菜单数据
        DrinkContent menu = new ContentItem();
        menu.setMenuList(drinkContent.getMenuList());
        list.add(menu);
        // 广告内容
        DrinkContent ad = new ContentItem();
        ad.setAdList(drinkContent.getAdList());
        list.add(ad);

        adapter.setNewInstance(list);
        // The footer is added on the first filled response only; later refreshes reuse it.
        if (adapter.getFooterLayoutCount() <= 0) {
            adapter.addFooterView(createFootView());
        }
    }

    private void onContentLoaded(BaseResult result) {
        showContent((DrinkContent) result.getData());
    }

    private void onContentError(Throwable e) {
        showContent(null);
    }

    public static ContentFragment newInstance() {
        Bundle args = new Bundle();
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressedSupport() {
        // handleBackPress runs before the default back handling, and the default result is
        // returned.
        handleBackPress();
        return super.onBackPressedSupport();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_content;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Pads the content layout by the status bar height.
        StatusBarUtil.applyStatusBarPadding(activity, binding.mContentLayout);
        // The adapter gets the parent fragment, cast to MainFragment.
        adapter = new ContentAdapter((MainFragment) getParentFragment());
        adapter.setEmptyView(inflateLayout(LayoutRes.view_empty_content));
        binding.setAdapter(adapter);
        binding.mSwipeLayout.setOnRefreshListener(this::requestContent);
        setPageAlias("喝什么页");
    }

    @Override
    public void initData() {
        requestContent();
    }
}
