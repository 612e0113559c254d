/*
 * Walks a signed-up account through the payment-method screens under Robolectric: the balance row,
 * the card form and its exchange with a hosted page in a WebView, then a PayPal profile that is
 * added and made the default. hostedForm reaches the hosted page by reflection. The test drives it
 * by calling its page-finished hook by hand, and answer replies through its "app" JavaScript
 * bridge from a separate thread. primaryType and hasPayPal read what the server holds through the
 * API, polled by Screens.settle. close logs the shared session out before the screens close.
 */
package com.torlelin.view.activity;

import static com.torlelin.Screens.tap;
import static com.torlelin.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.binding.AdapterPaymentMethodPaypalBinding;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Address;
import com.torlelin.model.Payment;
import com.torlelin.presenter.CardPaymentPresenter;
import com.torlelin.view.custom.TorlelinJavaScriptInject;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Payment methods and the account balance through the screens: More, account settings, payments, add a method. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    private static final String EMAIL = "ada@example.test";
    private Screens screens;

    @Before
    public void start() throws Exception {
        screens = new Screens();
    }

    @After
    public void close() {
        // Logs out first so the next test starts with no session.
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens.close();
    }

    @Test
    public void theBalanceIsListedAndAnAddedPayPalAccountJoinsItAndBecomesTheDefault() throws Exception {
        MainActivity main = screens.signUp("Ada", "Lovelace", EMAIL, "secret123");
        // 5000 cents, shown below as ($50.00).
        screens.server.creditBalance(EMAIL, 5000);
        EditPaymentMethodsActivity payments = openPayments(main);
        Screens.settle(() -> texts(payments).contains("Current balance"), () -> texts(payments));
        String shown = texts(payments);
        assertTrue(shown, shown.contains("Account balance\nCurrent balance: ($50.00)"));

        tap(payments, "Add new payment method");
        AddPaymentMethodActivity add = screens.next(payments, AddPaymentMethodActivity.class);
        assertTrue(texts(add), texts(add).contains("Credit card"));

        // the card form: what it hands the processor's hosted form, and the form's unpaid answer
        TorlelinApi.getInstance().createEndpoint().addAddress(SessionManager.getInstance().refreshUser().getToken(), new Gson().fromJson(
                "{\"name\": \"Ada Lovelace\", \"street1\": \"12 St James's Square\", \"city\": \"London\", \"sp\": \"London\","
                        + " \"pc\": \"SW1Y 4JH\", \"cc\": \"GB\", \"voice\": \"+44.2079460000\", \"email\": \"ada@example.test\"}", Address.class)).execute();
        // The address added just above lets the card form list it, and the next line waits for
        // that before typing.
        tap(add, "Credit card");
        AddCardActivity card = screens.next(add, AddCardActivity.class);
        Screens.settle(() -> texts(card).contains("12 St James's Square"), () -> texts(card));
        // Text goes into the EditText inside each TextInputLayout (see editIn); the CVV field is
        // an EditText of its own.
        Screens.type(editIn(card, R.id.tilCardNumber), "4242424242424242");
        Screens.type(card.findViewById(R.id.etCvv), "123");
        // an unfinished expiry reaches the hosted form, which names it a field in error
        Screens.type(editIn(card, R.id.tilExp), "08");
        tap(card, "Save");
        // null as previous means any hosted form the presenter has loaded will do.
        WebView unfinished = hostedForm(card, null);
        // Robolectric loads no real page, so onPageFinished is called by hand; the presenter then
        // loads a URL whose text carries the form's fields, which the assertion reads.
        shadowOf(unfinished).getWebViewClient().onPageFinished(unfinished, "file:///android_asset/vendors/tnspay.html");
        // The month goes through as '08' and the missing year as an empty string.
        assertTrue(shadowOf(unfinished).getLastLoadedUrl(), shadowOf(unfinished).getLastLoadedUrl().contains("cardExpiryMonth: '08',cardExpiryYear: ''"));
        // tnspay.html's answer to a missing year, on the WebView's bridge thread
        answer(unfinished, "{\"status\": \"fields_in_error\", \"session\": null, \"fieldsInError\": {\"cardExpiryYear\": \"missing\"}, \"requestCounter\": 1}");
        // The field error shows under the expiry, and neither does a dialog open nor does the
        // screen close.
        Screens.settle(() -> texts(card).contains("08\nSome fields are invalid\n"), () -> texts(card));
        assertTrue(texts(card), !card.isFinishing() && Screens.dialogText() == null);

        // "1230" is displayed as 12/30, and the number gets a space after every four digits, as
        // the next assertion reads them.
        Screens.type(editIn(card, R.id.tilExp), "1230");
        assertEquals("4242 4242 4242 4242|12/30|123", editIn(card, R.id.tilCardNumber).getText() + "|"
                + editIn(card, R.id.tilExp).getText() + "|" + ((TextView) card.findViewById(R.id.etCvv)).getText());
        tap(card, "Save");
        // Passing the first form makes the wait hold out for a different WebView, so this Save's
        // page is inspected and not the earlier one.
        WebView form = hostedForm(card, unfinished);
        shadowOf(form).getWebViewClient().onPageFinished(form, "file:///android_asset/vendors/tnspay.html");
        String session = shadowOf(form).getLastLoadedUrl();
        // The hosted form gets the digits without the display spaces, and the expiry split into
        // month 12 and year 30.
        assertTrue(session, session.contains("cardNumber: '4242424242424242',cardSecurityCode: '123',cardExpiryMonth: '12',cardExpiryYear: '30'"));
        // tnspay.html answers a session request whose fields all pass so: no session, request_timeout
        answer(form, "{\"status\": \"request_timeout\", \"session\": null, \"fieldsInError\": {}, \"requestCounter\": 1}");
        // A timeout answer ends in a dialog rather than a field error, so the wait is for any
        // dialog text.
        Screens.settle(() -> Screens.dialogText() != null, () -> texts(card));
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("We had trouble loading the data. Please try again."));
        ShadowDialog.getLatestDialog().dismiss();
        // After the dismissal, the card screen is still open with its CVV field shown.
        assertTrue(texts(card), !card.isFinishing() && card.findViewById(R.id.etCvv).isShown());

        // The add-method screen stayed open under the card form and is tapped directly.
        tap(add, "PayPal");
        screens.next(add, PayPalActivity.class);
        // Checked on the server rather than on screen: the wait ends once the payment profiles
        // include a paypal one.
        Screens.settle(() -> hasPayPal(), () -> "the stand-in holds no PayPal profile");

        // A fresh Payment methods screen, so the list loads again with the new profile.
        EditPaymentMethodsActivity again = openPayments(main);
        Screens.settle(() -> texts(again).contains("PayPal"), () -> texts(again));
        assertTrue(texts(again), texts(again).contains("PayPal\n" + EMAIL));

        // the PayPal row's options: set as default
        RecyclerView list = again.findViewById(R.id.rvPaymentMethods);
        // Child 1 of the list must be the PayPal row, as the cast to its binding requires; its
        // more button opens the options popup.
        tap(((AdapterPaymentMethodPaypalBinding) DataBindingUtil.getBinding(list.getChildAt(1))).moreButton);
        // The latest popup Robolectric recorded for the application; listIn digs its ListView out
        // of the content view.
        ListView options = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Waits until the options are laid out, since the click below needs a child view.
        Screens.settle(() -> options.getChildCount() > 0, () -> "no options show");
        assertEquals("Set as default\nDelete\n", texts(options));
        // Position 0 is "Set as default", as the assertion above shows.
        options.performItemClick(options.getChildAt(0), 0, 0);
        // Polls the server until the primary profile's type is paypal.
        Screens.settle(() -> primaryType().equals("paypal"), () -> "the default is " + primaryType());
    }

    /** More → Account settings → Payment methods. */
    private EditPaymentMethodsActivity openPayments(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.nav_more));
        tap(main, main.getString(R.string.account_settings));
        AccountSettingsActivity settings = screens.next(main, AccountSettingsActivity.class);
        tap(settings, settings.getString(R.string.payment_methods));
        return screens.next(settings, EditPaymentMethodsActivity.class);
    }

    private static TextView editIn(AddCardActivity card, int layout) {
        // Each card field is a TextInputLayout, and its text is typed and read through its
        // EditText.
        return ((TextInputLayout) card.findViewById(layout)).getEditText();
    }

    /** The hosted form's page the card presenter loaded after {@code previous} (the presenter keeps it to itself). */
    private static WebView hostedForm(AddCardActivity card, WebView previous) throws Exception {
        // AddCardActivity's viewModel field holds the CardPaymentPresenter whose webView field is
        // read below.
        Field presenter = AddCardActivity.class.getDeclaredField("viewModel");
        presenter.setAccessible(true);
        Field page = CardPaymentPresenter.class.getDeclaredField("webView");
        page.setAccessible(true);
        // A one-slot array, since the lambda cannot assign a local; it carries the last WebView
        // read out of the wait.
        Object[] form = {null};
        Screens.settle(() -> {
            try {
                form[0] = page.get(presenter.get(card));
            } catch (IllegalAccessException e) {
                // Wrapped as an AssertionError so the condition lambda throws no checked
                // exception.
                throw new AssertionError(e);
            }
            // Null means no form is loaded yet, and the same instance as previous means this Save
            // has not made its page yet.
            return form[0] != null && form[0] != previous;
        }, () -> "no hosted form was loaded; the card screen shows:\n" + texts(card));
        return (WebView) form[0];
    }

    /** The hosted page's answer through its "app" bridge, on a thread of its own as a WebView calls it. */
    private static void answer(WebView page, String json) throws Exception {
        // The object registered under the name app is fetched from the WebView's shadow and called
        // on a new thread.
        Thread bridge = new Thread(() -> ((TorlelinJavaScriptInject) shadowOf(page).getJavascriptInterface("app")).onResponse(json));
        bridge.start();
        // join returns once onResponse has; whatever that posts to the screen is left to the
        // caller's settle.
        bridge.join();
    }

    private static ListView listIn(View view) {
        // Depth-first: the view itself, then each child in order; the first ListView found is
        // returned.
        if (view instanceof ListView) return (ListView) view;
        // The loop runs only for ViewGroups, so a leaf that is not a ListView yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Type of the first profile marked primary, or "none" if no profile is.
     */
    private static String primaryType() {
        try {
            for (Payment p : TorlelinApi.getInstance().createEndpoint().paymentProfile().execute().body().getPayments()) {
                if (p.getIsPrimary()) return p.getType();
            }
            return "none";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * True once any profile on the server has the type paypal.
     */
    private static boolean hasPayPal() {
        try {
            for (Payment p : TorlelinApi.getInstance().createEndpoint().paymentProfile().execute().body().getPayments()) {
                if ("paypal".equals(p.getType())) return true;
            }
            return false;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
