/*
 * Shows a paged, pull-to-refresh list of orders fetched with status argument "4" and numeric
 * argument 1, five per page, and opens OrderDetailActivity for a tapped row. A pull-down refresh,
 * which onActivityCreated and the static mHandler ask the list view to start, resets mPageNo to 1
 * so the response replaces mList. A scroll load increments mPageNo and appends to mList. The
 * listener callbacks update the shared paging state, rebuild each order's display strings, and
 * roll back mPageNo when a load-more fails.
 */
package com.sybelix.customer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.OrderInfo;
import com.sybelix.customer.data.bean.base.Orders;
import com.sybelix.customer.data.bean.resp.OrderResp;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.activity.MyOrderActivity;
import com.sybelix.customer.ui.activity.OrderDetailActivity;
import com.sybelix.customer.ui.adapter.OrderAdapter;
import com.sybelix.customer.ui.base.BaseScroolFullFragment;
import com.sybelix.customer.utils.OuerUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.utils.UiSkipUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.DateUtil;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.WeakHandler;

import hb.pullrefsesh.view.PullToRefreshBase;
import hb.pullrefsesh.view.PullToRefreshListView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 已签收订单
 */
public class OrderReceivedFragment extends BaseScroolFullFragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private ListView mListview;

	private OrderAdapter mAdapter;
	private PullToRefreshListView mPullToRefreshLv;
	/**
	 * Holds only the newest request; earlier ones are still registered through
	 * attachDestroyFutures, but onDestroy cancels just this one.
	 */
	private AgnettyFuture mOrdersFuture;
	/* 请求返回数据个数 */
	private static final int PAGE_COUNT = 5;
	/* 当前请求页数 */
	private int mPageNo = 1;

	/* 用到的数据集合 */
	private ArrayList<OrderInfo> mList = new ArrayList<OrderInfo>();
	/* 是否还有更多数据 */
	private boolean hasMoreData = true;

	/**
	 * Prices render with MyOrderActivity's shared format when that activity instance exists,
	 * otherwise with "0.00", so 7 becomes "7.00".
	 */
	private DecimalFormat mDecimalFormat;

	/**
	 * mIsAction blocks the automatic first load once a pull-down has run; mIsEmpty, set by an
	 * empty first page, stops onComplete from pushing the has-more flag.
	 */
	private boolean mIsAction, mIsEmpty;

	private LinearLayout receivedEmpty;
	private TextView orderEmptyDesc;

	/**
	 * Replaced in each onCreate, so a message sent to it refreshes the most recently created
	 * fragment.
	 */
	public static WeakHandler mHandler;

	private void initHandler() {

		mHandler = new WeakHandler(new Handler.Callback() {

			public boolean handleMessage(Message msg) {
				// Scroll to the first row before the refresh so page 1 is shown from the top;
				// needs initViews to have run first.
				mListview.setSelection(0);
				mPullToRefreshLv.doPullRefreshing(true, 500);
				return false;
			}

		});
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.fragment_order_wait_receive);

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initHandler();
		if (MyOrderActivity.instance != null) {
			mDecimalFormat = MyOrderActivity.instance.priceFormat;
		} else {
			mDecimalFormat = new DecimalFormat("0.00");
		}
		mAdapter = new OrderAdapter(getActivity());
	};

	@Override
	protected void initViews() {
		receivedEmpty = (LinearLayout) findViewById(R.id.emptyView);
		orderEmptyDesc = (TextView) findViewById(R.id.emptyDesc);
		orderEmptyDesc.setText("已签收订单空");
		mPullToRefreshLv = (PullToRefreshListView) findViewById(R.id.order_id_received);

		mPullToRefreshLv.setPullLoadEnabled(false);
		mPullToRefreshLv.setScrollLoadEnabled(true);
		mPullToRefreshLv.setHasMoreData(hasMoreData);
		mPullToRefreshLv.setOnRefreshListener(this);
		mListview = mPullToRefreshLv.getRefreshableView();
		mListview.setClipToPadding(false);
		mListview.setPadding(0, OuerUtil.dip2px(getActivity(), 12f), 0,
				OuerUtil.dip2px(getActivity(), 12f));
		mListview.setSelector(android.R.color.transparent);
		mListview.setOnItemClickListener(this);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!mIsAction) {
			mPullToRefreshLv.doPullRefreshing(true, 500);
		}
	}

	public void onDestroy() {
		super.onDestroy();
		if (mOrdersFuture != null) {
			mOrdersFuture.cancel();
		}
	}

	/**
	 * A top refresh gives the adapter the new mList and re-attaches it. A load-more relies on
	 * mList having grown in place under the adapter, so it only notifies.
	 */
	private void setAdapter(boolean isTopRefesh) {
		if (isTopRefesh) {
			mAdapter.setList(mList);
			mListview.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	@SuppressWarnings("unchecked")
	private void getOnWayOrders(final boolean isTopRefesh) {
		// Requests page mPageNo with PAGE_COUNT (5) orders for the user's token; results come back
		// through the listener methods below.
		mOrdersFuture = OuerApplication.ouerFuture.getOrders(
				OuerApplication.user.getToken(), "4", "", 1,
				"", mPageNo, PAGE_COUNT,
				new OuerFutureListener(getBaseFragmentActivity()) {

					public void onComplete(AgnettyResult attachment) {
						super.onComplete(attachment);
						OrderResp mOrders = (OrderResp) attachment.getAttach();
						if (mOrders != null && mOrders.isSuccess()) {
							// Each success starts from true; only an empty page ends loading, so a
							// page of 2 out of 5 still allows another scroll load.
							hasMoreData = true;
							// Reset only inside the success branch, so a null or failed response
							// keeps the previous value and can still suppress setHasMoreData.
							mIsEmpty = false;
							Orders data = mOrders.getData();
							OuerApplication.defaultMode = data
									.getPayDelayHours();
							if (isTopRefesh) {
								if (!ListUtil.isEmpty(data
										.getQueryOrderInfoList())) {
									receivedEmpty.setVisibility(View.GONE);
									mListview.setVisibility(View.VISIBLE);
									// Drops earlier pages; the cast fails at runtime unless the
									// returned list is an ArrayList.
									mList = (ArrayList<OrderInfo>) data
											.getQueryOrderInfoList();
								} else {
									// An empty first page swaps the list view for the empty view
									// but leaves the previous mList in place.
									mIsEmpty = true;
									hasMoreData = false;
									mListview.setVisibility(View.GONE);
									receivedEmpty.setVisibility(View.VISIBLE);
								}
							} else {
								if (!ListUtil.isEmpty(data
										.getQueryOrderInfoList())) {
									mList.addAll(data.getQueryOrderInfoList());
								} else {
									// An empty later page keeps mPageNo at the page just
									// requested, e.g. 4, and stops further loading.
									hasMoreData = false;
								}
							}
							// All orders in mList are reformatted on each response, so after two
							// pages all 10 are processed again.
							for (OrderInfo orderInfo : mList) {
								orderInfo.setTimeStr(DateUtil.formatDate(
										orderInfo.getTime(),
										"yyyy-MM-dd HH:mm:ss"));
								orderInfo.setOrderStatusStr(OuerUtil
										.initOrderStatus(
												Integer.valueOf(orderInfo.getOrderStatus()),
												orderInfo.getConfirmProduct(),
												orderInfo.getPayType(),
												orderInfo.getPayStatus()));
								orderInfo
										.setPayPriceStr(mDecimalFormat
												.format(orderInfo.getPayPrice()));
								OuerUtil.caclBtnStatue(orderInfo);
							}
							setAdapter(isTopRefesh);
						}
						mPullToRefreshLv.onPullDownRefreshComplete();
						mPullToRefreshLv.onPullUpRefreshComplete();
						if (!mIsEmpty) {
							mPullToRefreshLv.setHasMoreData(hasMoreData);
						}
					}

					public void onException(AgnettyResult attachment) {
						super.onException(attachment);
						// A failed load-more decrements mPageNo, e.g. 2 back to 1, so the next
						// scroll retries that page.
						if (!isTopRefesh) {
							mPageNo--;
						}
						mPullToRefreshLv.onPullDownRefreshComplete();
						mPullToRefreshLv.onPullUpRefreshComplete();
						mPullToRefreshLv.setHasMoreData(hasMoreData);
						Exception ex = attachment.getException();
						// OuerException messages are shown directly; other exceptions show
						// common_server_bug.
						if (ex instanceof OuerException) {
							ToastUtil.getInstance(getActivity())
									.toastCustomView(ex.getMessage());
						} else {
							ToastUtil.getInstance(getActivity())
									.toastCustomView(R.string.common_server_bug);
						}
					}

					public void onNetUnavaiable(AgnettyResult attachment) {
						super.onNetUnavaiable(attachment);
						if (!isTopRefesh) {
							mPageNo--;
						}
						mPullToRefreshLv.onPullDownRefreshComplete();
						mPullToRefreshLv.onPullUpRefreshComplete();
						mPullToRefreshLv.setHasMoreData(hasMoreData);
					}
				});
		attachDestroyFutures(mOrdersFuture);
	}

	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		mIsAction = true;
		mPageNo = 1;
		getOnWayOrders(true);
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Scroll loading is ignored while the adapter has no rows, so mPageNo is not advanced past
		// an empty list.
		if (mAdapter.getCount() >= 1) {
			mPageNo++;
			getOnWayOrders(false);
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads the tapped OrderInfo from the list's own adapter and passes it under "order_info".
		OrderInfo item = (OrderInfo) ((Adapter) parent.getAdapter())
				.getItem(position);

		Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
		intent.putExtra("order_info", item);
		UiSkipUtil.INSCANCE.showActivity(getActivity(), intent);
	}

	/**
	 * Ignores the scroll height it is given.
	 */
	@Override
	public void adjustScroll(int scrollHeight) {

	}
}
