/*
 * Base for web-page actions. It holds the BaseFragment that setFragment hands in, and getContext
 * reads the context from it, giving null while no fragment is set.
 */
package com.melnevik.store.core.fragment.web.event;

import android.content.Context;

import com.melnevik.store.core.fragment.BaseFragment;

/**
 * An action a web page asks the app to run; the page's fragment is handed in before execute.
 */
public abstract class Event implements IEvent {

    private BaseFragment fragment;

    public BaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public Context getContext() {
        return fragment == null ? null : fragment.getContext();
    }
}
