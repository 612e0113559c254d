/*
 * Drives the app under Robolectric from sign-up to a registered name, one screen at a time,
 * through the static helpers imported from Screens. `next` takes the activity that the previous
 * one started. `settle` waits on a condition, and a supplier gives the screen text that a failure
 * reports. The one test method walks through search, cart, checkout, contact book, review and
 * payment. It calls `addContact` and `toCheckout` for repeated stretches, and both use `field` to
 * reach form inputs by their visible label. State shared across steps sits in `screens`: its
 * server answers the app's calls and lets the test read mail, credit balances and hold jobs.
 */
package com.torlelin.cart;

import static com.torlelin.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.binding.CurrencyItemBinding;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.BulkRegDomainsChange;
import com.torlelin.model.Contact;
import com.torlelin.model.CreditCard;
import com.torlelin.network.TorlelinApi;
import com.torlelin.service.TorlelinJobsServiceApi26;
import com.torlelin.view.activity.AddAddressActivity;
import com.torlelin.view.activity.BillingAddressesActivity;
import com.torlelin.view.activity.CountriesActivity;
import com.torlelin.view.activity.ReceiptActivity;
import com.torlelin.view.activity.RenewPaymentMethodsActivity;
import com.torlelin.view.activity.UnverifiedAddressActivity;
import com.torlelin.view.activity.registrar.ActivityVerifyLink;
import com.torlelin.view.activity.registrar.CheckoutInformationActivity;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.activity.registrar.NewCartActivity;
import com.torlelin.view.activity.registrar.ReviewOrderActivity;
import com.torlelin.view.activity.registrar.SearchDomainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Collections;

