/*
 * Drives the e-mail account screens under Robolectric against the server that the app's own API
 * client reaches. Setup signs up, credits the balance, buys adashop.com with that balance and
 * creates the Lite mailbox "ada" on it through direct API calls, so each test begins at the
 * screens. Tests move from screen to screen with helpers that wait until an activity has been
 * started or an expected text appears. They then check the outcome both on screen and through the
 * API. Teardown logs out and clears the has-domains flag before closing the screens, because
 * preferences carry over between tests.
 */
package com.torlelin.email;

import static com.torlelin.Screens.tap;
import static com.torlelin.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.Attributes;
import com.torlelin.model.BulkRegDomainsChange;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.CreateEmailPayload;
import com.torlelin.model.Domain;
import com.torlelin.model.MailBox;
import com.torlelin.model.Payment;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.AddPaymentMethodActivity;
import com.torlelin.view.activity.PayPalActivity;
import com.torlelin.view.activity.RenewPaymentMethodsActivity;
import com.torlelin.view.activity.email.ActivityCancelAccount;
import com.torlelin.view.activity.email.ActivityEmailAccounts;
import com.torlelin.view.activity.email.ActivityEmailDetail;
import com.torlelin.view.activity.email.ActivityEmailPlansChanging;
import com.torlelin.view.activity.subscription.ActivityEmailServiceDetail;
import com.torlelin.view.activity.subscription.ActivitySubscriptionDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import java.util.Collections;
import io.realm.RealmList;

/**
 * A mailbox's management and its subscription, and the site builder of its domain, through the
 * screens: a user who owns adashop.com with the mailbox ada@adashop.com.
 */
@RunWith(RobolectricTestRunner.class)
public class MailboxJobsTest {
    private Screens screens;
    /**
     * API client and session token from setup, shared by the helpers and tests. They seed data
     * behind the screens and read server state back for assertions.
     */
    private TorlelinApi.EndpointInterface api;
    private String token;

