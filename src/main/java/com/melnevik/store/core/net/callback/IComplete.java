/*
 * Callback BaseObserver runs after the stream completes normally.
 */
package com.melnevik.store.core.net.callback;

public interface IComplete {
    void onComplete();
}
