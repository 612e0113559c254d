/*
 * Holds one WebView and forwards it to onWebViewCrashed when b is called with a listener.
 */
package com.tealium.internal.f;

import android.webkit.WebView;

import com.tealium.internal.listeners.WebViewCrashedListener;

public final class u extends n<WebViewCrashedListener> {

    private final WebView b;

    public u(WebView webView) {
        super(WebViewCrashedListener.class);
        // Any value, null included, is stored as given and forwarded unchanged.
        this.b = webView;
    }

    @Override
    public void b(WebViewCrashedListener listener) {
        listener.onWebViewCrashed(this.b);
    }

}
