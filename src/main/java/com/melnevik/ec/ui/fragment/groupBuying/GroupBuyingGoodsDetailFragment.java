/*
 * Shows one group-buy activity's goods and lets the user buy it alone, launch a new group or join
 * an open group. The activity and station ids come from the arguments and are sent with the
 * current address on every detail request. Each successful load goes to setData, which rebuilds
 * the list header and footer, binds goods and group info and may start a countdown. Address
 * changes arrive through the address dialog, an activity-scoped event or a returning fragment.
 * Changes seen while the page is hidden are saved in two flags and applied in onSupportVisible.
 */
package com.melnevik.ec.ui.fragment.groupBuying;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.GoodsDetailAdapter;
import com.melnevik.ec.adapter.GroupBuyListAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.GoodsDetailData;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyLevelInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyNotReachListInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyRuleInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyingDetail;
import com.melnevik.ec.data.entity.groupBuying.JoinGroupDialogInfo;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.request.BuyInfoReq;
import com.melnevik.ec.data.entity.request.GroupBuyAddOrderReq;
import com.melnevik.ec.data.entity.request.GroupBuyGoodsDetailReq;
import com.melnevik.ec.dialog.GoodsDetailAddressDialog;
import com.melnevik.ec.dialog.ServiceInstructionDialog;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.address.AddAddressFragment;
import com.melnevik.ec.ui.fragment.order.confirm.OrderConfirmFragment;
import com.melnevik.ec.ui.view.GroupBuyPointProgressBar;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.BaseObserver;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.yststore.ui.tag.TagTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.api.ApiProvider;

import app.checkout.AddressManager;
import app.checkout.OrderSubmitter;
import app.checkout.SessionManager;

import app.helper.DialogHelper;
import app.helper.StringFormatter;

import com.melnevik.ec.R;

import app.util.CountdownObservables;
import app.util.ListUtil;
import com.blankj.utilcode.util.ScreenUtils;

import com.melnevik.ec.ui.banner.BannerCreator;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.Collections;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.disposables.Disposable;

/**
 * Serves as the click listener for the four header views wired in createHeaderView. The bottom bar
 * buttons use setClickListener lambdas instead.
 */
public class GroupBuyingGoodsDetailFragment extends BaseBackFragment implements View.OnClickListener {
    private static final String TAG = "GroupBuyingGoodsDetailFragment";
    private Banner banner;
    private RelativeLayout priceBgLayout;
    private TextView personNumText;
    private TextView purchasedNumText;
    private TextView priceText;
    private TextView originalPriceText;
    private TextView groupPriceText;
    private TextView countDownText;
    private TagTextView goodsTitleText ;
    private TextView goodsSubtitleText;
    private TextView addressText;
    private TextView freightText;
    private TextView serviceDescText;
    private TextView noGroupText;
    private TextView launchGroupText;
    private TextView seeAllText;
    private RecyclerView groupBuyRecycler;
    private TextView ruleText;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView buyText,reasonText, groupBuyText,tvOver;
    View bottomView;
    private GoodsDetailAdapter goodsDetailAdapter;
    private GroupBuyListAdapter groupBuyListAdapter;
    private GroupBuyPointProgressBar progressBar;
    MyToolbar toolbar;
    /**
     * Holds the last detail that loaded successfully and stays null until the first good load.
     * onDetailError checks it to decide whether to replace the page with the error view.
     */
    private GroupBuyingDetail groupBuyingDetail;
    /**
     * Holds the subscription of the running countdown. startCountDown replaces it on each call,
     * and onDestroyView disposes it.
     */
    private Disposable disposable;
    /**
     * Set when the user leaves the address dialog to add a new address, so that onSupportVisible
     * reopens the dialog on return.
     */
    private boolean addressPending = false;
    /**
     * Set when an address change arrives while this page is hidden. onSupportVisible then
     * refreshes the address text, reloads the detail and clears the flag.
     */
    private boolean needRefresh = false;

    /**
     * Read from the arguments in onCreate and sent with every detail request, together with
     * stationId.
     */
    private String activityId;
    private String stationId;
    /**
     * Holds the no-activity alert so that onDestroyView can dismiss it.
     */
    private DialogFragment dialogFragment;
    /**
     * Kept so that showAddressDialog4 does not open a second copy while one is already visible.
     */
    private GoodsDetailAddressDialog addressDialog;
    private final OnBannerListener bannerListener = (data, position) -> {
    };


