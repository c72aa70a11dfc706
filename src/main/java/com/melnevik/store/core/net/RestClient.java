/*
 * Runs a single file download through the shared Retrofit service. The request and the write to
 * disk happen on an io thread, and the result is handed to the main thread; only then is one of
 * the two optional callbacks called. A RestClient is built by RestClientBuilder and holds fixed
 * values, so each download() call starts a fresh request for the same target file.
 */
package com.melnevik.store.core.net;

import com.melnevik.store.core.net.callback.ILoadError;
import com.melnevik.store.core.net.callback.ISuccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.WeakHashMap;

import app.util.FileUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * One download: fetches url and saves it where FileUtil.getFile(dir, name) points, where the app
 * reads it back, then calls success with the file, or error with the HTTP code (-1 when there
 * is none) and message. Both callbacks run on the main thread.
 */
public final class RestClient {

    private final String url;
    private final String name;
    private final String dir;
    private final ISuccess<File> success;
    private final ILoadError error;

    /**
     * Package-private so instances come only from RestClientBuilder.build(); nothing here checks
     * the arguments.
     */
    RestClient(String url, String name, String dir, ISuccess<File> success, ILoadError error) {
        this.url = url;
        this.name = name;
        this.dir = dir;
        this.success = success;
        this.error = error;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    public void download() {
        // subscribeOn(io) moves both the request and save() off the main thread, and observeOn
        // sits after map so that only the callbacks run on the main thread. Any exception thrown
        // by save() ends the stream and reaches onFailed.
        RestCreator.getRxRestService().download(url, new WeakHashMap<>())
                .subscribeOn(Schedulers.io())
                .map(this::save)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaved, this::onFailed);
    }

    /**
     * Writes to a sibling file ending in .part and renames it only after the whole body is copied,
     * so the target path never holds a half-written file; for a target of /d/app.apk the bytes go
     * first to /d/app.apk.part.
     */
    private File save(ResponseBody body) throws IOException {
        File file = FileUtil.getFile(dir, name);
        File part = new File(file.getPath() + ".part");
        file.getParentFile().mkdirs();
        // try-with-resources closes both the body stream and the file stream before the rename,
        // even when copying fails.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Removes the partial file, then rethrows so the error still reaches onFailed with its
            // message.
            part.delete();
            throw e;
        }
        if (!part.renameTo(file)) {
            part.delete();
            throw new IOException("Could not move download to " + file);
        }
        return file;
    }

    private void onSaved(File file) {
        if (success != null) {
            success.onSuccess(file);
        }
    }

    private void onFailed(Throwable throwable) {
        if (error != null) {
            // Only an HttpException carries a status code, so a 404 answer gives 404; a failed
            // write or a lost connection gives -1.
            int code = throwable instanceof HttpException ? ((HttpException) throwable).code() : -1;
            error.onError(code, throwable.getMessage());
        }
    }
}
