/*
 * Shows a giveaway product's detail page and lets the user buy it, add it to the cart, or move to
 * the home or cart tab. The detail is fetched with the current district and address ids from
 * AddressManager. A successful load swaps the placeholder header for a fresh detail header and
 * footer, and the detail images become the list rows. goodsDetail stays null until the first
 * successful load; the error handler and several actions check it. Address-selection and login
 * events on the activity-scoped event bus trigger a reload. The pendingAddressDialog flag reopens
 * the address picker after the user returns from the add-address screen.
 */
package com.melnevik.ec.ui.fragment.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnevik.ec.adapter.GoodsDetailAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.GoodsDetailData;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.order.ActivityBaseInfo;
import com.melnevik.ec.data.entity.order.ActivityInfo;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.request.GoodsDetailReq;
import com.melnevik.ec.dialog.GoodsDetailAddressDialog;
import com.melnevik.ec.dialog.ServiceInstructionDialog;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.event.LoginSuccessEvent;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.address.AddAddressFragment;
import com.melnevik.ec.ui.fragment.exchangeCard.ExchangeCardDetailFragment;
import com.melnevik.ec.ui.fragment.markup.MarkupActivityGoodsFragment;
import com.melnevik.ec.ui.fragment.markup.MarkupExchangeGoodsFragment;
import com.melnevik.ec.ui.fragment.order.confirm.OrderConfirmFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;
import com.melnevik.yststore.ui.tag.TagTextView;
import com.youth.banner.Banner;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.checkout.AddressManager;
import app.checkout.AnalyticsManager;
import app.checkout.SessionManager;
import app.checkout.OrderSubmitter;
import app.checkout.ShoppingCartManager;

import app.api.ApiProvider;
import app.helper.DialogHelper;
import app.helper.TrackingHelper;
import com.melnevik.ec.R;
import app.util.ListUtil;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.melnevik.ec.ui.banner.BannerCreator;

import constants.SkuTypes;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.disposables.Disposable;

/**
 * title:赠品详情
 */

public class GoodsGiftDetailFragment extends BaseBackFragment implements View.OnClickListener {
    private static final String logTag = GoodsGiftDetailFragment.class.getSimpleName();

    MyToolbar toolbar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    Button addShopCartButton, buyButton;
    TextView reasonText;
    View bottomView;
    /**
     * Holds the list rows and a swappable header and footer: a placeholder header before the first
     * load, then the detail header and footer after each successful bind.
     */
    private GoodsDetailAdapter adapter;
    private boolean autoLoad = true;

    private Banner banner;
    TextView salePriceText, originalPriceText;
    ImageView waterTicketImage;
    TextView goodsStateText;
    TagTextView goodsTitleText;
    TextView goodsSubtitleText;
    TextView addressText, serviceDescText;
    TextView exchangeCardText;
    TextView giftForShoppingText, markupExchangeText;
    View activityView;

    private Disposable disposable;

    // 特价活动容器布局
    View specialPriceView;
    // 普通价格容器布局
    View normalPriceView;
    // 特价活动售价
    TextView specialSalePriceText;
    // 特价活动原价
    TextView specialOriginalPriceText;
    // 特价活动标题
    TextView specialActivityTitleText;
    // 特价活动时间
    TextView specialActivityTimeText;

    /**
     * Backing list handed to the adapter at creation; bindGoodsDetail later replaces the shown
     * rows through adapter.setList.
     */
    private final List goodsList = new ArrayList<>();

    /**
     * Comes from the arguments, then is overwritten with the id the server returns, so later
     * refreshes and event-driven reloads use the server's id.
     */
    private String commodityId;
    private int commodityType;
    /**
     * Null until the first successful load; onGoodsDetailError uses this to tell a first-load
     * failure from a failed refresh.
     */
    private GoodsDetailData goodsDetail;
    View relationGoodsView;
    RecyclerView relationGoodsRecycler;

    View relationStatusView;
    TextView relationStatusText;
    ImageView relationStatusIcon;
    private ActivityBaseInfo activityBaseInfo;
    private List exchangeCards;
    private ActivityInfo activityInfo;

    // 是否需要自动弹出选择地址弹窗
    private boolean pendingAddressDialog = false;

    /**
     * The two argument keys set here must match the ones onCreate reads back.
     */
    public static GoodsGiftDetailFragment newInstance(String commodityId, int commodityType) {
        Log.d(logTag, "newInstance commodityId: " + commodityId + " , commodityType: " + commodityType);
        Bundle args = new Bundle();
        args.putString("commodityId", commodityId);
        args.putInt("commodityType", commodityType);
        GoodsGiftDetailFragment fragment = new GoodsGiftDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return R.layout.fragment_goods_detail_gift;
    }


