/*
 * Walks the mailbox purchase flows under Robolectric: from a deep link through names, address,
 * password, plan choice and summary to checkout and the receipt, against the server the app's API
 * client reaches. Setup signs up, credits the balance and adds a billing address through the API.
 * Tests follow the screens with next and settle. Where a screen waits for a result, the test
 * captures the intent with startedBy, opens it with screens.open and hands the result back with
 * returnResult. Each test ends by reading the account's mailboxes from the server. Teardown logs
 * out and clears the has-domains flag, because preferences outlive a test.
 */
package com.torlelin.email;

import static com.torlelin.Screens.tap;
import static com.torlelin.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.AccountDefaults;
import com.torlelin.model.Address;
import com.torlelin.model.Attributes;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.CreateEmailPayload;
import com.torlelin.model.Domain;
import com.torlelin.model.MailBox;
import com.torlelin.model.Payment;
import com.torlelin.model.email.Service;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.DeepLinkDispatcherActivity;
import com.torlelin.view.activity.LoginActivity;
import com.torlelin.view.activity.RenewPaymentMethodsActivity;
import com.torlelin.view.activity.email.ActivityCreateEmail;
import com.torlelin.view.activity.email.ActivityEmailAccounts;
import com.torlelin.view.activity.email.ActivityCreateEmailInbox;
import com.torlelin.view.activity.email.ActivityCreateEmailWithDomains;
import com.torlelin.view.activity.email.ActivityCreateEmailInboxPassword;
import com.torlelin.view.activity.email.ActivityCreateEmailSummary;
import com.torlelin.view.activity.email.ActivityDnsSettingsEmail;
import com.torlelin.view.activity.email.ActivityDnsSettingsEmailEntries;
import com.torlelin.view.activity.email.ActivityFreeDomainName;
import com.torlelin.view.activity.email.EmailPlansActivity;
import com.torlelin.view.activity.email.EmailReceiptActivity;
import com.torlelin.view.activity.email.ActivityInfoEmail;
import com.torlelin.view.activity.email.ActivityMagic;
import com.torlelin.view.activity.email.FirstLastNamesActivity;
import com.torlelin.view.activity.email.SplashEmailActivity;
import com.torlelin.view.activity.subscription.ActivitySubscriptionDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import io.realm.RealmList;

/** Buying a mailbox through the screens: from the e-mail links to the receipt. */
@RunWith(RobolectricTestRunner.class)
public class MailboxPurchaseTest {
    private Screens screens;

    @Before
    public void signUp() throws Exception {
        screens = new Screens();
        screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        screens.server.creditBalance("ada@example.test", 100_000);
        // the billing address the address screen would add
        TorlelinApi.getInstance().createEndpoint().addAddress(SessionManager.getInstance().refreshUser().getToken(),
                new Address("Ada Lovelace", "ada@example.test", "London", "1 St James's Square", "GB", "SW1Y 4JH", "London", 44, "2079460000")).execute();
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
        // Waits until from has started an activity, then lets Screens open it. On timeout it
        // reports from's texts and any dialog.
        Screens.settle(() -> shadowOf(from).peekNextStartedActivity() != null,
                () -> from.getClass().getSimpleName() + " started nothing; it shows:\n" + texts(from) + "dialog: " + Screens.dialogText());
        return screens.next(from, screen);
    }

