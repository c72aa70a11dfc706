/*
 * Shows the confirm-and-pay screen for a group-buy order and drives its submission. The server's
 * account response from the arguments becomes orderConfirmInfo. initAccountInfo derives the
 * buyer's default choices (delivery type, station, day, time slot, coupon) into accountInfo, and
 * updatePriceViews turns both into the totals shown in the footer. An address selection event
 * resends addOrderReq and feeds the reply through updateOrderInfo, which rebuilds those defaults.
 * Submitting first fetches a CSRF token, then posts the order and opens the payment dialog; its
 * outcome replaces this screen with the success or failure page.
 */
package com.melnevik.ec.ui.fragment.groupBuying;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.adapter.OrderConfirmDeliveryAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.constant.RequestConst;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.order.CouponInfo;
import com.melnevik.ec.data.entity.order.OrderAccountDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.order.OrderConfirmAccountInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmStationDetailInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmStationInfo;
import com.melnevik.ec.data.entity.order.OrderDeliveryTime;
import com.melnevik.ec.data.entity.request.GroupBuyAddOrderReq;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.ui.fragment.address.AddressEditFragment;
import com.melnevik.ec.ui.fragment.address.AddressManageFragment;
import com.melnevik.ec.ui.fragment.order.confirm.OrderFailFragment;
import com.melnevik.ec.ui.view.MyItemDecoration;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import app.checkout.AnalyticsManager;
import app.checkout.OrderSubmitter;
import app.checkout.RiskManager;

