/*
 * Declares two callbacks: one for when a load starts and one for when it ends.
 */
package com.melnevik.store.core.fragment;

public interface IPageLoadListener {

    void onLoadStart();

    void onLoadEnd();
}
