/*
 * Shows the customer's unpaid orders in a pull-to-refresh list that loads them one page at a time.
 * A pull-down refresh resets to page 1 and replaces the list, and scrolling to the end requests
 * the next page and appends it. Each successful response sets display strings and button state on
 * every held order before the adapter is rebound or notified. A self-reposting timer redraws the
 * adapter once a second until onDestroy. A static handler lets other code scroll the list to the
 * top and start a refresh.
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
 * 待付款订单列表
 */
public class OrderWaitPayFragment extends BaseScroolFullFragment implements AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	
	/**
	 * Pull-down refresh is kept, pull-up loading is disabled and scroll loading is enabled, so the
	 * next page is requested when the list reaches its end.
	 */
	private PullToRefreshListView mPullToRefreshLv;
	
	/** 订单列表的Listview */
	private ListView mListview;
	
	/**
	 * 订单为空时的提示文字
	 */
	private TextView orderEmptyDesc;
	
	/**
	 * 订单为空时显示的布局
	 */
	private LinearLayout waitPayEmpty;
	
	/**
	 * Created in onCreate, but attached to the ListView only by a top refresh in setAdapter.
	 */
	private OrderAdapter mAdapter;
	
	/**
	 * 1-based page sent with each request; a load-more raises it first and lowers it again if that
	 * request fails, so a later scroll retries the same page.
	 */
	private int mPageNo = 1;
	
	private static final int PAGE_COUNT = 5;
	
	/**
	 * A top refresh replaces this reference with the response list; a load-more appends to it in
	 * place.
	 */
	private ArrayList<OrderInfo> mList = new ArrayList<OrderInfo>();
	
	/**
	 * Cleared when a page comes back empty; the value is passed to the list to stop scroll
	 * loading.
	 */
	private boolean hasMoreData = true;
	
	/**
	 * Set when a top refresh returns no orders; the list's has-more flag is then not updated after
	 * completion.
	 */
	private boolean mIsEmpty;
	
	/**
	 * Set by the first pull-down refresh; after that onActivityCreated no longer starts its
	 * automatic refresh.
	 */
	private boolean mIsAction;
	
	private AgnettyFuture mOrdersFuture;
	
	/**
	 * Static so other classes can post to it; each onCreate replaces it with a handler bound to
	 * the newest fragment.
	 */
	public static WeakHandler mHandler;
	
	private void initHandler() {
		
		mHandler = new WeakHandler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message arg0) {
				
				// Any message is handled the same way and its contents are ignored: jump to the
				// first row, then refresh.
				mListview.setSelection(0);
				// Programmatic pull-down after 500 ms, which reaches onPullDownToRefresh and
				// reloads page 1.
				mPullToRefreshLv.doPullRefreshing(true, 500);
				return false;
			}
		});
	}

	/**价钱格式化*/
	private DecimalFormat mDecimalFormat;
	
	
	@Override
	protected void initLayout() {
		
		setContentView(R.layout.fragment_order_wait_pay);
	}

	@Override
	protected void initViews() {
		
		waitPayEmpty = (LinearLayout) findViewById(R.id.emptyView);
		orderEmptyDesc = (TextView) findViewById(R.id.emptyDesc);
		orderEmptyDesc.setText("待付款订单空");
		
		mPullToRefreshLv = (PullToRefreshListView) findViewById(R.id.order_id_Waitpay);
		mPullToRefreshLv.setPullLoadEnabled(false);
		mPullToRefreshLv.setScrollLoadEnabled(true);
		mPullToRefreshLv.setHasMoreData(hasMoreData);

		mPullToRefreshLv.setOnRefreshListener(this);
		
		mListview = mPullToRefreshLv.getRefreshableView();
		mListview.setClipToPadding(false);
		mListview.setPadding(0, OuerUtil.dip2px(getActivity(),12), 0, OuerUtil.dip2px(getActivity(),12));
		mListview.setSelector(android.R.color.transparent);
		mListview.setOnItemClickListener(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		initHandler();
		
		if(MyOrderActivity.instance != null) {
			
			// Reuse the host activity's price format when it exists; otherwise two decimals, so
			// 12.5 becomes "12.50".
			mDecimalFormat = MyOrderActivity.instance.priceFormat;

		} else {
			
			mDecimalFormat = new DecimalFormat("0.00");
		}
		
		mAdapter = new OrderAdapter(getActivity());
		// Starts the one-second redraw loop; onDestroy removes the callback so it stops reposting
		// itself.
		timerHandler.postDelayed(timerRunnable, 500);
	}
	
	@Override
	public void onDestroy() {
	
		super.onDestroy();
		timerHandler.removeCallbacks(timerRunnable);
		
		if (mOrdersFuture != null) {
			mOrdersFuture.cancel();
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		
		if(!mIsAction) {
			
			mPullToRefreshLv.doPullRefreshing(true, 500);			
		}
	}

	
	/**
	 * A top refresh must rebind because mList may now be a different object; an append only
	 * mutated the bound list, so a notify is enough.
	 */
	private void setAdapter(boolean isTopRefesh) {
		
		if(isTopRefesh) {
		
			mAdapter.setList(mList);
			mListview.setAdapter(mAdapter);
			
		} else {
			
			mAdapter.notifyDataSetChanged();
		}
	}
	
	private void getEvaluateOrders(final boolean isTopRefesh) {
		
		// Requests page mPageNo of PAGE_COUNT orders with the user's token; the other arguments
		// are sent as fixed values.
		mOrdersFuture = OuerApplication.ouerFuture.getOrders(
				
				OuerApplication.user.getToken(),
				"-1",
				"0",
				0,
				"",
				mPageNo,
				PAGE_COUNT,
				new OuerFutureListener(getBaseFragmentActivity()) {

					@Override
					public void onComplete(AgnettyResult result) {
						
						super.onComplete(result);
						
						OrderResp resp = (OrderResp) result.getAttach();
						
						if ((resp != null) && resp.isSuccess()) {
							
							// Reset on every successful response; the empty-page branches below
							// clear them again.
							hasMoreData = true;
							mIsEmpty = false;
							
							Orders orders = resp.getData();
							OuerApplication.defaultMode = orders
									.getPayDelayHours();
							
							if (isTopRefesh) {

								if (!ListUtil.isEmpty(orders
										.getQueryOrderInfoList())) {
									
									waitPayEmpty.setVisibility(View.GONE);
									mListview.setVisibility(View.VISIBLE);

									mList = (ArrayList<OrderInfo>) orders
											.getQueryOrderInfoList();
								} else {

									mIsEmpty = true;
									hasMoreData = false;

									mListview.setVisibility(View.GONE);
									waitPayEmpty.setVisibility(View.VISIBLE);
								}
							} else {

								if (!ListUtil.isEmpty(orders
										.getQueryOrderInfoList())) {

									mList.addAll(orders
											.getQueryOrderInfoList());
								} else {

									hasMoreData = false;
								}
							}

							// Decorates all of mList, not only the new page: after page 3 appends
							// 5 orders to 10, all 15 are formatted again.
							for (OrderInfo info : mList) {
								
								info.setTimeStr(DateUtil.formatDate(
										info.getTime(),
										"yyyy-MM-dd HH:mm:ss"));
								
								info.setOrderStatusStr(OuerUtil
										.initOrderStatus(Integer.valueOf(info.getOrderStatus()),
												info.getConfirmProduct(),
												info.getPayType(), 
												info.getPayStatus()));

								info
										.setPayPriceStr(mDecimalFormat
												.format(info.getPayPrice()));
								
								OuerUtil.caclBtnStatue(info);
							}
							setAdapter(isTopRefesh);
						} else if (!isTopRefesh) {
							mPageNo--;
						}
						
						// Both completion calls are made because the callback does not track which
						// gesture started the request.
						mPullToRefreshLv.onPullDownRefreshComplete();
						mPullToRefreshLv.onPullUpRefreshComplete();
						
						if (!mIsEmpty) {
							mPullToRefreshLv.setHasMoreData(hasMoreData);
						}
					}

					@Override
					public void onException(AgnettyResult result) {

						super.onException(result);
						
						// Same page rollback as for an unsuccessful response, so the next scroll
						// asks for the same page again.
						if (!isTopRefesh) {
							mPageNo--;
						}
						
						mPullToRefreshLv.onPullDownRefreshComplete();
						mPullToRefreshLv.onPullUpRefreshComplete();
						mPullToRefreshLv.setHasMoreData(hasMoreData);
						
						Exception ex = result.getException();

						if (ex instanceof OuerException) {

							ToastUtil.getInstance(getActivity()).toastCustomView(ex.getMessage());
							
						} else {
							
							ToastUtil.getInstance(getActivity()).toastCustomView(R.string.common_server_bug);
						}
						
					}

					@Override
					public void onNetUnavaiable(AgnettyResult result) {
						
						super.onNetUnavaiable(result);
						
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
	
	
	@Override
	public void adjustScroll(int scrollHeight) {
	
	}

	WeakHandler timerHandler = new WeakHandler();
	/**
	 * Redraws every row once a second and reposts itself on the same handler.
	 */
	Runnable timerRunnable = new Runnable() {

		@Override
		public void run() {
			
			mAdapter.notifyDataSetChanged();
			timerHandler.postDelayed(this, 1000);
		}
		
	};
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		mIsAction = true;
		// Any pull-down starts again from page 1 and replaces the whole list.
		mPageNo = 1;
		getEvaluateOrders(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		// No next page is fetched while the adapter has no rows.
		if (mAdapter.getCount() >= 1){
			mPageNo++;
			getEvaluateOrders(false);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		
		// Reads the row from the clicked view's own adapter; putExtra needs OrderInfo to be
		// Serializable or Parcelable.
		OrderInfo info = (OrderInfo) ((Adapter) adapterView.getAdapter()).getItem(position);
		Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
		intent.putExtra("order_info", info);
		UiSkipUtil.INSCANCE.showActivity(getActivity(), intent);
	}
	
}