    /** Signed out, from the home banner's e-mail link: Log in on the e-mail splash, then a mailbox with a new domain. */
    @Test
    public void aMailboxWithANewDomainFromTheHomeBanner() {
        // Logs out the session that setup left, so the flow has to pass through the login screen.
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        // The dispatcher resolves the e-mail info link and starts the info screen.
        ActivityInfoEmail info = next(screens.open(DeepLinkDispatcherActivity.class, link("torlelin://info/email")), ActivityInfoEmail.class);
        assertTrue(texts(info), texts(info).contains("Use it for personalized email\nGet a mailbox with an address at your own domain"));
        tap(info.findViewById(R.id.actionButton));
        SplashEmailActivity splash = next(info, SplashEmailActivity.class);
        tap(splash, "Log in");
        // Login is started for a result. The test opens it from the captured intent, fills in the
        // credentials from setup, and returns its result to the splash, which then continues to
        // the names form.
        Intent toLogin = Screens.startedBy(splash, LoginActivity.class);
        LoginActivity login = screens.open(LoginActivity.class, toLogin);
        Screens.type(login.findViewById(R.id.etLogin), "ada@example.test");
        Screens.type(login.findViewById(R.id.etPassword), "secret123");
        tap(login.findViewById(R.id.submitButton));
        Screens.returnResult(login, splash, toLogin);
        FirstLastNamesActivity names = next(splash, FirstLastNamesActivity.class);
        // Next is tapped without typing anything, so the form goes on with what it already holds.
        tap(names, "Next");
        // The magic screen goes on to address creation by itself, with no tap.
        ActivityMagic magic = next(names, ActivityMagic.class);
        ActivityCreateEmail create = next(magic, ActivityCreateEmail.class);
        // The suggestion wheel becomes visible only once suggestions have loaded; Continue before
        // that would have nothing to pick.
        Screens.settle(() -> create.findViewById(R.id.rlWheel).getVisibility() == android.view.View.VISIBLE, () -> texts(create));
        tap(create, "Continue");
        ActivityCreateEmailInboxPassword password = next(create, ActivityCreateEmailInboxPassword.class);
        Screens.type(password.findViewById(R.id.etPassword), "Mailbox2024");
        tap(password, "Continue");
        EmailPlansActivity plans = next(password, EmailPlansActivity.class);
        Screens.settle(() -> texts(plans).contains("Start free trial"), () -> texts(plans));
        // The plans open on another page, so the test switches to Lite before checking that Lite
        // offers a free trial.
        toLite(plans);
        assertTrue(texts(plans), texts(plans).contains("Lite\nStart free trial\n"));
        tap(plans, "Start free trial");
        ActivityCreateEmailSummary summary = next(plans, ActivityCreateEmailSummary.class);
        // The summary's prices load asynchronously; it is ready once the progress bar is no longer
        // visible.
        Screens.settle(() -> summary.findViewById(R.id.progressBar).getVisibility() != android.view.View.VISIBLE, () -> texts(summary));
        // the payment card opens the payment methods with the summary's total
        tap(summary, "Account balance");
        RenewPaymentMethodsActivity methods = screens.next(summary, RenewPaymentMethodsActivity.class);
        // The methods screen gets the summary's total: $12.99, the domain registration, since the
        // mailbox starts in its trial.
        assertTrue(texts(methods), texts(methods).contains("Total: $12.99 USD"));
        // The summary's switch is turned on before Checkout, and checkout then starts the receipt
        // screen.
        tap(summary.findViewById(R.id.switchView));
        tap(summary, "Checkout");
        EmailReceiptActivity receipt = next(summary, EmailReceiptActivity.class);
        Screens.settle(() -> texts(receipt).contains("Receipt #"), () -> texts(receipt));
        // The summary lists the domain at $12.99 and the mailbox at $19.99/yr. The receipt charges
        // $12.99 + $0.00 = $12.99, because the mailbox is in its trial.
        assertTrue(texts(summary), texts(summary).contains("getada.com\n$12.99\nDomain registration\n") && texts(summary).contains("info@getada.com\n$19.99/yr\n"));
        // one receipt for what was paid: the domain, the mailbox in its trial, and the total charged
        assertTrue(texts(receipt), texts(receipt).contains("Registration of getada.com for 1 year\n$12.99\nMailbox info@getada.com\n$0.00\nTotal\n$12.99\n"));

        boolean held = false;
        // held is OR-ed over every mailbox on the account, so the test passes if any entry has the
        // new address on the Lite plan.
        for (Service box : TorlelinApi.getInstance().createEndpoint().emails(SessionManager.getInstance().refreshUser().getToken()).toBlocking().single()) {
            held |= "info@getada.com".equals(box.getProductAddress()) && "Lite".equals(box.getPlanName());
        }
        assertTrue(held);
        // the new mailbox's subscription holds the invoice that paid for it with its domain
        DataHolder.INSTANCE.put("getada.com", TorlelinApi.getInstance().createEndpoint().domainEmails(SessionManager.getInstance().refreshUser().getToken(), "getada.com").toBlocking().single());
        ActivityEmailAccounts accounts = screens.open(ActivityEmailAccounts.class, IntentFactory.intentForEmailAccounts(RuntimeEnvironment.getApplication(), "getada.com"));
        Screens.settle(() -> texts(accounts).contains("info@getada.com"), () -> texts(accounts));
        shadowOf(accounts).clickMenuItem(R.id.item_settings);
        ActivitySubscriptionDetail subscription = next(accounts, ActivitySubscriptionDetail.class);
        // The subscription's invoice shows the $12.99 paid at checkout.
        Screens.settle(() -> texts(subscription).contains("$12.99\nPaid\n"), () -> texts(subscription));
    }

