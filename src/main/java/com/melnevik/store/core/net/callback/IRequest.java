/*
 * Pair of hooks marking the start and end of a request.
 */
package com.melnevik.store.core.net.callback;

public interface IRequest {
    void onRequestStart();
    void onRequestEnd();
}
