package com.torlelin.view.activity;

import static com.torlelin.Screens.settle;
import static com.torlelin.Screens.tap;
import static com.torlelin.Screens.texts;
import static com.torlelin.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Support through its screens (More → Support): the account id and the call buttons show, a call
 * button's sheet offers the number and e-mail, and the support mail names the account. About, from
 * the same menu, shows the app's version.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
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
    public void supportShowsTheAccountAndMailsForIt() {
        MainActivity main = screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        tap(main.findViewById(R.id.nav_more));
        tap(main, "About");
        AboutActivity about = screens.next(main, AboutActivity.class);
        assertTrue(texts(about), texts(about).contains(about.getString(R.string.current_version, "1.0")));

        tap(main, "Support");
        SupportActivity support = screens.next(main, SupportActivity.class);
        settle(() -> texts(support).contains("Your account ID is"), () -> texts(support));
        String account = texts(support).replaceAll("(?s).*Your account ID is ([0-9]+).*", "$1");
        assertTrue(texts(support), account.matches("[1-9][0-9]*"));
        assertEquals(texts(support), 1, texts(support).split("Your account ID is").length - 1);
        assertTrue(texts(support), texts(support).contains("Call support in the UK\nCall support in the US\n"));

        tap(support, "Call support in the UK");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Make a call\n+44 (0) 161 496 0000\nSend email\n", texts(sheet.getWindow().getDecorView()));
        tap(withText(sheet.getWindow().getDecorView(), "Send email"));
        Intent mail = shadowOf(support).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Support request (account " + account + ")", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
