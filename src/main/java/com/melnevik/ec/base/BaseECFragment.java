/*
 * Shared base for the shop's fragments. It provides double-press exit, builders for empty, error
 * and tip views, stub-view handling, coupon and privacy dialogs, share-image downloads, status-bar
 * mode and page-title tracking. The privacy flow stores the policy and skips the dialog once the
 * user has agreed. On agreement it records the version and starts the SDKs. Opening a linked
 * policy page marks the dialog pending, so showPrivacyDialogIfNeeded can show it again on return.
 * Video playback is paused, resumed and released along with the fragment.
 */
package com.melnevik.ec.base;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import listener.ExchangeConfirmListener;

import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.melnevik.ec.constant.EmptyEnum;
import com.melnevik.ec.data.entity.CouponDialogData;
import com.melnevik.ec.data.entity.ShareData;
import com.melnevik.ec.data.entity.privacy.PrivacyPolicyUpdateResult;
import com.melnevik.ec.dialog.CouponDialog;
import com.melnevik.ec.dialog.UpdatePrivacyPolicyDialog;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.address.LbsMainFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.fragment.MySupportFragment;
import com.melnevik.store.core.net.RestClient;
import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.net.callback.ILoadError;
import com.melnevik.store.core.net.callback.ISuccess;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.checkout.AppInitializer;
import app.checkout.PrivacyPolicyStore;
import app.helper.DialogHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.PrefsUtil;

import config.WebUrls;

import java.io.File;

public abstract class BaseECFragment extends BaseRxPermissionFragment {