/**
 * Two names found and added by tapping their rows, the cart, the checkout's WHOIS privacy card, a
 * contact made from its contact card through the address form, a second one picked there once its
 * mailed link is opened, its payment card, the review's rows and total, paid by balance: refused
 * with a sentence while short, paid once topped up and registered with the contact picked; a card
 * is refused as unpaid, its cart priced in euros picked from the currency drop-down. Each screen
 * heads with its own title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CheckoutTest {
    /**
     * Created in `start` and closed in `stop`, so no test reuses another's screens.
     */
    private Screens screens;

    /**
     * Runs before each test and builds the `Screens` every step goes through.
     */
    @Before
    public void start() throws Exception {
        screens = new Screens();
    }

    /**
     * JUnit runs this after each test, passing or failing, so the screens are closed either way.
     */
    @After
    public void stop() {
        screens.close();
    }

    /**
     * One method covers the whole purchase because later steps reuse what earlier ones left
     * behind: the search screen, the signed-in account and the contacts made at checkout.
     */
    @Test
    public void cartAndCheckoutByBalance() throws Exception {
        // The e-mail signed up with here is the one the first contact keeps, since `addContact`
        // leaves the form's e-mail as it is when given null. It is also the account whose balance
        // is credited later.
        MainActivity main = screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        tap(main.findViewById(R.id.nav_search));
        tap(main.findViewById(R.id.search));
        SearchDomainActivity search = screens.next(main, SearchDomainActivity.class);
        // The screen's text is passed as each assertion's message, so a failure shows what was on
        // screen.
        assertTrue(texts(search), texts(search).startsWith("Search\n"));
        // A null euro total keeps the cart in dollars, and two names make the banner read "2 items
        // in cart" and the button "Checkout 2 items".
        CheckoutInformationActivity info = toCheckout(search, null, "adashop", "adashop.com", "adashop.org");
        // Waiting for the balance line first means the asserts below read a checkout that has
        // finished loading.
        settle(() -> texts(info).contains("Current balance: ($0.00)"), () -> texts(info));
        assertTrue(texts(info), texts(info).startsWith("Checkout\n"));
        assertTrue(texts(info), texts(info).contains("WHOIS privacy\nUsing Privacy Link™\nPrivacy Link™ keeps your personal contact details out of the public WHOIS directory."));
        // First contact: the card still reads "Add new address", and with no e-mail given, the
        // form keeps the account's.
        addContact(info, "Add new address", "Ada Lovelace", null, "12 St James's Square");
        settle(() -> texts(info).contains("Contact information\nAda Lovelace\nada@example.test\n12 St James's Square"), () -> texts(info));
        // a second person from the contact card: his row taken once his mailed link is opened
        BillingAddressesActivity book = addContact(info, "Contact information", "Nils Voss", "nils@example.test", "9 Alder Way");
        settle(() -> texts(book).contains("Nils Voss"), () -> texts(book));
        tap(book, "Nils Voss");
        tap(book, "Use this");
        // Choosing a contact whose e-mail is unconfirmed leads to UnverifiedAddressActivity rather
        // than back to checkout.
        UnverifiedAddressActivity sent = screens.next(book, UnverifiedAddressActivity.class);
        // The link is everything from the first "http" to the end of the last mail to that
        // address, so the mail must end with the link.
        String mail = screens.server.lastMessageTo("nils@example.test").text;
        // The link is delivered as a VIEW intent aimed at ActivityVerifyLink, the way opening it
        // from mail would arrive.
        screens.open(ActivityVerifyLink.class, new Intent(Intent.ACTION_VIEW, Uri.parse(mail.substring(mail.indexOf("http")))).setClass(sent, ActivityVerifyLink.class));
        // The unverified screen finishing shows that the link was handled.
        settle(sent::isFinishing, () -> texts(sent));
        settle(() -> texts(book).contains("Nils Voss"), () -> texts(book));
        // Picked again once verified, the contact goes back to checkout and fills the contact
        // card.
        tap(book, "Nils Voss");
        tap(book, "Use this");
        settle(() -> texts(info).contains("Contact information\nNils Voss\nnils@example.test\n9 Alder Way"), () -> texts(info));
        // the payment card opens the payment methods with the cart's total
        tap(info, "Account balance");
        RenewPaymentMethodsActivity methods = screens.next(info, RenewPaymentMethodsActivity.class);
        // $24.98 is the two names' prices added: 12.99 + 11.99.
        assertTrue(texts(methods), texts(methods).startsWith("Payment methods\n") && texts(methods).contains("Total: $24.98 USD"));

        tap(info, "Continue");
        // The review is started from checkout, not from the payment methods screen left open
        // above.
        ReviewOrderActivity review = screens.next(info, ReviewOrderActivity.class);
        settle(() -> texts(review).contains("Total: $24.98"), () -> texts(review));
        assertTrue(texts(review), texts(review).startsWith("Summary\n"));
        // Each name is followed by its own price, in the order the names were added.
        assertTrue(texts(review), texts(review).contains("adashop.com\n$12.99\nadashop.org\n$11.99\n"));
        // The terms switch is turned on before "Pay now".
        tap(review.findViewById(R.id.switchTerms));
        tap(review, "Pay now");
        settle(() -> dialogText() != null, () -> texts(review));
        // With nothing credited yet, the balance of $0.00 is below the $24.98 total, so payment is
        // refused with this sentence.
        assertTrue(dialogText(), dialogText().contains("Your account balance ($0.00) does not cover the order total ($24.98)."));
        // The refusal dialog is dismissed before paying again.
        ShadowDialog.getLatestDialog().dismiss();

        // a slow job: the review's polling gives up and hands the job to the jobs service, whose
        // notification opens the receipt
        screens.server.creditBalance("ada@example.test", 5000);
        // Holds the order's job on the server so the review keeps polling until the slow-update
        // message appears.
        screens.server.holdJobs(11);
        tap(review, "Pay now");
        // The expected message comes from the app's string resources, so the check follows
        // whatever text they hold.
        String slow = review.getString(R.string.this_update_is_taking_a_while_order);
        // Up to three settles are tried, and each AssertionError is swallowed. The loop stops
        // early once the dialog reads the slow message, and the assert after it decides.
        for (int i = 0; i < 3 && (dialogText() == null || !dialogText().contains(slow)); i++) {
            try {
                settle(() -> dialogText() != null && dialogText().contains(slow), () -> texts(review));
            } catch (AssertionError stillPolling) {
                // ten polls a second apart: more than one settle
            }
        }
        assertTrue(texts(review), dialogText() != null && dialogText().contains(slow));
        Application app = RuntimeEnvironment.getApplication();
        // Started services are taken one at a time, and the loop skips any whose component is not
        // the jobs service. It ends on that service's intent, or on null when none was started.
        Intent toService = shadowOf(app).getNextStartedService();
        while (toService != null && (toService.getComponent() == null
                || !TorlelinJobsServiceApi26.class.getName().equals(toService.getComponent().getClassName()))) {
            toService = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the checkout handed no job to the jobs service", toService);
        // The service is built with the checkout's own intent, then given its start command with
        // start id 1.
        TorlelinJobsServiceApi26 service = Robolectric.buildService(TorlelinJobsServiceApi26.class, toService).create().get();
        service.onStartCommand(toService, 0, 1);
        // the job scheduler runs the work the service enqueued
        Method work = TorlelinJobsServiceApi26.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, toService);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String done = app.getString(R.string.checkout_complete_tap_to_see);
        // Waits for notification 0 to carry the "checkout complete" text exactly, listing every
        // notification if it never does.
        settle(() -> shadowOf(notifications).getNotification(0) != null
                && done.contentEquals(shadowOf(notifications).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT)),
                () -> "notifications: " + shadowOf(notifications).getAllNotifications());
        // The receipt is opened from the intent saved in the notification's content PendingIntent,
        // as tapping it would.
        Intent toReceipt = shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent();
        ReceiptActivity receipt = screens.open(ReceiptActivity.class, toReceipt);
        settle(() -> texts(receipt).contains("adashop.org"), () -> texts(receipt));
        assertTrue(texts(receipt), texts(receipt).contains("adashop.com") && texts(receipt).contains("$24.98"));
        screens.server.holdJobs(0);
        // The search API now answering "taken" for adashop.org shows the order registered the
        // name.
        assertEquals("taken", TorlelinApi.getInstance().createEndpoint().domainsRx("adashop.org", false, "org")
                .toBlocking().single().getResults().get(0).getAvailability());
        // the stand-in registered the name with the contact picked
        Contact registrant = TorlelinApi.getInstance().createEndpoint().commonAttributes(SessionManager.getInstance().refreshUser().getToken(),
                new BulkRegDomainsChange(new JsonObject(), Collections.singletonList("adashop.org"))).execute().body()
                .getCommonAttributes().getContacts().getContactList().get(0);
        assertEquals("Registrant", registrant.getTypeLabelDescription());
        // The registrant is the second contact picked at checkout, not the account holder's first
        // one.
        assertEquals("Nils Voss", registrant.getAddress().getName());

        // a preferred card is the checkout's payment: the stand-in's gateway leaves it unpaid
        int addressId = TorlelinApi.getInstance().createEndpoint().addressesRx().toBlocking().single().getAddresses().get(0).getId();
        // The card is built from JSON through Gson and marked preferred, so the next checkout
        // shows it as its payment.
        CreditCard card = new Gson().fromJson("{\"address_id\": " + addressId + ", \"card_brand\": \"VISA\", \"card_exp_month\": 12,"
                + " \"card_exp_year\": 2030, \"card_number_masked\": \"************4242\", \"tns_session_id\": \"s1\", \"preferred\": true}", CreditCard.class);
        TorlelinApi.getInstance().createEndpoint().addCreditCard(SessionManager.getInstance().refreshUser().getToken(), card).execute();

        // Reuses the earlier search screen for one new name, switching the cart to euros with the
        // expected euro total.
        CheckoutInformationActivity cardInfo = toCheckout(search, "€11.95", "adacard", "adacard.com");
        // The masked number's last digits appearing means the card, not the balance, is the
        // payment.
        settle(() -> texts(cardInfo).contains("4242"), () -> texts(cardInfo));
        tap(cardInfo, "Continue");
        ReviewOrderActivity cardReview = screens.next(cardInfo, ReviewOrderActivity.class);
        settle(() -> texts(cardReview).contains("Pay now"), () -> texts(cardReview));
        tap(cardReview.findViewById(R.id.switchTerms));
        tap(cardReview, "Pay now");
        settle(() -> dialogText() != null, () -> texts(cardReview));
        // The card order is refused with the gateway message.
        assertTrue(dialogText(), dialogText().contains("was not confirmed by the billing gateway"));
        // adacard.com is still available, so a refused card registers nothing.
        assertEquals("available", TorlelinApi.getInstance().createEndpoint().domainsRx("adacard.com", false, "com")
                .toBlocking().single().getResults().get(0).getAvailability());
    }

    /**
     * The contact card (which reads {@code card}) → address book → the form, its e-mail the
     * account's unless {@code email} is given, its country from the picker's row.
     */
    private BillingAddressesActivity addContact(CheckoutInformationActivity info, String card, String name, String email, String street) {
        // Returns the book rather than the form so the caller can pick the new contact from it.
        tap(info, card);
        BillingAddressesActivity book = screens.next(info, BillingAddressesActivity.class);
        tap(book, "Add new address");
        AddAddressActivity form = screens.next(book, AddAddressActivity.class);
        // The form opens with a dialog over it, which must be dismissed before its fields can be
        // reached.
        ShadowDialog.getLatestDialog().dismiss(); // "won't run without Google Play services": OK
        assertTrue(texts(form), texts(form).startsWith("Add new address\n"));
        type(field(form, R.string.name), name);
        // With a null e-mail, the field keeps what the form filled in.
        if (email != null) type(field(form, R.string.email), email);
        type(field(form, R.string.address_street), street);
        type(field(form, R.string.address_city), "London");
        type(field(form, R.string.address_state), "London");
        type(field(form, R.string.address_zip_code), "SW1Y 4JH");
        tap(field(form, R.string.address_country));
        // The country is picked by tapping its row in the picker the country field opens.
        tap(screens.next(form, CountriesActivity.class), "United Kingdom");
        TextView phone = field(form, R.string.phone);
        // Picking the country writes its calling code into the phone field; the number is typed
        // only once "+44" is there.
        settle(() -> phone.getText().toString().startsWith("+44"), () -> texts(form));
        type(phone, "+442079460000");
        tap(form, "Save");
        // The form finishing shows that Save was accepted.
        settle(form::isFinishing, () -> texts(form));
        return book;
    }

    /** The form's input under the label a user reads. */
    private static TextView field(Activity form, int label) {
        for (View v : form.getWindow().getDecorView().getTouchables()) {
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
                if (p instanceof TextInputLayout && form.getString(label).contentEquals(((TextInputLayout) p).getHint())) return ((TextInputLayout) p).getEditText();
            }
        }
        throw new AssertionError("no field labelled " + form.getString(label) + " on:\n" + texts(form));
    }

    /**
     * Searches {@code term}, adds each name by tapping its row, picks the euro's row from the cart's
     * currency drop-down when {@code euroTotal} (what the total then reads) is given, and goes from
     * the cart to checkout.
     */
    private CheckoutInformationActivity toCheckout(SearchDomainActivity search, String euroTotal, String term, String... names) {
        // Typing the term starts the search.
        type(search.findViewById(R.id.etSearch), term);
        // The term's .org row at $11.99 appearing shows that results and prices have come in.
        settle(() -> texts(search).contains(term + ".org\n$11.99"), () -> texts(search));
        for (String name : names) tap(search, name);
        // Singular for one name, otherwise the count: two names give "2 items in cart".
        String count = names.length == 1 ? "1 item in cart" : names.length + " items in cart";
        settle(() -> texts(search).contains(count), () -> texts(search));
        // Tapping the cart banner opens the cart.
        tap(search, count);
        NewCartActivity cart = screens.next(search, NewCartActivity.class);
        assertTrue(texts(cart), texts(cart).startsWith("Cart\n"));
        String checkout = names.length == 1 ? "Checkout 1 item" : "Checkout " + names.length + " items";
        // the checkout button opens once the cart is priced
        settle(() -> texts(cart).contains(checkout) && withText(cart.getWindow().getDecorView(), checkout).isEnabled(), () -> texts(cart));
        // each row reads what it sells
        for (String name : names) assertTrue(texts(cart), texts(cart).contains(name + "\nDomain registration\n"));
        // a row's price stands below its description, not on it
        int[] description = new int[2], price = new int[2];
        // A cart row's description and price are reached through the ids emailText and phoneText.
        cart.findViewById(R.id.emailText).getLocationInWindow(description);
        cart.findViewById(R.id.phoneText).getLocationInWindow(price);
        // The price's top must be at or below the description's bottom edge, measured in window
        // coordinates.
        assertTrue(texts(cart), description[1] + cart.findViewById(R.id.emailText).getHeight() <= price[1]);
        if (euroTotal != null) {
            tap(cart.bind.spinCurrency);
            // The drop-down's rows are read from the latest popup window's ListView.
            ListView rows = (ListView) shadowOf(cart.getApplication()).getLatestPopupWindow().getContentView();
            int position = 0;
            while (!texts(rows.getChildAt(position)).equals("EUR (€)\n")) position++;
            assertShown(rows.getChildAt(position));
            CurrencyItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(position));
            // The row's flag must have a drawable and a height above zero, not just exist.
            assertTrue("the row's flag shows", row.ivFlag.getDrawable() != null && row.ivFlag.getHeight() > 0);
            // performItemClick returns true only when a click listener handled the pick.
            assertTrue(rows.performItemClick(rows.getChildAt(position), position, 0));
            // Waits for the currency line, the given euro total and the checkout label, in that
            // order, and for the button to be enabled again.
            settle(() -> texts(cart).contains("Currency EUR\nTotal\n" + euroTotal + "\n" + checkout)
                    && withText(cart.getWindow().getDecorView(), checkout).isEnabled(), () -> texts(cart));
        }
        tap(cart, checkout);
        // Returns the checkout that the cart's button started.
        return screens.next(cart, CheckoutInformationActivity.class);
    }
}
