/*
 * Handler bound to the main looper that forwards each message to a weakly held callback; once that
 * callback is collected, or if none was given, messages still arrive and are dropped. cancel
 * clears the whole queue.
 */
package com.torbeno.android.agnetty.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its callback weakly, so a page that posts to it is not kept
 * alive by pending messages.
 */
public class WeakHandler extends Handler {

    private final WeakReference<Handler.Callback> mCallback;

    public WeakHandler() {
        super(Looper.getMainLooper());
        mCallback = new WeakReference<Handler.Callback>(null);
    }

    public WeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper());
        mCallback = new WeakReference<Handler.Callback>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        // Read once into a local so the referent cannot vanish between the null check and the
        // call.
        Handler.Callback callback = mCallback.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

    /**
     * Drops every pending message and callback.
     */
    public void cancel() {
        removeCallbacksAndMessages(null);
    }
}
