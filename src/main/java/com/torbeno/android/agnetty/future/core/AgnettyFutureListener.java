/*
 * Base listener whose callbacks are all empty, so a subclass overrides only the ones it needs;
 * net-unavailable failures arrive at onNetUnavaiable instead of onException.
 */
package com.torbeno.android.agnetty.future.core;

import android.content.Context;

/**
 * Callbacks of a future, all called on the main thread. Each does nothing unless overridden.
 */
public class AgnettyFutureListener {

    protected Context mContext;

    public void onStart(AgnettyResult result) {
    }

    public void onProgress(AgnettyResult result) {
    }

    public void onComplete(AgnettyResult result) {
    }

    public void onException(AgnettyResult result) {
    }

    public void onNetUnavaiable(AgnettyResult result) {
    }
}
