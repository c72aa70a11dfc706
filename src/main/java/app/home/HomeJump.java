/*
 * Turns one navigation request into a single screen action as soon as the object is constructed,
 * because the constructor copies the builder's values and then calls dispatch. dispatch stops when
 * the open type or the host fragment is missing, and it sends the user to login instead when login
 * is required and no session exists. Otherwise it matches the open type string to one open method.
 * Most open methods push a new fragment onto the host fragment's stack. The homepage and classify
 * cases post events on the activity-scoped event bus, and the mini-program case passes the WeChat
 * ids to WeChatManager.
 */
package app.home;

import android.text.TextUtils;
import android.util.Log;

import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.event.ClassifyEvent;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.content.ContentDetailFragment;
import com.melnevik.ec.ui.fragment.content.ContentGroupFragment;
import com.melnevik.ec.ui.fragment.content.VideoFragment;
import com.melnevik.ec.ui.fragment.coupon.GetCouponFragment;
import com.melnevik.ec.ui.fragment.exchangeCard.ExchangeCardDetailFragment;
import com.melnevik.ec.ui.fragment.exchangeCard.ExchangeCardHomeFragment;
import com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment;
import com.melnevik.ec.ui.fragment.goods.SpecialActivityListFragment;
import com.melnevik.ec.ui.fragment.goods.WaterCouponFragment;
import com.melnevik.ec.ui.fragment.groupBuying.GroupBuyingHomeFragment;
import com.melnevik.store.core.fragment.BaseFragment;

import app.checkout.AddressManager;
import app.checkout.SessionManager;
import app.checkout.WeChatManager;

import app.helper.TrackingHelper;

