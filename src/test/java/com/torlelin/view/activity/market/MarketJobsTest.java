/*
 * Robolectric tests that drive the market screens as a user would and then check what the server
 * holds. Before each test a new Screens and a Sellers built on it give a fresh session. Each test
 * signs a seller up through Sellers, gives her domains, and moves from screen to screen with
 * Screens.tap and Screens.next. Screens.settle waits for the asynchronous loads, and its failure
 * message is built only when the wait fails. Some tests end by reading the market data back
 * through TorlelinApi and comparing it with what was typed.
 */
package com.torlelin.view.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Domain;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The marketplace jobs through their screens, with a seller and a buyer made through sign-up:
 * setup and profile, selling, the seller's inquiries, buying and checkout, a seller-opened sale.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {
    /**
     * Drives the activities and owns the server the app talks to; Sellers uses this same instance,
     * so both act on one state.
     */
    private Screens screens;
    private Sellers sellers;

    /**
     * Runs before every test, so no account, domain or open screen carries over from one test to
     * the next.
     */
    @Before
    public void start() throws Exception {
        screens = new Screens();
        sellers = new Sellers(screens);
    }

    /**
     * Closes the Screens that start built, pairing each test's setup with its teardown.
     */
    @After
    public void stop() {
        screens.close();
    }

    @Test
    public void setupSavesTheProfileAndShowsItAgain() {
        // seller signs the account up and returns the main screen with the Market tab already
        // showing, so the account can use the market by the next line.
        MainActivity main = sellers.seller("ada@example.test");
        assertTrue(SessionManager.getInstance().getUser().canUseMarket());
        // the Market tab's toolbar heads the window, with no app bar above it
        int[] at = new int[2];
        Sellers.marketTab(main).bind.toolbar.getLocationInWindow(at);
        assertEquals(0, at[1]);
        ActivityMarketProfilePublic profile = sellers.profile(main);
        assertEquals("Ada Lovelace", profile.bind.etName.getText().toString());
        assertEquals("ada.skype", profile.bind.etSkype.getText().toString());
        // Only phone and job title are typed here; name and Skype come from the market setup, so
        // the checks below show that saving kept both the old and the new fields.
        Screens.type(profile.bind.etPhone, "+1.5550100");
        Screens.type(profile.bind.etJobTitle, "Domain seller");
        Screens.tap(profile.bind.submitButton);
        Screens.settle(profile::isFinishing, () -> "profile not saved:\n" + Screens.texts(profile) + Screens.dialogText());
        // A new profile screen, so the values below must come back from what was saved, not from
        // the finished screen's views.
        ActivityMarketProfilePublic again = sellers.profile(main);
        assertEquals("Domain seller", again.bind.etJobTitle.getText().toString());
        assertEquals("ada.skype", again.bind.etSkype.getText().toString());
        assertEquals("+1.5550100", again.bind.etPhone.getText().toString());
        // the domain defaults: a minimum offer typed (cents, from the right), saved and shown again
        ActivityMarketOptions options = sellers.options(main);
        Screens.tap(options, "Domain defaults");
        ActivityDomainDefaults defaults = screens.next(options, ActivityDomainDefaults.class);
        Screens.settle(() -> Screens.texts(defaults).contains("Sales method\nOffers plus\nAuto respond"), () -> "labels:\n" + Screens.texts(defaults));
        // Digits fill from the right as cents: 25000 reads as $250.00, the text checked after the
        // reopen.
        Screens.type(defaults.bind.searchInput, "25000");
        Screens.tap(defaults.bind.submitButton);
        Screens.settle(defaults::isFinishing, () -> "defaults not saved:\n" + Screens.texts(defaults) + Screens.dialogText());
        ActivityMarketOptions options2 = sellers.options(main);
        Screens.tap(options2, "Domain defaults");
        ActivityDomainDefaults shown = screens.next(options2, ActivityDomainDefaults.class);
        Screens.settle(() -> "$250.00".equals(shown.bind.searchInput.getText().toString()), () -> "minimum offer not shown:\n" + Screens.texts(shown));
    }

    @Test
    public void sellingListsAndPricesTwoDomains() throws Exception {
        MainActivity main = sellers.seller("ada@example.test");
        // The account must own the names before the Market domains list loads, or the add screen
        // has nothing to offer.
        sellers.own("ada@example.test", "adashop.com", "adastore.com");
        Screens.tap(main, "Market domains");
        MarketDomainsActivity domains = screens.next(main, MarketDomainsActivity.class);
        Screens.settle(() -> Screens.texts(domains).contains("Add domains to the market"), () -> "market domains not loaded:\n" + Screens.texts(domains));
        Screens.tap(domains, "Add domains to the market");
        AddDomainsMarketActivity add = screens.next(domains, AddDomainsMarketActivity.class);
        // The add screen shows names with a capital first letter (Adastore.com), while the price
        // list below shows them in lower case.
        Screens.settle(() -> Screens.texts(add).contains("Adastore.com"), () -> "no domains to add:\n" + Screens.texts(add));
        // before a name is picked the select-all row reads its word and the names' filter field its hint
        assertEquals("Select all", add.bind.subtitleView.getText().toString());
        assertEquals("Search domains", String.valueOf(Screens.first(add.bind.chipsInput, EditText.class).getHint()));
        Screens.tap(add, "Adashop.com");
        Screens.tap(add, "Adastore.com");
        Screens.tap(add.bind.primaryButton);
        SetPriceListActivity prices = screens.next(add, SetPriceListActivity.class);
        Screens.settle(() -> Screens.texts(prices).contains("adastore.com"), () -> "no domains to price:\n" + Screens.texts(prices));
        // each row reads its name, then its price and its switch, which reads For sale
        assertTrue(Screens.texts(prices), Screens.texts(prices).contains("adashop.com\n$0.00\nFor sale\nadastore.com\n$0.00\nFor sale\n"));
        // the price field fills from the right, as cents
        Screens.type(price(prices, "adashop.com"), "150000");
        Screens.type(price(prices, "adastore.com"), "250000");
        // 150000 cents is 1500.00 dollars, shown with a thousands separator as $1,500.00.
        assertEquals("$1,500.00", ((TextView) price(prices, "adashop.com")).getText().toString());
        Screens.tap(prices.bind.primaryButton);
        AddDomainsMarketCompletedActivity added = screens.next(prices, AddDomainsMarketCompletedActivity.class);
        assertTrue(Screens.texts(added), Screens.texts(added).contains("Added to the market"));
        // Back to the launcher's main screen, whose Market tab has to be picked again before
        // Market domains shows.
        MainActivity back = screens.launcher();
        Screens.tap(back.findViewById(R.id.nav_market));
        Screens.settle(() -> Screens.texts(back).contains("Market domains"), () -> Screens.texts(back));
        Screens.tap(back, "Market domains");
        MarketDomainsActivity listed = screens.next(back, MarketDomainsActivity.class);
        // The title counts the listed names, so (2) means both picks were listed and none twice.
        Screens.settle(() -> Screens.texts(listed).contains("Market domains (2)"), () -> "not listed:\n" + Screens.texts(listed));
        // the stand-in holds the prices typed
        String held = TorlelinApi.getInstance().createEndpoint().marketGeneric(SessionManager.getInstance().getUser().getToken(), "market_domains",
                new MarketQuery.Builder("market_domains").build()).toBlocking().single().getMarketResult("market_domains").toString();
        // The server keeps dollars: 150000 typed cents is stored as 1500.0 and 250000 as 2500.0.
        assertTrue(held, held.contains("\"domain\":\"adashop.com\"") && held.contains("\"list_price\":1500.0"));
        assertTrue(held, held.contains("\"domain\":\"adastore.com\"") && held.contains("\"list_price\":2500.0"));
    }

    @Test
    public void appraisingTwoDomainsCountsToTwoOfTwo() throws Exception {
        MainActivity main = sellers.seller("ada@example.test");
        sellers.own("ada@example.test", "adashop.com", "adastore.com");
        Screens.tap(main, "Market domains");
        MarketDomainsActivity domains = screens.next(main, MarketDomainsActivity.class);
        Screens.settle(() -> Screens.texts(domains).contains("Add domains to the market"), () -> "market domains not loaded:\n" + Screens.texts(domains));
        Screens.tap(domains, "Add domains to the market");
        AddDomainsMarketActivity add = screens.next(domains, AddDomainsMarketActivity.class);
        Screens.settle(() -> Screens.texts(add).contains("Adastore.com"), () -> "no domains to add:\n" + Screens.texts(add));
        Screens.tap(add, "Adashop.com");
        Screens.tap(add, "Adastore.com");
        Screens.tap(add.bind.primaryButton);
        SetPriceListActivity prices = screens.next(add, SetPriceListActivity.class);
        Screens.settle(() -> Screens.texts(prices).contains("adastore.com"), () -> "no domains to price:\n" + Screens.texts(prices));
        // The secondary button starts the appraisal; the wait ends when the button hides, and its
        // last status text can still be read after it hides.
        Screens.tap(prices.bind.secondaryButton);
        // The failure message includes the dialog text, so an error dialog from the appraisal
        // shows in the report.
        Screens.settle(() -> !prices.bind.secondaryButton.isShown(), () -> "not appraised:\n" + Screens.texts(prices) + Screens.dialogText());
        // the last round's status counts the two names, not one more
        assertEquals("Processing 2 of 2", prices.bind.secondaryButton.getText().toString());
    }

    @Test
    public void selectAllWhileSearchingPicksTheMatchesOnly() throws Exception {
        MainActivity main = sellers.seller("ada@example.test");
        sellers.own("ada@example.test", "adashop.com", "adastore.com", "quillpen.com");
        Screens.tap(main, "Market domains");
        MarketDomainsActivity domains = screens.next(main, MarketDomainsActivity.class);
        Screens.settle(() -> Screens.texts(domains).contains("Add domains to the market"), () -> "market domains not loaded:\n" + Screens.texts(domains));
        Screens.tap(domains, "Add domains to the market");
        AddDomainsMarketActivity add = screens.next(domains, AddDomainsMarketActivity.class);
        Screens.settle(() -> Screens.texts(add).contains("Quillpen.com"), () -> "no domains to add:\n" + Screens.texts(add));
        // the names' filter keeps the two ada names; Select all picks those two, and the list still shows only them
        Screens.type(Screens.first(add.bind.chipsInput, EditText.class), "ada");
        Screens.settle(() -> !Screens.texts(add).contains("Quillpen.com"), () -> "not filtered:\n" + Screens.texts(add));
        // Tapping the subtitle is the Select all row; with the filter on, it should pick only the
        // two rows still shown.
        Screens.tap(add.bind.subtitleView);
        // The chips field sums the picked names as a count followed by Domains, so its text shows
        // once anything is selected.
        Screens.settle(() -> Screens.texts(add.bind.chipsInput).contains(" Domains"), () -> "nothing selected:\n" + Screens.texts(add));
        Screens.settle(() -> !Screens.texts(add).contains("Quillpen.com"), () -> "a name the search leaves out shows:\n" + Screens.texts(add));
        assertTrue(Screens.texts(add), Screens.texts(add.bind.chipsInput).contains("2 Domains") && Screens.texts(add).contains("Adastore.com"));
        Screens.tap(add.bind.primaryButton);
        SetPriceListActivity prices = screens.next(add, SetPriceListActivity.class);
        Screens.settle(() -> Screens.texts(prices).contains("adastore.com"), () -> "no domains to price:\n" + Screens.texts(prices));
        // The price list holds only what was picked, so quillpen.com must not reach it.
        assertTrue(Screens.texts(prices), Screens.texts(prices).contains("adashop.com") && !Screens.texts(prices).contains("quillpen.com"));
    }

    /** The price field of the price list's row that shows {@code domain}. */
    private static View price(Activity prices, String domain) {
        // Finds the view showing domain, takes its parent row, and casts that row's second child
        // to TextInputLayout to return its EditText; a change in the row's child order breaks the
        // cast.
        return ((TextInputLayout) ((ViewGroup) Screens.withText(prices.getWindow().getDecorView(), domain).getParent()).getChildAt(1)).getEditText();
    }

}
