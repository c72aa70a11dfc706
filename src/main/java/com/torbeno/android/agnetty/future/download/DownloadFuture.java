/*
 * Streams a URL's body into a file on a pooled background thread. It creates the parent folders
 * first, then copies in 8 KB chunks and checks for cancellation before each write. Progress goes
 * out through commitProgress only when the whole-percent value changes. The future completes with
 * the target path, and any failure is reported through commitException. The Builder fills url,
 * path, mode and listener on one instance before execute starts it.
 */
package com.torbeno.android.agnetty.future.download;

import android.content.Context;

import com.torbeno.android.agnetty.constant.HttpCst;
import com.torbeno.android.agnetty.future.core.AgnettyException;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyFutureListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a file on a background thread, reporting progress in percent and
 * completing with the file's path.
 */
public class DownloadFuture extends AgnettyFuture {

    private String mUrl;

    private String mPath;

    /**
     * Only stored here and exposed by getDownloadMode. The download loop never reads it.
     */
    private int mDownloadMode;

    protected DownloadFuture(Context context) {
        super(context);
    }

    public String getUrl() {
        return mUrl;
    }

    public int getDownloadMode() {
        return mDownloadMode;
    }

    @Override
    protected void start() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
                    conn.setConnectTimeout(HttpCst.CONNECTION_TIMEOUT);
                    conn.setReadTimeout(HttpCst.READ_TIMEOUT);
                    // This is -1 when the server sends no length. The check below then skips
                    // progress entirely, and only completion is reported.
                    long total = conn.getContentLength();
                    File target = new File(mPath);
                    // A bare file name has no parent, so there is no folder to create.
                    if (target.getParentFile() != null) {
                        target.getParentFile().mkdirs();
                    }
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(target);
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n;
                    // Starting at -1 means the first computed percent, even 0, always differs and
                    // is reported.
                    int lastPercent = -1;
                    while ((n = in.read(buf)) > 0) {
                        // The check runs after a read has returned, so one chunk may be fetched
                        // but never written.
                        if (isCancelled()) {
                            break;
                        }
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            // Multiplying before dividing keeps the precision in long math. For
                            // example, total 20000 and done 8192 give 819200 / 20000 = 40.
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                commitProgress(null, percent);
                            }
                        }
                    }
                    out.close();
                    in.close();
                    conn.disconnect();
                    commitComplete(mPath);
                } catch (Exception e) {
                    // Every failure, including file errors, is reported with the net-exception
                    // code and the original message.
                    commitException(null, new AgnettyException(e.getMessage(), AgnettyException.CODE_NET_EXCEPTION));
                }
            }
        });
    }

    public static class Builder {

        private DownloadFuture mFuture;

        public Builder(Context context) {
            mFuture = new DownloadFuture(context);
        }

        public Builder setUrl(String url) {
            mFuture.mUrl = url;
            return this;
        }

        public Builder setPath(String path) {
            mFuture.mPath = path;
            return this;
        }

        public Builder setDownloadMode(int mode) {
            mFuture.mDownloadMode = mode;
            return this;
        }

        public Builder setListener(AgnettyFutureListener listener) {
            mFuture.mListener = listener;
            return this;
        }

        public AgnettyFuture execute() {
            return mFuture.execute();
        }
    }
}
