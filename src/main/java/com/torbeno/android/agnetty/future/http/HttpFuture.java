/*
 * Runs one HTTP exchange on a pooled thread. runExchange builds an event from mData and lets the
 * handler turn it into request bytes. send then opens the connection, with the manager's proxy and
 * cookies if a manager exists, writes the body, and reads the answer fully into memory. The answer
 * bytes go back into the same event for the decode steps and onHandle. Failures go to the
 * handler's onException when there is a handler, otherwise to commitException. The handler's
 * onDispose always runs last.
 */
package com.torbeno.android.agnetty.future.http;

import android.content.Context;

import com.torbeno.android.agnetty.constant.HttpCst;
import com.torbeno.android.agnetty.future.core.AgnettyCookie;
import com.torbeno.android.agnetty.future.core.AgnettyCookieManager;
import com.torbeno.android.agnetty.future.core.AgnettyException;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyFutureListener;
import com.torbeno.android.agnetty.future.core.AgnettyHandler;
import com.torbeno.android.agnetty.future.core.AgnettyManager;
import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An HTTP request on a background thread over HttpURLConnection. The body is whatever the
 * handler's onEncode left in the event (bytes); the answer's bytes go back through the handler.
 * Without a handler the answer is delivered as UTF-8 text.
 */
public class HttpFuture extends AgnettyFuture {

    private String mMethod;

    private String mUrl;

    /**
     * Insertion-ordered, so headers are set in the order they were added. Entries whose value is
     * null are kept but skipped in send.
     */
    private Map<String, String> mProperties = new LinkedHashMap<String, String>();

    protected HttpFuture(Context context, String method) {
        super(context);
        mMethod = method;
    }

    public String getRequestMothod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    protected void start() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                runExchange();
            }
        });
    }

    /**
     * Order of steps: encode, compress, send, decompress, decode, handle. A step that returns true
     * stops the chain there, and the handler is still disposed.
     */
    private void runExchange() {
        if (isCancelled()) {
            return;
        }
        HttpHandler handler = null;
        HttpEvent event = new HttpEvent(this, mData);
        try {
            AgnettyHandler h = createHandler();
            handler = (HttpHandler) h;
            if (handler != null) {
                // Short-circuit: if onEncode returns true, onCompress is never called and no
                // request is made.
                if (handler.onEncode(event) || handler.onCompress(event)) {
                    return;
                }
            } else if (!(mData instanceof byte[])) {
                event.setData(mData == null ? null : String.valueOf(mData).getBytes("UTF-8"));
            }
            byte[] answer;
            try {
                // The event data must now be a byte array or null. Anything else makes the cast
                // fail, and that failure goes to the catch below like any other.
                answer = send((byte[]) event.getData());
            } catch (IOException e) {
                // Wraps I/O failures, including HTTP error codes from send, with the net-exception
                // code.
                throw new AgnettyException(e.getMessage(), AgnettyException.CODE_NET_EXCEPTION);
            }
            // A cancel that arrives during the request drops the answer. No step after this runs,
            // but finally still disposes the handler.
            if (isCancelled()) {
                return;
            }
            event.setData(answer);
            if (handler == null) {
                commitComplete(new String(answer, "UTF-8"));
                return;
            }
            if (handler.onDecompress(event) || handler.onDecode(event)) {
                return;
            }
            handler.onHandle(event);
        } catch (Exception e) {
            if (handler != null) {
                handler.onException(new ExceptionEvent(this, e));
            } else {
                commitException(null, e);
            }
        } finally {
            // This also runs after the early returns inside try, so every exchange that created a
            // handler disposes it exactly once.
            if (handler != null) {
                handler.onDispose();
            }
        }
    }

    /**
     * Performs one request synchronously and returns the whole answer body. For status 400 and
     * above it throws instead, after saving cookies.
     */
    private byte[] send(byte[] body) throws IOException {
        AgnettyManager manager = AgnettyManager.peekInstance();
        // The proxy is used only when a manager instance exists and it has one configured.
        // Otherwise the connection is direct.
        HttpURLConnection conn = (HttpURLConnection) (manager != null && manager.getProxy() != null
                ? new URL(mUrl).openConnection(manager.getProxy()) : new URL(mUrl).openConnection());
        conn.setConnectTimeout(HttpCst.CONNECTION_TIMEOUT);
        conn.setReadTimeout(HttpCst.READ_TIMEOUT);
        conn.setRequestMethod(mMethod);
        for (Map.Entry<String, String> p : mProperties.entrySet()) {
            if (p.getValue() != null) {
                conn.setRequestProperty(p.getKey(), p.getValue());
            }
        }
        if (manager != null) {
            // Joins matching cookies as name=value pairs separated by "; ". For example, cookies
            // a=1 and b=2 give "a=1; b=2".
            List<AgnettyCookie> cookies = manager.getCookieManager().getCookies(mUrl);
            if (ListUtil.isNotEmpty(cookies)) {
                StringBuilder sb = new StringBuilder();
                for (AgnettyCookie c : cookies) {
                    if (sb.length() > 0) {
                        sb.append("; ");
                    }
                    sb.append(c.getName()).append('=').append(c.getValue());
                }
                conn.setRequestProperty(HttpCst.COOKIE, sb.toString());
            }
        }
        // A body is written only for POST. For any other method the encoded bytes are ignored.
        if (HttpCst.POST.equals(mMethod) && body != null) {
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
        }
        int code = conn.getResponseCode();
        // Error statuses are read from the error stream. That stream can be null, which the check
        // below allows for.
        InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            in.close();
        }
        conn.disconnect();
        if (manager != null) {
            // Cookies are saved after every completed exchange, error statuses included, before
            // the exception below is thrown.
            manager.getCookieManager().saveCookies();
        }
        if (code >= 400) {
            // The error body has already been read and is discarded. The message carries only the
            // code and URL, for example "HTTP 404 " followed by the URL.
            throw new IOException("HTTP " + code + " " + mUrl);
        }
        return buf.toByteArray();
    }

    /**
     * Fills one HttpFuture before execute starts it. The method is fixed at construction.
     */
    public static class Builder {

        private HttpFuture mFuture;

        public Builder(Context context, String method) {
            mFuture = new HttpFuture(context, method);
        }

        public Builder setUrl(String url) {
            mFuture.mUrl = url;
            return this;
        }

        public Builder setHandler(Class<? extends HttpHandler> handler) {
            mFuture.mHandlerClass = handler;
            return this;
        }

        public Builder setData(Object data) {
            mFuture.mData = data;
            return this;
        }

        public Builder setListener(AgnettyFutureListener listener) {
            mFuture.mListener = listener;
            return this;
        }

        public Builder setProperty(String key, String value) {
            // A later call with the same key replaces the earlier value. A null value is stored
            // but never sent.
            mFuture.mProperties.put(key, value);
            return this;
        }

        public Builder setName(String name) {
            mFuture.mName = name;
            return this;
        }

        public AgnettyFuture execute() {
            return mFuture.execute();
        }
    }
}
