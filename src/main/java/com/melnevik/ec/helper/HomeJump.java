/*
 * Turns a jump request into navigation from a given fragment. JumpBuilder collects the parameters,
 * and its start() builds a HomeJump whose constructor copies them and immediately calls startJump.
 * startJump rejects a null type or fragment and sends the user to login when needed. It then
 * dispatches on openType to push one of several fragments or, for SORT, to post a ClassifyEvent on
 * the activity-scoped event bus. Creating an instance is therefore the navigation itself; the
 * getters only report what was requested.
 */
package com.melnevik.ec.helper;

import android.text.TextUtils;
import android.util.Log;

import com.melnevik.ec.event.ClassifyEvent;
import com.melnevik.ec.manager.LoginManager;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.GoodsDetailFragment;
import com.melnevik.ec.ui.fragment.WaterCouponFragment;
import com.melnevik.ec.ui.fragment.coupon.GetCouponFragment;
import com.melnevik.ec.ui.fragment.exchangeCard.ExchangeCardHomeFragment;
import com.melnevik.ec.ui.fragment.groupBuying.GroupBuyingHomeFragment;
import com.melnevik.store.core.fragment.BaseFragment;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class HomeJump {

    private static final String TAG = HomeJump.class.getSimpleName();

    //商品详情页
    public static final String GOODS = "GOODS";
    //内部h5跳转
    public static final String WEB = "WEB";
    //外部跳转
    public static final String EXTERNAL = "EXTERNAL";
    //跳转到分类活分区
    public static final String SORT="SORT";
    //跳转到营养水
    public static final String WATER = "WATER";
    //跳转到消费券
    public static final String CARD = "CARD";
    //团购首页
    public static final String GROUPBUY = "GROUPBUY";

    //页面跳转的FRAGMENT
    private final BaseFragment baseFragment;
    //跳转的类型
    private final String openType;
    //跳转的路径,跳转H5等链接使用
    private final String url;
    //跳转前是否需要登录
    private final boolean needLogin;
    /**
     * Read only by the EXTERNAL branch, which opens the coupon page with it.
     */
    private final String openActivityId;
    /**
     * 跳转的分类ID
     */
    private final int groupId;
    /**
     * 跳转到商品详情的商品id
     */
    private final String commodityId;
    /**
     *  跳转到商品详情的商品类型
     */
    private final int commodityType;


    /**
     * Package-private, so other code gets here through JumpBuilder.start(). The builder's fields
     * are copied first because startJump reads them, and later builder changes do not affect this
     * instance.
     */
    HomeJump(JumpBuilder builder) {
        this.baseFragment = builder.fromFragment;
        this.openType =builder.openType;
        this.url = builder.url;
        this.groupId = builder.groupId;
        this.commodityId = builder.commodityId;
        this.commodityType = builder.commodityType;
        this.needLogin = builder.needLogin;
        this.openActivityId = builder.openActivityId;
        startJump();
    }

    public BaseFragment getBaseFragment() {
        return baseFragment;
    }

    public String openType() {
        return openType;
    }

    public String url() {
        return url;
    }

    public int groupId() {
        return groupId;
    }

    public String commodityId() {
        return commodityId;
    }

    public int commodityType() {
        return commodityType;
    }

    /**
     * The returned builder starts with openType null, so openType(...) must be called before
     * start(); otherwise startJump only logs "openType is null".
     */
    public static JumpBuilder with(BaseFragment fragment) {
        return new JumpBuilder(fragment);
    }

    /**
     * 开始跳转
     */
    private void startJump() {
        if (openType == null) {
            Log.d(TAG, "openType is null");
            return;
        }

        if (baseFragment == null) {
            Log.d(TAG, "baseFragment is null");
            return;
        }

        // When login is required and the user is not logged in, the fragment is handed to the
        // login flow and this jump is dropped; nothing here replays it after login.
        if (needLogin){
            if (!LoginManager.getInstance().isLogin()){
                LoginManager.getInstance().toLogin(baseFragment);
                return;
            }

        }
        // A String switch compares with equals, so the type must match one constant exactly, case
        // included; anything else falls to default and nothing happens.
        switch (openType) {
            case WEB:
                toWebViewFragment();
                break;
            case GOODS:
                toGoodsDetailFragment();
                break;
            case SORT:
                toSortView();
                break;
            case WATER:
                toWaterFragment();
                break;
            case CARD:
                toExchangeCardFragment();
                break;
            case GROUPBUY:
                toGroupBuyHomeFragment();
                break;
            // EXTERNAL opens the coupon page by openActivityId rather than using url.
            case EXTERNAL:
                toGetCouponFragment();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到领券页
     */
    private void toGetCouponFragment() {
        if (TextUtils.isEmpty(openActivityId)){
            return;
        }
        baseFragment.start(GetCouponFragment.newInstance(openActivityId));
    }

    /**
     * 跳转到消费券
     */
    private void toExchangeCardFragment() {
        baseFragment.start(ExchangeCardHomeFragment.newInstance());
    }

    /**
     * 跳转到营养水
     */
    private void toWaterFragment() {
        baseFragment.start(WaterCouponFragment.newInstance());
    }

    /**
     * 跳转商品详情
     */
    private void toGoodsDetailFragment() {
        // A null or empty id only logs, so no detail page opens without a commodity id;
        // commodityType is passed as set, which is 0 by default.
        if (commodityId != null && !commodityId.isEmpty()) {
            baseFragment.start(GoodsDetailFragment.newInstance(commodityId,commodityType));
        } else {
            Log.d(TAG, "commodityId is null or empty");
        }
    }

    /**
     * 跳转分类
     */
    private void toSortView() {
        // Pushes no fragment. It posts ClassifyEvent with groupId (0 unless set) to the event bus
        // scoped to the fragment's activity, for subscribers there to act on.
        EventBusActivityScope.getDefault(baseFragment.getActivity()).post(new ClassifyEvent(groupId));
    }

    /**
     * 跳转到网页加载界面
     */
    private void toWebViewFragment() {
        if (url != null && !url.isEmpty()) {
            baseFragment.start(AgentWebFragment.newInstance(url));
        } else {
            Log.d(TAG, "url is null or empty");
        }
    }

    /**
     * 跳转到团购首页
     */
    private void toGroupBuyHomeFragment() {
        baseFragment.start(GroupBuyingHomeFragment.newInstance());
    }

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
