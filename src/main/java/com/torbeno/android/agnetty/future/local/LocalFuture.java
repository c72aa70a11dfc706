/*
 * Runs one reused Runnable on the main looper after a delay, and can repeat it. Each run, fire
 * either commits directly or runs a freshly created handler and then disposes it. It reposts
 * itself every period until mFired reaches mTimes. Cancelling removes any pending post, and fire
 * also checks the cancelled flag, so a tick that is already queued does nothing.
 */
package com.torbeno.android.agnetty.future.local;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyFutureListener;
import com.torbeno.android.agnetty.future.core.AgnettyHandler;
import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;

/**
 * A timer on the main thread. After the delay its handler runs (which commits the result), or,
 * without a handler, the listener's onComplete is called. With a schedule it fires first after
 * delay, then every period, times times in all, calling onComplete each time.
 */
public class LocalFuture extends AgnettyFuture {

    private int mDelay;

    private int mPeriod;

    /**
     * Defaults to 1, so a plain setDelay future fires once.
     */
    private int mTimes = 1;

    private int mFired;

    /**
     * One instance, so removeCallbacks in onCancel can find and remove the pending post.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            fire();
        }
    };

    protected LocalFuture(Context context) {
        super(context);
    }

    @Override
    protected void start() {
        MAIN.postDelayed(mTick, mDelay);
    }

    @Override
    protected void onCancel() {
        MAIN.removeCallbacks(mTick);
    }

    private void fire() {
        if (isCancelled()) {
            return;
        }
        mFired++;
        // With times 3, the runs see mFired 1, 2 and 3, and only the third is last. With times 0
        // or less, the first run is already last, so it fires once.
        boolean last = mFired >= mTimes;
        if (mHandlerClass == null) {
            // Passes null as the result, plus whether this run is the final one.
            commitComplete(null, last);
        } else {
            AgnettyHandler handler = null;
            try {
                handler = createHandler();
                handler.onExecute(new LocalEvent(this, mData));
            } catch (Exception e) {
                if (handler != null) {
                    handler.onException(new ExceptionEvent(this, e));
                } else {
                    commitException(null, e);
                }
            } finally {
                if (handler != null) {
                    handler.onDispose();
                }
            }
        }
        // Runs after a handler failure too, so one failed run does not stop the schedule.
        if (!last) {
            MAIN.postDelayed(mTick, mPeriod);
        }
    }

    public static class Builder {

        private LocalFuture mFuture;

        public Builder(Context context) {
            mFuture = new LocalFuture(context);
        }

        public Builder setHandler(Class<? extends LocalHandler> handler) {
            mFuture.mHandlerClass = handler;
            return this;
        }

        public Builder setDelay(int delay) {
            mFuture.mDelay = delay;
            return this;
        }

        /**
         * Sets all three values together. A later setDelay changes only the first delay.
         */
        public Builder setSchedule(int delay, int period, int times) {
            mFuture.mDelay = delay;
            mFuture.mPeriod = period;
            mFuture.mTimes = times;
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
