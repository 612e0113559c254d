package com.torlelin.email;

import static com.torlelin.Screens.tap;
import static com.torlelin.Screens.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Address;
import com.torlelin.model.email.Service;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.DeepLinkDispatcherActivity;
import com.torlelin.view.activity.email.ActivityCreateEmail;
import com.torlelin.view.activity.email.ActivityCreateEmailInboxPassword;
import com.torlelin.view.activity.email.ActivityCreateEmailSummary;
import com.torlelin.view.activity.email.EmailPlansActivity;
import com.torlelin.view.activity.email.EmailReceiptActivity;
import com.torlelin.view.activity.email.ActivityInfoEmail;
import com.torlelin.view.activity.email.ActivityMagic;
import com.torlelin.view.activity.email.FirstLastNamesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Buying a mailbox through the screens: from the e-mail deep link to the receipt. */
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
        Screens.settle(() -> shadowOf(from).peekNextStartedActivity() != null,
                () -> from.getClass().getSimpleName() + " started nothing; it shows:\n" + texts(from) + "dialog: " + Screens.dialogText());
        return screens.next(from, screen);
    }

    @Test
    public void aMailboxWithANewDomainFromTheEmailLink() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("domainapp://info/email"))
                .setClass(RuntimeEnvironment.getApplication(), DeepLinkDispatcherActivity.class);
        Activity dispatcher = screens.open(DeepLinkDispatcherActivity.class, link);
        ActivityInfoEmail info = next(dispatcher, ActivityInfoEmail.class);
        tap(info.findViewById(R.id.actionButton));
        FirstLastNamesActivity names = next(info, FirstLastNamesActivity.class);
        tap(names, "Next");
        ActivityMagic magic = next(names, ActivityMagic.class);
        ActivityCreateEmail create = next(magic, ActivityCreateEmail.class);
        Screens.settle(() -> create.findViewById(R.id.rlWheel).getVisibility() == android.view.View.VISIBLE, () -> texts(create));
        tap(create, "Continue");
        ActivityCreateEmailInboxPassword password = next(create, ActivityCreateEmailInboxPassword.class);
        Screens.type(password.findViewById(R.id.etPassword), "Mailbox2024");
        tap(password, "Continue");
        EmailPlansActivity plans = next(password, EmailPlansActivity.class);
        Screens.settle(() -> texts(plans).contains("Start free trial"), () -> texts(plans));
        assertTrue(texts(plans), texts(plans).contains("Lite\nStart free trial\n"));
        tap(plans, "Start free trial");
        ActivityCreateEmailSummary summary = next(plans, ActivityCreateEmailSummary.class);
        Screens.settle(() -> summary.findViewById(R.id.button).getVisibility() == android.view.View.VISIBLE, () -> texts(summary));
        tap(summary.findViewById(R.id.switchView));
        tap(summary, "Checkout");
        EmailReceiptActivity receipt = next(summary, EmailReceiptActivity.class);
        Screens.settle(() -> texts(receipt).contains("Receipt #"), () -> texts(receipt));
        assertTrue(texts(summary), texts(summary).contains("getada.com\n$12.99\nDomain registration\n"));
        assertTrue(texts(receipt), texts(receipt).contains("hello@getada.com"));

        boolean held = false;
        for (Service box : TorlelinApi.getInstance().createEndpoint().emails(SessionManager.getInstance().refreshUser().getToken()).toBlocking().single()) {
            held |= "hello@getada.com".equals(box.getProductAddress()) && "Lite".equals(box.getPlanName());
        }
        assertTrue(held);
    }
}
