/*
 * Shows a product's detail page: it fetches the detail for the current address, then fills a
 * recycler whose header holds the banner, prices, address, activity entries and related goods, and
 * whose items are the detail images. Each reload re-inflates the header and re-assigns every
 * header view field, so those fields stay null until the first successful load. After binding,
 * separate requests load the trade activity, exchange cards and related goods, and a countdown
 * reloads the page when a special activity ends. Buy, cart, home and address actions check login
 * and address state before moving on, and events on the activity-scoped bus trigger reloads.
 */
package com.melnevik.ec.ui.fragment.goods;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.melnevik.ec.adapter.GoodsDetailAdapter;
import com.melnevik.ec.adapter.RelationGoodsAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.BusinessProduct;
import com.melnevik.ec.data.entity.GoodsDetailData;
import com.melnevik.ec.data.entity.RelationGoods;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.order.ActivityBaseInfo;
import com.melnevik.ec.data.entity.order.ActivityInfo;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.request.BuyExchangeCardListReq;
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
import com.melnevik.ec.ui.view.MyItemDecoration;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.BaseObserver;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;
import com.melnevik.yststore.ui.tag.TagTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.Banner;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import app.checkout.AnalyticsManager;
import app.checkout.OrderSubmitter;
import app.checkout.SessionManager;
import app.checkout.ShoppingCartManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melnevik.ec.ui.banner.BannerCreator;
import app.helper.DialogHelper;
import app.helper.StringFormatter;
import app.helper.TrackingHelper;

import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.util.CountdownObservables;
import io.reactivex.disposables.Disposable;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述 商品详情
 */
public class GoodsDetailFragment extends BaseBackFragment implements View.OnClickListener {

    private final static String TAG = GoodsDetailFragment.class.getSimpleName();

    /**
     * Views found in onBindView from the fragment layout; they exist for the whole view lifetime,
     * unlike the header views below.
     */
    MyToolbar toolbar;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    Button addCartButton;
    Button buyButton;
    TextView reasonView;

    /**
     * Header views, replaced each time createHeaderView runs inside bindGoodsDetail; null before
     * the first successful load.
     */
    View bottomView;
    TextView salePrice;
    TextView originalPrice;
    ImageView waterTicket;
    TextView goodsState;
    TagTextView goodsTitle;
    TextView goodsSubtitle;
    TextView addressView;
    TextView serviceDesc;

    TextView exchangeCardView;
    TextView giftForShoppingView;
    TextView markupExchangeView;
    View activityView;

    RecyclerView relationGoodsRecycler;
    View relationGoodsView;
    View relationStatusView;
    TextView relationStatusText;
    ImageView relationStatusIcon;

    View specialPriceView;
    View normalPriceView;
    TextView specialSalePrice;
    TextView specialOriginalPrice;
    TextView specialActivityTitle;
    TextView specialActivityTime;

    private Banner banner;

    /**
     * Id and type come from the arguments; commodityId is later overwritten with the id returned
     * by each loaded detail.
     */
    private String commodityId;
    private int commodityType;

    private GoodsDetailAdapter goodsAdapter;
    private RelationGoodsAdapter relationAdapter;

    /**
     * Subscription of the special activity countdown, disposed before a new countdown starts and
     * when the view is destroyed.
     */
    private Disposable disposable;

    /**
     * Exchange cards from the last non-empty card response, read when the exchange card entry is
     * tapped.
     */
    private List exchangeCards;
    /**
     * Set only when the trade activity response carries base info; used for the markup page, add
     * to cart and the buy dialog.
     */
    private ActivityBaseInfo activityBaseInfo;
    private ActivityInfo activityInfo;
    private GoodsDetailData goodsDetail;
    private List relationGoods;

    /**
     * True shows the first three related goods with the total count, false shows all of them.
     */
    private boolean relationExpanded = true;

    /**
     * Backing list handed to the detail adapter, which is later filled with the detail image list.
     */
    private final List goodsItems = new ArrayList();
    /**
     * Set when the address dialog is cancelled to add a new address, so onSupportVisible reopens
     * the dialog on return.
     */
    private boolean addressPending = false;

