/*
 * Downloads an update package into the app's external files folder, shows progress and then starts
 * the installer. initViews runs download on an IO thread and receives percentages, an error or
 * completion on the main thread; completion checks the MD5 before installing. The dialog closes
 * only through dismissAllowingStateLoss, either after a failure or once the installer is started.
 */
package com.melnevik.ec.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.store.core.fragment.BaseRxDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.FileUriUtil;
import app.util.Md5Util;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new version's package, showing the percentage, checks its MD5 when one is given and
 * opens the installer. A failed download or check shows a toast and closes the dialog.
 */
public class UpdateDialog extends BaseRxDialogFragment {

    TextView mTvProcess;

    public static UpdateDialog newInstance(String url, String md5) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("md5", md5);
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(args);
        // Back presses and outside taps cannot close the dialog.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_update;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        mTvProcess = (TextView) findView(ResourceIds.tv_process);
        String url = getArguments().getString("url");
        String md5 = getArguments().getString("md5");
        // The file name never changes and FileOutputStream truncates the file, so each download
        // overwrites the previous one.
        File target = new File(requireContext().getExternalFilesDir(null), "update.apk");
        // Disposing this subscription makes the download loop stop at its next read.
        addDisposable(download(url, target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showProgress, this::onFailed, () -> onDownloaded(target, md5)));
    }

    /**
     * Emits the percentage downloaded so far.
     */
    private static Observable<Integer> download(String url, File target) {
        // Exceptions thrown inside create go to onFailed, including the IOException for a failed
        // status or a null body.
        return Observable.create(emitter -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length, and in that case no
                // percentage is emitted.
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                    int read;
                    while ((read = in.read(buffer)) != -1 && !emitter.isDisposed()) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // done and total are long, so done * 100 does not overflow on big
                            // files. For example, 4096 of 8192 bytes gives 50.
                            emitter.onNext((int) (done * 100 / total));
                        }
                    }
                }
            }
            // RxJava drops this call after disposal, so a cancelled, partial download never
            // reaches onDownloaded.
            emitter.onComplete();
        });
    }

    private void showProgress(Integer percent) {
        mTvProcess.setText(String.format(Locale.CHINA, "%d%%", percent));
    }

    private void onFailed(Throwable throwable) {
        ToastUtils.showShort(StringIds.download_fail);
        dismissAllowingStateLoss();
    }

    private void onDownloaded(File file, String md5) {
        // An empty or null md5 skips the check. Case is ignored, and a null hash counts as a
        // mismatch because equalsIgnoreCase(null) is false.
        if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(Md5Util.md5File(file))) {
            onFailed(new IOException("MD5 mismatch"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUriUtil.getFileUri(file), "application/vnd.android.package-archive");
        // The read grant lets the installer open the file Uri, and the new-task flag starts it in
        // its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        dismissAllowingStateLoss();
    }
}
