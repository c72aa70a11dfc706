/*
 * Abstract base for message handlers that keeps the Context for subclasses. Subclasses implement
 * running a MessageEvent, which may throw, handling an ExceptionEvent, and disposal.
 */
package com.torbeno.android.agnetty.future.core;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.future.core.event.MessageEvent;

/**
 * 消息事件处理器，负责可用消息的处理
 * 
 * @category AgnettyHandler
 */
public abstract class AgnettyHandler {

    protected Context mContext;

    public AgnettyHandler(Context context) {
        mContext = context;
    }

    public abstract void onExecute(MessageEvent messageEvent) throws Exception;

    public abstract void onException(ExceptionEvent exceptionEvent);

    public abstract void onDispose();

}
