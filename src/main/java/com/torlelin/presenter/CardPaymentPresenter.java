/*
 * Adds a payment card by running it through a hosted payment form in a WebView the class creates
 * itself, then saving the result to the account. setCardDetails stores the number, security code
 * and expiry and fetches system settings. On success, the merchant id from those settings starts a
 * form session on a bundled page. The page reaches back through an object registered as "app" that
 * holds this presenter as its listener, and onCreditCardResponse then either marks field errors or
 * builds a CreditCard with the chosen billing address and posts it. The class also spaces
 * card-number input and tracks the detected brand.
 */
package com.torlelin.presenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.torlelin.listener.BaseView;
import com.torlelin.manager.AnalyticsTracker;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.SystemSettingsManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Address;
import com.torlelin.model.AddressesResponse;
import com.torlelin.model.CardTNSResponse;
import com.torlelin.model.CreditCard;
import com.torlelin.model.ProfileCreditCard;
import com.torlelin.model.SystemSettings;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.custom.MaskedWatcher;
import com.torlelin.view.custom.TorlelinJavaScriptInject;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.viewmodel.CreditCardViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardPaymentPresenter extends ApiViewModel implements TorlelinJavaScriptInject.Listener {

    /**
     * Holds the current form WebView so the next session can destroy it before building a new one.
     */
    private WebView webView;
    private String merchantId;
    private Context context;
    private CreditCard creditCard;
    private CardPaymentView view;
    private Address billingAddress;
    /**
     * Set by the last successful address load; false until one returns at least one address.
     */
    private boolean hasBillingAddresses;

    /**
     * Starts as the no-card marker, which makes getCardBrandIcon return null until the number
     * watcher detects a brand.
     */
    private String cardBrand = ProfileCreditCard.CARD_BRAND_NO_CARD;
    /**
     * The three card fields are stored by setCardDetails and passed on by loadSystemSettings into
     * startTnsPaymentSession, which calls replaceAll on the number, so they must be set before the
     * settings fetch.
     */
    private String cardNumber;
    private String cvv;
    private String expiry;

    public CardPaymentPresenter(Context context, CardPaymentView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * A 2xx response logs the add-payment analytics event and reports success. Any other status
     * goes to the generic error with the request text, and a transport failure is also reported to
     * AppLogger first.
     */
    private void sendCreditCard(CreditCard creditCard) {
        TorlelinApi.getInstance().createEndpoint()
                .addCreditCard(SessionManager.getInstance().refreshUser().getToken(), creditCard)
                .enqueue(new Callback<CreditCard>() {
                    @Override
                    public void onResponse(Call<CreditCard> call, Response<CreditCard> response) {
                        if (response.isSuccessful()) {
                            AnalyticsTracker.getInstance().trackAddPaymentInfo("credit_card");
                            view.onSuccess();
                        } else {
                            loadGenericError(response, call.request().toString(), view);
                        }
                    }

                    @Override
                    public void onFailure(Call<CreditCard> call, Throwable t) {
                        AppLogger.reportError(CardPaymentPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                        loadGenericError(null, call.request().toString(), t, view);
                    }
                });
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again; for example it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void startTnsPaymentSession(String merchantId, String cardNumber, String cvv, String expiry) {
        // "07/25" gives month "07" and year "25"; an empty or unfinished expiry ("", "08") gives
        // empty parts, which the hosted form reports as fields in error.
        String[] cardDate = (expiry + "/").split("/", -1);
        String month = cardDate[0];
        String year = cardDate[1];

        // Drops the spaces the number watcher inserts, so "4111 1111" is sent as "41111111".
        cardNumber = cardNumber.replaceAll("\\s", "");

        if (webView != null) {
            webView.destroy();
        }
        webView = new WebView(TorlelinApplication.getContext());
        // The page sees TorlelinJavaScriptInject under the name app, built with this presenter as
        // its listener.
        webView.addJavascriptInterface(new TorlelinJavaScriptInject(this), "app");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);

        // Each value is escaped because it sits inside a single-quoted literal. responseBlock is
        // not defined here; it is resolved in the page's scope when the script runs.
        final String script = "HostedForm.setMerchant('" + escapeJs(merchantId) + "'); " +
                "HostedForm.createSession({" +
                "cardNumber: '" + escapeJs(cardNumber) + "'," +
                "cardSecurityCode: '" + escapeJs(cvv) + "'," +
                "cardExpiryMonth: '" + escapeJs(month) + "'," +
                "cardExpiryYear: '" + escapeJs(year) + "'" +
                "}, responseBlock);";

        webView.loadUrl("file:///android_asset/vendors/tnspay.html");
        // The script runs through a javascript: URL only once the bundled page has finished
        // loading, so the page's own scripts have already run when HostedForm is called.
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.loadUrl("javascript:" + script);
            }
        });
    }

    /**
     * The three checks run independently, so one response can flag several fields and call
     * onFieldError once per flagged field. A month error or a year error alone is enough for
     * onInvalidExpDate.
     */
    private void showFieldErrors(CardTNSResponse.FieldsInErrorBean fieldsInError) {
        if (!TextUtils.isEmpty(fieldsInError.getCardExpiryMonth()) || !TextUtils.isEmpty(fieldsInError.getCardExpiryYear())) {
            view.onInvalidExpDate();
            view.onFieldError();
        }

        if (!TextUtils.isEmpty(fieldsInError.getCardNumber())) {
            view.onInvalidCardNumber();
            view.onFieldError();
        }

        if (!TextUtils.isEmpty(fieldsInError.getCardSecurityCode())) {
            view.onInvalidCVV();
            view.onFieldError();
        }
    }

    public Drawable getCardBrandIcon() {
        return cardBrand.equals(ProfileCreditCard.CARD_BRAND_NO_CARD) ? null : CreditCardViewModel.getCardBrandGrayIcon(cardBrand);
    }

    /**
     * Inserts a space after each group of four characters as the user types; for example "12345"
     * becomes "1234 5". Once the text is longer than 16 characters, the watcher returns at once
     * and updates neither the spaces nor the brand.
     */
    public TextWatcher getCardNumberWatcher() {
        return new TextWatcher() {
            // Set while inserting, because each s.insert calls afterTextChanged again. The nested
            // call sees true and returns before reformatting or detecting the brand.
            boolean formatting = false;
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || s.length() > 16) return;
                formatting = true;
                // Positions 4, 9 and 14 are the separator slots. The loop reads the length again
                // after each insert, so it covers the text as it grows.
                for (int i = 4; i < s.length(); i+=5) {
                    if (s.toString().charAt(i) != ' ') {
                        s.insert(i, " ");
                    }
                }
                formatting = false;
                // The brand is detected from the spaced text only after the loop, then a property
                // change is raised for data binding.
                cardBrand = CreditCardViewModel.detectCardBrand(s.toString());
                notifyPropertyChanged(14);
            }
        };
    }

    public TextWatcher getExpiryWatcher() {
        return new MaskedWatcher("##/##");
    }

    public boolean hasBillingAddress() {
        return hasBillingAddresses;
    }

    /**
     * Without the camera permission, the view is asked to request it; otherwise the scan is logged
     * and the view opens the scanner.
     */
    public void scanCard(){
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            view.onRequestCameraPermission();
        } else {
            analyticsManager.logEvent("CardIO", "Scan Card", String.valueOf(true), "");
            view.onOpenCardIO();
        }
    }

    public void onAddCardClicked(View view) {
        this.view.onAddCardClick();
    }

    /**
     * Picks the address to preselect: the first one marked preferred, otherwise the first in the
     * list, otherwise an empty new Address when the list is empty. A non-2xx response or a failure
     * only clears the loading state and leaves hasBillingAddresses as it was.
     */
    public void loadBillingAddresses() {
        view.onLoadChange(true);
        TorlelinApi.getInstance().createEndpoint().addresses()
                .enqueue(new Callback<AddressesResponse>() {
                    @Override
                    public void onResponse(Call<AddressesResponse> call, Response<AddressesResponse> response) {
                        view.onLoadChange(false);

                        if (response.isSuccessful()) {
                            List<Address> addresses = response.body().getAddresses();
                            boolean hasPreferred = false;
                            hasBillingAddresses = !addresses.isEmpty();
                            view.onEmptyAddresses(!hasBillingAddresses);
                            Address preferredAddress = new Address();
                            for (Address address : addresses) {
                                if (address.isPreferred()) {
                                    preferredAddress = address;
                                    hasPreferred = true;
                                    break;
                                }
                            }

                            Address billingAddress = !hasPreferred && !addresses.isEmpty()
                                    ? addresses.get(0) : preferredAddress;

                            view.onBillingAddressLoad(billingAddress);
                        }
                    }

                    @Override
                    public void onFailure(Call<AddressesResponse> call, Throwable t) {
                        view.onLoadChange(false);
                    }
                });
    }

    public void loadSystemSettings() {
        TorlelinApi.getInstance().createEndpoint()
                .systemSettings(SessionManager.getInstance().refreshUser().getToken())
                .enqueue(new Callback<SystemSettings>() {
                    @Override
                    public void onResponse(Call<SystemSettings> call, Response<SystemSettings> response) {
                        if (response.isSuccessful()) {
                            SystemSettings systemSettings = response.body();
                            // The settings are stored globally before the merchant id is read from
                            // them.
                            SystemSettingsManager.getInstance().setSettings(systemSettings);
                            // The session starts only on this success path. If the settings
                            // request fails, no card is added and the generic error is shown.
                            merchantId = systemSettings.getTnspay().getMerchantId();
                            startTnsPaymentSession(merchantId, cardNumber, cvv, expiry);
                        } else {
                            loadGenericError(response, call.request().toString(), view);
                        }
                    }

                    @Override public void onFailure(Call<SystemSettings> call, Throwable t) {
                        AppLogger.reportError(CardPaymentPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                        loadGenericError(null, call.request().toString(), t, view);
                    }
                });
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    @Override
    public void onCreditCardResponse(CardTNSResponse response) {
        // TIMEOUT reports the fields in error and shows the generic error, ERROR marks the fields,
        // and SUCCESS posts the card. Any other status does nothing.
        switch (response.getStatus()) {
            case CardTNSResponse.TIMEOUT:
                AppLogger.reportError(CardPaymentPresenter.class.getSimpleName(), new Throwable(), response.getFieldsInError().toString());
                loadGenericError(null, "", view);
                break;
            case CardTNSResponse.ERROR:
                showFieldErrors(response.getFieldsInError());
                break;
            case CardTNSResponse.SUCCESS:
                // A success without a card brand is handled like a timeout, and no card is saved.
                if (!TextUtils.isEmpty(response.getCardBrand())) {
                    creditCard = new CreditCard(response, billingAddress);
                    sendCreditCard(creditCard);
                } else {
                    AppLogger.reportError(CardPaymentPresenter.class.getSimpleName(), new Throwable(), response.getFieldsInError().toString());
                    loadGenericError(null, "", view);
                }
                break;
        }
    }

    /**
     * Entry point for adding a card. The billing address used is whatever setBillingAddress stored
     * before the form answers.
     */
    public void setCardDetails(String cardNumber, String cvv, String exp) {
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.expiry  = exp;
        loadSystemSettings();
    }

    public interface CardPaymentView extends BaseView {

        void onInvalidCardNumber();

        void onInvalidExpDate();

        void onInvalidCVV();

        void onFieldError();

        void onSuccess();

        void onLoadChange(boolean loading);

        void onBillingAddressLoad(Address billingAddress);

        void onAddCardClick();

        void onOpenCardIO();

        void onEmptyAddresses(boolean emptyAddresses);

        void onRequestCameraPermission();
    }
}