    @Before
    public void aDomainWithAMailbox() throws Exception {
        screens = new Screens();
        screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        screens.server.creditBalance("ada@example.test", 100_000);
        api = TorlelinApi.getInstance().createEndpoint();
        token = SessionManager.getInstance().refreshUser().getToken();
        // Stays -1 when the profile has no payment of type account_balance. The checkout and the
        // mailbox below both pay with this id.
        int balance = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) if ("account_balance".equals(p.getType())) balance = p.getId();
        Domain wanted = null;
        // Keeps the result whose id is exactly adashop.com. The search must return it, because the
        // next line dereferences wanted.
        for (Domain d : api.domainsRx("adashop", true, "com").toBlocking().single().getResults()) if ("adashop.com".equals(d.getId())) wanted = d;
        wanted.setTermQty(1);
        // Orders one term with an empty pricing list before the cart is checked out with the
        // balance id.
        wanted.setPricings(new RealmList<>());
        api.checkoutRx(token, new CartCheckout(balance, Collections.singletonList(wanted), true)).toBlocking().single();
        // Creates mailbox "ada" on the Lite plan with first and last names and a password, paid
        // from the same balance id, so the domain has one mailbox when the screens open.
        api.createEmail(token, "adashop.com", new CreateEmailPayload(Collections.singletonList(new MailBox("Lite",
                new Attributes("Lovelace", "Ada"), "Secret123x", "ada", true, null)), null, true, null, balance, null, null, null)).toBlocking().single();
    }

    @After
    public void close() {
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        // logout leaves the account's "has domains" flag in the preferences the next test reads
        SessionManager.getInstance().setUserHasDomains(false);
        screens.close();
    }

    /** The screen that {@code from} starts next; what {@code from} shows when it starts none. */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        // Waits until from has started some activity before asking Screens for it. The failure
        // message lists from's texts and any dialog, so a flow that stalls shows where it stopped.
        Screens.settle(() -> shadowOf(from).peekNextStartedActivity() != null,
                () -> from.getClass().getSimpleName() + " started nothing; it shows:\n" + texts(from) + "dialog: " + Screens.dialogText());
        return screens.next(from, screen);
    }

    private void shows(Activity screen, String text) {
        // Polls until the screen's collected texts contain text. On timeout, the message names the
        // screen and dumps everything it shows.
        Screens.settle(() -> texts(screen).contains(text), () -> screen.getClass().getSimpleName() + " does not show " + text + ":\n" + texts(screen));
    }

    /** adashop.com's e-mail accounts, opened as the domain's details screen opens them, → ada@adashop.com. */
    private ActivityEmailDetail mailbox() {
        // The accounts intent carries only the domain name, so the domain's e-mail data is stored
        // in DataHolder under that same key before the screen opens.
        DataHolder.INSTANCE.put("adashop.com", api.domainEmails(token, "adashop.com").toBlocking().single());
        ActivityEmailAccounts accounts = screens.open(ActivityEmailAccounts.class,
                IntentFactory.intentForEmailAccounts(RuntimeEnvironment.getApplication(), "adashop.com"));
        shows(accounts, "ada@adashop.com");
        tap(accounts, "ada@adashop.com");
        // The list row starts the detail screen. next waits for that start and then hands back the
        // opened detail.
        ActivityEmailDetail detail = next(accounts, ActivityEmailDetail.class);
        shows(detail, "ada@adashop.com");
        return detail;
    }

    /** Reopened after a restart (memory gone) with more than 20 stored entries, the detail still finds its mailbox. */
    @Test
    public void mailboxReopensFromStorageWithManyEntries() throws Exception {
        // Keeps the intent the list built for the detail, so the same screen can be reopened later
        // without the in-memory entries.
        Intent again = mailbox().getIntent();
        // Writes 21 entries, one past the 20 the test is about. saveBlocking runs on a separate
        // thread that is joined, so every write has finished before memory is cleared.
        Thread store = new Thread(() -> {
            for (int i = 0; i < 21; i++) DataHolder.INSTANCE.saveBlocking(RuntimeEnvironment.getApplication(), "draft" + i, "x");
        });
        store.start();
        store.join();
        // Empties the in-memory entries, so the reopened detail can only find its mailbox in
        // stored data.
        DataHolder.getEntries().clear();
        shows(screens.open(ActivityEmailDetail.class, again), "ada@adashop.com");
    }

    /** Types into the change-password dialog's two fields and taps Save. */
    private static void newPassword(String password) {
        // The change-password dialog is the latest one shown. Every EditText in its view tree gets
        // the same text, which fills both the new and the repeated password, and button1 is the
        // positive button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> fields = new ArrayList<>();
        collectFields(dialog.getWindow().getDecorView(), fields);
        for (View field : fields) Screens.type(field, password);
        tap(dialog.findViewById(android.R.id.button1));
    }

    /**
     * Depth-first walk that adds each EditText to out in layout order and recurses into the
     * children of every ViewGroup.
     */
    private static void collectFields(View view, List<View> out) {
        if (view instanceof EditText) out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectFields(((ViewGroup) view).getChildAt(i), out);
    }

    private boolean hasPayPal() {
        // Reads the payment profile from the server. The IOException is wrapped in an
        // AssertionError so the check can be used as a settle condition.
        try {
            for (Payment p : api.paymentProfile().execute().body().getPayments()) if ("paypal".equals(p.getType())) return true;
            return false;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void mailboxManagement() {
        ActivityEmailDetail detail = mailbox();
        // The mailbox starts uncancelled, so a later "cancelled" or "Undo cancellation" can only
        // come from the steps below.
        assertFalse(texts(detail), texts(detail).contains("cancelled"));
        tap(detail, "Change password");
        // "short1" has six characters, below the eight the toast asks for, so it is refused with
        // no server call. "Better2024" has ten and is accepted asynchronously, hence the settle on
        // the toast.
        newPassword("short1");
        assertEquals("The password must have at least 8 characters", ShadowToast.getTextOfLatestToast());
        newPassword("Better2024");
        Screens.settle(() -> "Password changed".equals(ShadowToast.getTextOfLatestToast()), ShadowToast::getTextOfLatestToast);

        tap(detail, "Manage subscription");
        ActivityEmailServiceDetail service = next(detail, ActivityEmailServiceDetail.class);
        shows(service, "Change");
        tap(service, "Change");
        // The plans screen is started for a result. The test captures that intent, opens the
        // screen itself, and hands its result back to service at returnResult.
        Intent toPlans = Screens.startedBy(service, ActivityEmailPlansChanging.class);
        ActivityEmailPlansChanging plans = screens.open(ActivityEmailPlansChanging.class, toPlans);
        shows(plans, "Premium");
        tap(plans, "Premium");
        tap(plans, "Update");
        Screens.returnResult(plans, service, toPlans);
        // The plan change has reached the server before the service screen is checked for its
        // confirmation text.
        assertEquals("Premium", api.emailDetail(token, "adashop.com", "ada").toBlocking().single().getPlanName());
        shows(service, "Your plan has changed.");

        tap(service, "Cancel email account");
        ActivityCancelAccount cancel = next(service, ActivityCancelAccount.class);
        tap(cancel, "Cancel email account");
        // The cancel screen finishes once the cancellation succeeds. Auto-renew off on the server
        // is the cancellation, and the detail then offers to undo it.
        Screens.settle(cancel::isFinishing, () -> texts(cancel) + Screens.dialogText());
        assertFalse(api.emailDetail(token, "adashop.com", "ada").toBlocking().single().getAutoRenew());
        shows(detail, "Undo cancellation");
        tap(detail, "Undo cancellation");
        // The undo dialog quotes the plan's monthly price; its positive button turns auto-renew
        // back on.
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("Keep your plan for $6.99/mo."));
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        Screens.settle(() -> !texts(detail).contains("Undo cancellation"), () -> texts(detail));
        assertTrue(api.emailDetail(token, "adashop.com", "ada").toBlocking().single().getAutoRenew());
    }

    @Test
    public void fixDnsIssuesBringsBackTheMailRecords() {
        // the user pointed adashop.com's mail elsewhere
        api.bulkRegDomainsRx(token, new BulkRegDomainsChange(new JsonParser().parse("{\"dns_records\": [{\"type\": \"MX\", \"name\": \"@\","
                + " \"data\": \"mx.elsewhere.example\", \"priority\": 10, \"operation\": \"replace\"}]}").getAsJsonObject(),
                Collections.singletonList("adashop.com"))).toBlocking().single();
        // The apex MX record now points elsewhere, so the domain's e-mail data reports DNS changes
        // required and the list offers the fix.
        DataHolder.INSTANCE.put("adashop.com", api.domainEmails(token, "adashop.com").toBlocking().single());
        ActivityEmailAccounts accounts = screens.open(ActivityEmailAccounts.class,
                IntentFactory.intentForEmailAccounts(RuntimeEnvironment.getApplication(), "adashop.com"));
        shows(accounts, "Fix DNS issues");
        // Captures the mailbox row before the fix. After the list reloads, that old row view is
        // detached (no parent) while a new row still shows the address, which proves a reload
        // rather than an unchanged list.
        View row = Screens.withText(accounts.getWindow().getDecorView(), "ada@adashop.com");
        tap(accounts, "Fix DNS issues");
        // the list reloads from the stand-in, which now holds both MX records, and the button stays gone
        Screens.settle(() -> row.getParent() == null && texts(accounts).contains("ada@adashop.com"), () -> texts(accounts));
        assertEquals("Fixed DNS issues", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(accounts), texts(accounts).contains("Fix DNS issues"));
        // The server side agrees: after the fix the domain's DNS changes are no longer required.
        assertFalse(api.domainEmails(token, "adashop.com").toBlocking().single().getDnsChanges().getChangesRequired());
        tap(accounts, "ada@adashop.com");
        ActivityEmailDetail detail = next(accounts, ActivityEmailDetail.class);
        shows(detail, "ada@adashop.com");
        assertFalse(texts(detail), texts(detail).contains("Fix DNS issues"));
    }

    @Test
    public void subscriptionShowsItsMailboxesAndPayments() {
        DataHolder.INSTANCE.put("adashop.com", api.domainEmails(token, "adashop.com").toBlocking().single());
        ActivityEmailAccounts accounts = screens.open(ActivityEmailAccounts.class,
                IntentFactory.intentForEmailAccounts(RuntimeEnvironment.getApplication(), "adashop.com"));
        shows(accounts, "ada@adashop.com");
        // The settings menu item on the accounts screen opens the subscription detail of the
        // domain's mailboxes.
        shadowOf(accounts).clickMenuItem(R.id.item_settings);
        ActivitySubscriptionDetail subscription = next(accounts, ActivitySubscriptionDetail.class);
        shows(subscription, "Paid");
        // Texts are joined with newlines, so these lines check the mailbox row and its plan as
        // adjacent entries, and the $0.00 Paid invoice as adjacent entries.
        assertTrue(texts(subscription), texts(subscription).contains("ada@adashop.com\nLite plan\n"));
        assertTrue(texts(subscription), texts(subscription).contains("$0.00\nPaid\n"));
        // the payment source, and its change button to the payment methods
        shows(subscription, "Change payment method");
        // the payment card of a subscription has no order total to show
        assertFalse(texts(subscription), texts(subscription).contains("Total:"));
        tap(subscription, "Change payment method");
        // Built with an ActivityController rather than through Screens, so the test can pause and
        // resume it to reload the methods after an account is added, and destroy it at the end.
        ActivityController<RenewPaymentMethodsActivity> toMethods = Robolectric.buildActivity(RenewPaymentMethodsActivity.class,
                Screens.startedBy(subscription, RenewPaymentMethodsActivity.class)).setup();
        RenewPaymentMethodsActivity methods = toMethods.get();
        // a PayPal account added from there, then picked
        shows(methods, "Account balance");
        // the subscription hands no total: no total line
        assertFalse(texts(methods), texts(methods).contains("Total:"));
        tap(methods, "Add new payment method");
        AddPaymentMethodActivity add = next(methods, AddPaymentMethodActivity.class);
        tap(add, "PayPal");
        // Opening the PayPal screen is enough to add the account; the settle waits until the
        // server's payment profile lists it.
        screens.next(add, PayPalActivity.class);
        Screens.settle(this::hasPayPal, () -> "the stand-in holds no PayPal account");
        // The pause and resume cycle makes the methods screen load the payment list again, now
        // including the new account.
        toMethods.pause().resume();
        shows(methods, "PayPal");
        tap(methods, "PayPal");
        tap(methods, "Use this");
        // Picking the method updates the subscription's contract. The check follows the domain's
        // contract id to its payment profile and waits until its type is paypal.
        Screens.settle(() -> "paypal".equals(api.contract(token, api.domainEmails(token, "adashop.com").toBlocking().single().getStatus().getContractId()).toBlocking().single().getPaymentProfile().getPayment().getType()), () -> texts(subscription));
        shows(subscription, "PayPal");
        toMethods.destroy();
        tap(subscription, "ada@adashop.com");
        // Tapping the mailbox row on the subscription leads back to its service detail.
        shows(next(subscription, ActivityEmailServiceDetail.class), "Cancel email account");
    }
}
