/*
 * Bottom sheet that shares either a ShareData payload or an image path to WeChat chat or Moments.
 * For logged-in users it also reports the share to the server. newInstance and newImageInstance
 * each set only one of the two arguments, and onCreate reads both. Each share button first makes
 * sure the WeChat API is ready. It then calls recordShare, which posts a ShareReq and toasts any
 * message in the reply, then makes the matching WeChatManager call and closes the sheet.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.data.entity.MsgData;
import com.melnevik.ec.data.entity.ShareData;
import com.melnevik.ec.data.entity.request.ShareReq;
import com.melnevik.ec.event.ShareEvent;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;
import com.melnevik.store.core.fragment.BaseRxDialogFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.checkout.SessionManager;
import app.checkout.WeChatManager;

import app.api.ApiProvider;
import app.res.LayoutRes;
import app.res.ResourceIds;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class ShareDialog extends BaseBottomSheetDialogFragment {
    View momentsButton;
    /**
     * Passed to ShareReq. A value of 0 turns off reporting in recordShare.
     */
    private int source;
    private ShareData shareData;
    private String imagePath;
    private boolean hasUserName;

    public static ShareDialog newInstance(ShareData builder, int source) {
        Bundle args = new Bundle();
        args.putSerializable("share_data", builder);
        args.putInt("from", source);
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static ShareDialog newImageInstance(@NonNull String image, int source) {
        Bundle args = new Bundle();
        args.putString("img", image);
        args.putInt("from", source);
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void recordShare() {
        // Shares by guests are not reported.
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }
        if (source == 0) {
            return;
        }
        String shareContent = null;
        // Share content wins over the image path. An image instance has no shareData, so its path
        // is reported.
        if (shareData != null) {
            shareContent = shareData.getShareContent();
        } else {
            shareContent = imagePath;
        }

        // With nothing to report, no request is sent.
        if (TextUtils.isEmpty(shareContent)) {
            return;
        }
        ShareReq shareReq = new ShareReq(source, shareContent);
        // The server's reply goes to showShareResult.
        request2(ApiProvider.getApi().postShareAction(shareReq), (ISuccess<BaseResult>) ShareDialog::showShareResult);

    }

    private static void showShareResult(BaseResult result) {
        if (result.getData() == null) {
            return;
        }

        // The reply data is cast to MsgData, so any other data type throws ClassCastException. An
        // empty message shows no toast.
        if (TextUtils.isEmpty(((MsgData) result.getData()).getMessage())) {
            return;
        }
        ToastUtils.showShort(((MsgData) result.getData()).getMessage());
    }


    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        momentsButton = findView(ResourceIds.btn_share_moments);

        setViewClickListener(ResourceIds.iv_close, v -> dismissDialog());
        setViewClickListener(ResourceIds.btn_share_wechat, v -> shareToWechat());
        setViewClickListener(ResourceIds.btn_share_moments, v -> shareToMoments());
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_share;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            shareData = (ShareData) arguments.getSerializable("share_data");
            // getInt gives 0 when "from" is missing, which turns off reporting.
            source = arguments.getInt("from");
            imagePath = arguments.getString("img");
            if (shareData != null) {
                Log.d(BaseRxDialogFragment.TAG, "share_data: " + shareData.toString());
                hasUserName = !TextUtils.isEmpty(shareData.getUserName());
            }
        }
    }


    /**
     * 微信分享
     */
    public void shareToWechat() {
        // When the API is not ready, it only starts initialisation and returns without sharing or
        // closing, so the user taps again.
        if (WeChatManager.getInstance().getApi() == null) {
            WeChatManager.getInstance().init(this);
            return;
        }
        recordShare();
        if (shareData != null) {
            WeChatManager.getInstance().shareFriend(shareData);
            // The ShareEvent is posted only for a chat share of a payload, and never for image or
            // Moments shares.
            EventBusActivityScope.getDefault(activity).post(new ShareEvent());
        }
        // Checked separately from shareData, so when both are set, both are shared.
        if (!TextUtils.isEmpty(imagePath)) {
            WeChatManager.getInstance().shareFriend(imagePath);
        }
        // Closes after the share calls whether or not anything was shared.
        dismissAllowingStateLoss();
    }


    /**
     * 朋友圈分享
     */
    public void shareToMoments() {
        // Same readiness step as in shareToWechat: it starts initialisation and returns without
        // sharing.
        if (WeChatManager.getInstance().getApi() == null) {
            WeChatManager.getInstance().init(this);
            return;
        }
        recordShare();
        if (shareData != null) {
            WeChatManager.getInstance().shareMoments(shareData);
        }
        if (!TextUtils.isEmpty(imagePath)) {
            // Checked separately from shareData, so when both are set, both go to Moments.
            WeChatManager.getInstance().shareMoments(imagePath);
        }
        dismissAllowingStateLoss();
    }

    public void dismissDialog() {
        dismiss();
    }
}
