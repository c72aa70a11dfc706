/*
 * Holds app-wide state in one static instance that every static getter reads. Start-up calls
 * initWith(context), which stores the base context and returns a Builder whose setters write
 * straight into that instance. start() then registers lifecycle callbacks on the stored
 * application, so topActivity follows the created or resumed FragmentActivity and is cleared when
 * it is destroyed. Session fields are set later through the instance setters, and getSession()
 * falls back to stored preferences.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.melnevik.store.core.fragment.web.event.Event;
import com.melnevik.store.core.fragment.web.event.EventManager;
import com.melnevik.store.core.global.ConfigKey;

import java.util.ArrayList;
import java.util.List;

import app.util.PrefsUtil;
import okhttp3.Interceptor;

/**
 * The app's context: the application, the activity on top, the network settings and the signed-in
 * user's session, set up once by {@link #initWith(Context)} ... {@link Builder#start()}.
 */
public final class AppContext {

    /**
     * Created when the class loads, so getInstance() and getConfigurator() never return null, even
     * before initWith().
     */
    private static final AppContext INSTANCE = new AppContext();

    /**
     * Set only by initWith(), so getApplicationContext() and getAppContext() return null before
     * start-up.
     */
    private Context context;
    private Application application;
    private boolean debug;
    private String apiBaseUrl;
    private String h5BaseUrl;
    private String tag;
    private String platform;
    /**
     * Final, and filled by Builder.addInterceptor() in call order.
     */
    private final List<Interceptor> interceptors = new ArrayList<>();
    /**
     * Written by the lifecycle callbacks and by register(); only FragmentActivity instances are
     * stored here.
     */
    private FragmentActivity topActivity;
    private String session;
    private String account;
    private String loginUuid;
    private String userId;
    private String userName;

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static Builder initWith(Context context) {
        INSTANCE.context = context;
        return new Builder();
    }

    public static AppContext getConfigurator() {
        return INSTANCE;
    }

    /**
     * The activity on top, whose theme views need, or the application before any activity starts.
     */
    public static Context getContext() {
        return INSTANCE.topActivity != null ? INSTANCE.topActivity : INSTANCE.context;
    }

    public static Context getApplicationContext() {
        return INSTANCE.context;
    }

    public static Context getAppContext() {
        return INSTANCE.context;
    }

    public static Application getApplication() {
        return INSTANCE.application;
    }

    public static FragmentActivity get() {
        return INSTANCE.topActivity;
    }

    public static FragmentActivity getTopActivity() {
        return INSTANCE.topActivity;
    }

    public static FragmentActivity getCurrentActivity() {
        return INSTANCE.topActivity;
    }

    /**
     * The session kept in memory, or the one stored at the last sign-in.
     */
    public static String getSession() {
        // A null or empty value in memory triggers the preference read. So after setSession(null),
        // the next call returns the stored session again.
        if (TextUtils.isEmpty(INSTANCE.session)) {
            INSTANCE.session = PrefsUtil.getStringByEnum(ConfigKey.SESSION);
        }
        return INSTANCE.session;
    }

    /**
     * Same value as getSession(), including the preference fallback.
     */
    public static String getToken() {
        return getSession();
    }

    public static String getAccount() {
        return INSTANCE.account;
    }

    public static String getLoginTraceId() {
        return INSTANCE.loginUuid;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public String getH5BaseUrl() {
        return h5BaseUrl;
    }

    public String getTag() {
        return tag;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Returns this same list, not a copy, so anything added to it is seen by every later caller.
     */
    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    /**
     * Sets topActivity directly; the lifecycle callbacks replace it on the next activity create or
     * resume.
     */
    public void register(FragmentActivity activity) {
        topActivity = activity;
    }

    public AppContext setSession(String session) {
        this.session = session;
        return this;
    }

    /**
     * Writes the same field as setSession(), so token and session are one value.
     */
    public AppContext setToken(String token) {
        return setSession(token);
    }

    public AppContext setAccount(String account) {
        this.account = account;
        return this;
    }

    public AppContext setLoginUuid(String loginUuid) {
        this.loginUuid = loginUuid;
        return this;
    }

    public AppContext setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public AppContext setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Collects the settings; {@link #start()} puts them in force and follows the activity on top.
     */
    public static final class Builder {

        /**
         * Must be set before start(), which registers its callbacks on this application.
         */
        public Builder setApplication(Application application) {
            INSTANCE.application = application;
            return this;
        }

        public Builder setDebug(boolean debug) {
            INSTANCE.debug = debug;
            return this;
        }

        public Builder setApiBaseUrl(String url) {
            INSTANCE.apiBaseUrl = url;
            return this;
        }

        public Builder setH5BaseUrl(String url) {
            INSTANCE.h5BaseUrl = url;
            return this;
        }

        /**
         * Each call appends, so passing the same interceptor twice adds it twice.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            INSTANCE.interceptors.add(interceptor);
            return this;
        }

        /**
         * Returns the builder unchanged; it stores and checks nothing.
         */
        public Builder create() {
            return this;
        }

        /**
         * The event goes to EventManager at once under its action and is not kept in this
         * instance.
         */
        public Builder addEvent(Event event) {
            EventManager.getInstance().addEvent(event.getAction(), event);
            return this;
        }

        public Builder setTag(String tag) {
            INSTANCE.tag = tag;
            return this;
        }

        public Builder setPlatform(String platform) {
            INSTANCE.platform = platform;
            return this;
        }

        /**
         * Each call registers another set of callbacks. All of them write the same topActivity
         * field.
         */
        public AppContext start() {
            INSTANCE.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    follow(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                // Resumed as well as created, so an activity that comes back from under another
                // becomes the top again.
                @Override
                public void onActivityResumed(Activity activity) {
                    follow(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Compared by identity, so destroying an activity below the top leaves the top
                    // alone. Example: A resumes, then B resumes over it. Destroying A keeps B,
                    // while destroying B sets null until A resumes.
                    if (activity == INSTANCE.topActivity) {
                        INSTANCE.topActivity = null;
                    }
                }
            });
            return INSTANCE;
        }

        private static void follow(Activity activity) {
            // Other Activity types are ignored, leaving the previous top in place.
            if (activity instanceof FragmentActivity) {
                INSTANCE.topActivity = (FragmentActivity) activity;
            }
        }
    }
}
