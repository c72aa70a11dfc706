/*
 * Lists the items of one content group in a two-column grid, 20 per page, with pull-to-refresh and
 * load-more. refresh and loadMore set pageIndex and call requestPage, whose request is built by
 * requestItems and reads pageIndex when it runs. onItemsLoaded and onItemsError then update the
 * list, the spinner and the load-more footer. A tap logs the item and opens its target through
 * HomeJump from the parent fragment.
 */
package com.melnevik.ec.ui.fragment.content;

import android.os.Bundle;
import android.view.View;

import app.api.ContentApi;
import app.checkout.AnalyticsManager;
import app.res.LayoutRes;
import app.res.StringIds;
import app.home.HomeJump;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.ContentGroupAdapter;
import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.constant.EmptyEnum;
import com.melnevik.ec.data.entity.content.ContentGroupItem;
import com.melnevik.ec.data.entity.request.ContentGroupItemReq;
import com.melnevik.ec.databinding.FragmentContentGroupItemBinding;
import com.melnevik.ec.ui.view.GridItemDecoration;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容分组项
 */
public class ContentGroupItemFragment extends BaseDataBindingFragment<FragmentContentGroupItemBinding> {

    private ContentGroupAdapter adapter;
    private String groupId;
    /**
     * 1-based page being requested. refresh sets it to 1, loadMore raises it, and a failed
     * load-more lowers it again.
     */
    private int pageIndex = 1;

    /**
     * RxHttpCenter calls this with a ContentApi instance. The page size of 20 must match the
     * full-page test in onItemsLoaded.
     */
    private Observable<BaseResult<List<ContentGroupItem>>> requestItems(ContentApi contentProvider) {
        final int PAGE_SIZE = 20;
        return contentProvider.getContentGroupItems(groupId, new ContentGroupItemReq(pageIndex, PAGE_SIZE));
    }

    private void loadMore() {
        // Raised before the request so that requestItems asks for the next page.
        pageIndex++;
        requestPage();
    }

    public static ContentGroupItemFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        ContentGroupItemFragment fragment = new ContentGroupItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestPage() {
        RxHttpCenter.getInstance()
                .observable(ContentApi.class, this::requestItems)
                .form(this)
                .success(this::onItemsLoaded)
                .error(this::onItemsError)
                .request();
    }

    private void refresh() {
        pageIndex = 1;
        requestPage();
    }

    private void onItemsLoaded(BaseResult rs) {
        binding.swipeLayout.setRefreshing(false);
        List list = (List) rs.getData();
        int total = list != null ? list.size() : 0;
        // Page one replaces the list; later pages append, and a null body is added as an empty
        // list.
        if (1 == pageIndex) {
            adapter.setNewInstance(list);
        } else {
            adapter.addData(list == null ? new ArrayList() : list);
        }
        // 有下一页
        if (total >= 20 && pageIndex != rs.getPageTotal()) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    /**
     * A failed refresh only stops the spinner. A failed next page steps the page back and puts the
     * footer into its retry state.
     */
    private void onItemsError(Throwable e) {
        binding.swipeLayout.setRefreshing(false);
        if (pageIndex > 1) {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // i is the adapter position, and it is also sent as the analytics position.
        ContentGroupItem item = adapter.getItem(i);
        AnalyticsManager.getInstance().logEventByResWithTag("DPC", i, StringIds.content_classification, item.getTitle());
        // Navigation goes through the parent, which is the ContentGroupFragment when this page
        // sits in its pager.
        HomeJump.builder((BaseFragment) getParentFragment())
                .setOpenType(item.getOpenType())
                .setOpenParam(item.getOpenParam())
                .openContentGroup();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_content_group_item;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read here because requestItems uses it for every page.
        groupId = getArguments().getString("groupId");
        adapter = new ContentGroupAdapter();
        adapter.setEmptyView(createEmptyView(EmptyEnum.EMPTY));
        // Two columns with 9dp of spacing between cells.
        binding.setItemDecoration(new GridItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 9), true));
        binding.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        binding.swipeLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    public void initData() {
        // The first load is a refresh of page one.
        refresh();
    }

}