    /** From the new-mailbox link, a domain of one's own choice (Custom, the free-domain search) and an address suggested on it. */
    @Test
    public void aMailboxOnADomainOfOnesChoiceFromTheNewMailboxLink() {
        // This link skips the info and splash screens and opens the names form directly.
        FirstLastNamesActivity names = next(screens.open(DeepLinkDispatcherActivity.class, link("domainapp://mailboxes/new")), FirstLastNamesActivity.class);
        // "Sales" goes into the free-text field, the keyword the suggestions are expected to use.
        Screens.type(((com.google.android.material.textfield.TextInputLayout) names.findViewById(R.id.tilFreeField)).getEditText(), "Sales");
        tap(names, "Next");
        ActivityCreateEmail create = next(next(names, ActivityMagic.class), ActivityCreateEmail.class);
        Screens.settle(() -> create.findViewById(R.id.rlWheel).getVisibility() == android.view.View.VISIBLE, () -> texts(create));
        // the name wheel offers the keyword typed in the names form, alone and joined to the names
        assertTrue(texts(create), texts(create).contains("\nsales\n") && texts(create).contains("\nada.sales\n"));
        // Custom opens the free-domain search instead of the wheel's suggestions.
        tap(create, "Custom");
        ActivityFreeDomainName free = next(create, ActivityFreeDomainName.class);
        // Waits for getada.xyz to appear at $1.99 in the search results.
        Screens.settle(() -> texts(free).contains("getada.xyz\n$1.99\n"), () -> texts(free));
        tap(free, "getada.xyz");
        ActivityCreateEmailInbox inbox = next(free, ActivityCreateEmailInbox.class);
        // Choosing a domain starts the inbox screen, which suggests addresses on it.
        Screens.settle(() -> texts(inbox).contains("hello@getada.xyz"), () -> texts(inbox));
        tap(inbox, "hello@getada.xyz");
        tap(inbox, "Continue");
        ActivityCreateEmailInboxPassword password = next(inbox, ActivityCreateEmailInboxPassword.class);
        Screens.type(password.findViewById(R.id.etPassword), "Mailbox2024");
        tap(password, "Continue");
        EmailPlansActivity plans = next(password, EmailPlansActivity.class);
        Screens.settle(() -> texts(plans).contains("Start free trial"), () -> texts(plans));
        toLite(plans);
        tap(plans, "Start free trial");
        ActivityCreateEmailSummary summary = next(plans, ActivityCreateEmailSummary.class);
        Screens.settle(() -> summary.findViewById(R.id.progressBar).getVisibility() != android.view.View.VISIBLE, () -> texts(summary));
        // The domain registration line on the summary carries the $1.99 price from the search.
        assertTrue(texts(summary), texts(summary).contains("getada.xyz\n$1.99\nDomain registration\n"));
        // the site builder that comes with the plan is named, for use with the mailbox's domain
        assertTrue(texts(summary), texts(summary).contains("\nPostboard\n$0.00\nFor use with getada.xyz\n"));
        tap(summary.findViewById(R.id.switchView));
        tap(summary, "Checkout");
        EmailReceiptActivity receipt = next(summary, EmailReceiptActivity.class);
        Screens.settle(() -> texts(receipt).contains("Receipt #"), () -> texts(receipt));
        // The receipt names the chosen address, and the server's mailbox list is then searched for
        // it.
        assertTrue(texts(receipt), texts(receipt).contains("hello@getada.xyz"));

        boolean held = false;
        for (Service box : TorlelinApi.getInstance().createEndpoint().emails(SessionManager.getInstance().refreshUser().getToken()).toBlocking().single()) {
            held |= "hello@getada.xyz".equals(box.getProductAddress());
        }
        assertTrue(held);
    }

