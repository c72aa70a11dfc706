/*
 * Shows the user's orders in four swipeable tabs: all, awaiting payment, on the way and received.
 * The tab titles carry per-state counts fetched by loadOrderNum. onCreate builds the handler and
 * opens the tab given by the "order_type" extra. It relies on initViews having already created the
 * ViewPager and OrderPagerAdapter. Other code reaches the live screen through the static instance
 * and handler. Message 1 refreshes the counts. Message 1000 carries a payment result string; on
 * success it messages the handlers of three tab fragments and reloads the counts.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.utils.OuerUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.collection.SparseArrayCompat;
import androidx.viewpager.widget.ViewPager;

import com.sybelix.customer.R;
import com.sybelix.customer.scrolltab.ScrollTabHolder;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.util.PayResultParser;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.resp.QueryOrderNumResp;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.future.base.QueryOrderNum;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.sybelix.customer.ui.base.BaseScroolFullFragment;
import com.sybelix.customer.ui.fragment.OrderReceivedFragment;
import com.sybelix.customer.ui.fragment.OrderAllFragment;
import com.sybelix.customer.ui.fragment.OrderOnWayFragment;
import com.sybelix.customer.ui.fragment.OrderWaitPayFragment;
import com.sybelix.customer.ui.widget.PagerSlidingTabStrip;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.StringUtil;
import com.torbeno.android.agnetty.utils.WeakHandler;

import java.text.DecimalFormat;

public class MyOrderActivity extends BaseActivity4 {

    private PagerSlidingTabStrip tabStrip;

    public ViewPager viewPager;
    /**
     * Tab index taken from the intent; it is used as a ViewPager position, so 0 to 3.
     */
    private int orderType;//订单类型

    private OrderPagerAdapter pagerAdapter;
    /**
     * Two-decimal pattern, so 5 formats as "5.00" and 3.456 as "3.46".
     */
    public DecimalFormat priceFormat;

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while a screen exists.
     */
    public static MyOrderActivity instance;
    /**
     * Static, and replaced by each new activity in initHandler.
     */
    public static WeakHandler handler;

    private void initHandler() {
        handler = new WeakHandler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {

                    //刷新订单数量
                    case 1:
                        loadOrderNum();
                        break;
                    case 1000:// 支付结果
                        // msg.obj must be the raw payment result string; PayResultParser extracts
                        // its status code.
                        String resultStatus = PayResultParser.getInstance().parse((String) msg.obj).getResultStatus();
                        // A blank status, or one not listed below, produces no action.
                        if (StringUtil.isNotBlank(resultStatus)) {
                            if ("9000".equals(resultStatus)) {// 支付成功
                                OuerUtil.sendMsg(OrderWaitPayFragment.mHandler);
                                OuerUtil.sendMsg(OrderAllFragment.mHandler);
                                OuerUtil.sendMsg(OrderReceivedFragment.mHandler);
                                loadOrderNum();
                            } else if ("4000".equals(resultStatus)) {// 支付失败
                                ToastUtil.getInstance(MyOrderActivity.this).toast("支付失败，请重试");
                            } else if ("8000".equals(resultStatus)) {// 订单待处理
                                ToastUtil.getInstance(MyOrderActivity.this).toast("订单待处理");
                            } else if ("6001".equals(resultStatus)) {// 用户取消
                                ToastUtil.getInstance(MyOrderActivity.this).toast("您已中途取消支付");
                            } else if ("6002".equals(resultStatus)) {// 网络连接异常
                                ToastUtil.getInstance(MyOrderActivity.this).toast("网络异常，请检查您的网络");
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returns false, so the message is reported as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void initTitleBar() {
        setTitleText(R.string.order_title);
        setBackButton(R.drawable.common_left_arrow_ic, new BaseActivity4.BackClickListener() {

            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = MyOrderActivity.this;

        priceFormat = new DecimalFormat("0.00");
        // The intent must carry an Integer "order_type" extra; a missing one fails on unboxing.
        orderType = (Integer) getIntent().getSerializableExtra("order_type");
        // viewPager is assigned only in initViews, so this call needs initViews to have run during
        // super.onCreate.
        viewPager.setCurrentItem(orderType, true);
        // The handler is created before the first count request, so messages sent to it reach this
        // activity's callbacks.
        initHandler();
        loadOrderNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void initViews() {
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.id_viewpager);
        // With four pages, a limit of 4 keeps every tab fragment alive once created, so swiping
        // does not recreate them.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The strip reads its labels from getPageTitle, which is how loadOrderNum's titles reach
        // the screen.
        tabStrip.setViewPager(viewPager);
    }

    private void loadOrderNum() {
        AgnettyFuture future = OuerApplication.ouerFuture.queryOrderNum(OuerApplication.user.getToken(),
                new OuerFutureListener(MyOrderActivity.this) {

                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        QueryOrderNumResp resp = (QueryOrderNumResp) result
                                .getAttach();
                        // Only a successful response updates the titles; otherwise the current
                        // titles stay.
                        if (resp != null && resp.isSuccess()) {
                            QueryOrderNum data = resp.getData();
                            String allTitle = "全部";
                            String waitPayTitle = "待付款";
                            String dispatchingTitle = "配送中";
                            String hadConfirmedTitle = "已签收";
                            // A count is appended only when positive. For example, 3 unpaid orders
                            // give "待付款3", while 0 leaves the plain "待付款".
                            if (data.getAllOrderNum() > 0) {
                                allTitle = "全部" + data.getAllOrderNum();
                            }
                            if (data.getWaitPayNum() > 0) {
                                waitPayTitle = "待付款" + data.getWaitPayNum();
                            }
                            if (data.getDispatchingNum() > 0) {
                                dispatchingTitle = "配送中" + data.getDispatchingNum();
                            }
                            if (data.getHadConfirmedNum() > 0) {
                                hadConfirmedTitle = "已签收" + data.getHadConfirmedNum();
                            }

                            // The order must match getItem's positions 0 to 3, or counts would
                            // label the wrong tabs.
                            String[] titles = new String[]{allTitle, waitPayTitle, dispatchingTitle, hadConfirmedTitle};
                            pagerAdapter.setTitles(titles);
                            pagerAdapter.notifyDataSetChanged();
                            // Both notifications are needed: the adapter reports the new titles
                            // and the strip redraws its labels from them.
                            tabStrip.notifyDataSetChanged();
                        }
                    }
                });
        addFuture(future);
    }

    public class OrderPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * Default labels without counts, used until loadOrderNum succeeds; their length sets the
         * tab count.
         */
        private String[] titles = {"全部", "待付款", "配送中", "已签收"};
        /**
         * Maps each created position to its fragment, which getItem stores as a ScrollTabHolder.
         */
        private SparseArrayCompat<ScrollTabHolder> scrollTabHolders;
        private ScrollTabHolder tabHolder;

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
            scrollTabHolders = new SparseArrayCompat<ScrollTabHolder>();
        }

        /**
         * Only fragments created after this call receive the holder; ones already built keep
         * whatever they had.
         */
        public void setTabHolderScrollingContent(ScrollTabHolder tabHolder) {
            this.tabHolder = tabHolder;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        public void setTitles(String[] titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 map to the four fragment types, in the same order as titles.
            BaseScroolFullFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new OrderAllFragment();
                    break;
                case 1:
                    fragment = new OrderWaitPayFragment();
                    break;
                case 2:
                    fragment = new OrderOnWayFragment();
                    break;
                case 3:
                    fragment = new OrderReceivedFragment();
                    break;
            }

            // Records the fragment before returning it, replacing any earlier entry for the same
            // position.
            scrollTabHolders.put(position, fragment);
            if (tabHolder != null)
                fragment.setScrollTabHolder(tabHolder);

            return fragment;
        }

        public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
            return scrollTabHolders;
        }
    }
}
