/*
 * Lets a logged-in user review the items checked in the local shopping cart, choose an address,
 * delivery slot, coupon and payment method, and submit the order. initViews binds the views and,
 * when logged in, loads delivery slots, selects online payment and, 100 ms later, sums the checked
 * items into totalPrice. onResume fetches addresses, and refreshAddress decides whether the commit
 * button is enabled. The shown total is totalPrice minus couponAmount plus discountAmount, rounded
 * to two decimals. submitOrder runs its checks and confirms before commitOrder posts the order;
 * online payment results then arrive in payHandler.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.utils.OuerUtil;
import net.tsz.afinal.db.service.impl.FreeProductDBServiceImpl;
import net.tsz.afinal.db.service.impl.ShoppingCarDBServiceImpl;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sybelix.customer.R;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.utils.UiSkipUtil;
import com.sybelix.customer.util.PayLauncher;
import com.sybelix.customer.util.PayResultParser;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.util.WechatPayLauncher;
import com.sybelix.customer.data.bean.base.Coupon;
import com.sybelix.customer.data.bean.base.DiscountTimeResult;
import com.sybelix.customer.data.bean.base.FreeProduct;
import com.sybelix.customer.data.bean.base.OrderDetail;
import com.sybelix.customer.data.bean.base.ShoppingCar;
import com.sybelix.customer.data.bean.resp.DiscountTimeResp;
import com.sybelix.customer.data.bean.resp.OrderCommitResp;
import com.sybelix.customer.data.bean.resp.ReceiveAddressResp;
import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.adapter.OrderCoupAdapter;
import com.sybelix.customer.ui.adapter.OrderCommitAdapter;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.sybelix.customer.ui.dialog.CenterDialog;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.sybelix.customer.ui.fragment.ShoppingCarFragment;
import android.widget.Switch;
import com.sybelix.customer.ui.widget.ListViewForScollView;
import com.sybelix.customer.ui.widget.DiscountTimePopup;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.DateUtil;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 订单提交 界面
 *
 */
