/*
 * Keeps, for the whole process, an order id and a flag marking that WeChat opened the app, in one
 * instance reached through a holder class; setOrderId returns the instance for chaining.
 */
package com.melnevik.ec.manager;

/**
 * 微信打开APP参数管理类
 */
public class WeChatOpenAppParamManager {

    private String mOrderId;
    private boolean mIsWeChatOpenApp = false;

    public static WeChatOpenAppParamManager getInstance() {
        return Holder.INSTANCE;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public WeChatOpenAppParamManager setOrderId(String orderId) {
        this.mOrderId = orderId;
        return this;
    }

    public boolean isWeChatOpenApp() {
        return mIsWeChatOpenApp;
    }

    public void setIsWeChatOpenApp(boolean weChatOpenApp) {
        mIsWeChatOpenApp = weChatOpenApp;
    }

    /**
     * Resets both values together to a new instance's state: a null order id and a false flag.
     */
    public void clear() {
        mOrderId = null;
        mIsWeChatOpenApp = false;
    }

    private static final class Holder {
        private static final WeChatOpenAppParamManager INSTANCE = new WeChatOpenAppParamManager();
    }
}
