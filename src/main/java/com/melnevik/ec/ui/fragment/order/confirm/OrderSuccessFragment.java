/*
 * Shows the result screen after an order is paid or submitted, with text that depends on whether
 * it was a ticket order, above a list of content floors loaded from the server. onBindView reads
 * the arguments, marks the shopping cart ready for ticket orders and dirty for other orders, and
 * wires the two bottom buttons. On lazy init, queryPayResult sends a payment-result query and
 * loadFloors chains two requests: the user's coupon notice, then the floor page. In the floor page
 * a TRADE_BUYING floor either carries that coupon or is dropped. RecommendSuccessFragment
 * overrides queryPayResult and navigateAfterPay to change the follow-up.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.apy.PaySuccessAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.CouponDialogData;
import com.melnevik.ec.data.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.HomeData;
import com.melnevik.ec.data.entity.home.SpaceData;
import com.melnevik.ec.data.entity.request.PaySuccessPageFloorReq;
import com.melnevik.ec.data.entity.request.QueryPayResultReq;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.order.OrderDetailFragment;
import com.melnevik.ec.ui.fragment.order.OrderListFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.checkout.ShoppingCartManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import com.jakewharton.rxbinding2.view.RxView;

import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.util.ListUtil;
import app.util.LogUtil;

import app.api.ApiProvider;

/**
 * 支付下单成功页
 */
public class OrderSuccessFragment extends BaseBackFragment {

    MyToolbar toolbar;
    TextView tvResult;
    TextView tvToast;
    TextView tvOrder;
    TextView tvBack;
    LinearLayout llBottom;
    TextView tvGive;
    TextView tvActivityName;
    TextView tvCouponToast;
    RecyclerView rvCoupon;
    RecyclerView floorList;

    /**
     * Read from the arguments in onBindView; protected so the subclass overrides can use them.
     */
    protected String orderId;
    protected String payType;
    /**
     * True for a ticket order: it changes the result text and the cart flag, and it skips the
     * payment-result query.
     */
    private boolean isTicket;

    /**
     * Set only when the coupon notice has at least one coupon; while null, renderFloors drops any
     * TRADE_BUYING floor.
     */
    private CouponDialogData coupon;

    private void onToolbarClick(View v) {
        popBack(v);
    }

    private void showResultText() {
        if (isTicket) {
            tvResult.setText(StringIds.commit_success);
            tvToast.setText(StringIds.give_ticket);
        } else {
            tvResult.setText(StringIds.payment_success);
            tvToast.setText(StringIds.delivery_fast);
        }
    }

    private void popBack(View v) {
        pop();
    }

    private void onBackToHomeClick(Object event) {
        goHome();
    }

    private void onOrderClick(Object event) {
        navigateAfterPay();
    }

    private void onCouponLoaded(BaseResult<CouponDialogData> response) {
        // Null data or an empty coupon list leaves coupon unchanged.
        if (response.getData() != null) {
            if (!ListUtil.isCollectionEmpty(response.getData().getCoupons())) {
                coupon = response.getData();
            }
        }
    }

    private void renderFloors(BaseResult<HomeData> response) {
        HomeData homeData = response.getData();
        if (homeData != null && !ListUtil.isCollectionEmpty(homeData.getFloors())) {
            List<FloorData> floors = new ArrayList<>();
            for (FloorData floor : homeData.getFloors()) {
                // Example: floors A, TRADE_BUYING, B render as A, B when there is no coupon; with
                // a coupon, the TRADE_BUYING floor gets a new SpaceData that holds it.
                if ("TRADE_BUYING".equals(floor.getFloorType())) {
                    if (coupon == null) {
                        continue;
                    }
                    SpaceData data = new SpaceData();
                    data.setCoupon(coupon);
                    floor.setSpaces(data);
                }
                floors.add(floor);
            }
            // The layout manager and adapter are rebuilt on each successful response; nothing is
            // set when the data is null or has no floors.
            floorList.setLayoutManager(new LinearLayoutManager(activity));
            BaseQuickAdapter adapter = new PaySuccessAdapter(this);
            adapter.setList(floors);
            floorList.setAdapter(adapter);
        }
    }

