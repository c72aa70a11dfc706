/*
 * Error callback carrying an integer type and a message.
 */
package com.melnevik.store.core.net.callback;

public interface ILoadError {
    void onError(int type,String msg);
}