    /**
     * Login comes first. A logged-out user is sent to the login flow and no dialog opens; a
     * logged-in user goes straight to the address dialog.
     */
    private void requireLoginForAddress() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
        } else {
            showAddressDialog4();
        }
    }

    /**
     * True only when a detail is loaded, it has rule info, the rule allows joining and the goods
     * can be bought. A null anywhere along the way gives false instead of throwing.
     */
    private boolean canJoinActivity() {
        return groupBuyingDetail != null && groupBuyingDetail.getRuleInfo() != null
                && groupBuyingDetail.getRuleInfo().getCanJoinActivity()
                && groupBuyingDetail.isCanBuy();
    }

    /**
     * Builds a request from the current address, if there is one, plus activityId and stationId,
     * and passes it to requestWithError. Success goes to onDetailLoaded and failure to
     * onDetailError. With no current address, only the activity and station ids are sent. It runs
     * on lazy init, pull to refresh, address selection, address events and a matching fragment
     * result.
     */
    private void loadDetail() {
        Address address = AddressManager.getInstance().getCurrentAddress();
        GroupBuyGoodsDetailReq goodsDetailReq;
        goodsDetailReq = new GroupBuyGoodsDetailReq();
        if (address != null) {
            goodsDetailReq.setAddressId(address.getId());
            // The district id is sent as a string.
            goodsDetailReq.setDistrictId(String.valueOf(address.getDistrictId()));
            goodsDetailReq.setCenterLat(address.getLat());
            goodsDetailReq.setCenterLng(address.getLng());
         }
        goodsDetailReq.setActivityId(activityId);
        goodsDetailReq.setStationId(stationId);
        requestWithError(ApiProvider.getApi().getGroupBuyDetail(goodsDetailReq),
                (ISuccess<BaseResult>) result -> onDetailLoaded(result),
                error -> onDetailError(error));
    }

    /**
     * Inflated against the recycler's parent for layout params but not attached; the adapter
     * attaches it as the footer.
     */
    private View createFootView2() {
        return LayoutInflater.from(activity)
                .inflate(R.layout.item_foot_goods_detail, (ViewGroup) recyclerView.getParent(), false);
    }
    /**
     * Inflates a new header on every setData call and points every header field at the new views,
     * so the fields always belong to the latest header. It also creates a new GroupBuyListAdapter
     * on every call, which replaces the one from the previous load.
     */
    private View createHeaderView() {
        View rootView = LayoutInflater.from(activity)
                .inflate(R.layout.head_group_goods_detail, (ViewGroup) recyclerView.getParent(), false);
        banner = (Banner) rootView.findViewById(R.id.banner);
        priceBgLayout = (RelativeLayout) rootView.findViewById(R.id.rl_price_bg);
        personNumText = (TextView) rootView.findViewById(R.id.tv_person_num);
        purchasedNumText = (TextView) rootView.findViewById(R.id.tv_purchased_num);
        priceText = (TextView) rootView.findViewById(R.id.tv_price);
        originalPriceText = (TextView) rootView.findViewById(R.id.tv_original_price);
        groupPriceText = (TextView) rootView.findViewById(R.id.tv_group_price);
        countDownText = (TextView) rootView.findViewById(R.id.tv_count_down);
        goodsTitleText = (TagTextView) rootView.findViewById(R.id.tv_goods_title);
        goodsSubtitleText = (TextView) rootView.findViewById(R.id.tv_goods_subtitle);
        addressText = (TextView) rootView.findViewById(R.id.tv_address);
        freightText = (TextView) rootView.findViewById(R.id.tv_freight);
        serviceDescText = (TextView) rootView.findViewById(R.id.tv_service_desc);
        noGroupText = (TextView) rootView.findViewById(R.id.tv_no_group);
        launchGroupText = (TextView) rootView.findViewById(R.id.tv_launch_group_buying);
        seeAllText = (TextView) rootView.findViewById(R.id.tv_see_all);
        groupBuyRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_group_buy);
        ruleText = (TextView) rootView.findViewById(R.id.tv_rule);
        progressBar = (GroupBuyPointProgressBar) rootView.findViewById(R.id.progress);
        // Clicks on these four views are dispatched in onClick.
        rootView.findViewById(R.id.tv_launch_group_buying).setOnClickListener(this);
        rootView.findViewById(R.id.tv_see_all).setOnClickListener(this);
        rootView.findViewById(R.id.view_address).setOnClickListener(this);
        rootView.findViewById(R.id.view_service).setOnClickListener(this);
        // Starts empty; bindGroupInfo fills it when open groups exist.
        groupBuyListAdapter = new GroupBuyListAdapter(Collections.emptyList());
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        groupBuyRecycler.setLayoutManager(manager);
        groupBuyRecycler.setAdapter(groupBuyListAdapter);
        // Child-view clicks inside a group row are handled by onGroupItemClick.
        groupBuyListAdapter.setOnItemChildClickListener((adapter, view, position)-> {onGroupItemClick(adapter, view, position);});
        // square banner: height equals screen width
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = width;
        banner.setLayoutParams(params);

        // setFlags replaces all paint flags, so anti-aliasing is part of the same mask as the
        // strike-through used for the original price.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        originalPriceText.getPaint().setAntiAlias(true);
        return rootView;
    }

    /**
     * Packs everything the join dialog needs. It reads groupBuyingDetail, its rule info and its
     * commodity info without null checks, so a detail must already be loaded.
     */
    private JoinGroupDialogInfo buildJoinGroupInfo(final String groupBuyingId) {
        JoinGroupDialogInfo joinGroupDialogInfo = new JoinGroupDialogInfo();
        // A null or empty id means launching a new group: for example, null gives true, while an
        // id such as "g1" gives false and joins that group.
        joinGroupDialogInfo.setLunchGroup(TextUtils.isEmpty(groupBuyingId));
        joinGroupDialogInfo.setRuleLevelInfo(groupBuyingDetail.getRuleInfo().getRuleLevelInfo());
        joinGroupDialogInfo.setBuyMaxLimit(groupBuyingDetail.getRuleInfo().getBuyMaxLimit());
        joinGroupDialogInfo.setBuyMinLimit(groupBuyingDetail.getRuleInfo().getBuyMinLimit());
        // A null or empty image list gives "".
        String commodityImg = groupBuyingDetail.getCommodityInfo().getCommodityMainImgs() == null
                || groupBuyingDetail.getCommodityInfo().getCommodityMainImgs().isEmpty() ? ""
                : (String) groupBuyingDetail.getCommodityInfo().getCommodityMainImgs().get(0);
        joinGroupDialogInfo.setCommodityImg(commodityImg);
        joinGroupDialogInfo.setCommodityName(groupBuyingDetail.getCommodityInfo().getCommodityName());
        joinGroupDialogInfo.setSpecCode(groupBuyingDetail.getCommodityInfo().getSpecCode());
        joinGroupDialogInfo.setBuyFrom("detail");
        joinGroupDialogInfo.setActivityId(groupBuyingDetail.getRuleInfo().getActivityId());
        joinGroupDialogInfo.setStationId(stationId);
        // Identifies the item being bought: the area commodity id comes from the rule info and the
        // other ids come from the commodity info.
        BuyInfoReq buyInfo = new BuyInfoReq();
        buyInfo.setCommodityId(groupBuyingDetail.getCommodityInfo().getCommodityId());
        buyInfo.setCommodityType(groupBuyingDetail.getCommodityInfo().getCommodityType());
        buyInfo.setSkuId(groupBuyingDetail.getCommodityInfo().getSkuId());
        buyInfo.setAreaCommodityId(groupBuyingDetail.getRuleInfo().getAreaCommodityId());
        joinGroupDialogInfo.setBuyInfo(buyInfo);
        return joinGroupDialogInfo;
    }

    private void startHomeFragment() {
        // second argument is the launch mode
        this.start(GroupBuyingHomeFragment.newInstance(), SINGLETASK);
    }

    /**
     * Shows the full text of the current address, or the "please select address" string when
     * AddressManager returns null.
     */
    private void updateAddressText() {
        int color = getResources().getColor(R.color.black);
        int icon_goods_address = R.drawable.icon_location_normal;
        String address = getString(R.string.please_select_address);
        if (AddressManager.getInstance().getFullAddressText() != null) {
            address = AddressManager.getInstance().getFullAddressText();
            color = getResources().getColor(R.color.black);
        }
        addressText.setText(address);
        addressText.setTextColor(color);
        addressText.setCompoundDrawablesWithIntrinsicBounds(icon_goods_address, 0, 0, 0);
    }


    /**
     * The main list holds the detail images; setData adds the header and footer later. Pull to
     * refresh just reloads the detail, and onDetailLoaded or onDetailError stops the spinner.
     */
    private void initRecyclerView() {
        goodsDetailAdapter = new GoodsDetailAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(goodsDetailAdapter);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadDetail();
        });
    }


    /**
     * Disposes any running countdown first, so two timers never write to countDownText at once.
     * The new subscription is stored through setDisposable when it subscribes. Each tick updates
     * the text, errors are ignored, and completion disables buying.
     */
    private void startCountDown(int leaveTime) {
        if (this.disposable != null) {
            disposable.dispose();
        }
        CountdownObservables.countdownSubscribe(this, leaveTime, new BaseObserver<Long>(d -> {
            setDisposable(d);
        }, aLong -> onCountDownTick(aLong), e -> {
        }, () -> onCountDownFinish()));
    }

    private void startOrderConfirm(OrderAccountResponse orderResp) {
        // The boolean passed to the confirm page is true only when the commodity type equals 3.
        start(OrderConfirmFragment.newInstance(orderResp, groupBuyingDetail.getCommodityInfo().getCommodityType() == 3), 1);
    }

    /**
     * Binds the data before stopping the spinner. A null payload makes setData pop this page.
     */
    private void onDetailLoaded(BaseResult result) {
        setData((GroupBuyingDetail) result.getData());
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The page is replaced by an empty-state tip only when nothing has loaded before. After a good
     * load, a failed refresh keeps the old content and only stops the spinner.
     */
    private void onDetailError(Throwable e) {
        if (groupBuyingDetail == null) {
            goodsDetailAdapter.removeAllHeaderView();
            goodsDetailAdapter.removeAllFooterView();
            goodsDetailAdapter.setEmptyView( createTipView(getString(R.string.error_goods_detail_str), R.drawable.img_default_notfound));
         }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A null item, such as a stale position, is ignored. A row that cannot be joined shows a toast
     * instead of opening the join flow.
     */
    private void onGroupItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupBuyNotReachListInfo groupInfo = groupBuyListAdapter.getItem(position);
        if (groupInfo == null) {
            return;
        }
        if (groupInfo.isCanJoin()) {
            joinGroup(groupInfo.getGroupBuyingId());
        } else {
            ToastUtils.showShort(R.string.can_not_repeat_join);
        }
    }

    /**
     * Runs when the countdown completes. It disables the two bottom buttons and the launch text,
     * greys the launch text and resets the timer text to its default string.
     */
    private void onCountDownFinish() {
        setBuyButtonsEnabled(false);
        launchGroupText.setEnabled(false);
        launchGroupText.setTextColor(getResources().getColor(R.color.dark_grey));
        countDownText.setText(getString(R.string.default_timer));
    }


    private void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    /**
     * Formats the value emitted by the countdown with the timer template.
     */
    private void onCountDownTick(Long aLong) {
        countDownText.setText(StringFormatter.formatTimer(aLong, R.string.timer));
    }
    private void onLaunchGroupClick(View v) {
        startGroupBuy();
    }

    private void onBuyClick(View v) {
        buySeparately();
    }

    private void onHomeClick(View v) {
        backToHome();
    }

    private void onShareClick(GroupBuyingDetail groupBuyingDetail, View v) {
        DialogHelper.showShareDialog(getFragmentManager(), groupBuyingDetail.getCommodityInfo().getShareResponse(),
                2);
    }

    /**
     * Stops if ordering returned no account response. Otherwise it opens the submit page with the
     * request, the group id (null when launching a group) and the rule's activity and area
     * commodity ids.
     */
    private void startOrderSubmit(GroupBuyAddOrderReq req, String groupId, OrderAccountResponse orderAccountResp) {
        if (orderAccountResp == null) {
            return;
        }
        start(GroupBuyOrderSubmitFragment.newInstance(req, orderAccountResp, groupId, groupBuyingDetail.getRuleInfo().getActivityId(), groupBuyingDetail.getRuleInfo().getAreaCommodityId()));
    }

    /**
     * Submits the request and passes the response to startOrderSubmit, carrying groupId through
     * unchanged.
     */
    private void requestGroupOrder(String groupId, GroupBuyAddOrderReq req) {
        OrderSubmitter.getInstance().submitGroupBuyOrder(req, this, (orderAccountResp) -> startOrderSubmit(req, groupId, (OrderAccountResponse) orderAccountResp));
    }

    /**
     * Both keys are read back in onCreate; a null for either one sends the activity back.
     */
    public static GroupBuyingGoodsDetailFragment newInstance(String activityId, String stationId) {
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        bundle.putString("stationId", stationId);
        GroupBuyingGoodsDetailFragment fragment = new GroupBuyingGoodsDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs a loaded detail, because it reads the service content from the commodity info.
     */
    private void showServiceInstruction() {
        ServiceInstructionDialog instructionDialog = ServiceInstructionDialog.newInstance(groupBuyingDetail.getCommodityInfo().getCommodityServiceContent());
        DialogHelper.showDialogSafely(instructionDialog, activity.getSupportFragmentManager(), ServiceInstructionDialog.class.getSimpleName());
    }

    /**
     * The buy-alone and group-buy buttons always share one enabled state.
     */
    private void setBuyButtonsEnabled(boolean enabled) {
        buyText.setEnabled(enabled);
        groupBuyText.setEnabled(enabled);
    }


    /**
     * Rebuilds the page from a fresh detail, and a null detail pops this page. Header and footer
     * are removed before new ones are added, so repeated loads never stack duplicates. A group
     * type flag of 1 shows the struck-through marking price and hides the progress bar. Any other
     * value shows the second-tier price text and the progress bar.
     */
    private void setData(GroupBuyingDetail groupBuyingDetail) {
        if (groupBuyingDetail == null) {
            Log.d(TAG, "GroupBuyingDetail is null, finish");
            this.pop();
            return;
        }
        // Stored before binding, so that canJoinActivity, which bindGroupInfo calls, sees the new
        // data.
        this.groupBuyingDetail = groupBuyingDetail;
        goodsDetailAdapter.removeAllHeaderView();
        goodsDetailAdapter.removeAllFooterView();
        // Creating the header here reassigns every header field used by the two bind methods
        // below.
        goodsDetailAdapter.addHeaderView(createHeaderView());
        goodsDetailAdapter.addFooterView(createFootView2());
        boolean isGroupFlag = groupBuyingDetail.getRuleInfo().getGroupTypeFlag() == 1;
        bindGoodsInfo(isGroupFlag, groupBuyingDetail);
        bindGroupInfo(isGroupFlag, groupBuyingDetail);
        setShareData(toolbar, groupBuyingDetail.getCommodityInfo().getShareResponse(), view -> {
            onShareClick(groupBuyingDetail, view);
        });
    }


    /**
     * Fills the banner, prices, countdown, title, address, freight, service text and detail
     * images, and sets the state of the bottom bar.
     */
    private void bindGoodsInfo(boolean isGroupFlag, GroupBuyingDetail groupBuyingDetail) {

        GoodsDetailData goodsDetail = groupBuyingDetail.getCommodityInfo();
        GroupBuyRuleInfo groupBuyRuleInfo = groupBuyingDetail.getRuleInfo();
        BannerCreator.createVideoAndImageBanner(banner, getContext(), goodsDetail.getCommodityVideo(), goodsDetail.getCommodityMainImgs());
        personNumText.setText(StringFormatter.format(R.string.one_level_num, groupBuyRuleInfo.getRuleLevelInfo().getLevelCount1()));
        purchasedNumText.setText(StringFormatter.format(R.string.purchased_num, groupBuyRuleInfo.getSaleTotalAmount()));
        // Converts 24sp to pixels for the size of the tier-one price text.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                24, getResources().getDisplayMetrics());
        priceText.setText(StringFormatter.formatWithSize(StringFormatter.format(R.string.price,
                groupBuyRuleInfo.getRuleLevelInfo().getLevelPrice1()), (int) textSize));
        if (isGroupFlag) {
            // When the flag is 1 and there is no marking price, neither price view's visibility is
            // changed here.
            if (goodsDetail.getMarkingPrice() != null) {
                originalPriceText.setVisibility(View.VISIBLE);
                groupPriceText.setVisibility(View.GONE);
                originalPriceText.setText(StringFormatter.format(R.string.price, goodsDetail.getMarkingPrice()));
            }
         } else {
            originalPriceText.setVisibility(View.GONE);
            groupPriceText.setVisibility(View.VISIBLE);
            groupPriceText.setText(StringFormatter.format(R.string.second_level_price,
                    groupBuyRuleInfo.getRuleLevelInfo().getLevelCount2(),
                    groupBuyRuleInfo.getRuleLevelInfo().getLevelPrice2()));
        }
        // intValue truncates the Long. For example, 3600 is inside the window, so the timer
        // background and countdown are shown; 0 or 90000 falls outside it, so the plain background
        // is used and the countdown row is hidden.
        int leaveTime = groupBuyRuleInfo.getLeaveTime().intValue();
        Log.d("leaveTime", String.valueOf(leaveTime));
        // show the countdown only within the last day
        if (leaveTime > 0 && leaveTime < 86400) {
            priceBgLayout.setBackgroundResource(R.drawable.bg_group_price_timer);
            ((View) countDownText.getParent()).setVisibility(View.VISIBLE);
            startCountDown(leaveTime);
        } else {
            priceBgLayout.setBackgroundResource(R.drawable.bg_group_price);
            ((View) countDownText.getParent()).setVisibility(View.GONE);
        }
        // The title is drawn together with the goods' tags.
        goodsTitleText.setContentAndTag(goodsDetail.getCommodityName(), goodsDetail.getTags());
        if (TextUtils.isEmpty(goodsDetail.getCommodityDesc())) {
            goodsSubtitleText.setVisibility(View.GONE);
        } else {
            goodsSubtitleText.setVisibility(View.VISIBLE);
            goodsSubtitleText.setText(goodsDetail.getCommodityDesc());
        }
        updateAddressText();
        freightText.setText(goodsDetail.getFreight());
        serviceDescText.setText(goodsDetail.getCommodityServiceContent());
        // The commodity's detail images become the rows of the main list.
        goodsDetailAdapter.setNewData(goodsDetail.getCommodityDetailImgs());
         bottomView.setVisibility(View.VISIBLE);
        buyText.setText(StringFormatter.format(R.string.buy_separately, goodsDetail.getSalePrice()));
        groupBuyText.setText(StringFormatter.format(R.string.start_group_buy, groupBuyRuleInfo.getRuleLevelInfo().getLevelPrice1()));
        // A rule that does not allow joining shows the blocking alert, which offers another
        // activity or a change of address.
        if (!groupBuyRuleInfo.getCanJoinActivity()) {
            showNoActivityDialog();
        }
        // When buying is not allowed, the detail's reason text is shown and both buttons are
        // disabled; otherwise the reason is hidden and both are enabled.
        boolean canBuyFlag = groupBuyingDetail.isCanBuy();
        if (!canBuyFlag) {
            reasonText.setVisibility(View.VISIBLE);
            reasonText.setText(groupBuyingDetail.getCannotBuyReason());
        } else {
            reasonText.setVisibility(View.GONE);
        }
        setBuyButtonsEnabled(canBuyFlag);


    }

    /**
     * Fills the rule text, the price-tier progress bar and the open-groups section. With no open
     * groups, the empty text and the launch button are shown. Otherwise the list and "see all" are
     * shown instead.
     */
    private void bindGroupInfo(boolean isGroupFlag, GroupBuyingDetail data) {
        List<GroupBuyNotReachListInfo> groupBuyingList = data.getGroupBuyingList();
        GroupBuyRuleInfo ruleInfo = data.getRuleInfo();
        GroupBuyLevelInfo ruleLevelInfo = ruleInfo.getRuleLevelInfo();
        ruleText.setText(ruleInfo.getRule());
        if (isGroupFlag) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgressWithNoProgress(data.getCommodityInfo().getSalePrice(),
                    ruleLevelInfo.getLevelPrice1(), ruleLevelInfo.getLevelPrice2(),
                    ruleLevelInfo.getLevelCount1(), ruleLevelInfo.getLevelCount2());
        }
        // The launch text is enabled and red only when the goods can be bought; otherwise it is
        // disabled and grey.
        launchGroupText.setEnabled(data.isCanBuy());
        launchGroupText.setTextColor(data.isCanBuy() ? getResources().getColor(R.color.red_normal)
                : getResources().getColor(R.color.dark_grey));
        if (ListUtil.isCollectionEmpty(groupBuyingList)) {
            noGroupText.setVisibility(View.VISIBLE);
            launchGroupText.setVisibility(View.VISIBLE);
            seeAllText.setVisibility(View.GONE);
            groupBuyRecycler.setVisibility(View.GONE);
        } else {
            noGroupText.setVisibility(View.GONE);
            launchGroupText.setVisibility(View.GONE);
            seeAllText.setVisibility(View.VISIBLE);
            groupBuyRecycler.setVisibility(View.VISIBLE);
             // onDestroyView sets the adapter to null, so this check skips the list in that case.
             if (groupBuyListAdapter != null) {
                // The list is wrapped in a synchronized view rather than copied.
                groupBuyListAdapter.setNewData(Collections.synchronizedList(groupBuyingList));
                // Rows allow joining only when canJoinActivity holds for the detail stored in
                // setData.
                groupBuyListAdapter.setJoinEnabled(canJoinActivity());
            }
        }
    }

    /**
     * Clears addressPending first, so a pending reopen happens only once. It does nothing while
     * the page is hidden or the dialog is already visible. Cancel goes to the add-address page and
     * sets addressPending, so the dialog comes back on return. Selecting an address shows its text
     * at once and reloads the detail.
     */
    private void showAddressDialog4() {
        addressPending = false;
        if (!isSupportVisible()) {
            return;
        }
        if (addressDialog != null && addressDialog.isVisible()) {
            return;
        }
        addressDialog = GoodsDetailAddressDialog.newInstance().setCallback(new GoodsDetailAddressDialog.SelectCallback() {
            @Override
            public void onCancel() {
                addressPending = true;
                start(AddAddressFragment.newInstance());
            }

            @Override
            public void onSelect(Address selectedAddress) {
                addressText.setText(selectedAddress.getFullAddress());
                loadDetail();
            }
        });
        DialogHelper.showDialogSafely(addressDialog,
                this.getChildFragmentManager(), GoodsDetailAddressDialog.class.getSimpleName());
     }


    /**
     * The wording depends on whether any address is selected; in both cases the button opens the
     * address dialog.
     */
    private void showSelectAddressTip() {
        String msg;
        String btn;
        if (AddressManager.getInstance().hasNoSelectedAddress()) {
            msg = getString(R.string.group_buy_toast_select_address);
            btn = getString(R.string.add_receive_address);
        } else {
            msg = getString(R.string.toast_select_address);
            btn = getString(R.string.go_select);
        }
        DialogHelper.showSimpleCustomAlert(activity.getSupportFragmentManager(),
                msg, btn,
                this::showAddressDialog4);
    }

    /**
     * Checks run in order: login, then address, then the join dialog. A null groupBuyingId
     * launches a new group. The data the dialog confirms is cast to GroupBuyAddOrderReq and passed
     * to requestGroupOrder.
     */
    private void joinGroup(String groupBuyingId) {
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
        } else if (!AddressManager.getInstance().hasAddress()) {
            showSelectAddressTip();
         } else {
            JoinGroupDialogInfo dialogInfo = buildJoinGroupInfo(groupBuyingId);
            DialogHelper.showJoinGroupDialog(getChildFragmentManager(), dialogInfo, data -> requestGroupOrder(groupBuyingId, (GroupBuyAddOrderReq) data));
        }
    }

    /**
     * Skipped while the page is hidden. The first callback opens the group-buy home page and the
     * second opens the address dialog.
     */
    private void showNoActivityDialog() {
        if (!isSupportVisible()) {
            return;
        }
        dialogFragment = DialogHelper.showCustomAlertWithCallbacks(activity.getSupportFragmentManager(), getString(R.string.group_buy_no_activity),
                getString(R.string.group_buy_other_activity),
                getString(R.string.group_buy_change_address),
                () -> startHomeFragment(),
                 () -> showAddressDialog4());
        // Not cancelable, so the user has to pick one of the two actions.
        dialogFragment.setCancelable(false);
    }


    /**
     * Public entry point that does the same as tapping the launch text: joinGroup with no group
     * id.
     */
    public void startGroupBuy() {
        joinGroup(null);
    }

    /**
     * Uses the same login and address checks as joinGroup, then submits a single order whose
     * response opens order confirmation.
     */
    public void buySeparately() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
        } else if (!AddressManager.getInstance().hasAddress()) {
            showSelectAddressTip();
        } else {
            if (groupBuyingDetail.getCommodityInfo() == null) {
                return;
            }
            // Sets the amount on the stored commodity info object itself before it is submitted.
            groupBuyingDetail.getCommodityInfo().setAmount(1);
            OrderSubmitter.getInstance().submitSingleOrder("detail", groupBuyingDetail.getCommodityInfo(), this, (orderAccountResp) -> startOrderConfirm((OrderAccountResponse) orderAccountResp));
         }
    }

    /**
     * Pops back to MainFragment without removing it, then posts an event that selects tab 0.
     */
    public void backToHome() {
        popTo(MainFragment.class, false);
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(0));
    }


    /**
     * Registers for activity-scoped events, which onDestroyView unregisters. It finds the bottom
     * bar views and sets up the list; the header views are found later in createHeaderView.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        EventBusActivityScope.getDefault(activity).register(this);
        toolbar = (MyToolbar) findView(R.id.toolbar);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.swipeLayout);
        buyText = (TextView) findView(R.id.tv_buy);
        reasonText = (TextView) findView(R.id.tv_reason);
        groupBuyText = (TextView) findView(R.id.tv_group_buy);
        tvOver = (TextView) findView(R.id.tv_over);
        bottomView = findView(R.id.view_bottom);
        setupToolbarWithResId(toolbar, R.string.goods_detail);
        initRecyclerView();

        setClickListener(R.id.tv_group_buy, v-> onLaunchGroupClick(v));

        setClickListener(R.id.tv_buy, v-> onBuyClick(v));
        setClickListener(R.id.btn_to_home, v-> onHomeClick(v));
     }

    @Override
    public Object provideLayout() {
        return R.layout.fragment_group_buying_goods_detail;
    }

    /**
     * If a video is playing full screen, back first leaves full screen and consumes the press.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
           return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * Dispatches the four header clicks wired in createHeaderView.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if ((R.id.view_address == id)) {
            requireLoginForAddress();
        } else if (R.id.view_service == id) {
            showServiceInstruction();
        } else if (R.id.tv_launch_group_buying == id) {
            joinGroup(null);
        } else if (R.id.tv_see_all == id) {
            // The all-groups page gets the loaded detail and the current join permission.
            this.start(GroupBuyNotReachListFragment.newInstance(activityId, stationId, groupBuyingDetail, canJoinActivity()));
        }
    }

    /**
     * Reads the two ids passed by newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            activityId = bundle.getString("activityId");
            stationId = bundle.getString("stationId");
        }
        // Missing ids trigger a back press, but onCreate still returns normally.
        if (activityId == null || stationId == null) {
            activity.onBackPressed();
         }
    }

    /**
     * Releases what this view set up: the event subscription, the countdown, the list's timers and
     * the alert. The list adapter is set to null, which bindGroupInfo checks for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(activity).unregister(this);
        if (disposable != null && !disposable.isDisposed()) {
             disposable.dispose();
            disposable = null;
        }
        if (groupBuyListAdapter != null) {
            groupBuyListAdapter.cancelAllTimers();
            groupBuyListAdapter = null;
        }
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Only request code 101 together with RESULT_OK reloads the detail.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            loadDetail();
        }
    }

    /**
     * The first load runs here on lazy init, not in onBindView.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadDetail();
    }

    /**
     * Applies work deferred while the page was hidden: it reopens the address dialog after a trip
     * to add an address, and applies an address change that arrived as an event.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (addressPending) {
            showAddressDialog4();
         }
        if (needRefresh) {
            updateAddressText();
            loadDetail();
            needRefresh = false;
        }

    }
    /**
     * Runs on the main thread. When the page is hidden or the event is null, the reload is
     * deferred through needRefresh; when the page is visible, it reloads at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddress(AddressSelectedEvent event) {
        if (event == null || !isSupportVisible()) {
            needRefresh = true;
        } else {
            loadDetail();
         }
    }


}
