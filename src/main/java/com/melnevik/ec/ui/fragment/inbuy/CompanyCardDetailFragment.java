/*
 * Shows the detail page of an internal-purchase exchange card and lets a logged-in user buy it. A
 * load sends the two activity ids from the arguments and the current city id; the loaded detail
 * then feeds onDataLoaded, getHeaderView and parseDataList, which are overrides of the base list
 * fragment. The shared address is set in onCreate and replaced by location, city selection or the
 * address picker, and each replacement reloads the page. A purchase runs from buyCard through an
 * optional address check to order creation, then payment, then the success page.
 */
package com.melnevik.ec.ui.fragment.inbuy;

import android.Manifest;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.adapter.ExchangeCardActivityAdapter;
import com.melnevik.ec.adapter.ExchangeCardGiftAdapter;
import com.melnevik.ec.adapter.ExchangeSkuListAdapter;
import com.melnevik.ec.base.BaseRecyclerViewFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.exchangeCard.CardGiftInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardDetialInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeSkuInfo;
import com.melnevik.ec.data.entity.inbuy.CompanyCardDetailInfo;
import com.melnevik.ec.data.entity.inbuy.CompanyCardReq;
import com.melnevik.ec.data.entity.request.CompanyCardCreateOrderReq;
import com.melnevik.ec.data.entity.request.PaymentReq;
import com.melnevik.ec.dialog.ExchangeCardAddressCheckDialog;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.address.AddAddressFragment;
import com.melnevik.ec.ui.fragment.order.confirm.ExchangeSuccessFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxLifecycle;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.uber.autodispose.ObservableSubscribeProxy;

import app.checkout.AddressManager;
import app.checkout.SessionManager;

import app.helper.DialogHelper;
import app.helper.StringFormatter;

import app.api.ApiProvider;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.util.ListUtil;
import app.util.PermissionHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import config.WebUrls;

public class CompanyCardDetailFragment extends BaseRecyclerViewFragment<String, CompanyCardDetailInfo> {


    MyToolbar toolbar;
    RecyclerView recyclerView;
    TextView salePriceText;
    CheckBox agreeCheckBox;
    TextView agreeText;
    TextView buyCardButton;
    RelativeLayout bottomView;

    /**
     * Read from the arguments in onCreate and sent in both the detail request and the order
     * request.
     */
    private String activityId;
    /**
     * True when the loaded card's useCityType is 0. It hides the city rows in the header and is
     * passed to the address-check dialog.
     */
    private boolean cityFree;
    /**
     * May be null. When it is, createObservable sends city id -1, setEmptyView offers city
     * selection, and buyCard stops before ordering.
     */
    private Address address;
    private String internalBuyActivityId;
    private ExchangeCardActivityAdapter activityAdapter;
    /**
     * Assigned only when a load returns non-null detail. checkAddressBeforeOrder and
     * showPaySuccess read it later.
     */
    private CompanyCardDetailInfo cardDetail;
    /**
     * Price text from the last loaded detail. It is sent as the pay amount and parsed with
     * Double.parseDouble in startPayment.
     */
    private String internalBuyPrice;

    /**
     * On a granted permission, asks AddressManager to locate the user and reload through
     * onAddressUpdated. Otherwise it only shows a toast.
     */
    private void handleLocationPermission(Boolean aBoolean) {
        if (aBoolean) {
            AddressManager.getInstance().locate(
                    this,
                    (ISuccess<Address>) address -> onAddressUpdated(address),
                    CompanyCardDetailFragment::onLocationDenied);
            return;
        }
        ToastUtils.showShort(getString(StringIds.no_location_permission));
    }

    /**
     * Passed as the failure callback of locate, so a failed location leaves the address unchanged.
     */
    private static void onLocationDenied() {
    }

    /**
     * Result of the address picker opened from the header. Replacing the address and reloading
     * makes the next request carry the new city id.
     */
    private void applyAddress(Address picked) {
        address = picked;
        loadData();
    }

