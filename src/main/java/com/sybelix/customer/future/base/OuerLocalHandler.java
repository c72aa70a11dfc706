package com.sybelix.customer.future.base;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.future.local.LocalHandler;

/**
 * Base of the app's local jobs: a failure is handed to the listener.
 */
public abstract class OuerLocalHandler extends LocalHandler {

    public OuerLocalHandler(Context context) {
        super(context);
    }

    @Override
    public void onException(ExceptionEvent event) {
        event.getFuture().commitException(null, event.getException());
    }
}
