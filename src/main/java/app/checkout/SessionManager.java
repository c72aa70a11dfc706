/*
 * Owns the login session. onLoginSuccess and restoreSession write the session id and member, and
 * logout and clearLocalData remove them. saveSession writes the session to prefs under
 * ConfigKey.SESSION and into AppContext's configurator. isLoggedIn only checks that AppContext
 * reports a non-empty session. The start methods open YstLoginFragment for a result on the given
 * fragment.
 */
package app.checkout;

import android.text.TextUtils;

import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.login.YstLoginFragment;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.global.ConfigKey;

import app.helper.TrackingHelper;
import app.util.PrefsUtil;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class SessionManager {

    private SessionManager(){

    }


    public static SessionManager getInstance(){
        return SessionManagerHolder.getInstance();
    }

    private static class SessionManagerHolder{
        private static final SessionManager instance = new SessionManager();

        static SessionManager getInstance(){
            return instance;
        }
    }


    private void saveSession(String session){
        PrefsUtil.putStringByEnum(ConfigKey.SESSION, session);
        AppContext.getConfigurator().setSession(session);
    }

    /**
     * Removing "registrationId" makes AppInitializer.bindPushRegistration call bindDevice again
     * after the next login. The member cache is cleared in memory and in prefs.
     */
    public void clearLocalData(){
        PrefsUtil.removeByEnum(ConfigKey.SESSION);
        PrefsUtil.remove2("registrationId");
        AppContext.getConfigurator().setSession("");
        AppContext.getConfigurator().setAccount("");
        AppContext.getConfigurator().setLoginUuid("");
        AddressManager.getInstance().clear();
        MemberCache.getInstance().clear();
    }


    public boolean isLoggedIn(){
        return !TextUtils.isEmpty(AppContext.getSession());
    }


    /**
     * Local data is cleared first, and only then are analytics and tracking signed off. Both
     * events go to the event bus of whatever activity is on top at that moment.
     */
    public void logout(){
        clearLocalData();
        AnalyticsManager.getInstance().trackSignOff();
        TrackingHelper.clearLoginUser();
        EventBusActivityScope.getDefault(AppContext.getTopActivity()).post(new TabSelectedEvent(0));
        EventBusActivityScope.getDefault(AppContext.getTopActivity()).post(new AddressSelectedEvent());
    }



    public void onLoginSuccess(Member member){
        AppContext.getConfigurator().setAccount(member.getAccount());
        AppContext.getConfigurator().setLoginUuid(member.getLoginUuid());
        saveSession(member.getSessionId());
        MemberCache.getInstance().setMember(member);
        MemberCache.getInstance().saveMember();
    }


    /**
     * Unlike onLoginSuccess, this keeps the member only in memory, without saveMember, and does
     * not set account or login uuid on the configurator. It does select the member's default
     * address and signs analytics and tracking in.
     */
    public void restoreSession(Member member){
        saveSession(member.getSessionId());
        MemberCache.getInstance().setMember(member);
        AddressManager.getInstance().setSelectedAddress(member.getDefaultAddr());
        AnalyticsManager.getInstance().trackSignIn(member.getPhone());
        TrackingHelper.setLoginUser(member);
    }

    public void startLogin(BaseFragment fragment){
        // Uses request code 101 and the non-fast login mode. startLoginWithRequestCode lets the
        // caller choose the code instead.
        startLoginForResult(fragment,false);
    }

    public void startLoginForResult(BaseFragment fragment, boolean isFastLogin){
        fragment.startForResult(YstLoginFragment.newInstance(isFastLogin), 101);
    }

    public void startLoginWithRequestCode(BaseFragment fragment, int requestCode){
        fragment.startForResult(YstLoginFragment.newInstance(false), requestCode);
    }



}
