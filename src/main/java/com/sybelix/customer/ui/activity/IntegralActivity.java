/*
 * Lists the user's point records page by page in a pull-to-refresh list, shows the total, and
 * broadcasts that total to other components. A pull-down resets page to 1 and sets isRefresh so
 * the next result replaces the list. A scroll-triggered load leaves isRefresh false so the result
 * is appended. Each non-empty result advances page and keeps hasMoreData true, while an empty or
 * unsuccessful result clears it and the flag is passed to the list. The first load starts from
 * initLayout, and each onResume afterwards triggers a pull-down refresh.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.utils.OuerUtil;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.status.StatusManager;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.utils.UiSkipUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.IntegralResult;
import com.sybelix.customer.data.bean.resp.IntegralResp;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.config.AppConfig;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.adapter.IntegralAdapter;
import com.sybelix.customer.ui.base.BaseActivity3;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.StringUtil;

import hb.pullrefsesh.view.PullToRefreshListView;
import hb.pullrefsesh.view.PullToRefreshBase;

import java.util.LinkedList;
import java.util.List;

public class IntegralActivity extends BaseActivity3 implements PullToRefreshBase.OnRefreshListener<ListView>{
    /**
     * Records requested per call, sent together with the current page number.
     */
    public static final int PAGE_SIZE = 10;
    private PullToRefreshListView refreshListView;
    private ListView listView;
    private boolean hasMoreData = true; // 是否有下一页
    /**
     * True means the next non-empty result replaces integrals; false means it is appended.
     */
    private boolean isRefresh = true;
    /**
     * Always points at the next page to fetch: 1 after a pull-down, then one higher after each
     * non-empty result.
     */
    private int page = 1;
    private IntegralAdapter adapter;
    private TextView totalScoreView,ruleView;
    private AgnettyFuture future;
    /**
     * The same list instance is given to the adapter and is changed in place before being passed
     * again through setIntegrals.
     */
    private List<IntegralResult> integrals;
    private String token;

    @Override
    protected void initTitleBar() {
        setTitleText(R.string.integral_tile);
        setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {

            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    private void openShopping() {
        // The token is read at click time and appended to the shop URL as its token query
        // parameter.
        token = OuerApplication.getInstance().getCurrentUser().getToken();
        StatusManager.setStatusFlag("2");
        OuerDispatcher.goWebActivity(this, getString(R.string.integralShopping), AppConfig.INTEGRAL_SHOP_URL + "?token=" + token, null);
    }

    private void openRules() {
        OuerDispatcher.goWebActivity(this, getString(R.string.integralShopping_rlus), AppConfig.INTEGRAL_RULE_URL, null);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_integral);
        refreshListView = (PullToRefreshListView) findViewById(R.id.scoreLv);
        // The pull-up gesture is off and scroll loading is on, so onPullUpToRefresh, the append
        // path, is reached by scrolling to the end.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true); // 滚动加载更多
        refreshListView.setHasMoreData(hasMoreData);
        refreshListView.setOnRefreshListener(this);
        listView = refreshListView.getRefreshableView();
        // With clipToPadding off, the 20 dp bottom padding lets the last row scroll clear of the
        // bottom edge while rows still draw through the padding.
        listView.setClipToPadding(false);
        listView.setPadding(0, 0, 0, OuerUtil.dip2px(this, 20f));

        totalScoreView = (TextView)findViewById(R.id.integral_id_integral);
        ruleView = (TextView)findViewById(R.id.integer_info);

        ruleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRules();
            }
        });
        integrals = new LinkedList<IntegralResult>();
        adapter = new IntegralAdapter(IntegralActivity.this, integrals);
        listView.setAdapter(adapter);

        // The first request runs here with page 1 and isRefresh true, so it fills the empty list.
        getIntegral();
    }

    @Override
    protected void initViews() {

    }


    /**
     * 获取积分列表
     */
    private void getIntegral() {
        // A user object with a blank name counts as logged out. The screen opens login and
        // finishes itself, and no request is sent.
        if (OuerApplication.user == null || StringUtil.isBlank(OuerApplication.user.getName())) {
            // 未登录
            UiSkipUtil.INSCANCE.showActivity(IntegralActivity.this, LoginAcivity.class);
            finish();
        } else {
            future = OuerApplication.ouerFuture.getIntegral
                    (page, PAGE_SIZE, new OuerFutureListener(IntegralActivity.this) {

                        @Override
                        public void onStart(AgnettyResult result) {
                            super.onStart(result);
                        }

                        @Override
                        public void onComplete(AgnettyResult result) {
                            super.onComplete(result);
                            // Both completion calls are made so whichever indicator is running
                            // stops, since this listener serves pull-down and scroll loads alike.
                            refreshListView.onPullDownRefreshComplete();
                            refreshListView.onPullUpRefreshComplete();
                            IntegralResp integralResp = (IntegralResp) result.getAttach();
                            final IntegralResult integralResult = integralResp
                                    .getData();
                            Intent intent = new Intent();
                            intent.setAction("com.sybelix.customer.BROADCAST_ACTION.INTEGRAL_ACTION");
                            // All four checks must pass to take this branch. For example, a
                            // successful response whose score list is empty goes to the else
                            // branch.
                            if (integralResp.isSuccess()
                                    && integralResult != null
                                    && integralResult.getScores() != null
                                    && integralResult.getScores().size() > 0) {
                                hasMoreData = true;
                                // For example, after page 1 loads, page becomes 2 for the next
                                // scroll load. A pull-down sets it back to 1.
                                page++;
                                if (isRefresh) {
                                    integrals.clear();
                                }
                                integrals.addAll(integralResult.getScores());
                                adapter.setIntegrals(integrals);
                                adapter.notifyDataSetChanged();

                                totalScoreView.setText(integralResult.getTotalScore());
                                intent.putExtra("totalScore", integralResult.getTotalScore()); // 通过广播将总的积分传出去
                            } else {
                                // page is not advanced here, so it still names the page that came
                                // back empty.
                                hasMoreData = false;
                                // "0" is broadcast whenever this branch runs, including an empty
                                // later page, while the total shown on screen is left unchanged.
                                intent.putExtra("totalScore", "0");
                            }
                            // The broadcast is sent after every completed request, whichever
                            // branch ran.
                            OuerDispatcher.sendMessageBroadcast(getBaseContext(), intent);
                            refreshListView.setHasMoreData(hasMoreData);
                        }

                        @Override
                        public void onException(AgnettyResult result) {
                            super.onException(result);
                            refreshListView.onPullDownRefreshComplete();
                            refreshListView.onPullUpRefreshComplete();
                            // On failure hasMoreData keeps its previous value and page is not
                            // advanced, so the next load asks for the same page again.
                            refreshListView.setHasMoreData(hasMoreData);
                            Exception exception = result.getException();
                            if (exception != null
                                    && exception instanceof OuerException) {
                                // Server-side OuerException messages are shown as they are;
                                // anything else gets the generic points error text.
                                ToastUtil.getInstance(IntegralActivity.this)
                                        .toast(exception.getMessage());
                            } else {
                                // 网络正常但服务器异常
                                ToastUtil.getInstance(IntegralActivity.this)
                                        .toast(R.string.integral_exception);
                            }
                        }
                    });
            addFuture(future);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listView != null) {
            // listView is set in initLayout, so every resume after the layout exists triggers a
            // pull-down refresh, with a 500 ms argument, that reloads page 1 through
            // onPullDownToRefresh.
            refreshListView.doPullRefreshing(true, 500L);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = true;
        // Resetting page here pairs with isRefresh, so the reply replaces the list instead of
        // adding to it.
        page = 1;
        getIntegral();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // page already names the next unloaded page, so only the append mode has to be set.
        isRefresh = false;
        getIntegral();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
