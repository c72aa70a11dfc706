/*
 * Shows a url in a WebView built in code and tied to the toolbar. onCreate reads the arguments;
 * onBindView sets up the toolbar, registers on the activity-scoped event bus, creates and
 * configures the WebView, and loads the url that createUrl builds. Links on the page's own host
 * stay inside, and the page's title fills the toolbar unless a title was given. Share requests
 * from the bridge and image-share events open share dialogs. Login and address events reload the
 * page with fresh parameters, and onDestroyView undoes the registration and releases the WebView.
 */
package com.melnevik.ec.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.constant.ConfigConst;
import com.melnevik.ec.data.entity.ShareData;
import com.melnevik.ec.dialog.ShareDialog;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.event.LoginSuccessEvent;
import com.melnevik.ec.event.ShareImgEvent;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.ec.ui.webview.AndroidInterface;
import com.melnevik.store.core.fragment.web.IWebViewInitializer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.checkout.AddressManager;
import app.checkout.SessionManager;
import app.core.AppContext;
import app.helper.DialogHelper;
import app.res.LayoutRes;
import app.res.ResourceIds;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * Web page of the store on Android's WebView. Page scripts reach the app through the
 * AndroidInterface bridge, registered as ConfigConst.JAVASCRIPT_INTERFACE; its events are the ones
 * registered in EventManager at start-up.
 */
public class AgentWebFragment extends BaseBackFragment implements IWebViewInitializer {
    /**
     * Assigned in onBindView and set to null in onDestroyView. Callbacks that may run later check
     * it for null.
     */
    MyToolbar mToolbar;

    private static final String URL = "url";
    private static final String TITLE = "title";
    private static final String USE_DEFAULT_PARAM = "use_default_param";
    private static final String ACTIVITY_ID = "activity_id";
    private static final String ACTIVITY_NAME = "activity_name";
    /**
     * Share source recorded for H5 activity pages.
     */
    private static final int SHARE_SOURCE = 3;

    private String mUrl;
    private String mTitle;
    /**
     * False unless set by newInstanceWithActivity, so the other factories load the url exactly as
     * given.
     */
    private boolean mUseDefaultParam;
    /**
     * Null until onBindView and null again after onDestroyView.
     */
    private WebView mWebView;

    public static AgentWebFragment newInstance(String url) {
        return newInstanceWithTitle(url, null);
    }

    /**
     * A fixed title; without one the toolbar shows the page's own title.
     */
    public static AgentWebFragment newInstanceWithTitle(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putString(TITLE, title);
        AgentWebFragment fragment = new AgentWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * useDefaultParam adds the district, city and (when logged in) token to the url.
     */
    public static AgentWebFragment newInstanceWithActivity(String url, boolean useDefaultParam, String openActivityId,
                                                           String openActivityName) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putBoolean(USE_DEFAULT_PARAM, useDefaultParam);
        bundle.putString(ACTIVITY_ID, openActivityId);
        bundle.putString(ACTIVITY_NAME, openActivityName);
        // No title is stored, so this page always takes its toolbar title from the loaded page.
        AgentWebFragment fragment = new AgentWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, every field keeps its default: null url and title, and no extra
        // parameters.
        if (bundle == null) {
            return;
        }
        mUrl = bundle.getString(URL);
        mTitle = bundle.getString(TITLE);
        mUseDefaultParam = bundle.getBoolean(USE_DEFAULT_PARAM, false);
        // The activity name is passed to the base class as the page alias.
        setPageAlias(bundle.getString(ACTIVITY_NAME));
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_agent_web;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        mToolbar = (MyToolbar) findView(ResourceIds.toolbar);
        setupToolbar(mToolbar, mTitle);
        // Registered here and unregistered in onDestroyView on the same activity's bus, so events
        // arrive only while the view exists.
        EventBusActivityScope.getDefault(activity).register(this);

        mWebView = initWebView(new WebView(getContext()));
        mWebView.setId(ResourceIds.agentweb_webview_id);
        mWebView.setWebViewClient(initWebViewClient());
        mWebView.setWebChromeClient(initWebChromeClient());
        ViewGroup container = (ViewGroup) findView(ResourceIds.web_parent_layout_id);
        container.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Loads last, after the clients are set, so the first page already goes through the link
        // rule and the title callback.
        mWebView.loadUrl(createUrl());
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public WebView initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Appends ConfigConst.WEB_USER_AGENT after the system user agent, which stays in front.
        settings.setUserAgentString(settings.getUserAgentString() + " " + ConfigConst.WEB_USER_AGENT);
        // The bridge object is constructed with this fragment.
        webView.addJavascriptInterface(new AndroidInterface(this), ConfigConst.JAVASCRIPT_INTERFACE);
        return webView;
    }