    /**
     * Receives the outcome of the privacy dialog: onGranted after agreement or when agreement was
     * already given, onDenied when the user refuses.
     */
    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }

    /**
     * Time of the last back press that showed the exit toast, in epoch milliseconds; zero until
     * the first press.
     */
    private long lastBackPressTime = 0;
    protected int pageState = 1;
    protected boolean isLoaded = false;
    /**
     * Read by initPageTrack, which prefers pageAlias over pageTitle.
     */
    private String pageTitle;
    private String pageAlias;
    /**
     * These views point into the most recently built empty or tip view; each builder call
     * overwrites them.
     */
    protected TextView errorText;
    protected ImageView emptyImage;
    protected TextView tipsText;
    protected Button emptyLeftButton;
    protected Button emptyButton;
    protected View stubView;
    /**
     * The last privacy dialog shown. The link and deny handlers dismiss it, and
     * showPrivacyDialogIfNeeded shows it again.
     */
    protected DialogFragment privacyDialog;
    /**
     * Set when a policy link opens a web page, so the dialog can come back once the user returns.
     */
    protected boolean privacyPending = false;

    protected void handleBackPress() {
        long deltaTime = System.currentTimeMillis() - lastBackPressTime;
        // Example: a press at 10000 ms stores 10000 and shows the toast. A second press at 11500
        // ms gives 1500 < 2000 and finishes the activity. A press at 12500 ms instead only shows
        // the toast again and restarts the window.
        if (deltaTime < 2000) {
            activity.finish();
        } else {
            this.lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(activity, StringIds.press_again_exit, Toast.LENGTH_SHORT).show();
        }
    }

    protected final View createFootView() {
        // Inflated without a parent; the caller attaches it.
        return LayoutInflater.from(getContext()).inflate(LayoutRes.foot_view_common_ad, null, false);
    }

    protected final View createEmptyView(EmptyEnum emptyEnum) {
        View emptyView = LayoutInflater.from(getContext()).inflate(LayoutRes.view_empty, null, false);
        emptyImage = emptyView.findViewById(ResourceIds.iv_empty);
        errorText = emptyView.findViewById(ResourceIds.tv_error);
        // The system-error text and 404 image are the fallback for any enum value not listed
        // below.
        String text = getString(StringIds.error_system);
        int imgId = DrawableIds.img_default_404;
        switch (emptyEnum) {
            case EMPTY:
                text = getString(StringIds.error_empty);
                imgId = DrawableIds.img_default_notfound;
                break;
            case ERROR_NETWORK:
                text = getString(StringIds.error_network);
                imgId = DrawableIds.img_default_wifi;
                break;
            case ERROR_ORDER:
                text = getString(StringIds.error_no_order);
                imgId = DrawableIds.img_default_order;
                break;
            default:
                break;
        }
        emptyImage.setImageResource(imgId);
        errorText.setText(text);
        return emptyView;
    }

    protected final View createTipView(String tip, int drawableId) {
        // Each shorter builder forwards to createFullTipView with null for the parts it omits, and
        // a null button text hides that button.
        return createTipViewWithButton(tip, drawableId, null, null);
    }

    protected final View createTipViewWithButton(String tip, int drawableId, String buttonTip, View.OnClickListener listener) {
        return createTipViewWithButtons(tip, drawableId, null, null, buttonTip, listener);
    }

    protected final View createTipViewWithButtons(String tip, int drawableId, String leftButtonTip, View.OnClickListener leftListener, String buttonTip, View.OnClickListener listener) {
        return createFullTipView(tip, null, drawableId, leftButtonTip, leftListener, buttonTip, listener);
    }

    protected final View createTipViewWithTitle(String tip, String tipTitle, int drawableId) {
        return createFullTipView(tip, tipTitle, drawableId, null, null, null, null);
    }

    protected final View createFullTipView(String tip, String tipTitle, int drawableId, String leftButtonTip, View.OnClickListener leftListener, String buttonTip, View.OnClickListener listener) {
        View tipsView = LayoutInflater.from(getContext()).inflate(LayoutRes.view_empty, null, false);
        emptyImage = tipsView.findViewById(ResourceIds.iv_empty);
        errorText = tipsView.findViewById(ResourceIds.tv_error);
        emptyButton = tipsView.findViewById(ResourceIds.btn_empty);
        emptyLeftButton = tipsView.findViewById(ResourceIds.btn_empty_left);
        tipsText = tipsView.findViewById(ResourceIds.tv_tips);

        // An empty title leaves the tips line at its layout visibility, while the buttons below
        // are shown or hidden explicitly.
        if (!TextUtils.isEmpty(tipTitle)) {
            tipsText.setText(tipTitle);
            tipsText.setVisibility(View.VISIBLE);
        }

        // Zero means no image was given, so the default 404 image is used.
        if (drawableId == 0) {
            drawableId = DrawableIds.img_default_404;
        }
        if (!TextUtils.isEmpty(leftButtonTip)) {
            emptyLeftButton.setVisibility(View.VISIBLE);
            emptyLeftButton.setText(leftButtonTip);
            // A null listener still shows the button; tapping it then does nothing.
            emptyLeftButton.setOnClickListener(leftListener);
        } else {
            emptyLeftButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(buttonTip)) {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setText(buttonTip);
            emptyButton.setOnClickListener(listener);
        } else {
            emptyButton.setVisibility(View.GONE);
        }
        emptyImage.setImageResource(drawableId);
        errorText.setText(tip);
        return tipsView;
    }

    protected String getArgumentString(String key) {
        // Returns null when the fragment has no arguments or the key is absent.
        if (getArguments() == null) return null;
        return getArguments().getString(key);
    }

    protected void inflateStub(ViewStub viewStub) {
        if (viewStub != null) {
            // A ViewStub can be inflated only once, so a second call with the same stub throws.
            // removeStubView clears stubView so a fresh stub can be used.
            stubView = viewStub.inflate();
        }
    }

    protected View inflateLayout(int layoutRes) {
        return LayoutInflater.from(activity).inflate(layoutRes, null, false);
    }

    protected void removeStubView() {
        if (stubView != null) {
            // Assumes the stub was inflated directly under the view with id root_view. Otherwise
            // removeView finds nothing to remove, but stubView is still cleared.
            ViewGroup parent = (ViewGroup) findView(ResourceIds.root_view);
            if (parent != null) {
                parent.removeView(stubView);
            }
            stubView = null;
        }
    }

    protected void removeStubViewFrom(ViewGroup parent) {
        if (stubView != null) {
            if (parent != null) {
                parent.removeView(stubView);
            }
            stubView = null;
        }
    }

    protected void showPrivacyDialogIfNeeded(PermissionCallback callback) {
        // Runs only after a policy link was opened. The flag is cleared first, so the dialog
        // reappears once per return.
        if (privacyPending) {
            privacyPending = false;
            // With no dialog yet, a full showPrivacyDialog runs from the stored policy; otherwise
            // the dismissed instance is shown again.
            if (privacyDialog == null) {
                showPrivacyDialog(null, callback);
            } else {
                DialogHelper.showDialogSafely(privacyDialog, getChildFragmentManager(), UpdatePrivacyPolicyDialog.class.getSimpleName());
            }
        }
    }

    protected void showCouponDialog(CouponDialogData couponDialogData, ExchangeConfirmListener listener) {
        if (couponDialogData == null) {
            return;
        }
        // A null payload shows nothing and never calls the listener.
        CouponDialog couponDialog = CouponDialog.newInstance(couponDialogData);
        couponDialog.setOnClickCloseListener(listener);
        DialogHelper.showDialogSafely(couponDialog, getChildFragmentManager(), CouponDialog.class.getSimpleName());
    }

    protected void setPageTitle(String title) {
        pageTitle = title;
    }

    protected void setPageAlias(String pageAlias) {
        this.pageAlias = pageAlias;
    }

    /**
     * Both the share URL and the image are required, and the URL becomes the file name under
     * sybelix/share. Failure reaches the caller as a bare Throwable, with code and message only
     * logged. Incomplete data calls neither callback.
     */
    protected void downloadShareImage(ShareData shareData, ISuccess<File> success, IError error) {
        if (shareData != null && !TextUtils.isEmpty(shareData.getShareUrl()) && !TextUtils.isEmpty(shareData.getShareImg())) {
            RestClient.builder()
                    .url(shareData.getShareImg())
                    .name(shareData.getShareUrl())
                    .dir("sybelix/share")
                    .success(new ISuccess<File>() {
                        @Override
                        public void onSuccess(File response) {
                            Log.d("jy", "分享图片下载成功, path: " + response.getPath());
                            success.onSuccess(response);
                        }
                    })
                    .error(new ILoadError() {
                        @Override
                        public void onError(int code, String msg) {
                            Log.d("jy", "分享图片下载图片失败 msg: " + msg);
                            error.onError(new Throwable());
                        }
                    })
                    .build()
                    .download();
        } else {
            Log.d("jy", "ShareData 为 NUll 或内部字段为空");
        }
    }

    protected void setShareData(MyToolbar toolbar, ShareData shareData, View.OnClickListener listener) {
        if (shareData != null && !TextUtils.isEmpty(shareData.getShareUrl()) && !TextUtils.isEmpty(shareData.getShareImg())) {
            // Tapping the share icon downloads the image first. The listener then runs whether the
            // download succeeds or fails, through the two callback classes.
            toolbar.setRightIcon(DrawableIds.nav_icon_share, v -> downloadShare(shareData, listener, v));
        } else {
            // With incomplete data, no share icon is added.
            Log.d("jy", "ShareData 为 NUll 或内部字段为空");
        }
    }

    private void downloadShare(ShareData shareData, View.OnClickListener listener, View v) {
        RestClient.builder()
                .url(shareData.getShareImg())
                .name(shareData.getShareUrl())
                .dir("sybelix/share")
                .success(new ShareDownloadSuccessCallback(this, listener, v))
                .error(new ShareDownloadErrorCallback(this, listener, v))
                .build()
                .download();
    }

    protected void setStatusBarLight(boolean isLight) {
        if (isLight) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity);
        }
    }

    protected void showAddressDialog() {
        // getString and the fragment manager need an attached fragment, so a detached one shows
        // nothing.
        if (!isAdded()) {
            return;
        }
        // Confirming opens the address page; cancel has no handler.
        DialogHelper.showCustomAlert(getFragmentManager(), getString(StringIds.dialog_prompt_title_str), getString(StringIds.notification_selection_address),
                getString(StringIds.change_address), getString(StringIds.cancel), this::openLbsPage, null);
    }

    private void openLbsPage() {
        // Requires the parent to be MainFragment. Any other parent type makes this cast throw,
        // while no parent skips navigation.
        MySupportFragment homeFragment = (MainFragment) getParentFragment();
        if (homeFragment != null) {
            homeFragment.start(LbsMainFragment.newInstance());
        }
    }

    public void showPrivacyDialog(PrivacyPolicyUpdateResult policy, PermissionCallback callback) {
        // A passed policy replaces the stored one; with null, the stored policy is reused. That
        // policy must exist past the first-start check, since its fields are read directly.
        if (policy != null) {
            PrivacyPolicyStore.getInstance().setPolicy(policy);
        }
        policy = PrivacyPolicyStore.getInstance().getPolicy();
        // Once agreement is recorded under first_start, the dialog is skipped and the callback is
        // granted at once.
        if (PrefsUtil.getBoolean2("first_start")) {
            if (callback != null) callback.onGranted();
            return;
        }
        String title = policy.getTitle();
        String link = policy.getDescription();
        // The version is captured now, so the agree handler stores the one the user saw.
        final int version = policy.getVersion();
        privacyDialog = DialogHelper.showUpdatePrivacyPolicyDialog(getChildFragmentManager(),
                title, link,
                () -> onPrivacyAgreed(version, callback),
                () -> onPrivacyDenied(callback),
                this::openUserAgreement,
                this::openPrivacyPolicy,
                this::openThirdPartyList);
    }

    private void onPrivacyAgreed(int version, PermissionCallback callback) {
        // Agreement persists first_start and the accepted version, then calls initSdks, and only
        // after that notifies the callback.
        PrefsUtil.putBoolean2("first_start", true);
        privacyPending = false;
        PrefsUtil.putInt2("privacy_policy_update", version);
        AppInitializer.getInstance().initSdks();
        if (callback != null) {
            callback.onGranted();
        }
    }

    private void onPrivacyDenied(PermissionCallback callback) {
        privacyDialog.dismiss();
        if (callback != null) {
            callback.onDenied();
        }
    }

    private void openUserAgreement() {
        // Each link handler dismisses the dialog before leaving. openWebPage marks it pending so
        // it returns afterward.
        privacyDialog.dismiss();
        openWebPage(WebUrls.USER_POLICY_URL);
    }

    private void openPrivacyPolicy() {
        privacyDialog.dismiss();
        openWebPage(WebUrls.PRIVACY_POLICY_URL);
    }

    private void openThirdPartyList() {
        privacyDialog.dismiss();
        openWebPage(WebUrls.THIRD_PARTY_INFO_SHARING);
    }

    private void openWebPage(String link) {
        privacyPending = true;
        // SINGLETASK brings an AgentWebFragment already on the stack to the top instead of adding
        // a second one.
        start(AgentWebFragment.newInstance(link), SINGLETASK);
    }

    @Override
    protected void initPageTrack() {
        super.initPageTrack();
        // Example: alias "Cart" is tracked as "Cart". With no alias, title "Cart" is tracked as
        // "Cart页". With neither, nothing is sent to the tracker.
        String title = "";
        if (!TextUtils.isEmpty(pageAlias)) {
            title = pageAlias;
        } else if (!TextUtils.isEmpty(pageTitle)) {
            title = pageTitle + "页";
        }
        if (TextUtils.isEmpty(title)) return;
        GrowingAutotracker.get().setPageAliasX(this, title);
    }

    /**
     * The video manager follows this fragment: it is paused and resumed with it and released when
     * the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
}
