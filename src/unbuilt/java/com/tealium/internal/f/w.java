/*
 * Captures a WebView and a boolean at construction and passes both, WebView first, to
 * onWebViewLoad when b is called with a listener.
 */
package com.tealium.internal.f;

import android.webkit.WebView;

import com.tealium.internal.listeners.WebViewLoadedListener;

public final class w extends n<WebViewLoadedListener> {

    private final WebView b;
    private final boolean c;

    public w(WebView webView, boolean reloaded) {
        super(WebViewLoadedListener.class);
        this.b = webView;
        // Neither value is checked; both are forwarded exactly as given.
        this.c = reloaded;
    }

    @Override
    public void b(WebViewLoadedListener listener) {
        listener.onWebViewLoad(this.b, this.c);
    }

}
