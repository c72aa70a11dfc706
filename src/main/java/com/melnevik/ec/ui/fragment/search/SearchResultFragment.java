/*
 * Shows a two-column, paged grid of goods that match a search term in a district. newInstance
 * packs the term, district id, activity id and special flag into arguments, onCreate reads them
 * back, and initViews binds the views and wires the search bar and the clear icon. The first lazy
 * init calls loadData, and createObservable builds the request for the current pageIndex, picking
 * exchange goods when activityId is not -1, then special goods when isSpecial is set, and
 * otherwise a plain name search. Loaded pages arrive in onDataLoaded, which shows the result count
 * or the empty view; load errors also show the empty view.
 */
package com.melnevik.ec.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.SearchGoodsResultAdapter;
import com.melnevik.ec.base.BaseRecyclerViewFragment;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.markup.ExchangeInfo;
import com.melnevik.ec.data.entity.request.GetExchangeGoodsReq;
import com.melnevik.ec.data.entity.request.SearchGoodsReq;
import com.melnevik.ec.data.entity.request.SpecialGoodsReq;
import com.melnevik.ec.event.CleanEvent;
import com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.ApiProvider;
import app.api.ExchangeApi;
import app.checkout.AddressManager;
import app.helper.StringFormatter;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;
import app.util.StatusBarUtil;

import io.reactivex.Observable;

import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultNoAnimator;

import com.jakewharton.rxbinding2.view.RxView;

public class SearchResultFragment extends BaseRecyclerViewFragment<CommodityInfo, List<CommodityInfo>> {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView10;
    LinearLayout topLayout;
    TextView searchTextView;
    TextView totalTextView;
    ImageView cleanIcon;
    SearchGoodsResultAdapter goodsAdapter;
    String searchName;
    /**
     * District passed in by the caller; only the plain name search sends it, and it is also handed
     * back to SearchFragment when the user returns to search.
     */
    String districtId;
    /**
     * -1 selects the non-exchange requests in createObservable; any other value is sent as the
     * exchange activity id.
     */
    private int activityId;
    private boolean isSpecial;

    /**
     * Each argument key must match the key read in onCreate, or the field keeps its default value.
     */
    public static SearchResultFragment newInstance(String searchName, String districtId, int activityId, boolean isSpecial) {
        Bundle args = new Bundle();
        args.putString("searchName",searchName);
        args.putString("districtId", districtId);
        args.putInt("activityId", activityId);
        args.putBoolean("isSpecial", isSpecial);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Setting the list to null after installing the tip view makes the adapter show that tip in
     * place of stale results.
     */
    private void showEmptyView() {
        totalTextView.setVisibility(View.GONE);
        goodsAdapter.setEmptyView(createTipViewWithTitle(getString(StringIds.search_no_result),
                getString(StringIds.no_find_goods),
                DrawableIds.img_default_search));
        goodsAdapter.setList(null);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return recyclerView10;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        goodsAdapter = new SearchGoodsResultAdapter();
        return goodsAdapter;
    }

    @Override
    protected SwipeRefreshLayout createRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    protected int getColumnCount() {
        // Search results are laid out as a two-column grid.
        return 2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFragmentAnimator(new DefaultNoAnimator());

        // 设置切换动画为无动画

        setFragmentAnimator(new DefaultNoAnimator());

        // With no arguments every field keeps its default (searchName null, activityId 0), and
        // createObservable then returns null because the term is empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchName=arguments.getString("searchName");
            districtId=arguments.getString("districtId");
            activityId=arguments.getInt("activityId");
            isSpecial=arguments.getBoolean("isSpecial");
        }
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_search_goods_result;
    }

