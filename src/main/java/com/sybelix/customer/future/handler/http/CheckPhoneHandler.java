/*
 * Completes with a null result, so callers learn only that the envelope reported success; failures
 * are committed earlier by the base onDecode.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class CheckPhoneHandler extends OuerHttpHandler {
    public CheckPhoneHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        httpEvent.getFuture().commitComplete(null);
    }
}