    private static void onPayQueryResult(BaseResult response) {
    }

    private static void onFloorError(Throwable t) {
        LogUtil.logError(t.getMessage());
    }

    public static OrderSuccessFragment newInstance(boolean isTicket, String orderId, String payType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ticket", isTicket);
        bundle.putString("orderId", orderId);
        bundle.putString("payType", payType);
        OrderSuccessFragment fragment = new OrderSuccessFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadFloors() {
        // requestFloors runs from this request's complete callback, so coupon has already been
        // filled or left null by the time the floors are filtered.
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getUserCouponNotify())
                .form(this)
                .success(this::onCouponLoaded)
                .complete(this::requestFloors)
                .request();
    }

    private void requestFloors() {
        // Sent as a default-constructed request; no fields are set here.
        PaySuccessPageFloorReq param = new PaySuccessPageFloorReq();
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getPaySuccessPage(param))
                .form(this)
                .showLoading()
                .success(this::renderFloors)
                .error(OrderSuccessFragment::onFloorError)
                .request();
    }

    private void goHome() {
        // Pops back to MainFragment and keeps it, then posts an event on the activity-scoped bus
        // that asks it to select tab 0.
        popTo(MainFragment.class, false);
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(0));
    }

    void bindClickListeners() {
        addPermissionCallback(
                RxView.clicks(tvBack).subscribe(this::onBackToHomeClick)
        );
        addPermissionCallback(
                RxView.clicks(tvOrder).subscribe(this::onOrderClick)
        );
    }

    protected void queryPayResult() {
        // Skipped for ticket orders and when no payType was passed; onPayQueryResult ignores the
        // response.
        if(payType == null || isTicket){
            return;
        }
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().queryPayResult(orderId, new QueryPayResultReq(payType)))
                .form(this)
                .success(OrderSuccessFragment::onPayQueryResult)
                .request();
    }

    protected void navigateAfterPay() {
        // Without an order id, the order list opens in place of this page with argument 1;
        // otherwise the detail page for orderId opens.
        if(TextUtils.isEmpty(orderId)){
            startWithPop(OrderListFragment.newInstance(1));
        }else {
            startWithPop(OrderDetailFragment.newInstance(orderId));
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        tvResult = (TextView) findView(ResourceIds.tv_result);
        tvToast = (TextView) findView(ResourceIds.tv_toast);
        tvOrder = (TextView) findView(ResourceIds.tv_order);
        tvBack = (TextView) findView(ResourceIds.tv_back);
        llBottom = (LinearLayout) findView(ResourceIds.ll_bottom);
        tvGive = (TextView) findView(ResourceIds.tv_give);
        floorList = (RecyclerView) findView(ResourceIds.rv_floor);

        toolbar.setLeftIcon(DrawableIds.nav_icon_back_white, true, this::onToolbarClick)
                .setBackgroundResource(ColorRes.red_normal);

        Bundle bundle = getArguments();
        // Without arguments the toolbar is still set up, but the result text and button listeners
        // are not.
        if (bundle == null) {
            return;
        }

        orderId = bundle.getString("orderId");
        isTicket = bundle.getBoolean("ticket");
        payType = bundle.getString("payType");
        // Ticket orders mark the cart ready; paid orders mark it dirty.
        if(isTicket) {
            ShoppingCartManager.getInstance().setReady(true);
        }else{
            ShoppingCartManager.getInstance().setDirty(true);
        }

        showResultText();
        bindClickListeners();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_order_success;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Consumes the back press and only pops, with no jump to home or to the order.
        pop();
        return true;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Both requests rely on orderId, payType and isTicket, which onBindView reads from the
        // arguments.
        queryPayResult();
        loadFloors();
    }
}
