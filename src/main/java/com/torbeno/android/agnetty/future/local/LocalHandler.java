/*
 * Base for work a LocalFuture runs on the main thread after its delay. The generic onExecute entry
 * forwards to onHandle with the event cast to LocalEvent. The event's data is the future's mData.
 */
package com.torbeno.android.agnetty.future.local;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyHandler;
import com.torbeno.android.agnetty.future.core.event.MessageEvent;

/**
 * Work of a LocalFuture, run on the main thread when its delay is over.
 */
public abstract class LocalHandler extends AgnettyHandler {

    public LocalHandler(Context context) {
        super(context);
    }

    public abstract void onHandle(LocalEvent event) throws Exception;

    @Override
    public void onExecute(MessageEvent messageEvent) throws Exception {
        onHandle((LocalEvent) messageEvent);
    }
}
