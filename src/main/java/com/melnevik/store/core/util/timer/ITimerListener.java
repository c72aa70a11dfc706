/*
 * Declares one no-argument callback, onTimer, with no result.
 */
package com.melnevik.store.core.util.timer;

public interface ITimerListener {
    void onTimer();
}
