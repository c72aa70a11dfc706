/*
 * Shows the goods an exchange card can be redeemed for and lets the user start an order for one of
 * them. The card is looked up by card id, order id or both. loadGoods fetches the card info, and
 * bindGoodsInfo stores it, fills the header, the two-column SKU grid and a gift list kept in the
 * grid's footer, and then shows the SKU-replacement dialog when the card asks for it. A tap on a
 * SKU or gift first checks the replacement flag, then stop-delivery, and only then opens a picker
 * dialog. The picked commodity goes to OrderSubmitter, and its response opens a confirm page.
 * Pending flags and the remembered row positions let onSupportVisible reopen a picker or the
 * replace dialog when the fragment becomes visible again. The fragment also listens on the
 * activity-scoped event bus from onBindView to onDestroy and reloads on each
 * ExchangeCardGiveEvent.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiProvider;
import app.checkout.OrderSubmitter;
import org.greenrobot.eventbus.Subscribe;
import app.helper.DialogHelper;
import app.helper.StringFormatter;
import app.home.HomeJump;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.LogUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.ExchangeCardGiftV2Adapter;
import com.melnevik.ec.adapter.ExchangeGoodsListAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.exchangeCard.CardGiftInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardGoodsInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardSkuBean;
import com.melnevik.ec.data.entity.home.OpenParamData;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.request.AliServiceReq;
import com.melnevik.ec.data.entity.request.MyExchangeGoodsReq;
import com.melnevik.ec.data.entity.request.ReplaceSkuReq;
import com.melnevik.ec.event.ExchangeCardGiveEvent;
import com.melnevik.ec.ui.fragment.order.confirm.OrderConfirmFragment;
import com.melnevik.ec.ui.fragment.order.confirm.OrderGiftConfirmFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.ThreadMode;

public class ExchangeGoodsFragment extends BaseBackFragment {

    /**
     * Both ids come from the arguments, and either one is enough for loadGoods to send a request.
     */
    private String cardInfoId;
    private String orderId;
    /**
     * Set by the SKU dialog's callback and cleared after onSupportVisible reopens the picker,
     * after a cancel, or after a successful SKU replacement.
     */
    private boolean pendingSkuRefresh = false;
    /**
     * Gift counterpart of pendingSkuRefresh. Set by markGiftPending and cleared after a reopen or
     * a cancel.
     */
    private boolean pendingGiftRefresh = false;
    /**
     * Set when the user picks online service. Once set, every later onSupportVisible calls
     * showReplaceDialog, which returns early unless the card still needs a SKU change and no
     * replace dialog is showing.
     */
    private boolean pendingReplaceRefresh = false;
    /**
     * Row positions remembered by openSkuDialog and openGiftDialog so onSupportVisible reopens the
     * dialog on the same row.
     */
    private int skuPosition;
    private int giftPosition;
    private boolean isAllCity;
    private ExchangeGoodsListAdapter goodsAdapter;
    private ExchangeCardGiftV2Adapter giftAdapter;
    /**
     * Null until the first successful load, so both click handlers ignore taps before then.
     */
    private ExchangeCardGoodsInfo goodsInfo;
    /**
     * Kept so showReplaceDialog can skip showing a second copy while one is still on screen.
     */
    private DialogFragment replaceDialog;


    RecyclerView recyclerView;
    SwipeRefreshLayout swipeLayout;
    MyToolbar toolbar;
    TextView titleView;
    TextView cityView;
    TextView endDateView;
    TextView startDateView;
    ImageView coverView;

    /**
     * Both views belong to the grid's footer rather than the fragment layout, and they are
     * assigned in createGiftFooter.
     */
    RecyclerView giftRecyclerView;
    View giftContainer;

    // ==========================================
    // ================== 购买 ===================
    // ==========================================
    private void buyWithSku(CommodityInfo commodity) {
        // Called from onSkuPicked. It passes the card id with the commodity, and the response
        // opens the gift confirm page.
        OrderSubmitter.getInstance().submitSkuOrder("detail", commodity, goodsInfo.getCardInfoId(), this,
                response -> {
                    //直接进入确认订单页
                    startGiftConfirm((OrderAccountResponse) response);
                });
    }

    private void buyWithGift(CommodityInfo commodity) {
        // Called from onGiftPicked. No card id is sent, and the response opens the normal order
        // confirm page.
        OrderSubmitter.getInstance().submitSingleOrder("detail", commodity,  this,
                response -> {
                    //直接进入确认订单页
                    startOrderConfirm((OrderAccountResponse) response);
                });
    }


    // ==========================================
    // ================= 接口请求 =================
    // ==========================================
    private void replaceSku(String cardInfoId) {
        // On success, onReplaceSuccess reloads the goods for the updated card.
        ReplaceSkuReq req = new ReplaceSkuReq(cardInfoId);
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().replaceCardSku(req))
                .form(this)
                .success(result -> onReplaceSuccess(result))
                .request();
    }

    private void loadAliService() {
        // The request shows a loading indicator, and the returned URL is opened by
        // onAliServiceResult.
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().getCustomerServiceUrl(new AliServiceReq()))
                .form(this)
                .showLoading()
                .success(result -> onAliServiceResult(result))
                .request();
    }

    private void loadGoods() {
        // With neither id set no request is made. When both are set, both go into the request.
        if (TextUtils.isEmpty(cardInfoId) && TextUtils.isEmpty(orderId)) {
            return;
        }
        MyExchangeGoodsReq req = new MyExchangeGoodsReq();
        if (!TextUtils.isEmpty(orderId)) {
            req.setOrderId(orderId);
        }
        if (!TextUtils.isEmpty(cardInfoId)) {
            req.setCardInfoId(cardInfoId);
        }
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().getExchangeCardGoods(req))
                .form(this)
                .success(result -> onGoodsLoaded(result))
                .error(error -> onGoodsError(error))
                .request();
    }

    private View createGiftFooter() {
        // The footer is inflated with no parent, and its gift views are cached in fields.
        // bindGifts needs those fields, so initGoodsList must run before the first goods result is
        // bound.
        View footer = LayoutInflater.from(activity)
                .inflate(LayoutRes.foot_view_exchange_goods, null);
        giftRecyclerView = footer.findViewById(ResourceIds.rv_goods_gift);
        giftContainer = footer.findViewById(ResourceIds.view_gift_goods);
        return footer;
    }

    private void initGoodsList() {
        // Pull-to-refresh reruns loadGoods. Both onGoodsLoaded and onGoodsError stop the spinner.
        swipeLayout.setOnRefreshListener(() -> loadGoods());
        goodsAdapter = new ExchangeGoodsListAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener((ba, v, position) -> onGoodsChildClick(ba, v, position));
        goodsAdapter.addFooterView(createGiftFooter());
    }

    private void startGiftConfirm(OrderAccountResponse response) {
        // Both confirm pages receive the card id taken from the current goodsInfo.
        start(OrderGiftConfirmFragment.newInstance(response, false, goodsInfo.getCardInfoId()), 1);
    }

    private void startOrderConfirm(OrderAccountResponse response) {
        start(OrderConfirmFragment.newInstance(response, false, goodsInfo.getCardInfoId()), 1);
    }

    private void onReplaceSuccess(BaseResult result) {
        loadGoods();
        // Clearing the SKU flag stops onSupportVisible from reopening the picker after the card's
        // SKUs have been replaced.
        pendingSkuRefresh = false;
    }

    private void onAliServiceResult(BaseResult result) {
        // The response data is treated as a URL string. If it is empty, nothing is opened.
        String responseMsg = (String) result.getData();

        if (TextUtils.isEmpty(responseMsg)) {
            return;
        }

        OpenParamData paramData = new OpenParamData();
        // The URL is opened as web content without the default parameters.
        paramData.setUrl(responseMsg);
        paramData.setUseDefaultParam(false);
        HomeJump.builder(this)
                .openType("WEB")
                .openParam(paramData)
                .openContentGroup();
    }

    private void onGoodsLoaded(BaseResult result) {
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        // The data is cast to the card info. A null value is ignored by bindGoodsInfo.
        ExchangeCardGoodsInfo info = (ExchangeCardGoodsInfo) result.getData();
        bindGoodsInfo(info);
    }

    private void onGoodsError(Throwable error) {
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
    }

    private void onGoodsChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (goodsInfo == null) {
            return;
        }

        ExchangeCardSkuBean skuBean = goodsAdapter.getItem(position);
        if (skuBean == null) {
            return;
        }
        // The replacement check comes first, so while the card needs a SKU change every row shows
        // the replace dialog, even one that has stopped delivery.
        if (goodsInfo.isNeedChangeSkuFlag()) {
            showReplaceDialog(goodsInfo);
        } else if (skuBean.isStopDelivery()) {
            showStopDeliveryDialog(skuBean.getStopDeliveryMsg());
        } else {
            openSkuDialog(position);
        }
    }

    private void onGiftChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (goodsInfo == null) {
            return;
        }

        CardGiftInfo giftInfo = giftAdapter.getItem(position);
        if (giftInfo == null) {
            return;
        }
        // Same order of checks as for SKUs: replacement, then stop-delivery, then the picker.
        if (goodsInfo.isNeedChangeSkuFlag()) {
            showReplaceDialog(goodsInfo);
        } else if (giftInfo.isStopDelivery()) {
            showStopDeliveryDialog(giftInfo.getStopDeliveryMsg());
        } else {
            openGiftDialog(position);
        }

    }

    private void markSkuPending() {
        pendingSkuRefresh = true;
    }

    private void onSkuPicked(CommodityInfo commodity) {
        if (commodity == null) {
            return;
        }
        buyWithSku(commodity);
    }

    private void onSkuCancelled() {
        // Cancelling a pick reloads the goods and drops the pending reopen.
        loadGoods();
        pendingSkuRefresh = false;
    }

    private void markGiftPending() {
        pendingGiftRefresh = true;
    }

    private void onGiftPicked(CommodityInfo commodity) {
        if (commodity == null) {
            return;
        }
        buyWithGift(commodity);
    }

    private void onGiftCancelled() {
        loadGoods();
        pendingGiftRefresh = false;
    }

    private static void noop() {
    }

    private void onReplaceConfirmed(ExchangeCardGoodsInfo goodsInfo) {
        // Uses the card id of the goodsInfo captured when the dialog was shown.
        replaceSku(goodsInfo.getCardInfoId());
    }

    private void onReplaceService() {
        // Set before the request so that, when this fragment is visible again after the web page,
        // the replace dialog is offered again if the card still needs it.
        pendingReplaceRefresh = true;
        loadAliService();
    }

    /**
     * Either argument may be null or empty. loadGoods sends only the non-empty ones.
     */
    public static ExchangeGoodsFragment newInstance(String cardInfoId, String orderId) {
        ExchangeGoodsFragment fragment = new ExchangeGoodsFragment();
        Bundle args = new Bundle();
        args.putString("cardInfoId", cardInfoId);
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindGifts(ExchangeCardGoodsInfo goodsInfo) {
        // The gift section is shown only when havingEntityGift is exactly 1. Any other value hides
        // it.
        if (goodsInfo.getHavingEntityGift() != 1) {
            giftContainer.setVisibility(View.GONE);
            return;
        }
        giftContainer.setVisibility(View.VISIBLE);

        // A new adapter and listener are created on each bind and given the card's current gift
        // list.
        giftAdapter = new ExchangeCardGiftV2Adapter();
        giftAdapter.setOnItemChildClickListener((ba, v, position) -> onGiftChildClick(ba, v, position));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        giftRecyclerView.setLayoutManager(layoutManager);
        giftAdapter.setList(goodsInfo.getCardEntityGifts());
        giftRecyclerView.setAdapter(giftAdapter);
    }

    private void bindGoodsInfo(ExchangeCardGoodsInfo goodsInfo) {
        // A null result leaves the previous info and views unchanged.
        if (goodsInfo == null) {
            return;
        }
        this.goodsInfo = goodsInfo;
        // For example, useCityType 0 gives isAllCity true and hides the city text, while any other
        // value fills it with the formatted city name.
        isAllCity = goodsInfo.getUseCityType() == 0;

        Glide.with(getContext())
                .load(this.goodsInfo.getCoverPicUrl())
                .into(coverView);

        titleView.setText(goodsInfo.getTitle());
        if (isAllCity) {
            cityView.setVisibility(View.INVISIBLE);
        } else {
            cityView.setText(StringFormatter.format(StringIds.use_city, goodsInfo.getCityName()));
        }
        startDateView.setText(goodsInfo.getStartTime());
        endDateView.setText(goodsInfo.getEndTime());
        // Replaces the grid's SKU list with the one just loaded.
        goodsAdapter.setNewInstance(goodsInfo.getCardTemplateSkus());

        bindGifts(goodsInfo);

        // Called after every successful bind. showReplaceDialog itself decides whether the card
        // needs it.
        showReplaceDialog(goodsInfo);
    }

    private void openSkuDialog(int position) {
        skuPosition = position;

        // The current pending flag and the all-city setting are passed to the dialog, which
        // reports back through markSkuPending, onSkuPicked or onSkuCancelled.
        DialogHelper.showExchangeGoodsDialog(getChildFragmentManager(), this,
                goodsAdapter.getItem(position),
                goodsInfo.getCityId(),
                goodsInfo.getCityName(),
                pendingSkuRefresh,
                isAllCity,
                goodsInfo.getCardInfoId(),
                this::markSkuPending,
                result -> onSkuPicked((CommodityInfo) result),
                this::onSkuCancelled);

    }

    private void openGiftDialog(int position) {
        giftPosition = position;

        // Mirrors openSkuDialog, but for the footer's gift adapter and the gift callbacks.
        DialogHelper.showExchangeGiftGoodsDialog(getChildFragmentManager(), this,
                giftAdapter.getItem(position),
                goodsInfo.getCityId(),
                goodsInfo.getCityName(),
                pendingGiftRefresh,
                isAllCity,
                goodsInfo.getCardInfoId(),
                this::markGiftPending,
                result -> onGiftPicked((CommodityInfo) result),
                ExchangeGoodsFragment.this::onGiftCancelled);
    }

    private void showStopDeliveryDialog(String message) {
        // Shows the item's stop-delivery message with an alert whose callback does nothing.
        DialogHelper.showSimpleAlert(getChildFragmentManager(),
                message,
                ExchangeGoodsFragment::noop);
    }

    private void showReplaceDialog(ExchangeCardGoodsInfo goodsInfo) {
        if (null == goodsInfo || !goodsInfo.isNeedChangeSkuFlag()) {
            return;
        }
        LogUtil.logDebug("replaceDialog: " + replaceDialog);
        // Both bindGoodsInfo and onSupportVisible call this, so an already visible replace dialog
        // is left in place instead of being stacked.
        if (null != replaceDialog && null != replaceDialog.getDialog() && replaceDialog.getDialog().isShowing()) {
            return;
        }

        // The first button confirms the replacement for this card, and the second opens online
        // customer service.
        replaceDialog = DialogHelper.showCustomAlertWithFlags(getChildFragmentManager(),
                goodsInfo.getSkuChangeTitle(),
                goodsInfo.getSkuChangeMsg(),
                "确认更换",
                "在线客服",
                () -> onReplaceConfirmed(goodsInfo),
                this::onReplaceService,
                true,
                true);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Registered on the activity-scoped bus here and unregistered in onDestroy.
        EventBusActivityScope.getDefault(activity).register(this);

        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        swipeLayout = (SwipeRefreshLayout) findView(ResourceIds.swipeLayout);
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        titleView = (TextView) findView(ResourceIds.tv_title);
        cityView = (TextView) findView(ResourceIds.tv_city);
        endDateView = (TextView) findView(ResourceIds.tv_date_end);
        startDateView = (TextView) findView(ResourceIds.tv_date_start);
        coverView = (ImageView) findView(ResourceIds.iv_card);

        setupToolbarWithResId(toolbar, StringIds.exchange_goods);
        // Must follow the view lookups, because it uses swipeLayout and recyclerView.
        initGoodsList();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_exchange_goods;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExchangeCardGiveEvent event) {
        // Any card-give event reloads the goods on the main thread.
        loadGoods();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // With no arguments, no ids are read and nothing loads.
        if (getArguments() == null) {
            return;
        }
        cardInfoId = getArguments().getString("cardInfoId");
        orderId = getArguments().getString("orderId");
        loadGoods();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each pending picker is reopened once and then cleared. The SKU picker is handled before
        // the gift picker, and the replace dialog is checked last.
        if (pendingSkuRefresh) {
            openSkuDialog(skuPosition);
            pendingSkuRefresh = false;
        }
        if (pendingGiftRefresh) {
            openGiftDialog(giftPosition);
            pendingGiftRefresh = false;
        }
        if (pendingReplaceRefresh) {
            showReplaceDialog(goodsInfo);
        }
    }


}
