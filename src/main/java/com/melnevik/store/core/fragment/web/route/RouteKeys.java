/*
 * Single-constant enum whose one value, URL, serves as a key.
 */
package com.melnevik.store.core.fragment.web.route;

public enum  RouteKeys {
    /**
     * 跳转 需携带的参数
     */
    URL
}
