/*
 * Shows a paged, pull-to-refresh list of group-buys in one activity and station that have not yet
 * formed, and lets the user join one of them. newInstance packs the arguments, onCreate reads them
 * back, onBindView finds the views and builds the adapter, and onLazyInitView fetches the first
 * page. requestList sends the shared pageIndex with a page size of 20; showList then replaces or
 * appends rows and decides whether more pages remain, while handleListError rolls pageIndex back.
 * Joining runs from a row click through the login and address checks to a dialog built from
 * groupBuyingDetail, then an order account request, then the order-submit screen.
 */
package com.melnevik.ec.ui.fragment.groupBuying;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melnevik.ec.adapter.GroupBuyListAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyNotReachListInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyingDetail;
import com.melnevik.ec.data.entity.groupBuying.JoinGroupDialogInfo;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.request.BuyInfoReq;
import com.melnevik.ec.data.entity.request.GroupBuyAddOrderReq;
import com.melnevik.ec.data.entity.request.GroupBuyNotReachListReq;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import app.checkout.OrderSubmitter;
import app.checkout.SessionManager;
import app.helper.DialogHelper;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import java.util.Collections;
import java.util.List;

/**
 * @Des 团购待成团列表
 */
public class GroupBuyNotReachListFragment extends BaseBackFragment {

    /**
     * Views are looked up in onBindView and are null before it runs.
     */
    MyToolbar toolbar;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    /**
     * Set to null in onDestroyView, so list callbacks that arrive after the view is gone return
     * early.
     */
    private GroupBuyListAdapter groupBuyListAdapter;

    private String activityId;
    private String stationId;
    private GroupBuyingDetail groupBuyingDetail; // 团购活动规则信息

    /**
     * Handed to the adapter through setJoinEnabled in initRecyclerView.
     */
    private boolean canJoinActivity = true; // 是否可以参加活动
    /**
     * Page number sent by requestList. loadNextPage raises it, reloadFirstPage resets it to 1, and
     * a failed request lowers it again. For example, if page 3 fails it drops back to 2, so the
     * next load-more asks for page 3 again.
     */
    private int pageIndex = 1; // 加载更多pageIndex++

