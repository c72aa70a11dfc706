/*
 * Owns the signed-in state. setLogin stores a member's session and passes the member on to the
 * user-info, address and analytics managers. isLogin checks for a non-empty session. logout clears
 * the session and each dependent cache, then posts events that send the UI to the first tab and
 * announce an address change.
 */
package com.melnevik.ec.manager;

import android.text.TextUtils;

import com.melnevik.ec.entity.login.Member;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.login.YstLoginFragment;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.global.ConfigKey;
import com.melnevik.store.core.global.YstCenter;
import com.melnevik.store.core.util.YstPreference;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class LoginManager {
    public static final int REQUEST_CODE_LOGIN = 101;

    private LoginManager() {}

    public static LoginManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setLogin(Member member) {
        addSession(member.getSessionId());
        UserInfoManager.getInstance().setUserInfo(member);
        AddressManager.getInstance().setDefaultAddress(member.getDefaultAddr());

        //友盟统计登录用户名
        UMManager.getInstance().signIn(member.getPhone());
    }

    public boolean isLogin() {
        String session = YstCenter.getSession();
        // Both null and "" count as logged out.
        return !TextUtils.isEmpty(session);
    }

    public void toLogin(BaseFragment fragment) {
        fragment.startForResult(YstLoginFragment.newInstance(), REQUEST_CODE_LOGIN);
    }

    public void toLoginForResult(BaseFragment fragment, int requestCode) {
        fragment.startForResult(YstLoginFragment.newInstance(), requestCode);
    }

    /**
     * The session is written both to persistent preferences and to the runtime configurator, so
     * the two hold the same value.
     */
    private void addSession(String session) {
        YstPreference.addCustomAppProfile(ConfigKey.SESSION, session);
        YstCenter.getConfigurator().addSession(session);
    }

    public void clearCache() {
        YstPreference.removeCustomAppProfile(ConfigKey.SESSION);
        // Removing the stored registration id means SDKManager.registerJPush finds no previous id
        // and binds again after the next login.
        YstPreference.removeCustomAppProfile("registrationId");  //clear JPush regId
        // The configurator gets an empty string rather than null, the same value addSession would
        // store for a blank session.
        YstCenter.getConfigurator().addSession("");
    }

    public void logout() {
        clearCache();
        //清空各种信息
        AddressManager.getInstance().clearCache();
        ShoppingCartManager.getInstance().clearCache();
        UserInfoManager.getInstance().clearCache();

        //友盟注销登录
        UMManager.getInstance().signOff();

        // Index 0 selects the first tab, and both events go to the bus scoped to the current
        // activity.
        EventBusActivityScope.getDefault(YstCenter.getActivity()).post(new TabSelectedEvent(0));
        EventBusActivityScope.getDefault(YstCenter.getActivity()).post(new AddressSelectedEvent());
    }

    /**
     * INSTANCE is built when Holder is first loaded, which happens on the first getInstance call.
     */
    private static final class Holder {
        private static final LoginManager INSTANCE = new LoginManager();
    }
}
