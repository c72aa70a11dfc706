/*
 * Shows and submits an order-confirmation page built from the OrderAccountResponse passed in the
 * arguments. The page has an address header, one list row per delivery group, and a footer of
 * freight, coupon and payable totals. initData derives mAccountInfo (chosen delivery type,
 * station, day, time slot and default coupon per group) from mConfirmInfo, and updateFooterView
 * recomputes the payable total from both. Each re-quote, through resubmitOrder or the
 * exchange-commodity dialog, replaces mConfirmInfo and reruns that chain. loadRecommend may fetch
 * a recommended-card offer whose checkbox swaps the normal bottom bar for a card-purchase bar.
 * Submitting first fetches an X-Csrf-Token header, then posts to one of three endpoints chosen by
 * hasIntent and isExchangeCard, and onSubmitOrderSuccess routes to the matching payment or result
 * page.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.OrderConfirmDeliveryAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.constant.RequestConst;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.exchangeCard.OrderCardInfo;
import com.melnevik.ec.data.entity.order.CardActivityInfoBean;
import com.melnevik.ec.data.entity.order.CouponInfo;
import com.melnevik.ec.data.entity.order.OrderAccountDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.order.OrderConfirmAccountInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmCommodityInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmStationDetailInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmStationInfo;
import com.melnevik.ec.data.entity.order.OrderDeliveryTime;
import com.melnevik.ec.data.entity.order.RecommendCardListResp;
import com.melnevik.ec.data.entity.request.PaymentReq;
import com.melnevik.ec.data.entity.request.RecommendCardListReq;
import com.melnevik.ec.data.entity.request.SubmitOrderReq;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.event.ExchangeCardGiveEvent;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.address.AddressEditFragment;
import com.melnevik.ec.ui.fragment.address.AddressManageFragment;
import com.melnevik.ec.ui.view.MyItemDecoration;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxHttpCenter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.checkout.AddressManager;
import app.checkout.AnalyticsManager;
import app.checkout.OrderSubmitter;
import app.checkout.RiskManager;

import app.helper.DialogHelper;
import app.helper.StringFormatter;

import app.api.ApiProvider;

import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.util.ListUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import okhttp3.Headers;

import org.greenrobot.eventbus.ThreadMode;

import config.WebUrls;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registers on the activity-scoped event bus in onBindView and unregisters in onDestroyView, so
 * AddressSelectedEvent posts reach onEventMainThread only while the view exists.
 */
public class OrderGiftConfirmFragment extends BaseBackFragment {

	/**
	 * Bound in onBindView from the fragment layout; the private views further down come from the
	 * header and footer inflated in initRecyclerView.
	 */
	MyToolbar mToolbar;
	RecyclerView mRecyclerView;

	TextView mTvTotalPay;
	Button mBtnSubmit;
	View mLlBottom;
	View bottomRecommend;
	TextView mTvCardPrice;
	TextView mTvCardDesc;
	CheckBox mCbCard;
	TextView mTvToast;
	View mVBottomRecommendView;
	TextView mTvCardSalePrice;
	CheckBox mCbSubmit;
	TextView mTvBuyRecommend;
	TextView mTvAgreeBuy;

	/**
	 * Bound in getHeaderView; updateHeaderAddress writes to them and needs them set.
	 */
	private TextView mTvConsignee;
	private TextView mTvPhone;
	private TextView mTvAddress;
	private TextView mTvCouponDesc;

	/**
	 * Set only when getFooterView runs; updateFooterView and updateExchangeView dereference most
	 * of them, so they depend on initRecyclerView having run.
	 */
	private View mVCoupon;
	private TextView mTvFreight;
	private TextView mTvCount;
	private TextView mTvDiscount;
	private TextView mTvPreferential;
	private TextView mTvRealPayment;
	private View mViewExchangeCard;
	private TextView mTvExchangeCard;
	private View mViewNormal;
	private View mViewRecommendCard;
	private TextView mTvRecommendCardFreight;
	private TextView mTvRecommendCardCount;
	private View mViewRealPayment;

	private View mViewDiscount;
	private View mViewPreferential;

	private TextView mTvPlatform;
	private TextView mTvPlatformExchange;
	private LinearLayout mLlPlatform;

	private OrderConfirmDeliveryAdapter mDeliveryAdapter;
	/**
	 * Quote currently shown; applyOrderConfirm replaces it as a whole, and updateFooterView
	 * rewrites its totalPayMoney locally.
	 */
	private OrderConfirmInfo mConfirmInfo;
	/**
	 * Local choices derived from mConfirmInfo; initData builds a new object each time, so coupon
	 * and delivery picks made earlier are dropped on every re-quote.
	 */
	private OrderConfirmAccountInfo mAccountInfo;

	/**
	 * Card used for card payment; set by the card-row dialog or matched by cardInfoId in
	 * updateFooterView, and required by submitExchangeOrder.
	 */
	private OrderCardInfo mExchangeCardInfo;
	/**
	 * Last recommended-card response with a body; showCardInfoDialog displays it and
	 * updateExchangeView reads its messages.
	 */
	private RecommendCardListResp mRecommendCardListResp;

	/**
	 * Taken from the quote response; passed to getIndependentTrade and to whichever submit
	 * endpoint is chosen.
	 */
	private String mHeaderId;
	/**
	 * Both come from the recommendation's activity info and go into the submit request;
	 * startPayment also parses mSalePrice as the amount to pay.
	 */
	private String mCardActivityId;
	private String mSalePrice; //售价
	/**
	 * Starts from the "cardId" argument (null when absent), is sent with every re-quote and
	 * submit, and is replaced by the card-row dialog.
	 */
	private String cardInfoId = null;

	/**
	 * Set from isAllowCardPay on each initData, then follows the card dialog's check; when true,
	 * submitOrder calls submitCardPayOrder and success goes straight to the success page.
	 */
	private boolean hasIntent = false;
	/**
	 * Set when the exchange-commodity dialog returns no response; once set, nothing in this class
	 * clears it, and it lets loadRecommend pass the changed-commodity check.
	 */
	private boolean isAddressChange = false;
	private boolean isTicket; // 是否是确认赠票订单
	private boolean isExchangeCard = false; // 是否已选择兑换卡支付