import java.util.HashMap;
import java.util.Map;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class HomeJump {

    private static final String TAG = "a";

    /**
     * Read only by openMiniProgram, together with wxPath.
     */
    private final String wxGhId;

    private final String wxPath;

    /**
     * Serves two cases: it is the screen argument for CARD and the event payload for SORT.
     */
    private final int groupId;
    private final String url;
    private final String commodityId;
    private final int commodityType;
    private final String openType;
    private final BaseFragment baseFragment;
    private final String openActivityId;
    private final String openActivityName;
    /**
     * Checked in dispatch before the switch, so it gates every open type alike.
     */
    private final boolean needLogin;
    private final String description;
    private final String contentGroupId;
    private final String contentGroupName;
    private final String contentDetailId;
    private final String title;
    /**
     * Forwarded to the web fragment; the builder defaults it to true.
     */
    private final boolean useDefaultParam;

    /**
     * Package-private, so it is reached through HomeJumpBuilder.build. dispatch runs last so that
     * every field is assigned before any open method reads it.
     */
    HomeJump(HomeJumpBuilder builder) {
        this.baseFragment = builder.baseFragment;
        this.openType = builder.openType;
        this.url = builder.url;
        this.groupId = builder.groupId;
        this.commodityId = builder.commodityId;
        this.commodityType = builder.commodityType;
        this.needLogin = builder.needLogin;
        this.openActivityId = builder.openActivityId;
        this.openActivityName = builder.openActivityName;
        this.contentDetailId = builder.contentDetailId;
        this.contentGroupId = builder.contentGroupId;
        this.contentGroupName = builder.contentGroupName;
        this.description = builder.description;
        this.title = builder.title;
        this.useDefaultParam = builder.useDefaultParam;

        this.wxGhId = builder.wxGhId;

        this.wxPath = builder.wxPath;
        dispatch();
    }

    /**
     * Performs at most one action per instance. A missing type or fragment only logs, and an
     * unknown type falls through to default and does nothing.
     */
    private void dispatch() {
        if (openType == null) {
            Log.d(TAG, "openType is null");
            return;
        }

        if (baseFragment == null) {
            Log.d(TAG, "baseFragment is null");
            return;
        }

        // When no session exists, the login screen starts and this jump is dropped; nothing here
        // resumes it after login.
        if (needLogin) {
            if (!SessionManager.getInstance().isLoggedIn()) {
                SessionManager.getInstance().startLogin(baseFragment);
                return;
            }
        }

        // Matches exact, case-sensitive strings; WEB, INVITATION and LOTTERY all share openWeb.
        switch (openType) {
            case "SPECIAL_GOODS":
                openSpecialGoods();
                break;
            case "WATER":
                openWater();
                break;
            case "CARD":
                openCardHome();
                break;
            case "EXTERNAL":
                openExternal();
                break;
            case "WEB":
                openWeb();
                break;
            case "MINI_PROGRAM":
                openMiniProgram();
                break;
            case "INVITATION":
                openWeb();
                break;
            case "LOTTERY":
                openWeb();
                break;
            case "GOODS":
                openGoodsDetail();
                break;
            case "HOMEPAGE":
                openHomepage();
                break;
            case "SORT":
                openClassify();
                break;
            case "GROUPBUY":
                openGroupBuying();
                break;
            case "CONTENT_GROUP":
                openContentGroup();
                break;
            case "FULL_SCREEN_VIDEO":
                openFullScreenVideo();
                break;
            case "CONTENT_DETAIL":
                openContentDetail();
                break;
            case "CARD_DETAIL":
                openCardDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Needs a non-empty activity id. The current address is read from AddressManager at jump time,
     * not stored in the builder.
     */
    private void openCardDetail() {
        if (TextUtils.isEmpty(openActivityId)) {
            return;
        }

        // Looked up only after the id check passes.
        Address address = AddressManager.getInstance().getCurrentAddress();
        baseFragment.start(ExchangeCardDetailFragment.newInstance(openActivityId, address));
    }

    private void openContentDetail() {
        baseFragment.start(ContentDetailFragment.newInstance(contentDetailId));
    }

    private void openContentGroup() {
        baseFragment.start(ContentGroupFragment.newInstance(contentGroupId));
    }

    private void openCardHome() {
        baseFragment.start(ExchangeCardHomeFragment.newInstance(groupId));
    }

    private void openFullScreenVideo() {
        baseFragment.start(VideoFragment.newInstance(title, description, url));
    }

    /**
     * An empty id returns before tracking, so neither the analytics event nor the coupon screen
     * happens. Otherwise the page view is recorded before the fragment starts.
     */
    private void openExternal() {
        if (TextUtils.isEmpty(openActivityId)) {
            return;
        }

        trackActivityView();

        baseFragment.start(GetCouponFragment.newInstance(openActivityId));
    }

    /**
     * The commodity type goes with the id so the detail screen can tell goods kinds apart.
     */
    private void openGoodsDetail() {
        if (commodityId == null || commodityId.isEmpty()) {
            Log.d(TAG, "commodityId is null or empty");
            return;
        }

        baseFragment.start(GoodsDetailFragment.newInstance(commodityId, commodityType));
    }

    private void openGroupBuying() {
        baseFragment.start(GroupBuyingHomeFragment.newInstance());
    }

    /**
     * Pops back to MainFragment and keeps it (false excludes the target from the pop). It then
     * posts TabSelectedEvent(0) on the bus of AppContext's current activity.
     */
    private void openHomepage() {
        baseFragment.popTo(MainFragment.class, false);
        EventBusActivityScope.getDefault(AppContext.getCurrentActivity()).post(new TabSelectedEvent(0));
    }

    private void openMiniProgram() {
        WeChatManager.getInstance().launchMiniProgram(wxGhId, wxPath);
    }

    /**
     * Starts no fragment; it only posts a ClassifyEvent carrying groupId on the host fragment's
     * activity bus.
     */
    private void openClassify() {
        EventBusActivityScope.getDefault(baseFragment.getActivity()).post(new ClassifyEvent(groupId));
    }

    private void openSpecialGoods() {
        baseFragment.start(SpecialActivityListFragment.newInstance());
    }

    private void openWater() {
        baseFragment.start(WaterCouponFragment.newInstance());
    }

    /**
     * Shared by WEB, INVITATION and LOTTERY. An empty url logs and does nothing, and the activity
     * id and name travel along for the web page.
     */
    private void openWeb() {
        if (url == null || url.isEmpty()) {
            Log.d(TAG, "url is null or empty");
            return;
        }

        baseFragment.start(AgentWebFragment.newInstanceWithActivity(url, useDefaultParam, openActivityId,
                openActivityName));
    }

    /**
     * Sends an "activityPageView" event whose activity type is always "-". The name may be null
     * when it was never set.
     */
    private void trackActivityView() {
        if (TextUtils.isEmpty(openActivityId)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("activityID_var", openActivityId);
        map.put("activityType_var", "-");
        map.put("activityName_var", openActivityName);

        TrackingHelper.trackCustomEvent2("activityPageView", map);
    }

    /**
     * Same result as builder; both return a fresh HomeJumpBuilder bound to the fragment.
     */
    public static HomeJumpBuilder from(BaseFragment baseFragment) {
        return builder(baseFragment);
    }

    public static HomeJumpBuilder builder(BaseFragment baseFragment) {
        return new HomeJumpBuilder(baseFragment);
    }

    /**
     * Lists only the routing fields, not ids such as content or activity ids.
     */
    @Override
    public String toString() {
        return "HomeJump{" +
                "baseFragment=" + baseFragment +
                ", openType='" + openType + '\'' +
                ", url='" + url + '\'' +
                ", groupId=" + groupId +
                ", commodityId='" + commodityId + '\'' +
                ", commodityType=" + commodityType +
                '}';
    }
}
