/*
 * Shows one product's detail page. The product id and type come from the fragment arguments, and
 * the detail request is sent the first time the fragment becomes visible, using the current
 * address and district. setData then rebuilds the list header (banner, prices, title, address,
 * service, exchange-card and gift rows), adds a footer and shows the detail images as list items.
 * The bottom buttons check login and, for buying, a valid address before adding to the cart or
 * opening a quantity dialog that leads to order confirmation. Address-selected and login-success
 * events on the activity-scoped bus refresh parts of the page. The header view fields are assigned
 * only in getHeadView, which setData calls.
 */
package com.melnevik.ec.ui.fragment;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.R;
import com.melnevik.ec.adapter.GoodsDetailAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.dialog.GoodsDetailAddressDialog;
import com.melnevik.ec.dialog.ServiceInstructionDialog;
import com.melnevik.ec.entity.GoodsDetailData;
import com.melnevik.ec.entity.address.Address;
import com.melnevik.ec.entity.exchangeCard.ExchangeCardItemInfo;
import com.melnevik.ec.entity.request.AddShopCartReq;
import com.melnevik.ec.entity.request.BuyExchangeCardListReq;
import com.melnevik.ec.entity.request.GoodsDetailReq;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.event.LoginSuccessEvent;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.manager.AddressManager;
import com.melnevik.ec.manager.LoginManager;
import com.melnevik.ec.manager.OrderConfirmManager;
import com.melnevik.ec.manager.UMManager;
import com.melnevik.ec.net.RxCreator;
import com.melnevik.ec.ui.banner.BannerCreator;
import com.melnevik.ec.ui.fragment.address.AddAddressFragment;
import com.melnevik.ec.ui.fragment.exchangeCard.ExchangeCardDetailFragment;
import com.melnevik.ec.ui.fragment.order.confirm.OrderConfirmFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.ec.util.DialogUtil;
import com.melnevik.store.core.util.CollectionUtil;
import com.melnevik.store.core.util.ScreenUtil;
import com.melnevik.yststore.ui.tag.TagTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener so that the header rows inflated in getHeadView can route their
 * clicks through onClick.
 */
public class GoodsDetailFragment extends BaseBackFragment implements View.OnClickListener {

