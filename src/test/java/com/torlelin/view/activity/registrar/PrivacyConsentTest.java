package com.torlelin.view.activity.registrar;

import static com.torlelin.Screens.returnResult;
import static com.torlelin.Screens.settle;
import static com.torlelin.Screens.startedBy;
import static com.torlelin.Screens.tap;
import static com.torlelin.Screens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tealium.library.ConsentManager;
import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.TorlelinApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Privacy consent through its screens (More → Privacy): the first page says what is asked and
 * offers its two choices; Don't share saves that the user consents to nothing; after that Privacy
 * lists the categories, the one switched on is saved as the user's consent, and an edit keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {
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
    public void declinedThenTheCategorySwitchedOnIsSavedAsConsent() {
        ConsentManager consent = TorlelinApplication.tealium.getConsentManager();
        MainActivity main = screens.launcher();
        tap(main.findViewById(R.id.nav_more));
        tap(main, "Privacy");
        ActivityPrivacyConsent first = screens.next(main, ActivityPrivacyConsent.class);
        String page = texts(first);
        assertTrue(page, page.contains("Choose what to share, or don't share it.\nChoose what to share\nDon't share\n"));

        // Choosing, then going back, leaves the first page open and nothing chosen.
        tap(first, "Choose what to share");
        Intent toLevel = startedBy(first, ActivityPrivacyConsentLevel.class);
        ActivityPrivacyConsentLevel level = screens.open(ActivityPrivacyConsentLevel.class, toLevel);
        settle(() -> texts(level).contains("Analytics"), () -> texts(level));
        level.onBackPressed();
        returnResult(level, first, toLevel);
        assertEquals(ConsentManager.UNKNOWN, consent.getUserConsentStatus());

        tap(first, "Don't share");
        assertTrue(first.isFinishing());
        assertEquals(ConsentManager.NOT_CONSENTED, consent.getUserConsentStatus());
        assertArrayEquals(new String[0], consent.getUserConsentCategories());

        // Once chosen, Privacy opens the categories.
        switchAndSave(main, "Analytics");
        assertEquals(ConsentManager.CONSENTED, consent.getUserConsentStatus());
        assertArrayEquals(new String[]{"analytics"}, consent.getUserConsentCategories());

        // An edit keeps the category left on.
        switchAndSave(main, "Personalization");
        assertEquals(ConsentManager.CONSENTED, consent.getUserConsentStatus());
        assertArrayEquals(new String[]{"analytics", "personalization"}, consent.getUserConsentCategories());
    }

    /** More, Privacy: flips the category's switch and saves. */
    private void switchAndSave(MainActivity main, String category) {
        tap(main, "Privacy");
        ActivityPrivacyConsentLevel level = screens.next(main, ActivityPrivacyConsentLevel.class);
        settle(() -> texts(level).contains(category), () -> texts(level));
        tap(level, category);
        tap(level, "Save");
        settle(level::isFinishing, () -> texts(level));
    }
}
