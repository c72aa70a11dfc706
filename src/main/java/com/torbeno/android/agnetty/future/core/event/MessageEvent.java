/*
 * Carries a future and one replaceable data slot through a handler's steps. Each step reads what
 * the step before it left there.
 */
package com.torbeno.android.agnetty.future.core.event;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;

/**
 * What a handler receives: the future it runs for and the data passed along its steps.
 */
public class MessageEvent {

    private AgnettyFuture mFuture;

    private Object mData;

    public MessageEvent(AgnettyFuture future, Object data) {
        mFuture = future;
        mData = data;
    }

    public AgnettyFuture getFuture() {
        return mFuture;
    }

    public Object getData() {
        return mData;
    }

    /**
     * HttpFuture uses this to swap the request body for the answer bytes on the same event.
     */
    public void setData(Object data) {
        mData = data;
    }
}