    /** A user who owns adashop.com (on name servers of her own) with ada@adashop.com adds hello@adashop.com: past the DNS records mail needs, it shares the contract's trial. */
    @Test
    public void aSecondMailboxGetsItsTrial() throws Exception {
        // Builds the owned domain and first mailbox through the API, as setup does in the
        // management tests. The difference is that the account's name servers are changed first.
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        String token = SessionManager.getInstance().refreshUser().getToken();
        int balance = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) if ("account_balance".equals(p.getType())) balance = p.getId();
        // the name is registered on the account's own name servers
        AccountDefaults defaults = api.accountDefaults().execute().body().getDefaults().get(0);
        defaults.setNameservers(java.util.Arrays.asList("ns1.adahost.test", "ns2.adahost.test"));
        api.updateAccountDefaults(token, defaults.getId(), defaults).execute();
        // Takes the first search result as the domain to buy.
        Domain wanted = api.domainsRx("adashop", true, "com").toBlocking().single().getResults().get(0);
        wanted.setTermQty(1);
        wanted.setPricings(new RealmList<>());
        api.checkoutRx(token, new CartCheckout(balance, Collections.singletonList(wanted), true)).toBlocking().single();
        api.createEmail(token, "adashop.com", new CreateEmailPayload(Collections.singletonList(new MailBox("Lite",
                new Attributes("Lovelace", "Ada"), "Secret123x", "ada", true, null)), null, true, null, balance, null, null, null)).toBlocking().single();
        // the app, opened again, learns that the account has domains
        screens.launcher();
        // Launcher start-up is what loads the account's domains. The test waits for the session's
        // hasDomains flag before following links.
        Screens.settle(() -> SessionManager.getInstance().hasDomains(), () -> "the launcher did not load the account's domains");

