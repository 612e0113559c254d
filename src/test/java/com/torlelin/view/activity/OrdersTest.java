/*
 * Drives a signed-up account through the app under Robolectric to check three things: the order
 * history lists a purchase paid by balance and a purchase the card gateway refused, the paid row
 * opens a receipt with the remaining balance, and job history shows the purchase's job and its
 * completed task. The purchases are made directly through the API by buy and refusedByCard, and
 * both build their checkout with order. Only afterwards are the screens walked to read what they
 * show. Each test signs up afresh through a new Screens, and close logs the shared session out so
 * the next test starts signed out.
 */
package com.torlelin.view.activity;

import static com.torlelin.Screens.tap;
import static com.torlelin.Screens.texts;
import static org.junit.Assert.assertTrue;



import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.google.gson.Gson;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Address;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.CreditCard;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.joda.time.DateTime;

import java.util.Collections;

import io.realm.RealmList;

/** Order history and a receipt through the screens: More, account settings, order history, the order's row; the job's details and tasks. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * The sign-up address, reused by buy to credit the same account on the server.
     */
    private static final String EMAIL = "ada@example.test";
    private Screens screens;

    @Before
    public void start() throws Exception {
        screens = new Screens();
    }

    @After
    public void close() {
        // Logout runs before the screens close, so the session held by
        // SessionManager.getInstance() does not carry into the next test.
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens.close();
    }

    @Test
    public void thePaidOrderIsListedAndOpensItsReceipt() throws Exception {
        MainActivity main = screens.signUp("Ada", "Lovelace", EMAIL, "secret123");
        // a new account's job history is empty: it says so, with no error view's Retry buttons
        tap(main.findViewById(R.id.nav_more));
        tap(main, main.getString(R.string.account_settings));
        AccountSettingsActivity first = screens.next(main, AccountSettingsActivity.class);
        tap(first, first.getString(R.string.job_history));
        JobHistoryActivity jobs = screens.next(first, JobHistoryActivity.class);
        // Waits for the loading spinner to hide rather than for some text, since an empty history
        // has no row to wait for; the second argument gives the screen's text for the failure
        // message.
        Screens.settle(() -> !jobs.findViewById(R.id.pbLoading).isShown(), () -> texts(jobs));
        // Exact equality, so any extra line, such as a Retry button, fails it.
        assertTrue(texts(jobs), texts(jobs).equals("Job history\nYou don't have any\njob history\n"));

        // Order matters: buy credits the balance and pays first, then the refused card purchase
        // adds the unpaid invoice the history must also list.
        int invoiceId = buy("adashop.com");
        refusedByCard("adacard.com");

        tap(main.findViewById(R.id.nav_more));
        tap(main, main.getString(R.string.account_settings));
        AccountSettingsActivity settings = screens.next(main, AccountSettingsActivity.class);
        tap(settings, settings.getString(R.string.order_history));
        OrderHistoryActivity history = screens.next(settings, OrderHistoryActivity.class);
        // Waits first for the paid invoice's number, then for an unpaid row from the refused card.
        Screens.settle(() -> texts(history).contains("Document #" + invoiceId), () -> texts(history));
        // Formatted with the app's own formatter so the expected date line matches the row's.
        String today = new DateTime().toString(AppUtils.getMonthDayYearFormatter());
        Screens.settle(() -> texts(history).contains("\nunpaid\n"), () -> texts(history));
        // The unpaid row is matched without an invoice number, since the test never learns its id;
        // both rows total $12.99.
        assertTrue(texts(history), texts(history).contains("Document #" + invoiceId + "\nTotal: $12.99\n" + today + "\npaid\n")
                && texts(history).contains("Total: $12.99\n" + today + "\nunpaid\n") && !texts(history).contains("Retry"));

        tap(history, "Document #" + invoiceId);
        ReceiptActivity receipt = screens.next(history, ReceiptActivity.class);
        Screens.settle(() -> texts(receipt).contains("adashop.com"), () -> texts(receipt));
        String shown = texts(receipt);
        // The $50.00 credited by buy less the $12.99 order leaves the $37.01 the receipt shows.
        assertTrue(shown, shown.contains("Receipt #" + invoiceId) && shown.contains("$12.99") && shown.contains("Current balance: ($37.01)"));

        // the purchase's job: its details, and from them its completed task
        tap(first, first.getString(R.string.job_history));
        // first, the settings screen opened before the purchases, is still open, so its Job
        // history entry now lists the new job.
        JobHistoryActivity done = screens.next(first, JobHistoryActivity.class);
        Screens.settle(() -> texts(done).contains("Domain Create"), () -> texts(done));
        tap(done, "Domain Create");
        JobHistorySummaryDetailsActivity details = screens.next(done, JobHistorySummaryDetailsActivity.class);
        // The job's details count one completed task, and tapping that count opens the task list.
        Screens.settle(() -> texts(details).contains("Completed tasks\n1 item\n"), () -> texts(details));
        tap(details, "1 item");
        TaskListActivity tasks = screens.next(details, TaskListActivity.class);
        Screens.settle(() -> texts(tasks).contains("\nRegistration of adashop.com for 1 year done\n"), () -> texts(tasks));
    }

    /** Set-up: a purchase of name by a preferred card through the API, which the stand-in's gateway refuses. */
    private void refusedByCard(String name) throws Exception {
        // A fresh endpoint, with the signed-up user's token passed to each call below.
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        String token = SessionManager.getInstance().refreshUser().getToken();
        // The address comes first because the card refers to it by the id the server answers with.
        Address address = api.addAddress(token, new Gson().fromJson("{\"name\": \"Ada Lovelace\", \"street1\": \"12 St James's Square\","
                + " \"city\": \"London\", \"sp\": \"London\", \"pc\": \"SW1Y 4JH\", \"cc\": \"GB\", \"voice\": \"+44.2079460000\", \"email\": \"ada@example.test\"}", Address.class)).execute().body();
        CreditCard card = new Gson().fromJson("{\"address_id\": " + address.getId() + ", \"card_brand\": \"VISA\", \"card_exp_month\": 12,"
                + " \"card_exp_year\": 2030, \"card_number_masked\": \"************4242\", \"tns_session_id\": \"s1\", \"preferred\": true}", CreditCard.class);
        // The card is stored before order runs, so the payment profiles order reads include a
        // creditcard entry.
        api.addCreditCard(token, card).execute();
        try {
            // toBlocking().single() rethrows the checkout's error as a RuntimeException, caught
            // below; the AssertionError on the next line is an Error, so it escapes that catch if
            // the card pays.
            api.checkoutRx(token, order(api, name, "creditcard")).toBlocking().single();
            throw new AssertionError("the card paid");
        } catch (RuntimeException refused) {
            // the gateway's 402: the invoice stays unpaid
        }
    }

    /** Set-up: a finished purchase of name, paid by balance through the API; answers its invoice id. */
    private int buy(String name) throws Exception {
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        String token = SessionManager.getInstance().refreshUser().getToken();
        // 5000 cents ($50.00) before checkout, so the balance covers the $12.99 order.
        screens.server.creditBalance(EMAIL, 5000);
        // Blocks for the checkout's answer and returns its invoice id, which the history and
        // receipt are searched by.
        return api.checkoutRx(token, order(api, name, "account_balance")).toBlocking().single().getInvoiceId();
    }

    /** A checkout of name for one year, paid by the account's payment profile of paymentType. */
    private static CartCheckout order(TorlelinApi.EndpointInterface api, String name, String paymentType) throws Exception {
        // Stays -1 if no profile has the wanted type; with several matches, the last one wins.
        int profile = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) {
            if (paymentType.equals(p.getType())) profile = p.getId();
        }
        Domain wanted = null;
        // Only the result whose id equals name is kept; if none does, wanted stays null and
        // setTermQty below throws a NullPointerException.
        for (Domain d : api.domainsRx(name, false, "com").toBlocking().single().getResults()) {
            if (name.equals(d.getId())) wanted = d;
        }
        wanted.setTermQty(1);
        wanted.setPricings(new RealmList<>());
        return new CartCheckout(profile, Collections.singletonList(wanted), true);
    }
}
