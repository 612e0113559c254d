/*
 * Drives the PayPal linking flow. requestPayPalUrl asks the API for a redirect URL that carries
 * the app's return path. The WebViewClient from createWebViewClient reports page loading and
 * recognises when the browser reaches that return path. All results go to the PayPalView, which is
 * the only state this class holds.
 */
package com.torlelin.viewmodel;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.torlelin.manager.AnalyticsTracker;
import com.torlelin.manager.SessionManager;
import com.torlelin.network.TorlelinApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayPalPresenter {

    private PayPalView view;

    public PayPalPresenter(PayPalView view) {
        this.view = view;
    }

    public WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPayPalPageLoading receives a loading flag despite its parameter name: it is
                // false here once a page finishes, and true in onPageStarted.
                PayPalPresenter.this.view.onPayPalPageLoading(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                PayPalPresenter.this.view.onPayPalPageLoading(true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Reaching the return path sent as return_url in requestPayPalUrl reports success
                // and records analytics. It then returns true, so the WebView does not load that
                // URL.
                if (url.contains("/x-mobile-app/return-from-paypal")) {
                    PayPalPresenter.this.view.onPayPalResponse(true);
                    AnalyticsTracker.getInstance().trackAddPaymentInfo("paypal");
                    return true;
                } else if (url.contains("cancel")) {
                    PayPalPresenter.this.view.onPayPalResponse(true);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    public void requestPayPalUrl() {
        JsonObject redirectUrl = new JsonObject();
        redirectUrl.addProperty("return_url", "/x-mobile-app/return-from-paypal");

        Call<JsonObject> createAcct = TorlelinApi.getInstance().createEndpoint().addPayPal(SessionManager.getInstance().refreshUser().getToken(), redirectUrl);

        createAcct.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                PayPalPresenter.this.view.onPayPalLoaded(false, null);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    // The success path expects a JSON body with a string redirect_url. Transport
                    // failures and non-2xx responses both report false with a null URL.
                    String url = response.body().get("redirect_url").getAsString();

                    PayPalPresenter.this.view.onPayPalLoaded(true, url);

                } else {
                    PayPalPresenter.this.view.onPayPalLoaded(false, null);
                }
            }
        });
    }

    public interface PayPalView {
        void onPayPalResponse(boolean success);

        void onPayPalLoaded(boolean success, String redirectUrl);

        void onPayPalPageLoading(boolean success);
    }
}
