/*
 * Shows one order's details and lets the customer act on it. The order passed in the launching
 * intent fills the status, id and time right away. A network request then fetches the full order,
 * and bindOrderDetail fills the header, footer and product list and picks which of the five action
 * buttons to show. onCreate checks login first and runs initData only when logged in, or after the
 * login screen returns success for request code 32. The buttons start the cancel, pay, track,
 * evaluate and confirm-receipt flows. Pay results come back through the static payResultHandler,
 * and state changes are sent to the order-list screens through their static handlers.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.utils.OuerUtil;
import net.tsz.afinal.db.service.impl.FreeProductDBServiceImpl;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.util.ActivityUtil;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.sybelix.customer.utils.UiSkipUtil;
import com.sybelix.customer.util.PayLauncher;
import com.sybelix.customer.util.PayResultParser;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.CouponDetail;
import com.sybelix.customer.data.bean.base.FreeProduct;
import com.sybelix.customer.data.bean.base.OrderDetail;
import com.sybelix.customer.data.bean.base.OrderInfo;
import com.sybelix.customer.data.bean.resp.OrderDetailResp;
import com.sybelix.customer.data.bean.resp.QrshdzResp;
import com.sybelix.customer.data.bean.table.User;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.adapter.MainOrderDetailAdapter;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.sybelix.customer.ui.dialog.CenterDialog;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.sybelix.customer.ui.fragment.OrderReceivedFragment;
import com.sybelix.customer.ui.fragment.OrderAllFragment;
import com.sybelix.customer.ui.fragment.OrderOnWayFragment;
import com.sybelix.customer.ui.fragment.OrderWaitPayFragment;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.DateUtil;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * initData writes into views created by initHeaderViews and initFooterViews, so those must already
 * have run when initData is called.
 */
public class OrderDetailActivity extends BaseActivity4 {
/****************************初始控件们********************************************************/
	
	private LayoutInflater inflater;
	// 产品列表
	private ListView productListView;
	// 按钮的层
	private LinearLayout totalLayout;
	// 监听事件按钮
	private Button trackButton, cancelButton, confirmReceiptButton,
			evaluateButton, payNowButton;

	/**
	 * Both are inflated with no parent and added to productListView as header and footer rows, so
	 * they scroll together with the products.
	 */
	private View headerView, footerView; // headerView 头 footerView 脚
	private TextView orderStatusView, totalPriceView, deliveryFeeView,
			userNameView, userPhoneView, userAddressView; // 文字 订单状态

	// 发票
	private View invoiceLineView;
	private LinearLayout invoiceLayout;

