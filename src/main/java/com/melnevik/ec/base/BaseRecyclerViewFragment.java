/*
 * Base for a paged list screen built from one RecyclerView, one adapter and an optional
 * SwipeRefreshLayout. onBindView calls initViews, gets the views and adapter from the subclass,
 * checks them, then wires pull-to-refresh, item clicks, load-more and a linear or grid layout.
 * loadData sends the subclass's Observable through RxHttpCenter. A success goes to handleSuccess,
 * which replaces the list on page 1 or appends later pages, then tells the load-more module
 * whether more pages exist; a failure goes to handleError. pageIndex, refreshing and dataList are
 * shared by all of these, and loadData throws until onBindView has bound the recycler and adapter.
 */
package com.melnevik.ec.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;

/**
 * 由一个RecyclerView和一个Adapter组成的分页列表页面框架
 */
public abstract class BaseRecyclerViewFragment<K,T> extends BaseBackFragment {

    /**
     * Page 1 has a special meaning: handleSuccess treats a response for page 1 as a fresh list and
     * replaces the adapter content instead of appending.
     */
    protected int pageIndex = 1;//列表页码
    protected int totalCount = 0;//总数量
    /**
     * True from refreshData until the response or error arrives; while set, onLoadMore does
     * nothing.
     */
    protected boolean refreshing = false;//下拉刷新
    /**
     * Re-pointed at the adapter's own data list after each successful load, so clicks index the
     * same items that are shown; becomes null in releaseViews.
     */
    protected List dataList = new ArrayList();//列表数据
    /**
     * Read only once, in setupRecyclerView, so it must be set before that runs, for example inside
     * initViews.
     */
    private boolean loadMoreEnabled = false;//加载更多,默认不开启
    /**
     * Applies to the next request only, because handleSuccess and handleError both reset it to
     * false.
     */
    private boolean showLoading = false;

    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private SwipeRefreshLayout refreshLayout;


    /**
     * Runs first in onBindView, before any create method and before load-more is wired.
     */
    public abstract void initViews();

    /**
     * Must not return null, or checkBindings throws a NullPointerException during onBindView.
     */
    protected abstract RecyclerView createRecyclerView();
    protected abstract BaseQuickAdapter createAdapter();
    /**
     * May return null; pull-to-refresh is then not wired, and the success and error handlers skip
     * stopping the spinner.
     */
    protected abstract SwipeRefreshLayout createRefreshLayout();

    /**
     * 构建请求
     * @return Observable
     */
    protected abstract Observable createObservable();

    /**
     * The item is dataList's element at position, cast unchecked to K.
     */
    protected abstract void onItemClicked(int position,K item);

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * 解析数据
     * @param t
     */
    protected abstract List parseDataList(T t);

    /**
     * 根据请求返回判断是否做下一页请求
     * @param result
     * @return
     */
    protected boolean isLastPage(BaseResult result){
        // Example: with a page total of 3, only the response for page 3 reports the last page.
        // updateAdapterData also ends paging when a page brings fewer than 10 rows.
        return pageIndex == result.getPageTotal();
    }

    /**
     * 加载更多回调
     */
    protected void onLoadMore() {
        // Skipped during a refresh so the page counter is not moved while page 1 is being
        // reloaded.
        if (refreshing) {
            return;
        }
        // The page is advanced before the request; handleError steps it back if the request fails.
        pageIndex = pageIndex + 1;
        loadData();
    }

    protected void handleLoadError(BaseQuickAdapter adapter) {
        //do nothing
    }
    protected void onDataLoaded(BaseQuickAdapter adapter,T t) {
        //do nothing
    }

    /**
     * 刷新数据
     */
    protected void refreshData() {
        refreshing = true;
        pageIndex = 1;
        // Load-more stays off until the page-1 response or error re-enables it, so scrolling to
        // the bottom cannot request page 2 mid-refresh. Needs a non-null adapter, so it only works
        // after onBindView.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        loadData();
    }

    protected void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * Values above 1 switch setupRecyclerView to a grid with that many spans.
     */
    protected int getColumnCount(){
        return 1;
    }

    protected void setShowLoading() {
        this.showLoading = true;
    }
    protected void loadData() {
        // Throws if onBindView has not bound the recycler and adapter, or after onDestroyView has
        // released the adapter.
        checkBindings();
        Observable observable = createObservable();
        // No success or error handler runs on this path, so pageIndex and refreshing keep the
        // values the caller set.
        if (observable == null) {
            LogUtil.logError("请求Request错误， observable is null");
            return;
        }

        RxHttpCenter.getInstance().observable(observable)
                .form(this)
                .showLoading(showLoading)//是否显示loading
                .success(result -> {
                    handleSuccess((BaseResult<T>) result);
                })
                .error(e -> {
                    handleError(e);
                })
                .request();
    }