import app.helper.DialogHelper;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.util.ListUtil;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import okhttp3.Headers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class GroupBuyOrderSubmitFragment extends BaseBackFragment {

    RecyclerView recyclerView;

    MyToolbar toolbar;

    TextView tvTotalPayment;

    Button btnCommit;

    private TextView tvName;

    private TextView tvPhone;

    private TextView tvFullAddress;

    private TextView tvCoupon;


    private TextView tvFreight;

    private TextView tvCount;

    private TextView tvPreferential;

    private TextView tvRealPayment;

    private View viewDiscount;

    /**
     * Server-side pricing and delivery groups; replaced as a whole by each recalculation reply,
     * and read by every price and submit step.
     */
    private OrderConfirmInfo orderConfirmInfo;

    /**
     * Buyer's selections keyed by delivery group index 0..n-1, in the order of orderConfirmInfo's
     * delivery list; initAccountInfo rebuilds it from scratch each time.
     */
    private OrderConfirmAccountInfo accountInfo;

    /**
     * Id returned alongside each account response; sent with both the token request and the final
     * submit, and refreshed on every recalculation.
     */
    private String headerId;

    private OrderConfirmDeliveryAdapter adapter;

    /**
     * Original group-buy request, kept so it can be resent with a new address id when the address
     * changes.
     */
    private GroupBuyAddOrderReq addOrderReq;

    private String groupBuyId;

    private String activityId;

    private String areaCommodityId;

    /**
     * Each key written here is read back in onCreate; the whole response is stored so that both
     * its data and its header id are available.
     */
    public static GroupBuyOrderSubmitFragment newInstance(GroupBuyAddOrderReq req,
                                                          OrderAccountResponse orderAccountResponse,
                                                          String groupBuyId, String activityId,
                                                          String areaCommodityId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderConfirmInfo", orderAccountResponse);
        bundle.putParcelable("req", req);
        bundle.putString("groupBuyId", groupBuyId);
        bundle.putString("activityId", activityId);
        bundle.putString("areaCommodityId", areaCommodityId);

        GroupBuyOrderSubmitFragment fragment = new GroupBuyOrderSubmitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes the current address id into the stored request before resending it, so the server
     * prices the order for that address; the reply replaces the current order through
     * updateOrderInfo.
     */
    private void recalculateOrder() {
        addOrderReq.setAddressId(AddressManager.getInstance().getCurrentAddressId());
        OrderSubmitter.getInstance().submitGroupBuyOrder(addOrderReq, this, this::updateOrderInfo);
    }

    /**
     * Copies non-empty message fields from the rendered rows into each delivery group's account
     * entry before submit. An empty field sets nothing, and a row whose view is not available
     * comes back null and is skipped.
     */
    private void collectBuyerMemos() {
        SparseArray<OrderAccountDeliveryInfo> array = getDeliveryAccountArray();
        for (int i = 0; i < array.size(); i++) {
            OrderAccountDeliveryInfo info = array.valueAt(i);
            // position is offset by one because of the address header
            EditText editText = (EditText) adapter.getViewByPosition(i + 1, ResourceIds.edt_message);
            if (editText != null && editText.getText().length() > 0) {
                info.setBuyerMemo(editText.getText().toString());
            }
        }
    }

    private SparseArray<OrderAccountDeliveryInfo> getDeliveryAccountArray() {
        return accountInfo.getDeliveryAccountArray();
    }

    /**
     * Recomputes delivery money first, then sets the payable total to goods total minus discount
     * minus coupon plus delivery. For example, 100 - 10 - 5 + 8 gives 93.00, which fills both the
     * footer and the bottom bar. It reads the footer text views, so it can only run after
     * getFooterView has bound them.
     */
    private void updatePriceViews() {
        calculateDeliveryMoney();

        // The discount row is hidden every time prices are redrawn.
        viewDiscount.setVisibility(View.GONE);

        orderConfirmInfo.setTotalPayMoney(orderConfirmInfo.getTotalMoney() - orderConfirmInfo.getTotalDiscountMoney()
                - accountInfo.getCouponMoney() + accountInfo.getTotalDeliveryMoney());

        tvCoupon.setText(accountInfo.getCouponTitle());
        tvFreight.setText(String.format(Locale.CHINA, " \u00a5 %.2f", accountInfo.getTotalDeliveryMoney()));
        tvCount.setText(String.format(Locale.CHINA, " \u00a5 %.2f", orderConfirmInfo.getTotalMoney()));
        tvPreferential.setText(String.format(Locale.CHINA, "- \u00a5 %.2f", orderConfirmInfo.getTotalDiscountMoney()));
        tvRealPayment.setText(String.format(Locale.CHINA, " \u00a5 %.2f", orderConfirmInfo.getTotalPayMoney()));
        tvTotalPayment.setText(String.format(Locale.CHINA, "%.2f", orderConfirmInfo.getTotalPayMoney()));
    }

    /**
     * Fills the address header from the current address; with no address selected, the header
     * keeps whatever text it already had.
     */
    private void updateAddressView() {
        Address address = AddressManager.getInstance().getCurrentAddress();
        if (address == null) {
            return;
        }
        Log.d("YstStore", "当前选择地址: " + address.toString());
        tvName.setText(address.getReceiverName());
        tvPhone.setText(address.getReceiverPhone());
        tvFullAddress.setText(address.getFullAddress());
    }

    /**
     * For each delivery group, adds the order-wide city total if that group chose "city" and the
     * express total otherwise, then stores the sum. For example, one city group and one express
     * group with totals 6 and 10 give 16. A group with no selected type counts as express.
     */
    private void calculateDeliveryMoney() {
        SparseArray<OrderAccountDeliveryInfo> array = accountInfo.getDeliveryAccountArray();


        double money = 0;
        for (int i = 0; i < array.size(); i++) {
            OrderAccountDeliveryInfo info = array.valueAt(i);
            money += "city".equals(info.getSelectedDeliveryType()) ? orderConfirmInfo.getTotalCityDeliveryMoney() : orderConfirmInfo.getTotalExpressDeliveryMoney();
        }
        accountInfo.setTotalDeliveryMoney(money);
    }

    /**
     * Applies a recalculation reply. The old goods-minus-discount amount is taken before
     * orderConfirmInfo is replaced so a change can be reported; then defaults, adapter data,
     * address and prices are rebuilt. A reply with no data is ignored and the current order stays.
     */
    private void updateOrderInfo(OrderAccountResponse resp) {
        OrderConfirmInfo info = resp.getData();
        if (info == null) return;
        headerId = resp.getHeaderId();
        double old = getActualMoney();
        orderConfirmInfo = info;
        initAccountInfo();
        adapter.setDeliveryInfos(accountInfo.getDeliveryAccountArray());

        updateAddressView();
        updatePriceViews();

        adapter.setList(orderConfirmInfo.getDeliveryInfo());
        // Unavailable goods disable submission and return early, so neither the price-change toast
        // nor the server's canSubmit flag is checked.
        if (OrderSubmitter.getInstance().hasUnavailableCommodity(orderConfirmInfo.getDeliveryInfo())) {
            ToastUtils.showShort(StringIds.goods_empty);
            btnCommit.setEnabled(false);
            return;
        }
        // Only goods total minus discount is compared, so a change in delivery or coupon money
        // alone shows no toast.
        if (getActualMoney() != old) {
            ToastUtils.showShort(StringIds.price_changed);
        }
        // The server can refuse submission with a reason, which is shown while the button stays
        // disabled; otherwise the button is re-enabled.
        if (!info.isCanSubmit()) {
            ToastUtils.showShort(info.getReason());
            btnCommit.setEnabled(false);
        } else {
            btnCommit.setEnabled(true);
        }
    }


    private double getActualMoney() {
        return orderConfirmInfo.getTotalMoney() - orderConfirmInfo.getTotalDiscountMoney();
    }

    /**
     * Builds fresh default selections. Each delivery group takes its first delivery type; a "city"
     * group with stations also takes the first station's day, that station's first detail entry
     * and its first time slot. Day -1 marks that no day is chosen. When the delivery list is
     * empty, the method returns before the coupon step, so no coupon is titled or applied.
     */
    private void initAccountInfo() {
        accountInfo = new OrderConfirmAccountInfo();

        List<OrderConfirmDeliveryInfo> deliveryInfo = orderConfirmInfo.getDeliveryInfo();
        if (ListUtil.isCollectionEmpty(deliveryInfo)) return;
        accountInfo.getDeliveryAccountArray().clear();
        for (int i = 0; i < deliveryInfo.size(); i++) {
            OrderConfirmDeliveryInfo info = deliveryInfo.get(i);
            OrderAccountDeliveryInfo accountDeliveryInfo = new OrderAccountDeliveryInfo();

            List<String> deliveryArray = info.getDelivery();
            if (!ListUtil.isCollectionEmpty(deliveryArray)) {
                accountDeliveryInfo.setSelectedDeliveryType(deliveryArray.get(0));
            }

            accountDeliveryInfo.setSelectedDeliveryDay(-1);
            List<OrderConfirmStationInfo> stationInfo = info.getDeliveryStation();
            if (!ListUtil.isCollectionEmpty(stationInfo) && "city".equals(accountDeliveryInfo.getSelectedDeliveryType())) {
                OrderConfirmStationInfo stationInfo1 = stationInfo.get(0);
                accountDeliveryInfo.setSelectedDeliveryDay(stationInfo1.getDeliveryDay());
                List<OrderConfirmStationDetailInfo> stationDetailInfo = stationInfo1.getStationInfo();
                if (!ListUtil.isCollectionEmpty(stationDetailInfo)) {

                    OrderConfirmStationDetailInfo stationDetailInfo1 = stationDetailInfo.get(0);
                    accountDeliveryInfo.setSelectedStation(stationDetailInfo1);
                    List<OrderDeliveryTime> deliveryTimeList = stationDetailInfo1.getDeliveryTime();
                    if (!ListUtil.isCollectionEmpty(deliveryTimeList)) {
                        accountDeliveryInfo.setSelectedDeliveryTime(deliveryTimeList.get(0));
                    }
                }
            }

            // Keys equal list indices, and SparseArray keeps keys sorted, so valueAt(i) in
            // collectBuyerMemos is delivery group i.
            accountInfo.getDeliveryAccountArray().put(i, accountDeliveryInfo);
        }

        // The first available coupon is preselected and marked checked. With none, only a
        // placeholder title is set and no coupon money is assigned.
        ArrayList<CouponInfo> availableCoupons  = orderConfirmInfo.getAvailableCoupons();
        if (ListUtil.isCollectionEmpty(availableCoupons)) {
            accountInfo.setCouponTitle(getString(StringIds.available_coupon_empty));
        } else {
            CouponInfo couponInfo = availableCoupons.get(0);
            couponInfo.setChecked(true);
            accountInfo.setCouponTitle(couponInfo.getTitle());
            accountInfo.setCouponId(couponInfo.getCouponId());
            accountInfo.setCouponMoney(couponInfo.getReduceAmount());
        }
    }

    /**
     * Must run after initAccountInfo, because the adapter takes the account array and inflating
     * the footer calls updatePriceViews, which reads accountInfo. The item decoration gets 8dp and
     * 12dp values.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        int ten = QMUIDisplayHelper.dp2px(activity, 8);
        int five = QMUIDisplayHelper.dp2px(activity, 12);
        recyclerView.addItemDecoration(new MyItemDecoration(ten, 0, ten, five, true));

        adapter = new OrderConfirmDeliveryAdapter(orderConfirmInfo.getDeliveryInfo(), accountInfo.getDeliveryAccountArray());
        adapter.setGroupBuying(true);
        // The header takes adapter position 0, which is why delivery rows start at position 1.
        adapter.addHeaderView(getHeaderView());
        adapter.addFooterView(getFooterView());
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration happens even when there is no order to show; onDestroyView unregisters it.
        EventBusActivityScope.getDefault(activity).register(this);
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        tvTotalPayment = (TextView) findView(ResourceIds.tv_real_payment);
        btnCommit = (Button) findView(ResourceIds.btn_commit);

        setupToolbarWithResId(toolbar, StringIds.order_confirm);

        // Without order data from the arguments, the screen shows only the toolbar: no list, no
        // footer and no commit handler.
        if (orderConfirmInfo == null) return;

        initAccountInfo();
        initRecyclerView();

        setClickListener(ResourceIds.btn_commit, view -> handleCommitClick(this, view));
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_order_confirm;
    }


    /**
     * Inflates the address header, keeps its text views and fills them immediately; tapping
     * anywhere on it opens address management.
     */
    private View getHeaderView() {
        View headView = LayoutInflater.from(activity).inflate(LayoutRes.adapter_order_confirm_address, null, false);
        headView.setOnClickListener(view -> handleHeaderClick(this, view));
        tvName = headView.findViewById(ResourceIds.tv_name);
        tvPhone = headView.findViewById(ResourceIds.tv_phone);
        tvFullAddress = headView.findViewById(ResourceIds.tv_full_address);

        updateAddressView();
        return headView;
    }

    /**
     * Inflates the price footer with the coupon row hidden, binds its text views and fills them
     * once, so totals appear before any recalculation.
     */
    private View getFooterView() {
        View bottomView = LayoutInflater.from(activity).inflate(LayoutRes.adapter_order_confirm_bottom, null, false);
        bottomView.findViewById(ResourceIds.ll_coupon).setVisibility(View.GONE);
        // No platform offer applies to a group order.
        bottomView.findViewById(ResourceIds.view_platform).setVisibility(View.GONE);

        viewDiscount = bottomView.findViewById(ResourceIds.view_discount);
        tvCoupon = bottomView.findViewById(ResourceIds.tv_coupon);
        tvFreight = bottomView.findViewById(ResourceIds.tv_freight);
        tvCount = bottomView.findViewById(ResourceIds.tv_count);
        tvPreferential = bottomView.findViewById(ResourceIds.tv_preferential);
        tvRealPayment = bottomView.findViewById(ResourceIds.tv_real_payment);

        updatePriceViews();
        return bottomView;
    }

    private void onAddressClick(View view) {
        start(AddressManageFragment.newInstance("fromOther"));
        AnalyticsManager.getInstance().logEventWithLabel("PO", 0, "choose");
    }

    /**
     * Reports the click to the GrowingIO click injector before running the address handler.
     */
    private static void handleHeaderClick(GroupBuyOrderSubmitFragment fragment, View view) {
        ViewClickInjector.viewOnClick(null, view);
        fragment.onAddressClick(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$getHeaderView$6$GIO1");
    }

    /**
     * The result's data is read as the order id and passed to the success page, which replaces
     * this screen.
     */
    private void onPaySuccess(BaseResult orderResult, String payMethod) {
        startWithPop(GroupBuyPaySuccessFragment.newInstance((String) orderResult.getData()));
    }

    private void onPayFail(BaseResult orderResult) {
        startWithPop(OrderFailFragment.newInstance((String) orderResult.getData()));
    }

    /**
     * Opens the payment dialog with the returned order id and the payable total. Paying leads to
     * onPaySuccess; failing leads to onPayFail.
     */
    private void onSubmitSuccess(BaseResult orderResult) {
        DialogHelper.showPaymentDialog(
                getFragmentManager(),
                (String) orderResult.getData(),
                orderConfirmInfo.getTotalPayMoney(),
                true,
                (payMethod) -> this.onPaySuccess(orderResult, (String) payMethod),
                () -> this.onPayFail(orderResult)
        );
    }

    // The order is only submitted with the CSRF token returned in the response headers
    private ObservableSource createSubmitRequest(Response response) {
        Headers headers = response.headers();
        if (headers.size() == 0 || TextUtils.isEmpty(headers.get("X-Csrf-Token"))) {
            return Observable.error(new Throwable());
        }
        // Submission is also abandoned when RiskManager reports isGetBlackBoxError, which ends in
        // onSubmitError.
        if (RiskManager.getInstance().isGetBlackBoxError()) {
            return Observable.error(new Throwable());
        }
        // The body is built from the current order, the selections including memos, and the
        // group-buy ids from the arguments.
        return ApiProvider.getApi().submitGroupBuyOrder(headerId, headers.get("X-Csrf-Token"),
                OrderSubmitter.getInstance().buildSubmitOrderReq(orderConfirmInfo, accountInfo, groupBuyId, activityId, areaCommodityId, null));
    }

    /**
     * Any failure in the token fetch, the checks or the submit shows one alert whose dismissal
     * pops this screen; the commit button stays disabled.
     */
    private void onSubmitError(Throwable throwable) {
        DialogHelper.showSimpleAlert(activity.getSupportFragmentManager(), getString(StringIds.order_submit_fail_2), this::pop);
    }

    void commit() {
        AnalyticsManager.getInstance().logEventWithLabel("PO", 0, "btn");
        submitOrder();
    }

    /**
     * Checks run in order: a missing street opens the address-completion dialog, and unavailable
     * goods show a toast; either one stops before anything is sent. The button is disabled before
     * the request so repeated taps cannot start a second submit. Memos are gathered first so they
     * are in accountInfo when the request body is built.
     */
    private void submitOrder() {
        if (AddressManager.getInstance().isStreetMissing()) {
            showAddressCompleteDialog();
            return;
        }
        if (OrderSubmitter.getInstance().hasUnavailableCommodity(orderConfirmInfo.getDeliveryInfo())) {
            ToastUtils.showShort(StringIds.goods_empty);
            return;
        }

        btnCommit.setEnabled(false);
        collectBuyerMemos();

        // The token request runs first; its response is flat-mapped into the submit call, so the
        // submit only starts once the response headers are available.
        requestWithError(
            ApiProvider.getApi().getIndependentTrade(headerId, System.currentTimeMillis())
                .flatMap(this::createSubmitRequest),
            result -> onSubmitSuccess((BaseResult) result),
            this::onSubmitError
        );
    }

    /**
     * Confirming the dialog opens the address editor on the current address.
     */
    private void showAddressCompleteDialog() {
        DialogHelper.showSimpleCustomAlert(
                activity.getSupportFragmentManager(),
                getString(StringIds.address_complete_title),
                getString(StringIds.address_complete_str),
                this::editAddress
        );
    }

    private void editAddress() {
        // The result arrives through onFragmentResult under REQUEST_CODE_ADDRESS.
        startForResult(AddressEditFragment.newInstance(AddressManager.getInstance().getCurrentAddress()), RequestConst.REQUEST_CODE_ADDRESS);
    }

    private void onCommitClick(View view) {
        commit();
    }

    private static void handleCommitClick(GroupBuyOrderSubmitFragment fragment, View view) {
        ViewClickInjector.viewOnClick(null, view);
        fragment.onCommitClick(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
    }

    /**
     * Any address selection event in this activity's scope triggers a server recalculation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressSelectedEvent event) {
        recalculateOrder();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the order data, header id, resendable request and group-buy ids from
        // newInstance's arguments; missing arguments leave them null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            OrderAccountResponse info = (OrderAccountResponse) bundle.getSerializable("orderConfirmInfo");
            if (info != null) {
                orderConfirmInfo = info.getData();
                headerId = info.getHeaderId();
            }

            addOrderReq = bundle.getParcelable("req");
            groupBuyId = bundle.getString("groupBuyId");
            activityId = bundle.getString("activityId");
            areaCommodityId = bundle.getString("areaCommodityId");
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Rows and totals are redrawn from the current accountInfo without asking the server.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            adapter.notifyDataSetChanged();
            updatePriceViews();
        }
    }

    /**
     * Returning true consumes the back press. The dialog then decides: one option submits the
     * order and the other pops this screen.
     */
    @Override
    public boolean onBackPressedSupport() {
        showLeaveDialog();
        return true;
    }

    private void showLeaveDialog() {
        DialogHelper.showCustomAlertWithCallbacks(activity.getSupportFragmentManager(),
                getString(StringIds.think_about),
                getString(StringIds.continue_shopping),
                getString(StringIds.leave),
                this::submitOrder,
                this::pop);
    }
}