    private static final String TAG = GoodsDetailFragment.class.getSimpleName();
    private static final String KEY_ID = "commodityId";
    private static final String KEY_TYPE = "commodityType";
    /**
     * Used as the page size of the single exchange-card request, so at most one page of 40 cards
     * is asked for (page index 1).
     */
    private static final int QUERY_EXCHANGE_CARD_NUM = 40;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_add_shop_cart)
    Button mBtnAddShopCart;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btn_buy)
    Button mBtnBuy;
    @BindView(R.id.bottom_view)
    View mBottomView;
    @BindView(R.id.toolbar)
    MyToolbar mToolbar;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    /**
     * These header fields are not bound by ButterKnife. getHeadView assigns them each time a
     * header is inflated, and they stay null until the first successful load.
     */
    TextView mTvAddress;
    TextView mTvServiceDesc;
    TextView mTvSalePrice;
    LinearLayout mllExchangeCard;
    LinearLayout mllGiftsForShopping;
    TextView mTvGiftForShopping;
    TextView mTvOriginalPrice;
    ImageView mivWaterTicket;
    TextView mTvGoodsState;
    TagTextView mTvGoodsTitle;
    TextView mTvGoodsSubtitle;
    private GoodsDetailAdapter mAdapter;
    /**
     * The list starts empty when given to the adapter; setData later replaces the adapter data
     * with the detail images.
     */
    private List<String> mUrlList = new ArrayList<>();
    private Banner mBanner;
    private String mCommodityId;
    private int mCommodityType;
    /**
     * Holds the last successfully loaded detail and is null until then. The error path of
     * getDetailData uses the null case to decide whether to show the empty view.
     */
    private GoodsDetailData mGoodsDetailData;
    /**
     * Holds the list from the latest non-empty exchange-card query. An empty result hides the row
     * but leaves this list as it was.
     */
    private List<ExchangeCardItemInfo> cardInfo;
    /**
     * Set when the address dialog sends the user to the add-address screen, so onSupportVisible
     * can reopen the dialog on return. showAddressDialog clears it.
     */
    private boolean mResumeShowDialog = false;
    View mActivityView;

    public GoodsDetailFragment() {
    }

    /**
     * Stores the id and type in the arguments bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static GoodsDetailFragment newInstance(String commodityId, int commodityType) {
        Log.d(TAG, "newInstance commodityId: " + commodityId + " , commodityType: " + commodityType);
        Bundle args = new Bundle();
        args.putString(KEY_ID, commodityId);
        args.putInt(KEY_TYPE, commodityType);
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCommodityId = bundle.getString(KEY_ID);
            mCommodityType = bundle.getInt(KEY_TYPE);
        }
        // With no id there is nothing to load, because the id is the path value of the detail
        // request and also goes into the cart and exchange-card requests.
        if (mCommodityId == null) {
            activity.onBackPressed();
        }
    }

    @Override
    public Object provideLayout() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so event handlers only run while this
        // view exists.
        EventBusActivityScope.getDefault(activity).register(this);
        initToolbarNav(mToolbar, getString(R.string.goods_detail));
        initRecyclerView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The detail request starts on first display (lazy init), not at view binding.
        getDetailData();
    }

    private void getDetailData() {
        // addressId stays null when no address is selected, but the district id is always sent,
        // converted to a string.
        String addressId = null;
        if (AddressManager.getInstance().getAddress() != null) {
            addressId = AddressManager.getInstance().getAddress().getId();
        }
        GoodsDetailReq req = new GoodsDetailReq(String.valueOf(AddressManager.getInstance().getDistrictId()), mCommodityType, addressId);
        // Success rebuilds the whole page through setData and then stops the pull-to-refresh
        // spinner.
        startRequest(RxCreator.getRxApiService().getGoodsDetail(mCommodityId, req), result -> {
            setData(result.getData());
            mSwipeRefreshLayout.setRefreshing(false);
        }, throwable -> {
            // The list is only swapped for the not-found empty view when nothing has loaded
            // before. A failed refresh after a success keeps the old content.
            if (mGoodsDetailData == null) {
                mAdapter.removeAllHeaderView();
                mAdapter.removeAllFooterView();
                mAdapter.setEmptyView(getEmptyView(getString(R.string.error_goods_detail_str), R.drawable.img_default_notfound));
                mBottomView.setVisibility(View.GONE);
            }
            mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    private void initRecyclerView() {
        mAdapter = new GoodsDetailAdapter(mUrlList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // A pull to refresh re-runs the same detail request with the current address.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDetailData();
            }
        });
    }

    private View getHeadView() {
        // Inflated against the list's parent for layout params but not attached; the adapter
        // attaches it as a header.
        View headView = LayoutInflater.from(activity).inflate(R.layout.head_goods_detail, (ViewGroup) mRecyclerView.getParent(), false);
        mBanner = headView.findViewById(R.id.banner);
        mTvSalePrice = headView.findViewById(R.id.tv_sale_price);
        mTvOriginalPrice = headView.findViewById(R.id.tv_original_price);
        mivWaterTicket = headView.findViewById(R.id.iv_water_ticket);
        mTvGoodsState = headView.findViewById(R.id.tv_goods_state);
        mTvGoodsTitle = headView.findViewById(R.id.tv_goods_title);
        mTvGoodsSubtitle = headView.findViewById(R.id.tv_goods_subtitle);
        mTvAddress = headView.findViewById(R.id.tv_address);
        mTvServiceDesc = headView.findViewById(R.id.tv_service_desc);
        mllExchangeCard = headView.findViewById(R.id.view_exchange_card);
        mllGiftsForShopping = headView.findViewById(R.id.view_gifts_for_shopping);
        mTvGiftForShopping = headView.findViewById(R.id.tv_gift_for_shopping);
        mActivityView = headView.findViewById(R.id.view_activity);
        // The activity container and both of its rows start hidden. queryExchangeCard and
        // initGiftsForShopping reveal them only when there is content to show.
        mActivityView.setVisibility(View.GONE);
        mllExchangeCard.setVisibility(View.GONE);
        mllGiftsForShopping.setVisibility(View.GONE);

        mllExchangeCard.setOnClickListener(this);
        mllGiftsForShopping.setOnClickListener(this);
        headView.findViewById(R.id.view_address).setOnClickListener(this);
        headView.findViewById(R.id.view_service).setOnClickListener(this);
        // The banner height is set to the screen width, making it square; for example, a 1080 px
        // wide screen gives a 1080 px tall banner.
        int width = ScreenUtil.getScreenWidth(activity);
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        params.height = width;
        mBanner.setLayoutParams(params);
        // setFlags replaces the paint flags with strike-through plus anti-alias, so the original
        // price is drawn crossed out.
        mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvOriginalPrice.getPaint().setAntiAlias(true);
        return headView;
    }

    private View getFootView() {
        View footView = LayoutInflater.from(activity).inflate(R.layout.item_foot_goods_detail, (ViewGroup) mRecyclerView.getParent(), false);
        return footView;
    }

    private void setData(GoodsDetailData goodsDetailData) {
        if (goodsDetailData == null) {
            Log.d(TAG, "GoodsDetailData is null, finish GoodsDetailFragment");
            activity.onBackPressed();
            return;
        }
        Log.d("dev", "setData: 设置信息");
        this.mGoodsDetailData = goodsDetailData;
        // Old header and footer are removed before new ones are added, so repeated loads (refresh,
        // address pick, login) do not stack headers. The new header also re-points every header
        // field to fresh views.
        mAdapter.removeAllHeaderView();
        mAdapter.removeAllFooterView();
        mAdapter.addHeaderView(getHeadView());
        mAdapter.addFooterView(getFootView());
        mBottomView.setVisibility(View.VISIBLE);

        BannerCreator.createVideoAndImageBanner(mBanner, getContext(), goodsDetailData.getCommodityVideo(), goodsDetailData.getCommodityMainImgs());
        // The sale price is shown as a bare number, while the marking price below gets the rmb
        // string prefix and is hidden when null.
        mTvSalePrice.setText(String.valueOf(goodsDetailData.getSalePrice()));
        if (goodsDetailData.getMarkingPrice() != null) {
            String markingPrice = getString(R.string.rmb) + goodsDetailData.getMarkingPrice();
            mTvOriginalPrice.setVisibility(View.VISIBLE);
            mTvOriginalPrice.setText(markingPrice);
        } else {
            mTvOriginalPrice.setVisibility(View.GONE);
        }
        // Type 3 shows the mivWaterTicket image. The same type also skips the exchange-card query
        // and the gift row, and is passed as a flag to order confirmation.
        if (goodsDetailData.getCommodityType() == 3) {
            mivWaterTicket.setVisibility(View.VISIBLE);
        } else {
            mivWaterTicket.setVisibility(View.GONE);
        }

        mTvGoodsTitle.setContentAndTag(goodsDetailData.getCommodityName(), goodsDetailData.getTags());
        if (TextUtils.isEmpty(goodsDetailData.getCommodityDesc())) {
            mTvGoodsSubtitle.setVisibility(View.GONE);
        } else {
            mTvGoodsSubtitle.setVisibility(View.VISIBLE);
            mTvGoodsSubtitle.setText(goodsDetailData.getCommodityDesc());
        }
        //加载地址信息
        initAddress();
        //查询兑换卡信息
        queryExchangeCard();
        //设置赠品信息
        initGiftsForShopping();
        mTvServiceDesc.setText(goodsDetailData.getCommodityServiceContent());
        // The detail images become the list rows that sit between the header and the footer.
        mAdapter.setList(goodsDetailData.getCommodityDetailImgs());
        //商品状态，如果不可用，按钮置灰
        initStatus(goodsDetailData.isAvailable(), goodsDetailData.getReason());
        //设置分享按钮
        setShareData(mToolbar, goodsDetailData.getShareResponse(), v -> {
            UMManager.getInstance().event("PD", 0, "btn", "2&&" + goodsDetailData.getCommodityId());
            DialogUtil.showShareDialog(getFragmentManager(), goodsDetailData.getShareResponse(), 2);
        });
    }

    //设置赠品信息
    private void initGiftsForShopping() {
        if (TextUtils.isEmpty(mGoodsDetailData.getActivityId())) {
            return;
        }
        if (mGoodsDetailData == null || mGoodsDetailData.getCommodityType() == 3) {
            return;
        }
        // Reached only with a non-empty activity id and a type other than 3. A missing activity
        // title is shown as an empty string.
        mActivityView.setVisibility(View.VISIBLE);
        mllGiftsForShopping.setVisibility(View.VISIBLE);
        String title = TextUtils.isEmpty(mGoodsDetailData.getActivityTitle())? "" : mGoodsDetailData.getActivityTitle();
        mTvGiftForShopping.setText(title);
    }

    /**
     * With a stored detail-page address, it is shown in black with the normal location icon.
     * Otherwise the prompt text is shown in the tab_select colour with the select icon.
     */
    private void initAddress( ) {
        int fontColor = getResources().getColor(R.color.tab_select);
        int icon = R.drawable.icon_location_select;
        String address = getString(R.string.please_select_address);
        if (AddressManager.getInstance().getGoodsDetailAddress() != null) {
            address = AddressManager.getInstance().getGoodsDetailAddress();
            fontColor = getResources().getColor(R.color.black);
            icon = R.drawable.icon_location_normal;
        }
        mTvAddress.setText(address);
        mTvAddress.setTextColor(fontColor);
        mTvAddress.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    /**
     * When unavailable, both bottom buttons are disabled and the reason is shown. The reason text
     * is set in both cases but is hidden when the item is available.
     */
    private void initStatus(boolean available, String reason) {
        Log.d(TAG, "initStatus available: " + available + " reason: " + reason);
        mBtnAddShopCart.setEnabled(available);
        mBtnAddShopCart.setClickable(available);
        mBtnBuy.setEnabled(available);
        mBtnBuy.setClickable(available);
        mTvReason.setVisibility(available ? View.GONE : View.VISIBLE);
        mTvReason.setText(reason);
        mTvGoodsState.setText(available ? R.string.in_stock : R.string.not_in_stock);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reopens the address dialog after returning from the add-address screen that the dialog
        // itself started.
        if (mResumeShowDialog) {
            showAddressDialog();
        }
        // Coupons are fetched again on every visible event, but only for a logged-in user.
        getCouponList();
    }

    //获取优惠券信息
    private void getCouponList() {
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }
        startRequest(RxCreator.getRxApiService().getCouponList(), result -> setCouponData(result.getData(), null));
    }

    @OnClick(R.id.btn_buy)
    public void buyNow() {
        UMManager.getInstance().event("PD", 4, "btn");
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().toLogin(this);
            return;
        }
        if (!AddressManager.getInstance().isEffectiveAddress()) {
            showAlertDialog();
            return;
        }
        if (mGoodsDetailData == null) return;
        DialogUtil.showBuyGoodsDialog(getChildFragmentManager(), mGoodsDetailData, number -> {
            mGoodsDetailData.setAmount(number);
            OrderConfirmManager.getInstance().addOrder("detail", mGoodsDetailData, this, response -> {
                start(OrderConfirmFragment.newInstance(response, mGoodsDetailData.getCommodityType() == 3), 1);
            });
        });
    }

    @OnClick(R.id.btn_add_shop_cart)
    public void addShopCart() {
        UMManager.getInstance().event("PD", 3, "btn");
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().toLogin(this);
            return;
        }
        if (mGoodsDetailData == null) {
            Log.d(TAG, "mGoodsDetailData is null!");
            return;
        }
        // Uses the sku id from the loaded detail, the id and type from the arguments and the
        // current district. Success only shows a toast.
        AddShopCartReq req = new AddShopCartReq(mGoodsDetailData.getSkuId(), mCommodityId, mCommodityType,
                AddressManager.getInstance().getDistrictId());
        startRequest(
                RxCreator.getRxApiService().addShopCartList(req),
                result -> ToastUtils.showShort(getString(R.string.add_shop_cart_success)));
    }

    @OnClick(R.id.tv_go_shop_cart)
    public void goShopCart() {
        UMManager.getInstance().event("PD", 2, "btn");
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().toLogin(this);
            return;
        }
        // Pops back to MainFragment without removing it, then posts tab index 2. goHome does the
        // same with index 0 and needs no login.
        popTo(MainFragment.class, false);
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(2));
    }

    @OnClick(R.id.tv_go_home)
    public void goHome() {
        UMManager.getInstance().event("PD", 1, "btn");
        popTo(MainFragment.class, false);
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(0));
    }

    //更新地址回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddress(AddressSelectedEvent event) {
        if (event == null) {
            return;
        }
        initAddress();
        queryExchangeCard();
    }

    private void showAlertDialog() {
        // The alert's confirm action opens the same address dialog as tapping the address row.
        DialogUtil.showAlertDialog(activity.getSupportFragmentManager(),
                getString(R.string.toast_select_address),
                getString(R.string.go_select),
                this::showAddressDialog);
    }

    private void addressClick() {
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().toLogin(this);
            return;
        }
        showAddressDialog();
    }

    private void showAddressDialog() {
        // Cleared before showing, so a return from add-address reopens the dialog only once.
        mResumeShowDialog = false;
        DialogUtil.showDialogByTryCatch(GoodsDetailAddressDialog.newInstance().setListener(new GoodsDetailAddressDialog.Listener() {
            @Override
            public void selectAddress(Address address) {
                // The chosen address text is shown at once, and getDetailData then reloads the
                // detail for it, which rebuilds the header, including initAddress.
                mTvAddress.setText(address.getFullAddress());
                getDetailData();
            }

            @Override
            public void toAddressFragment() {
                mResumeShowDialog = true;
                start(AddAddressFragment.newInstance());
            }
        }), getChildFragmentManager(), GoodsDetailAddressDialog.class.getSimpleName());
    }

    private void serviceClick() {
        // Shows the service content of the loaded detail in a dialog on the activity's fragment
        // manager.
        DialogUtil.showDialogByTryCatch(ServiceInstructionDialog.newInstance(mGoodsDetailData.getCommodityServiceContent()),
                activity.getSupportFragmentManager(), ServiceInstructionDialog.class.getSimpleName());
    }

    @Override
    public boolean onBackPressedSupport() {
        // While a video is fullscreen, back only leaves fullscreen and the fragment stays.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_address:
                addressClick();
                break;
            case R.id.view_service:
                serviceClick();
                break;
            case R.id.view_exchange_card:
                showExchangeCardDialog();
                break;
            case R.id.view_gifts_for_shopping:
                showActivityDialog();
                break;
        }
    }

    //显示活动信息dialog
    private void showActivityDialog() {
        if (mGoodsDetailData != null && !TextUtils.isEmpty(mGoodsDetailData.getActivityId())) {
            DialogUtil.showGiftsForShoppingDialog(getChildFragmentManager(), mGoodsDetailData.getActivityId());
        }
    }

    /**
     * 显示兑换卡弹窗
     */
    private void showExchangeCardDialog() {
        Address address = AddressManager.getInstance().getAddress();
        // The dialog opens only with a selected address and a non-empty card list. The picked card
        // id and this same address open the card detail page.
        if (address == null || CollectionUtil.isEmpty(cardInfo)) {
            return;
        }
        DialogUtil.showBuyExchangeCardDialog(getChildFragmentManager(), cardInfo, exchangeCardId -> {
            start(ExchangeCardDetailFragment.newInstance(exchangeCardId, address));
        });
    }

    /**
     * 搜索此商品可用的兑换卡
     */
    private void queryExchangeCard() {
        //无论结果怎样都先隐藏
        mllExchangeCard.setVisibility(View.GONE);
        //没有地址则不查询
        Address address = AddressManager.getInstance().getAddress();
        if (address == null) {
            return;
        }
        //未获取到商品信息或者是水票类型不查询兑换卡
        if (mGoodsDetailData == null || mGoodsDetailData.getCommodityType() == 3) {
            return;
        }
        BuyExchangeCardListReq req = new BuyExchangeCardListReq();
        req.setCommodityId(mCommodityId);
        // The city id is turned into a string by concatenation; page 1 with size 40 is requested.
        req.setCityId(address.getCityId() + "");
        req.setPageIndex(1);
        req.setPageSize(QUERY_EXCHANGE_CARD_NUM);
        Log.d("dev", "queryExchangeCard: 查询兑换卡信息" + req.toString());
        startRequest(RxCreator.getRxApiService().getExchangeCardList(req), result -> {
            Log.d("dev", "queryExchangeCard: 兑换卡信息返回:" + result.getData());
            // An empty result keeps the row hidden. A non-empty result stores the list and shows
            // both the row and its activity container.
            if (CollectionUtil.isEmpty(result.getData())) {
                mllExchangeCard.setVisibility(View.GONE);
            } else {
                mActivityView.setVisibility(View.VISIBLE);
                mllExchangeCard.setVisibility(View.VISIBLE);
                cardInfo = result.getData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        // After login the detail is requested again, so it picks up whatever address
        // AddressManager now holds.
        getDetailData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register call in onBindView.
        EventBusActivityScope.getDefault(activity).unregister(this);
    }
}
