package com.torbeno.android.agnetty.future.main;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.event.MessageEvent;

/**
 * The event passed to a MainHandler. It adds nothing to MessageEvent and carries the future's
 * mData.
 */
public class MainEvent extends MessageEvent {

    public MainEvent(AgnettyFuture future, Object data) {
        super(future, data);
    }
}
