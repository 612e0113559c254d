/*
 * Signs up, opens More → Account settings → Notifications, switches notifications off, and reopens
 * the screen to check that the server kept them off. It then hands a Firebase messaging intent to
 * NotificationService and reads the one notification that is posted. Its content intent is
 * followed through DeepLinkDispatcherActivity to SearchDomainActivity. Setup logs out the static
 * session so that no earlier test leaves one behind, and teardown closes the screens.
 */
package com.torlelin.view.activity;

import static com.torlelin.Screens.settle;
import static com.torlelin.Screens.startedBy;
import static com.torlelin.Screens.tap;
import static com.torlelin.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.Checkable;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.service.NotificationService;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.activity.registrar.SearchDomainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Notifications through their screens: account settings' Notifications row switches them off at
 * the stand-in, and a push that arrives through the app's messaging service opens its screen when
 * tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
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
    public void notificationsAreSwitchedOffAndAPushOpensItsScreen() {
        MainActivity main = screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        tap(main.findViewById(R.id.nav_more));
        tap(main, "Account settings");
        AccountSettingsActivity settings = screens.next(main, AccountSettingsActivity.class);
        // The row may be listed only after the screen has loaded, so the test waits for it before
        // tapping.
        settle(() -> texts(settings).contains("Notifications"), () -> texts(settings));
        tap(settings, "Notifications");
        NotificationsSettingsActivity notifications = screens.next(settings, NotificationsSettingsActivity.class);
        Checkable on = notifications.findViewById(R.id.switchNotification);
        // Waits until the switch shows checked, so the tap below turns notifications off rather
        // than on.
        settle(on::isChecked, () -> texts(notifications));
        // the switch, not the screen's title, which reads the same
        tap((View) on);
        // The saved toast marks the end of the save, so the reopened screen below reads the state
        // after that save.
        settle(() -> notifications.getString(R.string.saved).equals(ShadowToast.getTextOfLatestToast()), () -> texts(notifications));

        tap(settings, "Notifications");
        NotificationsSettingsActivity again = screens.next(settings, NotificationsSettingsActivity.class);
        // Waits for the switch to become enabled on the fresh screen before its checked state is
        // read.
        settle(() -> again.findViewById(R.id.switchNotification).isEnabled(), () -> texts(again));
        assertFalse("the stand-in keeps them off", ((Checkable) again.findViewById(R.id.switchNotification)).isChecked());

        // A push as Firebase hands it to the service; its tap opens the screen of its link.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "Find your name").putExtra("message", "Search for a domain")
                .putExtra("url", "/domain/search").putExtra("guid", "push-1");
        // Flags 0 and start id 1 deliver the push intent to the service as one start command.
        Robolectric.buildService(NotificationService.class, push).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The service may post the notification after startCommand returns, so the test waits
        // until exactly one is shown.
        settle(() -> shadowOf(manager).size() == 1, () -> "no notification shown");
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Find your name", shadowOf(shown).getContentTitle().toString());
        // The saved intent is the one that the notification's PendingIntent would launch when
        // tapped.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        DeepLinkDispatcherActivity dispatcher = screens.open(DeepLinkDispatcherActivity.class, tapped);
        // startedBy yields the intent that the dispatcher started for SearchDomainActivity for the
        // /domain/search link, and the screen is then opened with that intent.
        screens.open(SearchDomainActivity.class, startedBy(dispatcher, SearchDomainActivity.class));
    }
}
