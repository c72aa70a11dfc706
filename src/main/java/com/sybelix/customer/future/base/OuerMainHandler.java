package com.sybelix.customer.future.base;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.future.main.MainHandler;

/**
 * Base of the app's main-thread jobs: a failure is handed to the listener.
 */
public abstract class OuerMainHandler extends MainHandler {

    public OuerMainHandler(Context context) {
        super(context);
    }

    @Override
    public void onException(ExceptionEvent event) {
        event.getFuture().commitException(null, event.getException());
    }
}