    /**
     * Links open inside this page while they stay on the host of the page's url; any other link
     * opens outside the app, away from the bridge.
     */
    @Override
    public WebViewClient initWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Hosts are compared ignoring case. A link on the same host returns false, so the
                // WebView loads it itself.
                String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
                // With no page url, pageHost is null, so no link matches and every link with a
                // host opens outside.
                String pageHost = TextUtils.isEmpty(mUrl) ? null : Uri.parse(mUrl).getHost();
                if (host != null && host.equalsIgnoreCase(pageHost)) {
                    return false;
                }
                // A link with no host, such as an empty url, is neither loaded here nor opened
                // outside.
                if (host != null) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.d("jy", "no app opens " + url);
                    }
                }
                // Returning true tells the WebView not to load the link itself.
                return true;
            }
        };
    }

    /**
     * The page's title fills the toolbar only when no fixed title was given.
     */
    @Override
    public WebChromeClient initWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // mToolbar can be null if a title arrives after onDestroyView.
                if (TextUtils.isEmpty(mTitle) && mToolbar != null) {
                    mToolbar.setTitle(title);
                }
            }
        };
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Called by the page's SET_SHARE_INFO event on the bridge thread: the share icon is set on the
     * main thread, and a click opens ShareDialog, which records the share.
     */
    public void share(ShareData shareData) {
        Log.d("jy", "share: " + shareData.toString());
        // The toolbar must be changed on the main thread, and the view may be gone by the time the
        // runnable runs, hence the null check.
        post(new Runnable() {
            @Override
            public void run() {
                if (mToolbar == null) {
                    return;
                }
                // A click opens the share dialog with this call's data and SHARE_SOURCE.
                setShareData(mToolbar, shareData,
                        view -> DialogHelper.showShareDialog(getFragmentManager(), shareData, SHARE_SOURCE));
            }
        });
    }

    private String createUrl() {
        // With parameters off or no url, the url is returned unchanged.
        if (!mUseDefaultParam || TextUtils.isEmpty(mUrl)) {
            return mUrl;
        }
        StringBuilder buffer = new StringBuilder(mUrl);
        // Appends with & when the url already has a query: "page?a=1" becomes
        // "page?a=1&districtId=5", and "page" becomes "page?districtId=5".
        buffer.append(mUrl.contains("?") ? "&" : "?");
        buffer.append("districtId=").append(AddressManager.getInstance().getCurrentDistrictId());
        // districtId is always added. cityId is added only when a current address exists, and
        // token only when the user is logged in.
        if (AddressManager.getInstance().getCurrentAddress() != null) {
            buffer.append("&cityId=").append(AddressManager.getInstance().getCurrentCityId());
        }
        if (SessionManager.getInstance().isLoggedIn()) {
            buffer.append("&token=").append(AppContext.getToken());
        }
        return buffer.toString();
    }

    /**
     * Rebuilds the url each time, so a changed district, city or login state reaches the page.
     * Before onBindView or after onDestroyView it does nothing.
     */
    private void reload() {
        if (mWebView != null) {
            mWebView.loadUrl(createUrl());
        }
    }

    /**
     * After a login started from the page the page loads again, now with the token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressSelectedEvent event) {
        // A new address reloads the page so that its district and city parameters follow the
        // selection.
        reload();
    }

    /**
     * An image the page saved (SAVE_IMG) is offered for sharing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareImgEvent event) {
        // Shown with the child fragment manager, while the toolbar's share dialog in share uses
        // getFragmentManager.
        ShareDialog.newImageInstance(event.getUrl(), SHARE_SOURCE).show(getChildFragmentManager(),
                ShareDialog.class.getSimpleName());
    }

    /**
     * Back goes through the page's history first.
     */
    @Override
    public boolean onBackPressedSupport() {
        // Returns true after stepping back, so the fragment stays. With no history left, the base
        // class handles back.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // The WebView is resumed after super and paused before super, so the two calls mirror
            // each other.
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregisters first, so that no reload event reaches a WebView that is being destroyed.
        EventBusActivityScope.getDefault(activity).unregister(this);
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            // The WebView is removed from the container onBindView added it to, then destroyed.
            // The field is then set to null so that reload, back and lifecycle calls see null.
            mWebView.destroy();
            mWebView = null;
        }
        mToolbar = null;
        super.onDestroyView();
    }
}