        // Signed in and with domains, the info screen's action button leads to the domain picker
        // rather than the splash seen when signed out.
        ActivityInfoEmail info = next(screens.open(DeepLinkDispatcherActivity.class, link("domainapp://info/email")), ActivityInfoEmail.class);
        tap(info.findViewById(R.id.actionButton));
        ActivityCreateEmailWithDomains domains = next(info, ActivityCreateEmailWithDomains.class);
        Screens.settle(() -> texts(domains).contains("adashop.com"), () -> texts(domains));
        tap(domains, "adashop.com");
        tap(domains, "Continue");
        FirstLastNamesActivity names = next(domains, FirstLastNamesActivity.class);
        Screens.type(((com.google.android.material.textfield.TextInputLayout) names.findViewById(R.id.tilFreeField)).getEditText(), "Sales");
        tap(names, "Next");
        // With the domain already picked, Next goes straight to the inbox screen and skips the
        // name wheel.
        ActivityCreateEmailInbox inbox = next(names, ActivityCreateEmailInbox.class);
        // the suggested addresses load first: one picked after the typing would replace it
        Screens.settle(() -> inbox.findViewById(R.id.btContinue).getVisibility() == android.view.View.VISIBLE && texts(inbox).contains("contact@adashop.com"), () -> texts(inbox));
        // the keyword typed in the names form is among them
        assertTrue(texts(inbox), texts(inbox).contains("\nsales@adashop.com\n") && texts(inbox).contains("\nada.sales@adashop.com\n"));
        // A typed address replaces any picked suggestion, which is why the suggestions are waited
        // for first.
        Screens.type(inbox.findViewById(R.id.etEmail), "hello@adashop.com");
        tap(inbox, "Continue");
        ActivityCreateEmailInboxPassword password = next(inbox, ActivityCreateEmailInboxPassword.class);
        Screens.type(password.findViewById(R.id.etPassword), "Mailbox2024");
        tap(password, "Continue");
        EmailPlansActivity plans = next(password, EmailPlansActivity.class);
        Screens.settle(() -> texts(plans).contains("Start free trial"), () -> texts(plans));
        toLite(plans);
        tap(plans, "Start free trial");
        // mail needs the name's DNS records: their list, and Continue at its foot
        Intent toDns = Screens.startedBy(plans, ActivityDnsSettingsEmail.class);
        ActivityDnsSettingsEmail dns = screens.open(ActivityDnsSettingsEmail.class, toDns);
        // the explanation and its buttons show once the records are loaded
        Screens.settle(() -> texts(dns).contains("add them there.\nDNS records\n"), () -> texts(dns));
        tap(dns, "DNS records");
        Intent toEntries = Screens.startedBy(dns, ActivityDnsSettingsEmailEntries.class);
        ActivityDnsSettingsEmailEntries entries = screens.open(ActivityDnsSettingsEmailEntries.class, toEntries);
        Screens.assertShown(entries.findViewById(R.id.appBar));
        // The entries load asynchronously. The MX row, with its type, name and the start of its
        // data, shows once they have loaded.
        Screens.settle(() -> texts(entries).contains("Type\nMX\nName\n@\nData\nmx1."), () -> texts(entries));
        tap(entries, "Continue");
        // Continue on the entries returns its result to the DNS screen, which still holds its own
        // pending result for the plans screen.
        Screens.returnResult(entries, dns, toEntries);
        // the app's process ends while the DNS records show: the plans screen comes back from its saved state
        Bundle saved = new Bundle();
        // The plans screen's state is saved and the in-memory DataHolder entries are cleared. A
        // new instance built from the same intent and bundle must rebuild the order from saved
        // state alone.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(plans, saved);
        DataHolder.getEntries().clear();
        ActivityController<EmailPlansActivity> restoredScreen = Robolectric.buildActivity(EmailPlansActivity.class, plans.getIntent()).setup(saved);
        EmailPlansActivity restored = restoredScreen.get();
        // The DNS result goes to the restored instance, which must carry on to the summary.
        Screens.returnResult(dns, restored, toDns);
        ActivityCreateEmailSummary summary = next(restored, ActivityCreateEmailSummary.class);
        Screens.settle(() -> summary.findViewById(R.id.progressBar).getVisibility() != android.view.View.VISIBLE, () -> texts(summary));
        // With a trial already on the contract, the summary quotes the price after a 30-day free
        // trial instead of charging now.
        assertTrue(texts(summary), texts(summary).contains("$1.99 per month after a 30-day free trial"));
        tap(summary.findViewById(R.id.switchView));
        tap(summary, "Checkout");
        EmailReceiptActivity receipt = next(summary, EmailReceiptActivity.class);
        Screens.settle(() -> texts(receipt).contains("Receipt #"), () -> texts(receipt));
        assertTrue(texts(receipt), texts(receipt).contains("Mailbox hello@adashop.com\n$0.00\n"));

        Service held = null;
        for (Service box : api.emails(token).toBlocking().single()) if ("hello@adashop.com".equals(box.getProductAddress())) held = box;
        // The server keeps the 30 trial days on the second mailbox's plan, and the first name from
        // the names form as its primary user.
        assertEquals(Integer.valueOf(30), held.getEmailPlan().getTrialDays());
        assertEquals("Ada", held.getPrimaryUserFirstName());
        // The restored screen was built outside Screens, so the test ends its lifecycle itself.
        restoredScreen.pause().stop().destroy();
    }

    /** The plans open on the most popular one: a swipe back to the first, Lite. */
    private static void toLite(EmailPlansActivity plans) {
        ((ViewPager) plans.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        // Runs pending work so the page switch, made without smooth scrolling, has been applied
        // before the caller reads the plans' texts.
        Screens.idle();
    }

    private static Intent link(String uri) {
        // The intent targets the dispatcher class explicitly while carrying the URI as a view
        // action, so the dispatcher receives the link directly.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .setClass(RuntimeEnvironment.getApplication(), DeepLinkDispatcherActivity.class);
    }
}
