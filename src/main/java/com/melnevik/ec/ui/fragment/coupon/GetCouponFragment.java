/*
 * Shows one coupon activity, identified by an activityId argument and the current district, and
 * lets a logged-in user claim its coupons. loadCouponDetail sends both values to the API, and a
 * successful reply fills the header image, countdown, rule text, prize list and claim button. A
 * null reply or a failed request hides the list and shows either a no-address view or a
 * no-activity view instead. The same load runs on first lazy display, on swipe refresh, when the
 * countdown finishes, and when a LoginSuccessEvent or AddressSelectedEvent arrives on the
 * activity-scoped event bus. The bus is registered in onBindView and unregistered in
 * onDestroyView. Claiming reuses the detail request and answers with a dialog.
 */
package com.melnevik.ec.ui.fragment.coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import app.checkout.SessionManager;
import app.helper.DialogHelper;
import app.helper.StringFormatter;
import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.callback.ActionCallback;

import com.bumptech.glide.Glide;
import com.melnevik.ec.adapter.GetCouponAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.coupon.GetCouponData;
import com.melnevik.ec.data.entity.order.CouponInfo;
import com.melnevik.ec.data.entity.request.GetCouponDetailReq;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.event.LoginSuccessEvent;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.address.LbsMainFragment;
import com.melnevik.ec.ui.fragment.mine.MyCouponFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.ec.ui.view.TimerCountDownView;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class GetCouponFragment extends BaseBackFragment {

    /**
     * View references are filled by findView in onBindView and are null before it runs.
     */
    MyToolbar toolbar;
    SwipeRefreshLayout swipeLayout;
    TimerCountDownView timerView;
    RecyclerView recyclerView;
    ImageView headImage;
    TextView ruleText;
    Button btnGetCoupon;
    FrameLayout emptyViewContainer;

    private GetCouponAdapter adapter;
    /**
     * Holds the most recent reply and is overwritten on each successful load; the bind methods
     * read it and assume it is non-null.
     */
    private GetCouponData couponData;
    /**
     * Set in onLazyInitView and read by buildDetailRequest for both the detail request and the
     * claim request.
     */
    private String activityId;

    public static GetCouponFragment newInstance(String activityId){
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        GetCouponFragment fragment = new GetCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Registering here lets the two @Subscribe handlers below receive events while the view
        // exists; onDestroyView removes the registration.
        EventBusActivityScope.getDefault(activity).register(this);
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        timerView = (TimerCountDownView) findView(ResourceIds.view_timer);
        headImage = (ImageView) findView(ResourceIds.iv_head);
        swipeLayout = (SwipeRefreshLayout) findView(ResourceIds.swipeLayout);
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        ruleText = (TextView) findView(ResourceIds.tv_rule);
        btnGetCoupon = (Button) findView(ResourceIds.btn_get_coupon);
        emptyViewContainer = (FrameLayout) findView(ResourceIds.fl_empty_view);

        setupToolbar(toolbar, StringFormatter.getString(StringIds.get_coupon));
        initRecycler();
        bindListeners();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_get_coupon;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    /**
     * After a login the detail is fetched again, so the screen reflects the new session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        loadCouponDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddress(AddressSelectedEvent event) {
        // A null event is ignored; any other address selection reloads the detail, which is sent
        // with the current district id.
        if(event == null) return;
        loadCouponDetail();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // With no arguments or an empty activityId no request is sent, and the screen keeps its
        // initial layout.
        if(getArguments() == null) return;
        activityId = getArguments().getString("activityId");
        if(TextUtils.isEmpty(activityId)) return;
        loadCouponDetail();
    }

    private void initRecycler() {
        adapter = new GetCouponAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        // Pulling to refresh repeats the same detail request.
        swipeLayout.setOnRefreshListener(this::loadCouponDetail);
        btnGetCoupon.setOnClickListener(this::onGetCouponClick);
    }

    private void loadCouponDetail() {
        // Success is routed to onDetailLoaded and any failure to onDetailError.
        requestWithError(ApiProvider.getApi().getCouponByExternalActivity(buildDetailRequest()),
                (ISuccess<BaseResult>) this::onDetailLoaded,
                this::onDetailError);
    }

    private void onDetailLoaded(BaseResult result) {
        if (swipeLayout != null) swipeLayout.setRefreshing(false);
        // A reply whose data is null is treated as "nothing to show" rather than as an error.
        couponData = (GetCouponData) result.getData();
        if (couponData == null) {
            showEmptyView();
            return;
        }
        // showEmptyView may have hidden the swipe layout earlier, so it is shown again and the
        // empty view is cleared before binding.
        if (swipeLayout != null && swipeLayout.getVisibility() == View.GONE) {
            swipeLayout.setVisibility(View.VISIBLE);
            emptyViewContainer.removeAllViews();
        }
        bindActivityViews();
    }

    private void onDetailError(Throwable e) {
        showEmptyView();
    }

    private GetCouponDetailReq buildDetailRequest() {
        GetCouponDetailReq req = new GetCouponDetailReq();
        // The numeric district id is turned into a string by appending ""; a district of -1, for
        // example, is sent as "-1".
        req.setDistrictId(AddressManager.getInstance().getCurrentDistrictId() + "");
        req.setActivityId(activityId);
        return req;
    }

    private void bindActivityViews() {
        // Images, countdown, rule text, prizes and button are all filled from couponData; the
        // countdown and the button each read the activity status again.
        bindActivityImages();
        updateCountdown();
        ruleText.setText(couponData.getActivityBaseVO().getActivityRuleDesc());
        bindPrizeList();
        updateButtonState();
    }

    private void bindActivityImages() {
        String bgUrl = couponData.getActivityDecorateVO().getActivityBgImgUrl();
        String imgUrl = couponData.getActivityDecorateVO().getActivityImgUrl();
        // The header image is loaded only when a background URL is present; otherwise it keeps its
        // previous content.
        if (!TextUtils.isEmpty(bgUrl)) {
            Glide.with(headImage).load(bgUrl).into(headImage);
        }
        // The decorate image field may carry a "#RRGGBB" background color
        if (swipeLayout != null && !TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("#")) {
            // Color.parseColor throws IllegalArgumentException if the text after "#" is not a
            // valid color, so the value must be well formed, such as "#FF5500".
            swipeLayout.setBackgroundColor(Color.parseColor(imgUrl));
        }
    }

    // Activity status: 1 = not started, 2 = in progress, otherwise ended
    private void updateButtonState() {
        int status = couponData.getActivityBaseVO().getActivityStatus();
        // Only status 2 enables the button; status 1 shows "not started", and any other value,
        // such as 0 or 3, shows "ended", both greyed out.
        if (1 == status) {
            btnGetCoupon.setEnabled(false);
            btnGetCoupon.setText(StringIds.activity_not_start);
            btnGetCoupon.setTextColor(getResources().getColor(ColorRes.gray_4));
        } else if (2 == status) {
            btnGetCoupon.setEnabled(true);
            btnGetCoupon.setText(StringIds.get_now);
            btnGetCoupon.setTextColor(getResources().getColor(ColorRes.white));
        } else {
            btnGetCoupon.setEnabled(false);
            btnGetCoupon.setText(StringIds.activity_end);
            btnGetCoupon.setTextColor(getResources().getColor(ColorRes.gray_4));
        }
    }

    private void updateCountdown() {
        int status = couponData.getActivityBaseVO().getActivityStatus();
        long remainTime = couponData.getActivityBaseVO().getActivityRemainTime();
        // The timer shows only while the activity is running and time remains; status 2 with a
        // remaining time of 0 hides it. When the countdown ends, the detail is reloaded so the
        // status and button can move on.
        if (2 == status && remainTime > 0) {
            timerView.setVisibility(View.VISIBLE);
            timerView.startCountDown(this, remainTime, this::loadCouponDetail);
        } else {
            timerView.setVisibility(View.GONE);
        }
    }

    private void bindPrizeList() {
        List<CouponInfo> prizeList = couponData.getCouponPrizeVOS();
        // The prize list is handed to the adapter as returned, including when it is null.
        adapter.setList(prizeList);
    }

    private void showEmptyView() {
        View emptyView;
        // A district id of -1 means no address is chosen, so the user is asked to pick a city; any
        // other id means there is no activity for that district.
        if (AddressManager.getInstance().getCurrentDistrictId() == -1) {
            emptyView = createNoAddressView();
        } else {
            emptyView = createNoActivityView();
        }
        if (swipeLayout != null) {
            swipeLayout.setVisibility(View.GONE);
        }
        // The container is emptied before adding, so repeated failures do not stack several empty
        // views.
        emptyViewContainer.removeAllViews();
        emptyViewContainer.addView(emptyView);
        // The prize list is cleared so items from an earlier successful load do not remain.
        adapter.setList(null);
    }

    private View createNoAddressView() {
        // The first button, labelled as getting the location, has an empty handler; only the
        // change-address button opens the location screen.
        return createFullTipView("", getString(StringIds.exchange_card_select_city_tip),
                DrawableIds.img_default_address,
                getString(StringIds.get_location), view -> { },
                getString(StringIds.change_address_v1), this::openLbsFromNoAddress);
    }

    private View createNoActivityView() {
        return createTipViewWithButton(getString(StringIds.no_activity),
                DrawableIds.img_default_search,
                getString(StringIds.change_address_v2), this::openCityPicker);
    }

    private void onGetCouponClick(View view) {
        // Users who are not logged in are sent to login and no claim request is sent; when a
        // LoginSuccessEvent later arrives, the detail is reloaded.
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
            return;
        }
        // The claim carries the same district and activity id as the detail request.
        GetCouponDetailReq req = buildDetailRequest();
        postRequestSimple(ApiProvider.getApi().receiveExternalCoupon(req), (ISuccess<BaseResult>) this::handleCouponResult);
    }

    private void handleCouponResult(BaseResult result) {
        if (result == null) return;
        showResultDialog(result);
    }

    private void showResultDialog(BaseResult result) {
        // Only a data value equal to Boolean.TRUE counts as success; false, null or any other type
        // takes the failure branch.
        boolean isSuccess = Boolean.TRUE.equals(result.getData());
        String title;
        String btnText;
        ActionCallback callback;
        if (isSuccess) {
            title = StringFormatter.getString(StringIds.get_success);
            btnText = getResources().getString(StringIds.to_use);
            callback = this::openMyCoupons;
        } else {
            title = StringFormatter.getString(StringIds.get_fail);
            btnText = StringFormatter.getString(StringIds.go_shopping);
            callback = this::backToHome;
        }
        // The dialog cannot be cancelled, so the user leaves it through its single button, which
        // runs the chosen callback; the server message is shown as the body.
        DialogHelper.showNonCancelableAlert(getChildFragmentManager(), title, btnText,
                result.getMessage(), callback);
    }

    private void openMyCoupons() {
        // startWithPop replaces this fragment with the coupon list, so going back does not return
        // here.
        startWithPop(MyCouponFragment.newInstance());
    }

    private void backToHome() {
        // This fragment is popped first, then tab index 0 is requested through the same
        // activity-scoped bus.
        pop();
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(0));
    }

    private void openCityPicker(View view) {
        // Opens the location screen from the no-activity view; openLbsFromNoAddress does the same
        // from the no-address view.
        start(LbsMainFragment.newInstance());
    }

    private void openLbsFromNoAddress(View view) {
        start(LbsMainFragment.newInstance());
    }
}