    private void setupRecyclerView() {
        if (loadMoreEnabled) {
            // The listener is registered only if load-more was enabled before setup.
            adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);//设置加载更多
        }
        adapter.setOnItemClickListener(this::handleItemClick);

        LinearLayoutManager layoutManager;
        // GridLayoutManager extends LinearLayoutManager, so one variable can hold either.
        if (getColumnCount() > 1) {
            layoutManager = new GridLayoutManager(activity,getColumnCount());
        } else {
            layoutManager = new LinearLayoutManager(activity);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void setupRefreshLayout(){
        refreshLayout = createRefreshLayout();
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    private void checkBindings() {
        if (recyclerView == null) {
            throw new NullPointerException("bindRecyclerView recyclerView is null");
        }
        if (adapter == null) {
            throw new NullPointerException("bindAdapter adapter is null");
        }
    }

    /**
     * Clears the adapter's list and listeners, then drops the adapter and dataList; loadData
     * throws afterwards.
     */
    private void releaseViews(){
        if (adapter != null) {
            adapter.setList(null);
            adapter.getLoadMoreModule().setOnLoadMoreListener(null);
            adapter.setOnItemClickListener(null);
            adapter = null;
        }
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
    }

    private void handleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Ignores positions outside dataList and any clicks after dataList was released.
        if (dataList != null && dataList.size() > position) {
            onItemClicked(position,(K) dataList.get(position));
        }
    }

    private void handleSuccess(BaseResult<T> result) {
        totalCount = result.getTotal();
        onDataLoaded(adapter,result.getData());

        // True for the first load and for every refresh, since both request page 1.
        boolean firstTime = 1 == pageIndex;
        updateHeaderAndFooter(result.getData(),firstTime);//更新头部和尾部
        List<T> subList = parseDataList(result.getData());

        // Example: page 2 with 4 rows is appended, and because 4 < 10 paging ends.
        updateAdapterData(subList,firstTime,isLastPage(result));

        // Closes out a refresh: clear the flag, turn load-more back on and stop the spinner.
        if (refreshing) {
            refreshing = false;
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
        showLoading = false;
    }

    private void handleError(Throwable e) {
        handleLoadError(adapter);
        if (refreshing) {
            refreshing = false;
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        } else {
            // Outside a refresh, a failure is reported to the load-more module so its footer can
            // offer a retry. The page counter steps back so the retry requests the same page.
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            adapter.getLoadMoreModule().loadMoreFail();
        }
        showLoading = false;
    }

    /**
     * Headers and footers are rebuilt only on page 1; removing the old ones first keeps each
     * refresh from stacking duplicates.
     */
    private void updateHeaderAndFooter(T t, boolean firstTime) {
        if (!firstTime) {
            return;
        }
        if (adapter == null) {
            return;
        }
        adapter.removeAllHeaderView();
        View headerView = getHeaderView(t);
        if (headerView != null) {
            adapter.addHeaderView(headerView);
        }

        adapter.removeAllFooterView();
        View footerView = getFooterView(t);
        if (footerView != null) {
            adapter.addFooterView(footerView);
        }
    }

    /**
     * The default null means no header is added; subclasses override to build one from the
     * response data.
     */
    protected View getHeaderView(T t){ return null;}

    protected View getFooterView(T t){ return null;}

    private void updateAdapterData(List subList, boolean firstTime,boolean isLastPage) {
        if (adapter == null) {
            return;
        }
        // A null page counts as 0 rows: it appends nothing and ends paging.
        int size = subList == null ? 0 : subList.size();
        if (firstTime) {
            adapter.setNewData(subList);
        } else if (size > 0) {
            adapter.addData(subList);
        }
        Object data = adapter.getData();
        // getData returns the adapter's backing list, so later appends are seen through dataList
        // too.
        this.dataList = (List) data;

        // Any page with fewer than 10 rows is treated as the last. Passing firstTime asks the
        // load-more module to hide its end view when even the first page was the last.
        if (size < 10 || isLastPage) {//已经到底了
            adapter.getLoadMoreModule().loadMoreEnd(firstTime);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // initViews runs before setup so a subclass can bind its views and call setLoadMoreEnabled
        // in time.
        initViews();
        recyclerView = createRecyclerView();
        adapter = createAdapter();

        checkBindings();
        setupRefreshLayout();
        setupRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; the adapter and dataList are unusable from here on.
        releaseViews();
    }
}
