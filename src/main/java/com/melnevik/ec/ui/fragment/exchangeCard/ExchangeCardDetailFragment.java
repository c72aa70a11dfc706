/*
 * Shows one card activity, picked by the activity id and an optional city address in the
 * arguments, and lets a logged-in user buy it. The detail request carries the activity id and city
 * id; the response feeds the list with its detail images, a header built by getHeaderView (price,
 * city, SKUs, gifts) and the bottom buy bar filled in onDataLoaded. A buy click runs checkAndBuy,
 * then showAddressCheckDialog, createOrder, startPayment and finally showPaySuccess. These steps
 * share the address, salePrice, cardDetail, nationwide and hasEntityGift fields. Picking a city
 * through any dialog or by location replaces address and reloads the detail.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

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
import com.melnevik.ec.data.entity.request.ExchangeCardCreateOrderReq;
import com.melnevik.ec.data.entity.request.ExchangeCardDetailReq;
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

import app.api.ApiProvider;

import com.jakewharton.rxbinding2.view.RxView;

import app.checkout.AddressManager;
import app.checkout.SessionManager;

import config.WebUrls;

import app.helper.DialogHelper;
import listener.ExchangeConfirmListener;
import app.helper.StringFormatter;
import app.helper.TrackingHelper;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.util.ListUtil;
import app.util.PermissionHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ExchangeCardDetailFragment extends BaseRecyclerViewFragment<String, ExchangeCardDetialInfo> {

    /**
     * Read from the arguments in onCreate and sent in both the detail request and the order
     * request.
     */
    private String activityId;
    /**
     * Current city, or null until the user picks one or is located; each dialog or location
     * callback replaces it and reloads, so the detail always matches this city.
     */
    private Address address;
    private boolean nationwide;
    /**
     * Kept as the server's string; it is sent unchanged as the order's pay amount and parsed as a
     * double for the payment dialog, so it must hold a plain number.
     */
    private String salePrice;
    /**
     * Null until onDataLoaded gets non-null data; the buy path can dereference it because the
     * checkbox that enables the buy button is only made clickable after it is set.
     */
    private ExchangeCardDetialInfo cardDetail;

    MyToolbar toolbar;

    RecyclerView recyclerView;
    TextView salePriceView;
    CheckBox agreeCheckBox;

    TextView agreementView;

    TextView buyButton;

    RelativeLayout bottomView;

    private TextView cardValueView;
    private TextView cardNameView;
    private TextView cardAmountView;
    private TextView cardCityView;
    private LinearLayout addressLayout;
    private TextView addressDescView;
    private RecyclerView goodsRecyclerView;
    private TextView validTimeView;
    private ImageView coverImageView;
    private TextView joinTimesView;
    private LinearLayout skuTitleLayout;
    private RecyclerView giftRecyclerView;
    private View giftContainer;
    private ExchangeCardActivityAdapter activityAdapter;
    /**
     * True when the detail reports havingEntityGift as 1; passed on to the success screen after
     * payment.
     */
    private boolean hasEntityGift;


    /**
     * Address is stored as a Serializable argument and may be null, in which case the detail is
     * requested with city id -1.
     */
    public static ExchangeCardDetailFragment newInstance(String id, Address address) {
        Bundle args = new Bundle();
        args.putString("activityId", id);
        args.putSerializable("address", address);

        ExchangeCardDetailFragment fragment = new ExchangeCardDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            activityId = bundle.getString("activityId");
            address = (Address) bundle.getSerializable("address");
        }

    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_exchange_card_detail;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return recyclerView;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        activityAdapter = new ExchangeCardActivityAdapter();
        return activityAdapter;
    }

    @Override
    protected List parseDataList(ExchangeCardDetialInfo response) {
        if (response == null) {
            return new ArrayList();
        }
        return response.getActivityDetailImgs();
    }

    @Override
    protected void onItemClicked(int position, String dataItem) {

    }

    @Override
    protected SwipeRefreshLayout createRefreshLayout() {
        // Returning null gives this screen no pull-to-refresh; reloads only come from city
        // changes.
        return null;
    }

    @Override
    public void initViews() {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        salePriceView = (TextView) findView(ResourceIds.tv_card_sale_price);
        agreeCheckBox = (CheckBox) findView(ResourceIds.checkbox);
        agreementView = (TextView) findView(ResourceIds.tv_agree_buy);
        buyButton = (TextView) findView(ResourceIds.tv_buy_card);
        bottomView = (RelativeLayout) findView(ResourceIds.bottom_view);
        setupToolbar(toolbar, getString(StringIds.exchange_card_detail));
        agreementView.setText(Html.fromHtml(getString(StringIds.exchange_buy_card_agreement)));
        // The buy button starts disabled and the agreement checkbox unclickable, so nothing can be
        // bought before onDataLoaded has stored the detail and made the checkbox clickable.
        buyButton.setEnabled(false);
        agreeCheckBox.setClickable(false);
        // throttleFirst drops further clicks for one second after the first, so a double tap
        // cannot start two order flows; the subscription is bound to this fragment's lifecycle.
        RxView.clicks(buyButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(RxLifecycle.bindLifecycle(this))
                .subscribe(o -> checkAndBuy());

        // Each tap on the checkbox syncs the buy button to its checked state, so the button is
        // enabled only while the agreement is checked.
        setClickListener(ResourceIds.checkbox, v -> refreshBuyButton());
        setClickListener(ResourceIds.tv_agree_buy, v -> openBuyNotice());
    }

    @Override
    protected void handleLoadError(BaseQuickAdapter adapter) {
        super.handleLoadError(adapter);
        // On a failed load the same city-dependent empty view as for a null response is shown.
        showEmptyView(adapter);
    }

    public void refreshBuyButton() {
        buyButton.setEnabled(agreeCheckBox.isChecked());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadData();
    }

    @Override
    protected View getHeaderView(ExchangeCardDetialInfo o) {
        // Without data no header is added above the image list.
        if (o == null) {
            return null;
        }
        View headerView = LayoutInflater.from(activity).inflate(LayoutRes.head_exchange_card_detail, recyclerView, false);
        cardValueView = headerView.findViewById(ResourceIds.tv_card_value);
        cardNameView = headerView.findViewById(ResourceIds.tv_card_name);
        cardAmountView = headerView.findViewById(ResourceIds.tv_card_amount);
        coverImageView = headerView.findViewById(ResourceIds.iv_card);
        skuTitleLayout = headerView.findViewById(ResourceIds.ll_sku_title);
        addressLayout = headerView.findViewById(ResourceIds.ll_address);
        addressDescView = headerView.findViewById(ResourceIds.tv_address_desc);
        cardCityView = headerView.findViewById(ResourceIds.tv_card_city);
        goodsRecyclerView = headerView.findViewById(ResourceIds.recycler_goods);
        validTimeView = headerView.findViewById(ResourceIds.tv_card_valid_time);
        joinTimesView = headerView.findViewById(ResourceIds.tv_card_join_times);
        giftRecyclerView = headerView.findViewById(ResourceIds.rv_goods_gift);
        giftContainer = headerView.findViewById(ResourceIds.view_gift_goods);

        Glide.with(getContext())
                .load(o.getCoverPicUrl())
                .into(coverImageView);
        // The sale price is formatted with a 16sp text size converted to pixels for this context.
        cardValueView.setText(StringFormatter.formatPrice(o.getSalePrice(), QMUIDisplayHelper.sp2px(getContext(), 16)));
        cardNameView.setText(o.getTitle());
        cardAmountView.setText(o.getSubtitle());
        nationwide = o.getUseCityType() == 0;
        // A nationwide card needs no city, so both address rows are hidden; otherwise the city
        // name is shown and tapping it opens the activity-specific address dialog.
        if (nationwide) {
            addressLayout.setVisibility(View.GONE);
            addressDescView.setVisibility(View.GONE);
        } else {
            // address is dereferenced here for the non-nationwide case.
            cardCityView.setText(address.getCityName());
            cardCityView.setOnClickListener(v -> chooseAddressForActivity());
        }

        validTimeView.setText(Html.fromHtml(StringFormatter.formatString(StringIds.exchange_card_valid_time, o.getValidTime())));
        setJoinTimes(o.getJoinTimes());

        setupSkuList(o.getCardTemplateSkus());
        setupGiftSection(o);

        return headerView;
    }

    private void setupGiftSection(ExchangeCardDetialInfo o) {
        // Only a flag value of exactly 1 shows the gift list; any other value hides the whole gift
        // container.
        hasEntityGift = o.getHavingEntityGift() == 1;
        if (!hasEntityGift) {
            giftContainer.setVisibility(View.GONE);
        } else {
            giftContainer.setVisibility(View.VISIBLE);
            BaseQuickAdapter<CardGiftInfo, BaseViewHolder> adapter = new ExchangeCardGiftAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            giftRecyclerView.setLayoutManager(layoutManager);
            adapter.setList(o.getCardEntityGifts());
            giftRecyclerView.setAdapter(adapter);
        }
    }

    private void setupSkuList(List<ExchangeSkuInfo> skus) {
        // The SKU title row gets a 4-radius top background, full width, a 40dp height and a 12dp
        // top margin, all converted to pixels for the current screen.
        skuTitleLayout.setBackgroundResource(DrawableIds.bg_exchange_detail_top_radius_4);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(getContext(), 40));
        layoutParams.topMargin = QMUIDisplayHelper.dp2px(getContext(), 12);
        skuTitleLayout.setLayoutParams(layoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        goodsRecyclerView.setLayoutManager(layoutManager);
        ExchangeSkuListAdapter skuListAdapter = new ExchangeSkuListAdapter();
        skuListAdapter.setSkuList(skus);
        goodsRecyclerView.setAdapter(skuListAdapter);
    }

    private void chooseAddressForActivity() {
        // The chosen address replaces the current one and the detail is fetched again so price,
        // SKUs and availability match the new city.
        DialogHelper.showExchangeCardAddressDialog(getChildFragmentManager(), activityId, (ExchangeConfirmListener<Address>) data -> {
            address = data;
            loadData();
        });
    }

    @Override
    protected void onDataLoaded(BaseQuickAdapter adapter, ExchangeCardDetialInfo data) {
        super.onDataLoaded(adapter, data);
        // With no data the empty view is shown and the bottom bar hidden, so the buy flow cannot
        // be reached.
        if (data == null) {
            showEmptyView(adapter);
            bottomView.setVisibility(View.GONE);
            return;
        }

        // The same map is reused below for the share-click event, so both events carry this
        // activity's id, a placeholder type of "-" and its title.
        Map map = new HashMap();
        map.put("activityID_var", data.getActivityId());
        map.put("activityType_var", "-");
        map.put("activityName_var", data.getTitle());
        TrackingHelper.trackCustomEvent2("activityPageView", map);

        bottomView.setVisibility(View.VISIBLE);
        cardDetail = data;

        // A use-city type of 0 marks the card as nationwide. The header sets the same flag from
        // its own data when it is built.
        nationwide = data.getUseCityType() == 0;
        salePrice = data.getSalePrice();
        salePriceView.setText(Html.fromHtml(getString(StringIds.exchange_card_sale_price) + salePrice));
        // Now that cardDetail and salePrice are set, the checkbox may be toggled, which in turn
        // can enable the buy button.
        agreeCheckBox.setClickable(true);
        // The share action shows the share dialog with the detail's share data and logs a tracking
        // event first.
        setShareData(toolbar, data.getShareResponse(), view -> {
            TrackingHelper.trackCustomEvent2("shareActivityClick", map);

            DialogHelper.showShareDialog(getFragmentManager(), data.getShareResponse(), 4);
        });
    }

    public void openBuyNotice() {
        start(AgentWebFragment.newInstanceWithTitle(WebUrls.EXCHANGE_CARD_NOTICE_URL, getString(StringIds.buy_exchange_card_notice)));
    }

    public void checkAndBuy() {

        // A guest is sent to login and the purchase stops; it resumes only if the user taps buy
        // again.
        if (!SessionManager.getInstance().isLoggedIn()) {

            SessionManager.getInstance().startLogin(this);
            return;
        }

        // Any buy needs a city, even when the card turns out to need no shipping.
        if (address == null) {
            ToastUtils.showShort(getString(StringIds.error_no_address));
            return;
        }

        showAddressCheckDialog();
    }

    private void showAddressCheckDialog() {
        // Login is checked again here since this method also guards the path that creates the
        // order.
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
            return;
        }

        // A card with no SKUs stops the flow silently, without a message.
        if (ListUtil.isCollectionEmpty(cardDetail.getCardTemplateSkus())) {
            return;
        }
        // The SKU ids are sent to the check dialog as a JSON array string, for example ["a","b"].
        List<String> skuIds = new ArrayList<>();
        for (ExchangeSkuInfo skuInfo : cardDetail.getCardTemplateSkus()) {
            skuIds.add(skuInfo.getSkuId());
        }

        // If no SKU has delivery type 2, the address check dialog is skipped and the order is
        // created at once.
        if (!hasShippableSku(cardDetail.getCardTemplateSkus())) {
            createOrder();
            return;
        }

        ExchangeCardAddressCheckDialog checkDialog = ExchangeCardAddressCheckDialog.newInstance(JSON.toJSONString(skuIds), nationwide, address);
        // From the dialog the user may add a new address, which opens the add-address screen, or
        // finish the check, which creates the order.
        checkDialog.setListener(new ExchangeCardAddressCheckDialog.OnCheckListener() {
            @Override
            public void onAddAddress() {
                start(AddAddressFragment.newInstance());
            }

            @Override
            public void onFinishCheck() {
                createOrder();
            }
        });

        DialogHelper.showDialogSafely(checkDialog, getChildFragmentManager(), ExchangeCardAddressCheckDialog.class.getSimpleName());
    }

    private void createOrder() {
        // Needs a city; without one no order request is sent.
        if (address == null) {
            return;
        }
        ExchangeCardCreateOrderReq exchangeCardCreateOrderReq = new ExchangeCardCreateOrderReq();
        exchangeCardCreateOrderReq.setActivityId(activityId);
        // The pay amount is the sale price string as loaded, not a recalculated value.
        exchangeCardCreateOrderReq.setPayAmount(salePrice);
        exchangeCardCreateOrderReq.setCityId(address.getCityId());
        exchangeCardCreateOrderReq.setProvinceId(address.getProvinceId());
        exchangeCardCreateOrderReq.setCityName(address.getCityName());
        exchangeCardCreateOrderReq.setProvinceName(address.getProvinceName());
        Log.d("dev", "请求创建订单： req:" + exchangeCardCreateOrderReq.toString());
        requestSimple(ApiProvider.getApi()
                        .createExchangeCardOrder(exchangeCardCreateOrderReq),
                (ISuccess<BaseResult>) result -> {
                    Log.d("dev", "createExchangeOrder: 订单创建成功 订单号" + result.getData());
                    // The result data is read as the new order id; an empty id ends the flow
                    // without opening payment.
                    if (!TextUtils.isEmpty((String) result.getData())) {
                        startPayment((String) result.getData());
                    }
                });
    }

    /**
     * Returns true on the first SKU whose delivery type list contains 2; null or empty lists are
     * skipped. Example: lists [1] and [1,3] give false, while [1] and [1,2] give true at the
     * second SKU.
     */
    private boolean hasShippableSku(List<ExchangeSkuInfo> cardTemplateSkus) {
        for (ExchangeSkuInfo skuInfo : cardTemplateSkus) {
            if (!ListUtil.isCollectionEmpty(skuInfo.getDeliveryType())
                    && skuInfo.getDeliveryType().contains(2)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Both guards stop payment without feedback when the order id is empty or the address has been
     * cleared.
     */
    private void startPayment(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        if (address == null) {
            return;
        }

        PaymentReq request = new PaymentReq();
        request.setOrderId(orderId);
        request.setCityId(address.getCityId());
        request.setCityName(address.getCityName());
        request.setProvinceId(address.getProvinceId());
        request.setProvinceName(address.getProvinceName());
        // salePrice is parsed here, so "99.00" is shown to the dialog as 99.0; the cancel or
        // failure callback does nothing and leaves the user on this screen.
        DialogHelper.showPaymentActivityDialog(getChildFragmentManager(), request, Double.parseDouble(salePrice), (ISuccess<String>) data -> onPaySuccess(orderId, data), ExchangeCardDetailFragment::doNothingCallback);
    }

    private static void doNothingCallback() {
        // do nothing
    }

    private void onPaySuccess(String orderId, String data) {
        showPaySuccess(orderId, data);
    }

    private void showPaySuccess(String orderId, String payType) {
        Log.d("dev", "paySuccess: 支付成功");
        // Passes the order id, the pay type string the payment dialog reported, the entity-gift
        // flag and the card's giveaway flag to the success screen, which replaces this one.
        startWithPop(ExchangeSuccessFragment.newInstance(orderId, payType, hasEntityGift,cardDetail.getIsGiveaway()));
    }

    /**
     * Unboxes joinTimes, so the detail must provide a value.
     */
    private void setJoinTimes(Integer joinTimes) {
        // -1 means no limit and shows the unlimited text; any other count gets the "次" suffix, so
        // 3 shows as "3次".
        if (joinTimes.intValue() == -1) {
            joinTimesView.setText(Html.fromHtml(StringFormatter.formatString(StringIds.exchange_card_join_times, getString(StringIds.unlimited))));
        } else {
            joinTimesView.setText(Html.fromHtml(StringFormatter.formatString(StringIds.exchange_card_join_times, joinTimes.toString() + "次")));
        }
    }

    @Override
    protected Observable createObservable() {
        ExchangeCardDetailReq request = new ExchangeCardDetailReq();
        request.setActivityId(activityId);
        // Without a chosen city, -1 is sent as the city id.
        request.setCityId(address != null ? address.getCityId() : -1);
        return ApiProvider.getApi().getExchangeCardDetail(request);
    }


    private void showEmptyView(BaseQuickAdapter adapter) {
        // With no city the tip offers two actions: locate the user after asking for location
        // permission, or pick a city by hand.
        if (address == null) {
            adapter.setEmptyView(createFullTipView(getString(StringIds.exchange_card_select_city), getString(StringIds.exchange_card_select_city_tip), DrawableIds.img_default_address,
                    getString(StringIds.coupon_goods_start_location), view -> requestLocationPermission(), getString(StringIds.select_city_1), view -> chooseCity()));
        } else {
            // With a city, an empty result is shown as no activity in that city, with a button to
            // switch city.
            adapter.setEmptyView(createTipViewWithButton(getString(StringIds.exchange_card_city_no_activity),
                    DrawableIds.img_default_notfound, getString(StringIds.switch_city), view -> chooseCity()));
        }

    }

    private void chooseCity() {
        // Same pattern as the activity address dialog: the picked address replaces the current one
        // and the detail reloads.
        DialogHelper.showAddressDialog(getChildFragmentManager(), 2, (ExchangeConfirmListener<Address>) data -> {
            address = data;
            loadData();
        });
    }

    private void requestLocationPermission() {
        // If permission is granted, the located address replaces the current one and reloads the
        // detail; a failed location is ignored, and a denied permission only shows a toast.
        PermissionHelper.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, (ISuccess<Boolean>) success -> {
            if (success) {
                AddressManager.getInstance().locate(this, (ISuccess<com.melnevik.ec.data.entity.address.Address>) data -> {
                    address = data;
                    loadData();
                }, () -> doNothing());
            } else {
                ToastUtils.showShort(getString(StringIds.no_location_permission));
            }
        });
    }

    private static void doNothing() {
        // do nothing
    }
}
