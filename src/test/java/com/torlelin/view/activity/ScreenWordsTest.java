/*
 * Checks under Robolectric that two screens show their text and data. The first is the launcher's
 * promo rows, whose tap starts a domain search carrying the extension. The second is the account
 * balance screen of a new account credited on the server. Each test builds its own Screens, the
 * set-up also logs out any earlier session, and stop closes the screens.
 */
package com.torlelin.view.activity;

import static com.torlelin.Screens.settle;
import static com.torlelin.Screens.startedBy;
import static com.torlelin.Screens.tap;
import static com.torlelin.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.activity.registrar.SearchDomainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Screens whose bindings bound nothing show their words and data: the launcher's promo
 * rows (extension and price, a tap searches with it) and the account balance screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenWordsTest {
    private Screens screens;

    @Before
    public void start() throws Exception {
        screens = new Screens();
        // no session left by an earlier test in this JVM (the store and the session are static)
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        screens.close();
    }

    @Test
    public void promoRowShowsItsExtensionAndPriceAndSearchesWithIt() {
        MainActivity main = screens.launcher();
        // Waits until .xyz is on screen before the exact line check.
        settle(() -> texts(main).contains(".xyz"), () -> texts(main));
        // The lines come in this order: heading, price, then extension.
        assertTrue(texts(main), texts(main).contains("Domains on sale\n$1.99\n.xyz\n"));
        tap(main, ".xyz");
        // startedBy returns the intent that started SearchDomainActivity, and its promo_tld_extra
        // carries the tapped extension.
        assertEquals(".xyz", startedBy(main, SearchDomainActivity.class).getStringExtra("promo_tld_extra"));
    }

    @Test
    public void accountBalanceScreenShowsTheBalance() {
        MainActivity main = screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        // 1234 cents, shown as $12.34.
        screens.server.creditBalance("ada@example.test", 1234);
        tap(main.findViewById(R.id.nav_more));
        tap(main, "Account settings");
        AccountSettingsActivity settings = screens.next(main, AccountSettingsActivity.class);
        settle(() -> texts(settings).contains("Account balance"), () -> texts(settings));
        tap(settings, "Account balance");
        AccountBalanceActivity balance = screens.next(settings, AccountBalanceActivity.class);
        settle(() -> texts(balance).contains("$"), () -> texts(balance));
        // endsWith, because the balance figure must be the screen's last line.
        assertTrue(texts(balance), texts(balance).endsWith("Current balance\n$12.34\n"));
    }
}
