/*
 * Handles a failed share-image download. It logs the message and still invokes the stored click
 * listener with the tapped view, so the listener runs even without a downloaded image.
 */
package com.melnevik.ec.base;

import android.util.Log;
import android.view.View;

import com.melnevik.store.core.net.callback.ILoadError;

class ShareDownloadErrorCallback
        implements ILoadError {
    final BaseECFragment fragment;
    final View.OnClickListener listener;
    final View view;

    ShareDownloadErrorCallback(BaseECFragment fragment,
                               View.OnClickListener onClickListener,
                               View view) {
        this.fragment = fragment;
        this.listener = onClickListener;
        this.view = view;
    }

    @Override
    public void onError(int code, String msg) {
        Log.d("jy", "分享图片下载图片失败 msg: " + msg);
        // With a null listener, a failure produces only a log line.
        if (this.listener != null) {
            this.listener.onClick(this.view);
        }
    }
}