    /**
     * Checks run in order: login, then a saved address, then the id. An empty id stops without
     * showing a dialog.
     */
    private void checkAndJoinGroup(String groupBuyingId) {
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
            return;
        }
        if (!AddressManager.getInstance().hasAddress()) {
            ToastUtils.showShort(StringIds.group_buy_toast_select_address);
            return;
        }
        if (!TextUtils.isEmpty(groupBuyingId)) {
            showJoinDialog(groupBuyingId);
        }
    }

    private void handleListResult(BaseResult<List<GroupBuyNotReachListInfo>> listBaseResult) {
        if (groupBuyListAdapter == null) {
            return;
        }
        showList(listBaseResult.getData());
        // Turns load-more back on, since reloadFirstPage switches it off while a refresh is
        // running.
        groupBuyListAdapter.getLoadMoreModule().setEnableLoadMore(true);

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * pageIndex is restored before the adapter null check, so the page count stays right even
     * after the view is destroyed.
     */
    private void handleListError(Throwable error) {
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (groupBuyListAdapter == null) {
            return;
        }
        groupBuyListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // loadMoreFail leaves the footer in a failed state from which the user can retry.
        groupBuyListAdapter.getLoadMoreModule().loadMoreFail();

        showEmptyView();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Rows whose isCanJoin is false show a toast and never reach the login and address checks.
     */
    private void onJoinItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupBuyNotReachListInfo info = groupBuyListAdapter.getItem(position);
        if (info == null) {
            return;
        }
        if (!info.isCanJoin()) {
            ToastUtils.showShort(StringIds.can_not_repeat_join);
            return;
        }
        Log.d("GroupBuyingId", info.getGroupBuyingId());

        checkAndJoinGroup(info.getGroupBuyingId());
    }

    /**
     * A null account result opens nothing. The activity and area commodity ids come from the rule
     * info in groupBuyingDetail.
     */
    private void navigateToOrderSubmit(GroupBuyAddOrderReq req, String groupBuyingId, OrderAccountResponse accountResult) {
        if (accountResult == null) {
            return;
        }
        start(GroupBuyOrderSubmitFragment.newInstance(req, accountResult, groupBuyingId, groupBuyingDetail.getRuleInfo().getActivityId(), groupBuyingDetail.getRuleInfo().getAreaCommodityId()));
    }

    private void requestOrderAccount(String groupBuyingId, GroupBuyAddOrderReq req) {
        OrderSubmitter.getInstance().submitGroupBuyOrder(req, this,
                (accountResult) -> navigateToOrderSubmit(req, groupBuyingId, (OrderAccountResponse) accountResult));
    }

    /**
     * Stops the refresh spinner so it does not show at the same time as the load-more footer, then
     * requests the following page.
     */
    private void loadNextPage() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        pageIndex++;
        requestList();
    }

    /**
     * The bundle keys must match the ones read back in onCreate.
     */
    public static GroupBuyNotReachListFragment newInstance(String activityId, String stationId, GroupBuyingDetail groupBuyingDetail, boolean canJoinActivity) {
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        args.putString("stationId", stationId);
        args.putSerializable("GroupBuyingDetail", groupBuyingDetail);
        args.putBoolean("canJoinActivity", canJoinActivity);
        GroupBuyNotReachListFragment fragment = new GroupBuyNotReachListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Load-more is disabled so a page request cannot run alongside the refresh. Resetting to page
     * 1 makes showList replace the rows instead of appending.
     */
    private void reloadFirstPage() {
        groupBuyListAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageIndex = 1;
        requestList();
    }

    /**
     * Page 1 replaces the adapter's rows and later pages append to them. A page shorter than the
     * page size of 20 ends paging. For example, 20 rows call loadMoreComplete, while 7 rows call
     * loadMoreEnd.
     */
    private void showList(List<GroupBuyNotReachListInfo> groupData) {
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(groupData)) {
            showEmptyView();
            // An empty first page (a pull-to-refresh) drops the rows of groups no longer forming.
            if (pageIndex == 1) {
                groupBuyListAdapter.setList(null);
            }
            groupBuyListAdapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        final int dataSize = groupData == null ? 0 : groupData.size();
        if (dataSize > 0) {
            if (pageIndex == 1) {
                // The adapter is given a synchronized wrapper around the returned list.
                groupBuyListAdapter.setList(Collections.synchronizedList(groupData));
            } else {
                groupBuyListAdapter.addData(Collections.synchronizedList(groupData));
            }
        }
        // 20 is the page size that requestList sends, so a shorter page means the last page has
        // been reached.
        if (dataSize < 20) {
            groupBuyListAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            groupBuyListAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * The tip view is only created the first time; after that the adapter's existing empty view is
     * kept.
     */
    private void showEmptyView() {
        if (groupBuyListAdapter == null) {
            return;
        }
        if (groupBuyListAdapter.hasEmptyView()) {
            return;
        }
        groupBuyListAdapter.setEmptyView(createTipView(getString(StringIds.no_group_buy), DrawableIds.empty_view_group_buy));
    }

    /**
     * The dialog's callback hands back the order request, which is passed on together with the
     * group id.
     */
    private void showJoinDialog(String groupBuyingId) {
        JoinGroupDialogInfo dialogInfo = buildJoinDialogInfo(groupBuyingId);
        DialogHelper.showJoinGroupDialog(getFragmentManager(), dialogInfo, (req) -> {
            requestOrderAccount(groupBuyingId, (GroupBuyAddOrderReq) req);
        });
    }

    private void requestList() {
        // Page size 20 here must stay in step with the check in showList.
        GroupBuyNotReachListReq req = new GroupBuyNotReachListReq(pageIndex, 20, activityId, stationId);
        requestWithError(ApiProvider.getApi().listUngroupedGroupBuys(req),
                (ISuccess<BaseResult>) this::handleListResult,
                this::handleListError);
    }

    /**
     * Fills the dialog from groupBuyingDetail's rule and commodity info plus the station id.
     */
    private JoinGroupDialogInfo buildJoinDialogInfo(String groupBuyingId) {
        JoinGroupDialogInfo dialogInfo = new JoinGroupDialogInfo();

        // The launch-group flag is true only for an empty id. Along the click path it is false,
        // because checkAndJoinGroup only calls with a non-empty id.
        dialogInfo.setLunchGroup(TextUtils.isEmpty(groupBuyingId));
        dialogInfo.setRuleLevelInfo(groupBuyingDetail.getRuleInfo().getRuleLevelInfo());
        dialogInfo.setBuyMaxLimit(groupBuyingDetail.getRuleInfo().getBuyMaxLimit());
        dialogInfo.setBuyMinLimit(groupBuyingDetail.getRuleInfo().getBuyMinLimit());
        // Uses the first main image, or an empty string when the list is null or empty.
        dialogInfo.setCommodityImg(groupBuyingDetail.getCommodityInfo().getCommodityMainImgs() == null || groupBuyingDetail.getCommodityInfo().getCommodityMainImgs().isEmpty() ? "" : groupBuyingDetail.getCommodityInfo().getCommodityMainImgs().get(0));
        dialogInfo.setCommodityName(groupBuyingDetail.getCommodityInfo().getCommodityName());
        dialogInfo.setSpecCode(groupBuyingDetail.getCommodityInfo().getSpecCode());
        dialogInfo.setBuyFrom("detail");
        dialogInfo.setActivityId(groupBuyingDetail.getRuleInfo().getActivityId());
        dialogInfo.setStationId(stationId);
        BuyInfoReq buyInfo = new BuyInfoReq();
        buyInfo.setCommodityId(groupBuyingDetail.getCommodityInfo().getCommodityId());
        buyInfo.setCommodityType(groupBuyingDetail.getCommodityInfo().getCommodityType());
        buyInfo.setSkuId(groupBuyingDetail.getCommodityInfo().getSkuId());
        buyInfo.setAreaCommodityId(groupBuyingDetail.getRuleInfo().getAreaCommodityId());
        dialogInfo.setBuyInfo(buyInfo);

        return dialogInfo;
    }

    private void initRecyclerView() {
        // Pull-to-refresh reloads from page 1.
        refreshLayout.setOnRefreshListener(this::reloadFirstPage);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        groupBuyListAdapter = new GroupBuyListAdapter(null);
        // Child-view clicks in a row start the join flow for that row's position.
        groupBuyListAdapter.setOnItemChildClickListener(this::onJoinItemClick);
        groupBuyListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more request from the adapter fetches the next page.
                GroupBuyNotReachListFragment.this.loadNextPage();
            }
        });
        groupBuyListAdapter.setJoinEnabled(canJoinActivity);

        recyclerView.setAdapter(groupBuyListAdapter);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Views are looked up by id before initRecyclerView uses them.
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        refreshLayout = (SwipeRefreshLayout) findView(ResourceIds.refresh_layout);

        // Sets the toolbar's title from a string resource.
        setupToolbarWithResId(toolbar, StringIds.group_buying);

        initRecyclerView();
    }

    @Override
    public Object provideLayout() {
        // Layout resource that the base fragment inflates.
        return LayoutRes.fragment_group_buy_not_reach_list;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getBoolean returns false when the key is absent, so canJoinActivity keeps its
        // true default only when there are no arguments at all.
        Bundle args = getArguments();
        if (args != null) {
            this.activityId = args.getString("activityId");
            this.stationId = args.getString("stationId");
            this.groupBuyingDetail = (GroupBuyingDetail) args.getSerializable("GroupBuyingDetail");
            this.canJoinActivity = args.getBoolean("canJoinActivity");
        }
        // Without an activity id, a station id or the detail, the fragment backs out at once,
        // since later calls read all three.
        if (activityId == null || stationId == null || groupBuyingDetail == null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (groupBuyListAdapter != null) {
            // Timers held by the adapter are cancelled before it is dropped, and the null that
            // follows makes late network callbacks return early.
            groupBuyListAdapter.cancelAllTimers();
            groupBuyListAdapter = null;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page is fetched on lazy init rather than in onBindView.
        requestList();
    }

}
