/*
 * Shows the result page after a group-buy payment. A three-second countdown starts on lazy
 * initialisation; when it ends, the order links appear and the pay-success info is loaded, and
 * pull-to-refresh can reload it later. A group that has already succeeded only changes the
 * heading. Otherwise the panel shows how many people are still needed, member avatars, a level
 * progress bar when the level is not 1, a group timer, and an invite button that opens the share
 * dialog from the last loaded info.
 */
package com.melnevik.ec.ui.fragment.groupBuying;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.ShareData;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyLevelInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyPaySuccessInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyingInfo;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.order.OrderDetailFragment;
import com.melnevik.ec.ui.view.GroupBuyPointProgressBar;
import com.melnevik.ec.ui.view.GroupBuyTimerCountDownView;
import com.melnevik.ec.ui.view.HeadPortraitGroupBuyView;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.BaseObserver;
import com.melnevik.store.core.net.bean.BaseResult;

import app.api.ApiProvider;
import app.checkout.ShoppingCartManager;

import com.melnevik.ec.constant.GroupBuyConst;

import app.helper.DialogHelper;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.util.CountdownObservables;

import java.util.Locale;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class GroupBuyPaySuccessFragment extends BaseBackFragment implements View.OnClickListener {


    MyToolbar toolbar;

    TextView tvSuccess;

    LinearLayout viewOrder;

    TextView tvSeeOrder;

    TextView tvBack;

    TextView tvTime;

    LinearLayout viewGroupInfo;

    TextView tvPersonNum;

    TextView tvLessPersonText;

    GroupBuyPointProgressBar progressBar;

    HeadPortraitGroupBuyView headView;

    GroupBuyTimerCountDownView timerView;

    Button btnInviteFriends;

    SwipeRefreshLayout swipeLayout;

    /**
     * Order id from the arguments; used to load group info and to open the order details.
     */
    private String orderId;


    /**
     * Last loaded info, set even when the reply has no data; the invite button reads its share
     * data.
     */
    private GroupBuyPaySuccessInfo paySuccessInfo;

    public static GroupBuyPaySuccessFragment newInstance(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        GroupBuyPaySuccessFragment fragment = new GroupBuyPaySuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both the success and the failure path stop the refresh spinner.
     */
    private void loadData() {
        requestWithError(ApiProvider.getApi().getGroupBuyPaySuccessInfo(orderId), result -> onInfoLoaded((BaseResult) result), this::onInfoLoadFailed);
    }

    /**
     * The remaining time is cast to int for the timer view; when the timer ends, onTimerFinished
     * makes the invite button unclickable.
     */
    private void startTimer(long time) {
        timerView.startCountDown(this, (int) time, this::onTimerFinished);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Marks the shopping cart dirty as soon as the view is bound.
        ShoppingCartManager.getInstance().setDirty(true);

        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        tvSuccess = (TextView) findView(ResourceIds.tv_success);
        viewOrder = (LinearLayout) findView(ResourceIds.view_order);
        tvSeeOrder = (TextView) findView(ResourceIds.tv_see_order);
        tvBack = (TextView) findView(ResourceIds.tv_back);
        tvTime = (TextView) findView(ResourceIds.tv_time);
        viewGroupInfo = (LinearLayout) findView(ResourceIds.view_group_info);
        tvPersonNum = (TextView) findView(ResourceIds.tv_person_num);
        tvLessPersonText = (TextView) findView(ResourceIds.tv_less_person_text);
        progressBar = (GroupBuyPointProgressBar) findView(ResourceIds.progress);
        headView = (HeadPortraitGroupBuyView) findView(ResourceIds.headView);
        timerView = (GroupBuyTimerCountDownView) findView(ResourceIds.view_timer);
        btnInviteFriends = (Button) findView(ResourceIds.btn_invite_friends);
        swipeLayout = (SwipeRefreshLayout) findView(ResourceIds.swipeLayout);

        setupToolbarWithResId(toolbar, StringIds.payment_success);
        initRefreshLayout();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_group_buying_pay_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
        // With a missing or empty order id, the page leaves at once through the activity's back
        // handling.
        if (TextUtils.isEmpty(orderId)) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        startCountdown();
    }

    private void initRefreshLayout() {

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Pulling down reloads the pay-success info.
        swipeLayout.setOnRefreshListener(this::loadData);
    }

    /**
     * A reply without data only stops the spinner and leaves the panel as it was.
     */
    private void onInfoLoaded(BaseResult result) {
        paySuccessInfo = (GroupBuyPaySuccessInfo) result.getData();
        if (result.getData() == null) {
            swipeLayout.setRefreshing(false);
            return;
        }
        showGroupInfo((GroupBuyPaySuccessInfo) result.getData());
        swipeLayout.setRefreshing(false);
    }

    private void onInfoLoadFailed(Throwable t) {
        swipeLayout.setRefreshing(false);
    }

    private void onTimerFinished() {
        btnInviteFriends.setClickable(false);
    }

    /**
     * Shows the seconds value from each tick; for example, 2 becomes "2s ".
     */
    private void onCountdownTick(Long resultData) {
        tvTime.setText(String.format(Locale.CHINA, "%ds ", resultData));
    }

    // Counts down three seconds before the order details are shown
    private void startCountdown() {
        CountdownObservables.countdownSubscribe(this, 3, new BaseObserver<Long>(this::onCountdownTick, this::onCountdownFinished));
    }

    /**
     * Status decides the layout. A succeeded group only gets the success heading, with the info
     * panel and invite button left untouched. Otherwise level 1 hides the progress bar and sizes
     * the avatars by levelCount1, while any other level shows the price progress and sizes them by
     * levelCount2. Both counts are strings parsed with Integer.parseInt, so a non-numeric value
     * throws.
     */
    private void showGroupInfo(GroupBuyPaySuccessInfo info) {
        GroupBuyingInfo groupBuyingInfo = info.getGroupBuyingInfo();
        GroupBuyLevelInfo ruleLevelInfo = info.getRuleLevelInfo();
        info.getShareInfo();


        if (GroupBuyConst.STATUS_GROUP_SUCCESS == groupBuyingInfo.getStatus()) {

            tvSuccess.setText(StringIds.success_group_buy);
        } else {
            viewGroupInfo.setVisibility(View.VISIBLE);

            tvSuccess.setText(StringIds.payment_success);
            tvPersonNum.setText(String.valueOf(groupBuyingInfo.getLeftCount()));
            if (groupBuyingInfo.getGbLevel() == 1) {

                tvLessPersonText.setText(StringIds.group_buy_pay_less_person_v1);
                progressBar.setVisibility(View.GONE);
                headView.setHeadIcons(groupBuyingInfo.getHeadList(), Integer.parseInt(ruleLevelInfo.getLevelCount1()));
            } else {

                tvLessPersonText.setText(StringIds.group_buy_pay_less_person_v2);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgressData(groupBuyingInfo.getSalePrice(), ruleLevelInfo.getLevelPrice1(),
                        ruleLevelInfo.getLevelPrice2(), ruleLevelInfo.getLevelCount1(), ruleLevelInfo.getLevelCount2(), groupBuyingInfo.getJoinCount());
                headView.setHeadIcons(groupBuyingInfo.getHeadList(), Integer.parseInt(ruleLevelInfo.getLevelCount2()));
            }

            startTimer(groupBuyingInfo.getCountDownTime());
            // The invite listener is attached only for groups that have not yet succeeded.
            btnInviteFriends.setOnClickListener(this);
        }
    }


    /**
     * When the countdown ends, the seconds text is replaced by the order links, their listeners
     * are attached, and the first info request is made.
     */
    private void onCountdownFinished() {
        tvTime.setVisibility(View.GONE);
        viewOrder.setVisibility(View.VISIBLE);
        tvSeeOrder.setOnClickListener(this);
        tvBack.setOnClickListener(this);

        loadData();
    }

    /**
     * Routes clicks from the two order links and the invite button; invite does nothing until info
     * with share data has loaded.
     */
    @Override
    public void onClick(View view) {
        ViewClickInjector.viewOnClick(this, view);
        int id = view.getId();
        if (id == ResourceIds.tv_see_order) {
            startWithPop(OrderDetailFragment.newInstance(orderId));
            return;
        }
        if (id == ResourceIds.tv_back) {
            backToHome();
            return;
        }
        if (id == ResourceIds.btn_invite_friends) {
            if (paySuccessInfo == null) {
                return;
            }
            ShareData shareData = paySuccessInfo.getShareInfo();

            if (shareData == null) {
                return;
            }
            DialogHelper.showShareDialog(getFragmentManager(), shareData, 2);
        }
    }

    /**
     * Pops back to MainFragment, keeping it on the stack, and posts a TabSelectedEvent for tab 0
     * to this activity's event scope.
     */
    public void backToHome() {
        popTo(MainFragment.class, false);
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(0));
    }

}
