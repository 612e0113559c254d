/*
 * Robolectric tests of the domain search screen: result rows and prices, the filter screen's price
 * limit and sort order, the extension list's keyword search, and how the results and cart banner
 * fit a short screen. Each test starts at the launcher and moves on with the static helpers from
 * Screens. The sort screen is opened from the intent the filter started, and its pick goes back to
 * the filter through `returnResult`. The stored cart is emptied before and after each test, and
 * `sortByName` resets the stored sort order it changes.
 */
package com.torlelin.cart;

import static com.torlelin.Screens.*;
import static org.junit.Assert.*;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.DomainFilterStore;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.database.DomainStore;
import com.torlelin.model.SearchHistory;
import com.torlelin.network.TorlelinApi;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torlelin.view.activity.ExtensionsActivity;
import com.torlelin.view.activity.FilterDomainsActivity;
import com.torlelin.view.activity.OrderByActivity;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.activity.registrar.SearchDomainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DomainSearchTest {
    /**
     * Created before each test and closed after it.
     */
    private Screens screens;

    @Before
    public void start() throws Exception {
        screens = new Screens();
        // The cart is emptied before each test, so no earlier test's names show in the banner.
        emptyCart();
    }

    @After
    public void stop() throws Exception {
        emptyCart();
        screens.close();
    }

    /** The stored cart outlives a test in this JVM (one database instance): a new device has none, and this test leaves none. */
    private static void emptyCart() throws InterruptedException {
        // Clearing runs on its own thread and is joined, so it has finished before the test or the
        // teardown goes on.
        Thread clear = new Thread(() -> DomainStore.clearAll(RuntimeEnvironment.getApplication()));
        clear.start();
        clear.join();
    }

    @Test
    public void searchWithAFilter() {
        // Registering takenshop.net elsewhere makes its row read "already registered" instead of a
        // price.
        screens.server.registerElsewhere("takenshop.net", "Other Registrar");
        MainActivity main = screens.launcher();
        tap(main.findViewById(R.id.nav_search));
        tap(main.findViewById(R.id.search));
        SearchDomainActivity search = screens.next(main, SearchDomainActivity.class);
        type(search.findViewById(R.id.etSearch), "takenshop.net");
        // each row's price comes as its check answers
        settle(() -> texts(search).contains("takenshop.io\n$39.99") && texts(search).contains("takenshop.net\nThis name is already registered\ntakenshop.com\n$12.99"), () -> texts(search));

        tap(search.findViewById(R.id.ibFilter));
        FilterDomainsActivity filter = screens.next(search, FilterDomainsActivity.class);
        first(filter.getWindow().getDecorView(), SeekBar.class).setProgress(20); // a maximum price of $20
        tap(filter, "Sort by");
        // The sort screen is opened from the very intent the filter sent, and `returnResult` hands
        // its choice back to the filter.
        Intent toSort = startedBy(filter, OrderByActivity.class);
        OrderByActivity sort = screens.open(OrderByActivity.class, toSort);
        tap(sort, "Price: High to low");
        returnResult(sort, filter, toSort);
        // The filter shows the chosen order under "Sort by" before Apply.
        assertTrue(texts(filter), texts(filter).contains("Sort by\nPrice: High to low\n"));
        tap(filter, "Apply");
        // Apply finishes the filter and returns to the results.
        assertTrue(filter.isFinishing());
        // the dearest first, once each row's price has come
        settle(() -> {
            String sorted = texts(search);
            return sorted.indexOf("takenshop.me\n$19.99") >= 0 && sorted.indexOf("takenshop.me\n$19.99") < sorted.indexOf("takenshop.app\n$14.99")
                    && sorted.indexOf("takenshop.app\n$14.99") < sorted.indexOf("takenshop.com\n$12.99")
                    && sorted.indexOf("takenshop.com\n$12.99") < sorted.indexOf("takenshop.org\n$11.99");
        }, () -> texts(search));
        // takenshop.io at $39.99 is above the $20 limit and must be gone. The newline in
        // "takenshop.co\n" keeps .com from matching it.
        assertFalse(texts(search), texts(search).contains("takenshop.io"));
        assertFalse(texts(search), texts(search).contains("takenshop.co\n"));
    }

    /** Two keywords that both match one extension list it once. */
    @Test
    public void extensionsMatchedTwiceListOnce() {
        MainActivity main = screens.launcher();
        tap(main.findViewById(R.id.nav_search));
        tap(main.findViewById(R.id.search));
        SearchDomainActivity search = screens.next(main, SearchDomainActivity.class);
        tap(search.findViewById(R.id.ibFilter));
        FilterDomainsActivity filter = screens.next(search, FilterDomainsActivity.class);
        tap(filter, "Extensions");
        ExtensionsActivity extensions = screens.next(filter, ExtensionsActivity.class);
        settle(() -> texts(extensions).contains(".com"), () -> texts(extensions));
        // Both keywords match .com, which must still be listed only once.
        type(extensions.findViewById(R.id.etSearch), "co, com");
        // .org disappearing shows that the keyword search has been applied.
        settle(() -> !texts(extensions).contains(".org"), () -> texts(extensions));
        String listed = texts(extensions);
        // The first and last positions of ".com\n" being equal means it appears once; the next
        // line checks that it appears at all.
        assertEquals(listed, listed.indexOf(".com\n"), listed.lastIndexOf(".com\n"));
        assertTrue(listed, listed.contains(".com\n"));
    }

    @Test
    public void sortByName() {
        MainActivity main = screens.launcher();
        tap(main.findViewById(R.id.nav_search));
        tap(main.findViewById(R.id.search));
        SearchDomainActivity search = screens.next(main, SearchDomainActivity.class);
        type(search.findViewById(R.id.etSearch), "takenshop");
        // Waits for the .info row at $2.99 so the results are in before sorting.
        settle(() -> texts(search).contains("takenshop.info\n$2.99"), () -> texts(search));
        tap(search.findViewById(R.id.ibFilter));
        FilterDomainsActivity filter = screens.next(search, FilterDomainsActivity.class);
        tap(filter, "Sort by");
        Intent toSort = startedBy(filter, OrderByActivity.class);
        OrderByActivity sort = screens.open(OrderByActivity.class, toSort);
        tap(sort, "Name A to Z");
        returnResult(sort, filter, toSort);
        tap(filter, "Apply");
        // by the whole name: gettakenshop.* before takenshop.app, not among takenshop.* by extension
        settle(() -> texts(search).indexOf("gettakenshop.net") >= 0 && texts(search).indexOf("gettakenshop.net") < texts(search).indexOf("takenshop.app"), () -> texts(search));
        DomainFilterStore.getInstance().setSearchOrderBy(R.id.rlRelevancy); // the stored order outlives this test
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void twoNamesOfOneSecondLevelName() {
        List<SearchHistory> recent = new ArrayList<>();
        // Four recent searches, each a minute older than the one before: alpha 1 minute ago, beta
        // 2, gamma 3 and delta 4.
        for (String word : new String[]{"alpha", "beta", "gamma", "delta"}) recent.add(new SearchHistory(word, new Date(System.currentTimeMillis() - 60_000L * (recent.size() + 1))));
        // Stored under "search" as JSON through the app's own Gson, the same place and form the
        // assert below reads back.
        PrefsStore.getInstance().putString("search", TorlelinApi.getGson().toJson(recent));
        MainActivity main = screens.launcher();
        tap(main.findViewById(R.id.nav_search));
        tap(main.findViewById(R.id.search));
        SearchDomainActivity search = screens.next(main, SearchDomainActivity.class);
        type(search.findViewById(R.id.etSearch), "adashop");
        settle(() -> texts(search).contains("adashop.com\n$12.99\nadashop.net\n$13.99\n"), () -> texts(search));
        tap(search, "adashop.com");
        // the search is kept as the fifth recent one (5 s after typing), beside the cart's banner: the results stay in sight
        settle(() -> TorlelinApi.getGson().fromJson(PrefsStore.getInstance().getString("search"), SearchHistory[].class).length == 5, () -> PrefsStore.getInstance().getString("search"));
        // Runs pending tasks so the recent list and banner are drawn before they are read.
        idle();
        // The new search heads the recent list, above alpha, and the banner shows one item.
        assertTrue(texts(search), texts(search).contains("adashop\nalpha\n") && texts(search).contains("1 item in cart"));
        View second = withText(search.getWindow().getDecorView(), "adashop.net");
        Rect seen = new Rect();
        // getGlobalVisibleRect returns true with a non-zero height only when part of the row is on
        // screen.
        assertTrue("adashop.net is out of sight: " + seen, second.getGlobalVisibleRect(seen) && seen.height() > 0);
        tap(second);
        // both rows stay marked in the cart, their prices gone (no blank line), and the cart holds both
        settle(() -> texts(search).contains("2 items in cart\n$26.98"), () -> texts(search));
        assertTrue(texts(search), texts(search).contains("adashop.com\nadashop.net\n"));
        for (String name : new String[]{"adashop.com", "adashop.net"}) {
            View row = withText(search.getWindow().getDecorView(), name);
            // An in-cart row shows its leftImage.
            assertEquals(name + " shows no in-cart mark", View.VISIBLE, row.findViewById(R.id.leftImage).getVisibility());
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View v = ((ViewGroup) row).getChildAt(i);
                // No visible TextView in the row may be empty, since that would show as a blank
                // line where the price was.
                assertFalse(name + " shows a blank line", v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).length() == 0);
            }
        }
    }
}