	private boolean isCityDelivery = false; //是否支持同城卡

	/**
	 * Packs the quote, the ticket flag and an optional card id under the keys onBindView reads
	 * back; cardInfoId may be null.
	 */
	public static OrderGiftConfirmFragment newInstance(OrderAccountResponse response,
													   boolean isTicket,
													   String cardInfoId) {
		Bundle args = new Bundle();
		args.putSerializable("orderConfirmInfo", response);
		args.putBoolean("ticket", isTicket);
		args.putString("cardId", cardInfoId);
		OrderGiftConfirmFragment fragment = new OrderGiftConfirmFragment();
		fragment.setArguments(args);
		return fragment;
	}

	// 重新加载账单
	private void resubmitOrder() {
		// 重新请求
		OrderSubmitter.getInstance().submitOrder(mConfirmInfo.getBuyFrom(), getOrderCommodityInfos(), cardInfoId, this, response -> {
			// Runs when a fresh quote arrives; applyOrderConfirm rebuilds mAccountInfo before
			// loadRecommend reads its first delivery entry.
			final OrderAccountResponse orderAccountResponse = (OrderAccountResponse) response;
			applyOrderConfirm(orderAccountResponse);
			loadRecommend();
		});
	}

	/**
	 * Flattens every delivery group's commodities into one list, in group order; each group's
	 * commodity list must be non-null because addAll is called on it directly.
	 */
	private List<CommodityInfo> getOrderCommodityInfos() {
		final List<CommodityInfo> commoditys = new ArrayList<>();
		final List<OrderConfirmDeliveryInfo> confirmDeliveryInfos = mConfirmInfo.getDeliveryInfo();
		for (OrderConfirmDeliveryInfo info : confirmDeliveryInfos) {
			commoditys.addAll(info.getCommodityInfo());
		}
		return commoditys;
	}

	/**
	 * Null means the user chose no coupon: money becomes 0, the id is cleared and the title says
	 * unused. The footer is recomputed before loadRecommend because the recommendation request
	 * sends the new total pay money.
	 */
	private void applyCoupon(CouponInfo couponInfo) {
		if (couponInfo == null) {
			mAccountInfo.setCouponMoney(0.0);
			mAccountInfo.setCouponId(null);
			mAccountInfo.setCouponTitle(getString(StringIds.no_use));
		} else {
			mAccountInfo.setCouponMoney(couponInfo.getReduceAmount());
			mAccountInfo.setCouponId(couponInfo.getCouponId());
			mAccountInfo.setCouponTitle(couponInfo.getTitle());
		}
		updateFooterView();

		loadRecommend();
	}

	/**
	 * A response without data leaves the page as it was, including the header id.
	 */
	private void applyOrderConfirm(OrderAccountResponse response) {
		final OrderConfirmInfo confirmInfo = response.getData();
		if (confirmInfo == null) {
			return;
		}
		mHeaderId = response.getHeaderId();
		// 这里需要比较金额是否有变化
		final double oldMoney = mConfirmInfo.getTotalMoney() - mConfirmInfo.getTotalDiscountMoney();
		mConfirmInfo = confirmInfo;
		initData();

		// initData created a new mAccountInfo, so the adapter is pointed at its new delivery array
		// before the rows are redrawn.
		mDeliveryAdapter.setDeliveryInfos(mAccountInfo.getDeliveryAccountArray());
		updateHeaderAddress();
		updateFooterView();
		updateBottomView();
		mDeliveryAdapter.setList(mConfirmInfo.getDeliveryInfo());
		// 标记为2时含有不支持兑换的商品，弹窗提示
		if(confirmInfo.getDeletedChangedCommodityFlag() == 2){
			DialogHelper.showNonCancelableAlert(getFragmentManager(), getString(StringIds.dialog_prompt_title_str), getString(StringIds.i_know), getString(StringIds.delete_exchange_goods), null);
		}
		// 标记为3时提示活动结束
		else if (confirmInfo.getDeletedChangedCommodityFlag() == 3) {
			ToastUtils.showShort( StringIds.activity_end_v2);
		}else {
			// 有不可下单的原因时禁止提交
			if (!TextUtils.isEmpty(response.getData().getReason())) {
				ToastUtils.showShort(response.getData().getReason());
				// Returning here skips the enable at the end, so the button stays disabled until a
				// later quote has no reason.
				mBtnSubmit.setEnabled(false);
				return;
			}

			// 判断是否有失效的商品
			if (OrderSubmitter.getInstance().hasUnavailableCommodity(mConfirmInfo.getDeliveryInfo())) {
				ToastUtils.showShort( StringIds.goods_empty);
				mBtnSubmit.setEnabled(false);
				return;
			}
			// 判断金额是否有变化
			final double newMoney = mConfirmInfo.getTotalMoney() - mConfirmInfo.getTotalDiscountMoney();
			if (newMoney != oldMoney) {
				ToastUtils.showShort( StringIds.price_changed);
			}
		}
		// Reached for flags 2 and 3 and for a quote with no reason and no unavailable goods; a
		// price change only warns.
		mBtnSubmit.setEnabled(true);
	}

	@Override
	public Object provideLayout() {
		return LayoutRes.fragment_order_confirm_gift;
	}

