/*
 * Handles the "SAVE_IMG" action. A permission request for external storage comes first; once
 * granted, the image URL from the payload is downloaded through RestClient into "sybelix/img".
 * MediaScannerConnection then indexes the saved file as a JPEG so it shows up in the gallery. A
 * ShareImgEvent carrying the same URL also goes out on the activity-scoped event bus. If
 * permission is refused, a dialog points the user to the app's settings page.
 */
package com.sybelix.customer.yststore.event;

import android.Manifest;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.melnevik.ec.data.entity.ImgData;
import com.melnevik.ec.event.ShareImgEvent;
import com.melnevik.store.core.net.RestClient;
import com.melnevik.store.core.net.callback.ILoadError;
import com.melnevik.store.core.net.callback.ISuccess;

import com.melnevik.store.core.fragment.web.event.Event;
import app.core.AppContext;
import app.helper.DialogHelper;
import app.util.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class DownloadIMGEvent extends Event {
    @Override
    public String getAction() {
        return "SAVE_IMG";
    }

    @Override
    public String execute(String s) {
        Log.d("jy", "DownloadIMGEvent execute: " + s);
        // The payload must be a JSON object whose "params" member maps onto ImgData. A missing
        // "params" leaves data null, and the check below then skips all work.
        ImgData data = JSON.parseObject(s).getObject("params", ImgData.class);
        // TextUtils.isEmpty also rejects "", so only a non-empty URL leads to the permission
        // request.
        if (null != data && null != data.getImgUrl() && !TextUtils.isEmpty(data.getImgUrl())) {
            PermissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    (ISuccess<Boolean>) isSuccess -> {
                        if (isSuccess) {
                            RestClient.builder()
                            .url(data.getImgUrl())
                            .name(data.getImgUrl())
                            .dir("sybelix/img")
                            .success(new ISuccess<File>() {
                                @Override
                                public void onSuccess(File response) {
                                    Log.d("jy", "保存图片路径: " + response.getPath());
                                    List<String> paths = new ArrayList<>();
                                    paths.add(response.getPath());
                                    // Exactly one path is collected, so both arrays have length 1
                                    // and type[0] covers that file. More paths would need matching
                                    // entries in type.
                                    String[] pathArrays = paths.toArray(new String[paths.size()]);
                                    String[] type = new String[paths.size()];
                                    type[0] = "image/jpeg";
                                    MediaScannerConnection.scanFile(getContext(), pathArrays, type,
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                    Log.d("jy", "图片分享到相册 path: " + path);
                                                }
                                            });
                                }
                            })
                            .error(new ILoadError() {
                                @Override
                                public void onError(int code, String msg) {
                                    Log.d("jy", "保存图片失败 msg: " + msg);
                                }
                            })
                            .build()
                            .download();
                            // This post follows the download() call directly, so it is sent as
                            // soon as the download starts, without waiting for the success or
                            // error callback.
                            EventBusActivityScope.getDefault(AppContext.get()).post(new ShareImgEvent(data.getImgUrl()));
                        } else {
                            // 不具有存储权限
                            showAlertDialog();
                        }
                    });
        }
        return null;
    }

    /**
     * The confirm action is AppUtils::launchAppDetailsSettings, which opens this app's details
     * page in system settings so storage access can be granted there.
     */
    private void showAlertDialog() {
        DialogHelper.showCustomAlert(AppContext.get().getSupportFragmentManager(),
                "存储权限申请",
                "您拒绝了存储权限，请前往权限管理打开",
                "去打开",
                "", AppUtils::launchAppDetailsSettings, null);
    }
}
