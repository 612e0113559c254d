/*
 * Opens the launcher against a local API server, checks that its bottom navigation holds four
 * items, and prints each item's title and every visible text. Each test starts the server before
 * and stops it after, and writes the "host" preference before the activity is built so the app's
 * requests reach that server.
 */
package com.torlelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlelin.manager.PrefsStore;
import com.torlelin.server.ApiServer;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the manifest's TorlelinApplication has run onCreate; the stand-in API server runs on a
 * loopback port with the app's "host" preference pointing at it; the launcher MainActivity opens
 * with its tabs, and what the screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, so its address is known only afterwards, from
        // baseUrl().
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherOpensWithItsFourTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup posted to the main looper, so that work has finished before the screen
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        StringBuilder screen = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.size(); i++) {
            // Hidden items stay in the menu, so they are marked here rather than skipped.
            screen.append(' ').append(tabs.getItem(i).getTitle()).append(tabs.getItem(i).isVisible() ? "" : " (hidden)");
        }
        screen.append("\nScreen:");
        collectTexts(activity.getWindow().getDecorView(), screen);
        System.out.println(screen);

        // size() counts hidden items too, so a tab that is hidden at runtime still counts toward
        // the four.
        assertEquals(4, tabs.size());
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text under a
        // hidden parent is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
