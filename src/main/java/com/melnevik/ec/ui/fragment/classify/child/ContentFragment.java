/*
 * Lists the commodities of one category group for the current district, 10 per request, with
 * pull-to-refresh and load-more on a BaseQuickAdapter list. onCreate reads the group id and title
 * from the ClassifyInfo argument, and onLazyInitView starts the first load through refresh.
 * refresh resets pageIndex to 1 and blocks load-more, while loadNextPage advances pageIndex. Both
 * go through requestGoods, and onGoodsLoaded or onGoodsError then settle the adapter and the
 * refreshing flag. Tapping an item logs a block click and opens the commodity through HomeJump on
 * the MainFragment two parent levels up.
 */
package com.melnevik.ec.ui.fragment.classify.child;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import app.home.HomeJump;
import app.helper.TrackingHelper;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.GroupGoodsAdapter;
import com.melnevik.ec.base.BaseMainFragment;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.goodsClassify.ClassifyInfo;
import com.melnevik.ec.data.entity.request.GoodsGroupListReq;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 商品内容fragment
 */
public class ContentFragment extends BaseMainFragment {

    /**
     * Taken from the ClassifyInfo argument; it stays 0 when none was passed.
     */
    private int commodityGroupId;
    private ClassifyInfo classifyInfo;
    private TextView titleView;
    private RecyclerView goodsList;
    private GroupGoodsAdapter goodsAdapter;
    /**
     * Replaced by the adapter's own list after each load, so onGoodsClick indexes the same data
     * that is on screen.
     */
    private List goods = new ArrayList<>();
    SwipeRefreshLayout refreshLayout;
    /**
     * 1-based page of the current request. loadNextPage raises it before requesting, and
     * onGoodsError lowers it again after a failed load-more.
     */
    private int pageIndex = 1;
    /**
     * True from refresh until its response or error arrives; it tells the callbacks to stop the
     * spinner and turn load-more back on.
     */
    private boolean refreshing = false;

    public static ContentFragment newInstance(ClassifyInfo classifyInfo) {
        Bundle args = new Bundle();
        args.putParcelable("classifyInfo", classifyInfo);
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page one replaces the list, even with null or an empty list; later pages are added only when
     * they carry items. More pages are offered only when this page came back full (10 items) and
     * is not the last: page 2 of 5 with 10 items completes, while page 5 of 5 or a page of 7 items
     * ends. loadMoreEnd gets firstPage as its flag for hiding the end footer, so a short first
     * page shows no footer.
     */
    private void appendGoods(List goodsData, boolean firstPage, boolean lastPage) {
        int total = 0;
        if (goodsData != null) {
            total = goodsData.size();
        }
        if (firstPage) {
            goodsAdapter.setNewInstance(goodsData);
        } else if (total > 0) {
            goodsAdapter.addData(goodsData);
        }
        goods = goodsAdapter.getData();

        if (total >= 10 && !lastPage) {
            goodsAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            goodsAdapter.getLoadMoreModule().loadMoreEnd(firstPage);
        }
    }

    private void loadNextPage() {
        pageIndex++;
        requestGoods();
    }

    private void requestGoods() {
        // The page size of 10 here matches the full-page test in appendGoods.
        GoodsGroupListReq req = new GoodsGroupListReq(String.valueOf(AddressManager.getInstance().getCurrentDistrictId()),
                10, pageIndex);
        requestWithError(ApiProvider.getApi().getCommodityGroupList(commodityGroupId, req),
                (ISuccess<BaseResult>) this::onGoodsLoaded, this::onGoodsError);
    }

    private void initViews() {
        titleView = (TextView) findView(ResourceIds.tv_content);
        titleView.setText(classifyInfo.getGroupName());
        goodsList = (RecyclerView) findView(ResourceIds.rv_goods_list);
        refreshLayout = (SwipeRefreshLayout) findView(ResourceIds.swipeLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        goodsList.setLayoutManager(layoutManager);
        // 初始化商品列表
        goodsAdapter = new GroupGoodsAdapter(goods);
        // Scrolling to the end of the list calls loadNextPage.
        goodsAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        goodsAdapter.setOnItemClickListener(this::onGoodsClick);
        goodsList.setAdapter(goodsAdapter);
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void onGoodsLoaded(BaseResult result) {
        List data = (List) result.getData();
        // The last-page flag compares the 1-based pageIndex with the server's page total; for
        // example, pageIndex 3 with a total of 3 ends paging.
        appendGoods(data, 1 == pageIndex, pageIndex == result.getPageTotal());
        if (refreshing) {
            refreshing = false;
            // Load-more was switched off in refresh and is turned back on here.
            goodsAdapter.getLoadMoreModule().setEnableLoadMore(true);
            refreshLayout.setRefreshing(false);
        }
    }

    private void onGoodsError(Throwable e) {
        // A failed refresh keeps pageIndex at 1 and the old list, and only undoes the refresh
        // state.
        if (refreshing) {
            refreshing = false;
            goodsAdapter.getLoadMoreModule().setEnableLoadMore(true);
            refreshLayout.setRefreshing(false);
        } else {
            // A failed load-more steps the page back and puts the footer into its retry state.
            pageIndex--;
            goodsAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void onGoodsClick(BaseQuickAdapter baseAdapter, View view, int position) {
        int size = goods.size();
        // Skips a position past the end of the held data.
        if (position < size) {
            CommodityInfo commodityInfo = (CommodityInfo) goods.get(position);
            TrackingHelper.trackBlockClick(getString(StringIds.classification),
                    commodityInfo.getCommodityId(), classifyInfo.getGroupName());
            // Walks two parents up, to this fragment's parent and then its parent, and casts that
            // to MainFragment.
            HomeJump.builder(
                    ((MainFragment) (getParentFragment().getParentFragment()))
            ).setOpenType("GOODS")
                    .setCommodity(commodityInfo.getCommodityId(), commodityInfo.getCommodityType())
                    .openContentGroup();
        }
    }

    public void refresh() {
        // Load-more stays off until this request answers, so a load-more cannot raise pageIndex
        // during the refresh.
        refreshing = true;
        pageIndex = 1;
        goodsAdapter.getLoadMoreModule().setEnableLoadMore(false);
        requestGoods();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        initViews();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.goods_classify_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the view is built, because initViews uses classifyInfo for the title.
        Bundle args = getArguments();
        if (args != null) {
            classifyInfo = args.getParcelable("classifyInfo");
            if (classifyInfo != null) {
                commodityGroupId = classifyInfo.getCommodityGroupId();
            }
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs as a refresh, so page one replaces the adapter's list.
        refresh();
    }
}
