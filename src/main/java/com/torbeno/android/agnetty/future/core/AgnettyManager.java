/*
 * The single instance, made on the first getInstance call, keeps the context, the project name and
 * the proxy. Debug logging is not stored here but written to LogUtil's static flag. Cookies come
 * from AgnettyCookieManager's own instance, built with this same context.
 */
package com.torbeno.android.agnetty.future.core;

import android.content.Context;

import com.torbeno.android.agnetty.utils.LogUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Process-wide settings of the futures: project name, debug logging, cookies and an optional
 * HTTP proxy for debugging.
 */
public class AgnettyManager {

    private static AgnettyManager sInstance;

    private Context mContext;

    private String mProject;

    private Proxy mProxy;

    private AgnettyManager(Context context) {
        // Keeps the application context when there is one, so the singleton doesn't hold an
        // activity in memory.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AgnettyManager getInstance(Context context) {
        if (sInstance == null) {
            // The first call's context is kept; contexts passed to later calls are ignored.
            sInstance = new AgnettyManager(context);
        }
        return sInstance;
    }

    /** The instance if one was made, else null. */
    public static synchronized AgnettyManager peekInstance() {
        return sInstance;
    }

    public void setProject(String project) {
        mProject = project;
    }

    public String getProject() {
        return mProject;
    }

    public void setDebugEnable(boolean debug) {
        LogUtil.sDebug = debug;
    }

    public AgnettyCookieManager getCookieManager() {
        return AgnettyCookieManager.getInstance(mContext);
    }

    /** Routes HTTP through host:port; a blank host clears it. */
    public void setFiddlerProxy(String host, int port) {
        // Passing a non-blank host replaces any earlier proxy, and getProxy returns null while
        // none is set.
        mProxy = StringUtil.isBlank(host) ? null : new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
    }

    public Proxy getProxy() {
        return mProxy;
    }
}
