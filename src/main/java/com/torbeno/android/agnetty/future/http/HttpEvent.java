package com.torbeno.android.agnetty.future.http;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.event.MessageEvent;

/**
 * The event passed through HttpHandler's steps. It adds nothing to MessageEvent, so its data
 * starts as the future's mData.
 */
public class HttpEvent extends MessageEvent {

    public HttpEvent(AgnettyFuture future, Object data) {
        super(future, data);
    }
}
