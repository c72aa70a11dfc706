/*
 * Drives the order confirmation screen, from the order data passed in the arguments to a submitted
 * order. The server data lives in orderConfirmInfo, and the buyer's choices live in
 * orderConfirmAccountInfo. Its SparseArray of per-group delivery entries is shared with the list
 * adapter and with the delivery picker. Card state is kept in allowCardPay, ticketMode,
 * exchangeCardChecked and selectedCardId, which decide which rows and bottom bar are visible and
 * which submit endpoint is called. Submitting first fetches a trade response, takes its
 * X-Csrf-Token header, posts the order, then routes to a success page, a fail page, a payment
 * dialog or the recommended-card payment.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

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
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.address.AddressEditFragment;
import com.melnevik.ec.ui.fragment.address.AddressManageFragment;
import com.melnevik.ec.ui.view.MyItemDecoration;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxHttpCenter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.checkout.AnalyticsManager;
import app.checkout.OrderSubmitter;
import app.checkout.RiskManager;
import app.checkout.AddressManager;

import app.helper.DialogHelper;
import app.helper.StringFormatter;

import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.api.ApiProvider;

import app.util.ListUtil;
import app.util.LogUtil;

import config.WebUrls;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import okhttp3.Headers;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class OrderConfirmFragment extends BaseBackFragment {

  /**
   * Server-side order data; bindOrderData replaces the whole object each time the account is
   * reloaded.
   */
  private OrderConfirmInfo orderConfirmInfo;
  /**
   * Buyer's choices: one OrderAccountDeliveryInfo per delivery group, keyed by group index, plus
   * the coupon and the summed delivery money. initAccountInfo creates it anew.
   */
  private OrderConfirmAccountInfo orderConfirmAccountInfo;
  /**
   * Built over the same account SparseArray as orderConfirmAccountInfo, so edits made to those
   * entries elsewhere show after a notifyDataSetChanged.
   */
  private OrderConfirmDeliveryAdapter deliveryAdapter;

  private TextView receiverNameText;
  private TextView receiverPhoneText;
  private TextView fullAddressText;
  private TextView couponText;
  private View couponView;

  /**
   * These footer views stay null until getFooterView runs, which is why several updates reach them
   * through setViewVisible.
   */
  private View normalView;

  private View recommendCardView;
  private TextView recommendCardFreightText;
  private TextView recommendCardCountText;
  private View discountView;
  private View preferentialView;
  private View realPaymentView;
  private View exchangeCardView;
  private TextView exchangeCardText;

  private TextView platformText;
  private TextView platformExchangeText;
  private LinearLayout platformExchangeLayout;

  private TextView freightText;
  private TextView countText;
  private TextView discountText;
  private TextView preferentialText;
  private TextView realPaymentText;

  /**
   * Read from the "ticket" argument. When true, it hides the exchange-card row, makes
   * isCardPayAvailable false and sends a successful submit to the ticket success page.
   */
  private boolean ticketMode;
  /**
   * Taken from each order response and sent with the trade request and with every submit endpoint.
   */
  private String headerId;

  RecyclerView recyclerView;
  MyToolbar toolbar;
  TextView bottomPaymentText;
  Button submitButton;
  Button exchangeSubmitButton;

  /**
   * Starts from the server flag in initAccountInfo, and the card picker can flip it. It picks the
   * card-pay endpoint and, through isCardPayAvailable, the card layout.
   */
  private boolean allowCardPay = false;
  /**
   * Mirrors exchangeCardCheckBox: when true, the order is sent as a recommended-card order.
   * resetSelection clears it.
   */
  private boolean exchangeCardChecked = false;
  private OrderCardInfo selectedCardInfo;
  /**
   * May arrive through the "cardId" argument. reloadDeliveryInfo clears it, so the next
   * updatePriceViews falls back to the first card.
   */
  private String selectedCardId = null;

  View cardRecommendView;
  View exchangeBottomView;
  View bottomLayout;
  View bottomRecommendView;
  TextView cardPriceText;
  TextView cardDescText;
  CheckBox exchangeCardCheckBox;
  TextView toastText;
  TextView cardSalePriceText;
  CheckBox submitCardCheckBox;
  TextView buyRecommendCardText;
  TextView agreeBuyText;
  /**
   * The whole recommendation response is kept even when it has no activity info, so showCardNotice
   * and updateExchangeCardUi can read it.
   */
  private RecommendCardListResp recommendCardListResp;
  /**
   * Kept as text. startPayment parses it to a double, and the submit request carries it as is.
   */
  private String salePrice;
  private String activityId;
  /**
   * Set when the changed-commodity refresh returns null. It lets requestRecommendCards proceed
   * even though changed commodities were reported.
   */
  private boolean orderLoadFailed = false;
  /**
   * True only when the activity's useCityType is 0. checkCityDeliveryTip reads it before buying
   * the card.
   */
  private boolean cityCardUsable = false;

  private void onRecommendResult(BaseResult result) {
    bindRecommendCard((RecommendCardListResp) result.getData());
  }

  /**
   * Stores the response first, then shows the card offer only when it carries activity info.
   * Without activity info, the views set by resetSelection stay hidden.
   */
  private void bindRecommendCard(RecommendCardListResp resp) {
    if (resp == null) {
      return;
    }
    recommendCardListResp = resp;
    CardActivityInfoBean cardActivityInfo = resp.getCardActivityInfo();
    if (cardActivityInfo == null) {
      return;
    }
    salePrice = cardActivityInfo.getSalePrice();
    cityCardUsable = cardActivityInfo.getUseCityType() == 0;
    cardRecommendView.setVisibility(View.VISIBLE);
    toastText.setVisibility(View.GONE);
    activityId = cardActivityInfo.getActivityId();
    // Html.fromHtml renders markup contained in the string resource together with the appended
    // price.
    cardSalePriceText.setText(Html.fromHtml(
        getString(StringIds.exchange_card_sale_price) + cardActivityInfo.getSalePrice()));
    cardPriceText.setText(cardActivityInfo.getSalePrice());
    cardDescText.setText(cardActivityInfo.getExchangePreMsg());
  }

  @Override
  public Object provideLayout() {
    return LayoutRes.fragment_order_confirm;
  }

  @Override
  public void onBindView(Bundle savedInstanceState, View view) {
    // Registers on the activity-scoped EventBus so AddressSelectedEvent reaches onEventMainThread.
    // onDestroyView unregisters it.
    EventBusActivityScope.getDefault(activity).register(this);
    toolbar = findView(ResourceIds.toolbar);
    recyclerView = findView(ResourceIds.recycler_view);
    bottomPaymentText = findView(ResourceIds.tv_real_payment);
    submitButton = findView(ResourceIds.btn_commit);
    exchangeBottomView = findView(ResourceIds.view_exchange_bottom);
    bottomLayout = findView(ResourceIds.ll_bottom);
    cardRecommendView = findView(ResourceIds.view_card_recommend);
    cardPriceText = findView(ResourceIds.tv_card_price);
    cardDescText = findView(ResourceIds.tv_card_desc);
    exchangeCardCheckBox = findView(ResourceIds.cb_card);
    toastText = findView(ResourceIds.tv_toast);
    bottomRecommendView = findView(ResourceIds.bottom_recommend_view);
    cardSalePriceText = findView(ResourceIds.tv_card_sale_price);
    submitCardCheckBox = findView(ResourceIds.cb_card_submit);
    buyRecommendCardText = findView(ResourceIds.tv_buy_recommend_card);
    agreeBuyText = findView(ResourceIds.tv_agree_buy);

    setupToolbarWithResId(toolbar, StringIds.order_confirm);

    // Each early return leaves orderConfirmInfo null and the list, footer and click listeners
    // unset.
    if (getArguments() == null) {
      return;
    }
    OrderAccountResponse response = (OrderAccountResponse) getArguments().getSerializable(
        "orderConfirmInfo");
    if (response == null) {
      return;
    }
    ticketMode = getArguments().getBoolean("ticket");
    selectedCardId = getArguments().getString("cardId", null);

    orderConfirmInfo = response.getData();
    headerId = response.getHeaderId();

    if (orderConfirmInfo == null) {
      return;
    }

    // initAccountInfo must run before initRecyclerView: the adapter is built over the account
    // array, and the footer's updatePriceViews reads the delivery selections and coupon money.
    initAccountInfo();
    initRecyclerView();
    showChangedCommodityDialog();
    updateBottomBarVisibility();

    setClickListener(ResourceIds.btn_commit, this::onCommitClick);
    setClickListener(ResourceIds.btn_commit_exchange, this::onCommitExchangeClick);
    setClickListener(ResourceIds.tv_buy_recommend_card, this::onRecommendBuyClick);
    setClickListener(ResourceIds.cb_card, this::onCardCheckClick);
    setClickListener(ResourceIds.iv_price_info, this::onPriceInfoClick);
    setClickListener(ResourceIds.cb_card_submit, this::onSubmitCheckClick);
    setClickListener(ResourceIds.tv_agree_buy, this::onAgreeBuyClick);
  }

  private void onAgreeBuyClick(View view) {
    openBuyNotice();
  }

  private void onCommitClick(View view) {
    submitWithTrack();
  }

  private void onCommitExchangeClick(View view) {
    onExchangeCommit();
  }

  private void onRecommendBuyClick(View view) {
    checkCityDeliveryTip();
  }

  private void onCardCheckClick(View view) {
    onCardCheckChanged();
  }

  private void onPriceInfoClick(View view) {
    showCardNotice();
  }

  private void onSubmitCheckClick(View view) {
    updateSubmitEnabled();
  }

  /**
   * Builds default selections for every delivery group. Example: group 0 offers ["city","express"]
   * with stations, so it gets type city plus the first station's day, dates, first station detail
   * and first delivery time. Group 1 offers ["express"], so it gets type express and day -1.
   */
  private void initAccountInfo() {
    allowCardPay = orderConfirmInfo.isAllowCardPay(); // 是否可选择兑换卡
    orderConfirmAccountInfo = new OrderConfirmAccountInfo();
    List<OrderConfirmDeliveryInfo> deliveryInfoList = orderConfirmInfo.getDeliveryInfo();
    if (ListUtil.isCollectionEmpty(deliveryInfoList)) {
      return;
    }

    orderConfirmAccountInfo.getDeliveryAccountArray().clear();

    // 初始化配送相关的选择
    for (int i = 0; i < deliveryInfoList.size(); i++) {
      OrderConfirmDeliveryInfo deliveryInfo = deliveryInfoList.get(i);

      // 配置配送方式
      OrderAccountDeliveryInfo accountDeliveryInfo = new OrderAccountDeliveryInfo();
      List<String> deliveryList = deliveryInfo.getDelivery();
      if (!ListUtil.isCollectionEmpty(deliveryList)) {
        accountDeliveryInfo.setSelectedDeliveryType(deliveryList.get(0));
      }
      // Stays -1 unless the city branch below copies a station's delivery day.
      accountDeliveryInfo.setSelectedDeliveryDay(-1);

      List<OrderConfirmStationInfo> deliveryStation = deliveryInfo.getDeliveryStation();
      if (!ListUtil.isCollectionEmpty(deliveryStation)
          && "city".equals(accountDeliveryInfo.getSelectedDeliveryType())) {
        OrderConfirmStationInfo item = deliveryStation.get(0);
        accountDeliveryInfo.setSelectedDeliveryDay(item.getDeliveryDay());
        accountDeliveryInfo.setShowDeliveryDate(item.getShowDeliveryDate());
        accountDeliveryInfo.setDeliveryDate(item.getDeliveryDate());
        List<OrderConfirmStationDetailInfo> stationList = item.getStationInfo();
        if (!ListUtil.isCollectionEmpty(stationList)) {
          OrderConfirmStationDetailInfo station = stationList.get(0);
          accountDeliveryInfo.setSelectedStation(station);
          List<OrderDeliveryTime> timeList = station.getDeliveryTime();
          if (!ListUtil.isCollectionEmpty(timeList)) {
            accountDeliveryInfo.setSelectedDeliveryTime(timeList.get(0));
          }
        }
      }
      // Keys are 0..n-1 in group order, matching getDeliveryInfo().get(i). calculateDeliveryMoney
      // and collectBuyerMemos walk them with valueAt.
      orderConfirmAccountInfo.getDeliveryAccountArray().put(i, accountDeliveryInfo);
    }

    // 优惠券默认选择
    ArrayList<CouponInfo> coupons = orderConfirmInfo.getAvailableCoupons();
    if (ListUtil.isCollectionEmpty(coupons)) {
      orderConfirmAccountInfo.setCouponTitle(getString(StringIds.available_coupon_empty));
    } else {
      CouponInfo coupon = coupons.get(0);
      coupon.setChecked(true);
      orderConfirmAccountInfo.setCouponTitle(coupon.getTitle());
      orderConfirmAccountInfo.setCouponId(coupon.getCouponId());
      orderConfirmAccountInfo.setCouponMoney(coupon.getReduceAmount());
    }
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    // Spacing is given in dp and converted to pixels for this device.
    final int itemDecorationLeft = QMUIDisplayHelper.dp2px(activity, 8);
    final int itemDecorationRight = QMUIDisplayHelper.dp2px(activity, 12);
    recyclerView.addItemDecoration(
        new MyItemDecoration(itemDecorationLeft, 0, itemDecorationLeft, itemDecorationRight, true));
    deliveryAdapter = new OrderConfirmDeliveryAdapter(orderConfirmInfo.getDeliveryInfo(),
        orderConfirmAccountInfo.getDeliveryAccountArray());
    // Child clicks on a delivery row open the delivery picker.
    deliveryAdapter.setOnItemChildClickListener(this::onDeliveryChildClick);

    // add header and footer
    deliveryAdapter.addHeaderView(getHeaderView());
    deliveryAdapter.addFooterView(getFooterView());

    recyclerView.setAdapter(deliveryAdapter);
    agreeBuyText.setText(Html.fromHtml(getString(StringIds.exchange_buy_card_agreement)));
  }

  /**
   * Groups whose only option is "express" have nothing to choose, so the click is ignored.
   * Otherwise the picker gets the server group and the shared account entry at the same position,
   * with request code 3, which onFragmentResult handles.
   */
  private void onDeliveryChildClick(
      BaseQuickAdapter adapter, View view, int position) {
    AnalyticsManager.getInstance().logEventWithLabel("PO", 2, "choose"); // 修改配送方式
    OrderConfirmDeliveryInfo item = (OrderConfirmDeliveryInfo) adapter.getItem(position);
    if (item == null) {
      return;
    }

    List<String> delivery = item.getDelivery();
    if (delivery.size() == 1 && delivery.contains("express")) {
      return;
    }

    OrderConfirmDeliveryInfo orderConfirmDeliveryInfo = orderConfirmInfo.getDeliveryInfo()
        .get(position);
    OrderAccountDeliveryInfo orderAccountDeliveryInfo = orderConfirmAccountInfo.getDeliveryAccountArray()
        .get(position);
    OrderConfirmDeliveryFragment fragment = OrderConfirmDeliveryFragment
        .newInstance(orderConfirmDeliveryInfo, orderAccountDeliveryInfo);
    startForResult(fragment, 3);
  }

  /**
   * Inflated without a parent. Tapping it opens address management, and the name, phone and
   * address texts are filled from the current address.
   */
  private View getHeaderView() {
    View headerView = LayoutInflater.from(activity)
        .inflate(LayoutRes.adapter_order_confirm_address, null, false);
    headerView.setOnClickListener(this::onAddressClick);
    receiverNameText = headerView.findViewById(ResourceIds.tv_name);
    receiverPhoneText = headerView.findViewById(ResourceIds.tv_phone);
    fullAddressText = headerView.findViewById(ResourceIds.tv_full_address);
    updateAddressViews();
    return headerView;
  }

  private void onAddressClick(View view) {
    start(AddressManageFragment.newInstance("fromOther"));
    AnalyticsManager.getInstance().logEventWithLabel("PO", 0, "choose");
  }

  /**
   * Binds the coupon, price and card rows, then fills them at once with updatePriceViews. It
   * therefore needs orderConfirmAccountInfo to exist already.
   */
  private View getFooterView() {
    View footerView = LayoutInflater.from(activity)
        .inflate(LayoutRes.adapter_order_confirm_bottom, null, false);
    footerView.findViewById(ResourceIds.ll_coupon)
        .setOnClickListener(this::showCouponSelector);

    couponView = footerView.findViewById(ResourceIds.ll_coupon);
    couponText = footerView.findViewById(ResourceIds.tv_coupon);
    freightText = footerView.findViewById(ResourceIds.tv_freight);
    countText = footerView.findViewById(ResourceIds.tv_count);
    discountText = footerView.findViewById(ResourceIds.tv_discount);
    preferentialText = footerView.findViewById(ResourceIds.tv_preferential);
    realPaymentText = footerView.findViewById(ResourceIds.tv_real_payment);
    exchangeCardView = footerView.findViewById(ResourceIds.view_exchange_card);
    exchangeCardText = footerView.findViewById(ResourceIds.tv_exchange_card);

    normalView = footerView.findViewById(ResourceIds.view_normal);
    recommendCardView = footerView.findViewById(ResourceIds.view_recommend_card);
    recommendCardFreightText = footerView.findViewById(ResourceIds.tv_recommend_card_freight);
    recommendCardCountText = footerView.findViewById(ResourceIds.tv_recommend_card_count);
    discountView = footerView.findViewById(ResourceIds.view_discount);
    preferentialView = footerView.findViewById(ResourceIds.view_preferential);
    realPaymentView = footerView.findViewById(ResourceIds.view_real_payment);

    exchangeCardView.setVisibility(ticketMode ? View.GONE : View.VISIBLE);
    exchangeCardView.setOnClickListener(this::onCardSelectClick);

    platformText = footerView.findViewById(ResourceIds.tv_platform);
    platformExchangeText = footerView.findViewById(ResourceIds.tv_platform_exchange);
    platformExchangeLayout = footerView.findViewById(ResourceIds.platform_exchange);
    updatePriceViews();
    return footerView;
  }

  private void onCardSelectClick(View view) {
    showCardPicker();
  }

  /**
   * Pay total = goods total − discount − coupon − platform activity discount + delivery money.
   * Example: 100.00 − 10.00 − 5.00 − 3.00 + 8.00 = 90.00, shown as " ¥ 90.00" in the footer and
   * "90.00" in the bottom bar.
   */
  private void updatePriceViews() {
    if (orderConfirmInfo == null) {
      return;
    }
    // Delivery money is refreshed first so the total reflects the current delivery types.
    calculateDeliveryMoney();

    orderConfirmInfo.setTotalPayMoney(orderConfirmInfo.getTotalMoney()
        - orderConfirmInfo.getTotalDiscountMoney()
        - orderConfirmAccountInfo.getCouponMoney()
        - orderConfirmInfo.getJjgActivityDiscount()
        + orderConfirmAccountInfo.getTotalDeliveryMoney());

    freightText.setText(String.format(Locale.CHINA, " ¥ %.2f",
        orderConfirmAccountInfo.getTotalDeliveryMoney()));
    countText.setText(
        String.format(Locale.CHINA, " ¥ %.2f", orderConfirmInfo.getTotalMoney()));
    discountText.setText(
        String.format(Locale.CHINA, "- ¥ %.2f", orderConfirmInfo.getTotalDiscountMoney()));
    preferentialText.setText(String.format(Locale.CHINA, "- ¥ %.2f",
        orderConfirmAccountInfo.getCouponMoney()));
    realPaymentText.setText(String.format(Locale.CHINA, " ¥ %.2f",
        orderConfirmInfo.getTotalPayMoney()));
    bottomPaymentText.setText(String.format(Locale.CHINA, "%.2f",
        orderConfirmInfo.getTotalPayMoney()));

    // In card-pay mode the coupon, discount, coupon-reduction and real-payment rows are hidden. A
    // preset selectedCardId is matched by id; if no card matches, selectedCardInfo keeps its
    // previous value. With no id, the first card is taken and its id recorded.
    if (isCardPayAvailable()) {
      couponView.setVisibility(View.GONE);
      List<OrderCardInfo> cardList = orderConfirmInfo.getCardInfos();
      if (!ListUtil.isCollectionEmpty(cardList)) {
        if (!TextUtils.isEmpty(selectedCardId)) {
          for (OrderCardInfo card : cardList) {
            if (selectedCardId.equals(card.getCardInfoId())) {
              selectedCardInfo = card;
              break;
            }
          }
        } else {
          selectedCardInfo = cardList.get(0);
          selectedCardId = selectedCardInfo.getCardInfoId();
        }
      }
      if (selectedCardInfo == null) {
        exchangeCardText.setText(StringIds.please_select);
      } else {
        exchangeCardText.setText(selectedCardInfo.getTitle());
      }

      realPaymentView.setVisibility(View.GONE);
      discountView.setVisibility(View.GONE);
      preferentialView.setVisibility(View.GONE);
    } else {
      couponView.setVisibility(View.VISIBLE);
      realPaymentView.setVisibility(View.VISIBLE);
      discountView.setVisibility(View.VISIBLE);
      preferentialView.setVisibility(View.VISIBLE);

      exchangeCardText.setText(StringIds.no_use);
      couponText.setText(orderConfirmAccountInfo.getCouponTitle());
    }

    // The platform activity row shows only for a positive discount, while platformText is
    // formatted in every case.
    if (orderConfirmInfo.getJjgActivityDiscount() > 0) {
      platformExchangeLayout.setVisibility(View.VISIBLE);
      platformExchangeText.setText(StringFormatter.format(
          StringIds.platform_activity_exchange, orderConfirmInfo.getJjgActivityDiscount()));
    } else {
      platformExchangeLayout.setVisibility(View.GONE);
    }
    platformText.setText(StringFormatter.format(
        StringIds.discount_money_v2, orderConfirmInfo.getJjgActivityDiscount()));
  }

  /**
   * Each group adds the order-wide city or express delivery total, depending on its selected type;
   * a null type counts as express. Example: group 0 city, group 1 express, city total 6, express
   * total 10, giving 16.
   */
  private void calculateDeliveryMoney() {
    double totalMoney = 0.0;
    SparseArray<OrderAccountDeliveryInfo> accountArray = orderConfirmAccountInfo.getDeliveryAccountArray();
    for (int i = 0; i < accountArray.size(); i++) {
      OrderAccountDeliveryInfo accountDeliveryInfo = accountArray.valueAt(i);
      if ("city".equals(accountDeliveryInfo.getSelectedDeliveryType())) {
        totalMoney += orderConfirmInfo.getTotalCityDeliveryMoney();
      } else {
        totalMoney += orderConfirmInfo.getTotalExpressDeliveryMoney();
      }
    }
    orderConfirmAccountInfo.setTotalDeliveryMoney(totalMoney);
  }

  /**
   * Clears the card id so the refreshed data picks its first card again. It gathers commodities
   * from every group and asks OrderSubmitter for a new account with the same buyFrom. Both the
   * address-change event and lazy init run it.
   */
  private void reloadDeliveryInfo() {
    selectedCardId = null;
    List<CommodityInfo> commodityList = new ArrayList<>();
    for (OrderConfirmDeliveryInfo deliveryInfo : orderConfirmInfo.getDeliveryInfo()) {
      commodityList.addAll(deliveryInfo.getCommodityInfo());
    }
    OrderSubmitter.getInstance().submitOrderList(orderConfirmInfo.getBuyFrom(), commodityList,
        this, response -> onAccountLoaded((OrderAccountResponse) response));
  }

  /**
   * Recommendations are requested only after binding, because they read the new delivery and pay
   * data.
   */
  private void onAccountLoaded(OrderAccountResponse response) {
    bindOrderData(response);
    requestRecommendCards();
  }

  /**
   * Replaces the order data and rebuilds the defaults, header, prices and bottom bar. The adapter
   * is updated with the new account array before the new delivery list, so rows bind against
   * matching entries.
   */
  private void bindOrderData(OrderAccountResponse response) {
    OrderConfirmInfo orderInfo = response.getData();
    if (orderInfo == null) {
      return;
    }
    headerId = response.getHeaderId();
    // The net price is captured before the swap for the comparison below. Example: old 100 − 10 =
    // 90, new 95 − 10 = 85, so the price-changed toast shows.
    double originalPrice = getNetPrice();
    orderConfirmInfo = orderInfo;
    initAccountInfo();
    deliveryAdapter.setDeliveryInfos(orderConfirmAccountInfo.getDeliveryAccountArray());
    updateAddressViews();
    updatePriceViews();
    updateBottomBarVisibility();
    deliveryAdapter.setList(orderConfirmInfo.getDeliveryInfo());

    // Flag 2 shows a non-cancelable alert and flag 3 a toast, and both still enable submit. A
    // server reason or unavailable goods disables submit and returns. The price check runs only
    // when no earlier case matched.
    if (orderInfo.getDeletedChangedCommodityFlag() == 2) {
      DialogHelper.showNonCancelableAlert(getFragmentManager(),
          getString(StringIds.dialog_prompt_title_str),
          getString(StringIds.i_know),
          getString(StringIds.delete_exchange_goods), null);
    } else if (orderInfo.getDeletedChangedCommodityFlag() == 3) {
      ToastUtils.showShort(
          StringIds.activity_end_v2);
    } else if (!TextUtils.isEmpty(response.getData().getReason())) {
      ToastUtils.showShort(response.getData().getReason());
      submitButton.setEnabled(false);
      return;
    } else if (OrderSubmitter.getInstance()
        .hasUnavailableCommodity(orderConfirmInfo.getDeliveryInfo())) {
      ToastUtils.showShort(StringIds.goods_empty);
      submitButton.setEnabled(false);
      return;
    } else if (getNetPrice() != originalPrice) {
      ToastUtils.showShort(
          StringIds.price_changed);
    }

    submitButton.setEnabled(true);
  }

  /**
   * Chooses between the exchange-card bar and the normal bar. updateExchangeCardUi also sets both,
   * so the last of the two calls decides the result.
   */
  private void updateBottomBarVisibility() {
    if (orderConfirmInfo == null) {
      return;
    }
    if (isCardPayAvailable()) {
      exchangeBottomView.setVisibility(View.VISIBLE);
      bottomLayout.setVisibility(View.GONE);
    } else {
      exchangeBottomView.setVisibility(View.GONE);
      bottomLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Card payment needs the allow flag and a non-ticket order.
   */
  private boolean isCardPayAvailable() {
    return allowCardPay && !ticketMode;
  }

  /**
   * With no current address, the header texts keep whatever they showed before.
   */
  private void updateAddressViews() {
    Address currentAddress = AddressManager.getInstance().getCurrentAddress();
    if (currentAddress == null) {
      return;
    }
    Log.d("YstStore", "当前选择地址: " + currentAddress);
    receiverNameText.setText(currentAddress.getReceiverName());
    receiverPhoneText.setText(currentAddress.getReceiverPhone());
    fullAddressText.setText(currentAddress.getFullAddress());
  }

  /**
   * The dialog gets the whole order info, and its result goes to applyCoupon, where null means no
   * coupon.
   */
  private void showCouponSelector(View view) {
    OrderConfirmInfo info = orderConfirmInfo;
    DialogHelper.showOrderCouponDialog(activity.getSupportFragmentManager(), info,
        resp -> applyCoupon((CouponInfo) resp));
    AnalyticsManager.getInstance().logEventWithLabel("PO", 1, "choose");
  }

  /**
   * After the coupon changes, prices are recomputed before recommendations are requested, since
   * the request sends the current pay total.
   */
  private void applyCoupon(CouponInfo coupon) {
    if (coupon == null) {
      orderConfirmAccountInfo.setCouponMoney(0);
      orderConfirmAccountInfo.setCouponId(null);
      orderConfirmAccountInfo.setCouponTitle(getString(StringIds.no_use));
    } else {
      orderConfirmAccountInfo.setCouponMoney(coupon.getReduceAmount());
      orderConfirmAccountInfo.setCouponId(coupon.getCouponId());
      orderConfirmAccountInfo.setCouponTitle(coupon.getTitle());
    }
    updatePriceViews();
    requestRecommendCards();
  }

  /**
   * The exchange-card commit requires a chosen card before the shared checks run.
   */
  void onExchangeCommit() {
    if (selectedCardInfo == null) {
      ToastUtils.showShort(StringIds.please_select_exchange_card);
      return;
    }
    AnalyticsManager.getInstance().logEventWithLabel("PO", 0, "btn");
    checkAndSubmit();
  }

  void submitWithTrack() {
    AnalyticsManager.getInstance().logEventWithLabel("PO", 0, "btn");
    checkAndSubmit();
  }

  /**
   * Shared gate for every submit path: the commit buttons, the leave dialog, the recommended-card
   * buy and the city tip. A missing street opens the address prompt, missing data or unavailable
   * goods shows a toast, and otherwise the order is posted.
   */
  private void checkAndSubmit() {
    if (AddressManager.getInstance().isStreetMissing()) {
      showAddressIncomplete();
      return;
    }
    if (orderConfirmInfo == null || orderConfirmAccountInfo == null) {
      ToastUtils.showShort(StringIds.order_exception);
      return;
    }
    if (OrderSubmitter.getInstance().hasUnavailableCommodity(orderConfirmInfo.getDeliveryInfo())) {
      ToastUtils.showShort(StringIds.goods_empty);
      return;
    }
    submitOrderRequest();
  }

  private void showAddressIncomplete() {
    DialogHelper.showSimpleCustomAlert(activity.getSupportFragmentManager(),
        getString(StringIds.address_complete_title),
        getString(StringIds.address_complete_str),
        this::editAddress);
  }

  private void editAddress() {
    startForResult(AddressEditFragment.newInstance(AddressManager.getInstance().getCurrentAddress()), RequestConst.REQUEST_CODE_ADDRESS);
  }

  /**
   * Runs only when the server reports changed commodities. It gathers every group's commodities,
   * skipping empty groups, and shows the exchange dialog, whose result is a refreshed account
   * response or null.
   */
  private void showChangedCommodityDialog() {
    if (ListUtil.isCollectionEmpty(orderConfirmInfo.getChangedCommodityInfos())) {
      return;
    }
    List<OrderConfirmCommodityInfo> originalCommodityList = new ArrayList<>();
    for (OrderConfirmDeliveryInfo deliveryInfo : orderConfirmInfo.getDeliveryInfo()) {
      if (ListUtil.isCollectionEmpty(deliveryInfo.getCommodityInfo())) {
        continue;
      }
      originalCommodityList.addAll(deliveryInfo.getCommodityInfo());
    }

    DialogHelper.showOneClickExchangeDialog(
        getChildFragmentManager(),
        originalCommodityList,
        orderConfirmInfo.getChangedCommodityInfos(),
        orderConfirmInfo.getBuyFrom(),
        result -> onCommodityRefreshed((OrderAccountResponse) result));
  }

  /**
   * On null, the flag is set before requestRecommendCards so its changed-commodity check passes
   * even though the list is cleared only afterwards.
   */
  private void onCommodityRefreshed(OrderAccountResponse response) {
    if (response == null) {
      orderLoadFailed = true;
      requestRecommendCards();
      orderConfirmInfo.setChangedCommodityInfos(null);
    } else {
      bindOrderData(response);
    }
  }

  public static OrderConfirmFragment newInstance(
      OrderAccountResponse orderConfirmInfo, boolean ticketMode) {
    return newInstance(orderConfirmInfo, ticketMode, null);
  }

  /**
   * The three argument keys are the ones onBindView reads back. The response travels as a
   * Serializable.
   */
  public static OrderConfirmFragment newInstance(
      OrderAccountResponse orderConfirmInfo, boolean ticketMode,
      String cardId) {
    Bundle args = new Bundle();
    args.putSerializable("orderConfirmInfo", orderConfirmInfo);
    args.putBoolean("ticket", ticketMode);
    args.putString("cardId", cardId);
    OrderConfirmFragment fragment = new OrderConfirmFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Back is always consumed; the leave dialog decides whether to submit or pop.
   */
  @Override
  public boolean onBackPressedSupport() {
    showLeaveDialog();
    return true;
  }

  /**
   * The dialog receives checkAndSubmit and pop as its two callbacks.
   */
  private void showLeaveDialog() {
    DialogHelper.showCustomAlertWithCallbacks(activity.getSupportFragmentManager(),
        getString(StringIds.think_about),
        getString(StringIds.continue_shopping),
        getString(StringIds.leave),
        this::checkAndSubmit, this::pop);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBusActivityScope.getDefault(activity).unregister(this);
  }

  /**
   * Any address selection triggers a full reload, since delivery options and prices depend on the
   * address.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(AddressSelectedEvent event) {
    reloadDeliveryInfo();
  }

  /**
   * Recommendations are requested from the current data first. reloadDeliveryInfo's callback
   * requests them again after the fresh data is bound.
   */
  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    requestRecommendCards();
    reloadDeliveryInfo();
  }

  /**
   * Always resets the card offer first. It stops if any card is available, or if changed
   * commodities are pending and the refresh has not failed. It also needs exactly one delivery
   * group with commodities. Example: one group with two items and no usable card sends a request,
   * while two groups send none.
   */
  private void requestRecommendCards() {
    resetSelection();

    List<OrderCardInfo> cardInfos = orderConfirmInfo.getCardInfos();
    if (!ListUtil.isCollectionEmpty(cardInfos)) {
      for (OrderCardInfo cardInfo : cardInfos) {
        if (cardInfo.isAvailable()) {
          return;
        }
      }
    }

    if (orderLoadFailed || ListUtil.isCollectionEmpty(orderConfirmInfo.getChangedCommodityInfos())) {
      List<OrderConfirmDeliveryInfo> deliveryInfoList = orderConfirmInfo.getDeliveryInfo();
      if (ListUtil.isCollectionEmpty(deliveryInfoList) || deliveryInfoList.size() > 1) {
        return;
      }

      List<OrderConfirmCommodityInfo> commodityList = deliveryInfoList.get(0).getCommodityInfo();
      if (ListUtil.isCollectionEmpty(commodityList)) {
        return;
      }

      // Only sku, commodity id, type and amount are copied into the request items.
      List<CommodityInfo> commodityInfos = new ArrayList<>();
      for (OrderConfirmCommodityInfo commodity : commodityList) {
        CommodityInfo commodityInfo = new CommodityInfo();
        commodityInfo.setSkuId(commodity.getSkuId());
        commodityInfo.setCommodityId(commodity.getCommodityId());
        commodityInfo.setCommodityType(commodity.getCommodityType());
        commodityInfo.setAmount(commodity.getAmount());
        commodityInfos.add(commodityInfo);
      }

      OrderAccountDeliveryInfo deliveryInfo = orderConfirmAccountInfo.getDeliveryAccountArray()
          .get(0);

      RecommendCardListReq req = new RecommendCardListReq();
      req.setAddress(AddressManager.getInstance().getCurrentAddress());
      req.setBuyInfo(commodityInfos);
      // The request uses group 0's delivery type and the current pay total.
      req.setDelivery(deliveryInfo.getSelectedDeliveryType());
      req.setPayAmount(orderConfirmInfo.getTotalPayMoney());
      RxHttpCenter.getInstance()
          .observable(ApiProvider.getApi().getRecommendedCards(req))
          .form(this)
          .success(this::onRecommendResult)
          .request();
    }
  }

  /**
   * Hides the card offer and the bottom recommendation bar, shows the hint text and unchecks both
   * boxes. The unchecked layout is then applied, and the bottom bar follows the card-pay state.
   * bindRecommendCard later reverses the first two steps.
   */
  private void resetSelection() {
    setViewVisible(cardRecommendView, View.GONE);
    setViewVisible(bottomRecommendView, View.GONE);
    setViewVisible(toastText, View.VISIBLE);
    exchangeCardCheckBox.setChecked(false);
    submitCardCheckBox.setChecked(false);
    exchangeCardChecked = false;
    updateExchangeCardUi();
    updateBottomBarVisibility();
  }

  /**
   * The buy button is enabled only while the agreement box is checked.
   */
  public void updateSubmitEnabled() {
    buyRecommendCardText.setEnabled(submitCardCheckBox.isChecked());
  }

  /**
   * When the card cannot be used for city delivery and group 0 is not express, a confirm dialog
   * names the city. Its highlight starts at offset 12 and spans the city name's length. Confirm
   * submits and cancel does nothing; in every other case it submits directly.
   */
  public void checkCityDeliveryTip() {
    if (!cityCardUsable) {
      OrderAccountDeliveryInfo deliveryInfo = orderConfirmAccountInfo.getDeliveryAccountArray()
          .get(0);
      if (!"express".equals(deliveryInfo.getSelectedDeliveryType())) {
        String cityName = AddressManager.getInstance().getCurrentCityName();
        DialogHelper.showCustomAlertWithStyle(getChildFragmentManager(),
            "",
            String.format(getString(StringIds.recommend_use_city_tip), cityName),
            getString(StringIds.confirm), getString(StringIds.cancel),
            this::submitFromDialog,
            OrderConfirmFragment::ignoreCancel,
            12, 12 + cityName.length(),
            ColorRes.tab_select);
        return;
      }
    }
    checkAndSubmit();
  }

  private void submitFromDialog() {
    checkAndSubmit();
  }

  private static void ignoreCancel() {
  }

  /**
   * Checked: shows the recommendation bar, hides both other bars and the coupon, normal and
   * exchange rows, and shows the recommend row with freight and goods totals. Unchecked: restores
   * the normal bar, shows the coupon row unless card pay is on and the exchange row unless in
   * ticket mode.
   */
  private void updateExchangeCardUi() {
    final CardActivityInfoBean cardActivityInfo;
    if (recommendCardListResp != null) {
      cardActivityInfo = recommendCardListResp.getCardActivityInfo();
    } else {
      cardActivityInfo = null;
    }
    if (exchangeCardChecked) {
      // Clearing the agreement box whenever the card is chosen makes the buyer re-check it before
      // the buy button enables.
      submitCardCheckBox.setChecked(false);
      buyRecommendCardText.setEnabled(
          submitCardCheckBox.isChecked());
      bottomRecommendView.setVisibility(View.VISIBLE);
      exchangeBottomView.setVisibility(View.GONE);
      bottomLayout.setVisibility(View.GONE);
      if (cardActivityInfo != null) {
        cardDescText.setText(cardActivityInfo.getExchangeMsg());
      }
      setViewVisible(couponView, View.GONE);
      setViewVisible(normalView, View.GONE);
      setViewVisible(exchangeCardView, View.GONE);
      setViewVisible(recommendCardView, View.VISIBLE);

      recommendCardFreightText.setText(String.format(Locale.CHINA, " ¥ %.2f",
          orderConfirmAccountInfo.getTotalDeliveryMoney()));
      recommendCardCountText.setText(
          String.format(Locale.CHINA, " ¥ %.2f", orderConfirmInfo.getTotalMoney()));
    } else {
      bottomRecommendView.setVisibility(View.GONE);
      exchangeBottomView.setVisibility(View.GONE);
      bottomLayout.setVisibility(View.VISIBLE);
      if (cardActivityInfo != null) {
        cardDescText.setText(cardActivityInfo.getExchangePreMsg());
      }

      if (isCardPayAvailable()) {
        setViewVisible(couponView, View.GONE);
      } else {
        setViewVisible(couponView, View.VISIBLE);
      }
      setViewVisible(normalView, View.VISIBLE);
      setViewVisible(recommendCardView, View.GONE);
      setViewVisible(exchangeCardView, ticketMode ? View.GONE : View.VISIBLE);
    }
  }

  /**
   * Tolerates null views, which footer fields are until the footer is inflated.
   */
  private void setViewVisible(View view, int visibility) {
    if (view == null) {
      return;
    }
    view.setVisibility(visibility);
  }

  /**
   * Copies the checkbox state, then redraws the card layout from it.
   */
  public void onCardCheckChanged() {
    exchangeCardChecked = exchangeCardCheckBox.isChecked();
    updateExchangeCardUi();
  }

  public void openBuyNotice() {
    start(AgentWebFragment
        .newInstanceWithTitle(WebUrls.EXCHANGE_CARD_NOTICE_URL, getString(StringIds.buy_exchange_card_notice)));
  }

  /**
   * Reads each row's memo field at adapter position i + 1. A missing or empty field is skipped, so
   * that entry keeps any memo it already had.
   */
  private void collectBuyerMemos() {
    SparseArray<OrderAccountDeliveryInfo> deliveryInfoSparseArray = orderConfirmAccountInfo
        .getDeliveryAccountArray();
    for (int i = 0; i < deliveryInfoSparseArray.size(); i++) {
      OrderAccountDeliveryInfo orderAccountDeliveryInfo = deliveryInfoSparseArray.valueAt(i);
      // position is offset by one for the header view
      EditText edtMessage = (EditText) deliveryAdapter.getViewByPosition(i + 1, ResourceIds.edt_message);
      if (edtMessage == null || edtMessage.getText().length() <= 0) {
        continue;
      }
      orderAccountDeliveryInfo.setBuyerMemo(edtMessage.getText().toString());
    }
  }

  public void showCardNotice() {
    DialogHelper.showRecommendCardListDialog(getChildFragmentManager(), recommendCardListResp);
  }

  /**
   * The picker starts on selectedCardId. Choosing a card stores it and its id, while declining
   * clears both. Card pay follows the choice, and prices and bars are rebuilt only when that flag
   * actually changes.
   */
  private void showCardPicker() {
    if (orderConfirmInfo == null) {
      return;
    }
    List<OrderCardInfo> cardInfos = orderConfirmInfo.getCardInfos();
    if (com.blankj.utilcode.util.CollectionUtils.isEmpty(cardInfos)) {
      return;
    }
    DialogHelper.showSelectExchangeCardDialog(getChildFragmentManager(), cardInfos,
        selectedCardId, (isUsingCard, selectedCard) -> {
          if (isUsingCard) {
            selectedCardInfo = selectedCard;
            selectedCardId = selectedCardInfo.getCardInfoId();
            exchangeCardText.setText(selectedCard.getTitle());
          } else {
            selectedCardInfo = null;
            selectedCardId = null;
            exchangeCardText.setText(getResources().getString(StringIds.no_use));
          }
          if (allowCardPay != isUsingCard) {
            allowCardPay = isUsingCard;
            updatePriceViews();
            updateBottomBarVisibility();
          }
        });
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Only RESULT_OK from the delivery picker (code 3) triggers a refresh. The picker edits
    // the shared account entry, so the adapter only needs a redraw.
    if (requestCode == 3 && resultCode == RESULT_OK) {
      if (deliveryAdapter != null) {
        deliveryAdapter.notifyDataSetChanged();
      }

      // A new delivery type changes the delivery money and the recommendation request, so both are
      // redone.
      updatePriceViews();
      requestRecommendCards();
    }
  }

  /**
   * Goods total minus discount only, leaving out coupon, delivery and activity discount, so
   * bindOrderData flags only server-side price changes.
   */
  private double getNetPrice() {
    return orderConfirmInfo.getTotalMoney() - orderConfirmInfo.getTotalDiscountMoney();
  }

  /**
   * Maps the trade response to the submit call. A missing X-Csrf-Token header or a RiskManager
   * black-box error yields an error with no message. The endpoint order is card pay, then card
   * purchase, then plain; with both flags true, card pay wins. The exchange flag is 2 when
   * checked, otherwise null.
   */
  private Observable buildSubmitObservable(Response response) {
    Headers headers = response.headers();
    if (headers.size() == 0 || TextUtils.isEmpty(headers.get("X-Csrf-Token"))) {
      return Observable.error(new Throwable());
    }

    if (RiskManager.getInstance().isGetBlackBoxError()) {
      return Observable.error(new Throwable());
    }

    Integer exchangeCard = exchangeCardChecked ? Integer.valueOf(2) : null;
    SubmitOrderReq req = OrderSubmitter.getInstance().buildSubmitOrderReqFull(orderConfirmInfo,
        orderConfirmAccountInfo, null, activityId, null, selectedCardId, salePrice, exchangeCard);
    // 卡支付
    if (allowCardPay) {
      return ApiProvider.getApi()
          .submitCardPayOrder(headerId, headers.get("X-Csrf-Token"),
              req);
    }
    // 预成交兑换卡
    if (exchangeCardChecked) {
      return ApiProvider.getApi()
          .createRecommendCardOrder(headerId, headers.get("X-Csrf-Token"), req);
    }
    return ApiProvider.getApi()
        .submitOrder(headerId, headers.get("X-Csrf-Token"), req);
  }

  /**
   * Submit is disabled first against repeat taps, and memos are copied into the account entries
   * before the request is built. The trade call carries the current time, and its result feeds
   * buildSubmitObservable.
   */
  private void submitOrderRequest() {
    submitButton.setEnabled(false);
    collectBuyerMemos();
    requestWithError(ApiProvider.getApi()
            .getIndependentTrade(headerId,
                System.currentTimeMillis())
            .flatMap(this::buildSubmitObservable),

        (ISuccess<BaseResult>) this::onSubmitResult,
        e -> onSubmitError(e));
  }

  /**
   * The result data is the new order id. Ticket orders go straight to success. Card-pay orders
   * post an ExchangeCardGiveEvent with "N" first. Card-purchase orders open the card payment. All
   * others open the payment dialog with the pay total, leading to success or to the fail page.
   */
  private void onSubmitResult(BaseResult result) {
    if (ticketMode) {
      startOrderSuccess(true, (String) result.getData(), null);
    } else if (allowCardPay) {
      EventBusActivityScope.getDefault(activity).post(new ExchangeCardGiveEvent("N"));
      startOrderSuccess(false, (String) result.getData(), null);
    } else if (exchangeCardChecked) {
      startPayment((String) result.getData());
    } else {
      DialogHelper.showPaymentDialog(
          getFragmentManager(), (String) result.getData(),
          orderConfirmInfo.getTotalPayMoney(), false,
          (ISuccess<String>) orderId -> handleCardGiveSuccess(result, orderId),
          () -> handleSubmitFailed(result)
      );
    }
  }

  /**
   * The id returned by the payment dialog is passed on as the buy-card id.
   */
  private void handleCardGiveSuccess(BaseResult result, String orderId) {
    startOrderSuccess(false, (String) result.getData(), orderId);
  }

  /**
   * An empty message, as produced by buildSubmitObservable's errors, falls back to the generic
   * submit-failure text. Dismissing the alert leaves the screen.
   */
  private void onSubmitError(Throwable e) {
    String message = e.getMessage();
    if (TextUtils.isEmpty(message)) {
      message = getString(
          StringIds.order_submit_fail);
    }
    DialogHelper.showSimpleAlert(activity.getSupportFragmentManager(), message, this::pop);
  }

  private void handleSubmitFailed(BaseResult result) {
    startOrderFail((String) result.getData());
  }

  /**
   * Does nothing for an empty id. Otherwise it builds the payment request from the current city
   * and province and shows the card price. Success opens the recommendation success page with both
   * order ids, and cancel does nothing.
   */
  private void startPayment(String orderId) {
    if (TextUtils.isEmpty(orderId)) {
      return;
    }
    PaymentReq req = new PaymentReq();
    req.setOrderId(orderId);
    req.setCityId(AddressManager.getInstance().getCurrentCityId());
    req.setCityName(AddressManager.getInstance().getCurrentCityName());
    req.setProvinceId(AddressManager.getInstance().getProvinceId2());
    req.setProvinceName(AddressManager.getInstance().getProvinceName2());

    double salePriceLong = Double.parseDouble(salePrice);
    DialogHelper.showPaymentActivityDialog(getChildFragmentManager(), req,
        salePriceLong,
        (ISuccess<String>) payOrder -> startRecommendSuccess(orderId, payOrder),
        OrderConfirmFragment::doNothing);
  }

  private static void doNothing() {
  }

  private void startRecommendSuccess(String preOrderId, String payOrderId) {
    startWithPop(RecommendSuccessFragment.newInstance(preOrderId, payOrderId));
  }

  /**
   * If a success page is already on the stack, pops back to MainFragment, keeping it, before
   * pushing the new page, so success pages do not pile up. Otherwise it replaces this screen.
   */
  private void startOrderSuccess(boolean ticketMode, String orderId, String buyCardId) {
    OrderSuccessFragment orderSuccessFragment = findFragment(OrderSuccessFragment.class);
    if (orderSuccessFragment != null) {
      LogUtil.logDebug("OrderSuccessFragment != null");
      startWithPopTo(OrderSuccessFragment.newInstance(ticketMode, orderId, buyCardId),
          MainFragment.class, false);
    } else {
      LogUtil.logDebug("OrderSuccessFragment == null");
      startWithPop(OrderSuccessFragment.newInstance(ticketMode, orderId, buyCardId));
    }
  }

  /**
   * Mirrors startOrderSuccess with the fail page, deciding by whether a success page already
   * exists.
   */
  private void startOrderFail(String orderId) {
    OrderSuccessFragment orderSuccessFragment = findFragment(OrderSuccessFragment.class);
    if (orderSuccessFragment != null) {
      LogUtil.logDebug("OrderSuccessFragment != null");
      startWithPopTo(OrderFailFragment.newInstance(orderId),
          MainFragment.class, false);
    } else {
      LogUtil.logDebug("OrderSuccessFragment == null");
      startWithPop(OrderFailFragment.newInstance(orderId));
    }
  }
}
