/*
 * Three setup hooks for a WebView: one configures and returns the view, and two supply its
 * WebViewClient and WebChromeClient.
 */
package com.melnevik.store.core.fragment.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface IWebViewInitializer {
    WebView initWebView(WebView webView);

    WebViewClient initWebViewClient();

    WebChromeClient initWebChromeClient();
}
