/*
 * Shows one order's details. The order id comes from the fragment arguments, and the order is
 * fetched again each time the fragment becomes visible or the list is pulled to refresh. A
 * successful load goes through bindOrderInfo. That method caches the order, swaps in a newly
 * inflated header (status, address, group-buy progress) and footer (amounts, ids and times). It
 * then fills those views, passes the deliveries to the adapter and shows only the action buttons
 * whose codes the server listed. One Disposable field holds whichever countdown is running: the
 * unpaid-order countdown or the group-buy countdown. That timer is disposed on refresh, at the
 * start of each status binding, and when the view is destroyed. The throttled button handlers read
 * the cached order and pass the order id to the matching order operation.
 */
package com.melnevik.ec.ui.fragment.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.adapter.OrderDetailAdapter;
import com.melnevik.ec.constant.EmptyEnum;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyOrderDetailInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyingInfo;
import com.melnevik.ec.data.entity.order.OrderAction;
import com.melnevik.ec.data.entity.order.OrderDetailCommodityInfo;
import com.melnevik.ec.data.entity.order.OrderDetailDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderDetailInfo;
import com.melnevik.ec.ui.view.HeadPortraitView;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.BaseObserver;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.IComplete;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.checkout.AnalyticsManager;
import app.helper.StringFormatter;
import app.api.ApiProvider;
import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.CountdownObservables;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import constants.SkuTypes;

import io.reactivex.disposables.Disposable;

/**
 * Order detail screen. Views come from onBindView, data from loadOrderDetail, and all rendering is
 * driven by bindOrderInfo.
 */
public class OrderDetailFragment extends BaseOrderFragment {

    /**
     * Read from the "mOrderId" argument in onCreate and used for the request, the adapter and
     * every action. It stays null if the fragment was created without arguments.
     */
    private String orderId;

    /**
     * Screen-level views looked up once in onBindView. Unlike the header and footer views, they
     * are reused across reloads, so their visibility must be reset on every bind.
     */
    MyToolbar toolbar;
    SwipeRefreshLayout refreshLayout;
    RecyclerView listView;
    View actionContainer;
    TextView viewBtn;
    TextView cancelBtn;
    TextView deleteBtn;
    TextView payBtn;
    TextView confirmBtn;
    TextView refundBtn;
    TextView inviteJoinBtn;
    private TextView remindBtn;
    private TextView remindEndBtn;

    /**
     * Built in initRecyclerView. Each successful load replaces its header, footer and item list.
     */
    private OrderDetailAdapter adapter;
    /**
     * Empty list handed to the adapter at construction. The real items arrive later through
     * adapter.setList.
     */
    private final List dataList = new ArrayList<>();
    /**
     * Last successfully loaded order; null until the first load succeeds. Click handlers and the
     * isGroupBuying and isGroupBuyLevelTwo checks read it, and a failed reload keeps the previous
     * value.
     */
    private OrderDetailInfo orderInfo;
    /**
     * Shared by the cancel countdown and the group-buy countdown. bindStatus returns early on the
     * group-buy path, so at most one of them is started per bind.
     */
    private Disposable disposable;
    /**
     * Seconds left before an unpaid order is cancelled, copied from the order in bindStatus and
     * read by startCancelCountDown.
     */
    private int cancelRemainTime;
    /**
     * Recomputed on each load from the first commodity. It selects the price-row layout at the end
     * of bindOrderInfo.
     */
    private boolean isSpecialSku;