	@Override
	public void onBindView(Bundle savedInstanceState, View rootView) {
		// Registration comes before every early return below, so the unregister in onDestroyView
		// always has a matching register.
		EventBusActivityScope.getDefault(activity).register(this);
		mToolbar = (MyToolbar) findView(ResourceIds.toolbar);
		mRecyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
		mTvTotalPay = (TextView) findView(ResourceIds.tv_real_payment);
		mBtnSubmit = (Button) findView(ResourceIds.btn_commit);
		mLlBottom = findView(ResourceIds.ll_bottom);
		bottomRecommend = findView(ResourceIds.view_card_recommend);
		mTvCardPrice = (TextView) findView(ResourceIds.tv_card_price);
		mTvCardDesc = (TextView) findView(ResourceIds.tv_card_desc);
		mCbCard = (CheckBox) findView(ResourceIds.cb_card);
		mTvToast = (TextView) findView(ResourceIds.tv_toast);
		mVBottomRecommendView = findView(ResourceIds.bottom_recommend_view);
		mTvCardSalePrice = (TextView) findView(ResourceIds.tv_card_sale_price);
		mCbSubmit = (CheckBox) findView(ResourceIds.cb_card_submit);
		mTvBuyRecommend = (TextView) findView(ResourceIds.tv_buy_recommend_card);
		mTvAgreeBuy = (TextView) findView(ResourceIds.tv_agree_buy);
		setupToolbarWithResId(mToolbar, StringIds.order_confirm);

		// Missing arguments, quote or quote data leave only the toolbar set up: no adapter, totals
		// or click listeners.
		if (getArguments() == null) {
			return;
		}

		OrderAccountResponse confirmInfo = (OrderAccountResponse) getArguments().getSerializable("orderConfirmInfo");
		if (confirmInfo == null) {
			return;
		}

		isTicket = getArguments().getBoolean("ticket");
		cardInfoId = getArguments().getString("cardId", null);

		mConfirmInfo = confirmInfo.getData();
		mHeaderId = confirmInfo.getHeaderId();
		if (mConfirmInfo == null) {
			return;
		}

		// Order matters: initData must build mAccountInfo before initRecyclerView hands its
		// delivery array to the adapter and getFooterView computes totals from it.
		initData();
		initRecyclerView();

		// Shows the one-click exchange dialog when the quote lists changed commodities.
		checkChangedCommodity();
		updateBottomView();
		setClickListener(ResourceIds.btn_commit, v-> submit(v));
		setClickListener(ResourceIds.btn_commit_exchange, v-> submitExchange(v));
		setClickListener(ResourceIds.tv_buy_recommend_card, v-> buyCardRecommend(v));
		setClickListener(ResourceIds.cb_card,  v -> check(v));
		//兑换卡活动
		setClickListener(ResourceIds.iv_price_info,  v -> cardInfoDialog(v));
		//立刻购买传礼卡的checkbox
		setClickListener(ResourceIds.cb_card_submit,  v -> isCanAgreeBuy(v));
		// 同意购卡服务协议
		setClickListener(ResourceIds.tv_agree_buy,  v -> agreeBuy(v));
	}

