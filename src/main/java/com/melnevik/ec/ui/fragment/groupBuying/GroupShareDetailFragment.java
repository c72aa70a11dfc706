/*
 * Shows one group-buying order's group, found by the order id passed in the arguments, and lets
 * the viewer join it. onCreate reads the id, and both the lazy first show and pull-to-refresh call
 * requestDetail, which sends that id with the current address. A successful reply goes through
 * bindDetail, which stores groupDetail and groupBuyingId and then fills the goods, price, head
 * portrait and status views, while a failure swaps the content for the inflated error view. The
 * join button runs joinGroup, which checks login, address and the loaded detail before opening
 * either the address dialog or the join dialog. The join dialog's request is passed to
 * OrderSubmitter, and its reply opens GroupBuyOrderSubmitFragment.
 */
package com.melnevik.ec.ui.fragment.groupBuying;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyGoodsInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyLevelInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyingInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupDetailEntity;
import com.melnevik.ec.data.entity.groupBuying.JoinGroupDialogInfo;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.request.BuyInfoReq;
import com.melnevik.ec.data.entity.request.GroupBuyAddOrderReq;
import com.melnevik.ec.data.entity.request.GroupBuyShareDetailReq;
import com.melnevik.ec.dialog.GoodsDetailAddressDialog;
import com.melnevik.ec.ui.fragment.address.AddAddressFragment;
import com.melnevik.ec.ui.view.GroupBuyPointProgressBar;
import com.melnevik.ec.ui.view.GroupBuyTimerCountDownView;
import com.melnevik.ec.ui.view.HeadPortraitGroupBuyView;
import com.melnevik.ec.ui.view.HeadPortraitView;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import app.checkout.OrderSubmitter;
import app.checkout.SessionManager;
import app.helper.DialogHelper;
import app.helper.StringFormatter;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import java.util.List;

import com.melnevik.ec.constant.GlideOptionsConst;

public class GroupShareDetailFragment extends BaseBackFragment {
    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    public static final String ARGS_ORDER_ID = "orderId";
    MyToolbar toolbar;
    SwipeRefreshLayout swipeLayout;
    ImageView goodsImageView;
    TextView stationNameView;
    TextView goodsNameView;
    TextView markingPriceView;
    TextView groupBuyPrice1View;
    TextView groupBuyPrice2View;
    TextView groupingCountView;
    HeadPortraitView headPortraitView;
    TextView groupBuyCountView;
    HeadPortraitGroupBuyView headPortraitGroupBuyView;
    GroupBuyPointProgressBar groupBuyProgressBar;
    TextView leftCountView;
    GroupBuyTimerCountDownView countDownView;
    TextView groupHomeButton;
    TextView viewOtherGroupButton;
    TextView joinGroupButton;
    View groupInfoView;
    View contentView;
    View headView;
    ViewStub errorViewStub;
    /**
     * Stays null until the first failed load inflates errorViewStub, which is why bindDetail
     * checks it before hiding it.
     */
    private View errorView;
    private String orderId;
    /**
     * Null until the first successful load; joinGroup ignores clicks until then, and
     * buildJoinDialogInfo and startOrderSubmit read it without checks.
     */
    private GroupDetailEntity groupDetail;
    /**
     * Replaced from the group info on every successful load and passed on to the order submit
     * page.
     */
    private String groupBuyingId;

    /**
     * The order id travels in the arguments Bundle rather than a field, so onCreate can read it
     * back even when the fragment is rebuilt from its arguments.
     */
    public static GroupShareDetailFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString(ARGS_ORDER_ID, orderId);
        GroupShareDetailFragment fragment = new GroupShareDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        swipeLayout = (SwipeRefreshLayout) findView(ResourceIds.swipeLayout);

