/*
 * Builds the home tab: a pull-to-refresh list of floors below a toolbar and search bar whose
 * background follows colors sent by the server. Loading runs as a chain: home data, then the popup
 * advert, then a visit report chained to the coupon request, and finally any stored non-success
 * home message. Separately, every time the page becomes visible it asks whether the privacy policy
 * needs re-acceptance. The privacyUpdatePending flag decides whether that answer shows the update
 * dialog or the follow-up tip dialog. Activity-scoped event-bus registration lives from onBindView
 * to onDestroyView, and address or login events reload the toolbar or the data.
 */
package com.melnevik.ec.ui.fragment.home;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.melnevik.ec.adapter.HomeRvAdapter;
import com.melnevik.ec.base.BaseMainFragment;
import com.melnevik.ec.constant.ConfigConst;
import com.melnevik.ec.data.entity.CouponDialogData;
import com.melnevik.ec.data.entity.home.Color;
import com.melnevik.ec.data.entity.home.HomeData;
import com.melnevik.ec.data.entity.order.HomePopupActivityInfo;
import com.melnevik.ec.data.entity.privacy.PrivacyPolicyUpdateResult;
import com.melnevik.ec.data.entity.request.HomePopupActivityClickReq;
import com.melnevik.ec.data.entity.request.HomePopupActivityReq;
import com.melnevik.ec.data.entity.request.PrivacyUpdateReq;
import com.melnevik.ec.data.entity.request.VisitReq;
import com.melnevik.ec.event.LoginSuccessNoAddressEvent;
import com.melnevik.ec.event.RefreshAddressEvent;
import com.melnevik.ec.listener.HomeRvOnScrollListener;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.search.SearchFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.ec.ui.view.NfRefreshHeader;
import com.melnevik.ec.ui.view.recycler.ParentRecyclerView;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.checkout.AddressManager;
import app.checkout.AnalyticsManager;
import app.checkout.SessionManager;
import app.checkout.AppInitializer;

import app.helper.DialogHelper;

import app.api.ApiProvider;
import com.bumptech.glide.request.RequestOptions;
import app.home.HomeJump;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.helper.StringFormatter;

import io.reactivex.Observable;

import java.util.UUID;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import config.WebUrls;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import kotlin.Unit;

public class HomeFragment extends BaseMainFragment {
    // Code and message of a non-success home response, shown once the popups are done
    private int code = 0;
    private String message = "";
    /**
     * Created in initRecyclerView, and null-checked in onHomeDataLoaded in case data arrives
     * before setup.
     */
    private HomeRvAdapter adapter;
    /**
     * Set to true each time a home response with data is pushed into the adapter.
     */
    public boolean isNeedRefresh;
    /**
     * Both dialogs are kept only so onSupportInvisible can dismiss them when the page is hidden.
     */
    private DialogFragment privacyDialog2;
    private DialogFragment privacyDialog;

    MyToolbar toolbar;
    ParentRecyclerView recyclerView;
    LinearLayout searchLayout;
    SmartRefreshLayout refreshLayout;
    ImageView backgroundImage;

    /**
     * True while the tip dialog is up or after the user left it to read the policy, so the next
     * privacy status response reopens the tip dialog instead of the update dialog.
     */
    private boolean privacyUpdatePending = false;

    /**
     * Taken from the last applied color, and an empty value makes loadBackgroundImage do nothing.
     */
    private String bgImgUrl = "";

    private void showPendingMessage() {
        // Called as the last step of the popup chain, which can finish after the fragment is
        // detached.
        if (!isAdded()) {
            return;
        }
        if (code == 0 || TextUtils.isEmpty(message)) {
            return;
        }
        // Code and message are cleared after display, so later calls from the coupon callbacks
        // show nothing until a new non-success response arrives.
        DialogHelper.showNonCancelableAlert(getFragmentManager(), "", getString(StringIds.confirm), message, null);
        message = "";
        code = 0;
    }

