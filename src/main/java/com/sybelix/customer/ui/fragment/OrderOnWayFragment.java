/*
 * Shows a paged, pull-to-refresh list of orders fetched with status argument "3", five per page,
 * and opens OrderDetailActivity when a row is tapped. onActivityCreated and the static mHandler
 * ask the list view for a pull-down refresh, and onPullDownToRefresh resets mPageNo to 1 so the
 * response replaces mList. Scrolling to the end increments mPageNo, and that response is appended
 * to mList. The gesture handlers and the request callbacks share mPageNo, mList, hasMoreData and
 * mIsEmpty. Each successful response reformats every order in mList before setAdapter shows it.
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
 * 配送中订单
 */
public class OrderOnWayFragment extends BaseScroolFullFragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private ListView mListview;
	private PullToRefreshListView mPullToRefreshLv;
	private OrderAdapter mAdapter;
	/**
	 * Only the latest request is kept here, overwritten on each call, so onDestroy cancels that
	 * one; every request is also passed to attachDestroyFutures.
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
	 * Taken from MyOrderActivity.instance when it is set, otherwise the pattern "0.00", which
	 * prints 12.5 as "12.50".
	 */
	private DecimalFormat mDecimalFormat;
	/**
	 * mIsAction turns true on the first pull-down so onActivityCreated does not start another;
	 * mIsEmpty marks an empty first page and makes onComplete skip setHasMoreData.
	 */
	private boolean mIsAction, mIsEmpty;
	/**
	 * Static so other code can message it to scroll to the top and refresh; onCreate replaces it,
	 * so it reaches only the most recently created fragment.
	 */
	public static WeakHandler mHandler;

	private LinearLayout onWayEmpty;
	private TextView orderEmptyDesc;

	@Override
	public void adjustScroll(int scrollHeight) {
	}

	@SuppressWarnings("deprecation")
	private void initHandler() {
		mHandler = new WeakHandler(new Handler.Callback() {

			public boolean handleMessage(Message msg) {
				// Jump to the first row before the refresh so the reloaded first page shows from
				// the top; a message sent before initViews finds these views null.
				mListview.setSelection(0);
				mPullToRefreshLv.doPullRefreshing(true, 500);
				return false;
			}

		});

	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.fragment_order_wait_evaluate);
	}

	@Override
	protected void initViews() {
		onWayEmpty = (LinearLayout) findViewById(R.id.emptyView);
		orderEmptyDesc = (TextView) findViewById(R.id.emptyDesc);
		orderEmptyDesc.setText("配送中订单空");
		mPullToRefreshLv = (PullToRefreshListView) findViewById(R.id.order_on_way);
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

	@Override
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
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!mIsAction) {
			mPullToRefreshLv.doPullRefreshing(true, 500);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mOrdersFuture != null) {
			mOrdersFuture.cancel();
		}
	}

	/**
	 * A top refresh binds the replaced mList and resets the adapter. A load-more only appended to
	 * mList in place, so notifying is enough, provided setList kept that list rather than a copy.
	 */
	private void setAdapter(boolean isTopRefesh) {
		if (isTopRefesh) {
			mAdapter.setList(mList);
			mListview.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	private void getOnTheWayOrders(final boolean isTopRefesh) {
		// Asks for page mPageNo of PAGE_COUNT orders for the user's token; the outcome arrives
		// only through one of the three listener methods below.
		mOrdersFuture = OuerApplication.ouerFuture.getOrders(
				OuerApplication.user.getToken(), "3", "", 0,
				"", mPageNo, PAGE_COUNT,
				new OuerFutureListener(getBaseFragmentActivity()) {

					public void onComplete(AgnettyResult attachment) {
						super.onComplete(attachment);
						// Cleared before the success check, so a null or failed response also lets
						// the has-more flag be pushed at the end.
						mIsEmpty = false;
						OrderResp mOrders = (OrderResp) attachment.getAttach();
						if (mOrders != null && mOrders.isSuccess()) {
							// Reset on every success, and only an empty page sets it false: a
							// short page such as 3 of 5 leaves it true, so the next scroll asks
							// again.
							hasMoreData = true;
							Orders data = mOrders.getData();
							OuerApplication.defaultMode = data
									.getPayDelayHours();
							if (isTopRefesh) {
								if (!ListUtil.isEmpty(data
										.getQueryOrderInfoList())) {
									onWayEmpty.setVisibility(View.GONE);
									mListview.setVisibility(View.VISIBLE);
									// Replacing mList drops earlier pages; the cast throws
									// ClassCastException unless the returned list is an ArrayList.
									mList = (ArrayList<OrderInfo>) data
											.getQueryOrderInfoList();
								} else {
									// An empty first page keeps the old mList but hides the list
									// view and shows the empty view.
									mIsEmpty = true;
									hasMoreData = false;
									mListview.setVisibility(View.GONE);
									onWayEmpty.setVisibility(View.VISIBLE);
								}
							} else {
								if (!ListUtil.isEmpty(data
										.getQueryOrderInfoList())) {
									mList.addAll(data.getQueryOrderInfoList());
								} else {
									hasMoreData = false;
								}
							}

							// Every order in mList is reformatted, not just the new page, so after
							// a third page all 15 are processed again.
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
						// Undo the load-more increment so the same page is asked for next time,
						// e.g. a failed page 3 sets mPageNo back to 2.
						if (!isTopRefesh) {
							mPageNo--;
						}
						mPullToRefreshLv.onPullDownRefreshComplete();
						mPullToRefreshLv.onPullUpRefreshComplete();
						mPullToRefreshLv.setHasMoreData(hasMoreData);
						Exception ex = attachment.getException();
						// An OuerException's own message is shown; any other exception shows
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
		getOnTheWayOrders(true);
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Loads more only once at least one row exists; with an empty adapter mPageNo stays
		// unchanged.
		if (mAdapter.getCount() >= 1) {
			mPageNo++;
			getOnTheWayOrders(false);
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped order is read back from the list's adapter and sent under the extra key
		// "order_info".
		OrderInfo item = (OrderInfo) ((Adapter) parent.getAdapter())
				.getItem(position);
		Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
		intent.putExtra("order_info", item);
		UiSkipUtil.INSCANCE.showActivity(getActivity(), intent);
	}
}