        goodsImageView = (ImageView) findView(ResourceIds.iv_img);
        stationNameView = (TextView) findView(ResourceIds.tv_station_name);
        goodsNameView = (TextView) findView(ResourceIds.tv_name);
        headPortraitView = (HeadPortraitView) findView(ResourceIds.hp_view);
        markingPriceView = (TextView) findView(ResourceIds.tv_marking_price);
        groupBuyPrice1View = (TextView) findView(ResourceIds.tv_group_buy_price_1);
        groupBuyPrice2View = (TextView) findView(ResourceIds.tv_group_buy_price_2);
        groupingCountView = (TextView) findView(ResourceIds.tv_grouping_count);
        groupBuyCountView = (TextView) findView(ResourceIds.tv_group_buy_count);
        groupBuyProgressBar = (GroupBuyPointProgressBar) findView(ResourceIds.pb_group_buy);
        headPortraitGroupBuyView = (HeadPortraitGroupBuyView) findView(ResourceIds.hp_group_buy);
        leftCountView = (TextView) findView(ResourceIds.tv_group_left_count);
        countDownView = (GroupBuyTimerCountDownView) findView(ResourceIds.tv_count_down_time);
        groupHomeButton = (TextView) findView(ResourceIds.btn_group_home);
        viewOtherGroupButton = (TextView) findView(ResourceIds.btn_view_other_group);
        joinGroupButton = (TextView) findView(ResourceIds.btn_join_group);
        groupInfoView = findView(ResourceIds.view_group_info);
        contentView = findView(ResourceIds.view_content);
        headView = findView(ResourceIds.view_head);
        errorViewStub = (ViewStub) findView(ResourceIds.view_error);

