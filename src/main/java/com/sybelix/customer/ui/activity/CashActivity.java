/*
 * Lists the user's unused coupons in a pull-to-refresh list. A single request with a page size of
 * 1000 fetches them. Pull-down repeats the request from page 1, while pull-up sends nothing and
 * only stops the indicators and marks that no more data is expected. A successful response
 * replaces the list with the response's unused-coupon list and hands it to the adapter. An intent
 * extra decides at start whether the placeholder or the list shows, and tapping a coupon opens its
 * detail screen with its fields passed as strings.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.utils.OuerUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sybelix.customer.R;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.Cash;
import com.sybelix.customer.data.bean.resp.GetCashResp;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.adapter.CashAdapter;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

import hb.pullrefsesh.view.PullToRefreshBase;
import hb.pullrefsesh.view.PullToRefreshListView;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * 我的优惠券界面
 */
public class CashActivity extends BaseActivity4 implements PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * 每页条数
     */
    public static final int PAGE_SIZE = 1000;
    private PullToRefreshListView refreshList;
    private ListView listView;
    private CashAdapter adapter;
    private RelativeLayout emptyLayout;

    /**
     * Page to request. Pull-down resets it to 1, and each response that carries data increments
     * it.
     */
    private int pageIndex = 1;
    /**
     * Starts empty for the adapter and is replaced by the response's list on every successful
     * load.
     */
    private List<Cash> cashList = new LinkedList<Cash>();
    /**
     * Latest response; it holds a default instance until the first request completes.
     */
    private GetCashResp response = new GetCashResp();
    /**
     * Pull-up sets this to false, but the list footer only sees it at the next setHasMoreData
     * call, in onComplete or onException.
     */
    private boolean hasMore = true;//true:还有更多,false:没有更多了
    /**
     * Amounts are shown with two decimals, so 12.5 becomes "12.50" and 5 becomes "5.00".
     */
    private DecimalFormat amountFormat = new DecimalFormat("0.00");

    /**
     * 标识如果refreshing为true则在刷新列表清空list
     */
    private boolean refreshing = true;

    /**
     * Unused-coupon count passed in by the caller as a string; null or "0" makes the screen start
     * on the placeholder.
     */
    private String unusedCouponCount;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //网络异常
        setNetOption(true);
        if (getIntent() != null) {
            // This must be put as a String extra, because an extra of another type reads back as
            // null here and selects the empty placeholder.
            unusedCouponCount = getIntent().getStringExtra("unusedCouponCount");
        }
    }

    @Override
    protected void initTitleBar() {
        setTitleText(R.string.user_cash);
        setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {

            @Override
            public void onBackClick() {
                CashActivity.this.finish();
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_cash_list);
    }

    @Override
    protected void initViews() {

        emptyLayout = (RelativeLayout) findViewById(R.id.cash_rllt2);
        emptyLayout.setVisibility(View.GONE);
        refreshList = (PullToRefreshListView) findViewById(R.id.scoreLvs);
        //关闭上拉加载
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        refreshList.setHasMoreData(hasMore);
        refreshList.setOnRefreshListener(this);

        listView = refreshList.getRefreshableView();
        listView.setClipToPadding(false);
        listView.setPadding(0, 0, 0, OuerUtil.dip2px(this, 20));

        // 查看优惠券详情
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cash oper1 = (Cash) parent.getAdapter().getItem(position);
                // The amount is formatted before it is passed, so the detail screen gets a ready
                // string such as "12.50".
                OuerDispatcher.goCashDetailsActivity(CashActivity.this, oper1.getTitle(), oper1.getStartDate(), oper1.getEndDate(), amountFormat.format(oper1.getAmount()), oper1.getTypeName(), oper1.getRemark(), oper1.getSubheading());
            }
        });
        // The request starts here, before the adapter is built and attached just below; onComplete
        // uses the adapter, so it relies on the response arriving after this method returns.
        getCash();

        adapter = new CashAdapter(this, cashList);
        listView.setAdapter(adapter);

        //判断未使用的优惠券数量是否为零，决定显示主界面还是显示为空的界面
        if (isCouponEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            refreshList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        //刷新状态
        refreshing = true;
        // Restarts from page 1 and sends the same full request again.
        pageIndex = 1;
        getCash();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        //禁止加载更多
        refreshing = true;
        refreshList.onPullDownRefreshComplete();
        refreshList.onPullUpRefreshComplete();
        hasMore = false;
    }

    /**
     * 获取未使用的优惠券数量，切换不同的展示方式
     */
    private boolean isCouponEmpty() {
        // The placeholder is chosen from the passed count and not from the fetched data; for
        // example, "3" keeps the list visible even before the response arrives.
        return "0".equals(unusedCouponCount) || unusedCouponCount == null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void getCash() {
        // The token is read from OuerApplication.user without a null check, so a logged-in user is
        // required.
        addFuture(OuerApplication.ouerFuture.getCash(pageIndex, PAGE_SIZE, OuerApplication.user.getToken(),
                new OuerFutureListener(this) {

                    @Override
                    public void onStart(AgnettyResult result) {
                        super.onStart(result);
                    }

                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        refreshList.onPullDownRefreshComplete();
                        refreshList.onPullUpRefreshComplete();

                        response = (GetCashResp) result.getAttach();
                        // A null response or null data leaves the list as it is and only sets
                        // hasMore to false.
                        if (null != response && response.getData() != null) {
                            hasMore = true;
                            pageIndex++;
                            // The old list is cleared, then cashList is pointed at the response's
                            // list, and setIntegrals gives the adapter that new instance.
                            if (refreshing) {
                                cashList.clear();
                            }
                            cashList = response.getData().getUnusedCouponList();
                            adapter.setIntegrals(cashList);
                            adapter.notifyDataSetChanged();
                            refreshList.setHasMoreData(hasMore);
                        } else {
                            hasMore = false;
                        }
                    }

                    @Override
                    public void onNetUnavaiable(AgnettyResult result) {
                        super.onNetUnavaiable(result);
                        // With no network, the list is hidden and the same placeholder used for
                        // zero coupons is shown.
                        refreshList.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onException(AgnettyResult result) {
                        super.onException(result);
                        refreshList.onPullDownRefreshComplete();
                        refreshList.onPullUpRefreshComplete();

                        // The current hasMore is pushed again, so the footer reflects a false set
                        // earlier by a pull-up.
                        refreshList.setHasMoreData(hasMore);

                        Exception e = result.getException();
                        // An OuerException message is shown as it is; any other failure shows the
                        // integral_exceptions string.
                        if (e != null && e instanceof OuerException) {
                            ToastUtil.getInstance(CashActivity.this)
                                    .toast(e.getMessage());
                        } else {
                            ToastUtil.getInstance(CashActivity.this)
                                    .toast(R.string.integral_exceptions);
                        }
                    }
                }));
    }
}
