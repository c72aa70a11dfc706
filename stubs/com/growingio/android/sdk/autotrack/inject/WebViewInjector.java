// Stand-in for the GrowingIO analytics SDK's WebViewInjector (not served): passes the post on to the WebView.
package com.growingio.android.sdk.autotrack.inject;

import android.webkit.WebView;

public final class WebViewInjector {
    private WebViewInjector() {
    }

    public static void webkitWebViewPostUrl(WebView webView, String url, byte[] data) {
        webView.postUrl(url, data);
    }
}
