/*
 * Lets script in a page call into native code. The page calls onResponse with a JSON string, which
 * Gson parses into a CardTNSResponse and hands to the listener given at construction.
 */
package com.torlelin.view.custom;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.torlelin.model.CardTNSResponse;

public class TorlelinJavaScriptInject {

    public interface Listener {
        void onCreditCardResponse(CardTNSResponse response);
    }

    private Listener listener;

    public TorlelinJavaScriptInject(Listener listener) {
        this.listener = listener;
    }

    /**
     * The annotation exposes this method to page script; WebView calls it on its own thread, not
     * the UI thread.
     */
    @JavascriptInterface
    public void onResponse(String response) {
        CardTNSResponse cardTNSResponse = new Gson().fromJson(response, CardTNSResponse.class);
        listener.onCreditCardResponse(cardTNSResponse);
    }

}
