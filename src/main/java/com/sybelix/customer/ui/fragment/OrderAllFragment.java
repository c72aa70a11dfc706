/*
 * Shows every order of the current user as a paged list, PAGE_COUNT items per request. Pulling
 * down or resuming the fragment reloads page 1 and replaces the list; scrolling to the bottom
 * advances mPageNo and appends the next page. Before the adapter is refreshed, every item gets its
 * display strings (time, status, paid price) and button state. From onCreate until onDestroy a
 * repeating task redraws the list once per second. The static mHandler lets other code jump the
 * list to the top and start a refresh by sending it any message.
 */
package com.sybelix.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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

public class OrderAllFragment extends BaseScroolFullFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
	
	private static final int PAGE_COUNT = 10; //每页条目数
	private OrderAdapter mAdapter;
	/**
	 * Taken from MyOrderActivity.instance when that exists, otherwise "0.00"; for example 12.5 is
	 * formatted as "12.50".
	 */
	private DecimalFormat mDecimalFormat;
	/** 刷新的控件 */
	private PullToRefreshListView mPullToRefreshLv;
	/** 适配器绑定的list对象 */
	private ListView mListview;
	/** 该页页码 */
	private int mPageNo = 1;
	/**
	 * Replaced by the response list when page 1 loads, and extended when later pages load.
	 */
	private ArrayList<OrderInfo> mList = new ArrayList<OrderInfo>();
	private AgnettyFuture mOrdersFuture;
	private LinearLayout mRlNull; 
	/** 下拉刷新或刷新 */
	private boolean mIsAction;
	/** 是否还有数据可加载 */
	private boolean hasMoreData = true;
	/**
	 * Replaced on every onCreate. The message content is ignored: any message scrolls to the first
	 * row and starts a pull-down refresh.
	 */
	public static WeakHandler mHandler;
	
	private LinearLayout orderEmptyView;
	private TextView orderEmptyDesc;
	
	private void initHandler(){
		mHandler = new WeakHandler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				mListview.setSelection(0);
				mPullToRefreshLv.doPullRefreshing(true, 500);
				return false;
			}
		});
	}
	
	@Override
	protected void initLayout() {
		setContentView(R.layout.fragment_order_all);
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
		// Starts the redraw loop; timerRunnable posts itself again every 1000 ms, and onDestroy
		// removes it so that it stops.
		timerHandler.postDelayed(timerRunnable, 500);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Without this, the self-reposting runnable would keep calling notifyDataSetChanged after
		// the fragment is destroyed.
		timerHandler.removeCallbacks(timerRunnable);
		if (mOrdersFuture != null) {
			mOrdersFuture.cancel();
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!mIsAction) { //首次取数据显示
			mPullToRefreshLv.doPullRefreshing(true, 500);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (mListview != null) {
			mPullToRefreshLv.doPullRefreshing(true, 500);
			// Restarts from the first page, as a pull-down does.
			mPageNo = 1;
			getOrders(true);
		}
	}
	
	WeakHandler timerHandler = new WeakHandler();
	Runnable timerRunnable = new Runnable() {
		
		@Override
		public void run() {
			mAdapter.notifyDataSetChanged();
			timerHandler.postDelayed(this, 1000);
		}
	};
	
	@Override
	protected void initViews() {
		mRlNull = (LinearLayout) findViewById(R.id.order_id_null);
		orderEmptyView = (LinearLayout)findViewById(R.id.emptyView);
		orderEmptyDesc = (TextView)findViewById(R.id.emptyDesc);
		orderEmptyDesc.setText("全部订单空");
		mPullToRefreshLv = (PullToRefreshListView) findViewById(R.id.order_id_all);
		// Paging comes only from scrolling to the bottom, not from a pull-up gesture.
		mPullToRefreshLv.setPullLoadEnabled(false);
		mPullToRefreshLv.setScrollLoadEnabled(true); //滚到底部自动加载
		mPullToRefreshLv.setHasMoreData(hasMoreData);
		mPullToRefreshLv.setOnRefreshListener(this);
		mListview = mPullToRefreshLv.getRefreshableView();
		mListview.setClipToPadding(false);
		// Adds 12dp above and below the list; with clipToPadding off, rows still scroll through
		// that padding.
		mListview.setPadding(0, OuerUtil.dip2px(getActivity(), 12), 0, OuerUtil.dip2px(getActivity(), 12));
		mListview.setSelector(android.R.color.transparent);
		mListview.setOnItemClickListener(this);
		findViewById(R.id.order_id_back_home).setOnClickListener(this);
	}
	
	private void setAdapter(boolean isTopRefesh){
		// A page-1 load has replaced mList with a new object, so the list is handed to the adapter
		// again and the adapter is set again. Later pages only send a change notice.
		if (isTopRefesh) {
			mAdapter.setList(mList);
			mListview.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}
	
	private void getOrders(final boolean isTopRefesh) {
		// The page is chosen by mPageNo with PAGE_COUNT items per page; for example page 3 asks
		// for items 21 to 30.
		mOrdersFuture = OuerApplication.ouerFuture.getOrders(OuerApplication.user.getToken(), "-1", "-1", 0, "-1", mPageNo, PAGE_COUNT,
		new OuerFutureListener(getActivity()) {
			
			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				OrderResp resp = (OrderResp) result.getAttach();
				if (resp != null && resp.isSuccess()) {
					// Reset on every successful response, and set to false only when the returned
					// page is empty.
					hasMoreData = true;
					Orders orders = resp.getData();
					OuerApplication.defaultMode = orders.getPayDelayHours();
					if (isTopRefesh) {//下拉刷新
						if (!ListUtil.isEmpty(orders.getQueryOrderInfoList())) {
							mListview.setVisibility(View.VISIBLE);
							mRlNull.setVisibility(View.GONE);
							
							orderEmptyView.setVisibility(View.GONE);
							// The cast requires the response list to be an ArrayList.
							mList = (ArrayList<OrderInfo>) orders.getQueryOrderInfoList();
						} else {
							// An empty first page hides the list, shows both empty views and stops
							// further paging.
							hasMoreData =false;
							mListview.setVisibility(View.GONE);
							mRlNull.setVisibility(View.VISIBLE);
							
							orderEmptyView.setVisibility(View.VISIBLE);
						}
					} else {//上拉加载更多
						if (!ListUtil.isEmpty(orders.getQueryOrderInfoList())) {
							mList.addAll(orders.getQueryOrderInfoList());
						} else {
							hasMoreData = false;
						}
					}
					
					// Every item in mList is formatted again, including items from earlier pages;
					// after page 3 that means 30 items.
					for (OrderInfo info : mList) {
						info.setTimeStr(DateUtil.formatDate(info.getTime(), "yyyy-MM-dd HH:mm:ss"));
						info.setOrderStatusStr(OuerUtil.initOrderStatus(Integer.valueOf(info.getOrderStatus()),
						info.getConfirmProduct(), info.getPayType(), info.getPayStatus()));
						// 实付金额
						info.setPayPriceStr(mDecimalFormat.format(info.getPayPrice()));
						OuerUtil.caclBtnStatue(info);
					}
					setAdapter(isTopRefesh);
				} else if (!isTopRefesh) {
					mPageNo--;
				}
				// Both refresh indicators are stopped whatever the direction was, and the footer
				// is synced with hasMoreData.
				mPullToRefreshLv.onPullDownRefreshComplete();
				mPullToRefreshLv.onPullUpRefreshComplete();
				mPullToRefreshLv.setHasMoreData(hasMoreData);
			}
			
			@Override
			public void onException(AgnettyResult result) {
				super.onException(result);
				if (!isTopRefesh) {
					mPageNo--;
				}
				mPullToRefreshLv.onPullDownRefreshComplete();
				mPullToRefreshLv.onPullUpRefreshComplete();
				mPullToRefreshLv.setHasMoreData(hasMoreData);
				Exception ex = result.getException();
				// OuerException carries a message meant for the user; any other failure shows the
				// generic server error text.
				if (ex instanceof OuerException) {
					ToastUtil.getInstance(getActivity()).toastCustomView(ex.getMessage());
				} else {
					ToastUtil.getInstance(getActivity()).toastCustomView(
					R.string.common_server_bug);
				}
			}
			
			@Override
			public void onNetUnavaiable(AgnettyResult result) {
				super.onNetUnavaiable(result);
				// As in the other failure paths, only a load-more gives its page number back; a
				// page-1 load is already at 1.
				if (!isTopRefesh) {
					mPageNo--;
				}
				mPullToRefreshLv.onPullDownRefreshComplete();
				mPullToRefreshLv.onPullUpRefreshComplete();
				mPullToRefreshLv.setHasMoreData(hasMoreData);
				ToastUtil.getInstance(getActivity()).toastCustomView(getString(R.string.common_net_bad));
			}
			
		});
		attachDestroyFutures(mOrdersFuture);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.order_id_back_home:
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
				break;
				
			default:
				break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		id = parent.getAdapter().getItemId(position);
		OrderInfo info = (OrderInfo) parent.getAdapter().getItem(position);
		Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
		// Opens the detail screen with the tapped order stored under the key order_info.
		intent.putExtra("order_info", info);
		UiSkipUtil.INSCANCE.showActivity(getActivity(), intent);
	}
	
	@Override
	public void adjustScroll(int shGhrinkSpan) {
		
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		mIsAction = true;
		// A pull-down always starts from page 1, and its result replaces mList instead of
		// appending to it.
		mPageNo = 1;
		getOrders(true);
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Paging starts only once the list shows at least one item. mPageNo advances before the
		// request and steps back if the request fails.
		if (mAdapter.getCount() >= 1) {
			mPageNo++;
			getOrders(false);
		}
	}
}
