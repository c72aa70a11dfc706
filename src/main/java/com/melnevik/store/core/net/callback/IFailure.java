/*
 * Callback with no arguments that signals a failure.
 */
package com.melnevik.store.core.net.callback;

public interface IFailure {
    void onFailure();
}
