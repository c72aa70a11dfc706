// Stand-in for the GrowingIO analytics SDK's WebViewInjector (not served): records nothing; the caller
// posts to the WebView itself.
package com.growingio.android.sdk.autotrack.inject;

import android.webkit.WebView;

public final class WebViewInjector {
    private WebViewInjector() {
    }

    public static void webkitWebViewPostUrl(WebView webView, String url, byte[] data) {
    }
}
