/*
 * Handles a completed share-image download. It logs the saved file's path, then invokes the stored
 * click listener with the tapped view. The downloaded File itself is not passed to the listener.
 */
package com.melnevik.ec.base;

import android.util.Log;
import android.view.View;

import com.melnevik.store.core.net.callback.ISuccess;

import java.io.File;

class ShareDownloadSuccessCallback
        implements ISuccess<File> {
    final BaseECFragment fragment;
    final View.OnClickListener listener;
    final View view;

    ShareDownloadSuccessCallback(BaseECFragment fragment,
                                 View.OnClickListener onClickListener,
                                 View view) {
        this.fragment = fragment;
        this.listener = onClickListener;
        this.view = view;
    }

    @Override
    public void onSuccess(File response) {
        Log.d("jy", "分享图片下载成功, path: " + response.getPath());
        if (this.listener != null) {
            this.listener.onClick(this.view);
        }
    }
}