    @Override
    public void initViews() {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        salePriceText = (TextView) findView(ResourceIds.tv_card_sale_price);
        int checkboxId = ResourceIds.checkbox;
        agreeCheckBox = (CheckBox) findView(checkboxId);
        int agreeBuyId = ResourceIds.tv_agree_buy;
        agreeText = (TextView) findView(agreeBuyId);
        buyCardButton = (TextView) findView(ResourceIds.tv_buy_card);
        bottomView = (RelativeLayout) findView(ResourceIds.bottom_view);
        setupToolbar(toolbar, getString(StringIds.exchange_card_detail));
        agreeText.setText(Html.fromHtml(getString(StringIds.exchange_buy_card_agreement)));
        // Purchase stays impossible until detail loads: the button starts disabled, and the
        // checkbox only becomes clickable in onDataLoaded.
        buyCardButton.setEnabled(false);
        agreeCheckBox.setClickable(false);
        ((ObservableSubscribeProxy) RxView.clicks(buyCardButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .as(RxLifecycle.bindLifecycle(this)))
                .subscribe(this::onBuyClick);
        // The CheckBox toggles its own checked state; this listener only mirrors that state onto
        // the buy button.
        setClickListener(checkboxId, view -> onCheckboxClick(view));
        setClickListener(agreeBuyId, view -> onAgreementClick(view));
        setPageAlias("企业内购兑换卡详情页");
    }

    private void onBuyClick(Object ignoredIn) {
        buyCard();
    }

    @Override
    protected void onItemClicked(int position, String item) {
    }

    protected void onLoadError(int errorCode, String msg) {
    }

    private void onCheckboxClick(View ignoredIn) {
        updateBuyButton();
    }

    /**
     * After the base error handling, swaps in the empty view chosen by whether a city is known.
     */
    @Override
    protected void handleLoadError(BaseQuickAdapter adapter) {
        super.handleLoadError(adapter);
        setEmptyView(adapter);
    }

    private void onAgreementClick(View ignoredIn) {
        showBuyNotice();
    }

    private void applyAddressFromDialog(Address picked) {
        address = picked;
        loadData();
    }

    /**
     * Keeps the buy button enabled exactly when the agreement box is checked.
     */
    public void updateBuyButton() {
        buyCardButton.setEnabled(agreeCheckBox.isChecked());
    }

    private void onAddressUpdated(Address currentAddress) {
        address = currentAddress;
        loadData();
    }

    @Override
    protected void onDataLoaded(BaseQuickAdapter adapter, CompanyCardDetailInfo infos) {
        super.onDataLoaded(adapter, infos);
        if (infos == null) {
            setEmptyView(adapter);
            bottomView.setVisibility(View.GONE);
            agreeCheckBox.setChecked(false);
            agreeCheckBox.setClickable(false);
            updateBuyButton();
            return;
        }
        bottomView.setVisibility(View.VISIBLE);
        cardDetail = infos;
        cityFree = infos.getUseCityType() == 0;
        internalBuyPrice = infos.getInternalBuyPrice();
        // The label resource and the price are joined before HTML parsing, so any markup in the
        // label applies to the whole string.
        salePriceText.setText(Html.fromHtml(getString(StringIds.exchange_card_sale_price)
                + internalBuyPrice));
        agreeCheckBox.setClickable(true);
    }

    @Override
    protected Observable createObservable() {
        CompanyCardReq companyCardReq = new CompanyCardReq();
        companyCardReq.setActivityId(activityId);
        // With no address the city id is -1, so the request still goes out without a city.
        companyCardReq.setCityId(address != null ? address.getCityId() : -1);
        companyCardReq.setInternalBuyActivityId(internalBuyActivityId);
        return ApiProvider.getApi().getCompanyCardDetail(companyCardReq);
    }

    private void onLocationClick(View view) {
        requestLocationPermission();
    }

    /**
     * Opens the purchase notice page in the in-app web fragment, with its title.
     */
    public void showBuyNotice() {
        start(AgentWebFragment.newInstanceWithTitle(
                WebUrls.COMPANY_CARD_BUY_AGREEMENT,
                getString(StringIds.buy_exchange_card_notice)));
    }

    private void onSelectCityClick(View ignoredIn) {
        openCitySelector();
    }

    /**
     * Checks run in order: login, then a known address, then the SKU and address check. A missing
     * login opens the login flow instead of an error.
     */
    public void buyCard() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
            return;
        }
        if (address == null) {
            ToastUtils.showShort(getString(StringIds.error_no_address));
            return;
        }
        checkAddressBeforeOrder();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_exchange_card_detail;
    }

    @Override
    protected View getHeaderView(CompanyCardDetailInfo header) {
        if (null == header) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(LayoutRes.head_exchange_card_detail, recyclerView, false);
        cardValueText = view.findViewById(ResourceIds.tv_card_value);
        cardNameText = view.findViewById(ResourceIds.tv_card_name);
        cardAmountText = view.findViewById(ResourceIds.tv_card_amount);
        cardImage = view.findViewById(ResourceIds.iv_card);
        skuTitleLayout = view.findViewById(ResourceIds.ll_sku_title);
        addressLayout = view.findViewById(ResourceIds.ll_address);
        addressDescText = view.findViewById(ResourceIds.tv_address_desc);
        cityText = view.findViewById(ResourceIds.tv_card_city);
        goodsRecyclerView = view.findViewById(ResourceIds.recycler_goods);
        validTimeText = view.findViewById(ResourceIds.tv_card_valid_time);
        joinTimesText = view.findViewById(ResourceIds.tv_card_join_times);
        giftRecyclerView = view.findViewById(ResourceIds.rv_goods_gift);
        giftLayout = view.findViewById(ResourceIds.view_gift_goods);


        Glide.with(getContext()).load(header.getCoverPicUrl()).into(cardImage);
        // The price is formatted at a size of 16sp, converted to pixels for this context.
        cardValueText.setText(StringFormatter.formatPrice(header.getInternalBuyPrice(), QMUIDisplayHelper.sp2px(getContext(), 16)));
        cardNameText.setText(header.getTitle());
        cardAmountText.setText(header.getSubtitle());
        // A card with no city restriction hides the address rows. Otherwise the current city is
        // shown, and tapping it opens the activity's address picker.
        if (cityFree) {
            addressLayout.setVisibility(View.GONE);
            addressDescText.setVisibility(View.GONE);
        } else {
            cityText.setText(address.getCityName());
            cityText.setOnClickListener(view1 -> onAddressCardClick(view1));
        }
        validTimeText.setText(Html.fromHtml(StringFormatter.format(StringIds.exchange_card_valid_time, header.getValidTime())));
        setJoinTimes(header.getInternalBuyLimit());
        setupSkuList(header.getCardTemplateSkus());
        setupGiftView(header);
        return view;
    }

    /**
     * Set by setupGiftView and later passed on to the success page.
     */
    private boolean hasEntityGift;

    private void setupGiftView(ExchangeCardDetialInfo detailInfo) {
        // Only the value 1 counts as having gifts. When it is set, the gift list is shown through
        // its own vertical adapter.
        hasEntityGift = detailInfo.getHavingEntityGift() == 1;
        if (!hasEntityGift) {
            giftLayout.setVisibility(View.GONE);
            return;
        }
        giftLayout.setVisibility(View.VISIBLE);

        BaseQuickAdapter<CardGiftInfo, BaseViewHolder> adapter = new ExchangeCardGiftAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        giftRecyclerView.setLayoutManager(layoutManager);
        adapter.setList(detailInfo.getCardEntityGifts());
        giftRecyclerView.setAdapter(adapter);
    }

    private LinearLayout skuTitleLayout;
    private LinearLayout addressLayout;
    private TextView addressDescText;
    private TextView cityText;
    private TextView cardValueText;
    private RecyclerView goodsRecyclerView;
    private TextView cardNameText;
    private TextView validTimeText;
    private TextView joinTimesText;
    private TextView cardAmountText;
    private ImageView cardImage;
    private View giftLayout;
    private RecyclerView giftRecyclerView;

    /**
     * Gives the SKU title a rounded background, a height of 40dp and a 12dp top margin, then lists
     * the SKUs vertically.
     */
    private void setupSkuList(List<ExchangeSkuInfo> skuList) {
        skuTitleLayout.setBackgroundResource(DrawableIds.bg_exchange_detail_top_radius_4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                QMUIDisplayHelper.dp2px(getContext(), 40));
        params.topMargin = QMUIDisplayHelper.dp2px(getContext(), 12);
        skuTitleLayout.setLayoutParams(params);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        goodsRecyclerView.setLayoutManager(layoutManager);
        ExchangeSkuListAdapter skuListAdapter = new ExchangeSkuListAdapter();
        skuListAdapter.setSkuList(skuList);
        goodsRecyclerView.setAdapter(skuListAdapter);
    }

    private void onAddressCardClick(View ignoredIn) {
        openAddressPicker();
    }

    /**
     * A limit of -1 shows the unlimited text. Any other value, for example 3, is first formatted
     * with format_card_in_buy_limit, and that text is then inserted into the join-times line.
     */
    private void setJoinTimes(Integer joinTimes) {
        if (joinTimes == -1) {
            joinTimesText.setText(Html.fromHtml(StringFormatter.format(StringIds.exchange_card_join_times, getString(StringIds.unlimited))));
        } else {
            joinTimesText.setText(Html.fromHtml(StringFormatter.format(StringIds.exchange_card_join_times,
                    StringFormatter.format(StringIds.format_card_in_buy_limit, joinTimes.toString()))));
        }

    }

    /**
     * Opens the picker keyed by activityId. The picked address comes back through applyAddress.
     */
    private void openAddressPicker() {
        DialogHelper.showExchangeCardAddressDialog(
                getChildFragmentManager(),
                activityId,
                address1 -> applyAddress((Address) address1));
    }

    /**
     * An empty or null SKU list returns without ordering or any message. The SKU ids are collected
     * as a JSON array string for the check dialog.
     */
    private void checkAddressBeforeOrder() {
        if (ListUtil.isCollectionEmpty(cardDetail.getCardTemplateSkus())) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (ExchangeSkuInfo info : cardDetail.getCardTemplateSkus()) {
            ids.add(info.getSkuId());
        }
        // When no SKU has delivery type 2, no address check is needed, and the order is created at
        // once.
        if (!hasPhysicalDelivery(cardDetail.getCardTemplateSkus())) {
            createOrder();
            return;
        }
        ExchangeCardAddressCheckDialog dialog = ExchangeCardAddressCheckDialog.newInstance(
                JSON.toJSONString(ids),
                cityFree,
                address
        );
        // Adding an address moves to the add-address page without ordering. Only onFinishCheck
        // goes on to createOrder.
        dialog.setListener(new ExchangeCardAddressCheckDialog.OnCheckListener() {
            @Override
            public void onAddAddress() {
                start(AddAddressFragment.newInstance());
            }

            @Override
            public void onFinishCheck() {
                createOrder();
            }
        });
        DialogHelper.showDialogSafely(dialog, getChildFragmentManager(), ExchangeCardAddressCheckDialog.class.getSimpleName());

    }

    /**
     * True as soon as any SKU's deliveryType list contains 2. For example, [1, 2] gives true,
     * while [1], an empty list or null gives false.
     */
    private boolean hasPhysicalDelivery(List<ExchangeSkuInfo> skuList) {
        for (ExchangeSkuInfo sku : skuList) {
            if (!ListUtil.isCollectionEmpty(sku.getDeliveryType()) && sku.getDeliveryType().contains(2)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 创建订单
     */
    private void createOrder() {
        // Without an address the city and province fields cannot be filled, so nothing is sent.
        if (null == address) {
            return;
        }
        CompanyCardCreateOrderReq req = new CompanyCardCreateOrderReq();
        req.setActivityId(activityId);
        // Sends the price text from the last load, unchanged.
        req.setPayAmount(internalBuyPrice);
        req.setCityId(address.getCityId());
        req.setProvinceId(address.getProvinceId());
        req.setCityName(address.getCityName());
        req.setProvinceName(address.getProvinceName());
        req.setInternalBuyActivityId(internalBuyActivityId);
        Log.d("devtag", "请求创建订单： req:" + req.toString());
        // Sends the order request through the base helper, and on success hands the result to
        // onOrderCreated.
        requestSimple(ApiProvider.getApi().createCompanyCardOrder(req),
                (ISuccess<BaseResult>) baseResult -> onOrderCreated(baseResult));
    }

    /**
     * The result's data is treated as the order id string. An empty or null id skips payment, so
     * the user stays on this page.
     */
    private void onOrderCreated(BaseResult result) {
        Log.d("devtag", "createExchangeOrder: 订单创建成功 订单号" + (String) result.getData());
        if (!TextUtils.isEmpty((CharSequence) result.getData())) {
            startPayment((String) result.getData());
        }
    }

    /**
     * 跳转收银台
     */
    private void startPayment(String orderId) {
        // The payment request needs both an order id and the region fields of the address.
        if (TextUtils.isEmpty(orderId) || address == null) {
            return;
        }
        PaymentReq paymentReq = new PaymentReq();
        paymentReq.setOrderId(orderId);
        paymentReq.setCityId(address.getCityId());
        paymentReq.setCityName(address.getCityName());
        paymentReq.setProvinceId(address.getProvinceId());
        paymentReq.setProvinceName(address.getProvinceName());
        // Opens the payment dialog with the price parsed to a double and the flag set to true. On
        // success it goes to the success page; cancelling does nothing.
        DialogHelper.showPaymentActivityDialogWithFlag(
                getChildFragmentManager(),
                paymentReq,
                Double.parseDouble(internalBuyPrice),
                true,
                (ISuccess<String>) s2 -> onPaySuccess(orderId, s2),
                CompanyCardDetailFragment::onPayCancel);
    }

    private void onPaySuccess(String orderId, String status) {
        showPaySuccess(orderId, status);
    }

    private void showPaySuccess(String orderId, String status) {
        Log.d("devtag", "paySuccess: 支付成功");
        // startWithPop replaces this page, so going back does not return to a card that has
        // already been bought. The gift flag and the giveaway flag from the loaded detail are
        // passed along.
        startWithPop(ExchangeSuccessFragment.newInstance(orderId, status, hasEntityGift, cardDetail.getIsGiveaway()));
    }

    private static void onPayCancel() {

    }

    /**
     * The location flow, started from the empty view, only proceeds through
     * handleLocationPermission.
     */
    private void requestLocationPermission() {
        PermissionHelper.requestPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                (ISuccess<Boolean>) aBoolean -> handleLocationPermission(aBoolean));
    }

    /**
     * Opens the generic address dialog in mode 2. The pick replaces the address and reloads.
     */
    private void openCitySelector() {
        DialogHelper.showAddressDialog(
                getChildFragmentManager(),
                2,
                picked -> applyAddressFromDialog((Address) picked));
    }

    /**
     * With no address, the empty view offers two actions: locate the user, or pick a city by hand.
     * With an address, it says the city has no activity and offers a city switch.
     */
    private void setEmptyView(BaseQuickAdapter adapter) {
        if (address == null) {
            adapter.setEmptyView(
                    createFullTipView(
                            getString(StringIds.exchange_card_select_city),
                            getString(StringIds.exchange_card_select_city_tip),
                            DrawableIds.img_default_address,
                            getString(StringIds.coupon_goods_start_location),
                            view -> onLocationClick(view),
                            getString(StringIds.select_city_1),
                            view -> onSelectCityClick(view)));
            return;
        }
        adapter.setEmptyView(
                createTipViewWithButton(
                        getString(StringIds.exchange_card_city_no_activity),
                        DrawableIds.img_default_notfound,
                        getString(StringIds.switch_city),
                        view -> onSwitchCityClick(view)));
    }

    private void onSwitchCityClick(View ignoredIn) {
        openCitySelector();
    }

    @Override
    protected List parseDataList(CompanyCardDetailInfo detailInfo) {
        if (detailInfo == null) {
            return new ArrayList<>();
        }
        return detailInfo.getActivityDetailImgs();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Keeps a reference to the created adapter as well as returning it to the base class.
        return activityAdapter = new ExchangeCardActivityAdapter();
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return recyclerView;
    }

    @Override
    protected SwipeRefreshLayout createRefreshLayout() {
        // Returning null leaves the page without pull-to-refresh.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cached current address is read only when arguments exist. A fragment built without
        // newInstance starts with no ids and no address.
        Bundle bundle = getArguments();
        if (bundle != null) {
            activityId = bundle.getString("activityId");
            internalBuyActivityId = bundle.getString("internalBuyActivityId");
            address = AddressManager.getInstance().getCurrentAddress();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadData();
    }

    /**
     * Puts both ids under the keys that onCreate reads back.
     */
    public static CompanyCardDetailFragment newInstance(String activityId, String internalBuyActivityId) {
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        bundle.putString("internalBuyActivityId", internalBuyActivityId);
        CompanyCardDetailFragment fragment = new CompanyCardDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
