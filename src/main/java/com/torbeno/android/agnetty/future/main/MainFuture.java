/*
 * Posts one run to the main looper. Without a handler it completes at once with mData. With a
 * handler it calls onExecute and leaves completion to the handler. The handler is kept in mHandler
 * and is disposed only by onCancel, never after onExecute returns, so its work can go on after the
 * posted run ends. Any exception goes to the handler's onException, or to commitException if no
 * handler was created.
 */
package com.torbeno.android.agnetty.future.main;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyFutureListener;
import com.torbeno.android.agnetty.future.core.AgnettyHandler;
import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;

/**
 * Runs its handler on the main thread; the handler commits the result when it has one.
 */
public class MainFuture extends AgnettyFuture {

    /**
     * Set inside the posted run. It stays null if the future is cancelled before that run happens.
     */
    private AgnettyHandler mHandler;

    protected MainFuture(Context context) {
        super(context);
    }

    @Override
    protected void start() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (isCancelled()) {
                    return;
                }
                AgnettyHandler handler = null;
                try {
                    // Stored before onExecute, so a cancel during or after the handler's work can
                    // still reach it.
                    handler = mHandler = createHandler();
                    if (handler == null) {
                        // Without a handler, the input data itself is the result.
                        commitComplete(mData);
                        return;
                    }
                    handler.onExecute(new MainEvent(MainFuture.this, mData));
                } catch (Exception e) {
                    if (handler != null) {
                        handler.onException(new ExceptionEvent(MainFuture.this, e));
                    } else {
                        commitException(null, e);
                    }
                }
            }
        });
    }

    /** A handler that works on after onExecute (a location client) stops when the future is cancelled. */
    @Override
    protected void onCancel() {
        // Null if the run never happened or createHandler returned null. In that case there is
        // nothing to dispose.
        if (mHandler != null) {
            mHandler.onDispose();
        }
    }

    public static class Builder {

        private MainFuture mFuture;

        public Builder(Context context) {
            mFuture = new MainFuture(context);
        }

        public Builder setHandler(Class<? extends MainHandler> handler) {
            mFuture.mHandlerClass = handler;
            return this;
        }

        public Builder setData(Object data) {
            mFuture.mData = data;
            return this;
        }

        public Builder setListener(AgnettyFutureListener listener) {
            mFuture.mListener = listener;
            return this;
        }

        public AgnettyFuture execute() {
            return mFuture.execute();
        }
    }
}
