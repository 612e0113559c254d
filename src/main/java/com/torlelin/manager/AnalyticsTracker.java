/*
 * Turns app events into Tealium trackEvent calls, each with a map of string keys to values.
 * Several methods have empty bodies, and some wrappers near the end forward to them, so those
 * calls send nothing. The other wrappers forward to methods that do send events.
 */
package com.torlelin.manager;

import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.torlelin.model.CreateEmail;
import com.torlelin.model.Domain;
import com.torlelin.model.Invoice;
import com.torlelin.model.User;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends events to TorlelinApplication.tealium. Any method that uses it throws
 * NullPointerException if called before initTealium.
 */
public class AnalyticsTracker {
    /**
     * Created lazily on the first getInstance call.
     */
    private static AnalyticsTracker instance;

    public void initialize(AppEventsLogger appEventsLogger) {

    }

    public void identifyUser(User user) {
    }

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void trackAmount(Double amount, boolean removed) {


    }

    public void trackEmailCreated(CreateEmail createEmail) {


    }

    public void trackAddPaymentInfo(String content) {

        //params
        Map params = new HashMap();
        // The content string is sent unchanged under param_content_type.
        params.put("param_content_type", content);
        TorlelinApplication.tealium.trackEvent("event_add_payment_info", params);
    }


    public void trackAddToCart(Domain domain, int quentity) {

        Integer intPrice = domain.getCreatePrice();
        Double dPrice = null;
        if (intPrice != null) {
            // Converts the create price to a double only when it is present, so a null price is
            // never unboxed.
            dPrice = (double) domain.getCreatePrice();
        }
        // TextUtils.isEmpty is true for both null and empty, so either kind of id is sent as
        // "???".
        String id = (TextUtils.isEmpty(domain.getId())) ? "???" : domain.getId();
        BigDecimal price = null;
        if (dPrice != null) {
            // The stored integer is divided by 100, so a create price of 1299 is sent as 12.99.
            price = BigDecimal.valueOf(dPrice / 100.0);
        }
        //params
        Map params = new HashMap();
        params.put("param_currency", "USD");
        params.put("param_quantity", quentity);
        params.put("param_item_id", id);
        // When the domain has no create price, param_price is left out of the event.
        if (price != null) {
            params.put("param_price", price.doubleValue());
        }
        TorlelinApplication.tealium.trackEvent("event_add_to_cart", params);
    }

    public void trackCustom(String name, String value) {

    }

    public void trackSelectContent(String id, String contentType) {

        //params
        Map params = new HashMap();
        params.put("param_content", id);
        params.put("param_content_type", contentType);
        TorlelinApplication.tealium.trackEvent("event_select_content", params);
    }

    public void logEvent(String category, String action, String label, String itemId) {
        Map params = new HashMap();
        params.put("category", category);
        params.put("action", action);
        // The label is sent under the key "value" and the item id under "key".
        params.put("value", label);
        params.put("key", itemId);
        TorlelinApplication.tealium.trackEvent("logEvent", params);
    }

    public void trackLogin(String method, boolean isSuccess) {
        // Failed logins produce no event.
        if (isSuccess) {
            //params
            Map params = new HashMap();
            params.put("param_method", method);
            TorlelinApplication.tealium.trackEvent("event_login", params);
        }
    }

    public void trackPurchase(Invoice invoice) {
        // The final amount is divided by 100, so 2500 becomes 25.0.
        double price = invoice.getFinalAmount()/100D;
        //params
        Map params = new HashMap();
        params.put("param_value", price);
        params.put("param_currency", "USD");
        params.put("param_transaction_id", invoice.getId());
        // The quantity is the number of invoice items, not a sum of their quantities.
        params.put("param_quantity", invoice.getItems().size());
        TorlelinApplication.tealium.trackEvent("event_ecommerce_purchase", params);
    }

    public void trackSearch(String query, String registrar) {
        //params
        Map params = new HashMap();
        params.put("param_search_term", query);
        TorlelinApplication.tealium.trackEvent("event_search", params);
    }

    public void trackSignup(boolean isSuccess) {
        if (isSuccess) {
            // The signup event carries no parameter map.
            TorlelinApplication.tealium.trackEvent("event_signup", null);
        }
    }

    public void trackBeginCheckout(double totalItems, List<Domain> selectedItems) {
        //params
        Map params = new HashMap();
        params.put("param_currency", "USD");
        // The quantity is the number of selected domains, and totalItems is sent as the price.
        params.put("param_quantity", selectedItems.size());
        params.put("param_price", totalItems);
        TorlelinApplication.tealium.trackEvent("event_begin_checkout", params);
    }

    public void trackScreen(String screen) {

    }

    public void trackEvent(String category, String action, String label, String itemId) {
        // Forwards unchanged to the four-argument logEvent.
        logEvent(category, action, label, itemId);
    }

    public void setUser(User user) {
        identifyUser(user);
    }

    public void setUserProperty(String name, String value) {
        trackCustom(name, value);
    }

    public void setProperty(String name, String value) {
        setUserProperty(name, value);
    }

    public void logEvent(String method, boolean isSuccess) {
        // This two-argument overload sends a login event, and only on success.
        trackLogin(method, isSuccess);
    }

    public void logSignUp(boolean isSuccess) {
        trackSignup(isSuccess);
    }

    public void trackCreateEmail(CreateEmail createEmail) {
        trackEmailCreated(createEmail);
    }
}