	@Override
	public void onLazyInitView(Bundle savedInstanceState) {
		// The recommendation is loaded from the initial quote first; the re-quote's callback then
		// loads it again from the fresh quote.
		super.onLazyInitView(savedInstanceState);
		// 获取推荐
		loadRecommend();
		// 获取账单
		resubmitOrder();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBusActivityScope.getDefault(activity).unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(AddressSelectedEvent event) {
		// Any selected address triggers a re-quote; the callback also refreshes the header
		// address.
		resubmitOrder();
	}

	/**
	 * A null response keeps the current quote. isAddressChange is set first because loadRecommend
	 * runs before the changed-commodity list is cleared and would otherwise stop at that check.
	 */
	private void handlerOrderConfirmForChangedCommodity(OrderAccountResponse orderAccountResponse) {
		if (orderAccountResponse == null) {
			isAddressChange = true;
			loadRecommend();
			mConfirmInfo.setChangedCommodityInfos(null);
		} else {
			applyOrderConfirm(orderAccountResponse);
		}
	}

	/**
	 * Resets the card offer to hidden and unchecked, then requests recommended cards only for a
	 * single-group order with commodities, no available mounted card and no pending changed
	 * commodities (unless isAddressChange); loadRecommendSuccess shows the offer.
	 */
	private void loadRecommend() {
		//切换商品列表重置
		setViewVisible(bottomRecommend, View.GONE);
		setViewVisible(mVBottomRecommendView, View.GONE);
		setViewVisible(mTvToast, View.VISIBLE);
		mCbCard.setChecked(false);
		mCbSubmit.setChecked(false);
		isExchangeCard = false;
		updateExchangeView();
		updateBottomView();
		//有挂载赠卡，不需要请求滚动区买赠卡接口
		List<OrderCardInfo> cardInfos = mConfirmInfo.getCardInfos();
		if (!ListUtil.isCollectionEmpty(cardInfos)) {
			for (OrderCardInfo info : cardInfos) {
				// Any one available mounted card ends the method, leaving the offer hidden.
				if (info.isAvailable()) {
					return;
				}
			}
		}

		if (!isAddressChange && !ListUtil.isCollectionEmpty(mConfirmInfo.getChangedCommodityInfos())) {
			return;
		}

		final List<OrderConfirmDeliveryInfo> deliveryInfos = mConfirmInfo.getDeliveryInfo();
		// Zero or several delivery groups skip the request, since the request carries a single
		// delivery type.
		if (ListUtil.isCollectionEmpty(deliveryInfos) || deliveryInfos.size() > 1) {
			return;
		}

		final List<OrderConfirmCommodityInfo> confirmCommodityInfos = deliveryInfos.get(0).getCommodityInfo();
		if (ListUtil.isCollectionEmpty(confirmCommodityInfos)) {
			return;
		}

		final List<CommodityInfo> commodityInfos = new ArrayList<>();
		for (OrderConfirmCommodityInfo confirmCommodityInfo : confirmCommodityInfos) {
			// Only sku, commodity id, type and amount are copied into the request.
			final CommodityInfo info = new CommodityInfo();
			info.setSkuId(confirmCommodityInfo.getSkuId());
			info.setCommodityId(confirmCommodityInfo.getCommodityId());
			info.setCommodityType(confirmCommodityInfo.getCommodityType());
			info.setAmount(confirmCommodityInfo.getAmount());
			commodityInfos.add(info);
		}

		// Key 0 is the single group checked above; initData stores entries under each group's list
		// index.
		final OrderAccountDeliveryInfo accountDeliveryInfo = mAccountInfo.getDeliveryAccountArray().get(0);

		final RecommendCardListReq recommendCardListReq = new RecommendCardListReq();
		recommendCardListReq.setAddress(AddressManager.getInstance().getSelectedAddress());
		recommendCardListReq.setBuyInfo(commodityInfos);
		recommendCardListReq.setDelivery(accountDeliveryInfo.getSelectedDeliveryType());
		// Sends totalPayMoney as last computed by updateFooterView, so callers refresh the footer
		// before calling this.
		recommendCardListReq.setPayAmount(mConfirmInfo.getTotalPayMoney());

		RxHttpCenter.getInstance().observable(ApiProvider.getApi().getRecommendedCards(recommendCardListReq))
				.form(this)
				.success(this::loadRecommendSuccess)
				.request();
	}

	// 配送方式选择页返回后刷新
	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
		super.onFragmentResult(requestCode, resultCode, data);
		// Code 3 is the request code onItemChildClick uses; nothing is read from data, the refresh
		// re-reads the mAccountInfo entries that were handed to the delivery page.
		if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
			if (mDeliveryAdapter != null) {
				mDeliveryAdapter.notifyDataSetChanged();
			}
			updateFooterView();
			loadRecommend();
		}
	}

	/**
	 * For each group the first offered delivery type is preselected; for "city" with stations, the
	 * first station's day and dates, its first detail station and that station's first time slot
	 * are preselected. The day stays -1 otherwise.
	 */
	private void initData() {
		// Drops any card choice made in the card dialog on every re-quote.
		hasIntent = mConfirmInfo.isAllowCardPay();
		mAccountInfo = new OrderConfirmAccountInfo();
		List<OrderConfirmDeliveryInfo> deliveryInfos = mConfirmInfo.getDeliveryInfo();
		// With no delivery groups the coupon fields are not set either.
		if (ListUtil.isCollectionEmpty(deliveryInfos)) {
			return;
		}

		mAccountInfo.getDeliveryAccountArray().clear();
		for (int i = 0; i < deliveryInfos.size(); i++) {
			OrderConfirmDeliveryInfo deliveryInfo = deliveryInfos.get(i);
			final OrderAccountDeliveryInfo accountDeliveryInfo = new OrderAccountDeliveryInfo();
			final List<String> types = deliveryInfo.getDelivery();
			if (!ListUtil.isCollectionEmpty(types)) {
				accountDeliveryInfo.setSelectedDeliveryType(types.get(0));
			}
			accountDeliveryInfo.setSelectedDeliveryDay(-1);
			final List<OrderConfirmStationInfo> stationInfos = deliveryInfo.getDeliveryStation();
			if (!ListUtil.isCollectionEmpty(stationInfos) && "city".equals(accountDeliveryInfo.getSelectedDeliveryType())) {
				OrderConfirmStationInfo stationInfo = stationInfos.get(0);
				accountDeliveryInfo.setSelectedDeliveryDay(stationInfo.getDeliveryDay());
				accountDeliveryInfo.setShowDeliveryDate(stationInfo.getShowDeliveryDate());
				accountDeliveryInfo.setDeliveryDate(stationInfo.getDeliveryDate());

				final List<OrderConfirmStationDetailInfo> stationDetailInfos = stationInfo.getStationInfo();
				if (!ListUtil.isCollectionEmpty(stationDetailInfos)) {
					OrderConfirmStationDetailInfo stationDetailInfo = stationDetailInfos.get(0);
					accountDeliveryInfo.setSelectedStation(stationDetailInfo);
					final List<OrderDeliveryTime> deliveryTimes = stationDetailInfo.getDeliveryTime();
					if (!ListUtil.isCollectionEmpty(deliveryTimes)) {
						accountDeliveryInfo.setSelectedDeliveryTime(deliveryTimes.get(0));
					}
				}
			}
			// Keyed by the group's index in deliveryInfo; onItemChildClick, loadRecommend and
			// submitOrder look entries up by that position.
			mAccountInfo.getDeliveryAccountArray().put(i, accountDeliveryInfo);
		}

		// With no coupons only the title is set.
		ArrayList<CouponInfo> couponInfos = mConfirmInfo.getAvailableCoupons();
		if (ListUtil.isCollectionEmpty(couponInfos)) {
			mAccountInfo.setCouponTitle(getString(StringIds.available_coupon_empty));
			return;
		}

		// The first listed coupon becomes the default; its checked flag is set on the object
		// inside mConfirmInfo, which onCouponClick passes to the coupon dialog.
		final CouponInfo couponInfo = couponInfos.get(0);
		couponInfo.setChecked(true);
		mAccountInfo.setCouponTitle(couponInfo.getTitle());
		mAccountInfo.setCouponId(couponInfo.getCouponId());
		mAccountInfo.setCouponMoney(couponInfo.getReduceAmount());
	}

	private void initRecyclerView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
		int commitOrderSpaceLeft = QMUIDisplayHelper.dp2px(activity, 8);
		int commitOrderSpaceRight = QMUIDisplayHelper.dp2px(activity, 8);
		int commitOrderSpaceBottom = QMUIDisplayHelper.dp2px(activity, 12);
		mRecyclerView.addItemDecoration(new MyItemDecoration(commitOrderSpaceLeft, 0,commitOrderSpaceRight , commitOrderSpaceBottom, true));
		// The adapter gets the delivery list and account array by reference; applyOrderConfirm
		// swaps both when a new quote arrives.
		mDeliveryAdapter = new OrderConfirmDeliveryAdapter(mConfirmInfo.getDeliveryInfo(), mAccountInfo.getDeliveryAccountArray());
		mDeliveryAdapter.setOnItemChildClickListener(this::onItemChildClick);
		// The header is added before the footer, so list position 0 is the address header and
		// delivery rows start at 1.
		mDeliveryAdapter.addHeaderView(getHeaderView());
		mDeliveryAdapter.addFooterView(getFooterView());
		mRecyclerView.setAdapter(mDeliveryAdapter);
		mTvAgreeBuy.setText(Html.fromHtml(getString(StringIds.exchange_buy_card_agreement)));
	}

	private View getHeaderView() {
		// The whole header opens address management; updateHeaderAddress leaves the fields empty
		// when no address is selected.
		View view = LayoutInflater.from(activity).inflate(LayoutRes.adapter_order_confirm_address, null, false);
		view.setOnClickListener(this::onAddressClick);
		mTvConsignee = (TextView) view.findViewById(ResourceIds.tv_name);
		mTvPhone = (TextView) view.findViewById(ResourceIds.tv_phone);
		mTvAddress = (TextView) view.findViewById(ResourceIds.tv_full_address);

		updateHeaderAddress();
		return view;
	}

	private View getFooterView() {
		View view = LayoutInflater.from(activity).inflate(LayoutRes.adapter_order_confirm_gift_bottom, null, false);

		view.findViewById(ResourceIds.ll_coupon).setOnClickListener(this::onCouponClick);
		mVCoupon = view.findViewById(ResourceIds.ll_coupon);
		mTvCouponDesc = (TextView) view.findViewById(ResourceIds.tv_coupon);
		mTvFreight = (TextView) view.findViewById(ResourceIds.tv_freight);
		mTvCount = (TextView) view.findViewById(ResourceIds.tv_count);
		mTvDiscount = (TextView) view.findViewById(ResourceIds.tv_discount);
		mTvPreferential = (TextView) view.findViewById(ResourceIds.tv_preferential);
		mTvRealPayment = (TextView) view.findViewById(ResourceIds.tv_real_payment);
		mViewExchangeCard = view.findViewById(ResourceIds.view_exchange_card);
		mTvExchangeCard = (TextView) view.findViewById(ResourceIds.tv_exchange_card);

		mViewNormal = view.findViewById(ResourceIds.view_normal);
		mViewRecommendCard = view.findViewById(ResourceIds.view_recommend_card);
		mTvRecommendCardFreight = (TextView) view.findViewById(ResourceIds.tv_recommend_card_freight);
		mTvRecommendCardCount = (TextView) view.findViewById(ResourceIds.tv_recommend_card_count);

		mViewDiscount = view.findViewById(ResourceIds.view_discount);
		mViewPreferential = view.findViewById(ResourceIds.view_preferential);
		mViewRealPayment = view.findViewById(ResourceIds.view_real_payment);
		// Shown except for ticket orders. This row is the only entry to showBottomDialog, where the
		// card for the exchange submit is chosen.
		mViewExchangeCard.setVisibility(isTicket ? View.GONE : View.VISIBLE);
		mViewExchangeCard.setOnClickListener(v -> showBottomDialog());

		mTvPlatform = (TextView) view.findViewById(ResourceIds.tv_platform);
		mTvPlatformExchange = (TextView) view.findViewById(ResourceIds.tv_platform_exchange);
		mLlPlatform = (LinearLayout) view.findViewById(ResourceIds.platform_exchange);
		// The view_platform row is hidden here and nothing in this class shows it again.
		view.findViewById(ResourceIds.view_platform).setVisibility(View.GONE);
		updateFooterView(); //初始化底部view
		return view;
	}

	private void onCouponClick(View v) {
		DialogHelper.showOrderCouponDialog(activity.getSupportFragmentManager(), mConfirmInfo,
				couponInfo -> applyCoupon((CouponInfo) couponInfo));
		AnalyticsManager.getInstance().logEventWithLabel("PO", 1, "choose");
	}

	private void onAddressClick(View v) {
		start(AddressManageFragment.newInstance("fromOther"));
		AnalyticsManager.getInstance().logEventWithLabel("PO", 0, "choose");
	}

	private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		AnalyticsManager.getInstance().logEventWithLabel("PO", 2, "choose");
		final OrderConfirmDeliveryInfo confirmDeliveryInfo = (OrderConfirmDeliveryInfo) adapter.getItem(position);
		if (confirmDeliveryInfo == null) {
			return;
		}

		final List<String> types = confirmDeliveryInfo.getDelivery();
		// A group whose only option is express has nothing to choose, so the delivery page is not
		// opened.
		if (types.size() == 1 && types.contains("express")) {
			return;
		}

		// The page gets the group and its account entry at the same position; request code 3 is
		// what onFragmentResult checks.
		startForResult(OrderConfirmDeliveryFragment.newInstance(mConfirmInfo.getDeliveryInfo().get(position),
				mAccountInfo.getDeliveryAccountArray().get(position)), 3);
	}

	private void showBottomDialog() {
		if (mConfirmInfo == null) {
			return;
		}
		List<OrderCardInfo> cardInfos = mConfirmInfo.getCardInfos();
		if (com.blankj.utilcode.util.CollectionUtils.isEmpty(cardInfos)) {
			return;
		}
		// The callback gets (check, card): checking selects the card and its id, unchecking clears
		// both. hasIntent follows check, and the footer and bottom bar are refreshed only when it
		// flips.
		DialogHelper.showSelectExchangeCardDialog(getChildFragmentManager(), cardInfos, cardInfoId, (check, cardInfo) -> {
			if (check) {
				mExchangeCardInfo = cardInfo;
				cardInfoId = mExchangeCardInfo.getCardInfoId();
				mTvExchangeCard.setText(cardInfo.getTitle());
			} else {
				mExchangeCardInfo = null;
				cardInfoId = null;
				mTvExchangeCard.setText(getResources().getString(StringIds.no_use));
			}
			if (hasIntent != check) {
				hasIntent = check;
				updateFooterView();
				updateBottomView();
			}
		});
	}

	private void submit(View v) {
		AnalyticsManager.getInstance().logEventWithLabel("PO", 0, "btn");
		submit();
	}
	/**
	 * Shared by the submit button, the exchange button, the leave dialog, and the card-offer buy
	 * flow. Checks run in order: missing street opens the address dialog, no quote shows an error,
	 * unavailable goods show a toast; only then is the order sent.
	 */
	void submit() {
		// 先检查地址有效性
		if (AddressManager.getInstance().isStreetMissing()) {
			showAddressCompleteDialog();
			return;
		}
		if (mConfirmInfo == null || mAccountInfo == null) {
			ToastUtils.showShort( StringIds.order_exception);
			return;
		}

		// 判断是否有失效的商品
		if (OrderSubmitter.getInstance().hasUnavailableCommodity(mConfirmInfo.getDeliveryInfo())) {
			ToastUtils.showShort( StringIds.goods_empty);
			return;
		}
		submitOrder();
	}

	private void agreeBuy(View v){
		showExchangeCardNotice();
	}

	public void showExchangeCardNotice() {
		start(AgentWebFragment.newInstanceWithTitle(WebUrls.EXCHANGE_CARD_NOTICE_URL, getString(StringIds.buy_exchange_card_notice)));
	}

	private void submitExchange(View v) {
		submitExchangeOrder();
	}

	private void cardInfoDialog(View v){
		showCardInfoDialog();
	}

	void submitExchangeOrder() {
		// Buying with an exchange card requires one: the card the page was opened with, or one
		// picked in the card row's dialog.
		if (mExchangeCardInfo == null) {
			ToastUtils.showShort( StringIds.please_select_exchange_card);
			return;
		}
		AnalyticsManager.getInstance().logEventWithLabel("PO", 0, "btn");
		submit();
	}


	private void submitOrder() {
		// Disabled first so repeated taps cannot send a second request; only applyOrderConfirm
		// enables it again.
		mBtnSubmit.setEnabled(false);
		// 列表首项为地址头部，留言输入框的位置需偏移 1
		for (int i = 0; i < mAccountInfo.getDeliveryAccountArray().size(); i++) {
			EditText editText = (EditText) mDeliveryAdapter.getViewByPosition(i + 1, ResourceIds.edt_message);
			if (editText != null) {
				// An empty memo leaves any earlier memo on the entry unchanged.
				if (editText.getText().length() > 0) {
					mAccountInfo.getDeliveryAccountArray().valueAt(i).setBuyerMemo(editText.getText().toString());
				}
			}
		}
		// Two steps: the first call returns headers. No headers, an empty X-Csrf-Token or a
		// RiskManager black-box error fail the chain with a message-less Throwable, which the
		// error handler below turns into the generic submit-failed text.
		requestWithError(ApiProvider.getApi().getIndependentTrade(mHeaderId, System.currentTimeMillis())
						.flatMap(response -> {
							Headers headers = response.headers();
							if (headers.size() ==  0 || TextUtils.isEmpty(headers.get("X-Csrf-Token"))) {
								return Observable.error(new Throwable());
							} else {
								if (RiskManager.getInstance().isGetBlackBoxError()) {
									return Observable.error(new Throwable());
								} else {
									// Card type 2 is sent only while the recommended-card checkbox
									// is on; otherwise null.
									Integer oldCardType = isExchangeCard ? Integer.valueOf(2) : null;
									SubmitOrderReq request = OrderSubmitter.getInstance().buildSubmitOrderReqFull(
											mConfirmInfo, mAccountInfo, null, mCardActivityId, null, cardInfoId, mSalePrice, oldCardType);
									// When hasIntent and isExchangeCard are both true, the
									// card-pay endpoint is used.
									if (hasIntent) {
										return ApiProvider.getApi().submitCardPayOrder(mHeaderId,
										                                                    headers.get("X-Csrf-Token"), request);
									}
									if (isExchangeCard) {
										return ApiProvider.getApi().createRecommendCardOrder(mHeaderId,
										                                                    headers.get("X-Csrf-Token"), request);
									}
									return ApiProvider.getApi().submitOrder(mHeaderId,
									                                                    headers.get("X-Csrf-Token"), request);
								}
							}
						}), (ISuccess<BaseResult>) this::onSubmitOrderSuccess, t -> {
					// Any failure shows the message and leaves the page when the alert is
					// dismissed; the submit button stays disabled.
					String error = t.getMessage();
					if (TextUtils.isEmpty(error)) {
						error = getString(StringIds.order_submit_fail);
					}
					DialogHelper.showSimpleAlert(activity.getSupportFragmentManager(), error, () -> {
						pop();
					});
		});
	}

	private void onSubmitOrderSuccess(BaseResult result) {
		// Posted before routing, on every successful submit. result.getData() is read as the order
		// id in each branch below.
		EventBusActivityScope.getDefault(activity).post(new ExchangeCardGiveEvent("N"));
		if (isTicket) {
			startWithPop(OrderSuccessFragment.newInstance(true, (String) result.getData(), ""));
		} else {
			//走传礼卡支付
			if (hasIntent){
				startWithPop(OrderSuccessFragment.newInstance(false, (String) result.getData(), null));
			}else if (isExchangeCard) {
				startPayment((String) result.getData());
			} else {
				// Ordinary orders open the payment dialog; its success and failure callbacks
				// replace this page with the success or fail page.
				DialogHelper.showPaymentDialog(getFragmentManager(), (String) result.getData(), mConfirmInfo.getTotalPayMoney(), false, (ISuccess<String>) payInfo -> {
					startWithPop(OrderSuccessFragment.newInstance(false, (String) result.getData(), payInfo));
				}, () -> {
					startWithPop(OrderFailFragment.newInstance((String) result.getData()));
				});
			}

		}
	}

	// 购买推荐卡的订单支付
	private void startPayment(String orderId) {
		if (TextUtils.isEmpty(orderId)) {
			return;
		}
		PaymentReq paymentReq = new PaymentReq();
		paymentReq.setOrderId(orderId);
		paymentReq.setCityId(AddressManager.getInstance().getCurrentCityId());
		paymentReq.setCityName(AddressManager.getInstance().getCurrentCityName());
		paymentReq.setProvinceId(AddressManager.getInstance().getProvinceId2());
		paymentReq.setProvinceName(AddressManager.getInstance().getProvinceName2());
		// Pays the card's sale price, not the order total; mSalePrice must hold a numeric string
		// set by loadRecommendSuccess. The empty cancel callback keeps the user on this page.
		DialogHelper.showPaymentActivityDialog(getChildFragmentManager(), paymentReq, Double.parseDouble(mSalePrice), (ISuccess<String>) payInfo -> {
			startWithPop(RecommendSuccessFragment.newInstance(orderId, payInfo));
		}, () -> {
		});
	}

	@Override
	public boolean onBackPressedSupport() {
		// Back is consumed on every press; the leave dialog then either submits or pops.
		showLeaveConfirm();
		return true;
	}

	private void showLeaveConfirm() {
		DialogHelper.showCustomAlertWithCallbacks(activity.getSupportFragmentManager(), getString(StringIds.think_about), getString(StringIds.continue_shopping), getString(StringIds.leave), () -> {
			submit();
		}, () -> {
			pop();
		});
	}

	/**
	 * Adds the quote's city or express delivery money once per group by its selected type, then
	 * payable = total − discount − coupon − Jjg discount + freight; e.g. 200.00 − 20.00 − 10.00 −
	 * 5.00 + 8.00 = 173.00.
	 */
	private void updateFooterView() {
		if (mConfirmInfo == null) {
			return;
		}
		double freight = 0.0;
		SparseArray<OrderAccountDeliveryInfo> accountDeliveryInfos = mAccountInfo.getDeliveryAccountArray();
		for (int i = 0; i < accountDeliveryInfos.size(); i++) {
			final OrderAccountDeliveryInfo accountDeliveryInfo = accountDeliveryInfos.valueAt(i);
			if ("city".equals(accountDeliveryInfo.getSelectedDeliveryType())) {
				freight += mConfirmInfo.getTotalCityDeliveryMoney();
			} else {
				freight += mConfirmInfo.getTotalExpressDeliveryMoney();
			}
		}
		mAccountInfo.setTotalDeliveryMoney(freight);
		// Written onto the quote itself, so loadRecommend and the payment dialog read this local
		// figure rather than the server's.
		mConfirmInfo.setTotalPayMoney(mConfirmInfo.getTotalMoney() - mConfirmInfo.getTotalDiscountMoney() - mAccountInfo.getCouponMoney() - mConfirmInfo.getJjgActivityDiscount() + mAccountInfo.getTotalDeliveryMoney());

		mTvFreight.setText(String.format(Locale.CHINA, " ¥ %.2f", mAccountInfo.getTotalDeliveryMoney()));
		mTvCount.setText(String.format(Locale.CHINA, " ¥ %.2f", mConfirmInfo.getTotalMoney()));
		mTvDiscount.setText(String.format(Locale.CHINA, "- ¥ %.2f", mConfirmInfo.getTotalDiscountMoney()));
		mTvPreferential.setText(String.format(Locale.CHINA, "- ¥ %.2f", mAccountInfo.getCouponMoney()));
		mTvRealPayment.setText(String.format(Locale.CHINA, " ¥ %.2f", mConfirmInfo.getTotalPayMoney()));
		mTvTotalPay.setText(String.format(Locale.CHINA, "%.2f", mConfirmInfo.getTotalPayMoney()));

		if (isCardPayment()) {
			// Card payment hides the coupon, discount and preferential rows; only the real payment
			// row stays.
			mVCoupon.setVisibility(View.GONE);
			mViewRealPayment.setVisibility(View.VISIBLE);
			mViewDiscount.setVisibility(View.GONE);
			mViewPreferential.setVisibility(View.GONE);
			// Until the card row's dialog picks one, the card is the one the page was opened with.
			if (mExchangeCardInfo == null && mConfirmInfo.getCardInfos() != null) {
				// There is no break, so if several cards share the id the last match is kept.
				for (OrderCardInfo info : mConfirmInfo.getCardInfos()) {
					if (TextUtils.equals(cardInfoId, info.getCardInfoId())) {
						mExchangeCardInfo = info;
					}
				}
			}
			mTvExchangeCard.setText(mExchangeCardInfo == null ? getString(StringIds.please_select) : mExchangeCardInfo.getTitle());
		} else {
			mVCoupon.setVisibility(View.VISIBLE);
			mViewRealPayment.setVisibility(View.VISIBLE);
			mViewDiscount.setVisibility(View.VISIBLE);
			mViewPreferential.setVisibility(View.VISIBLE);
			// Not card payment: the card row shows unused and the coupon row shows the chosen
			// coupon's title.
			mTvExchangeCard.setText(StringIds.no_use);

			mTvCouponDesc.setText(mAccountInfo.getCouponTitle());
		}

		// 满额优惠显示
		if (mConfirmInfo.getJjgActivityDiscount() > 0) {
			mLlPlatform.setVisibility(View.VISIBLE);
			mTvPlatformExchange.setText(StringFormatter.format(StringIds.platform_activity_exchange, mConfirmInfo.getJjgActivityDiscount()));
		} else {
			mLlPlatform.setVisibility(View.GONE);
		}

		//满额优惠优差额显示
		mTvPlatform.setText(StringFormatter.format(StringIds.discount_money_v2, mConfirmInfo.getJjgActivityDiscount()));
	}

	private void updateHeaderAddress() {
		Address address = AddressManager.getInstance().getSelectedAddress();
		// With no selected address the header keeps its previous text.
		if (address == null) {
			return;
		}
		Log.d("YstStore", "当前选择地址: " + address);
		mTvConsignee.setText(address.getReceiverName());
		mTvPhone.setText(address.getReceiverPhone());
		mTvAddress.setText(address.getFullAddress());
	}

	private void openAddressEdit() {
		// Opens the editor for the selected address so a missing street can be filled in.
		startForResult(AddressEditFragment.newInstance(AddressManager.getInstance().getSelectedAddress()), RequestConst.REQUEST_CODE_ADDRESS);
	}

	private void showCardInfoDialog() {
		DialogHelper.showRecommendCardListDialog(getChildFragmentManager(), mRecommendCardListResp);
	}


	// 提示完善地址
	private void showAddressCompleteDialog() {
		DialogHelper.showSimpleCustomAlert(activity.getSupportFragmentManager(),
		               getString(StringIds.address_complete_title),
		               getString(StringIds.address_complete_str),
		               () -> {
			               openAddressEdit();
		               });
	}
	//检测兑换商品
	private void checkChangedCommodity() {
		if (!ListUtil.isCollectionEmpty(mConfirmInfo.getChangedCommodityInfos())) {
			showChangedCommodityDialog();
		}
	}

	private void showChangedCommodityDialog() {
		// Collects all groups' commodities, skipping empty groups, and passes them with the
		// changed list; the dialog's response goes to handlerOrderConfirmForChangedCommodity.
		final List<OrderConfirmCommodityInfo> allCommodityInfos = new ArrayList<>();
		for (OrderConfirmDeliveryInfo deliveryInfo : mConfirmInfo.getDeliveryInfo()) {
			if (ListUtil.isCollectionEmpty(deliveryInfo.getCommodityInfo())) {
				continue;
			}
			allCommodityInfos.addAll(deliveryInfo.getCommodityInfo());
		}
		DialogHelper.showOneClickExchangeDialog(getChildFragmentManager(),
		               allCommodityInfos,
		               mConfirmInfo.getChangedCommodityInfos(),
		               mConfirmInfo.getBuyFrom(),
		               response -> {
			               handlerOrderConfirmForChangedCommodity((OrderAccountResponse) response);
		               });
	}

	private void setViewVisible(View view, int visibility) {
		if (view == null) return;
		view.setVisibility(visibility);
	}

	private void loadRecommendSuccess(BaseResult result) {
		// A missing body or activity info leaves the offer hidden as loadRecommend set it; the
		// response is still stored when only the activity info is missing.
		final RecommendCardListResp recommendCardListResp = (RecommendCardListResp) result.getData();
		if (recommendCardListResp == null) {
			return;
		}
		mRecommendCardListResp = recommendCardListResp;
		final CardActivityInfoBean cardActivityInfoBean = recommendCardListResp.getCardActivityInfo();
		if (cardActivityInfoBean == null) {
			return;
		}
		mSalePrice = cardActivityInfoBean.getSalePrice();

		// useCityType 0 lets checkCityCardAndShowDialog submit without the city prompt.
		isCityDelivery = cardActivityInfoBean.getUseCityType() == 0; //同城卡

		bottomRecommend.setVisibility(View.VISIBLE);
		mTvToast.setVisibility(View.GONE);
		mCardActivityId = cardActivityInfoBean.getActivityId(); //获取活动Id
		mTvCardSalePrice.setText(Html.fromHtml(getString(StringIds.exchange_card_sale_price) + cardActivityInfoBean.getSalePrice()));
		mTvCardPrice.setText(cardActivityInfoBean.getSalePrice());
		mTvCardDesc.setText(cardActivityInfoBean.getExchangePreMsg());
	}

	private void check(View view) {
		// The click listener runs after the checkbox has toggled, so this reads the new state.
		isExchangeCard = mCbCard.isChecked();
		updateExchangeView();
	}

	private void isCanAgreeBuy(View view){
		updateButton();
	}

	private void updateButton(){
		// The card-buy button is enabled only while the agreement box is checked.
		mTvBuyRecommend.setEnabled(mCbSubmit.isChecked());
	}

	private void updateBottomView() {
		if (mConfirmInfo == null) {
			return;
		}
		mLlBottom.setVisibility(View.VISIBLE);
	}

	private void buyCardRecommend(View view) {
		checkCityCardAndShowDialog();
	}

	public void checkCityCardAndShowDialog() {
		// 同城卡，提示用户
		if (isCityDelivery || "express".equals(mAccountInfo.getDeliveryAccountArray().get(0).getSelectedDeliveryType())) {
			submit();
		} else {
			String addressStr = AddressManager.getInstance().getCurrentCityName();
			DialogHelper.showCustomAlertWithStyle(getChildFragmentManager(),
			               "",
			               String.format(getString(StringIds.recommend_use_city_tip), addressStr),
			               getString(StringIds.confirm),
			               getString(StringIds.cancel),
			               () -> {
				               submit();
			               }, () -> {
					},
			               12,
			               12 + addressStr.length(),
			               ColorRes.tab_select);
		}
	}

	private void updateExchangeView() {
		// Checked: unticks the agreement and disables buying, swaps the normal bottom bar for the
		// card bar, and shows the card's freight and goods total. Unchecked: the reverse, with the
		// coupon row shown unless paying by card.
		if (isExchangeCard) {
			mCbSubmit.setChecked(false);
			updateButton();
			mVBottomRecommendView.setVisibility(View.VISIBLE);
			mLlBottom.setVisibility(View.GONE);
			CardActivityInfoBean cardInfo = mRecommendCardListResp == null ? null : mRecommendCardListResp.getCardActivityInfo();
			if (cardInfo!=null){
				mTvCardDesc.setText(cardInfo.getExchangeMsg());
			}
			setViewVisible(mVCoupon, View.GONE);
			setViewVisible(mViewNormal, View.GONE);
			setViewVisible(mViewRecommendCard, View.VISIBLE);
			// Uses the freight last computed by updateFooterView.
			mTvRecommendCardFreight.setText(String.format(Locale.CHINA, " ¥ %.2f", mAccountInfo.getTotalDeliveryMoney()));
			mTvRecommendCardCount.setText(String.format(Locale.CHINA, " ¥ %.2f", mConfirmInfo.getTotalMoney()));
		} else {
			mVBottomRecommendView.setVisibility(View.GONE);
			mLlBottom.setVisibility(View.VISIBLE);
			CardActivityInfoBean cardInfo = mRecommendCardListResp == null ? null : mRecommendCardListResp.getCardActivityInfo();
			if (cardInfo!=null){
				mTvCardDesc.setText(cardInfo.getExchangePreMsg());
			}
			if (isCardPayment()) {
				setViewVisible(mVCoupon, View.GONE);
			} else {
				setViewVisible(mVCoupon, View.VISIBLE);
			}
			setViewVisible(mViewNormal, View.VISIBLE);
			setViewVisible(mViewRecommendCard, View.GONE);
		}
	}

	private boolean isCardPayment() {
		// Card payment applies only to non-ticket orders whose quote or card dialog turned
		// hasIntent on.
		return hasIntent&&!isTicket;
	}

}