    /**
     * The keys written here are the ones read back in onCreate.
     */
    public static GoodsDetailFragment newInstance(String commodityId, int commodityType) {
        Log.d(TAG, "newInstance commodityId: " + commodityId + " , commodityType: " + commodityType);
        Bundle bundle = new Bundle();
        bundle.putString("commodityId", commodityId);
        bundle.putInt("commodityType", commodityType);
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_goods_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Registered on the activity-scoped bus so the login and address events below reach this
        // fragment; unregistered in onDestroyView.
        EventBusActivityScope.getDefault(activity).register(this);

        toolbar = findView(ResourceIds.toolbar);
        recyclerView = findView(ResourceIds.recycler_view);
        refreshLayout = findView(ResourceIds.swipeLayout);
        addCartButton = findView(ResourceIds.btn_add_shop_cart);
        buyButton = findView(ResourceIds.btn_buy);
        reasonView = findView(ResourceIds.tv_reason);
        bottomView = findView(ResourceIds.view_bottom);


        setupToolbar(toolbar, getString(StringIds.goods_detail));
        initRecyclerView();

        //点击购买
        setClickListener(ResourceIds.btn_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyNow();
            }
        });

        //加入购物车
        setClickListener(ResourceIds.btn_add_shop_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });

        // Both of these handlers leave the page for a tab of the main fragment.
        setClickListener(ResourceIds.btn_to_shop_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCart();
            }
        });
        setClickListener(ResourceIds.btn_to_home, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing commodityType reads as 0, the Bundle default, while a missing commodityId
        // closes the page.
        Bundle args = getArguments();
        if (args != null) {
            commodityId = args.getString("commodityId");
            commodityType = args.getInt("commodityType");
        }
        if (commodityId == null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First load runs lazily, once the fragment is first shown, rather than in onCreate.
        queryGoodsDetail(commodityId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(activity).unregister(this);
        // Stops the countdown so its callbacks don't touch views after they are gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void initRecyclerView() {
        goodsAdapter = new GoodsDetailAdapter(goodsItems);
        // Placeholder header shown until bindGoodsDetail swaps in the real header.
        View emptyView = createEmptyHeaderView();
        goodsAdapter.addHeaderView(emptyView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(goodsAdapter);

        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh uses the field, so after a related item has been loaded it reloads that
                // item, not the one from the arguments.
                queryGoodsDetail(commodityId);
            }
        });
    }

    private void bindGoodsDetail(GoodsDetailData data) {
        boolean hasSpecialActivity;

        // Clearing first keeps repeated loads (refresh, address change, countdown end, related
        // item) from stacking headers and footers; it also removes the placeholder header.
        goodsAdapter.removeAllHeaderView();
        goodsAdapter.removeAllFooterView();

        if (data == null) {
            // A response without data closes the page.
            activity.onBackPressed();
            return;
        }

        goodsDetail = data;
        trackProductEvent("productDetailPageView", false);

        // Adopts the server's id so later requests and the related-item comparison use the item
        // actually shown.
        commodityId = data.getCommodityId();

        // The header must exist before the address, exchange card and related goods steps below,
        // since each of them reads header views.
        View headerView = createHeaderView();
        goodsAdapter.addHeaderView(headerView);

        View footerView = createFooterView();
        goodsAdapter.addFooterView(footerView);

        bottomView.setVisibility(View.VISIBLE);

        BannerCreator.createVideoAndImageBanner(banner, getContext(), data.getCommodityVideo(), data.getCommodityMainImgs());


        // Special pricing needs a non-null id greater than zero; for example an id of 0 falls back
        // to the normal price block.
        if (data.getSpecialActivityId() != null && data.getSpecialActivityId() > 0) {
            hasSpecialActivity = true;
        } else {
            hasSpecialActivity = false;
        }

        if (hasSpecialActivity) {
            specialPriceView.setVisibility(View.VISIBLE);
            normalPriceView.setVisibility(View.GONE);
        } else {
            specialPriceView.setVisibility(View.GONE);
            normalPriceView.setVisibility(View.VISIBLE);
        }

        // An earlier countdown is stopped even when the new data has no special activity, so an
        // old timer cannot reload the page.
        if (disposable != null) {
            disposable.dispose();
        }

        if (hasSpecialActivity) {
            specialSalePrice.setText(data.getSalePrice());
            specialOriginalPrice.setText(getString(StringIds.format_s_yuan, data.getMarkingPrice()));
            specialActivityTitle.setText(data.getSpecialActivityTitle());

            // The remaining time arrives in milliseconds and the countdown takes seconds; for
            // example 90500 becomes 90.
            startCountdown(data.getLeaveTime().longValue() / 1000);
        } else {
            salePrice.setText(data.getSalePrice());
            originalPrice.setText(getString(StringIds.format_s_yuan, data.getMarkingPrice()));
        }

        // Type 3 shows the ticket badge; the same type also skips the activity, exchange card and
        // related goods requests.
        if (data.getCommodityType() == 3) {
            waterTicket.setVisibility(View.VISIBLE);
        } else {
            waterTicket.setVisibility(View.GONE);
        }

        goodsTitle.setContentAndTag(data.getCommodityName(), data.getTags());
        if (TextUtils.isEmpty(data.getCommodityDesc())) {
            goodsSubtitle.setVisibility(View.GONE);
        } else {
            goodsSubtitle.setVisibility(View.VISIBLE);
            goodsSubtitle.setText(data.getCommodityDesc());
        }

        // These steps need goodsDetail already assigned above, since several of them return early
        // when it is null.
        bindAddress();
        loadExchangeCards();
        loadActivity(data.getActivityId());
        loadRelationGoods();
        serviceDesc.setText(data.getCommodityServiceContent());
        goodsAdapter.setList(data.getCommodityDetailImgs());
        bindStockStatus(data.isAvailable(), data.getReason());
        // The share action reports tracking events and then opens the share dialog with the
        // response's share data.
        setShareData(toolbar, data.getShareResponse(), v -> {
            onShareClick(data, v);
        });
    }

    private void bindActivityInfo(ActivityInfo data) {
        // Without base info nothing is stored, so the activity entries stay hidden and later taps
        // on them do nothing.
        if (data == null || data.getActivityBaseInfo() == null) {
            return;
        }

        activityInfo = data;
        activityBaseInfo = data.getActivityBaseInfo();
        activityView.setVisibility(View.VISIBLE);

        // Tag 2 shows the gift entry with the product's own activity title, empty when missing;
        // any other tag shows the markup entry with the activity's title.
        if (activityBaseInfo.getActivityTag() == 2) {
            giftForShoppingView.setVisibility(View.VISIBLE);

            String activityTitle = TextUtils.isEmpty(goodsDetail.getActivityTitle()) ? "" : goodsDetail.getActivityTitle();
            giftForShoppingView.setText(activityTitle);
        } else {
            markupExchangeView.setVisibility(View.VISIBLE);
            markupExchangeView.setText(activityBaseInfo.getActivityTitle());
        }
    }

    private void bindRelationGoods(List goods) {
        // Header views are required, so a response arriving before the header exists is dropped.
        if (relationGoodsView == null || relationGoodsRecycler == null) return;
        relationGoods = goods;
        if (ListUtil.isCollectionEmpty(relationGoods)) {
            relationGoodsView.setVisibility(View.GONE);
            return;
        }

        relationGoodsView.setVisibility(View.VISIBLE);
        // More than three items turns on the expand/collapse control; for example 5 items show 3
        // plus a label built with the count 5.
        if (relationGoods.size() > 3) {
            relationStatusView.setVisibility(View.VISIBLE);
        } else {
            relationStatusView.setVisibility(View.GONE);
        }

        // A new adapter is built on each bind and marks the current item as selected.
        relationAdapter = new RelationGoodsAdapter();
        relationAdapter.setSelectedCommodityId(commodityId);
        relationAdapter.setOnItemClickListener((adapter, view, position) -> onRelationItemClick(adapter, view, position));

        relationGoodsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // Each header inflation brings a new recycler, so the spacing decoration is added once per
        // recycler.
        relationGoodsRecycler.addItemDecoration(new MyItemDecoration(QMUIDisplayHelper.dp2px(activity, 10)));
        relationGoodsRecycler.setAdapter(relationAdapter);

        // The toggle is wired only when the control is visible, that is for more than three
        // items. Otherwise the full list is shown with no toggle.
        if (relationStatusView.getVisibility() == View.VISIBLE) {
            relationStatusView.setOnClickListener(v -> onRelationToggleClick(v));
            refreshRelationGoods();
        } else {
            relationAdapter.setList(relationGoods);
        }
    }

    private void bindAddress() {
        // The address row lives in the header, so this does nothing until a header has been
        // inflated.
        if (addressView == null) return;
        // Defaults to the prompt text in the highlight color with the select icon; a stored full
        // address switches to black text with the normal icon.
        int color = getResources().getColor(ColorRes.tab_select);
        int address_left_drawable = DrawableIds.icon_location_select;

        String address = getString(StringIds.please_select_address);

        if (AddressManager.getInstance().getFullAddressText() != null) {
            address = AddressManager.getInstance().getFullAddressText();
            color = getResources().getColor(ColorRes.black);
            address_left_drawable = DrawableIds.icon_location_normal;
        }

        addressView.setText(address);
        addressView.setTextColor(color);
        addressView.setCompoundDrawablesWithIntrinsicBounds(address_left_drawable, 0, 0, 0);
    }

    private void onAddressClick() {
        // Choosing an address needs a logged-in session; otherwise login starts instead.
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
            return;
        }
        showAddressDialog2();
    }

    private void showAddressDialog2() {
        // Cleared on each show so the dialog reopens only after a cancel that leads to the
        // add-address page.
        addressPending = false;
        DialogHelper.showDialogSafely(GoodsDetailAddressDialog.newInstance().setCallback(new GoodsDetailAddressDialog.SelectCallback() {
                    @Override
                    public void onCancel() {
                        // Set before opening the add-address page, so the dialog comes back when
                        // this fragment is visible again.
                        addressPending = true;
                        GoodsDetailFragment.this.start(AddAddressFragment.newInstance());
                    }

                    @Override
                    public void onSelect(Address address) {
                        // Shows the chosen address at once, then reloads the detail so price and
                        // stock follow the new address.
                        GoodsDetailFragment.this.addressView.setText(address.getFullAddress());
                        queryGoodsDetail(commodityId);
                    }
                }),
                getChildFragmentManager(),
                GoodsDetailAddressDialog.class.getSimpleName()
        );

    }

    private void promptSelectAddress() {
        // Uses the activity's fragment manager; the confirm button leads into the same address
        // dialog.
        DialogHelper.showSimpleCustomAlert(activity.getSupportFragmentManager(), getString(StringIds.toast_select_address), getString(StringIds.go_select),
                () -> GoodsDetailFragment.this.showAddressDialog2());
    }

    private void loadActivity(Integer activityId) {
        // Type 3 products and products without an activity id never request activity info.
        if (goodsDetail == null) return;
        if (goodsDetail.getCommodityType() == 3) return;
        if (activityId == null) return;

        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getTradeActivity(activityId))
                .form(this)
                .success(bean -> onActivityInfoLoaded(bean))
                .request();
    }

    private void loadExchangeCards() {
        // The entry lives in the header, so this does nothing until a header has been inflated.
        if (exchangeCardView == null) return;
        // Hidden first so an entry from an earlier address or product does not stay visible when
        // this call returns early or finds no cards.
        exchangeCardView.setVisibility(View.GONE);
        Address address = AddressManager.getInstance().getCurrentAddress();
        if (address == null) return;
        if (goodsDetail == null) return;
        if (goodsDetail.getCommodityType() == 3) return;

        // Asks for the first page of up to 40 cards for the current city; the city id is turned
        // into a string by concatenation.
        BuyExchangeCardListReq req = new BuyExchangeCardListReq();
        req.setCommodityId(commodityId);
        req.setCityId(address.getCityId() + "");
        req.setPageIndex(1);
        req.setPageSize(40);
        Log.d("jdoe","queryExchangeCard: 查询兑换卡信息" + req.toString());

        requestSimple(ApiProvider.getApi().getExchangeCardList(req), result -> onExchangeCardsLoaded((BaseResult) result));
    }

    private void loadRelationGoods() {
        // Checks the type from the arguments, not the type of the loaded detail.
        if (commodityType == 3) return;
        if (TextUtils.isEmpty(commodityId)) return;

        // A non-empty cached list is rebound into the newly inflated header without a new request.
        if (!ListUtil.isCollectionEmpty(relationGoods)) {
            bindRelationGoods(relationGoods);
        } else {
            RxHttpCenter.getInstance()
                    .observable(ApiProvider.getApi().getRelationGoods(commodityId))
                    .form(this)
                    .success(result -> onRelationGoodsLoaded(result))
                    .request();
        }

    }

    private View createHeaderView() {
        // Passing the parent without attaching gives the header proper layout params while the
        // adapter adds it.
        View view = LayoutInflater.from(activity).inflate(LayoutRes.head_goods_detail,
                (ViewGroup) recyclerView.getParent(), false);

        banner = view.findViewById(ResourceIds.banner);
        salePrice = view.findViewById(ResourceIds.tv_sale_price);
        originalPrice = view.findViewById(ResourceIds.tv_original_price);
        waterTicket = view.findViewById(ResourceIds.iv_water_ticket);
        goodsState = view.findViewById(ResourceIds.tv_goods_state);
        goodsTitle = view.findViewById(ResourceIds.tv_goods_title);
        goodsSubtitle = view.findViewById(ResourceIds.tv_goods_subtitle);
        addressView = view.findViewById(ResourceIds.tv_address);
        serviceDesc = view.findViewById(ResourceIds.tv_service_desc);

        exchangeCardView = view.findViewById(ResourceIds.tv_exchange_card);
        giftForShoppingView = view.findViewById(ResourceIds.tv_gift_for_shopping);
        activityView = view.findViewById(ResourceIds.view_activity);
        markupExchangeView = view.findViewById(ResourceIds.tv_markup_exchange);

        relationGoodsView = view.findViewById(ResourceIds.view_relation_goods);
        relationGoodsRecycler = view.findViewById(ResourceIds.rv_relation_goods);
        relationStatusView = view.findViewById(ResourceIds.view_relation_status);
        relationStatusText = view.findViewById(ResourceIds.tv_relation_status);
        relationStatusIcon = view.findViewById(ResourceIds.iv_relation_status);

        specialPriceView = view.findViewById(ResourceIds.view_price_special);
        normalPriceView = view.findViewById(ResourceIds.view_price_normal);
        specialSalePrice = view.findViewById(ResourceIds.tv_special_sale_price);
        specialOriginalPrice = view.findViewById(ResourceIds.tv_special_original_price);
        specialActivityTitle = view.findViewById(ResourceIds.tv_special_activity_title);
        specialActivityTime = view.findViewById(ResourceIds.tv_special_activity_time);
        // setFlags replaces the paint flags with strike-through plus anti-aliasing, so the marked
        // price is shown crossed out.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        specialOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // These entries and the rows below all route through onClick, which dispatches by view id.
        exchangeCardView.setOnClickListener(this);
        giftForShoppingView.setOnClickListener(this);
        markupExchangeView.setOnClickListener(this);

        view.findViewById(ResourceIds.view_address).setOnClickListener(this);
        view.findViewById(ResourceIds.view_service).setOnClickListener(this);
        view.findViewById(ResourceIds.tv_special_activity_title).setOnClickListener(this);

        // Height is set to the screen width, which keeps the banner square for a full-width
        // banner.
        int bannerHeight = QMUIDisplayHelper.getScreenWidth(activity);
        ViewGroup.LayoutParams bannerLp = banner.getLayoutParams();
        bannerLp.height = bannerHeight;
        banner.setLayoutParams(bannerLp);


        return view;
    }

    private View createFooterView() {
        View view = LayoutInflater.from(activity).inflate(LayoutRes.item_foot_goods_detail,
                (ViewGroup) recyclerView.getParent(), false);



        return view;
    }

    private View createEmptyHeaderView() {
        return LayoutInflater.from(activity).inflate(LayoutRes.view_stub_goods_detail,
                (ViewGroup) recyclerView.getParent(), false);
    }


    /**
     * When unavailable, both buttons are disabled and the reason text is shown; when available,
     * the reason is hidden.
     */
    private void bindStockStatus(boolean isAvailable, String reason) {
        Log.d(TAG, "initStatus available: " + isAvailable + " reason: " + reason);
        addCartButton.setEnabled(isAvailable);
        addCartButton.setClickable(isAvailable);

        buyButton.setEnabled(isAvailable);
        buyButton.setClickable(isAvailable);

        reasonView.setVisibility(isAvailable ? View.GONE : View.VISIBLE);
        reasonView.setText(reason);
        // Sets the text from a string resource id, picked by availability.
        goodsState.setText(isAvailable ? StringIds.in_stock : StringIds.not_in_stock);

    }

    private void startCountdown(long downTime) {
        if (disposable != null) {
            disposable.dispose();
        }

        // The observer's four callbacks store the subscription, render each tick, ignore errors
        // and reload the detail when the countdown completes.
        CountdownObservables.countdownLongSubscribe(this, downTime, new BaseObserver<Long>(
                d -> setDisposable(d),
                o -> updateCountdownText(o),
                th -> onCountdownError(th),
                () -> onCountdownFinished()));
    }

    private void refreshRelationGoods() {
        // Applies the current toggle state: true shows items 0 to 2 with a count label, false
        // shows the full list with the retract label. Only called when there are more than three
        // items, so subList(0, 3) stays in range.
        if (relationExpanded) {
            relationAdapter.setList(relationGoods.subList(0, 3));
            relationStatusText.setText(StringFormatter.formatString(StringIds.format_sku_count, relationGoods.size()));
            relationStatusIcon.setImageResource(DrawableIds.ic_down);
        } else {
            relationAdapter.setList(relationGoods);
            relationStatusText.setText(StringIds.retract);
            relationStatusIcon.setImageResource(DrawableIds.ic_up);
        }
    }

    private void showServiceInstruction() {
        // Reads goodsDetail without a null check; the service row sits in the header, which is
        // only inflated after goodsDetail is set.
        DialogHelper.showDialogSafely(ServiceInstructionDialog.newInstance(goodsDetail.getCommodityServiceContent()),
                activity.getSupportFragmentManager(), ServiceInstructionDialog.class.getSimpleName());
    }

    private void showActivityInfo() {
        if (activityInfo == null) {
            return;
        }

        // Reports the activity page view before the gift dialog opens.
        trackActivityPageView();
        DialogHelper.showGiftsForShoppingDialog(getChildFragmentManager(), activityInfo);
    }

    private void openExchangeCards() {
        Address address = AddressManager.getInstance().getCurrentAddress();
        // Needs both a current address and a cached card list; the chosen card id and the same
        // address open the card detail page.
        if (address == null) {
            return;
        }
        if (ListUtil.isCollectionEmpty(exchangeCards)) {
            return;
        }

        DialogHelper.showBuyExchangeCardDialog(getChildFragmentManager(), exchangeCards,
                cardId -> startExchangeCardDetail(address, (String) cardId));
    }

    private void openSpecialActivity() {
        if (goodsDetail == null) {
            return;
        }

        trackActivityPageView();
        // The special activity id is turned into a string, which gives "null" when it is absent.
        DialogHelper.showSpecialActivityDialog(getChildFragmentManager(), String.valueOf(goodsDetail.getSpecialActivityId()));
    }

    private void openMarkupGoods() {
        if (activityBaseInfo == null) {
            return;
        }

        trackActivityPageView();
        // The first main image is used as the goods image on the markup page
        if (!ListUtil.isCollectionEmpty(goodsDetail.getCommodityMainImgs())) {
            goodsDetail.setCommodityMainImg((String) goodsDetail.getCommodityMainImgs().get(0));
        }

        // Commodity type 0 opens the exchange page with amount fixed at 1 on the shared detail;
        // any other value opens the activity goods page.
        if (activityBaseInfo.getActivityCommodityType() == 0) {
            goodsDetail.setAmount(1);
            start(MarkupExchangeGoodsFragment.newInstance(goodsDetail, activityBaseInfo, true));
        } else {
            start(MarkupActivityGoodsFragment.newInstance(goodsDetail, activityBaseInfo));
        }
    }

    /**
     * Reports a product event from the loaded detail; nothing is sent before a detail exists.
     */
    private void trackProductEvent(String eventName, boolean withActivityFlag) {
        if (goodsDetail == null) {
            return;
        }

        // One event per business product, or a single event with placeholders when there is none
        if (!ListUtil.isCollectionEmpty(goodsDetail.getBusinessProduct())) {
            // One event per business product; for example two products send two events that differ
            // only in the product code and name.
            for (BusinessProduct product : goodsDetail.getBusinessProduct()) {
                Map map = new HashMap<>();
                map.put("productSku_var", goodsDetail.getCommodityId());
                map.put("productName_var", goodsDetail.getCommodityName());
                map.put("quantity_var", "1");
                map.put("firstCategory_var", goodsDetail.getFirstCategory());
                map.put("secondCategory_var", goodsDetail.getSecondCategory());
                map.put("thirdCategory_var", goodsDetail.getThirdCategory());
                // Missing codes, names and activity fields are sent as "-".
                map.put("businessProductId_var", product.getSapCode() != null ? product.getSapCode() : "-");
                map.put("businessProductName_var", product.getSapName() != null ? product.getSapName() : "-");
                map.put("activityID_var",
                        goodsDetail.getSpecialActivityId() != null ? String.valueOf(goodsDetail.getSpecialActivityId()) : "-");
                map.put("activityType_var",
                        goodsDetail.getSpecialActivityType() != null ? goodsDetail.getSpecialActivityType() : "-");
                map.put("activityName_var",
                        goodsDetail.getSpecialActivityTitle() != null ? goodsDetail.getSpecialActivityTitle() : "-");
                if (withActivityFlag) {
                    // The flag is "true" whenever a special activity id is present, including 0,
                    // unlike the greater-than-zero test used for pricing.
                    map.put("ifActivity_var", String.valueOf(goodsDetail.getSpecialActivityId() != null));
                }
                TrackingHelper.trackCustomEvent2(eventName, map);
            }
        } else {
            // Without business products a single event goes out with "-" for both product fields.
            Map map = new HashMap<>();
            map.put("productSku_var", goodsDetail.getCommodityId());
            map.put("productName_var", goodsDetail.getCommodityName());
            map.put("quantity_var", "1");
            map.put("firstCategory_var", goodsDetail.getFirstCategory());
            map.put("secondCategory_var", goodsDetail.getSecondCategory());
            map.put("thirdCategory_var", goodsDetail.getThirdCategory());
            map.put("businessProductId_var", "-");
            map.put("businessProductName_var", "-");
            map.put("activityID_var",
                    goodsDetail.getSpecialActivityId() != null ? String.valueOf(goodsDetail.getSpecialActivityId()) : "-");
            map.put("activityType_var",
                    goodsDetail.getSpecialActivityType() != null ? goodsDetail.getSpecialActivityType() : "-");
            map.put("activityName_var",
                    goodsDetail.getSpecialActivityTitle() != null ? goodsDetail.getSpecialActivityTitle() : "-");
            if (withActivityFlag) {
                map.put("ifActivity_var", String.valueOf(goodsDetail.getSpecialActivityId() != null));
            }
            TrackingHelper.trackCustomEvent2(eventName, map);
        }
    }

    private void trackActivityPageView() {
        if (goodsDetail == null) {
            return;
        }

        Map map = new HashMap<>();
        // Same activity fields and "-" fallbacks as the product events, sent as one activity page
        // view.
        map.put("activityID_var", goodsDetail.getSpecialActivityId() != null ? String.valueOf(goodsDetail.getSpecialActivityId()) : "-");
        map.put("activityType_var", goodsDetail.getSpecialActivityType() != null ? goodsDetail.getSpecialActivityType() : "-");
        map.put("activityName_var", goodsDetail.getSpecialActivityTitle() != null ? goodsDetail.getSpecialActivityTitle() : "-");
        TrackingHelper.trackCustomEvent2("activityPageView", map);
    }

    private void startExchangeCardDetail(final Address address, String cardId) {
        start(ExchangeCardDetailFragment.newInstance(cardId, address));
    }

    private void setDisposable(Disposable d) {
        disposable = d;
    }

    private void updateCountdownText(Long o) {
        // Formats the remaining seconds of each tick into HTML and renders it; flag 0 is the
        // legacy HTML mode.
        specialActivityTime.setText(HtmlCompat.fromHtml(StringFormatter.formatCountdown(o, StringIds.timer_v2), 0));
    }

    private static void onCountdownError(Throwable th) {
        // Ignore
    }

    private void onCountdownFinished() {
        // Reloading when the countdown ends brings in the prices that apply after the special
        // activity.
        queryGoodsDetail(commodityId);
    }

    /**
     * The parameter hides the field, so a related item's id can be loaded while the field still
     * holds the current one until the response is bound.
     */
    private void queryGoodsDetail(final String commodityId) {
        String districtId = String.valueOf(AddressManager.getInstance().getCurrentDistrictId());
        // The request carries the current district and address id with the type from the
        // arguments, so the result depends on the selected address.
        GoodsDetailReq req  = new GoodsDetailReq(districtId, commodityType, AddressManager.getInstance().getCurrentAddressId());

        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getGoodsDetail(commodityId, req))
                .form(this)
                .success(result -> onGoodsDetailLoaded(result))
                .error(th -> onGoodsDetailError(th))
                .request();
    }

    private void onGoodsDetailLoaded(BaseResult data) {
        bindGoodsDetail((GoodsDetailData) data.getData());
        // The refresh spinner is stopped on both success and error.
        refreshLayout.setRefreshing(false);
    }

    private void onGoodsDetailError(Throwable th) {
        // The error view replaces the page only when nothing has loaded yet; a failed reload keeps
        // the detail already shown.
        if (goodsDetail == null) {
            goodsAdapter.removeAllHeaderView();
            goodsAdapter.removeAllFooterView();

            View emptyView = createTipView(getString(StringIds.error_goods_detail_str), DrawableIds.img_default_notfound);
            goodsAdapter.setEmptyView(emptyView);

            // Hides buy and cart actions while there is no product to act on.
            bottomView.setVisibility(View.GONE);
        }

        refreshLayout.setRefreshing(false);
    }

    private void onActivityInfoLoaded(BaseResult bean) {
        bindActivityInfo((ActivityInfo) bean.getData());
    }

    private void onExchangeCardsLoaded(BaseResult result) {
        Log.d("jdoe","queryExchangeCard: 兑换卡信息返回:" + result.getData());
        // An empty or null list hides the entry; otherwise the entry and the shared activity
        // container are shown and the list is cached.
        if (ListUtil.isCollectionEmpty((List) result.getData())) {
            exchangeCardView.setVisibility(View.GONE);
            return;
        }

        activityView.setVisibility(View.VISIBLE);
        exchangeCardView.setVisibility(View.VISIBLE);
        exchangeCards = (List) result.getData();
    }

    private void onRelationGoodsLoaded(BaseResult result) {
        if (result == null) {
            return;
        }
        bindRelationGoods((List) result.getData());
    }

    private void onShareClick(GoodsDetailData data, View v) {
        trackProductEvent("shareProductClick", false);
        // Logs the share tap with the product id appended to a fixed prefix.
        AnalyticsManager.getInstance().logEventFull("PD", 0, "btn", "2&&" + data.getCommodityId());
        DialogHelper.showShareDialog(getFragmentManager(), data.getShareResponse(), 2);
    }

    private void onRelationItemClick(BaseQuickAdapter adapter, View view, int position) {
        RelationGoods goods = relationAdapter.getItem(position);
        // Tapping the item already shown does nothing; any other item reloads the page for that
        // id.
        if (goods != null && !commodityId.equals(goods.getCommodityId())) {
            queryGoodsDetail(goods.getCommodityId());
        }
    }

    private void onRelationToggleClick(View v) {
        // Flips the state first, then applies it, so the first tap after binding (state true)
        // expands to the full list.
        relationExpanded = !relationExpanded;
        if (relationExpanded) {
            relationAdapter.setList(relationGoods.subList(0, 3));
            relationStatusText.setText(StringFormatter.formatString(StringIds.format_sku_count, relationGoods.size()));
            relationStatusIcon.setImageResource(DrawableIds.ic_down);
        } else {
            relationAdapter.setList(relationGoods);
            relationStatusText.setText(StringIds.retract);
            relationStatusIcon.setImageResource(DrawableIds.ic_up);
        }
    }

    public void addToCart(){
        if (goodsDetail == null) {
            return;
        }

        // Reports the tap with the product's activity fields before the product event.
        TrackingHelper.trackActivityClick(getString(StringIds.goods_detail), getString(StringIds.add_shop_card),goodsDetail.getActivityId(), goodsDetail.getActivityTitle(), goodsDetail.getActivityTypeList());

        trackProductEvent("addToCart", true);
        // Passes the loaded trade activity id, or null when no activity info was bound.
        ShoppingCartManager.getInstance().addToCart(this, activityBaseInfo != null ? activityBaseInfo.getActivityId() : null, null, goodsDetail);
    }

    public void buyNow(){
        // Logged before any check, so taps without a loaded detail, login or address are also
        // counted.
        AnalyticsManager.getInstance().logEventWithLabel("PD", 4, "btn");

        if (goodsDetail == null) {
            return;
        }

        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
            return;
        }

        // Without an address the user is prompted to pick one instead of buying.
        if (!AddressManager.getInstance().hasAddress()) {
            promptSelectAddress();
            return;
        }

        TrackingHelper.trackActivityClick(getString(StringIds.goods_detail), getString(StringIds.buy_now),goodsDetail.getActivityId(), goodsDetail.getActivityTitle(), goodsDetail.getActivityTypeList());

        trackProductEvent("directOrder", true);
        // The buy dialog hands back the chosen amount, which goes to submitOrder.
        DialogHelper.showBuyGoodsDialog(getChildFragmentManager(), goodsDetail, activityBaseInfo, amount -> submitOrder((Integer) amount));
    }

    public void goHome(){
        AnalyticsManager.getInstance().logEventWithLabel("PD", 1,"btn");
        TrackingHelper.trackFunctionClick(getString(StringIds.goods_detail), getString(StringIds.home));
        // Pops back to the main fragment and posts tab index 0 on the activity-scoped bus.
        popTo(MainFragment.class, false);
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(0));
    }

    public void goToCart(){
        TrackingHelper.trackFunctionClick(getString(StringIds.goods_detail), getString(StringIds.shopping_cart));
        AnalyticsManager.getInstance().logEventWithLabel("PD", 2,"btn");
        // The cart tab needs login; after login the main fragment is shown with tab index 3.
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
            return;
        }

        popTo(MainFragment.class, false);
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(3));
    }

    private void submitOrder(Integer amount) {
        // The amount is written into the shared detail object before it is submitted.
        goodsDetail.setAmount(amount);
        OrderSubmitter.getInstance().submitSingleOrder("detail", goodsDetail, this, result -> openOrderConfirm(result));
    }

    private void openOrderConfirm(final OrderAccountResponse result) {
        // Opens order confirmation with request code 1, flagged by whether the product is type 3.
        start(OrderConfirmFragment.newInstance(result, goodsDetail.getCommodityType() == 3), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        // Reloads after a login so the page reflects the logged-in session's address and data.
        queryGoodsDetail(commodityId);
    }

    // 返回键重写
    @Override
    public boolean onBackPressedSupport() {
        // A full-screen video leaves full screen first and consumes the back press.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Picks up the address flow cancelled to add a new address.
        if (addressPending) {
            showAddressDialog2();
        }
    }

    // 选择地址修改后重置地址显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddress(AddressSelectedEvent event) {
        // Refreshes the address row and cards at once; the reload then binds everything again for
        // the new address.
        if (event == null) return;
        bindAddress();
        loadExchangeCards();
        queryGoodsDetail(commodityId);
    }

    @Override
    public void onClick(View view) {
        //第一个参数传this
        ViewClickInjector.viewOnClick(this,view);

        int id = view.getId();
        if (ResourceIds.view_address == id) {
            onAddressClick();
        } else if (ResourceIds.view_service == id) {
            showServiceInstruction();
        } else if (ResourceIds.tv_exchange_card == id) {
            openExchangeCards();
        } else if (ResourceIds.tv_gift_for_shopping == id) {
            showActivityInfo();
        } else if (ResourceIds.tv_markup_exchange == id) {
            openMarkupGoods();
        } else if (ResourceIds.tv_special_activity_title == id) {
            openSpecialActivity();
        }
    }
}