    /**
     * Builds the request from the current district id (as a string), the current address id,
     * commodityType and the default SKU type, so each call reflects the address held at that
     * moment. Success goes to onGoodsDetailLoaded and failure to onGoodsDetailError.
     */
    private void requestGoodsDetail(String goodsId) {
        GoodsDetailReq param = new GoodsDetailReq(String.valueOf(AddressManager.getInstance().getCurrentDistrictId()), commodityType, AddressManager.getInstance().getCurrentAddressId(), SkuTypes.DEFAULT_SKU_TYPE);
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().getGiveawayGoodsDetail(goodsId, param))
                .form(GoodsGiftDetailFragment.this).success(this::onGoodsDetailLoaded)
                .error(this::onGoodsDetailError).request();
    }

    /**
     * Inflated against the list's parent only to get layout params; attachToRoot is false because
     * the adapter attaches the view itself.
     */
    private View createFooterView() {
        return LayoutInflater.from(activity).inflate(R.layout.item_foot_goods_detail, (ViewGroup) recyclerView.getParent(), false);
    }

    /**
     * Each call inflates a new header and rebinds every header field to its child views, so fields
     * hold the latest header after every bind. Only views inflated here get this fragment as their
     * click listener.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.head_goods_detail_gift, (ViewGroup) recyclerView.getParent(), false);
        banner = headerView.findViewById(R.id.banner);
        salePriceText = headerView.findViewById(R.id.tv_sale_price);
        originalPriceText = headerView.findViewById(R.id.tv_original_price);
        waterTicketImage = headerView.findViewById(R.id.iv_water_ticket);

        goodsStateText = headerView.findViewById(R.id.tv_goods_state);
        goodsTitleText = headerView.findViewById(R.id.tv_goods_title);
        goodsSubtitleText = headerView.findViewById(R.id.tv_goods_subtitle);
        addressText = headerView.findViewById(R.id.tv_address);
        serviceDescText = headerView.findViewById(R.id.tv_service_desc);
        exchangeCardText = headerView.findViewById(R.id.tv_exchange_card);
        giftForShoppingText = headerView.findViewById(R.id.tv_gift_for_shopping);
        activityView = headerView.findViewById(R.id.view_activity);
        markupExchangeText = headerView.findViewById(R.id.tv_markup_exchange);
        relationGoodsView = headerView.findViewById(R.id.view_relation_goods);
        relationGoodsRecycler = headerView.findViewById(R.id.rv_relation_goods);
        relationStatusView = headerView.findViewById(R.id.view_relation_status);
        relationStatusText = headerView.findViewById(R.id.tv_relation_status);
        relationStatusIcon = headerView.findViewById(R.id.iv_relation_status);

        specialPriceView = headerView.findViewById(R.id.view_price_special);
        normalPriceView = headerView.findViewById(R.id.view_price_normal);

        specialSalePriceText = headerView.findViewById(R.id.tv_special_sale_price);
        specialOriginalPriceText = headerView.findViewById(R.id.tv_special_original_price);
        specialActivityTitleText = headerView.findViewById(R.id.tv_special_activity_title);
        specialActivityTimeText = headerView.findViewById(R.id.tv_special_activity_time);

        exchangeCardText.setOnClickListener(this);
        giftForShoppingText.setOnClickListener(this);
        markupExchangeText.setOnClickListener(this);
        headerView.findViewById(R.id.view_address).setOnClickListener(this);
        headerView.findViewById(R.id.view_service).setOnClickListener(this);
        headerView.findViewById(R.id.tv_special_activity_title).setOnClickListener(this);

        // Makes the banner square: on a screen 1080 px wide, the banner is set to 1080 px high.
        int screenWidthInPixel = QMUIDisplayHelper.getScreenWidth(activity);
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.height = screenWidthInPixel;
        banner.setLayoutParams(lp);

        return headerView;
    }

    /**
     * Shown as the only header until the first detail load replaces it.
     */
    private View createPlaceholderHeaderView() {
        return LayoutInflater.from(activity).inflate(R.layout.view_stub_goods_detail, (ViewGroup) recyclerView.getParent(), false);
    }

    private void refreshAddressText() {
        // The address row lives in the header, so this does nothing until a header has been
        // inflated.
        if (addressText == null) return;

        // Defaults to the highlighted colour and selected icon with a "please select address"
        // prompt; a known full address switches to black text and the normal icon.
        int colorId = getResources().getColor(R.color.tab_select);
        int drawableId = R.drawable.icon_location_select;

        String addressName = getString(R.string.please_select_address);
        if (AddressManager.getInstance().getFullAddressText() != null) {
            addressName = AddressManager.getInstance().getFullAddressText();
            colorId = getResources().getColor(R.color.black);
            drawableId = R.drawable.icon_location_normal;
        }
        addressText.setText(addressName);
        addressText.setTextColor(colorId);
        addressText.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    /**
     * Must run after recyclerView and swipeRefreshLayout are looked up in onBindView.
     * Pull-to-refresh reloads with whatever commodityId holds at that time.
     */
    private void initRecyclerView() {
        adapter = new GoodsDetailAdapter(goodsList);
        View placeholderHeader = createPlaceholderHeaderView();
        adapter.addHeaderView(placeholderHeader);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestGoodsDetail(commodityId);
            }
        });
    }

    private void navigateToOrderConfirm(OrderAccountResponse orderAccount) {
        // The second argument is true only when the loaded goods have commodity type 3; request
        // code 1 lets the confirm screen return a result.
        start(OrderConfirmFragment.newInstance(orderAccount, goodsDetail.getCommodityType() == 3), 1);
    }

    @Override
    public boolean onBackPressedSupport() {
        // If a video is in full-screen, back only leaves full-screen and the page stays open.
        if (GSYVideoManager.backFromWindowFull(this.getActivity())) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * Stores the chosen quantity on the shared goodsDetail before submitting it as a single order
     * with the "detail" source; the submitter's result is cast to OrderAccountResponse for the
     * confirm screen.
     */
    private void onAmountSelected(Integer amount) {
        goodsDetail.setAmount(amount);
        OrderSubmitter.getInstance().submitSingleOrder("detail", goodsDetail, this,
                result -> navigateToOrderConfirm((OrderAccountResponse) result));
    }

    /**
     * Binds first, then stops the refresh spinner; bindGoodsDetail backs out of the page if the
     * response has no data.
     */
    private void onGoodsDetailLoaded(BaseResult result0) {
        GoodsDetailData data = (GoodsDetailData) result0.getData();
        bindGoodsDetail(data);
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * When goodsDetail is set, a failed refresh leaves the shown content as it is. On a first-load
     * failure, headers and footers are cleared, a not-found tip is shown and the bottom bar is
     * hidden. The spinner is stopped in both cases.
     */
    private void onGoodsDetailError(Throwable e) {
        if (this.goodsDetail != null) {
            // 已经绑定过数据，刷新失败时不做处理
        } else {
            adapter.removeAllHeaderView();
            adapter.removeAllFooterView();
            adapter.setEmptyView(createTipView(getString(R.string.error_goods_detail_str), R.drawable.img_default_notfound));
            bottomView.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the header views registered in createHeaderView.
        int id = v.getId();
        if (R.id.view_address == id) { // 点击地址弹窗
            checkLoginThenShowAddress();
        } else if (R.id.view_service == id) { // 点击服务说明弹窗
            showServiceInstruction();
        } else if (R.id.tv_exchange_card == id) { // 可用兑换卡弹窗
            showExchangeCardDialog();
        } else if (R.id.tv_gift_for_shopping == id) { // 购物有赠弹窗
            showActivityDialog();
        } else if (R.id.tv_markup_exchange == id) { // 加价兑换
            onMarkupClicked();
        } else if (R.id.tv_special_activity_title == id) { // 特价活动详情
            showSpecialActivityDialog();
        }
    }

    /**
     * The four bottom-bar handlers adapt the View callback to the public action methods.
     */
    private void onBuyNowClicked(View v) {
        buyNow();
    }

    private void onAddShopCartClicked(View v) {
        addToShopCart();
    }

    private void onToShopCartClicked(View v) {
        goToShopCart();
    }

    private void onToHomeClicked(View v) {
        goHome();
    }

    private void showActivityDialog() {
        if (activityInfo == null) {
            return;
        }
        DialogHelper.showGiftsForShoppingDialog(getChildFragmentManager(), activityInfo);
    }

    /**
     * Clears the pending flag first, so onSupportVisible does not reopen the dialog again. Picking
     * an address updates the row and reloads. Cancelling sets the flag and opens the add-address
     * screen, so the picker reopens when this page becomes visible again.
     */
    private void showAddressDialog3() {
        pendingAddressDialog = false;
        DialogHelper.showDialogSafely(GoodsDetailAddressDialog
                        .newInstance()
                        .setCallback(new GoodsDetailAddressDialog.SelectCallback() {
                            @Override
                            public void onSelect(Address address) {
                                addressText.setText(address.getFullAddress());
                                requestGoodsDetail(commodityId);
                            }

                            @Override
                            public void onCancel() {
                                pendingAddressDialog = true;
                                start(AddAddressFragment.newInstance());
                            }
                        }),
                getChildFragmentManager(),
                GoodsDetailAddressDialog.class.getSimpleName());
    }

    /**
     * A guest is sent to login instead, and the dialog is not queued for later.
     */
    private void checkLoginThenShowAddress() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
            return;
        }

        showAddressDialog3();
    }

    /**
     * Uses the activity's fragment manager; the alert's action button opens the address picker.
     */
    private void showSelectAddressTip() {
        DialogHelper.showSimpleCustomAlert(activity.getSupportFragmentManager(),
                getString(R.string.toast_select_address),
                getString(R.string.go_select),
                this::showAddressDialog3);
    }

    private void showExchangeCardDialog() {
        Address address = AddressManager.getInstance().getCurrentAddress();
        // Needs both a current address and at least one exchange card; otherwise the tap does
        // nothing.
        if (address == null || ListUtil.isCollectionEmpty(exchangeCards)) {
            return;
        }
        // The address is captured when the dialog opens, so the card detail gets that address even
        // if the current one changes later.
        DialogHelper.showBuyExchangeCardDialog(getChildFragmentManager(), exchangeCards, cardNo -> startExchangeCardDetail(address, (String) cardNo));
    }

    private void showSpecialActivityDialog() {
        if (goodsDetail == null) {
            return;
        }
        // The special activity id is passed as a string.
        DialogHelper.showSpecialActivityDialog(getChildFragmentManager(), String.valueOf(goodsDetail.getSpecialActivityId()));
    }

    private void startExchangeCardDetail(Address address, String cardNo) {
        start(ExchangeCardDetailFragment.newInstance(cardNo, address));
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Registered here and unregistered in onDestroyView, so address and login events only
        // arrive while the view exists.
        EventBusActivityScope.getDefault(activity).register(this);
        toolbar = findView(R.id.toolbar);
        recyclerView = findView(R.id.recycler_view);
        swipeRefreshLayout = findView(R.id.swipeLayout);

        addShopCartButton = findView(R.id.btn_add_shop_cart);
        buyButton = findView(R.id.btn_buy);
        reasonText = findView(R.id.tv_reason);
        bottomView = findView(R.id.view_bottom);

        setupToolbar(toolbar, getString(R.string.gift_detail));
        initRecyclerView();

        setClickListener(R.id.btn_buy, this::onBuyNowClicked);
        setClickListener(R.id.btn_add_shop_cart, this::onAddShopCartClicked);
        setClickListener(R.id.btn_to_shop_cart, this::onToShopCartClicked);
        setClickListener(R.id.btn_to_home, this::onToHomeClicked);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The first detail request is deferred to lazy init rather than made when the view is
        // bound.
        requestGoodsDetail(commodityId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a commodityId nothing can be requested, so the page backs out at once.
        Bundle bundle = getArguments();
        if (bundle != null) {
            commodityId = bundle.getString("commodityId");
            commodityType = bundle.getInt("commodityType");
        }
        if (commodityId == null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Set when the address picker was cancelled to add an address; coming back reopens the
        // picker.
        if (pendingAddressDialog) {
            showAddressDialog3();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in onBindView.
        EventBusActivityScope.getDefault(activity).unregister(this);

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }


    /**
     * Clears the old headers and footers, including the placeholder, before anything else. A null
     * result therefore leaves an empty list as the page backs out.
     */
    private void bindGoodsDetail(GoodsDetailData data) {
        adapter.removeAllHeaderView();
        adapter.removeAllFooterView();
        if (data == null) {
            activity.onBackPressed();
            return;
        }
        goodsDetail = data;
        commodityId = data.getCommodityId();
        // A new header is built on every bind, so widgets from an earlier bind are dropped
        // together with their state.
        adapter.addHeaderView(createHeaderView());
        adapter.addFooterView(createFooterView());
        bottomView.setVisibility(View.VISIBLE);
        BannerCreator.createVideoAndImageBanner(banner, getContext(), data.getCommodityVideo(), data.getCommodityMainImgs());
        // Both price layouts and the water-ticket image start hidden on every bind.
        normalPriceView.setVisibility(View.GONE);
        specialPriceView.setVisibility(View.GONE);
        if (disposable != null) {
            disposable.dispose();
        }
        waterTicketImage.setVisibility(View.GONE);
        goodsTitleText.setContentAndTag(data.getCommodityName(), data.getTags());
        // The subtitle is hidden for a null or empty description, so no blank line takes space.
        if (TextUtils.isEmpty(data.getCommodityDesc())) {
            goodsSubtitleText.setVisibility(View.GONE);
        } else {
            goodsSubtitleText.setVisibility(View.VISIBLE);
            goodsSubtitleText.setText(data.getCommodityDesc());
        }
        refreshAddressText();
        serviceDescText.setText(data.getCommodityServiceContent());

        // The detail images become the list's rows below the header.
        adapter.setList(data.getCommodityDetailImgs());
    }

    private void showServiceInstruction() {
        // Reached only from the service row, which exists only in a header built after goodsDetail
        // was set, so goodsDetail is non-null here.
        DialogHelper.showDialogSafely(ServiceInstructionDialog.newInstance(goodsDetail.getCommodityServiceContent()), activity.getSupportFragmentManager(),
                ServiceInstructionDialog.class.getSimpleName());
    }

    private void onMarkupClicked() {
        // 活动信息错误或者异常
        if (activityBaseInfo == null) {
            return;
        }

        // 默认加价兑换取商品主图第一张
        if (!ListUtil.isCollectionEmpty(goodsDetail.getCommodityMainImgs())) {
            // The first main image becomes the single main image the markup screens show.
            goodsDetail.setCommodityMainImg(goodsDetail.getCommodityMainImgs().get(0));
        }

        // 商品活动类型是兑换商品
        if (activityBaseInfo.getActivityCommodityType() == 0) {
            goodsDetail.setAmount(1);
            start(MarkupExchangeGoodsFragment.newInstance(goodsDetail, activityBaseInfo, true));
            // 商品活动类型是加价兑换商品
        } else {
            start(MarkupActivityGoodsFragment.newInstance(goodsDetail, activityBaseInfo));
        }
    }

    /**
     * Ignored until the detail has loaded. The activity id is passed only when activity info
     * exists, otherwise null.
     */
    public void addToShopCart() {
        if (goodsDetail == null) {
            return;
        }
        TrackingHelper.trackFunctionClick(getString(R.string.goods_detail), getString(R.string.add_shop_card));
        ShoppingCartManager.getInstance().addToCart(this, activityBaseInfo != null ? activityBaseInfo.getActivityId() : null, null, goodsDetail);
    }

    public void buyNow() {
        // Both tracking calls run before any check, so a tap is logged even when nothing else
        // happens.
        AnalyticsManager.getInstance().logEventWithLabel("PD", 4, "btn");
        TrackingHelper.trackFunctionClick(getString(R.string.goods_detail), getString(R.string.buy_now));

        // Checks run in order: detail loaded, then logged in, then an address exists, and only
        // then the quantity dialog opens.
        if (goodsDetail == null) {
            return;
        }
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
            return;
        }

        if (!AddressManager.getInstance().hasAddress()) {
            showSelectAddressTip();
            return;
        }

        DialogHelper.showBuyGoodsDialog(getChildFragmentManager(), goodsDetail, activityBaseInfo, amount -> onAmountSelected((Integer) amount));
    }

    /**
     * Pops back to the existing MainFragment and selects tab 0 through the event bus.
     */
    public void goHome() {
        AnalyticsManager.getInstance().logEventWithLabel("PD", 1, "btn");
        TrackingHelper.trackFunctionClick(getString(R.string.goods_detail), getString(R.string.home));

        popTo(MainFragment.class, false);
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(0));
    }

    /**
     * Needs login; after login it pops to MainFragment and selects tab 3.
     */
    public void goToShopCart() {
        TrackingHelper.trackFunctionClick(getString(R.string.goods_detail), getString(R.string.shopping_cart));

        AnalyticsManager.getInstance().logEventWithLabel("PD", 2, "btn");
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
            return;
        }
        popTo(MainFragment.class, false);
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(3));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddress(AddressSelectedEvent event) {
        if (event == null) {
            return;
        }
        refreshAddressText();
        requestGoodsDetail(commodityId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        requestGoodsDetail(commodityId);
    }
}