public class OrderCommitActivity extends BaseActivity4 implements
		View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	private TextView discountText;// 配送优惠
	private TextView commitButton;// 提交按钮
	private TextView billText;// 发票说明
	private LinearLayout invoiceLayout;// 发票抬头
	private LinearLayout switchLayout;//发票开关
	private LinearLayout couponLayout;//优惠券
	private EditText invoiceNameEdit;// 发票抬头编辑框
	private View centerLine;
	private View addressLayout;// 收货地址区域
	// 要购买的商品
	private List<ShoppingCar> checkedCars;
	private OrderCommitAdapter productAdapter;// 要购买的商品适配器
	private OrderCoupAdapter couponAdapter;
	private AgnettyFuture discountFuture;
	private AgnettyFuture commitFuture;// 提交订单请求
	private AgnettyFuture addressFuture;

	private List<ReceiveAddressDetail> addressList;// 全部收货地址
	private Coupon selectedCoupon;// 已选优惠券
	private boolean addressDialogShown;// 地址选择对话框是否已经显示过
	private ReceiveAddressDetail selectedAddress;// 已选收货地址
	private ReceiveAddressDetail newAddress;// 新传回的收货地址
	/**
	 * Delivery charge of the chosen slot, taken from getDisCount. Every total computation adds it
	 * to, rather than subtracts it from, totalPrice.
	 */
	private double discountAmount;// 已选配送优惠
	private double couponAmount;// 已选优惠券金额
	private DiscountTimeResult.deliverTimeList selectedDeliverTime;// 已选配送时间
	private CenterDialog addressDialog;// 选地址对话框
	private CenterDialog addressInfoDialog;// 地址不全时对话框
	/**
	 * loadCheckedProducts sets this to 3 when any checked item has method type 3; submitOrder then
	 * refuses payType 2 with the dialog created with 18.
	 */
	private int productMethodType = 0;// 订单中商品的配送方式，是否有不可货到付款的
	/**
	 * onActivityResult sets this for request code 2. The next refreshAddress uses it to copy
	 * newAddress into selectedAddress, then clears it.
	 */
	private boolean addressPendingUpdate = false;// 地址是否待更新

	private boolean hasFreeProducts = false;// 是否有赠品
	private String freeProductId = null;// 赠品的pid
	/**
	 * Ids of checked items flagged "Y", collected by checkFreeProducts. commitOrder writes them to
	 * the free-product table after a successful commit.
	 */
	private List<String> freeProductIds = null;

	/**
	 * Only matters while payType is 3. It picks WechatPayLauncher over PayLauncher in commitOrder
	 * and decides which online box updatePayTypeChecks keeps checked.
	 */
	private boolean isWechatPay;// 是在线支付是否为微信支付

	private ListViewForScollView productListView;// 商品列表
	private ListViewForScollView couponListView;// 优惠券列表
	public static final int REQUEST_CODE_COUPON = 1000;
	public static final String EXTRA_FLAG = "FLAG";
	private String productName;// 商品名称
	// 以下区域的控件
	private TextView receiverText;// 收货人
	private TextView receiverPhoneText;// 收货人电话
	private TextView addressText;// 收货地址
	private TextView addDefaultAddressText;// 添加默认收货地址
	private TextView deliverTimeText;// 配送时间
	private TextView deliveryFeeText;// 配送费
	private TextView couponHintText;// 优惠券提示
	private Switch invoiceSwitch;// 要发票开关
	private EditText onTimeEdit;// 按时到达编辑框
	private CheckBox netPayBox;// 在线支付
	private CheckBox cashPayBox;// 货到付款
	private CheckBox billPayBox;// 要发票
	private CheckBox wechatPayBox;// 微信支付
	private TextView totalText;// 总金额

	private DecimalFormat moneyFormat = new DecimalFormat("0.00");
	/**
	 * Comes from the delivery-time response and is shown as hours in deliveryFeeText. It is stored
	 * under "intime" before the slot popup opens, and DateUtil.isMorning uses it when no slot is
	 * chosen.
	 */
	private int deliverInTime;
	/**
	 * The response list replaces this field rather than filling it, so it may hold whatever
	 * getDeliverTimeList returned; onClick checks it for null before use.
	 */
	private List<DiscountTimeResult.deliverTimeList> deliverTimeList = new ArrayList<DiscountTimeResult.deliverTimeList>();// 优惠时间列表
	private List<Coupon> couponList = new ArrayList<Coupon>();// 优惠券列表
	private String defaultAmount = "0.00";// 默认金额
	private int payType = 3;// 支付方式 1货到付款 2发票冲抵 3在线支付

	/**
	 * Sum of the line prices from loadCheckedProducts. The coupon and the delivery charge are
	 * applied on top of it, never stored in it.
	 */
	private double totalPrice = 0;// 商品总金额
	private String orderId = "";// 订单号
	/**
	 * Sent to CouponActivity as the FLAG extra. resetCoupon sets it to true, and a returned coupon
	 * sets it to false.
	 */
	private boolean noCouponSelected;

	/**
	 * Assigned in selectDefaultPay, so it points at the most recent logged-in instance of this
	 * screen.
	 */
	public static OrderCommitActivity sInstance;

	@Override
	protected void initTitleBar() {
		setTitleText(R.string.order_commit_title);
		setBackButton(R.drawable.common_left_arrow_ic, new BaseActivity4.BackClickListener() {

			@Override
			public void onBackClick() {
				finish();
			}
		});
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_order_commit);
	}

	@Override
	protected void initViews() {
		// Reset here so that, until a delivery-time response arrives, 0 is what gets stored under
		// "intime" and passed to DateUtil.isMorning.
		deliverInTime = 0;
		addressDialogShown = false;
		// 获取到所有的view
		addressLayout = (View) findViewById(R.id.order_commit_id_show_address);
		receiverText = (TextView) findViewById(R.id.order_commit_id_receiver);
		receiverPhoneText = (TextView) findViewById(R.id.order_commit_id_receiver_phone);
		addressText = (TextView) findViewById(R.id.order_commit_id_address);
		addDefaultAddressText = (TextView) findViewById(R.id.order_commit_id_add_default_address);
		productListView = (ListViewForScollView) findViewById(R.id.order_commit_id_products);
		couponListView = (ListViewForScollView) findViewById(R.id.order_commit_id_coup);
		deliverTimeText = (TextView) findViewById(R.id.order_commit_id_time);
		deliveryFeeText = (TextView) findViewById(R.id.order_commit_id_dime);
		couponHintText = (TextView) findViewById(R.id.order_commit_on_tv);
		couponHintText.setText(getString(R.string.order_commit_on_coup_hint));
		invoiceSwitch = (Switch) findViewById(R.id.order_commit_id_switch);
		onTimeEdit = (EditText) findViewById(R.id.order_commit_id_on_time);
		centerLine = (View) findViewById(R.id.order_commit_id_center_line);
		invoiceLayout = (LinearLayout) findViewById(R.id.order_commit_id_invoice);
		switchLayout = (LinearLayout) findViewById(R.id.order_commit_id_ll_switch);
		invoiceNameEdit = (EditText) findViewById(R.id.order_commit_id_invoice_name);
		netPayBox = (CheckBox) findViewById(R.id.order_commit_id_net_pay);
		cashPayBox = (CheckBox) findViewById(R.id.order_commit_id_cash_pay);
		billPayBox = (CheckBox) findViewById(R.id.order_commit_id_bill_pay);
		wechatPayBox = (CheckBox) findViewById(R.id.order_commit_id_wechat_pay);
		totalText = (TextView) findViewById(R.id.order_commit_id_total);
		discountText = (TextView) findViewById(R.id.order_commit_id_pass_dime);
		commitButton = (TextView) findViewById(R.id.order_commit_id_commit);
		couponLayout = (LinearLayout) findViewById(R.id.order_commit_coupon);
		couponLayout.setOnClickListener(this);

		billText = (TextView) findViewById(R.id.bill_text);
		// The analytics library's remote config parameter "ShowInvoice" controls the invoice
		// explanation link; only "1", in any letter case, makes it visible.
		String isShow = com.umeng.analytics.MobclickAgent.getConfigParams(this, "ShowInvoice");
		if (isShow.equalsIgnoreCase("1")) {
			billText.setVisibility(View.VISIBLE);
		} else {
			billText.setVisibility(View.GONE);
		}

		// 默认配送费
		discountText.setText(OuerUtil.spanTextColor(new String[] {
				getString(R.string.order_commit_dime),
				OuerUtil.moneyFormat(defaultAmount, "0.00"),
				getString(R.string.order_commit_unit) }, new int[] {
				R.color.common_normal_gray, Color.RED,
				R.color.common_normal_gray }));
		// 设置普通监听器
		findViewById(R.id.order_commit_id_commit).setOnClickListener(this);
		findViewById(R.id.order_commit_id_show_address)
				.setOnClickListener(this);
		findViewById(R.id.ll_discount_Time).setOnClickListener(this);
		// 支付方式的监听器
		netPayBox.setOnCheckedChangeListener(this);
		cashPayBox.setOnCheckedChangeListener(this);
		billPayBox.setOnCheckedChangeListener(this);
		wechatPayBox.setOnCheckedChangeListener(this);
		// Without a login, the login page opens and nothing else is loaded: no delivery times, no
		// default payment, no products. checkedCars therefore stays null.
		if (!SettingUtil.getSetting_isLogin(OrderCommitActivity.this)) {
			ToastUtil.getInstance(OrderCommitActivity.this).toast(
					R.string.common_to_login);
			UiSkipUtil.INSCANCE.showActivity(this,
					LoginAcivity.class);
		} else {
			// Customer type "1" hides the whole invoice section. invoiceSwitch then stays
			// unchecked, so commitOrder sends invoice flag 0.
			if ("1".equals(OuerApplication.user.getCustType())) {
				invoiceLayout.setVisibility(View.GONE);
				centerLine.setVisibility(View.GONE);
				switchLayout.setVisibility(View.GONE);
			}

			// The invoice title starts hidden, and the listener below shows invoiceLayout only
			// while the switch is on.
			invoiceSwitch.setChecked(false);
			// 点击“发票”标签的监听器
			invoiceSwitch
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						public void onCheckedChanged(
								CompoundButton buttonView, boolean isChecked) {
							invoiceSwitch.setChecked(isChecked);
							if (isChecked) {
								invoiceLayout.setVisibility(View.VISIBLE);
							} else {
								invoiceLayout.setVisibility(View.GONE);
							}
						}
					});
			// 点击发票说明
			billText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					OuerDispatcher
							.goBillActivity(OrderCommitActivity.this);
				}
			});

			// 获取优惠时间列表
			loadDiscountTime(SettingUtil
					.getSetting_cantonId(OrderCommitActivity.this));

			// 初始化支付方式

			selectDefaultPay();
			// Both amounts are cleared here; the delayed product load then calls refreshTotal with
			// only the item total.
			couponAmount = 0;
			discountAmount = 0;
		}
	}

	// 默认选支付宝支付
	private void selectDefaultPay() {
		sInstance = this;
		// Checking this box fires onCheckedChanged, which sets payType 3, clears isWechatPay and
		// unchecks the other payment boxes.
		netPayBox.setChecked(true);
		// The product load is posted 100 ms later on the main thread, so totalPrice is still 0
		// when initViews returns.
		new Handler().postDelayed(new Runnable() {
            public void run() {
            	loadCheckedProducts();
            }
        },100);

	}

	// 加载已选要购买的商品
	private void loadCheckedProducts() {

		// Reads the checked rows of the local cart table. On null, no adapter is set and
		// totalPrice stays 0, but refreshTotal still runs.
		checkedCars = ShoppingCarDBServiceImpl.getInstance()
				.getCheckedProductCars();
		if (checkedCars != null) {
			productAdapter = new OrderCommitAdapter(
					OrderCommitActivity.this, checkedCars);
			productListView.setAdapter(productAdapter);
			// Each item adds its line price to totalPrice, which starts at 0 and is not reset in
			// this method.
			for (int i = 0; i < checkedCars.size(); i++) {
				// 如果购物车内有非货到付款的商品
				if (checkedCars.get(i).getMethodType() == 3) {
					// 这个商品被了解除了货到付款
					productMethodType = 3;
				}
				// Items with a blank price add nothing. Otherwise the promotion price is used when
				// non-blank and above 0, else the normal price, multiplied by number divided by
				// package size. For example, price 12.5, number 6 and package size 3 add 12.5 × 2
				// = 25.0.
				if (StringUtil.isNotBlank(checkedCars.get(i).getPrice())) {
					String promotePrice = checkedCars.get(i).getPromotePrice();
					String price = checkedCars.get(i).getPrice();
					if (checkedCars.get(i).getNumber() == 0) {

					}
					// 如果有促销价取促销价
					totalPrice = add2(StringUtil.isNotBlank(promotePrice)
							&& Float.parseFloat(promotePrice) > 0 ? OrderCommitActivity
							.multiply2(
									Double.parseDouble(promotePrice), checkedCars.get(
											i).getNumber()
											/ OuerUtil.packageSize(checkedCars.get(i).getPackageSize()))
							: !StringUtil.isNotBlank(price)
									&& !(Float.parseFloat(price) > 0) ? 0
									: OrderCommitActivity
									.multiply2(
											Double.parseDouble(price),
										checkedCars.get(i).getNumber()
													/ OuerUtil.packageSize(checkedCars.get(i).getPackageSize())),
							totalPrice);
				}
			}
		}
		refreshTotal();
	}

	// 获取收货地址信息
	private void getRelateAddresses() {
		final WaitingDialog loadingDialog = new WaitingDialog(
				OrderCommitActivity.this, "获取地址中");
		// Requests the address list with the user token and the arguments 10 and 1. Each callback
		// cancels the waiting dialog that onStart showed.
		addressFuture = OuerApplication.ouerFuture.getReceiveAddress(
				OuerApplication.user.getToken(), 10, 1,
				new OuerFutureListener(OrderCommitActivity.this) {

					@Override
					public void onStart(AgnettyResult result) {
						super.onStart(result);
						loadingDialog.show();
					}

					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						loadingDialog.cancel();
						ReceiveAddressResp attach = (ReceiveAddressResp) result.getAttach();
						if (attach != null && attach.getData() != null) {
							addressList = attach.getData().getAddressDetailList();
							if (!ListUtil.isEmpty(addressList)) {
								// Each default-flagged address is marked with defFlag 1.
								// selectedAddress becomes a default address whose canton id equals
								// the stored canton id; with several matches the last one wins,
								// and with none the previous selection is kept.
								for (ReceiveAddressDetail addr : addressList) {
									if (addr.isDefaultFlag()) {
										addr.setDefFlag(1);// 标记为默认地址
										// 选择城市id相同的地址
										if (SettingUtil
												.getSetting_cantonId(OrderCommitActivity.this)
												.equals(addr.getCantonId() + "")) {
											selectedAddress = addr;
										}
									}
								}
								// The received list is mirrored into the local address table only
								// when it is non-empty.
								net.tsz.afinal.DBServer.getInstance()
										.syncAddressListData(addressList);
							}
							// refreshAddress runs only when the response has an attach with data;
							// a null attach or null data leaves the address section as it was.
							refreshAddress();
						}
					}

					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
						loadingDialog.cancel();
						Exception exception = result.getException();
						// An OuerException's message is shown as is; any other failure shows the
						// generic address failure text.
						if (exception != null
								&& exception instanceof OuerException) {
							OuerException ouerException = (OuerException) result
									.getException();
							ToastUtil.getInstance(OrderCommitActivity.this).toast(
									exception.getMessage());
						} else
							ToastUtil.getInstance(OrderCommitActivity.this).toast(
									R.string.address_get_faile);
					}

					@Override
					public void onNetUnavaiable(AgnettyResult result) {
						super.onNetUnavaiable(result);

						loadingDialog.cancel();
						ToastUtil.getInstance(OrderCommitActivity.this).toast(
								R.string.common_net_bad);

						// Without a network, the address section is still redrawn from whatever
						// selection is already held.
						refreshAddress();
					}
				});
	}

	// 获取配送优惠时间列表
	private void loadDiscountTime(String cantoId) {
		final WaitingDialog loadingDialog = new WaitingDialog(OrderCommitActivity.this, R.string.order_commit_get_discount_time);
		// The canton id from settings chooses which delivery slots the server returns.
		discountFuture = OuerApplication.ouerFuture.getDiscountTime(cantoId, new OuerFutureListener(OrderCommitActivity.this) {

			@Override
			public void onStart(AgnettyResult result) {
				super.onStart(result);
				loadingDialog.show();
			}

			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				loadingDialog.cancel();
				DiscountTimeResp resp = (DiscountTimeResp) result.getAttach();
				if (resp != null && resp.getData() != null) {
					if (resp != null) {
						// The response list replaces deliverTimeList. deliverInTime comes from the
						// same response and is shown through Utils.gethour.
						deliverTimeList = new ArrayList<DiscountTimeResult.deliverTimeList>();
						deliverTimeList.clear();
						deliverTimeList = resp.getData()
								.getDeliverTimeList();
						deliverInTime = resp.getData().getInTime();
						deliveryFeeText.setText(net.tsz.afinal.utils.Utils
								.gethour(deliverInTime));
					}
				} else {
					// A response without data keeps the previous list and in-time value and only
					// shows a message.
					ToastUtil.getInstance(OrderCommitActivity.this).toast(
							R.string.order_commit_null_dime);
				}
			}

			@Override
			public void onException(AgnettyResult result) {
				super.onException(result);
				loadingDialog.cancel();
				// On failure only the fee text is cleared; deliverTimeList keeps its earlier
				// value.
				deliveryFeeText.setText("");
			}

			@Override
			public void onNetUnavaiable(AgnettyResult result) {
				super.onNetUnavaiable(result);
				loadingDialog.cancel();
				ToastUtil.getInstance(OrderCommitActivity.this).toast(
						R.string.common_net_bad);
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// An address tap opens the address manager. It passes null when nothing is selected and
		// the list is empty; otherwise it passes newAddress, which stays null until the manager
		// has returned one.
		switch (v.getId()) {
		// 收货地址
		case R.id.order_commit_id_show_address:
			// 如果即无默认地址也没有收货地址列表
			if (selectedAddress == null && (addressList == null || addressList.isEmpty())) {
				// 进入添加默认地址
				OuerDispatcher.goManageReceiveAddressActivity(
						OrderCommitActivity.this,
						null);
			} else {
				// 否则进入地址管理
				OuerDispatcher.goManageReceiveAddressActivity(
						OrderCommitActivity.this,
						newAddress);
			}

			break;
		// 提交订单
		case R.id.order_commit_id_commit:
			submitOrder();
			break;
		// 优惠券
		case R.id.order_commit_coupon:
			// 如果已经选了发票抬头
			if (billPayBox.isChecked()) {
				// 显示“此功能”
				ToastUtil.getInstance(OrderCommitActivity.this)
						.toast(R.string.order_commit_get_cuop_commit_info);
				// Coupons and invoice offset exclude each other. This blocks the coupon page while
				// bill pay is checked, and onCheckedChanged blocks bill pay while a coupon is
				// selected.
				return;
			}
			Intent intent = new Intent(this, CouponActivity.class);
			// The FLAG extra tells CouponActivity whether the user last chose no coupon. The
			// choice comes back through onActivityResult under REQUEST_CODE_COUPON.
			intent.putExtra(OrderCommitActivity.EXTRA_FLAG, noCouponSelected);
			startActivityForResult(intent, REQUEST_CODE_COUPON);
			break;
		// 配送时间
		case R.id.ll_discount_Time:
			// 如果已有城市id
			if (StringUtil.isNotBlank(SettingUtil
					.getSetting_cantonId(OrderCommitActivity.this))) {
				// The fetch is asynchronous, so the popup gets the list held at the moment of the
				// tap, and the response replaces the field later. Both branches store
				// deliverInTime under "intime" before the popup opens.
				if (deliverTimeList == null || deliverTimeList.isEmpty()) {
					loadDiscountTime(SettingUtil
							.getSetting_cantonId(OrderCommitActivity.this));
					OuerApplication.getInstance().getPreferences()
							.putInt("intime", deliverInTime);
					showDeliverTimeDialog(deliverTimeList);
				} else {
					OuerApplication.getInstance().getPreferences()
							.putInt("intime", deliverInTime);
					showDeliverTimeDialog(deliverTimeList);
				}
			} else {
				// 提示“请先添加默认收货地址”
				ToastUtil
						.getInstance(OrderCommitActivity.this)
						.toast(R.string.order_commit_to_add_default_address);
			}

			break;
		}
	}

	/**
	 * 检查赠品
	 */
	private boolean checkFreeProducts() {

		// Returns false only when a checked item flagged "Y" has a product id already in the
		// free-product table; submitOrder then shows the dialog created with 19 and stops. For
		// example, a stored pid "12" plus a checked "Y" item with id "12" returns false.
		boolean hasFree = false;
		if (checkedCars == null) {
			// With no loaded items there is nothing to compare, so submission moves on to its
			// other checks.
			return true;
		}

		final List<FreeProduct> allFreeProduct = FreeProductDBServiceImpl
				.getInstance().getAllFreeProduct();

		if (allFreeProduct != null && !allFreeProduct.isEmpty()) {

			for (int j = 0; j < allFreeProduct.size(); j++) {
				String freePid = allFreeProduct.get(j).getPid();
				for (int i = 0; i < checkedCars.size(); i++) {

					if ("Y".equals(checkedCars.get(i).getFreeFlag())) {

						freeProductId = checkedCars.get(i).getProductId();
						// 该赠品已在记录中
						if (freeProductId.equals(freePid)) {
							return hasFree;
						}
					}
				}

			}
		}
		// Otherwise every "Y" item id is collected for storing after a successful commit. The
		// method returns true whether or not any were found.
		freeProductIds = new ArrayList<String>();
		if (!hasFree) {
			for (int i = 0; i < checkedCars.size(); i++) {

				if ("Y".equals(checkedCars.get(i).getFreeFlag())) {

					freeProductId = checkedCars.get(i).getProductId();
					// 检测到有赠品
					freeProductIds.add(freeProductId);
					hasFreeProducts = true;
				}
			}
			hasFree = true;
		}

		return hasFree;
	}

	// 提交订单前检测
	private void submitOrder() {
		// The checks run in this order, and any failure stops submission: free products, login,
		// method type against payType, negative total, a total under 0.01 with online payment,
		// missing address, then remark length.
		if (!checkFreeProducts()) {
			CenterDialog confirmDialog = new CenterDialog(
					OrderCommitActivity.this, R.style.dialog,
					19);
			confirmDialog
					.setListener(new CenterDialog.CenterListener() {

						@Override
						public void cancel() {
						}

						@Override
						public void sure() {
						}
					});
			confirmDialog.show();
		} else {
			// 未登录
			if (!SettingUtil.getSetting_isLogin(OrderCommitActivity.this)) {
				ToastUtil
						.getInstance(OrderCommitActivity.this)
						.toast(R.string.common_to_login);
				startActivity(new Intent(OrderCommitActivity.this,
						LoginAcivity.class));
			}
			// 商品配送方式与所选支付方式不符
			else if (productMethodType == 3 && payType == 2) {
				// Items with method type 3 cannot be combined with payType 2.
				CenterDialog confirmDialog = new CenterDialog(
						OrderCommitActivity.this, R.style.dialog,
						18);
				confirmDialog
						.setListener(new CenterDialog.CenterListener() {

							@Override
							public void cancel() {
							}

							@Override
							public void sure() {
							}
						});
				confirmDialog.show();
			}

			// 订单成交总额为负
			else if (Float
					.parseFloat(OuerUtil.moneyFormat(Double
							.valueOf(add2(subtract2(totalPrice,
									couponAmount), discountAmount)), "0.00")) < 0) {
				// Example: totalPrice 30, coupon 35 and delivery charge 2 give -3.00. The coupon
				// wording is used when a coupon is selected, otherwise the plain negative-amount
				// text.
				if (selectedCoupon != null) {
					ToastUtil.getInstance(OrderCommitActivity.this)
							.toast(R.string.order_commit_money_info);
				} else {
					ToastUtil.getInstance(OrderCommitActivity.this)
							.toast(R.string.order_commit_money_negative);
				}
			}
			// 订单成交总额为0，支付方式为在线支付
			else if (Float
					.parseFloat(OuerUtil.moneyFormat(Double
							.valueOf(add2(subtract2(totalPrice,
									couponAmount), discountAmount)), "0.00")) == 0
					&& payType == 3) {
				// Online payment needs at least 0.01 once the total is formatted to two decimals.
				// Cash and bill payment accept a zero total.
				ToastUtil.getInstance(OrderCommitActivity.this)
						.toast(R.string.order_commit_pay_change);
			} else if (Float
					.parseFloat(OuerUtil.moneyFormat(Double
							.valueOf(add2(subtract2(totalPrice,
									couponAmount), discountAmount)), "0.00")) < 0.01F
					&& payType == 3) {
				ToastUtil.getInstance(OrderCommitActivity.this)
						.toast(R.string.order_commit_pay_change);
			} else {
				// Without an address, the dialog created with 17 is shown unless one is already
				// showing, and nothing is sent.
				if (selectedAddress == null) {
					if (addressDialog == null || !addressDialog.isShowing()) {

						addressDialog = new CenterDialog(
								OrderCommitActivity.this, R.style.dialog,
								17);
						addressDialog.show();

						addressDialog
								.setListener(new CenterDialog.CenterListener() {
									@Override
									public void cancel() {
									}

									@Override
									public void sure() {
									}
								});
					}
					return;
				}
				// 按时到达
				final String remark = onTimeEdit.getText().toString().trim();
				// Remarks longer than 200 characters after trimming are refused. Toast duration 0
				// is LENGTH_SHORT.
				if (remark.length() > 200) {
					Toast.makeText(this, "您输入的内容超过了最大限制200个字符", 0)
							.show();
					return;
				}
				// 发票抬头
				final String invoiceName = invoiceNameEdit.getText()
						.toString().trim();
				// Builds one OrderDetail per checked item. This needs checkedCars to be loaded and
				// every product id to parse as an int.
				final List<OrderDetail> details = new ArrayList<OrderDetail>();
				for (int i = 0; i < checkedCars.size(); i++) {
					OrderDetail detail = new OrderDetail();
					ShoppingCar car = checkedCars.get(i);
					// Unit prices sent to the server are per piece. For example, a package price
					// of 20 with package size 4 is sent as 5.0. getPrice must parse as a number
					// here, or this throws; a blank promotion price is sent as 0.
					int packageCount = OuerUtil.packageSize(car.getPackageSize());
					detail.setNumber(car.getNumber());
					detail.setProductFormat(car.getDetail());
					detail.setProductId(Integer.parseInt(car
							.getProductId()));
					detail.setProductImg(car.getImgUrl());
					detail.setProductName(car.getName());
					// 单价
					detail.setProductPrice(Float.parseFloat(car
							.getPrice()) / packageCount);
					// 促销价
					detail.setPromotePrice(StringUtil.isNotBlank(car.getPromotePrice()) ? Float.valueOf(car
							.getPromotePrice()) / packageCount : 0);
					details.add(detail);
				}

				// The first item's name stands for the order on the result screen, so details must
				// hold at least one item here.
				productName = details.get(0).getProductName();
				// The confirmation dialog flag starts at 14 and becomes 22 only when
				// DateUtil.isMorning returns true. If a slot with an end time and arrival date is
				// chosen, the arrival date's weekday must also be 1. Without such a slot, the
				// current time and deliverInTime are checked.
				int notifFlag=14;
				if (selectedDeliverTime !=null&& !TextUtils.isEmpty(selectedDeliverTime.getEndTime())&&!TextUtils.isEmpty(selectedDeliverTime.getArrivalDate())) {
					Integer day=DateUtil.parseDateToWeekday(selectedDeliverTime.getArrivalDate());
					if(day!=null && day==1){
						boolean isMon=DateUtil.isMorning(selectedDeliverTime.getArrivalDate(), selectedDeliverTime.getEndTime());
						if (isMon) {
							notifFlag=22;
						}
					}
				} else {
					boolean isMon=DateUtil.isMorning(new Date(), deliverInTime);
					if (isMon) {
						notifFlag=22;
					}
				}

				// 提交订单
				CenterDialog confirmDialog = new CenterDialog(
						OrderCommitActivity.this, R.style.dialog,notifFlag);
				// Nothing is sent until the user confirms. The details, invoice name and remark
				// are captured now, so edits made while the dialog is open are not included.
				confirmDialog
						.setListener(new CenterDialog.CenterListener() {
							@Override
							public void sure() {
								commitOrder(details, invoiceName, remark);
							}

							@Override
							public void cancel() {
							}
						});
				confirmDialog.show();
			}
		}
	}

	// 提交订单
	private void commitOrder(List<OrderDetail> productInfo,
			String invoiceName, String remark) {
		final WaitingDialog loadingDialog = new WaitingDialog(
				OrderCommitActivity.this,
				R.string.order_commit_dialog);
		// -1 means no coupon. The local couponAmount hides the field but reads the same selected
		// coupon, so the two agree after setTotltAmount or resetCoupon.
		long couponId = selectedCoupon == null ? -1L : selectedCoupon.getCouponId();
		double couponAmount = selectedCoupon == null ? 0
				: selectedCoupon.getAmount();
		// Same formula as refreshTotal, but unrounded; it is formatted to two decimals when passed
		// to the request.
		double totalAmount = add2(subtract2(totalPrice,
				couponAmount), discountAmount);

		// Slot times are sent as the arrival date, a space, the time and ":00": arrival date D
		// with start 09:30 gives "D 09:30:00". Without a slot both times are empty, the discount
		// is "0" and the slot id is -2. The invoice flag follows invoiceSwitch, and the device
		// field is "android-" plus the manufacturer.
		commitFuture = OuerApplication.ouerFuture.commitOrder(OuerApplication.user.getToken(), couponId, String.valueOf(couponAmount),
				invoiceSwitch.isChecked() ? 1 : 0, -1L, invoiceName,
				selectedAddress.getAddressId(),
				selectedDeliverTime != null
						&& StringUtil.isNotBlank(selectedDeliverTime
								.getStartTime()) ? selectedDeliverTime
						.getArrivalDate() + " "
						+ selectedDeliverTime.getStartTime() + ":00" : "",
				selectedDeliverTime != null
						&& StringUtil.isNotBlank(selectedDeliverTime
								.getEndTime()) ? selectedDeliverTime
						.getArrivalDate() + " "
						+ selectedDeliverTime.getEndTime() + ":00" : "",
				remark, payType, OuerUtil.moneyFormat(
						Double.valueOf(totalAmount), "0.00"), selectedDeliverTime != null ? ""
						+ selectedDeliverTime.getDisCount() : "0",
				selectedDeliverTime != null
						&& selectedDeliverTime.getId().intValue() > 0 ? selectedDeliverTime
						.getId().intValue() : -2L, 3,
				"android-" + ActivityUtil.getDeviceInfo(OrderCommitActivity.this).getManufacturer(),
				selectedAddress.getReceiverId(),productInfo,
				new OuerFutureListener(OrderCommitActivity.this) {

					@Override
					public void onStart(AgnettyResult result) {
						super.onStart(result);
						loadingDialog.show();
					}

					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						loadingDialog.cancel();
						OrderCommitResp resp = (OrderCommitResp) result
								.getAttach();
						// Success means getData holds a non-blank order id. For payType 1 or 2 the
						// order is complete: commitDel is set, each checked product is deleted
						// from the cart table, and the result screen opens with status 0 and the
						// formatted total.
						if (resp != null && StringUtil.isNotBlank(resp.getData())
								&& payType != 3) {
							// 成功
							// 标志“支付完成”
							ShoppingCarFragment.commitDel = true;
							// 在购物车表里，删除要购买的商品
							for (int i = 0; i < checkedCars.size(); i++) {
								ShoppingCar shoppingCar = checkedCars
										.get(i);
								if (shoppingCar != null) {
									ShoppingCarDBServiceImpl.getInstance().deletByProdId(shoppingCar.getProductId());
								}
							}

							OuerDispatcher
									.goOrderCommitResult(OrderCommitActivity.this,
											0,
											resp.getData(),
								OuerUtil
								.moneyFormat(Double
										.valueOf(add2(
												subtract2(totalPrice,
														OrderCommitActivity.this.couponAmount),
												discountAmount)), "0.00"),
								productName);
							finish();
						} else if (resp != null && StringUtil.isNotBlank(resp.getData())
								&& payType == 3) {
							// For online payment, the id is kept so payHandler can pass it on. The
							// cart rows are removed before payment starts, and the PayLauncher
							// call receives payHandler for its result.
							orderId = resp.getData();
							ShoppingCarFragment.commitDel = true;
							// 在购物车表里，删除要购买的商品
							for (int i = 0; i < checkedCars.size(); i++) {
								ShoppingCar shoppingCar = checkedCars
										.get(i);
								if (shoppingCar != null) {
									ShoppingCarDBServiceImpl.getInstance().deletByProdId(shoppingCar.getProductId());
								}
							}
							if (!isWechatPay) {
								// 如果是要支付宝支付

								PayLauncher
										.getInstance()
										.pay(OrderCommitActivity.this,
												payHandler,orderId);
							} else {
								// 如果是要微信支付
								WechatPayLauncher.getInstance().pay(
										OrderCommitActivity.this, orderId);
							}
						} else {
							// 提交订单失败
							ToastUtil.getInstance(OrderCommitActivity.this)
									.toast(R.string.order_commit_failure);
						}
						// The ids collected by checkFreeProducts are stored here when the order
						// succeeds, and the list is cleared, so a later submit starts from an empty list.
						if(hasFreeProducts){
							if(resp != null && StringUtil.isNotBlank(resp.getData()) && freeProductIds.size()>0){
								for(int i=0; i< freeProductIds.size();i++){
									FreeProduct freeProduct = new FreeProduct();
									freeProduct.setPid(freeProductIds.get(i));
									FreeProductDBServiceImpl.getInstance().insertPreeProducg(freeProduct);
								}
							}
							freeProductIds.clear();
							hasFreeProducts=false;
						}
					}

					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
						loadingDialog.cancel();
						Exception exception = result.getException();
						// An OuerException's message is shown directly; other failures show the
						// generic system error text. Cart rows stay, because deletion happens only
						// on success.
						if (exception instanceof OuerException) {
							ToastUtil.getInstance(OrderCommitActivity.this).toast(
									exception.getMessage());
						} else
							ToastUtil.getInstance(OrderCommitActivity.this)
									.toast(
											R.string.order_commit_sys_exception);
					}

					@Override
					public void onNetUnavaiable(AgnettyResult result) {
						super.onNetUnavaiable(result);
						loadingDialog.cancel();
						ToastUtil.getInstance(OrderCommitActivity.this).toast(
								R.string.common_net_bad);
					}
				});
		addFuture(commitFuture);
	}

	/*********************************** actions ************************************************/

	// 显示配送费优惠时间
	private void showDeliverTimeDialog(
			final List<DiscountTimeResult.deliverTimeList> deliverTimeList) {
		DiscountTimePopup dialog = new DiscountTimePopup(
				OrderCommitActivity.this, deliverTimeList,
				new DiscountTimePopup.ScrollListener() {

					@Override
					// index为所选项在列表中的位置
					public void onChanged(DiscountTimeResult.deliverTimeList deliverTime,
							int index) {
						// Index 0 of the popup means no slot. The delivery charge returns to 0,
						// both texts are cleared, and the fee text shows the in-time hours again.
						if (index == 0) {
							discountText.setText(null);
							discountAmount = 0;

							deliverTimeText.setText(null);
							deliveryFeeText
									.setText(net.tsz.afinal.utils.Utils
											.gethour(deliverInTime));
							selectedDeliverTime = null;
							refreshTotal();
						} else {
							// Any other index selects that slot, and its discount becomes
							// discountAmount before the total is refreshed.
							selectedDeliverTime = deliverTime;
							discountText.setVisibility(View.VISIBLE);
							discountAmount = deliverTime.getDisCount();
							refreshTotal();
							// The slot text drops the first five characters of a yyyy-MM-dd
							// arrival date, so start 09:00 and end 11:00 read "MM-dd 09:00-11:00".
							StringBuilder builder = new StringBuilder();
							// 跳过年份
							builder.append(deliverTime.getArrivalDate()
									.substring(5));
							Calendar cal = Calendar.getInstance();
							cal.setTime(OuerUtil
									.format(deliverTime
											.getArrivalDate(),
									"yyyy-MM-dd"));
							builder.append(" "
									+ deliverTime
											.getStartTime());
							builder.append("-");
							builder.append(deliverTime.getEndTime());
							deliverTimeText.setText(builder);
							// The fee text and the discount text receive the same grey-red-grey
							// spans, built from the slot's discount formatted to two decimals.
							deliveryFeeText
									.setText(OuerUtil
											.spanTextColor(new String[] {
													getString(R.string.order_commit_dime),
													OuerUtil
															.moneyFormat(
																	Double.valueOf(deliverTime
																			.getDisCount()),
																	"0.00"),
													getString(
															R.string.order_commit_unit,
															OuerUtil
																	.moneyFormat(Double.valueOf(deliverTime
																			.getDisCount()),
																			"0.00")) },
													new int[] {
															R.color.common_normal_gray,
															Color.RED,
															R.color.common_normal_gray }));
							discountText
									.setText(OuerUtil
											.spanTextColor(new String[] {
													getString(R.string.order_commit_dime),
													OuerUtil
															.moneyFormat(
																	Double.valueOf(deliverTime
																			.getDisCount()),
																	"0.00"),
													getString(
															R.string.order_commit_unit,
															OuerUtil
																	.moneyFormat(Double.valueOf(deliverTime
																			.getDisCount()),
																			"0.00")) },
													new int[] {
															R.color.common_normal_gray,
															Color.RED,
															R.color.common_normal_gray }));
						}
					}
				});
		// The popup is anchored to the delivery-time row and shown at the bottom, centered
		// horizontally.
		dialog.showAtLocation((View) findViewById(R.id.ll_discount_Time),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	// 选择支付方式
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Keeps the four boxes exclusive. The cash and bill branches skip when that type is
		// already active. Unchecking another box re-enters this method with isChecked false,
		// matches no branch and only reapplies payType. setChecked on a box already in that state
		// fires no listener, so the cascade ends.
		if (buttonView == netPayBox && isChecked) {
			// 如果是在线支付
			payType = 3;
			isWechatPay = false;
		} else if (buttonView == cashPayBox && payType != 1 && isChecked) {
			// 如果是货到付款
			payType = 1;
			isWechatPay = false;
		} else if (buttonView == billPayBox && payType != 2 && isChecked) {
			// 如果是冲抵发票
			isWechatPay = false;
			// Bill offset is refused while a coupon is selected. Unchecking the box re-enters this
			// method and keeps the previous payType.
			if (selectedCoupon != null) {
				// 如果已经选择了优惠券
				ToastUtil.getInstance(OrderCommitActivity.this).toast(
						R.string.order_commit_get_cuop_commit);
				billPayBox.setChecked(false);
				return;
			} else {
				// 标志“冲抵发票”
				payType = 2;
			}
		} else if (buttonView == wechatPayBox && isChecked) {
			// 如果选择了微信支付
			isWechatPay = true;
			payType = 3;
		}
		updatePayTypeChecks(payType);
	}

	/**
	 * Both online methods share payType 3, so isWechatPay decides which of those two boxes stays
	 * checked. Values other than 1, 2 and 3 leave all boxes unchanged.
	 */
	private void updatePayTypeChecks(int payType) {
		if (payType == 3) {
			if (isWechatPay) {
				wechatPayBox.setChecked(true);
				netPayBox.setChecked(false);
				cashPayBox.setChecked(false);
				billPayBox.setChecked(false);
			} else {
				netPayBox.setChecked(true);
				cashPayBox.setChecked(false);
				billPayBox.setChecked(false);
				wechatPayBox.setChecked(false);
			}

		} else if (payType == 1) {
			netPayBox.setChecked(false);
			cashPayBox.setChecked(true);
			billPayBox.setChecked(false);
			wechatPayBox.setChecked(false);

		} else if (payType == 2) {
			netPayBox.setChecked(false);
			cashPayBox.setChecked(false);
			billPayBox.setChecked(true);
			wechatPayBox.setChecked(false);
		}
	}

	@Override
	protected void onResume() {
		// Runs after onActivityResult, so every return from the address manager or the coupon page
		// refetches addresses. The following refreshAddress then applies any pending newAddress.
		super.onResume();
		// 获取收货地址
		getRelateAddresses();
	}

	// 刷新收货地址
	private void refreshAddress() {
		// A returned newAddress always wins over the server default. The pending flag copies
		// newAddress even when it is null, then clears itself.
		if (newAddress != null) {
			selectedAddress = newAddress;
		}
		if (addressPendingUpdate) {
			// 这里，返回的只是选中的地址
			selectedAddress = newAddress;
			addressPendingUpdate = false;
		}
		// 如果已选地址
		if (selectedAddress != null) {
			// 显示它的收货人姓名
			String receiverName = selectedAddress.getReceiverName();
			// Blank and "NOT_SET" values are shown as empty text.
			receiverText.setText(StringUtil.isBlank(receiverName)
					|| "NOT_SET".equals(receiverName) ? ""
					: receiverName);
			// 显示收货人电话
			String receiverPhone = selectedAddress.getReceiverPhone();
			receiverPhoneText.setText(StringUtil.isBlank(receiverPhone)
					|| "NOT_SET".equals(receiverPhone) ? ""
					: receiverPhone);
			// 显示收货地址
			String address = selectedAddress.getCompleteAddress();
			addressText.setText(StringUtil.isBlank(address)
					|| "NOT_SET".equals(address) ? "" : address);
			addDefaultAddressText.setText("");

			// 如果本地存有城市id
			String cookieCity = SettingUtil
					.getSetting_cantonId(OrderCommitActivity.this);
			String addrCity = selectedAddress.getCantonId() + "";
			// The commit button is enabled only when a stored canton id exists and equals the
			// address's canton id. A mismatch also raises the dialog created with 17 if none is
			// showing.
			if (StringUtil.isNotBlank(cookieCity)) {
				// 比较当前用户的城市id和所选地址的城市id是否一致
				if (cookieCity.equals(addrCity)) {
					// 如果一致，可以让它点击提交
					commitButton.setEnabled(true);
				} else {
					commitButton.setEnabled(false);
					// 城市不一致时弹框提示
					if (addressDialog == null || !addressDialog.isShowing()) {

						showAddressInfoDialog();
					}
				}
			} else {
				// With no stored canton id, commit stays disabled and no dialog is shown.
				commitButton.setEnabled(false);
			}

		} else {
			// 添加默认地址
			// 如果存在地址列表
			if (addressList != null && !addressList.isEmpty()) {
				addDefaultAddressText
						.setText(R.string.order_commit_choose_default_address);
			} else {
				addDefaultAddressText
						.setText(R.string.order_commit_add_default_address);
			}
			commitButton.setEnabled(false);
			receiverText.setText("");
			receiverPhoneText.setText("");
			addressText.setText("");
		}
		// A selected address whose receiver name or phone is blank or "NOT_SET" raises the dialog
		// created with 15 and disables commit, even if the city check above enabled it.
		if (addressInfoDialog == null || !addressInfoDialog.isShowing()) {
			if (selectedAddress != null) {
				if (StringUtil.isBlank(selectedAddress.getReceiverName()) || StringUtil.isBlank(selectedAddress.getReceiverPhone()) || "NOT_SET".equals(selectedAddress.getReceiverName())
						|| "NOT_SET".equals(selectedAddress.getReceiverPhone())) {

					addressInfoDialog = new CenterDialog(OrderCommitActivity.this, R.style.dialog, 15);
					addressInfoDialog.setListener(new CenterDialog.CenterListener() {

						@Override
						public void cancel() {
						}

						@Override
						public void sure() {
						}
					});
					addressInfoDialog.show();
					commitButton.setEnabled(false);
				}
			}
		}
	}

	// 提示用户修改地址
	private void showAddressInfoDialog() {
		// Sets addressDialogShown and shows the dialog created with 17, unless the previous one is
		// still showing.
		if (addressDialog == null || !addressDialog.isShowing()) {
			addressDialogShown = true;
			addressDialog = new CenterDialog(OrderCommitActivity.this, R.style.dialog, 17);
			addressDialog.setListener(new CenterDialog.CenterListener() {
				@Override
				public void sure() {
				}

				@Override
				public void cancel() {
				}
			});
			addressDialog.show();
		}
	}

	/********************************** 传回处理 *****************************************/

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled. Request code 2 returns the chosen address under
		// "address", which the refreshAddress after the onResume fetch applies. Request code 281
		// refetches addresses at once.
		if (RESULT_OK == resultCode) {
			if (2 == requestCode) {// 获取地址管理里传过来的内容
				// 确定新的地址
				newAddress = (ReceiveAddressDetail) data.getSerializableExtra("address");
				// 待更新地址
				addressPendingUpdate = true;
			} else if (281 == requestCode) {
				// 重新获取收货地址信息
				getRelateAddresses();
			} else if (requestCode == REQUEST_CODE_COUPON) {// 选择优惠券
				// Missing data and a missing "coupon" extra both mean no coupon.
				if (data == null) {
					resetCoupon();
				} else {
					Coupon coupon = (Coupon) data.getSerializableExtra("coupon");
					if (coupon == null) {
						resetCoupon();
					} else {
						noCouponSelected = false;
						setTotltAmount(coupon);
					}
				}
			}
		}
	}

	// 重置优惠券
	private void resetCoupon() {
		// Restores the hint, records that no coupon was chosen for the next FLAG extra, and
		// recomputes the total without a coupon.
		couponHintText
				.setText(getString(R.string.order_commit_on_coup_hint));
		noCouponSelected = true;
		selectedCoupon = null;
		couponAmount = 0;
		refreshTotal();
	}

	// 设置总金额
	private void setTotltAmount(Coupon coup) {
		// 在结算的时候，抵用券只会用直接抵用，不会有打折的操作
		selectedCoupon = coup;
		// The coupon counts as a fixed amount. For example, totalPrice 58.3, coupon 10 and
		// delivery charge 5 give 53.3, shown as "53.30". The hint repeats the coupon amount
		// formatted with "0.00".
		couponAmount = coup.getAmount();
		double amount = subtract2(totalPrice, couponAmount);
		amount = add2(amount, discountAmount);
		// 四舍五入至小数点后两位
		BigDecimal intAmount = BigDecimal.valueOf(amount);
		// BigDecimal.valueOf uses the double's shortest decimal string, so 12.345 rounds half up
		// to 12.35.
		double resultAmount = intAmount.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
		totalText.setText(getString(R.string.common_yuan)
				+ OuerUtil.moneyFormat(resultAmount, "0.00"));
		couponHintText.setText("(选择了" + moneyFormat.format(selectedCoupon.getAmount())
				+ "元优惠劵)");

	}

	// 刷新总金额
	private void refreshTotal() {
		// Same formula as setTotltAmount, but it leaves the coupon hint unchanged.
		double amount = subtract2(totalPrice, couponAmount);
		amount = add2(amount, discountAmount);
		// 四舍五入至小数点后两位
		BigDecimal intAmount = BigDecimal.valueOf(amount);
		double resultAmount = intAmount.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
		totalText.setText(getString(R.string.common_yuan)
				+ OuerUtil.moneyFormat(resultAmount, "0.00"));
	}

	// 精确的减法运算
	public static double subtract2(double data1, double data2) {
		// Working from the shortest decimal strings, subtract2(0.3, 0.1) returns 0.2 rather than
		// 0.19999999999999998.
		BigDecimal bd1 = BigDecimal.valueOf(data1);
		BigDecimal bd2 = BigDecimal.valueOf(data2);
		return bd1.subtract(bd2).doubleValue();
	}

	// 精确的加法运算
	public static double add2(double data1, double data2) {
		// add2(0.1, 0.2) returns 0.3, where plain double addition gives 0.30000000000000004.
		BigDecimal bd1 = BigDecimal.valueOf(data1);
		BigDecimal bd2 = BigDecimal.valueOf(data2);
		return bd1.add(bd2).doubleValue();
	}

	// 精确的乘法运算
	public static double multiply2(double data1, double data2) {
		// multiply2(1.1, 3) returns 3.3, where 1.1 * 3 in double arithmetic is 3.3000000000000003.
		BigDecimal bd1 = BigDecimal.valueOf(data1);
		BigDecimal bd2 = BigDecimal.valueOf(data2);
		return bd1.multiply(bd2).doubleValue();
	}

	/** 处理支付回调，进行相关操作 */
	public Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 1000 carries the raw payment result string. PayResultParser extracts its
			// status, and a blank status is ignored.
			switch (msg.what) {
			case 1000:
				String result = (String) msg.obj;
				String resultStatus = PayResultParser
						.getInstance().parse(
								result).getResultStatus();

				if (StringUtil.isNotBlank(resultStatus)) {
					// Status "9000" counts as paid. Cart rows are deleted again, the result screen
					// opens with status 1, the stored order id and the same total, and this screen
					// closes.
					if ("9000".equals(resultStatus)) {
						// 标志“支付完成”
						ShoppingCarFragment.commitDel = true;
						// 在购物车表里，删除要购买的商品
						for (int i = 0; i < checkedCars.size(); i++) {
							ShoppingCar shoppingCar = checkedCars
									.get(i);
							if (shoppingCar != null) {
								ShoppingCarDBServiceImpl.getInstance().deletByProdId(shoppingCar.getProductId());
							}
						}
						OuerDispatcher
								.goOrderCommitResult(OrderCommitActivity.this,
										1,
										orderId,
							OuerUtil
							.moneyFormat(Double
									.valueOf(add2(
											subtract2(totalPrice,
													couponAmount),
											discountAmount)), "0.00"),
							productName);
						finish();
					} else if ("4000".equals(resultStatus)) {
						ToastUtil.getInstance(OrderCommitActivity.this).toast(
								"支付失败，请重试");
					} else if ("8000".equals(resultStatus)) {
						ToastUtil.getInstance(OrderCommitActivity.this).toast(
								"订单待处理");
					} else if ("6001".equals(resultStatus)) {
						// On "6001" this screen closes and MyOrderActivity opens with order_type
						// 1. "4000", "8000" and "6002" only show a message, and any other status
						// does nothing.
						ToastUtil.getInstance(OrderCommitActivity.this).toast(
								"您已中途取消支付");
						finish();
						Intent intent = new Intent(OrderCommitActivity.this,
								MyOrderActivity.class);
						intent.putExtra("order_type", 1);
						startActivity(intent);
					} else if ("6002"
							.equals(resultStatus)) {
						ToastUtil.getInstance(OrderCommitActivity.this).toast(
								R.string.common_net_bad);
					}
				}
				break;
			}
		}
	};
}
