/*
 * Builds the account page shown inside a MainFragment. It has a header with the member's name,
 * phone, avatar, and coupon and card counts, a five-column grid of order shortcuts and a
 * four-column grid of service shortcuts. Views and click handlers are bound in onBindView, and the
 * two grids are filled on lazy init. Each time the page becomes visible, a logged-in user triggers
 * three network requests whose success callbacks update the header and the order badges. Every
 * navigation goes through the parent fragment's start, and each tap first records analytics and
 * tracking events.
 */
package com.melnevik.ec.ui.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melnevik.ec.adapter.MineConfigAdapter;
import com.melnevik.ec.base.BaseMainFragment;
import com.melnevik.ec.data.entity.MineConfigData;
import com.melnevik.ec.data.entity.MineCountInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeNumReq;
import com.melnevik.ec.data.entity.home.OpenParamData;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.data.entity.order.OrderStatusInfo;
import com.melnevik.ec.data.entity.request.AliServiceReq;
import com.torbeno.android.agnetty.base.bean.BaseRequest;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.address.AddressManageFragment;
import com.melnevik.ec.ui.fragment.exchangeCard.MyExchangeCardFragment;
import com.melnevik.ec.ui.fragment.inbuy.CompanyBuyCertifyFragment;
import com.melnevik.ec.ui.fragment.inbuy.CompanyMainFragment;
import com.melnevik.ec.ui.fragment.mine.setting.SettingFragment;
import com.melnevik.ec.ui.fragment.order.MyOrderFragment;
import com.melnevik.ec.ui.fragment.order.SaleAfterFragment;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.ApiProvider;
import app.api.CompanyApi;
import config.WebUrls;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.home.HomeJump;
import app.checkout.AnalyticsManager;
import app.checkout.MemberCache;
import app.checkout.SessionManager;
import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.helper.TrackingHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseMainFragment {

    private static final String TAG = MineFragment.class.getSimpleName();

    /**
     * Header views, looked up in onBindView and written later by showMember and showMineCount;
     * they are null until the view is bound.
     */
    TextView nameView;
    ImageView avatarView;
    ImageView vipView;
    TextView phoneView;
    TextView couponCountView;
    TextView cardCountView;

    /**
     * Adapters and lists for the two grids, created in onLazyInitView. The lists are kept so that
     * click handlers and updateOrderCounts index the same objects the adapters display.
     */
    private MineConfigAdapter orderAdapter;

    private MineConfigAdapter serviceAdapter;

    private List<MineConfigData> orderList;

    private List<MineConfigData> serviceList;

    /**
     * Shared by every avatar load. The default portrait shows while loading and on failure, and
     * the image is cropped to a circle. DiskCacheStrategy.NONE keeps Glide from writing the image
     * to disk, so a changed avatar is fetched again rather than read from a disk copy.
     */
    private static final RequestOptions portraitOptions;

    static {
        portraitOptions = new RequestOptions()
                .placeholder(DrawableIds.personal_inf_default_portrait)
                .error(DrawableIds.personal_inf_default_portrait)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Only looks up views and wires clicks. The name, avatar, VIP badge and phone all open the
     * same personal-info page, while data loading waits for onSupportVisible.
     */
    @Override
    public void onBindView(final Bundle savedInstanceState, View view) {

        nameView = findView(ResourceIds.tv_user_name);
        avatarView = findView(ResourceIds.iv_user_icon);
        vipView = findView(ResourceIds.iv_vip);
        phoneView = findView(ResourceIds.tv_phone_num);
        couponCountView = findView(ResourceIds.tv_coupon_num);
        cardCountView = findView(ResourceIds.tv_card_num);
        setClickListener((ResourceIds.btn_setting), this::onSettingClick);
        setClickListener((ResourceIds.view_order), this::onAllOrderClick);
        setClickListener((ResourceIds.ll_coupon), this::onCouponClick);
        setClickListener((ResourceIds.ll_card), this::onExchangeCardClick);
        setClickListener(ResourceIds.tv_user_name, this::onNameClick);
        setClickListener(ResourceIds.iv_user_icon, this::onAvatarClick);
        setClickListener(ResourceIds.iv_vip, this::onVipClick);
        setClickListener(ResourceIds.tv_phone_num, this::onPhoneClick);
        setPageAlias("个人中心页");
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_me;
    }

    /**
     * Fills both grids on first lazy initialisation, so orderList and serviceList are non-null
     * from here on.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initOrderList();
        initServiceList();
    }

    /**
     * Runs every time the page becomes visible, so counts and member data refresh on each return.
     * When no user is logged in nothing is requested, and the header keeps whatever it last
     * showed.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if(!SessionManager.getInstance().isLoggedIn()){
            return;
        }
        loadMineCount();
        loadOrderStatus();
        loadExchangeNum();
    }

    /**
     * Like the other open methods, this casts the parent to MainFragment without a null check, so
     * this fragment must be hosted as a child of a MainFragment.
     */
    public void openSettings() {
        AnalyticsManager.getInstance().logEventByRes("PM", StringIds.settings);
        TrackingHelper.trackFunctionClick(getString(StringIds.me), getString(StringIds.settings));
        MainFragment parent = (MainFragment) getParentFragment();
        parent.start(SettingFragment.newInstance());
    }

    public void openCoupon() {
        AnalyticsManager.getInstance().logEventByRes("PM", StringIds.service_icon_coupon);
        TrackingHelper.trackFunctionClick(getString(StringIds.me), getString(StringIds.service_icon_coupon));
        MainFragment parent = (MainFragment) getParentFragment();
        parent.start(MyCouponFragment.newInstance());
    }

    public void openExchangeCard() {
        AnalyticsManager.getInstance().logEventByRes("PM", StringIds.my_exchange_card);
        TrackingHelper.trackFunctionClick(getString(StringIds.me), getString(StringIds.my_exchange_card));
        MainFragment parent = (MainFragment) getParentFragment();
        parent.start(MyExchangeCardFragment.newInstance());
    }

    /**
     * Opens the order list with index 0; the grid shortcuts pass 1 to 4 for the individual order
     * states.
     */
    public void openAllOrders() {
        AnalyticsManager.getInstance().logEventByRes("PM", StringIds.see_all_order);
        TrackingHelper.trackBlockClick(getString(StringIds.me), getString(StringIds.see_all_order), "我的订单");
        MainFragment parent = (MainFragment) getParentFragment();
        parent.start(MyOrderFragment.newInstance(0));
    }

    public void openPersonInfo() {
        TrackingHelper.trackFunctionClick(getString(StringIds.me), getString(StringIds.personal_info));
        MainFragment parent = (MainFragment) getParentFragment();
        parent.start(PersonInfoFragment.newInstance());
    }

    /**
     * Asks the server, through CompanyApi.checkNeedVerify built in buildCertifyRequest, which
     * company-buy page to open; the routing happens in onCompanyCheckResult.
     */
    private void openCompanyBuy() {
        RxHttpCenter.getInstance().observable(CompanyApi.class, MineFragment::buildCertifyRequest)
                .form(this)
                .success(this::onCompanyCheckResult)
                .request();
    }

    private static Observable<BaseResult<Boolean>> buildCertifyRequest(final CompanyApi api) {
        return api.checkNeedVerify(new BaseRequest());
    }

    /**
     * A null payload ends the handler before the Boolean is unboxed. True opens the certification
     * page, false opens the company main page, and a missing parent does nothing.
     */
    private void onCompanyCheckResult(BaseResult res) {
        if(res.getData() == null) return;
        Boolean hasCert = (Boolean) res.getData();

        MainFragment p = (MainFragment) getParentFragment();
        if(p == null) return;
        if(hasCert){
            p.start(CompanyBuyCertifyFragment.newInstance());
        }else {
            p.start(CompanyMainFragment.newInstance());
        }
    }

    /**
     * Fills the coupon and card counts in the header through showMineCount. No error handler is
     * set, so on failure the previous counts stay on screen.
     */
    private void loadExchangeNum() {
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().getMineCountInfo(new ExchangeNumReq()))
                .form(this)
                .success(this::showMineCount)
                .request();
    }

    /**
     * The only request here that shows a loading indicator; its result opens a new page instead of
     * updating this one.
     */
    private void loadAliService() {
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().getCustomerServiceUrl(new AliServiceReq()))
                .form(this)
                .showLoading()
                .success(this::onAliServiceLoaded)
                .request();
    }

    /**
     * A null or empty URL ends silently. Otherwise the URL is opened as a WEB content page with
     * default parameters turned off, launched from the parent fragment.
     */
    private void onAliServiceLoaded(BaseResult res){
        String url = (String) res.getData();
        if(TextUtils.isEmpty(url)) return;
        OpenParamData param = new OpenParamData();
        param.setUrl(url);
        param.setUseDefaultParam(false);
        HomeJump.builder((BaseFragment) this.getParentFragment())
                .openType("WEB")
                .openParam(param)
                .openContentGroup();
    }

    /**
     * Casts the payload to MineCountInfo and writes both amounts straight into the header text
     * views.
     */
    private void showMineCount(BaseResult res) {
        if (res.getData() == null) return;
        couponCountView.setText(((MineCountInfo) res.getData()).getCouponAmount());
        cardCountView.setText(((MineCountInfo) res.getData()).getCardAmount());
    }

    /**
     * Fetches the member profile. Success caches it in MemberCache and shows it, and failure falls
     * back to the cached member so the header can still be filled.
     */
    private void loadOrderStatus(){
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().getMember())
                .form(this)
                .success(this::onMemberLoaded)
                .error(this::onMemberError)
                .request();
    }

    private void onMemberLoaded(BaseResult res){
        MemberCache.getInstance().setMember((Member) res.getData());
        showMember((Member) res.getData());
    }

    /**
     * If nothing was cached, the null result is passed on, and showMember then leaves the header
     * unchanged.
     */
    private void onMemberError(Throwable error){
        showMember(MemberCache.getInstance().getMember());
    }

    /**
     * Fetches the order status counts that become the badges in the order grid; a null payload is
     * ignored in onOrderStatusLoaded.
     */
    private void loadMineCount() {
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().getOrderStatusCount())
                .form(this)
                .success(this::onOrderStatusLoaded)
                .request();
    }

    private void onOrderStatusLoaded(BaseResult res){
        if (res.getData() == null) return;
        updateOrderCounts((OrderStatusInfo) res.getData());
    }

    /**
     * Five items in five columns give one row of order shortcuts. The click listener reads from
     * orderList by position, so the list and the adapter must hold the same items in the same
     * order.
     */
    private void initOrderList() {
        RecyclerView orderListView = findView(ResourceIds.order_list_view);
        orderList = createOrderConfigs();
        orderListView.setLayoutManager(new GridLayoutManager(activity, 5));
        orderAdapter = new MineConfigAdapter(orderList);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onConfigItemClick(adapter, orderList.get(position));
            }
        });
        orderListView.setAdapter(orderAdapter);
    }

    /**
     * Five items in four columns wrap to two rows, four in the first row and one in the second.
     */
    private void initServiceList() {
        RecyclerView serviceListView = findView(ResourceIds.setvice_list_view);
        serviceList = createServiceConfigs();
        serviceListView.setLayoutManager(new GridLayoutManager(activity, 4));
        serviceAdapter = new MineConfigAdapter(serviceList);
        serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onConfigItemClick(adapter, serviceList.get(position));
            }
        });
        serviceListView.setAdapter(serviceAdapter);
    }

    /**
     * The first argument of each item is the id that onConfigItemClick switches on. The position
     * in this list is what updateOrderCounts indexes, so reordering these lines changes which
     * badge each count lands on.
     */
    private List createOrderConfigs() {
        final List<MineConfigData> list = new ArrayList<>();
        list.add(new MineConfigData(100, DrawableIds.order_icon_payment, getResources().getString(StringIds.order_icon_payment)));
        list.add(new MineConfigData(105, DrawableIds.order_icon_grouping, getResources().getString(StringIds.order_icon_grouping)));
        list.add(new MineConfigData(101, DrawableIds.order_icon_ship, getResources().getString(StringIds.order_icon_ship)));
        list.add(new MineConfigData(102, DrawableIds.order_icon_receiving, getResources().getString(StringIds.order_icon_receiving)));
        list.add(new MineConfigData(104, DrawableIds.order_icon_after_sale, getResources().getString(StringIds.order_icon_after_sale)));
        return list;
    }

    /**
     * Ids 2, 7, 4, 5 and 8 each match a case in onConfigItemClick. A new item needs a matching
     * case, or its click only logs the analytics event.
     */
    private List createServiceConfigs() {
        final List<MineConfigData> list = new ArrayList<>();
        list.add(new MineConfigData(2, DrawableIds.service_icon_activity, getResources().getString(StringIds.service_icon_activity)));
        list.add(new MineConfigData(7, DrawableIds.service_icon_service, getResources().getString(StringIds.service_icon_service)));
        list.add(new MineConfigData(4, DrawableIds.service_icon_address, getResources().getString(StringIds.service_icon_address)));
        list.add(new MineConfigData(5, DrawableIds.service_icon_invoice, getResources().getString(StringIds.service_icon_invoice)));
        list.add(new MineConfigData(8, DrawableIds.service_icon_company, getResources().getString(StringIds.service_icon_in_buy)));
        return list;
    }

    /**
     * Positions 0 to 3 are the payment, grouping, ship and receiving items from
     * createOrderConfigs; for example, getWaitGroup lands on id 105 at position 1. The after-sale
     * item at position 4 keeps its badge. The null check covers a response that arrives before
     * lazy init has built the list.
     */
    private void updateOrderCounts(OrderStatusInfo orderStatus) {
        if (orderList == null) return;
        orderList.get(0).setSignCount(orderStatus.getWaitPay());
        orderList.get(1).setSignCount(orderStatus.getWaitGroup());
        orderList.get(2).setSignCount(orderStatus.getPreShip());
        orderList.get(3).setSignCount(orderStatus.getShipped());
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Maps an item id to a destination. For example, the grouping item (id 105) opens
     * MyOrderFragment with index 2, and the invoice item (id 5) opens WebUrls.INVOICE_URL in a
     * titled web page. A null item or a missing parent stops before any event is logged, and an
     * unknown id only logs the analytics event.
     */
    private void onConfigItemClick(BaseQuickAdapter adapter, MineConfigData mMineConfigData) {
        if (mMineConfigData == null) {
            Log.d(TAG, "onConfigItemClick data is null!");
            return;
        }
        MainFragment mainFragment = (MainFragment) getParentFragment();
        if (mainFragment == null) return;
        AnalyticsManager.getInstance().logEventWithText("PM", mMineConfigData.getTitle());
        switch (mMineConfigData.getId()) {
            case 100:
                TrackingHelper.trackBlockClick(getString(StringIds.me), getString(StringIds.order_icon_payment), "我的订单");
                mainFragment.start(MyOrderFragment.newInstance(1));
                break;
            case 105:
                TrackingHelper.trackBlockClick(getString(StringIds.me), getString(StringIds.order_icon_grouping), "我的订单");
                mainFragment.start(MyOrderFragment.newInstance(2));
                break;
            case 101:
                TrackingHelper.trackBlockClick(getString(StringIds.me), getString(StringIds.order_icon_ship), "我的订单");
                mainFragment.start(MyOrderFragment.newInstance(3));
                break;
            case 102:
                TrackingHelper.trackBlockClick(getString(StringIds.me), getString(StringIds.order_icon_receiving), "我的订单");
                mainFragment.start(MyOrderFragment.newInstance(4));
                break;
            case 104:
                TrackingHelper.trackBlockClick(getString(StringIds.me), getString(StringIds.order_icon_after_sale), "我的订单");
                mainFragment.start(SaleAfterFragment.newInstance());
                break;
            case 4:
                TrackingHelper.trackBlockClick(getString(StringIds.me), getString(StringIds.service_icon_address), "我的服务");
                mainFragment.start(AddressManageFragment.newInstance("fromAddressManager"));
                break;
            // Does not navigate directly; the customer-service URL is fetched first and then
            // opened by onAliServiceLoaded.
            case 7: {
                TrackingHelper.trackBlockClick(getString(StringIds.me), getString(StringIds.service_icon_service), "我的服务");
                loadAliService();
                break;
            }
            case 5: {
                TrackingHelper.trackBlockClick(getString(StringIds.me), getString(StringIds.service_icon_invoice), "我的服务");
                AgentWebFragment webFragment = AgentWebFragment.newInstanceWithTitle(WebUrls.INVOICE_URL, getString(StringIds.service_icon_invoice));
                mainFragment.start(webFragment);
                break;
            }
            case 2: {
                TrackingHelper.trackBlockClick(getString(StringIds.me), getString(StringIds.service_icon_activity), "我的服务");
                AgentWebFragment webFragment = AgentWebFragment.newInstanceWithTitle(WebUrls.ACTIVITY_URL, getString(StringIds.service_icon_activity));
                mainFragment.start(webFragment);
                break;
            }
            // Navigation waits for the verification check started by openCompanyBuy.
            case 8: {
                TrackingHelper.trackBlockClick(getString(StringIds.me), getString(StringIds.service_icon_in_buy), "我的服务");
                openCompanyBuy();
                break;
            }
            default:
                break;

        }
    }

    /**
     * The header views are made visible only once a member is available, so a null member leaves
     * them in their layout state.
     */
    private void showMember(Member mMember) {
        if (mMember == null) {
            return;
        } else {
            nameView.setVisibility(View.VISIBLE);
            phoneView.setVisibility(View.VISIBLE);
            vipView.setVisibility(View.VISIBLE);
        }
        nameView.setText(mMember.getNickname());
        phoneView.setText(mMember.getPhone());
        // Loads into the avatar view with the shared options, so a failed load shows the default
        // portrait.
        Glide.with(activity).load(mMember.getAvatar()).apply(portraitOptions).into(avatarView);
    }

    private void onSettingClick(View v) {
        openSettings();
    }

    private void onAllOrderClick(View v) {
        openAllOrders();
    }

    private void onCouponClick(View v) {
        openCoupon();
    }

    private void onExchangeCardClick(View v) {
        openExchangeCard();
    }

    private void onNameClick(View v) {
        openPersonInfo();
    }

    private void onAvatarClick(View v) {
        openPersonInfo();
    }

    private void onVipClick(View v) {
        openPersonInfo();
    }

    private void onPhoneClick(View v) {
        openPersonInfo();
    }

    /**
     * 启动个人主页
     *
     * @return Fragment
     */
    public static MineFragment newInstance() {
        // The Bundle is empty, and this fragment reads no arguments.
        Bundle args = new Bundle();
        MineFragment mMineFragment = new MineFragment();
        mMineFragment.setArguments(args);
        return mMineFragment;
    }


}
