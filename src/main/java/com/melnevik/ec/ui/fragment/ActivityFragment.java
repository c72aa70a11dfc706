/*
 * Shows a web page in a child WebFragmentImpl under a toolbar, with the page URL extended by the
 * user's district, city and, when logged in, session token. The URL and title come from the
 * fragment arguments. The web fragment is created on lazy init and reloaded when this fragment
 * becomes visible again. On login or address events from the activity-scoped event bus, it loads a
 * freshly rebuilt URL instead. The registration in onBindView must be matched by the unregister in
 * onDestroyView.
 */
package com.melnevik.ec.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melnevik.ec.R;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.dialog.ShareDialog;
import com.melnevik.ec.entity.ShareData;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.event.LoginSuccessEvent;
import com.melnevik.ec.event.ShareImgEvent;
import com.melnevik.ec.manager.AddressManager;
import com.melnevik.ec.manager.LoginManager;
import com.melnevik.ec.manager.UMManager;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.ec.util.DialogUtil;
import com.melnevik.store.core.fragment.web.WebFragmentImpl;
import com.melnevik.store.core.fragment.web.route.Router;
import com.melnevik.store.core.global.YstCenter;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityFragment extends BaseBackFragment {
    @BindView(R.id.toolbar)
    MyToolbar mToolbar;

    private static final String URL = "url";
    private static final String TITLE = "title";
    private String mUrl;
    private String mTitle;
    /**
     * Lets reLoad skip the first onSupportVisible call; only later calls reload the page.
     */
    private boolean isFirst = true;

    private WebFragmentImpl WebFragment;

    public static ActivityFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ActivityFragment newInstance(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putString(TITLE, title);
        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and onBindView then falls back to a default
        // title.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mUrl = bundle.getString(URL);
        mTitle = bundle.getString(TITLE);
    }

    @Override
    public Object provideLayout() {
        return R.layout.fragment_activity;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "活动界面";
        }
        initToolbarNav(mToolbar,mTitle);
        EventBusActivityScope.getDefault(activity).register(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initWebView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        reLoad();
    }

    private void initWebView() {
        // The web fragment starts on the URL built at this moment, so it reflects the district and
        // login state at lazy init.
        WebFragment = WebFragmentImpl.create(createUrl());
        loadRootFragment(R.id.web_activity_container, WebFragment);
    }

    public void showShareData(ShareData shareData) {
        Log.d("jy", "showShareData: " + shareData.toString());
        // The toolbar update is posted rather than run directly; the null check returns if
        // mToolbar has been cleared by the time the Runnable runs.
        post(new Runnable() {
            @Override
            public void run() {
                if (mToolbar == null) {
                    return;
                }
                // The share button first logs a UMManager event, then opens the share dialog with
                // the same share data.
                setShareData(mToolbar, shareData, view -> {
                    UMManager.getInstance().event("PW", 0, "btn");
                    DialogUtil.showShareDialog(getFragmentManager(), shareData, 3);
                });
            }
        });
    }

    private void reLoad() {
        if (isFirst) {
            isFirst = false;
        } else {
            // Before initWebView has run there is no web view to reload.
            if (WebFragment == null) {
                return;
            }
            WebFragment.getWebView().reload();
        }
    }

    private void login() {
        Log.d("jy", "已登录，重新加载页面");
        // Loads a newly built URL rather than reloading, so the session token, which is absent
        // before login, is now included.
        Router.getInstance().loadPage(WebFragment, createUrl());
    }

    /**
     * Adds query parameters with "?" or "&", depending on whether mUrl already has a query. With
     * district 12 and city 3, "page" becomes "page?districtId=12&cityId=3" and "page?a=1" becomes
     * "page?a=1&districtId=12&cityId=3". cityId is added only when an address is set, and the
     * token only when logged in.
     */
    private String createUrl() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(mUrl);
        if (mUrl.contains("?")) {
            buffer.append("&");
        } else {
            buffer.append("?");
        }
        buffer.append("districtId=").append(AddressManager.getInstance().getDistrictId());
        if (AddressManager.getInstance().getAddress() != null) {
            buffer.append("&cityId=").append(AddressManager.getInstance().getAddress().getCityId());
        }
        if (!LoginManager.getInstance().isLogin()) {
            Log.d("jy", "createUrl: " + buffer.toString());
            return buffer.toString();
        }
        // log before the session token is appended
        Log.d("jy", "createUrl: " + buffer.toString());
        buffer.append("&token=").append(YstCenter.getSession());
        return buffer.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        login();
    }

    //选择新地址时，需要重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressSelectedEvent event) {
        Log.d("jy", "地址新增，重新加载页面");
        // The URL is rebuilt rather than just reloaded, because districtId and cityId change with
        // the address.
        Router.getInstance().loadPage(WebFragment, createUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareImgEvent event) {
        // The dialog shares the image URL carried by the event and is shown through the child
        // fragment manager.
        ShareDialog.newInstance(event.getUrl(), 3).show(getChildFragmentManager(), ShareDialog.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onBindView, so this fragment stops receiving bus events
        // once its view is destroyed.
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

}
