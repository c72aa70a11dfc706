/*
 * Base of every asynchronous job. A subclass sets the handler class, listener, data and name,
 * implements start, and reports back through the commit methods, which may be called from any
 * thread. Each report is wrapped so that it reaches the listener on the main looper: directly when
 * already on the main thread, otherwise through MAIN. Reports are dropped once cancel has run,
 * even ones already queued. mDone records a final completion or an exception but does not block
 * later reports.
 */
package com.torbeno.android.agnetty.future.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One asynchronous job. A builder sets it up and execute() starts it; the handler (if any) runs
 * the work and ends it with commitComplete or commitException, which reach the listener on the
 * main thread. After cancel() nothing more reaches the listener.
 */
public abstract class AgnettyFuture {

    /** Background jobs (HTTP, downloads) run here, one at a time per pool thread. */
    protected static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Shared handler on the main looper; post uses it when a commit comes from another thread.
     */
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected Context mContext;

    protected Class<? extends AgnettyHandler> mHandlerClass;

    protected AgnettyFutureListener mListener;

    protected Object mData;

    protected String mName;

    /**
     * volatile so that a cancel on one thread is seen by worker threads and by calls already
     * queued on the main thread.
     */
    private volatile boolean mCancelled;

    private volatile boolean mDone;

    protected AgnettyFuture(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public String getName() {
        return mName;
    }

    public Object getData() {
        return mData;
    }

    public AgnettyFutureListener getListener() {
        return mListener;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public boolean isDone() {
        return mDone;
    }

    public void cancel() {
        mCancelled = true;
        onCancel();
    }

    /** Stops pending work; subclasses override. */
    protected void onCancel() {
    }

    /** Starts the job; called by execute(). */
    protected abstract void start();

    public AgnettyFuture execute() {
        if (mName == null) {
            // The name defaults to the handler class's simple name, or to the future subclass's
            // simple name when there is no handler class.
            mName = mHandlerClass != null ? mHandlerClass.getSimpleName() : getClass().getSimpleName();
        }
        // onStart is delivered, or queued on the main looper, before start runs, so it comes
        // before every later report.
        commitStart(null);
        start();
        return this;
    }

    protected AgnettyHandler createHandler() throws Exception {
        if (mHandlerClass == null) {
            return null;
        }
        // The handler class needs a public constructor that takes just a Context; otherwise this
        // throws.
        return mHandlerClass.getConstructor(Context.class).newInstance(mContext);
    }

    public void commitStart(Object attach) {
        final AgnettyResult result = new AgnettyResult();
        result.setAttach(attach);
        post(new Runnable() {
            @Override
            public void run() {
                mListener.onStart(result);
            }
        });
    }

    public void commitProgress(Object attach, int progress) {
        final AgnettyResult result = new AgnettyResult();
        result.setAttach(attach);
        result.setProgress(progress);
        post(new Runnable() {
            @Override
            public void run() {
                mListener.onProgress(result);
            }
        });
    }

    public void commitComplete(Object attach) {
        commitComplete(attach, true);
    }

    /** A repeating job reports each tick with finished false. */
    protected void commitComplete(Object attach, boolean finished) {
        // Only a final completion marks the job done; a repeating tick leaves isDone false.
        if (finished) {
            mDone = true;
        }
        final AgnettyResult result = new AgnettyResult();
        result.setAttach(attach);
        post(new Runnable() {
            @Override
            public void run() {
                mListener.onComplete(result);
            }
        });
    }

    public void commitException(Object attach, Exception e) {
        mDone = true;
        final AgnettyResult result = new AgnettyResult();
        result.setAttach(attach);
        result.setException(e);
        // An AgnettyException with the net-unavailable code goes to onNetUnavaiable; any other
        // exception, or an AgnettyException with a different code, goes to onException.
        final boolean netUnavailable = e instanceof AgnettyException
                && ((AgnettyException) e).getCode() == AgnettyException.CODE_NET_UNAVAILABLE;
        post(new Runnable() {
            @Override
            public void run() {
                if (netUnavailable) {
                    mListener.onNetUnavaiable(result);
                } else {
                    mListener.onException(result);
                }
            }
        });
    }

    private void post(final Runnable call) {
        // With no listener, or after cancel, the report is dropped at once.
        if (mListener == null || mCancelled) {
            return;
        }
        Runnable guarded = new Runnable() {
            @Override
            public void run() {
                // Checked again when the call runs, because cancel may come while the call waits
                // in the main queue.
                if (!mCancelled) {
                    call.run();
                }
            }
        };
        // On the main thread the call runs right away, inside the commit call itself.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            guarded.run();
        } else {
            MAIN.post(guarded);
        }
    }
}
