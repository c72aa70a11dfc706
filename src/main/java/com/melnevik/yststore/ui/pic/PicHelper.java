/*
 * Launches image pickers and compresses the chosen images. selectPhotoForResult opens Matisse's
 * image-only gallery and takePhotoForResult fires the system camera intent. Both report back
 * through the fragment's activity result under the given request code. The compressPhoto overloads
 * take the resulting file or URIs, make sure FileUtil.CAMERA_PHOTO_YST_DIR exists, and compress
 * with Luban into that directory. They then pass the list of compressed files to the callback
 * after RxTransformer.observeOnMain, bound to the fragment's lifecycle.
 */
package com.melnevik.yststore.ui.pic;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.global.YstCenter;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxLifecycle;
import com.melnevik.store.core.net.rx.RxTransformer;
import com.melnevik.store.core.util.CameraUtil;
import com.melnevik.store.core.util.CollectionUtil;
import com.melnevik.store.core.util.FileUtil;
import com.melnevik.yststore.ui.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

class PicHelper {

    static void selectPhotoForResult(BaseFragment baseFragment, int count, int requestCode) {
        // PicView passes the number of free slots, so a full list gives 0 and no picker opens.
        if (count == 0) {
            return;
        }
        Matisse.from(baseFragment)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(count)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(R.style.matisse)
                .imageEngine(new GlideLoadEngine())
                .spanCount(2)
                .forResult(requestCode);
    }

    static void takePhotoForResult(BaseFragment baseFragment, File photo, int requestCode) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定图片输出地址
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtil.getPhotoUri(photo));
        baseFragment.startActivityForResult(cameraIntent, requestCode);
    }

    static void compressPhoto(BaseFragment baseFragment, File photo, ISuccess<List<File>> iSuccess) {
        // If the directory can't be found or created, nothing is compressed and iSuccess is never
        // called.
        if (!createFile()) {
            return;
        }
        // Luban's get() compresses synchronously inside map; any failure lands in the empty error
        // handler, so the callback simply never fires.
        Observable.just(photo)
                .map(file -> Luban.with(YstCenter.getActivity())
                        .load(file)
                        .ignoreBy(100)
                        .setTargetDir(FileUtil.CAMERA_PHOTO_YST_DIR)
                        .get())
                .compose(RxTransformer.observeOnMain())
                .as(RxLifecycle.bindLifecycle(baseFragment))
                .subscribe(iSuccess::onSuccess, throwable -> {
                });
    }

    static void compressPhoto(BaseFragment baseFragment, List<Uri> photo, ISuccess<List<File>> iSuccess) {
        if (CollectionUtil.isEmpty(photo) || !createFile()) {
            return;
        }
        // Each URI is first resolved to a file path; buffer(photo.size()) then gathers all paths
        // into one list, so Luban compresses them as one batch and iSuccess runs once, e.g. three
        // URIs give one list of three files.
        Observable.fromIterable(photo)
                .map(uri -> FileUtil.getRealFilePath(YstCenter.getActivity(), uri))
                .buffer(photo.size())
                .map(list -> Luban.with(YstCenter.getActivity())
                        .load(list)
                        .ignoreBy(100)
                        .setTargetDir(FileUtil.CAMERA_PHOTO_YST_DIR)
                        .get())
                .compose(RxTransformer.observeOnMain())
                .as(RxLifecycle.bindLifecycle(baseFragment))
                .subscribe(iSuccess::onSuccess, throwable -> {
                });
    }

    /**
     * True when the path already exists or mkdirs creates it together with any missing parents.
     */
    private static boolean createFile() {
        File file = new File(FileUtil.CAMERA_PHOTO_YST_DIR);
        return file.exists() || file.mkdirs();
    }
}
