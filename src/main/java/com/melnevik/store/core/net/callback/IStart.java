package com.melnevik.store.core.net.callback;

import subscription.CountdownSubscription;

public interface IStart {
    /**
     * Gets the subscription before any loading view is shown.
     */
    void onStart(CountdownSubscription d);
}