	// 底部控件
	private TextView deliveryTimeView, deliveryFeeBottomView, orderTimeView,
			payWayView, invoiceTitleView, remarkView, yuanView, orderIdView;

/***********************************************************************************************/
	
	
	private MainOrderDetailAdapter productAdapter;
	/**
	 * First read from the intent extra "order_info", then replaced by the server copy in
	 * bindOrderDetail; every later click and callback uses whichever object is current.
	 */
	private OrderInfo orderInfo;
	/**
	 * Kept as a field only so it can be registered through the inherited addFuture.
	 */
	private AgnettyFuture orderDetailFuture;
	private User user;
	// 各按钮是否显示
	private boolean canPay;
	/**
	 * These flags and canPay are only ever set to true, inside bindOrderDetail, from order status,
	 * pay status, pay type, confirmation and evaluation. Each flag then makes one button visible.
	 */
	private boolean canPayOnline;
	private boolean canTrack;
	private boolean canConfirmReceipt;
	private boolean canEvaluate;
	//支付要用
	public static Handler payResultHandler ;
	/**
	 * Built in onCreate before the login check, so it exists even when the login screen is shown
	 * first. Because it is static, it refers to the most recently created instance of this
	 * activity.
	 */
	private  void initPayResultHandler(){
		payResultHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Message 1000 carries the raw payment result string in obj. Message 2 only hides
				// the evaluate button.
				switch (msg.what) {
				case 1000:		// 支付宝支付结果
					String resultInfo = (String) msg.obj;
					/**
					*对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					*/
					String resultStatus = PayResultParser.getInstance().parse(resultInfo).getResultStatus();
					// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
					if (StringUtil.isNotBlank(resultStatus)) {
						// On "9000" the order is switched locally to status 3 ("配送中", delivering)
						// without refetching. Pay and cancel are hidden and track is shown. Other
						// known codes only show a toast; an unknown or blank status does nothing.
						if ("9000".equals(resultStatus)) {
							//将订单状态设置为配送中
							orderInfo.setOrderStatus(3);
							orderInfo.setOrderStatusStr("配送中");
							
							payNowButton.setVisibility(View.GONE);
							cancelButton.setVisibility(View.GONE);
							trackButton.setVisibility(View.VISIBLE);
							orderStatusView.setText("配送中");
							
							// Each order list and MyOrderActivity is told to reload, so they show
							// the new state without a manual refresh.
							OuerUtil.sendMsg(OrderWaitPayFragment.mHandler);
							OuerUtil.sendMsg(OrderAllFragment.mHandler);
							OuerUtil.sendMsg(OrderReceivedFragment.mHandler);
							OuerUtil.sendMsg(MyOrderActivity.handler);
						} else if ("4000".equals(resultStatus)) {
							ToastUtil.getInstance(OrderDetailActivity.this).toast("支付失败，请重试");
						} else if ("8000".equals(resultStatus)) {
							ToastUtil.getInstance(OrderDetailActivity.this).toast("订单待处理");
						} else if ("6001".equals(resultStatus)) {
							ToastUtil.getInstance(OrderDetailActivity.this).toast("您已中途取消支付");
						} else if ("6002".equals(resultStatus)) {
							ToastUtil.getInstance(OrderDetailActivity.this).toast(R.string.common_net_bad);
						}
					}
					break;
				// Hiding the evaluate button here stops a second evaluation from the same screen.
				case 2:
					evaluateButton.setVisibility(View.GONE);
					break;
				default:
					break;
				}
			}
		};
		
	}

	@Override
	protected void initTitleBar() {
		setTitleText(R.string.order_detail_title);
		// Sets MainTabActivity.pendingTab to 2 before finishing, so that value is in place when
		// this screen closes.
		setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {
			@Override
			public void onBackClick() {
				MainTabActivity.pendingTab = 2;
				OrderDetailActivity.this.finish();
			}
		});
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_order_detail);
		// Kept for initHeaderViews and initFooterViews, which inflate their layouts with it.
		inflater = LayoutInflater.from(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initPayResultHandler();
		// session判断，如果超时，退出登录到登录界面
		if (!SettingUtil.getSetting_isLogin(OrderDetailActivity.this)) {
			// The 32 here must match the request code checked in onActivityResult; otherwise the
			// order is never loaded after login.
			startActivityForResult(
					new Intent(OrderDetailActivity.this, LoginAcivity.class),
					32);
		} else {
			// 初始化数据
			initData();
		}
	}

	/**
	 * Needs an OrderInfo under "order_info" in the intent and a non-null OuerApplication.user,
	 * because both are read without checks.
	 */
	private void initData() {
		productAdapter = new MainOrderDetailAdapter(this);
		user = OuerApplication.user; // 获取保存的用户信息

		// 获取传入的订单数据
		Intent intent = getIntent();
		orderInfo = (OrderInfo) intent.getSerializableExtra("order_info");

		//设置订单号
		orderIdView.setText(orderInfo.getOrderId());
		
		//设置订单状态
		if(TextUtils.isEmpty(orderInfo.getOrderStatusStr())){ // 如果订单状态为空值（“”），则用下面方法获取订单状态并显示在 orderStatusView 中
			// When the status text is blank, it is built by OuerUtil.initOrderStatus from status,
			// confirmProduct, payType and payStatus, and stored back on the order before being
			// shown.
			orderInfo.setOrderStatusStr(OuerUtil.initOrderStatus(Integer.valueOf(orderInfo.getOrderStatus()), orderInfo.getConfirmProduct(), orderInfo.getPayType(), orderInfo.getPayStatus()));
			orderStatusView.setText(orderInfo.getOrderStatusStr());
		}else{
			// The text "预约" (reservation) is shown as "待付款" (awaiting payment); any other text is
			// shown as it is.
			orderStatusView.setText(orderInfo.getOrderStatusStr().equals("预约")?"待付款":orderInfo.getOrderStatusStr());
		}
		// Status 0 with pay type 3 (online, by the labels in bindOrderDetail) always shows "待付款",
		// overriding both branches above.
		if(orderInfo!=null&&orderInfo.getOrderStatus()==0&&orderInfo.getPayType()==3){
			orderStatusView.setText("待付款");
		}
		
		//设置订单时间
		orderTimeView.setText(orderInfo.getTimeStr());
		
		// 发票开票
		if(user.getCustType()!=null&&user.getCustType().equals("1")){
			invoiceLineView.setVisibility(View.GONE);
			invoiceLayout.setVisibility(View.GONE);
		}

		// 请求订单详情的网络接口
		requestOrderDetail(user.getToken());
	}

	private void initHeaderViews() {		// 初始化头部视图
		// The header is inflated detached, so its views are looked up on headerView rather than on
		// the activity.
		headerView = inflater.inflate(R.layout.include_order_detail_header,
				null);
		orderStatusView = (TextView) headerView.findViewById(R.id.order_status);			// 订单状态文本
		totalPriceView = (TextView) headerView
				.findViewById(R.id.order_total_price);									// 总金额文本
		deliveryFeeView = (TextView) headerView
				.findViewById(R.id.order_yf_price);										// 运费文本
		userNameView = (TextView) headerView.findViewById(R.id.order_user_name);		// 用户姓名
		userPhoneView = (TextView) headerView.findViewById(R.id.order_user_phone);		// 用户电话
		userAddressView = (TextView) headerView
				.findViewById(R.id.order_user_address);									// 用户地址
	}

	private void initFooterViews() {				// 初始化底部布局视图
		// The footer also holds orderIdView and orderTimeView, which initData fills before the
		// server reply arrives.
		footerView = inflater.inflate(R.layout.include_order_detail_btmview,
				null);
		invoiceLineView = footerView.findViewById(R.id.invoiceLine);				// 发票条
		invoiceLayout = (LinearLayout) footerView.findViewById(R.id.invoiceView);	// 发票布
		deliveryTimeView = (TextView) footerView.findViewById(R.id.delivery_time);	// 配送时间文本
		deliveryFeeBottomView = (TextView) footerView
				.findViewById(R.id.order_btm_yf);									// 尾部运费文本
		yuanView = (TextView) footerView.findViewById(R.id.yuanTxt);				// “元”，如果没有运费则不显示“元”
		invoiceTitleView = (TextView) footerView.findViewById(R.id.invoice_title);	// 发票抬头
		remarkView = (TextView) footerView.findViewById(R.id.remark);				// 备注文本
		orderTimeView = (TextView) footerView.findViewById(R.id.xiadan_time);		// 下单时间
		payWayView = (TextView) footerView.findViewById(R.id.pay_way);				// 支付方式
		orderIdView = (TextView) footerView.findViewById(R.id.order_id);			// 订单号
	}

	
	@Override
	protected void initViews() {
		//初始化头部视图和底部布局视图
		initHeaderViews();
		initFooterViews();
		
		// 初始化订单列表详情视图列表
		productListView = (ListView) findViewById(R.id.detail_id_products);
		productListView.setDivider(getResources().getDrawable(
				R.drawable.common_small_line));
		productListView.setDividerHeight(1);
		productListView.setVerticalScrollBarEnabled(false);
		productListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		productListView.setSelector(android.R.color.transparent);
	
		// 初始化五个监听事件按钮
		totalLayout = (LinearLayout) findViewById(R.id.totalView);
		trackButton = (Button) findViewById(R.id.dddtBtn);
		cancelButton = (Button) findViewById(R.id.qxddBtn);
		evaluateButton = (Button) findViewById(R.id.pjBtn);
		payNowButton = (Button) findViewById(R.id.ljfkBtn);
		// Header and footer rows are added before any adapter is set. setAdapter(null) still lets
		// them show until bindOrderDetail supplies the product adapter. The activity handles the
		// clicks for all five buttons in onClick.
		confirmReceiptButton = (Button) findViewById(R.id.qrshBtn);
		
		
		// 添加头部视图
		productListView.addHeaderView(headerView); 
		// 添加底部布局视图
		productListView.addFooterView(footerView);
		// 保持数据为空
		productListView.setAdapter(null);		
		
		// 五个按钮监听
		trackButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		evaluateButton.setOnClickListener(this);
		payNowButton.setOnClickListener(this);
		confirmReceiptButton.setOnClickListener(this);

		//支付方式在bindOrderDetail（orderInfo）中设置
				
	}

	/**
	 * 请求订单详情
	 * @param token
	 */
	private void requestOrderDetail(String token) {
		//加载动画
		final WaitingDialog loadingDialog = new WaitingDialog(this, R.string.order_detail_request);
		//请求订单详情网络接口
		orderDetailFuture = OuerApplication.ouerFuture.getOrderDetails(token, orderInfo.getOrderId(), new OuerFutureListener(this) {
			// The waiting dialog is shown on start and cancelled on every outcome: complete,
			// exception or no network.
			@Override
			public void onStart(AgnettyResult result) {
				super.onStart(result);
				loadingDialog.show();
			}

			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				loadingDialog.cancel();
				// When the reply or its data is null, nothing is bound and no message is shown, so
				// the screen keeps only the intent data.
				OrderDetailResp resp = (OrderDetailResp) result.getAttach();
				if (resp != null && resp.getData() != null) {
					//绑定订单详情
					bindOrderDetail(resp.getData());
				}
			}

			@Override
			public void onException(AgnettyResult result) {
				super.onException(result);
				loadingDialog.cancel();
				Exception exception = result.getException();
				// An OuerException's own message is shown; any other exception shows a generic
				// server-error string.
				if (exception instanceof OuerException) {
					OuerException sMeiException = (OuerException) exception;
					ToastUtil.getInstance(OrderDetailActivity.this).toast(sMeiException.getMessage());
				} else {
					ToastUtil.getInstance(OrderDetailActivity.this).toast(R.string.common_server_bug);
				}
			}
			
			@Override
			public void onNetUnavaiable(AgnettyResult result) {
				super.onNetUnavaiable(result);
				loadingDialog.cancel();
				ToastUtil.getInstance(OrderDetailActivity.this).toast(R.string.common_net_bad);
			}
		});
		addFuture(orderDetailFuture);
	}


	private void bindOrderDetail(OrderInfo orderInfo) {
		// The parameter hides the field, so it is stored first; later clicks and callbacks then
		// work on the server copy.
		this.orderInfo = orderInfo;

		// 填充订单视图
		totalPriceView.setText(getString(orderInfo.getPayStatus() == 0 ? R.string.order_detail_to_pay : R.string.order_detail_real_pay,
				(orderInfo.getPayPrice() == 0 ? getString(R.string.order_detail_zero) : OuerUtil.moneyFormat(orderInfo.getPayPrice(), 
						"0.00"))));
		// A blank delivery price shows the zero string. Otherwise the price is parsed with
		// Float.valueOf, which throws NumberFormatException for text that is not a number.
		deliveryFeeView.setText(getString(R.string.order_detail_pass_pay,
				(StringUtil.isBlank(orderInfo.getDelieverPrice()) ? getString(R.string.order_detail_zero) 
						: OuerUtil.moneyFormat(Float.valueOf(orderInfo.getDelieverPrice()), 
								"0.00")+"元")));

		// 运费
		if(StringUtil.isBlank(orderInfo.getDelieverPrice())){		// 运费为0，则不显示“元”
			// A blank delivery price means free delivery: "免费" is shown and the "元" unit is
			// hidden.
			yuanView.setVisibility(View.GONE);
			deliveryFeeBottomView.setText("免费");
		}else{
			yuanView.setVisibility(View.VISIBLE);
			deliveryFeeBottomView.setText(OuerUtil.moneyFormat(Float.valueOf(orderInfo.getDelieverPrice()), "0.00"));
		}
		
		//设置订单状态
		if(TextUtils.isEmpty(this.orderInfo.getOrderStatusStr())){
			// The status text is only filled when the server copy has none, so a text sent by the
			// server is kept.
			this.orderInfo.setOrderStatusStr(OuerUtil.initOrderStatus(Integer.valueOf(orderInfo.getOrderStatus()), orderInfo.getConfirmProduct(), orderInfo.getPayType()
					, orderInfo.getPayStatus()));
			orderStatusView.setText(this.orderInfo.getOrderStatusStr());
		}


		// 订单时间
		if (TextUtils.isEmpty(this.orderInfo.getTimeStr())) {
			// The time text is only formatted when the server copy lacks it; it uses the pattern
			// yyyy-MM-dd HH:mm:ss.
			this.orderInfo.setTimeStr(DateUtil.formatDate(orderInfo.getTime(),
					"yyyy-MM-dd HH:mm:ss"));
			orderTimeView.setText(this.orderInfo.getTimeStr());
		}

		userNameView.setText(orderInfo.getCustName());
		userPhoneView.setText(orderInfo.getCustPhone());
		userAddressView.setText(orderInfo.getCustAddress());
		deliveryTimeView.setText(orderInfo.getDeliveryTimeInfo());
		invoiceTitleView.setText(orderInfo.getInvoiceTitle());
		remarkView.setText(orderInfo.getRemark());
		
		//支付方式
		switch (orderInfo.getPayType()) {
		// Pay type 4 and any value not listed fall to "未知" (unknown).
		case 1:
			payWayView.setText("现金支付");
			break;
		case 2:
			payWayView.setText("水票支付");
			break;
		case 3:
			payWayView.setText("在线支付");
			break;
		case 5:
			payWayView.setText("货到付款");
			break;
		case 6:
			payWayView.setText("赠送");
			break;
		default:
			payWayView.setText("未知");
			break;
		}

		// All five buttons start hidden; the flags below make some of them visible again.
		cancelButton.setVisibility(View.GONE);		// 取消
		payNowButton.setVisibility(View.GONE);		// 立即付款
		confirmReceiptButton.setVisibility(View.GONE);		// 确认收货
		evaluateButton.setVisibility(View.GONE);		// 评价
		trackButton.setVisibility(View.GONE);		// 跟踪订单
		
		if(orderInfo!=null){
			// For status 0 or 1, unpaid allows cancel, and unpaid online also allows paying now.
			// Paid, or any pay type other than online, allows tracking. Example: status 1,
			// payStatus 0, payType 3 shows cancel and pay but not track.
			if(orderInfo.getOrderStatus()==0||orderInfo.getOrderStatus()==1){
				if(orderInfo.getPayStatus()==0){
					canPay=true;
					if(orderInfo.getPayType()==3){
						canPayOnline = true;
					}
				}
				if(orderInfo.getPayStatus()==1||orderInfo.getPayType()!=3){
					canTrack=true;
				}
			}
			// Statuses 2 to 4 allow tracking. Status 4 with confirmProduct 0 also allows
			// confirming receipt.
			if(orderInfo.getOrderStatus()==2||
					orderInfo.getOrderStatus()==3||orderInfo.getOrderStatus()==4){
				canTrack = true;
				if(orderInfo.getOrderStatus()==4){
					if(orderInfo.getConfirmProduct()==0){
						canConfirmReceipt = true;
					}
				}
			}
			// Evaluation is allowed for a confirmed status 4 or for status 5, and only while
			// isHaveEvaluated is false.
			if((orderInfo.getOrderStatus()==4&&orderInfo.getConfirmProduct()==1)||orderInfo.getOrderStatus()==5){
				if(!orderInfo.isHaveEvaluated()){
					canEvaluate=true;
				}
			}
			
			// Statuses 4, 5, 7, 8 and 9 allow tracking; 6 and anything above 9 do not.
			if(orderInfo.getOrderStatus()>=4&&orderInfo.getOrderStatus()!=6&&orderInfo.getOrderStatus()<=9){
				canTrack=true;
			}

			if(canPay){						// 未付款，可以取消订单
				cancelButton.setVisibility(View.VISIBLE);
			}
			if(canTrack){					// 可以追踪订单
				trackButton.setVisibility(View.VISIBLE);
			}
			if(canPayOnline){				// 可以在线支付。在线支付，没有支付，就可以支付
				payNowButton.setVisibility(View.VISIBLE);
			}
			if(canConfirmReceipt){			// 可以确认收货。已送达，尚未确认
				confirmReceiptButton.setVisibility(View.VISIBLE);
			}
			if(canEvaluate){				// 可以被评价。订单完成，没有评价，可以评价
				evaluateButton.setVisibility(View.VISIBLE);
			}
		}

		// 订单商品列表
		List<OrderDetail> products = orderInfo.getOrderProductList();
		// Coupons are added after the products into one mixed list for the adapter. If there are
		// no products, the adapter is never set and coupons are not listed either.
		if (ListUtil.isNotEmpty(products)) {
			List<Object> mList = new ArrayList<Object>(products);
			List<CouponDetail> couponInfoList = orderInfo.getCouponInfoList();
			if(ListUtil.isNotEmpty(couponInfoList)){
				mList.addAll(couponInfoList);
			}
			
			productListView.setVisibility(View.VISIBLE);
			// The cast holds because mList was created as an ArrayList just above.
			productAdapter.setList((ArrayList<Object>) mList);
			productListView.setAdapter(productAdapter);
		}
		// The status-0, online-pay override is applied again because the server copy may carry a
		// different status text.
		if(orderInfo!=null&&orderInfo.getOrderStatus()==0&&orderInfo.getPayType()==3){
			orderStatusView.setText("待付款");
		}
	}


	private void confirmReceipt() {
		final WaitingDialog loadingDialog = new WaitingDialog(this, R.string.common_loading);
		// Registered through addFuture, unlike cancelOrder's request.
		addFuture(OuerApplication.ouerFuture.comfirmRecieveOrder(
				user.getToken(), orderInfo.getOrderId(), new OuerFutureListener(this) {

					@Override
					public void onStart(AgnettyResult result) {
						super.onStart(result);
						loadingDialog.show();
					}

					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						loadingDialog.cancel();
						QrshdzResp r = (QrshdzResp) result.getAttach();
						// On success the screen closes and the on-way list, the received list and
						// MyOrderActivity are told to reload. A reply that is null or not
						// successful only closes the dialog.
						if (r != null && r.isSuccess()) {
							OrderDetailActivity.this.finish();
							OuerUtil.sendMsg(OrderOnWayFragment.mHandler);
							OuerUtil.sendMsg(OrderReceivedFragment.mHandler);
							OuerUtil.sendMsg(MyOrderActivity.handler);		// 通知刷新
						}
					}

					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
						loadingDialog.cancel();
						Exception exception = result.getException();
						if (exception instanceof OuerException) {
							OuerException sMeiException = (OuerException) exception;
							ToastUtil.getInstance(OrderDetailActivity.this).toast(sMeiException.getMessage());
						} else {
							ToastUtil.getInstance(OrderDetailActivity.this).toast(R.string.common_server_bug);
						}
					}

					@Override
					public void onNetUnavaiable(AgnettyResult result) {
						super.onNetUnavaiable(result);
						loadingDialog.cancel();
						ToastUtil.getInstance(OrderDetailActivity.this).toast(R.string.common_net_bad);
					}
				}));
	}


	private void cancelOrder() {
		// Runs with no waiting dialog. The caller has already updated the screen before this
		// request returns.
		OuerApplication.ouerFuture
				.cancelOrder(user.getToken(), orderInfo.getOrderId(),
						new OuerFutureListener(this) {

							@Override
							public void onComplete(AgnettyResult result) {
								super.onComplete(result);
								// onComplete does not inspect the reply. It removes every locally
								// stored free product whose pid equals one of this order's product
								// ids, compared as strings: product id 42 matches pid "42".
								List<OrderDetail> orderProductList = orderInfo.getOrderProductList();
								List<FreeProduct> frees = FreeProductDBServiceImpl
										.getInstance().getAllFreeProduct();
								if (ListUtil.isNotEmpty(frees)) {			// 当有赠品时，
									for (int i = 0; i < orderProductList.size(); i++) {
										for (int j = 0; j < frees.size(); j++) {
											if (frees.get(j).getPid()
													.equals(orderProductList.get(i).getProductId()+"")) {
												FreeProductDBServiceImpl.getInstance()
														.deleteBypid(frees.get(j).getPid());
											}
										}
									}
								}
							}

							@Override
							public void onException(AgnettyResult result) {
								super.onException(result);
								Exception exception = result.getException();
								if (exception instanceof OuerException) {
									OuerException sMeiException = (OuerException) exception;
									ToastUtil.getInstance(OrderDetailActivity.this).toast(sMeiException.getMessage());
								} else {
									ToastUtil.getInstance(OrderDetailActivity.this).toast(R.string.common_server_bug);
								}

							}

							@Override
							public void onNetUnavaiable(AgnettyResult result) {
								super.onNetUnavaiable(result);
								ToastUtil.getInstance(OrderDetailActivity.this).toast(R.string.common_net_bad);
							}

						});
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.qxddBtn:		// 取消订单
			// Dialog type 4 is the cancel prompt. Pressing cancel does nothing.
			CenterDialog cancelDialog = new CenterDialog(OrderDetailActivity.this, R.style.dialog,
					4);		// 设置取消
			cancelDialog.setListener(new CenterDialog.CenterListener() {
				@Override
				public void cancel() {
				}

				// The status text, button bar and list notifications are all updated at once,
				// before the cancel request finishes. A failed request only shows a toast and does
				// not undo them.
				@Override
				public void sure() {
					// 取消订单
					cancelOrder();
					
					//设置订单状态为取消
					orderStatusView.setText("取消");	

					//隐藏按钮层
					totalLayout.setVisibility(View.GONE);
					
					OuerUtil.sendMsg(OrderWaitPayFragment.mHandler);
					OuerUtil.sendMsg(OrderAllFragment.mHandler);
					OuerUtil.sendMsg(MyOrderActivity.handler);		// 通知刷新
				}
			});
			cancelDialog.show();
			break;

		case R.id.dddtBtn:		// 订单追踪
			Intent intent = new Intent(OrderDetailActivity.this,
					OrderStatusActivity.class);
			// Passes the order under the key "orderInfo", which is not the "order_info" key this
			// activity reads.
			intent.putExtra("orderInfo", orderInfo);
			UiSkipUtil.INSCANCE.showActivity(OrderDetailActivity.this, intent);
			break;
		case R.id.pjBtn:		// 评价（订单完成）
			Intent mIntent = new Intent(OrderDetailActivity.this,
					OrderPingjActivity.class);
			mIntent.putExtra("orderInfo", orderInfo);
			UiSkipUtil.INSCANCE.showActivity(OrderDetailActivity.this, mIntent);
			break;
		case R.id.ljfkBtn:		// 立即付款（在线支付）
			// PayLauncher is given the static payResultHandler, whose case 1000 parses a payment
			// result string.
			PayLauncher.getInstance().pay(this, payResultHandler, orderInfo.getOrderId());
			break;
		case R.id.qrshBtn:				// 确认收货
			// Dialog type 5 is the confirm-receipt prompt. Only "sure" sends the request.
			CenterDialog confirmDialog = new CenterDialog(
					OrderDetailActivity.this, R.style.dialog,
					5);		// 设置确认收货
			confirmDialog.setListener(new CenterDialog.CenterListener() {
				@Override
				public void cancel() {
				}

				@Override
				public void sure() {
					confirmReceipt();	// 确认收货
				}
			});
			confirmDialog.show();
			break;

		default:
			break;
		}
	}
	//登录界面返回（成功的时候） 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from request 32 loads the order. Any other result leaves the
		// screen without order data.
		if (resultCode==RESULT_OK && requestCode == 32) {
			initData();
		}
	}
}
