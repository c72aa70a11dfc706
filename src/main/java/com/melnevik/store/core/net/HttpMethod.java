/*
 * Names the kinds of request RestService offers, apart from download.
 */
package com.melnevik.store.core.net;

public enum HttpMethod {
    GET,
    POST,
    POST_RAW,
    PUT,
    PUT_RAW,
    DELETE,
    UPLOAD
}
