/*
 * Reports the logged-in member and click events to the GrowingIO autotracker. setLoginUser pushes
 * the member id and attributes and saves the id in preferences. A later call with null restores
 * the id from preferences and the attributes from MemberCache, and clearLoginUser removes both the
 * stored id and the tracker's login id. Click events are sent as custom "FunctionClick" events
 * whose fields are string maps.
 */
package app.helper;

import android.text.TextUtils;

import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.store.core.global.ConfigKey;

import app.checkout.MemberCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.LogUtil;
import app.util.PrefsUtil;

public abstract class TrackingHelper {

    /**
     * 设置 GrowingIO 的登录用户 ID 与用户属性。
     * member 为空时，使用本地保存的 memberId 与缓存中的会员信息
     */
    public static void setLoginUser(Member member) {
        String userId = null;
        if (member == null) {
            // On the null path the id saved by an earlier call is reused. An empty or missing id
            // skips setLoginUserId, but attributes are still sent when MemberCache holds a member.
            userId = PrefsUtil.getStringByEnum(ConfigKey.MEMBER_ID);
            if (!TextUtils.isEmpty(userId)) {
                // 设置用户唯一标识
                GrowingAutotracker.get().setLoginUserId(userId, "memberId");
            }
            setLoginUserAttributes(MemberCache.getInstance().getMember());
        } else {
            userId = member.getMemberId();
            setLoginUserAttributes(member);
            // Saved here so that a later setLoginUser(null) can restore the id.
            PrefsUtil.putStringByEnum(ConfigKey.MEMBER_ID, userId);
            // 设置用户唯一标识
            GrowingAutotracker.get().setLoginUserId(userId, "memberId");
        }
    }

    public static void clearLoginUser() {
        PrefsUtil.removeByEnum(ConfigKey.MEMBER_ID);
        GrowingAutotracker.get().cleanLoginUserId();
    }

    private static void setLoginUserAttributes(Member member) {
        // A null member sends no attributes, which happens when MemberCache is empty on the null
        // path.
        if (member == null) {
            return;
        }
        final Map<String, String> attrMap = new HashMap<>();
        attrMap.put("memberId", member.getMemberId());
        attrMap.put("nickname", member.getNickname());
        attrMap.put("registerTime", String.valueOf(member.getRegisterTime()));
        attrMap.put("registerSourceType", String.valueOf(member.getRegisterSourceType()));
        // 批量设置用户属性
        GrowingAutotracker.get().setLoginUserAttributes(attrMap);
    }

    /**
     * 事件埋点
     *
     * @param titleName    页面名称
     * @param functionName 功能名称
     */
    public static void trackFunctionClick(String titleName, String functionName) {
        trackEvent(titleName, functionName, null, null, null, null);
    }

    /**
     * 活动事件埋点
     *
     * @param title        页面
     * @param functionName 功能
     * @param activityId   活动编号
     * @param activityName 活动名称
     * @param activityType 活动类型
     */
    public static void trackActivityClick(String title, String functionName, Integer activityId, String activityName, List activityType) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("function", functionName);
        // activityID_var is left out when activityId is null, while every other key is always put,
        // even when its value is null.
        if (activityId != null) {
            map.put("activityID_var", String.valueOf(activityId));
        }
        map.put("activityName_var", activityName);
        map.put("activityType_var", StringFormatter.join(",", activityType));
        GrowingAutotracker.get().trackCustomEvent("FunctionClick", map);
    }

    /**
     * 事件埋点
     *
     * @param titleName    页面名称
     * @param functionName 功能名称
     * @param blockName    区块名称
     */
    public static void trackBlockClick(String titleName, String functionName, String blockName) {
        trackEvent(titleName, functionName, blockName, null, null, null);
    }

    /**
     * 事件埋点
     *
     * @param titleName    页面名称
     * @param functionName 功能名称
     * @param blockName    区块名称
     * @param order        记录元素索引
     * @param id           记录元素id
     * @param ext          记录扩展信息，可用于记录当前元素上任何想记录的信息
     */
    public static void trackEvent(String titleName, String functionName, String blockName, Integer order, String id, String ext) {
        LogUtil.logDebug("track title:" + titleName + " function:" + functionName + " block: " + blockName);

        Member member = MemberCache.getInstance().getMember();

        sendFunctionClick(titleName, functionName, blockName, order, id, ext, member);
    }

    private static void sendFunctionClick(String title, String function, String block, Integer order, String id, String ext, Member member) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("function", function);
        map.put("block", block);
        // String concatenation turns a null order into the text "null". trackFunctionClick and
        // trackBlockClick always pass null for order, so their events carry "null" here.
        map.put("order", order + "");
        map.put("id", id);
        map.put("ext", ext);

        GrowingAutotracker.get().trackCustomEvent("FunctionClick", map);
    }

    /**
     * Raw pass-through: the caller picks the event name and map, and no title or function keys are
     * added.
     */
    public static void trackCustomEvent2(String eventName, Map map) {
        GrowingAutotracker.get().trackCustomEvent(eventName, map);
    }
}
