/*
 * Shows a paged, pull-to-refresh list of activities fetched from the server five at a time.
 * initViews builds the list and adapter and sends the first request. Pull-down resets to page 1
 * with a new list, and pull-up asks for the page pageIndex already points to. Each non-empty
 * response appends its items and advances the page, while the listener callbacks switch between
 * the empty placeholder, the list and the no-network panel. Tapping a row saves its sequence id in
 * preferences and opens its detail URL in a web screen.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.utils.OuerUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sybelix.customer.R;
import com.sybelix.customer.status.StatusManager;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.AcvitivyResult;
import com.sybelix.customer.data.bean.resp.ActivitiesResp;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.adapter.ActivitiesAdapter;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.sso.UMSsoHandler;

import hb.pullrefsesh.view.PullToRefreshBase;
import hb.pullrefsesh.view.PullToRefreshListView;

import java.util.LinkedList;
import java.util.List;

/**
 * 活动列表界面
 */
public class ActivitiesActivity extends BaseActivity4 implements
        PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * 每页条数
     */
    public static final int PAGE_SIZE = 5;
    /**
     * Placeholder shown on first entry until the first non-empty page arrives; it is hidden again
     * by a successful load or a network failure.
     */
    private RelativeLayout emptyView;
    /**
     * No-network panel; only onNetUnavaiable makes it visible, and every other callback hides it.
     */
    private LinearLayout netBadView;
    /**
     * 活动列表
     */
    private PullToRefreshListView refreshList;
    private ListView listView;
    /**
     * Backing list shared with the adapter. Pull-down replaces it with a new instance instead of
     * clearing it, so the new instance has to be handed to the adapter through setvList.
     */
    private List<AcvitivyResult> activityList;
    private ActivitiesAdapter adapter;
    //标记是否为首次进入界面
    private boolean firstLoad = true;
    //页码记录
    private int pageIndex = 1;
    private String activityTheme;
    private long sequId;
    /**
     * Share service used here only to pass SSO login results back in onActivityResult.
     */
    static final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");

    @Override
    protected void initTitleBar() {
        setTitleText(R.string.activity_tile);
        setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {

            @Override
            public void onBackClick() {
                ActivitiesActivity.this.finish();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setNetOption(true);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_activities);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initViews() {
        refreshList = (PullToRefreshListView) findViewById(R.id.mainLv);
        refreshList.setPullLoadEnabled(true);
        refreshList.setScrollLoadEnabled(true);
        refreshList.setOnRefreshListener(this);
        listView = refreshList.getRefreshableView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item is the activity record itself; its detail URL and theme
                // become the web screen's address and extra argument.
                AcvitivyResult detailUrl = (AcvitivyResult) parent.getAdapter().getItem(position);
                activityTheme = detailUrl.getActivityTheme();
                sequId = detailUrl.getSequId();
                // The tapped item's sequence id is saved under the key EVENTSEQUID1 before the web
                // screen opens.
                OuerApplication.getInstance().getPreferences().putLong("EVENTSEQUID1",sequId);
                OuerDispatcher.goWebActivity(ActivitiesActivity.this, getString(R.string.activity_detail), detailUrl.getDetailUrl(),
                        activityTheme);
                StatusManager.setStatusFlag("1");
            }
        });
        // With clipping off and 20dp of bottom padding, the last row can scroll clear of the
        // screen edge instead of being cut at the padding.
        listView.setClipToPadding(false);
        listView.setPadding(0, 0, 0, OuerUtil.dip2px(this, 20));

        emptyView = (RelativeLayout) findViewById(R.id.activity_id_null);
        netBadView = (LinearLayout) findViewById(R.id.netBadView);
        netBadView.setVisibility(View.GONE);
        //电话事件
        findViewById(R.id.callPhonebtn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OuerUtil.startCall(ActivitiesActivity.this);
                    }
                }
        );

        //首先一进入界面
        emptyView.setVisibility(View.VISIBLE);
        refreshList.setVisibility(View.VISIBLE);
        //首次进入页面
        if (firstLoad) {
            emptyView.setVisibility(View.VISIBLE);
            refreshList.setVisibility(View.GONE);
        }

        WindowManager wm = this.getWindowManager();
        activityList = new LinkedList<AcvitivyResult>();
        // The adapter gets the screen width in pixels from the deprecated Display.getWidth, which
        // is why warnings are suppressed on this method.
        adapter = new ActivitiesAdapter(this, activityList, wm.getDefaultDisplay().getWidth());
        listView.setAdapter(adapter);

        // First request, for page 1.
        getActivity();
    }

    private void getActivity() {

        String sessionId = OuerApplication.sessionId;
        // With no logged-in user the token is sent as an empty string rather than null.
        String token = OuerApplication.user != null ? OuerApplication.user.getToken() : "";
        String userName = OuerApplication.preferences.getUserName();


        addFuture(OuerApplication.ouerFuture
                .getUseAbleActivity(sessionId, token,
                        userName,"",pageIndex, PAGE_SIZE, new OuerFutureListener(
                        getBaseContext()) {

                    @Override
                    public void onStart(AgnettyResult result) {
                        super.onStart(result);

                    }

                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        // Both refresh indicators are stopped whichever gesture started the load.
                        refreshList.onPullDownRefreshComplete();
                        refreshList.onPullUpRefreshComplete();

                        // The attachment is expected to be an ActivitiesResp, and getData is read
                        // from it directly.
                        ActivitiesResp resp = (ActivitiesResp) result.getAttach();
                        // An empty page leaves pageIndex unchanged, so the next pull-up asks for
                        // the same page again; only a toast says there is nothing more.
                        if (resp.getData() != null && resp.getData().size() > 0) {
                            // For example, a first page of 5 items moves pageIndex from 1 to 2 and
                            // leaves 5 rows in the list.
                            pageIndex++;
                            activityList.addAll(resp.getData());
                            netBadView.setVisibility(View.GONE);
                            //更新活动列表
                            emptyView.setVisibility(View.GONE);
                            refreshList.setVisibility(View.VISIBLE);
                            firstLoad = false;

                            adapter.notifyDataSetChanged();
                        } else {
                            netBadView.setVisibility(View.GONE);
                            ToastUtil.getInstance(ActivitiesActivity.this).toast("没有更多的活动了");
                        }

                    }


                    @Override
                    public void onException(AgnettyResult result) {
                        super.onException(result);
                        netBadView.setVisibility(View.GONE);

                        // The indicators are stopped here too, so a failed request does not leave
                        // the list stuck in its refreshing state.
                        refreshList.onPullDownRefreshComplete();
                        refreshList.onPullUpRefreshComplete();

                        Exception e = result.getException();
                        // Messages from OuerException are shown as they are; any other failure
                        // shows the generic server-error string.
                        if (e != null && e instanceof OuerException) {
                            ToastUtil.getInstance(ActivitiesActivity.this)
                                    .toast(e.getMessage());
                        } else {
                            ToastUtil.getInstance(ActivitiesActivity.this)
                                    .toast(R.string.common_server_bug);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onNetUnavaiable(AgnettyResult result) {
                        super.onNetUnavaiable(result);
                        //显示无网络布局
                        netBadView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        refreshList.setVisibility(View.GONE);

                        ToastUtil.getInstance(ActivitiesActivity.this)
                                .toast(R.string.common_net_bad);
                    }
                }));

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is reset and the list replaced before the request, so refreshed results are not
        // appended to the old rows.
        pageIndex = 1;
        activityList = new LinkedList<AcvitivyResult>();
        adapter.setvList(activityList);
        getActivity();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // No reset is done here: the request uses pageIndex, which already points past the last
        // page loaded.
        getActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码 */
        UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
        // A null handler means the result did not come from an SSO login, and it is ignored.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

}