        setupToolbar(toolbar, getString(StringIds.title_group_buy_together));
        // Sets the pull-to-refresh spinner to a single colour, RGB 47, 223, 189.
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestDetail();
            }
        });
        // The content stays hidden until bindDetail shows it, so the empty layout is never visible
        // before the first reply or after a failed one.
        contentView.setVisibility(View.GONE);
        setClickListener(ResourceIds.btn_group_home, v -> onGroupHomeClicked(v));
        setClickListener(ResourceIds.btn_view_other_group, v -> onViewOtherGroupClicked(v));
        setClickListener(ResourceIds.btn_join_group, v -> onJoinGroupClicked(v));
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_group_detail;
    }

    public void openGroupBuyingHome() {
        startWithPop(GroupBuyingHomeFragment.newInstance());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, orderId stays null and requestDetail still sends the request with a
        // null id.
        if (args != null) {
            orderId = args.getString(ARGS_ORDER_ID);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first detail request waits for lazy init, not onBindView, so it runs when the
        // fragment is first shown.
        requestDetail();
    }

    private void openAddAddress() {
        start(AddAddressFragment.newInstance());
    }

    private void startOrderSubmit(GroupBuyAddOrderReq req, OrderAccountResponse info) {
        // A null account reply ends the flow quietly and nothing opens.
        if (null == info) {
            return;
        }
        // groupDetail is always set here, because joinGroup returns early while it is null.
        start(GroupBuyOrderSubmitFragment.newInstance(req, info, groupBuyingId, groupDetail.getActivityId(), groupDetail.getCommodityInfo().getAreaCommodityId()));
    }

    private void submitGroupOrder(GroupBuyAddOrderReq req) {
        // The reply is cast to OrderAccountResponse, and the original request is kept in the
        // lambda so the next page receives both.
        OrderSubmitter.getInstance().submitGroupBuyOrder(req, this, data -> startOrderSubmit(req, (OrderAccountResponse) data));
    }

    private void requestDetail() {
        // The current address is read on each call, so a reload after the user picks a new address
        // sends that new address.
        GroupBuyShareDetailReq req = new GroupBuyShareDetailReq(orderId, AddressManager.getInstance().getCurrentAddress());
        // The reply's data is later cast to GroupDetailEntity, and both paths stop the refresh
        // spinner.
        requestWithError(ApiProvider.getApi().joinGroupBuy(req), (ISuccess<BaseResult>) data -> onDetailLoaded(data), throwable -> onDetailLoadFailed(throwable));
    }

    private JoinGroupDialogInfo buildJoinDialogInfo() {
        // Fills the join dialog from the loaded detail, with LunchGroup set to false and buyFrom
        // set to "detail". It needs groupDetail and its commodity and group info to be non-null.
        JoinGroupDialogInfo info = new JoinGroupDialogInfo();
        info.setLunchGroup(false);
        info.setRuleLevelInfo(groupDetail.getRuleLevelInfo());
        info.setBuyMaxLimit(groupDetail.getBuyMaxLimit());
        info.setBuyMinLimit(groupDetail.getBuyMinLimit());
        info.setCommodityImg(groupDetail.getCommodityInfo().getCommodityImg());
        info.setCommodityName(groupDetail.getCommodityInfo().getCommodityName());
        info.setSpecCode(groupDetail.getCommodityInfo().getSpecCode());
        info.setBuyFrom("detail");
        info.setActivityId(groupDetail.getActivityId());
        info.setStationId(groupDetail.getGroupBuyingInfo().getStationId());

        // The buy info carries the commodity, its type, SKU and area commodity ids, all copied
        // from the same commodity info.
        BuyInfoReq buyInfoReq = new BuyInfoReq();
        buyInfoReq.setCommodityId(groupDetail.getCommodityInfo().getCommodityId());
        buyInfoReq.setCommodityType(groupDetail.getCommodityInfo().getCommodityType());
        buyInfoReq.setSkuId(groupDetail.getCommodityInfo().getSkuId());
        buyInfoReq.setAreaCommodityId(groupDetail.getCommodityInfo().getAreaCommodityId());
        info.setBuyInfo(buyInfoReq);
        return info;
    }

    private void startCountDown(int countDownTime) {
        // When the countdown ends, the join button only becomes unclickable, and it stays visible.
        countDownView.startCountDown(this, countDownTime, () -> disableJoinButton());
    }

    private void onDetailLoaded(BaseResult data) {
        bindDetail((GroupDetailEntity) data.getData());
        // The spinner is stopped after binding, so a refresh ends with the new data already on
        // screen.
        swipeLayout.setRefreshing(false);
    }

    private void onDetailLoadFailed(Throwable e) {
        showErrorView();
        swipeLayout.setRefreshing(false);
    }

    private void disableJoinButton() {
        joinGroupButton.setClickable(false);
    }

    private void onGroupHomeClicked(View v) {
        openGroupBuyingHome();
    }

    private void onViewOtherGroupClicked(View v) {
        openGroupBuyingHome();
    }

    private void onJoinGroupClicked(View v) {
        joinGroup();
    }

    private void openGroupBuyingHomeWithPop() {
        startWithPop(GroupBuyingHomeFragment.newInstance());
    }

    private void bindGoodsImage(GroupBuyGoodsInfo goodsInfo) {
        // Glide ties the image load to the activity and uses the shared list-item request options.
        Glide.with(activity).load(goodsInfo.getCommodityImg()).apply(GlideOptionsConst.LIST_ITEM_OPTIONS).into(goodsImageView);
        goodsNameView.setText(goodsInfo.getCommodityName());
    }

    private void bindDetail(GroupDetailEntity detailEntity) {
        // groupDetail has to be stored before bindDetailViews and bindGroupStatus run, and before
        // any later join click reads it.
        this.groupDetail = detailEntity;
        contentView.setVisibility(View.VISIBLE);
        // Hides an error view left from an earlier failed load, so a successful refresh after a
        // failure shows only the content.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        this.groupBuyingId = groupDetail.getGroupBuyingInfo().getGroupBuyingId();
        bindDetailViews(detailEntity);
        bindGroupStatus(detailEntity.getGroupBuyingInfo(), detailEntity.getRuleLevelInfo());
    }

    private void showErrorView() {
        if (errorView == null) {
            // A ViewStub can be inflated only once, so the inflated view is kept and reused on
            // every later failure.
            errorView = errorViewStub.inflate();
        }
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    private void bindDetailViews(GroupDetailEntity detailEntity) {
        // A null station name becomes an empty string before it is formatted into the station
        // label.
        bindStationName(detailEntity.getStationName() == null ? "" : detailEntity.getStationName());
        bindGoodsImage(detailEntity.getCommodityInfo());
        bindHeadImages(detailEntity.getCommodityInfo());
        bindPriceViews(detailEntity.getRuleLevelInfo(), detailEntity.getCommodityInfo());
        bindGroupingCount(detailEntity.getRuleLevelInfo());
    }

    private void bindPriceViews(GroupBuyLevelInfo levelInfo, GroupBuyGoodsInfo commodityInfo) {
        // With no level info, or an empty level 1 count or price, all three price views are hidden
        // and nothing else is bound.
        if (levelInfo == null || StringUtils.isEmpty(levelInfo.getLevelCount1()) || StringUtils.isEmpty(levelInfo.getLevelPrice1())) {
            groupBuyPrice1View.setVisibility(View.GONE);
            groupBuyPrice2View.setVisibility(View.GONE);
            markingPriceView.setVisibility(View.GONE);
            return;
        }
        groupBuyPrice1View.setVisibility(View.VISIBLE);
        String level1Text = String.format(getString(StringIds.format_group_buy_lv1_price), levelInfo.getLevelCount1(), levelInfo.getLevelPrice1());
        // Converts 18sp to pixels and drops the fraction; for example, a scaled density of 2.5
        // gives 45 px.
        int priceTextSize1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        if (StringUtils.isEmpty(levelInfo.getLevelCount2()) || StringUtils.isEmpty(levelInfo.getLevelPrice2())) {// 只有一个价格的样式
            groupBuyPrice2View.setVisibility(View.GONE);
            groupBuyPrice1View.setText(StringFormatter.sizeSpan(level1Text, priceTextSize1));
            if (!TextUtils.isEmpty(commodityInfo.getMarkingPrice())) {
                markingPriceView.setVisibility(View.VISIBLE);
                String markPriceText = getResources().getString(StringIds.rmb) + commodityInfo.getMarkingPrice();
                markingPriceView.setText(markPriceText);
            } else {
                markingPriceView.setVisibility(View.GONE);
            }
            // setFlags replaces all paint flags with strike-through and anti-alias. It runs even
            // when the marking price view is hidden.
            markingPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {// 有两层价格的样式
            markingPriceView.setVisibility(View.GONE);
            groupBuyPrice2View.setVisibility(View.VISIBLE);
            String level2Text = String.format(getString(StringIds.format_group_buy_lv2_price), levelInfo.getLevelCount2(), levelInfo.getLevelPrice2());
            // With two levels, the enlarged text in the first view shows the level 2 price, and
            // the second view shows level 1 at its normal size.
            groupBuyPrice1View.setText(StringFormatter.sizeSpan(level2Text, priceTextSize1));
            groupBuyPrice2View.setText(level1Text);
        }
    }

    private void bindGroupingCount(GroupBuyLevelInfo levelInfo) {
        if (levelInfo == null) {
            groupingCountView.setVisibility(View.GONE);
            return;
        }
        groupingCountView.setVisibility(View.VISIBLE);
        // The grouping count always uses the level 1 count, even when a second level exists.
        groupingCountView.setText(String.format(getString(StringIds.format_grouping_count), levelInfo.getLevelCount1()));
    }

    private void setBottomBackground(boolean result) {
        // true gives the success bottom background, and false gives the failed bottom and also
        // overrides the top background set earlier in bindGroupStatus.
        if (result) {
            groupInfoView.setBackgroundResource(DrawableIds.bg_group_detail_bottom_success);
        } else {
            groupInfoView.setBackgroundResource(DrawableIds.bg_group_detail_bottom_failed);
            headView.setBackgroundResource(DrawableIds.bg_group_detail_top_failed);
        }
    }

    private void bindHeadPortraits(GroupBuyingInfo groupBuyingInfo, GroupBuyLevelInfo levelInfo, boolean isLevel2) {
        if (levelInfo == null) {
            return;
        }
        // isLevel2 picks which level's member count sizes the portrait row; for example, "5" gives
        // a group of 5.
        String groupNumber = isLevel2 ? levelInfo.getLevelCount2() : levelInfo.getLevelCount1();
        try {
            int number = Integer.parseInt(groupNumber);
            headPortraitGroupBuyView.setHeadIcons(groupBuyingInfo.getHeadList(), number);
        } catch (NumberFormatException e) {
            Log.e("YstStore", "头像计算异常");
        }
    }

    private void bindHeadImages(GroupBuyGoodsInfo commodityInfo) {
        List<String> headImages = commodityInfo.getHeadImgList();
        // A null or empty list hides both the portraits and the sold count.
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(headImages)) {
            headPortraitView.setVisibility(View.GONE);
            groupBuyCountView.setVisibility(View.GONE);
        } else {
            headPortraitView.setVisibility(View.VISIBLE);
            groupBuyCountView.setVisibility(View.VISIBLE);
            headPortraitView.setHeadIconList(headImages);
            // If the sale total is empty, the count view stays visible but keeps its previous
            // text.
            if (!StringUtils.isEmpty(commodityInfo.getSaleTotalAmount())) {
                groupBuyCountView.setText(String.format(getString(StringIds.format_group_buy_count), commodityInfo.getSaleTotalAmount()));
            }
        }
    }

    private void bindGroupStatus(GroupBuyingInfo groupBuyingInfo, GroupBuyLevelInfo levelInfo) {
        int status = groupBuyingInfo.getStatus();
        int gbLevel = groupBuyingInfo.getGbLevel();
        // gbLevel 2 selects the level 2 count for the portraits and is the only case that shows
        // the progress bar.
        boolean isBought3 = gbLevel == 2;
        bindHeadPortraits(groupBuyingInfo, levelInfo, isBought3);
        // Resets the top background on every bind, so a failed background from an earlier load
        // does not carry over; setBottomBackground may override it again below.
        headView.setBackgroundResource(DrawableIds.bg_group_detail_top);
        // status 3 and 4 are finished groups, 3 being the successful one; 2 is still in progress
        if (3 == status || 4 == status) {
            groupHomeButton.setVisibility(View.GONE);
            joinGroupButton.setVisibility(View.GONE);
            viewOtherGroupButton.setVisibility(View.VISIBLE);
            leftCountView.setVisibility(View.GONE);
            countDownView.setVisibility(View.GONE);
            groupBuyProgressBar.setVisibility(View.GONE);
            setBottomBackground(3 == status);
        } else {
            // Any status other than 3 or 4 gets the normal bottom background, including statuses
            // that are neither finished nor in progress.
            groupInfoView.setBackgroundResource(DrawableIds.bg_group_detail_bottom_normal);
            if (2 == status) {
                groupHomeButton.setVisibility(View.VISIBLE);
                joinGroupButton.setVisibility(View.VISIBLE);
                viewOtherGroupButton.setVisibility(View.GONE);
                leftCountView.setVisibility(View.VISIBLE);
                countDownView.setVisibility(View.VISIBLE);
                groupBuyProgressBar.setVisibility(View.VISIBLE);

                // Formats the remaining-member count into the text and highlights that number
                // where it appears; for example, a left count of 2 highlights "2".
                String format = String.format(getString(StringIds.group_buy_left_people_count), groupBuyingInfo.getLeftCount());
                leftCountView.setText(StringFormatter.highlight(format, String.valueOf(groupBuyingInfo.getLeftCount())));
                startCountDown((int) groupBuyingInfo.getCountDownTime());

                if (isBought3) {
                    groupBuyProgressBar.setVisibility(View.VISIBLE);
                    // The bar gets the group's sale price, both level prices and counts, and the
                    // current join count.
                    groupBuyProgressBar.setProgressData(groupBuyingInfo.getSalePrice(), levelInfo.getLevelPrice1(),
                            levelInfo.getLevelPrice2(),
                            levelInfo.getLevelCount1(),
                            levelInfo.getLevelCount2(),
                            groupBuyingInfo.getJoinCount());
                } else {
                    groupBuyProgressBar.setVisibility(View.GONE);
                }
            } else {
                // A status other than 2, 3 or 4 hides every button, the countdown, the left count
                // and the progress bar.
                groupHomeButton.setVisibility(View.GONE);
                joinGroupButton.setVisibility(View.GONE);
                viewOtherGroupButton.setVisibility(View.GONE);
                leftCountView.setVisibility(View.GONE);
                countDownView.setVisibility(View.GONE);
                groupBuyProgressBar.setVisibility(View.GONE);
            }
        }
    }

    private void bindStationName(String stationName) {
        // Formats the station name into the station string resource.
        stationNameView.setText(StringFormatter.formatResource(StringIds.station_name, stationName));
    }

    private void showAddressDialog5() {
        // Choosing an address reloads the detail so the reply matches the new address, and
        // cancelling opens the add address page instead.
        GoodsDetailAddressDialog dialog = GoodsDetailAddressDialog.newInstance().setCallback(new GoodsDetailAddressDialog.SelectCallback() {
            @Override
            public void onSelect(Address address) {
                requestDetail();
            }

            @Override
            public void onCancel() {
                start(AddAddressFragment.newInstance());
            }
        });
        // The dialog is shown on the child fragment manager under its class's simple name as the
        // tag.
        DialogHelper.showDialogSafely(dialog, getChildFragmentManager(), GoodsDetailAddressDialog.class.getSimpleName());
    }

    private void showAddressNotFitDialog() {
        // The dialog cannot be cancelled, so the user must either change the address or leave for
        // the group-buying home, which opens with startWithPop.
        DialogHelper.showCustomAlertWithCallbacks(activity.getSupportFragmentManager(),
                getString(StringIds.toast_address_not_fit_water_station),
                getString(StringIds.change_receive_address),
                getString(StringIds.view_other_group_2),
                () -> showAddressDialog5(),
                () -> openGroupBuyingHomeWithPop()).setCancelable(false);
    }

    private void showSelectAddressDialog() {
        // A single-action alert whose only button opens the add address page.
        DialogHelper.showSimpleCustomAlert(activity.getSupportFragmentManager(),
                getString(StringIds.toast_select_address),
                getString(StringIds.add_receive_address),
                () -> openAddAddress());
    }

    private void showJoinGroupDialog() {
        // The dialog's result is cast to GroupBuyAddOrderReq before it is submitted.
        DialogHelper.showJoinGroupDialog(getFragmentManager(), buildJoinDialogInfo(), info -> submitGroupOrder((GroupBuyAddOrderReq) info));
    }

    public void joinGroup() {
        // The checks run in a fixed order: login first, then having any address, then the loaded
        // detail, and only then the join eligibility from the server.
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
            return;
        }
        if (!AddressManager.getInstance().hasAddress()) {
            showSelectAddressDialog();
            return;
        }
        // A click before the first successful load does nothing.
        if (groupDetail == null) {
            return;
        }
        // When the server marks the activity as not joinable, the user is offered an address
        // change instead of the join dialog.
        if (!groupDetail.isCanJoinActivity()) {
            showAddressNotFitDialog();
        } else {
            showJoinGroupDialog();
        }
    }
}
