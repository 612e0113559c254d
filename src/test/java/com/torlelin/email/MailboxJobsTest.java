package com.torlelin.email;

import static com.torlelin.Screens.tap;
import static com.torlelin.Screens.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.Attributes;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.CreateEmailPayload;
import com.torlelin.model.Domain;
import com.torlelin.model.MailBox;
import com.torlelin.model.Payment;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.email.ActivityEmailAccounts;
import com.torlelin.view.activity.email.ActivityEmailDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.realm.RealmList;

/**
 * A mailbox's management and its subscription, and the site builder of its domain, through the
 * screens: a user who owns adashop.com with the mailbox ada@adashop.com.
 */
@RunWith(RobolectricTestRunner.class)
public class MailboxJobsTest {
    private Screens screens;
    private TorlelinApi.EndpointInterface api;
    private String token;

    @Before
    public void aDomainWithAMailbox() throws Exception {
        screens = new Screens();
        screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        screens.server.creditBalance("ada@example.test", 100_000);
        api = TorlelinApi.getInstance().createEndpoint();
        token = SessionManager.getInstance().refreshUser().getToken();
        int balance = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) if ("account_balance".equals(p.getType())) balance = p.getId();
        Domain wanted = null;
        for (Domain d : api.domainsRx("adashop", true, "com").toBlocking().single().getResults()) if ("adashop.com".equals(d.getId())) wanted = d;
        wanted.setTermQty(1);
        wanted.setPricings(new RealmList<>());
        api.checkoutRx(token, new CartCheckout(balance, Collections.singletonList(wanted), true)).toBlocking().single();
        api.createEmail(token, "adashop.com", new CreateEmailPayload(Collections.singletonList(new MailBox("Lite",
                new Attributes("Lovelace", "Ada"), "Secret123x", "ada", true, null)), null, true, null, balance, null, null, null)).toBlocking().single();
    }

    @After
    public void close() {
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens.close();
    }

    /** The screen that {@code from} starts next; what {@code from} shows when it starts none. */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        Screens.settle(() -> shadowOf(from).peekNextStartedActivity() != null,
                () -> from.getClass().getSimpleName() + " started nothing; it shows:\n" + texts(from) + "dialog: " + Screens.dialogText());
        return screens.next(from, screen);
    }

    private void shows(Activity screen, String text) {
        Screens.settle(() -> texts(screen).contains(text), () -> screen.getClass().getSimpleName() + " does not show " + text + ":\n" + texts(screen));
    }

    /** adashop.com's e-mail accounts, opened as the domain's details screen opens them, → ada@adashop.com. */
    private ActivityEmailDetail mailbox() {
        DataHolder.INSTANCE.put("adashop.com", api.domainEmails(token, "adashop.com").toBlocking().single());
        ActivityEmailAccounts accounts = screens.open(ActivityEmailAccounts.class,
                IntentFactory.intentForEmailAccounts(RuntimeEnvironment.getApplication(), "adashop.com"));
        shows(accounts, "ada@adashop.com");
        tap(accounts, "ada@adashop.com");
        ActivityEmailDetail detail = next(accounts, ActivityEmailDetail.class);
        shows(detail, "ada@adashop.com");
        return detail;
    }

    @Test
    public void mailboxManagement() {
        ActivityEmailDetail detail = mailbox();
        assertTrue(texts(detail), false);
    }
}
