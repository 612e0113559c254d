/*
 * Holds one WebView and forwards it to onWebViewCreated whenever b is called with a listener.
 */
package com.tealium.internal.f;

import android.webkit.WebView;

import com.tealium.internal.listeners.WebViewCreatedListener;

public class v extends n<WebViewCreatedListener> {

    private final WebView b;

    public v(WebView webView) {
        super(WebViewCreatedListener.class);
        this.b = webView;
        // A null WebView throws IllegalArgumentException once the field is assigned.
        if ( webView == null ) throw new IllegalArgumentException();
    }

    @Override
    public void b(WebViewCreatedListener listener) {
        listener.onWebViewCreated(this.b);
    }

}
