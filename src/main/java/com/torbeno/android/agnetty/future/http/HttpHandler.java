/*
 * Defines the per-exchange steps that HttpFuture drives: two request-side steps, the send, two
 * answer-side steps and then onHandle. Each boolean step can end the exchange early by returning
 * true. The event's data is rewritten in place from step to step.
 */
package com.torbeno.android.agnetty.future.http;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyHandler;
import com.torbeno.android.agnetty.future.core.event.MessageEvent;

/**
 * Steps of one HTTP exchange. HttpFuture calls onEncode and onCompress on the request body,
 * sends it, then onDecompress and onDecode on the answer and finally onHandle. A step that
 * returns true ends the exchange there.
 */
public abstract class HttpHandler extends AgnettyHandler {

    public HttpHandler(Context context) {
        super(context);
    }

    public abstract boolean onEncode(HttpEvent event) throws Exception;

    public abstract boolean onCompress(HttpEvent event) throws Exception;

    public abstract boolean onDecompress(HttpEvent event) throws Exception;

    public abstract boolean onDecode(HttpEvent event) throws Exception;

    public abstract void onHandle(HttpEvent event) throws Exception;

    /**
     * When called through this generic entry, only onHandle runs. None of the encode, compress,
     * decompress or decode steps are called.
     */
    @Override
    public void onExecute(MessageEvent messageEvent) throws Exception {
        onHandle((HttpEvent) messageEvent);
    }
}
