package com.torbeno.android.agnetty.future.local;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.event.MessageEvent;

/**
 * The event passed to a LocalHandler. It adds nothing to MessageEvent and starts with the future's
 * mData.
 */
public class LocalEvent extends MessageEvent {

    public LocalEvent(AgnettyFuture future, Object data) {
        super(future, data);
    }
}
