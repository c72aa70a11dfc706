/*
 * Pairs a future with the exception its work raised, so a handler's onException sees both.
 * HttpFuture, LocalFuture and MainFuture build one in their catch blocks.
 */
package com.torbeno.android.agnetty.future.core.event;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;

/**
 * An exception thrown while a future's handler ran.
 */
public class ExceptionEvent {

    private AgnettyFuture mFuture;

    private Exception mException;

    public ExceptionEvent(AgnettyFuture future, Exception exception) {
        mFuture = future;
        mException = exception;
    }

    public AgnettyFuture getFuture() {
        return mFuture;
    }

    public Exception getException() {
        return mException;
    }
}