    private void showPrivacyUpdateDialog(final PrivacyPolicyUpdateResult result) {
        // Nothing is shown for a missing result, an empty description, or when no update is
        // needed.
        if (result == null || TextUtils.isEmpty(result.getDescription())) {
            return;
        }
        if (!result.isNeedUpdate()) {
            return;
        }
        final String title = result.getTitle();
        final String description = result.getDescription();
        final int version = result.getVersion();
        // Agree reports the version captured above, "later" falls through to the tip dialog, and
        // the third action opens the policy page without closing the flow.
        privacyDialog2 = DialogHelper.showUpdatePrivacyPolicyDialog2(getChildFragmentManager(),
                title, description,
                () -> onPrivacyUpdateAgreed(version),
                () -> onPrivacyUpdateLater(version),
                () -> onPrivacyViewDetail());
    }

    private void requestPrivacyUpdate(int version) {
        // Reports the accepted policy version to the server, and the success handler does nothing
        // with the reply.
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().updatePrivacyPolicy(new PrivacyUpdateReq(version)))
                .success(r -> onPrivacyUpdateResult(r))
                .request();
    }

    private void onPopupActivityClick(String finalCommodityId, HomePopupActivityInfo popupActivityInfo) {
        HomePopupActivityClickReq req = new HomePopupActivityClickReq();
        req.setAccountId(finalCommodityId);
        req.setActivityId(popupActivityInfo.getActivityId());
        // The click report and the navigation below start together, so the jump does not wait for
        // the report.
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().postPopupClick(req))
                .form(this)
                .success(r -> onPopupClickSuccess(r))
                .request();
        // The stored open type, param and URL of the popup decide where HomeJump goes, and the
        // parent must be a MainFragment.
        HomeJump.builder((MainFragment) getParentFragment())
                .openType(popupActivityInfo.getOpenType())
                .openParam(popupActivityInfo.getOpenParam())
                .setUrl(popupActivityInfo.getOpenUrl())
                .open();
    }

    private void finishRefresh() {
        // Stops the refresh spinner on both the success and error paths, and the null check covers
        // a response arriving before the views are bound.
        removeStubView();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void requestPopupActivity() {
        // Skipped when there is no token, which also means no coupon dialog and no pending message
        // on that path.
        if (TextUtils.isEmpty(AppContext.getToken())) {
            return;
        }
        VisitReq visitReq = new VisitReq(AddressManager.getInstance().getCurrentDistrictId());
        // flatMap starts the coupon-notify request only after the visit report succeeds, and a
        // failure in either one lands in onCouponError.
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().reportVisit(visitReq).flatMap(r -> requestPopupClickObservable(r)))
                .form(this)
                .success(r -> showCouponDialog(r))
                .error(e -> onCouponError(e))
                .request();
    }

    /**
     * Holds the district id captured at the last home request and is passed to the search page.
     */
    private int userId;

    private void requestHomeData() {
        userId = AddressManager.getInstance().getCurrentDistrictId();
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getHomePage(AddressManager.getInstance().getCurrentDistrictId(), "android_app"))
                .form(this)
                .success(r -> onHomeDataLoaded(r))
                .error(e -> onHomeDataError(e))
                .request();
    }

    private void requestHomePopup() {
        // A random id is made once and stored, so the popup request and the click report send the
        // same id on later launches.
        if (TextUtils.isEmpty(PrefsUtil.getString2("phone_uuid"))) {
            PrefsUtil.putString2("phone_uuid", UUID.randomUUID().toString());
        }
        final String finalCommodityId = PrefsUtil.getString2("phone_uuid");
        String districtId = String.valueOf(AddressManager.getInstance().getCurrentDistrictId());
        HomePopupActivityReq req = new HomePopupActivityReq(districtId, finalCommodityId);
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getHomePopupActivity(req))
                .form(this)
                .success(r -> showActivityImage(finalCommodityId, r))
                .error(e -> onPopupError(e))
                .request();
    }

    /**
     * Runs only for a logged-in session, and a logged-out visit never shows privacy dialogs.
     */
    private void requestPrivacyStatus() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().isPrivacyUpdateNeeded())
                .success(r -> onPrivacyStatusLoaded(r))
                .request();
    }

    private void initRecyclerView() {
        refreshLayout.setRefreshHeader(new NfRefreshHeader(activity));
        // The 155 header height and disabled load-more fit a list that only refreshes from the
        // top.
        refreshLayout.setHeaderHeight(155.0F);
        refreshLayout.setEnableLoadMore(false);
        View view = LayoutInflater.from(activity).inflate(LayoutRes.view_home_line, null, false);
        adapter = new HomeRvAdapter(((MainFragment) this.getParentFragment()));
        adapter.addHeaderView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(r -> onRefresh(r));
        // The sticky callback restyles the adapter's tab strip, and the scroll listener moves the
        // toolbar and search bar and passes the sticky state to loadBackgroundImage.
        recyclerView.setStickyListener(b -> updateStickyState(b));
        recyclerView.addOnScrollListener(new HomeRvOnScrollListener(toolbar, searchLayout, b -> loadBackgroundImage(b)));
    }

    private void initTopView() {
        searchLayout.setTranslationY(toolbar.getToolbarHeight());
        searchLayout.setOnClickListener(v -> onSearchClick(v));
        // Background height is the toolbar plus the search bar plus 27dp, for example 150px +
        // 120px + 81px (27dp at density 3) = 351px.
        backgroundImage.getLayoutParams().height = toolbar.getToolbarHeight() + searchLayout.getLayoutParams().height + StringFormatter.dpToPx(27);
        toolbar.setLocationClickListener(v -> onAddressClick(v));
    }

    private static void onPopupClickSuccess(BaseResult r) {
    }

    /**
     * The visit-report response is not inspected, and the chain just continues to the coupon
     * request.
     */
    private static Observable<BaseResult<CouponDialogData>> requestPopupClickObservable(Object response) {
        return ApiProvider.getApi().getUserCouponNotify();
    }

    private void onCouponDialogClosed(Object url) {
        showPendingMessage();
    }

    private void showCouponDialog(BaseResult baseResult) {
        CouponDialogData couponDialogData = (CouponDialogData) baseResult.getData();
        // Closing the coupon dialog is what finally shows any pending home message.
        showCouponDialog(couponDialogData, url -> onCouponDialogClosed(url));
    }

    private void onCouponError(Throwable e) {
        showPendingMessage();
    }

    private void onHomeDataLoaded(BaseResult r) {
        // The spinner stops before the null check, so an empty response still ends the refresh and
        // continues to the popups.
        finishRefresh();
        HomeData homeData = (HomeData) r.getData();
        if (homeData == null) {
            requestHomePopup();
            return;
        }
        applyHomeColor(homeData.getColor());
        if (adapter != null) {
            isNeedRefresh = true;
            adapter.setList(homeData.getFloors());
        }

        if (getParentFragment() != null) {
            ((MainFragment) getParentFragment()).showWaterTicketGuide();
        }
        // A non-OK code still applies any floors above and only stores code and message, for
        // example 500 with "busy", to show after the popups.
        if (ConfigConst.RESPONSE_OK != r.getCode()) {
            message = r.getMessage();
            code = r.getCode();
        }
        requestHomePopup();
    }

    private void onHomeDataError(Throwable e) {
        finishRefresh();
        requestHomePopup();
    }

    private void onPopupClickResult(String finalCommodityId, BaseResult r, Object arg) {
        // The advert tap re-reads the activity info from the same response that opened the dialog.
        onPopupActivityClick(finalCommodityId, (HomePopupActivityInfo) r.getData());
    }

    private void onPopupDialogRetry(Object finalCommodityId) {
        // The dialog's second callback moves the chain on to the visit report and coupon step.
        requestPopupActivity();
    }

    private void openWebPage(String url) {
        MainFragment mainFragment = (MainFragment) getParentFragment();
        if (mainFragment == null) {
            return;
        }
        // Without a MainFragment parent nothing opens, and SINGLETASK is used for the web page.
        mainFragment.start(AgentWebFragment.newInstance(url), SINGLETASK);
    }

    private void showActivityImage(String finalCommodityId, BaseResult r) {
        // The advert is shown only with data and an image URL, and the chain then waits for a
        // dialog callback; otherwise it goes straight to the coupon step.
        if (r.getData() != null && !TextUtils.isEmpty((((HomePopupActivityInfo) r.getData()).getActivityImgUrl()))) {
            DialogHelper.showHomeAdvertDialog(getFragmentManager(),
                    ((HomePopupActivityInfo) r.getData()).getActivityImgUrl(),
                    arg -> onPopupClickResult(finalCommodityId, r, arg),
                    finalCommodityId2 -> onPopupDialogRetry(finalCommodityId2));
            return;
        }
        requestPopupActivity();
    }

    private void onPopupError(Throwable e) {
        requestPopupActivity();
    }

    private void onPrivacyStatusLoaded(BaseResult r) {
        PrivacyPolicyUpdateResult result = (PrivacyPolicyUpdateResult) r.getData();
        if (result == null) {
            return;
        }
        // The flag is cleared before the tip dialog runs, and showPrivacyTipDialog sets it again,
        // so each visible-again pass reopens the tip until the user agrees or refuses.
        if (privacyUpdatePending) {
            privacyUpdatePending = false;
            showPrivacyTipDialog(result.getVersion());
        } else {
            showPrivacyUpdateDialog(result);
        }
    }

    private void onRefresh(RefreshLayout f) {
        requestHomeData();
    }

    /**
     * The signature matches a Kotlin function returning Unit, as the sticky listener expects.
     */
    private Unit updateStickyState(Boolean b) {
        adapter.setTabLayoutBackground(b);
        return null;
    }

    private void loadBackgroundImage(Boolean isSticky) {
        if (TextUtils.isEmpty(bgImgUrl)) {
            return;
        }
        // The image is loaded only in the sticky state, leaving the gradient alone otherwise, and
        // it is cleared only if one is set.
        if (isSticky) {
            Glide.with(this).load(bgImgUrl).apply(new RequestOptions()).into(backgroundImage);
        } else if (backgroundImage.getDrawable() != null) {
            backgroundImage.setImageDrawable(null);
        }
    }

    private void onSearchClick(View view) {
        AnalyticsManager.getInstance().logEventByRes("PH", StringIds.search);
        // Without a district the address dialog opens instead of the search page.
        if (AddressManager.getInstance().isDistrictMissing()) {
            showAddressDialog();
            return;
        }
        ((MainFragment) getParentFragment()).start(SearchFragment.newInstance(String.valueOf(userId)), SINGLETASK);
    }

    private void onAddressClick(View v) {
        AnalyticsManager.getInstance().logEventByRes("PH", StringIds.address);
        this.openLbsMainPage();
    }

    private void onPrivacyAgreed(int version) {
        // The version is stored locally before being reported, and the flag is cleared so the tip
        // does not return.
        PrefsUtil.putInt2("privacy_policy_update", version);
        requestPrivacyUpdate(version);
        privacyUpdatePending = false;
    }

    private void onPrivacyRefused() {
        privacyUpdatePending = false;
        // Refusing closes the top activity.
        AppContext.getTopActivity().finish();
    }

    private void onPrivacyViewDetailOnTip() {
        // The flag stays true while the policy page is open, so coming back triggers
        // onSupportVisible, a new status request, and the tip dialog again.
        privacyUpdatePending = true;
        openWebPage(WebUrls.PRIVACY_POLICY_URL);
    }

    private void onPrivacyUpdateAgreed(int version) {
        requestPrivacyUpdate(version);
    }

    private void onPrivacyUpdateLater(int version) {
        showPrivacyTipDialog(version);
    }

    private void onPrivacyViewDetail() {
        openWebPage(WebUrls.PRIVACY_POLICY_URL);
    }

    private static void onPrivacyUpdateResult(BaseResult r) {
    }

    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void applyHomeColor(Color color) {
        // Both gradient ends are required; parseColor throws IllegalArgumentException on a
        // malformed color string.
        if (color == null || TextUtils.isEmpty(color.getColorFrom()) || TextUtils.isEmpty(color.getColorTo())) {
            return;
        }
        int[] colors = {android.graphics.Color.parseColor(color.getColorFrom()), android.graphics.Color.parseColor(color.getColorTo())};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        backgroundImage.setBackground(drawable);
        // bgImgUrl is overwritten even when empty, which disables the sticky image for this
        // response.
        bgImgUrl = color.getBackgroundImgUrl();
        if (!TextUtils.isEmpty(color.getBackgroundImgUrl())) {
            Glide.with(activity).load(color.getBackgroundImgUrl()).into(backgroundImage);
        }
    }

    private void showPrivacyTipDialog(int version) {

        // The flag is set before the dialog shows, so hiding the page with the dialog open still
        // brings the tip back next time.
        privacyUpdatePending = true;

        privacyDialog = DialogHelper.showPrivacyPolicyDialogWithTitle(getChildFragmentManager(),
                "\u63d0\u793a",
                "\u5f88\u62b1\u6b49\uff0c\u5982\u60a8\u4e0d\u540c\u610f\u300a\u9690\u79c1\u653f\u7b56\u300b\uff0c\u6211\u4eec\u5c06\u65e0\u6cd5\u7ee7\u7eed\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1\u3002\u4e3a\u4e86\u60a8\u7684\u6b63\u5e38\u4f7f\u7528\uff0c\u8bf7\u60a8\u5148\u540c\u610f\u3002",
                "\u4ecd\u4e0d\u540c\u610f\u5e76\u9000\u51fa",
                () -> onPrivacyAgreed(version),
                () -> onPrivacyRefused(),
                () -> onPrivacyViewDetailOnTip());
    }

    @Override
    public void onBindView(Bundle bundle, View view) {
        // Registration comes first and is paired with unregister in onDestroyView.
        EventBusActivityScope.getDefault(activity).register(this);
        ViewStub viewStub = (ViewStub) findView(ResourceIds.vs_home);
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        recyclerView = (ParentRecyclerView) findView(ResourceIds.rv_list);
        searchLayout = (LinearLayout) findView(ResourceIds.ll_search);
        refreshLayout = (SmartRefreshLayout) findView(ResourceIds.refresh_layout);
        backgroundImage = (ImageView) findView(ResourceIds.iv_bg_img);
        StatusBarUtil.applyStatusBarPadding(getActivity(), toolbar);
        // The views must be found before initTopView and initRecyclerView use them, and the first
        // load starts only after the adapter exists.
        inflateStub(viewStub);
        initTopView();
        initRecyclerView();
        requestHomeData();
        setPageAlias(getString(StringIds.home));
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_home;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Leaving a full-screen video consumes the back press before normal handling.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAddressEvent event) {
        // An address change only refreshes the toolbar and does not reload home data.
        setupMainToolbar(toolbar);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        AppInitializer.getInstance().bindPushRegistration();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        setStatusBarLight(true);
        if (privacyDialog2 != null) {
            // Dismissal allows state loss because the page may be hidden while state is being
            // saved; privacyUpdatePending stays as it was.
            privacyDialog2.dismissAllowingStateLoss();
        }
        if (privacyDialog != null) {
            privacyDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Refreshes the toolbar and checks the privacy policy status whenever the page becomes visible.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarLight(false);
        setupMainToolbar(toolbar);
        requestPrivacyStatus();
    }

    @Override
    protected void onAddressUnavailable() {
        // A missing address reloads the home page with whatever district is current.
        requestHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessNoAddressEvent event) {
        // Logging in without an address reloads the home page.
        requestHomeData();
    }

}
