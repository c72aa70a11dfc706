/*
 * Process-wide configuration store built as a fluent builder. Setters put values into one static
 * map keyed by ConfigKey, and a few also register web events or initialise the analytics SDK.
 * Until configure() flips CONFIG_READY to true, getConfiguration refuses every read. Interceptors
 * and user-agent text are kept in shared static containers that are put into the map by reference,
 * so later additions show up for anyone already holding them.
 */
package com.melnevik.store.core.global;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.melnevik.store.core.fragment.web.event.Event;
import com.melnevik.store.core.fragment.web.event.EventManager;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Interceptor;

public class Config {
    /**
     * Holder class initialisation creates the single instance lazily on first getInstance call,
     * with JVM class-loading guarantees.
     */
    private static final class Holder {
        private static final Config holder = new Config();
    }

    public static Config getInstance() {
        return Holder.holder;
    }

    private static final HashMap<Object, Object> CONFIGS = new HashMap<>();
    /**
     * The Handler is created when Config is first loaded and binds to that thread's Looper, so the
     * first touch must come from a thread that has one.
     */
    private static final Handler HANDLER = new Handler();
    private static final ArrayList<Interceptor> INTERCEPTORS = new ArrayList<>();
    private static final StringBuilder USER_AGENT_STRING_BUILDER = new StringBuilder();

    private static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UM_CHANNEL = "usuallyditch";

    private boolean isTest;

    private Config() {
        // CONFIG_READY is always present from here on, so the unboxing cast in checkConfiguration
        // does not meet a missing key.
        CONFIGS.put(ConfigKey.CONFIG_READY, false);
        CONFIGS.put(ConfigKey.HANDLER, HANDLER);
    }

    public final HashMap<Object, Object> getYstStoreConfigs() {
        return CONFIGS;
    }

    public final void configure() {
        CONFIGS.put(ConfigKey.CONFIG_READY, true);
    }

    public final Config withNativeApiHost(String host) {
        CONFIGS.put(ConfigKey.NATIVE_API_HOST, host);
        return this;
    }

    /**
     * @param isTest 是否打开测试环境
     */
    public final Config setTest(boolean isTest) {
        this.isTest = isTest;
        return this;
    }

    public final Config withWebApiHost(String host) {
        // Strip the scheme and everything from the last '/' on
        host = host
                .replace("http://", "")
                .replace("https://", "");
        int index = host.lastIndexOf('/');
        host = index >= 0 ? host.substring(0, index) : host;
        CONFIGS.put(ConfigKey.WEB_API_HOST, host);
        return this;
    }

    public final Config withLoaderDelayed(long delayed) {
        CONFIGS.put(ConfigKey.LOADER_DELAYED, delayed);
        return this;
    }

    public final Config withInterceptor(Interceptor interceptor) {
        INTERCEPTORS.add(interceptor);
        // The same list object is put again on every call, so each entry reflects all interceptors
        // added so far.
        CONFIGS.put(ConfigKey.INTERCEPTOR, INTERCEPTORS);
        return this;
    }

    public final Config withInterceptors(ArrayList<Interceptor> interceptors) {
        INTERCEPTORS.addAll(interceptors);
        CONFIGS.put(ConfigKey.INTERCEPTOR, INTERCEPTORS);
        return this;
    }

    public final Config withWeChatAppId(String appId) {
        CONFIGS.put(ConfigKey.WE_CHAT_APP_ID, appId);
        return this;
    }

    public final Config withWeChatAppSecret(String appSecret) {
        CONFIGS.put(ConfigKey.WE_CHAT_APP_SECRET, appSecret);
        return this;
    }

    public final Config withActivity(Activity activity) {
        CONFIGS.put(ConfigKey.ACTIVITY, activity);
        return this;
    }

    public final Config withApplication(Application application) {
        CONFIGS.put(ConfigKey.APPLICATION, application);
        return this;
    }

    /**
     * 增加网页与原生应用沟通的接口
     */
    public Config withJavascriptInterface(String name) {
        CONFIGS.put(ConfigKey.JAVASCRIPT_INTERFACE, name);
        return this;
    }

    /**
     * 增加web端交互事件
     */
    public Config withWebEvent(Event event) {
        // The event goes to EventManager under its action name rather than into the config map. A
        // null action throws instead.
        if (event.getAction() != null) {
            final EventManager eventManager = EventManager.getInstance();
            eventManager.addEvent(event.getAction(), event);
            return this;
        }
        throw new NullPointerException("Event Action 不可为 NULL");
    }

    public Config withWebHost(String host) {
        CONFIGS.put(ConfigKey.WEB_HOST, host);
        return this;
    }

    /**
     * 初始化Umeng
     */
    public Config withUm() {
        UMConfigure.preInit(YstCenter.getApplicationContext(), UM_APP_KEY, UM_CHANNEL);
        return this;
    }

    public Config withLeakCanary(RefWatcher refWatcher) {
        CONFIGS.put(ConfigKey.LEAK_CANARY, refWatcher);
        return this;
    }

    public Config addWebUserAgent(String user_agent) {
        // Each agent gets a trailing space, so adding "A" then "B" yields "A B ". The builder
        // itself is stored, not a snapshot string.
        USER_AGENT_STRING_BUILDER.append(user_agent).append(" ");
        CONFIGS.put(ConfigKey.USER_AGENTS, USER_AGENT_STRING_BUILDER);
        return this;
    }

    public Config addSession(String session) {
        CONFIGS.put(ConfigKey.SESSION, session);
        return this;
    }

    private void checkConfiguration() {
        // Reads the flag set to false in the constructor and true by configure().
        final boolean isReady = (boolean) CONFIGS.get(ConfigKey.CONFIG_READY);
        if (!isReady) {
            throw new RuntimeException("Config is not ready call configuration");
        }
    }

    /**
     * Fails fast with NullPointerException for an unset key. The unchecked cast means a wrong
     * target type only fails at the caller's assignment.
     */
    final <T> T getConfiguration(Object key) {
        checkConfiguration();
        Object value = CONFIGS.get(key);
        if (value == null) {
            throw new NullPointerException(key.toString() + " IS NULL");
        }
        return (T) CONFIGS.get(key);
    }
}