    @Override
    public void initViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) findView(ResourceIds.swipeLayout);
        recyclerView10 = (RecyclerView) findView(ResourceIds.recycler_view_goods);
        topLayout = (LinearLayout) findView(ResourceIds.ll_top);
        searchTextView = (TextView) findView(ResourceIds.tv_search_goods);
        totalTextView = (TextView) findView(ResourceIds.tv_search_total);
        cleanIcon = (ImageView) findView(ResourceIds.iv_clean);
        StatusBarUtil.applyStatusBarPadding(getActivity(), topLayout);
        // Lets the base list load the following pages as the user scrolls, each page read from
        // pageIndex in createObservable.
        setLoadMoreEnabled(true);

        searchTextView.setText(searchName);
        // Both the top search bar and the clear icon lead back to the search screen; the clear
        // icon also posts a CleanEvent.
        addPermissionCallback(RxView.clicks(topLayout)
                .subscribe(this::openSearch));
        addPermissionCallback(RxView.clicks(cleanIcon)
                .subscribe(this::onCleanClick));
        setPageAlias("\u641c\u7d22\u7ed3\u679c\u9875");
    }

    @Override
    protected void handleLoadError(BaseQuickAdapter quickAdapter) {
        showEmptyView();
    }

    @Override
    protected Observable createObservable() {
        // With an empty term or district no request is built, and null is returned in place of an
        // Observable.
        if(TextUtils.isEmpty(searchName)||TextUtils.isEmpty(districtId)){
            return null;
        }
        // For example, activityId 5 builds an exchange request for page pageIndex with 10 items,
        // sent to the exchange API with that id.
        if(activityId!=-1){
            GetExchangeGoodsReq req=new GetExchangeGoodsReq();
            req.setActivityId(activityId);
            req.setCommodityName(searchName);
            // The exchange and special branches take the district from AddressManager's current
            // district, not from the districtId argument.
            req.setDistrictId(AddressManager.getInstance().getCurrentDistrictId());
            req.setPageIndex(pageIndex);
            req.setPageSize(10);
            // The exchange response wraps its goods in an ExchangeInfo, so convertResult turns it
            // into a result whose data is the goods list itself.
            return RxHttpCenter.getInstance().getApi(ExchangeApi.class)
                    .getExchangeInfo(activityId,req)
                    .map(SearchResultFragment::convertResult);
        }else {
            if(isSpecial){
                SpecialGoodsReq req=new SpecialGoodsReq();
                req.setCommodityName(searchName);
                req.setDistrictId(AddressManager.getInstance().getCurrentDistrictId());
                req.setPageIndex(pageIndex);
                req.setPageSize(10);
                return ApiProvider.getApi().getSpecialGoods(req);
            }
            // Plain name search, the only branch that sends the districtId argument.
            SearchGoodsReq req = new SearchGoodsReq();
            req.setName(searchName);
            req.setDistrictId(districtId);
            req.setPageIndex(pageIndex);
            req.setPageSize(10);
            return ApiProvider.getApi().searchCommodities(req);
        }
    }

    @Override
    protected List parseDataList(List List) {
        return List;
    }

    @Override
    protected void onItemClicked(int position, CommodityInfo bean) {
        // Opens the detail screen with the tapped item's commodity id and type.
        start(GoodsDetailFragment.newInstance(bean.getCommodityId(), bean.getCommodityType()));
    }

    @Override
    protected void onDataLoaded(BaseQuickAdapter quickAdapter, List items) {
        // An empty page gets the empty view; otherwise the count line shows getTotalCount()
        // formatted with the search_result_count string.
        if (ListUtil.isCollectionEmpty(items)) {
            showEmptyView();
        } else {
            totalTextView.setVisibility(View.VISIBLE);
            totalTextView.setText(StringFormatter.formatString(StringIds.search_result_count, getTotalCount()));
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load starts on lazy init, so no request is sent until the fragment is first
        // shown.
        loadData();
    }

    private void openSearch(Object o) {
        // SINGLETASK launch mode reuses a SearchFragment already in the stack instead of stacking
        // a second one.
        start(SearchFragment.newInstance(districtId), SINGLETASK);
    }

    private void onCleanClick(Object o) {
        start(SearchFragment.newInstance(districtId), SINGLETASK);
        // Posted on the activity-scoped bus after the search screen is started, so subscribers in
        // the same activity receive it.
        EventBusActivityScope.getDefault(activity).post(new CleanEvent());
    }
    /**
     * Copies paging, success, code and message fields unchanged and replaces the data with
     * ExchangeInfo's commodity list, or null when the response had no data.
     */
    private static BaseResult convertResult(BaseResult result){
        BaseResult baseResult=new BaseResult<>();
        baseResult.setData(result.getData()!=null? ((ExchangeInfo)result.getData()).getCommodityVOS():null);
        baseResult.setPageIndex(result.getPageIndex());
        baseResult.setPageSize(result.getPageSize());
        baseResult.setPageTotal(result.getPageTotal());
        baseResult.setSuccess(result.isSuccess());
        baseResult.setCode(result.getCode());
        baseResult.setMessage(result.getMessage());
        return baseResult;
    }
}
