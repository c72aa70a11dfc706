/*
 * Base for work a MainFuture runs on the main thread. The generic onExecute entry forwards to
 * onHandle with the event cast to MainEvent. Completing the future is left to the handler.
 */
package com.torbeno.android.agnetty.future.main;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyHandler;
import com.torbeno.android.agnetty.future.core.event.MessageEvent;

/**
 * Work of a MainFuture, run on the main thread.
 */
public abstract class MainHandler extends AgnettyHandler {

    public MainHandler(Context context) {
        super(context);
    }

    public abstract void onHandle(MainEvent event) throws Exception;

    @Override
    public void onExecute(MessageEvent messageEvent) throws Exception {
        onHandle((MainEvent) messageEvent);
    }
}
