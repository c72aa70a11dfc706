package com.sybelix.customer.future.handler.local;

import android.content.Context;

import com.sybelix.customer.future.base.OuerLocalHandler;
import com.torbeno.android.agnetty.future.local.LocalEvent;

/**
 * Ends the splash delay: completes the future, so its listener opens the next page.
 */
public class DelaySplashHandler extends OuerLocalHandler {

    public DelaySplashHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(LocalEvent event) throws Exception {
        event.getFuture().commitComplete(null);
    }

    @Override
    public void onDispose() {
    }
}
