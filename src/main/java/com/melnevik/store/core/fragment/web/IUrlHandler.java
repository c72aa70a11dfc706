/*
 * Contract with one method that is given a WebFragment to handle.
 */
package com.melnevik.store.core.fragment.web;

public interface IUrlHandler {
    void handleUrl(WebFragment fragment);
}