    /**
     * The argument key must match the one onCreate reads, otherwise orderId stays null.
     */
    public static OrderDetailFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("mOrderId", orderId);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_order_detail;
    }

    /**
     * Binds the screen-level views and wires them. initRecyclerView hands orderId to the adapter,
     * so onCreate must already have read the arguments.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View mRootView) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        refreshLayout = (SwipeRefreshLayout) findView(ResourceIds.swipeLayout);
        listView = (RecyclerView) findView(ResourceIds.rv_list);
        actionContainer = findView(ResourceIds.view_action_btn_container);

        viewBtn = (TextView) findView(ResourceIds.btn_order_view);
        cancelBtn = (TextView) findView(ResourceIds.btn_order_cancel);
        deleteBtn = (TextView) findView(ResourceIds.btn_order_delete);
        payBtn = (TextView) findView(ResourceIds.btn_order_pay);
        confirmBtn = (TextView) findView(ResourceIds.btn_order_confirm);
        refundBtn = (TextView) findView(ResourceIds.btn_order_refund);
        inviteJoinBtn = (TextView) findView(ResourceIds.btn_order_invite_join_group);
        remindBtn = (TextView) findView(ResourceIds.btn_remind);
        remindEndBtn = (TextView) findView(ResourceIds.btn_remind_end);

        setupToolbar(toolbar, getString(StringIds.order_detail));
        initRecyclerView();
        initActionButtons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("mOrderId");
        }
    }

    /**
     * Stops the countdown so its ticks no longer write into status views that belong to the
     * destroyed view hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelCountDown();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Reloads every time the fragment becomes visible, so the status and buttons reflect changes
     * made on other screens.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        loadOrderDetail();
    }

    /**
     * Disposes any running countdown before reloading, so an old timer cannot keep rewriting the
     * status text while the new request is in flight. It is also the completion callback after
     * cancelling, and the swipe-to-refresh target.
     */
    @Override
    public void refresh() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        loadOrderDetail();
    }

    /**
     * Safe to call repeatedly. Nulling the field lets later checks see that no timer is running.
     */
    public void cancelCountDown() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Items are empty until a load succeeds. The pull gesture routes through onRefresh to refresh.
     */
    private void initRecyclerView() {
        listView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new OrderDetailAdapter(orderId, this, dataList);
        listView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Binds the request to this fragment through form(this). Success goes to onOrderLoaded and
     * failure to onLoadError, and both end the refresh spinner.
     */
    private void loadOrderDetail() {
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getOrderDetail(orderId))
                .form(this)
                .success(this::onOrderLoaded)
                .error(this::onLoadError)
                .request();
    }

    /**
     * A response whose data is null is ignored by bindOrderInfo, so the screen keeps its previous
     * content apart from the stopped spinner.
     */
    private void onOrderLoaded(BaseResult<OrderDetailInfo> result) {
        refreshLayout.setRefreshing(false);
        bindOrderInfo(result.getData());
    }

    /**
     * On failure the header is dropped along with the footer so that only the error empty view
     * remains. orderInfo is left as it was.
     */
    private void onLoadError(Throwable e) {
        refreshLayout.setRefreshing(false);
        // 请求不成功时，清除所有底部的视图
        adapter.removeAllFooterView();
        adapter.removeAllHeaderView();
        adapter.setEmptyView(createEmptyView(EmptyEnum.ERROR_SYSTEM));
    }

    /**
     * Inflated again on every successful load. The header fields are re-pointed at the new views,
     * so anything that writes to them must run after this.
     */
    private View createHeaderView() {
        final View view = LayoutInflater.from(activity).inflate(LayoutRes.head_view_order_detail, null, false);
        statusText = view.findViewById(ResourceIds.tv_status);
        statusInfoText = view.findViewById(ResourceIds.tv_status_info);
        statusBackgroundView = view.findViewById(ResourceIds.view_status);
        nameText = view.findViewById(ResourceIds.tv_name);
        phoneText = view.findViewById(ResourceIds.tv_phone);
        addressText = view.findViewById(ResourceIds.tv_address_info);
        groupBuyView = view.findViewById(ResourceIds.view_group_buy);
        headPortraitView = view.findViewById(ResourceIds.hp_view);
        groupBuyInfoText = view.findViewById(ResourceIds.tv_group_buy_info);
        inviteButton = view.findViewById(ResourceIds.btn_invite);
        inviteButton.setOnClickListener(this::inviteFriend);
        return view;
    }

    /**
     * The return-amount, group-buy line and exchange-card rows start hidden. They appear only when
     * bindOrderInfo or bindCardName turns them on. Copy and call clicks are throttled to one per
     * second, and each new footer registers its own subscriptions through addPermissionCallback.
     */
    private View createFooterView() {
        final View view = LayoutInflater.from(activity).inflate(LayoutRes.foot_view_order_detail, null, false);
        freightText = view.findViewById(ResourceIds.tv_freight);
        goodsTotalText = view.findViewById(ResourceIds.tv_goods_total_price);
        discountText = view.findViewById(ResourceIds.tv_discount);
        preferentialText = view.findViewById(ResourceIds.tv_preferential);
        realPaymentText = view.findViewById(ResourceIds.tv_real_payment);
        returnAmountText = view.findViewById(ResourceIds.tv_return_amount);
        returnAmountView = view.findViewById(ResourceIds.view_return_amount);
        groupBuyLine = view.findViewById(ResourceIds.line_group_buy);
        exchangeCardView = view.findViewById(ResourceIds.view_exchange_card);
        exchangeCardText = view.findViewById(ResourceIds.tv_exchange_card);

        freightView = view.findViewById(ResourceIds.view_freight);
        goodsTotalView = view.findViewById(ResourceIds.view_goods_total_price);
        discountView = view.findViewById(ResourceIds.view_discount);
        preferentialView = view.findViewById(ResourceIds.view_preferential);
        platformView = view.findViewById(ResourceIds.view_platform);
        realPaymentView = view.findViewById(ResourceIds.view_real_payment);
        inBuyPriceView = view.findViewById(ResourceIds.view_in_buy_price);
        inBuyPriceText = view.findViewById(ResourceIds.tv_in_buy_price);

        groupBuyLine.setVisibility(View.GONE);
        returnAmountText.setVisibility(View.GONE);
        returnAmountView.setVisibility(View.GONE);
        exchangeCardView.setVisibility(View.GONE);

        orderIdText = view.findViewById(ResourceIds.tv_order_id);
        copyOrderIdBtn = view.findViewById(ResourceIds.btn_copy_order_id);
        payTypeText = view.findViewById(ResourceIds.tv_pay_type);
        paySerialText = view.findViewById(ResourceIds.tv_pay_serial_number);
        orderTimeText = view.findViewById(ResourceIds.tv_order_time);
        payTimeText = view.findViewById(ResourceIds.tv_str_pay_time);
        shipTimeText = view.findViewById(ResourceIds.tv_ship_time);
        receiptTimeText = view.findViewById(ResourceIds.tv_receipt_time);
        cancelTimeText = view.findViewById(ResourceIds.tv_cancel_time);
        callPhoneView = view.findViewById(ResourceIds.view_call_phone);
        platformText = view.findViewById(ResourceIds.tv_platform);
        platformExchangeText = view.findViewById(ResourceIds.tv_platform_exchange);
        platformExchangeLayout = view.findViewById(ResourceIds.ll_platform_exchange);

        addPermissionCallback(RxView.clicks(copyOrderIdBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCopyOrderClick));
        addPermissionCallback(RxView.clicks(callPhoneView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCallPhoneClick));

        return view;
    }

    /**
     * Copies the id from the loaded order, not the argument id. Before any load succeeds it shows
     * the failure toast instead.
     */
    private void copyOrderId() {
        AnalyticsManager.getInstance().logEventWithLabel("POD", 0, "link");
        if (orderInfo == null) {
            ToastUtils.showShort(StringIds.copy_failed);
            return;
        }
        StringFormatter.copyText(orderInfo.getOrderId());
        ToastUtils.showShort(StringIds.copy_success);
    }

    private void onCopyOrderClick(Object o) {
        copyOrderId();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
     * NEW_TASK lets the dialer start as its own task.
     */
    private void callPhone() {
        AnalyticsManager.getInstance().logEventWithLabel("POD", 1, "link");
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private void onCallPhoneClick(Object o) {
        callPhone();
    }

    /**
     * Click target for the header's invite button, which shares the order the same way as the
     * bottom invite button.
     */
    private void inviteFriend(View view) {
        shareOrder(orderId);
    }

    /**
     * Each of the nine buttons gets a click stream that passes at most one click per second. The
     * final visibility of every button is decided per load by updateActionButtons.
     */
    private void initActionButtons() {
        viewBtn.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        payBtn.setVisibility(View.GONE);
        confirmBtn.setVisibility(View.GONE);
        addPermissionCallback(RxView.clicks(viewBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onViewOrderClick));
        addPermissionCallback(RxView.clicks(cancelBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCancelOrderClick));
        addPermissionCallback(RxView.clicks(deleteBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onDeleteOrderClick));
        addPermissionCallback(RxView.clicks(payBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPayClick));
        addPermissionCallback(RxView.clicks(confirmBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onConfirmClick));
        addPermissionCallback(RxView.clicks(refundBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onRefundClick));
        addPermissionCallback(RxView.clicks(inviteJoinBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onInviteJoinClick));
        addPermissionCallback(RxView.clicks(remindBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onRemindClick));
        addPermissionCallback(RxView.clicks(remindEndBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onRemindEndClick));
    }

    /**
     * The analytics index for each bottom button equals that button's action code in
     * updateActionButtons: view 3, cancel 1, pay 2, confirm 4, delete 5.
     */
    private void onViewOrderClick(Object o) {
        AnalyticsManager.getInstance().logEventWithLabel("POD", 3, "btn");
        showLogisticsInfo(orderId);
    }

    private void onCancelOrderClick(Object o) {
        AnalyticsManager.getInstance().logEventWithLabel("POD", 1, "btn");

        // refresh runs after the cancel flow completes, so the screen reloads and shows the
        // cancelled state.
        showCancelReasonDialog(orderId, this::refresh);
    }

    private void onDeleteOrderClick(Object o) {
        AnalyticsManager.getInstance().logEventWithLabel("POD", 5, "btn");
        // Once the order is deleted there is nothing left to show, so completion leaves the
        // screen.
        confirmDelete(orderId, new BackPressListener(this));
    }

    /**
     * Completion callback that leaves the screen by triggering the hosting activity's back press.
     */
    static class BackPressListener implements IComplete {
        final OrderDetailFragment fragment;

        BackPressListener(OrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onComplete() {
            fragment.activity.onBackPressed();
        }
    }

    /**
     * Reads orderInfo directly. The pay button only becomes visible through updateActionButtons,
     * which runs after orderInfo is set. The group-buy flag is true whenever group-buy detail is
     * present, whatever the group status.
     */
    private void onPayClick(Object o) {
        AnalyticsManager.getInstance().logEventWithLabel("POD", 2, "btn");
        payOrder(orderId, orderInfo.getPaymentAmount(),
                orderInfo.getGroupBuyingDetailInfo() != null,
                orderInfo.isInternalBuyFlag());
    }

    private void onConfirmClick(Object o) {
        AnalyticsManager.getInstance().logEventWithLabel("POD", 4, "btn");
        confirmReceipt(orderId);
    }

    /**
     * Gathers every sub-order id across all deliveries. For example, deliveries holding 2 and 1
     * commodities give three ids, in delivery order.
     */
    private void onRefundClick(Object o) {
        List list = new ArrayList<>();
        for (OrderDetailDeliveryInfo info : orderInfo.getDeliveryInfo()) {
            for (OrderDetailCommodityInfo commodityInfo : info.getCommodityInfo()) {
                list.add(commodityInfo.getOrderSubId());
            }
        }
        applyRefund(orderId, orderInfo.getOrderType(), orderInfo.getSameDelivery(), list);
    }

    private void onInviteJoinClick(Object o) {
        shareOrder(orderId);
    }

    private void onRemindClick(Object o) {
        requestRemind(orderId);
    }

    private void onRemindEndClick(Object o) {
        showRemindTipDialog(orderId);
    }

    /**
     * Header view references, replaced by createHeaderView on each load.
     */
    private TextView statusText;
    private TextView statusInfoText;
    private View statusBackgroundView;
    private TextView nameText;
    private TextView phoneText;
    private TextView addressText;

    private View groupBuyView;
    private HeadPortraitView headPortraitView;
    private TextView groupBuyInfoText;
    private Button inviteButton;

    /**
     * Footer view references, replaced by createFooterView on each load.
     */
    private TextView freightText;
    private TextView goodsTotalText;
    private TextView discountText;
    private TextView preferentialText;
    private TextView platformText;
    private TextView realPaymentText;
    private TextView returnAmountText;
    private TextView exchangeCardText;
    private View returnAmountView;
    private View groupBuyLine;
    private View exchangeCardView;

    private View freightView;
    private View goodsTotalView;
    private View discountView;
    private View preferentialView;
    private View platformView;
    private View realPaymentView;

    private TextView inBuyPriceText;
    private View inBuyPriceView;

    private TextView orderIdText;
    private TextView copyOrderIdBtn;
    private TextView payTypeText;
    private TextView paySerialText;
    private TextView orderTimeText;
    private TextView payTimeText;
    private TextView shipTimeText;
    private TextView receiptTimeText;
    private TextView cancelTimeText;
    private View callPhoneView;
    private TextView platformExchangeText;
    private LinearLayout platformExchangeLayout;

    private void onCancelError(Throwable throwable) {

    }

    private void onCancelComplete() {

    }

    private void onRefresh() {
        refresh();
    }

    /**
     * Keeps the countdown subscription so cancelCountDown and refresh can stop it.
     */
    private void saveCancelDisposable(Disposable d) {
        disposable = d;
    }

    /**
     * Treats the emitted value as seconds, the same way bindStatus renders the first value. For
     * example, 125 gives min 2 and sec 5.
     */
    private void updateCancelCountDown(Long current) {
        int min = (int) (current / 60L);
        int sec = (int) (current % 60L);
        statusInfoText.setText(String.format(getString(StringIds.order_detail_info_for_pay), min, sec));
    }

    /**
     * Counts down from cancelRemainTime, so bindStatus must set that field before calling this.
     */
    private void startCancelCountDown() {
        CountdownObservables.countdownSubscribe(this, cancelRemainTime,
                new BaseObserver<Long>(this::saveCancelDisposable,
                        this::updateCancelCountDown,
                        this::onCancelError,
                        this::onCancelComplete));
    }

    /**
     * Copies receiver name, phone and full address into the header rows.
     */
    private void bindAddress(Address address) {
        nameText.setText(address.getReceiverName());
        phoneText.setText(address.getReceiverPhone());
        addressText.setText(address.getFullAddress());
    }

    /**
     * Rewrites the same status-info line that the cancel countdown uses, through the group-buy
     * time format.
     */
    private void updateGroupCountDown(Long current) {
        statusInfoText.setText(StringFormatter.formatTime(current, StringIds.order_detail_group_buy_time_format));
    }

    /**
     * A remaining time of zero or less disables the invite buttons and starts no timer. Otherwise
     * the buttons are enabled first, and then the long is narrowed to int for the countdown
     * helper.
     */
    private void startGroupCountDown(long seconds) {
        if (seconds <= 0L) {
            setPayEnabled(false);
            return;
        } else {
            setPayEnabled(true);
        }
        CountdownObservables.countdownSubscribe(this, (int) seconds,
                new BaseObserver<Long>(this::saveCountDownDisposable,
                        this::updateGroupCountDown,
                        this::onCountDownError,
                        this::onCountDownComplete));
    }

    /**
     * Writes the same field as saveCancelDisposable, so cancelCountDown stops whichever timer is
     * active.
     */
    private void saveCountDownDisposable(Disposable d) {
        disposable = d;
    }

    /**
     * Disposes the subscription on error, unless it has already been disposed.
     */
    private void onCountDownError(Throwable throwable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * When the group-buy timer runs out, the invite buttons are disabled.
     */
    private void onCountDownComplete() {
        setPayEnabled(false);
    }

    /**
     * Any running countdown is stopped first, so rebinding never leaves two timers writing to the
     * status line. Group-buy detail combined with isGroupBuying takes priority over the normal
     * status and skips the switch. For status 10 with cancelRemainTime 900, the line shows 15 and
     * 0 and the countdown starts. When cancelRemainTime is 0, the timed-out close text is shown
     * instead. A status outside the listed cases leaves the info text as inflated.
     */
    private void bindStatus(OrderDetailInfo orderInfo) {
        cancelCountDown();
        GroupBuyOrderDetailInfo groupBuyingDetailInfo = orderInfo.getGroupBuyingDetailInfo();
        if (groupBuyingDetailInfo != null && isGroupBuying()) {
            statusText.setText(orderInfo.getGroupStatusDesc());
            statusBackgroundView.setBackgroundResource(DrawableIds.order_img_tobe_shipped);
            GroupBuyingInfo groupBuyingInfo = groupBuyingDetailInfo.getGroupBuyingInfo();
            if (groupBuyingInfo != null) {
                startGroupCountDown(groupBuyingInfo.getCountDownTime());
            }
            return;
        }
        statusText.setText(orderInfo.getOrderStatusDesc());
        switch (orderInfo.getOrderStatus()) {
            case 0:
                String reason = orderInfo.getCancelReason();
                statusBackgroundView.setBackgroundResource(DrawableIds.order_img_close);
                if (TextUtils.isEmpty(reason)) {
                    statusInfoText.setText("");
                } else {
                    statusInfoText.setText(String.format(getString(StringIds.order_detail_info_for_close), reason));
                }
                break;
            case 10:
                cancelRemainTime = orderInfo.getCancelRemainTime();
                if (cancelRemainTime == 0) {
                    statusInfoText.setText(String.format(getString(StringIds.order_detail_info_for_close), getString(StringIds.order_time_out)));
                    statusBackgroundView.setBackgroundResource(DrawableIds.order_img_close);
                } else {
                    int min = cancelRemainTime / 60;
                    int sec = cancelRemainTime % 60;
                    statusInfoText.setText(String.format(getString(StringIds.order_detail_info_for_pay), min, sec));
                    statusBackgroundView.setBackgroundResource(DrawableIds.order_img_tobe_paid);
                    startCancelCountDown();
                }
                break;
            case 20:
                statusInfoText.setText(StringIds.order_detail_info_for_delivered);
                statusBackgroundView.setBackgroundResource(DrawableIds.order_img_tobe_shipped);
                break;
            case 25:
                statusInfoText.setText(StringIds.order_detail_info_for_receipt);
                statusBackgroundView.setBackgroundResource(DrawableIds.order_img_tobe_received);
                break;
            case 30:
                statusInfoText.setText(StringIds.order_detail_info_for_complete);
                statusBackgroundView.setBackgroundResource(DrawableIds.order_img_complete);
                break;
        }
    }

    /**
     * Nothing happens for a null view. Empty text hides the row. An empty label shows the raw
     * text, and otherwise the text is substituted into the label format. The row is never set
     * visible here, so it relies on the footer being freshly inflated on each load.
     */
    private void bindTextOrHide(TextView textView, String labelFormatter, String text) {
        if (textView == null) return;
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(labelFormatter)) {
            textView.setText(text);
        } else {
            textView.setText(String.format(labelFormatter, text));
        }
    }

    /**
     * Toggles the bottom invite-to-join button, including its text colour, and the header invite
     * button. The header button is skipped while it has not been created.
     */
    private void setPayEnabled(boolean enabled) {
        inviteJoinBtn.setEnabled(enabled);
        inviteJoinBtn.setTextColor(enabled ? getResources().getColor(ColorRes.red_normal) : getResources().getColor(ColorRes.dark_grey));
        if (inviteButton == null) return;
        inviteButton.setEnabled(enabled);
    }

    /**
     * Builds the "left count" line and passes the number's own text to
     * StringFormatter.formatWithColor with the red colour. For example, 3 passes "3".
     */
    private SpannableString buildLeftCountText(int leftCount) {
        String format = getString(StringIds.order_group_buy_left_count_format);
        String text = String.format(format, leftCount);
        String leftCountText = String.valueOf(leftCount);
        return StringFormatter.formatWithColor(text,
                getResources().getColor(ColorRes.red_normal),
                new String[]{leftCountText});
    }

    /**
     * Freight and goods total are visible in both cases. A non-empty card name shows the
     * exchange-card row with that name and hides the discount, preferential and real-payment rows.
     * An empty name reverses that.
     */
    private void bindCardName(String cardName) {
        if (TextUtils.isEmpty(cardName)) {
            exchangeCardView.setVisibility(View.GONE);
            freightView.setVisibility(View.VISIBLE);
            goodsTotalView.setVisibility(View.VISIBLE);
            discountView.setVisibility(View.VISIBLE);
            preferentialView.setVisibility(View.VISIBLE);
            realPaymentView.setVisibility(View.VISIBLE);
        } else {
            exchangeCardView.setVisibility(View.VISIBLE);
            freightView.setVisibility(View.VISIBLE);
            goodsTotalView.setVisibility(View.VISIBLE);
            discountView.setVisibility(View.GONE);
            preferentialView.setVisibility(View.GONE);
            realPaymentView.setVisibility(View.GONE);
            exchangeCardText.setText(cardName);
        }
    }

    // 是否为特殊SKU
    private boolean hasSpecialSku(List<OrderDetailDeliveryInfo> deliveryInfo) {
        // Only the first commodity of the first delivery decides. A null or empty delivery list,
        // an empty commodity list or a null first commodity all give false.
        if (!ListUtil.isCollectionEmpty(deliveryInfo)) {
            OrderDetailDeliveryInfo delivery = deliveryInfo.get(0);
            if (!ListUtil.isCollectionEmpty(delivery.getCommodityInfo())) {
                OrderDetailCommodityInfo commodity = delivery.getCommodityInfo().get(0);
                if (commodity != null) {
                    return commodity.getSkuType() == SkuTypes.SPECIAL;
                }
            }
        }
        return false;
    }

    /**
     * The adapter receives the activity and station ids whenever group-buy info exists. The
     * avatars and left-count panel show only when isGroupBuying is also true.
     */
    private void bindGroupBuying(GroupBuyOrderDetailInfo groupBuyingInfo) {
        if (groupBuyingInfo != null && groupBuyingInfo.getGroupBuyingInfo() != null) {
            adapter.setGroupBuyingIds(groupBuyingInfo.getGroupBuyingInfo().getActivityId(),
                    groupBuyingInfo.getGroupBuyingInfo().getStationId());
        }
        if (isGroupBuying() && groupBuyingInfo != null && groupBuyingInfo.getGroupBuyingInfo() != null) {
            GroupBuyingInfo buyingInfo = groupBuyingInfo.getGroupBuyingInfo();
            groupBuyView.setVisibility(View.VISIBLE);
            headPortraitView.setHeadIconList(buyingInfo.getHeadList(),
                    buyingInfo.getFinalGroupCount());
            groupBuyInfoText.setText(buildLeftCountText(buyingInfo.getLeftCount()));
        } else {
            groupBuyView.setVisibility(View.GONE);
        }
    }

    // region 订单的动作按钮状态
    private void updateActionButtons(OrderDetailInfo orderInfo) {
        // Every button is hidden first because these views survive reloads, so a previous order's
        // actions would otherwise stay visible. With no actions the container stays hidden.
        actionContainer.setVisibility(View.GONE);
        viewBtn.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        payBtn.setVisibility(View.GONE);
        confirmBtn.setVisibility(View.GONE);
        refundBtn.setVisibility(View.GONE);
        inviteJoinBtn.setVisibility(View.GONE);
        remindBtn.setVisibility(View.GONE);
        remindEndBtn.setVisibility(View.GONE);

        final List<OrderAction> actionList = orderInfo.getOrderActionList();
        if (actionList == null || actionList.isEmpty()) return;
        actionContainer.setVisibility(View.VISIBLE);
        // The label of each shown button is the server-provided action text. Unknown codes are
        // skipped, though the container stays visible. If a code appears twice, the later text
        // wins.
        for (OrderAction action : actionList) {
            switch (action.getActionCode()) {
                case 1:
                    cancelBtn.setVisibility(View.VISIBLE);
                    cancelBtn.setText(action.getActionText());
                    break;
                case 2:
                    payBtn.setVisibility(View.VISIBLE);
                    payBtn.setText(action.getActionText());
                    break;
                case 3:
                    viewBtn.setVisibility(View.VISIBLE);
                    viewBtn.setText(action.getActionText());
                    break;
                case 4:
                    confirmBtn.setVisibility(View.VISIBLE);
                    confirmBtn.setText(action.getActionText());
                    break;
                case 5:
                    deleteBtn.setVisibility(View.VISIBLE);
                    deleteBtn.setText(action.getActionText());
                    break;
                case 6:
                    refundBtn.setVisibility(View.VISIBLE);
                    refundBtn.setText(action.getActionText());
                    break;
                case 7:
                    inviteJoinBtn.setVisibility(View.VISIBLE);
                    inviteJoinBtn.setText(action.getActionText());
                    break;
                case 8:
                    remindBtn.setVisibility(View.VISIBLE);
                    remindBtn.setText(action.getActionText());
                    break;
                case 9:
                    remindEndBtn.setVisibility(View.VISIBLE);
                    remindEndBtn.setText(action.getActionText());
                    break;
            }
        }
    }
    // endregion

    private void bindOrderInfo(OrderDetailInfo orderInfo) {
        // A null order leaves the current screen and the cached orderInfo unchanged.
        if (orderInfo == null) return;

        // Must be set before bindStatus, bindGroupBuying and the return-amount check, because
        // isGroupBuying and isGroupBuyLevelTwo read this field rather than the parameter.
        this.orderInfo = orderInfo;
        adapter.setSubOrderType(orderInfo.getOrderType());
        adapter.setCompanyInfo(orderInfo.getInternalBuyActivityId(), orderInfo.isInternalBuyFlag());
        isSpecialSku = hasSpecialSku(orderInfo.getDeliveryInfo());
        // The old header and footer are removed before fresh ones are added, so the adapter never
        // holds two of either. The field references then point at the new views.
        adapter.removeAllFooterView();
        adapter.removeAllHeaderView();
        adapter.addHeaderView(createHeaderView());
        adapter.addFooterView(createFooterView());

        // Runs after createHeaderView because it writes to the new header's status views.
        bindStatus(orderInfo);

        // The in-buy price row and the real-payment row both show the payment amount. The price
        // layout at the end decides which of them is visible.
        inBuyPriceText.setText(String.format(getString(StringIds.format_f_yuan),
                orderInfo.getPaymentAmount()));
        freightText.setText(String.format(getString(StringIds.format_f_yuan),
                orderInfo.getDeliveryMoney()));
        goodsTotalText.setText(String.format(getString(StringIds.format_f_yuan),
                orderInfo.getItemAmount()));
        discountText.setText(String.format(getString(StringIds.discount_money_v2),
                orderInfo.getDiscountMoney()));
        preferentialText.setText(String.format(getString(StringIds.discount_money_v2),
                orderInfo.getDiscountAmount()));
        realPaymentText.setText(String.format(getString(StringIds.format_f_yuan),
                orderInfo.getPaymentAmount()));

        // ! 退货价格: 0代表没有退货，此时不展示退货金额
        if (isGroupBuyLevelTwo() && orderInfo.getReturnAmount() > 0) {
            returnAmountView.setVisibility(View.VISIBLE);
            returnAmountText.setVisibility(View.VISIBLE);
            groupBuyLine.setVisibility(View.VISIBLE);
            returnAmountText.setText(String.format(getString(StringIds.discount_actually_price),
                    orderInfo.getReturnAmount()));
        }

        // Rows with empty values are hidden. The special-SKU branch below may hide the pay time
        // and pay type rows again after they are bound here.
        bindTextOrHide(orderIdText, getString(StringIds.str_order_id), orderInfo.getOrderId());
        bindTextOrHide(payTypeText, getString(StringIds.str_pay_type), orderInfo.getPayType());
        bindTextOrHide(paySerialText, getString(StringIds.str_pay_serial_number), orderInfo.getPayOrderNo());
        bindTextOrHide(orderTimeText, getString(StringIds.str_order_time), orderInfo.getCreateTime());
        bindTextOrHide(payTimeText, getString(StringIds.str_pay_time), orderInfo.getPayTime());
        bindTextOrHide(shipTimeText, getString(StringIds.str_ship_time), orderInfo.getConsignTime());
        bindTextOrHide(receiptTimeText, getString(StringIds.str_receipt_time), orderInfo.getSignTime());
        bindTextOrHide(cancelTimeText, getString(StringIds.str_order_cancel_time), orderInfo.getCancelTime());
        bindGroupBuying(orderInfo.getGroupBuyingDetailInfo());
        bindAddress(orderInfo.getAddress());

        // Replaces the items with this order's deliveries.
        adapter.setList(orderInfo.getDeliveryInfo());

        updateActionButtons(orderInfo);
        // Precedence of the price layouts: internal-buy first, then special SKU, then the
        // card-name layout from bindCardName. Freight stays as inflated in the internal-buy case.
        if (orderInfo.isInternalBuyFlag()) {
            inBuyPriceView.setVisibility(View.VISIBLE);
            goodsTotalView.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
            preferentialView.setVisibility(View.GONE);
            platformView.setVisibility(View.GONE);
            realPaymentView.setVisibility(View.GONE);
            exchangeCardView.setVisibility(View.GONE);
        }
        else if (isSpecialSku) {
            inBuyPriceView.setVisibility(View.GONE);
            exchangeCardView.setVisibility(View.GONE);
            freightView.setVisibility(View.VISIBLE);
            goodsTotalView.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
            preferentialView.setVisibility(View.GONE);
            realPaymentView.setVisibility(View.VISIBLE);
            platformView.setVisibility(View.GONE);
            payTimeText.setVisibility(View.GONE);
            payTypeText.setVisibility(View.GONE);
        } else {
            inBuyPriceView.setVisibility(View.GONE);
            bindCardName(orderInfo.getCardName());
        }
        // The platform exchange line appears only for a positive discount. platformText below is
        // set regardless, even when its row is hidden.
        if (orderInfo.getJjgActivityDiscount() > 0) {
            platformExchangeLayout.setVisibility(View.VISIBLE);
            platformExchangeText.setText(StringFormatter.formatWithValue(StringIds.platform_activity_exchange, orderInfo.getJjgActivityDiscount()));
        } else {
            platformExchangeLayout.setVisibility(View.GONE);
        }
        platformText.setText(StringFormatter.formatWithValue(StringIds.discount_money_v2, orderInfo.getJjgActivityDiscount()));
    }

    // order type 16 with group status 2
    private boolean isGroupBuying() {
        // Requires order type 16 and group status 2. It returns false before any order has loaded.
        if (orderInfo == null) return false;
        return 16 == orderInfo.getOrderType()
                && 2 == orderInfo.getGroupStatus();
    }

    // order type 16 with group status 3 and group buying level 2
    private boolean isGroupBuyLevelTwo() {
        // Requires order type 16, group status 3, group-buy detail and info present, and gbLevel
        // 2. Each null check comes before the nested getter that would dereference it.
        if (orderInfo == null) return false;
        return (16 == orderInfo.getOrderType()
                && 3 == orderInfo.getGroupStatus())
                && orderInfo.getGroupBuyingDetailInfo() != null
                && orderInfo.getGroupBuyingDetailInfo().getGroupBuyingInfo() != null
                && 2 == orderInfo.getGroupBuyingDetailInfo().getGroupBuyingInfo().getGbLevel();
    }

}
