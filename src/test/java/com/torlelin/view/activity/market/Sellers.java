/*
 * Sets up market scenarios by driving the app's screens, its API client and the test server that
 * Screens holds. seller() signs up and verifies an account and fills in its market profile, own()
 * buys names through checkout, and inquiry() lists them and has a second account ask about one.
 * The rest walk to the Market tab, its folders, its filter and its settings. API calls take the
 * token of whichever user SessionManager holds, so the order of sign-ups, logouts and calls
 * decides which account each call acts for.
 */
package com.torlelin.view.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.model.market.AddDomainsMarketPayload;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.LoginActivity;
import com.torlelin.view.activity.WelcomeActivity;
import com.torlelin.view.activity.registrar.ActivityVerifyLink;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.fragment.market.MarketFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.RealmList;

/** Steps the market tests share: accounts made through the screens, names owned, listed and asked about. */
final class Sellers {
    /**
     * Opens the launcher and each next activity, and through screens.server credits balances and
     * reads mailed messages.
     */
    private final Screens screens;

    Sellers(Screens screens) {
        this.screens = screens;
    }

    /** Welcome, Log in, with the account's e-mail and password. */
    MainActivity logIn(String email, String password) {
        // Manage starts WelcomeActivity, whose Log in starts LoginActivity; startedBy returns each
        // intent so that it can be opened and later answered.
        MainActivity main = screens.launcher();
        Screens.tap(main.findViewById(R.id.nav_manage));
        Intent toWelcome = Screens.startedBy(main, WelcomeActivity.class);
        WelcomeActivity welcome = screens.open(WelcomeActivity.class, toWelcome);
        Screens.tap(welcome, "Log in");
        Intent toLogin = Screens.startedBy(welcome, LoginActivity.class);
        LoginActivity login = screens.open(LoginActivity.class, toLogin);
        Screens.type(login.findViewById(R.id.etLogin), email);
        Screens.type(login.findViewById(R.id.etPassword), password);
        Screens.tap(login.findViewById(R.id.submitButton));
        // The login screen finishing marks a successful sign-in; on timeout the message carries
        // the screen's texts and any dialog.
        Screens.settle(login::isFinishing, () -> "not signed in:\n" + Screens.texts(login) + Screens.dialogText());
        // Results go back innermost first: login's to welcome, then welcome's to main, the reverse
        // of the order the screens opened.
        Screens.returnResult(login, welcome, toLogin);
        Screens.returnResult(welcome, main, toWelcome);
        return main;
    }

    /** Ada lists adashop.com (and {@code more}); Bob, signed up, asks about adashop.com with an offer of $15 (the landing page's form). Returns the inquiry's hash. */
    String inquiry(String... more) throws Exception {
        // Ada must be the session's user from here until the logout, because own() and
        // addMarketDomains send SessionManager's current token.
        seller("ada@example.test");
        // adashop.com always comes first; inquiry("adabooks.com") owns and lists both names.
        List<String> names = new ArrayList<>(Collections.singletonList("adashop.com"));
        names.addAll(Arrays.asList(more));
        own("ada@example.test", names.toArray(new String[0]));
        List<ValidateDomainsResponse.ValidateDomainResult> listed = new ArrayList<>();
        // Each result is parsed from a JSON object holding only the domain field, so the app's
        // Gson leaves every other field at its default.
        for (String name : names) listed.add(TorlelinApi.getGson().fromJson("{\"domain\":\"" + name + "\"}", ValidateDomainsResponse.ValidateDomainResult.class));
        // toBlocking().single() waits for the single response, so the names are listed before the
        // logout below.
        TorlelinApi.getInstance().createEndpoint().addMarketDomains(SessionManager.getInstance().getUser().getToken(), new AddDomainsMarketPayload(listed, false)).toBlocking().single();
        // With Ada's session dropped, the sign-up below makes Bob the current user, and ask() then
        // sends Bob's token.
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens.signUp("Bob", "Buyer", "bob@example.test", "secret123b");
        // 1500 cents is the $15 offer.
        return ask("adashop.com", 1500);
    }

    /** The signed-in buyer asks about {@code domain} with an offer of {@code cents} (the landing page's form). Returns the inquiry's hash. */
    String ask(String domain, int cents) {
        // The offer is in cents, for example 1500 for $15; the action name is sent both as the
        // call's argument and inside the request.
        JsonObject offer = new JsonObject();
        offer.addProperty("domain", domain);
        offer.addProperty("initial_offer", cents);
        offer.addProperty("inquiry_notes", "Is it for sale?");
        // The response's data, read as a string, is the new inquiry's hash.
        return TorlelinApi.getInstance().createEndpoint().dnsEndpoint(SessionManager.getInstance().getUser().getToken(), "inquiry_create",
                new DnsEndpointRequest(offer, "inquiry_create")).toBlocking().single().getData().getAsString();
    }

    /** Market tab, the folder {@code folder}, the inquiry about adashop.com. */
    InquiryDetailSellerActivity fromFolder(String folder) {
        // folder is the label tapped on the Market tab, for example "Flagged"; the inbox counts as
        // loaded once adashop.com appears in it.
        MainActivity market = market();
        Screens.tap(market, folder);
        InquiryFolderDetailActivity inbox = screens.next(market, InquiryFolderDetailActivity.class);
        Screens.settle(() -> Screens.texts(inbox).contains("adashop.com"), () -> folder + " empty:\n" + Screens.texts(inbox) + Screens.dialogText());
        // a row in Flagged shows its flag mark
        if (folder.equals("Flagged")) Screens.assertShown(Screens.withText(inbox.getWindow().getDecorView(), "adashop.com").findViewById(R.id.ivFlagged));
        Screens.tap(inbox, "adashop.com");
        InquiryDetailSellerActivity detail = screens.next(inbox, InquiryDetailSellerActivity.class);
        // The detail screen counts as opened when the buyer's name from inquiry()'s sign-up shows.
        Screens.settle(() -> Screens.texts(detail).contains("Bob Buyer"), () -> "not opened:\n" + Screens.texts(detail));
        return detail;
    }

    /** The inbox's filter icon, Inquiry status, {@code status} ticked, OK, Apply: Clear filters shows, over no row's name. */
    void filterByStatus(InquiryFolderDetailActivity inbox, String status) {
        // The filter screen is ready once its Inquiry status row shows.
        Screens.tap(inbox.bind.searchBar.searchBarBind.ivFilter);
        ActivityMarketSellingFilter filter = screens.next(inbox, ActivityMarketSellingFilter.class);
        Screens.settle(() -> Screens.texts(filter).contains("Inquiry status"), () -> "no statuses:\n" + Screens.texts(filter) + Screens.dialogText());
        Screens.tap(filter, "Inquiry status");
        // The row opens a list dialog; its rows are scanned from 0 until one's text contains
        // status, so status must be one of the dialog's rows.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int position = 0;
        while (!Screens.texts(items.getChildAt(position)).contains(status)) position++;
        Screens.assertShown(items.getChildAt(position));
        // performItemClick returns true only when the list has an item click listener, so this
        // checks that the tick reached the dialog.
        assertTrue(items.performItemClick(items.getChildAt(position), position, 0));
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.tap(filter, "Apply");
        // The wait also needs at least one row, because the overlap check reads child 0's name.
        Screens.settle(() -> filter.isFinishing() && inbox.bind.btnResetFilters.isShown() && inbox.bind.rvInquiries.getChildCount() > 0,
                () -> "not filtered:\n" + Screens.texts(inbox) + Screens.dialogText());
        assertEquals("Clear filters", inbox.bind.btnResetFilters.getText().toString());
        // Both rectangles are in screen coordinates, so Rect.intersects is true exactly when the
        // button covers part of the first row's name.
        Rect clear = new Rect(), name = new Rect();
        inbox.bind.btnResetFilters.getGlobalVisibleRect(clear);
        inbox.bind.rvInquiries.getChildAt(0).findViewById(R.id.tvDomain).getGlobalVisibleRect(name);
        assertFalse("Clear filters " + clear + " lies over the first row's name " + name, Rect.intersects(clear, name));
    }

    /** A finger on the middle of {@code label}'s word: the window hands the touch to the view that lies on top there. */
    static void touch(TextView label) {
        // x is the window position plus the left padding plus the middle of the first line's text.
        // For example, at[0] 40, padding 16 and a line from 0 to 100 give 40 + 16 + 50 = 106. y is
        // the middle of the label's height.
        Screens.assertShown(label);
        int[] at = new int[2];
        label.getLocationInWindow(at);
        float x = at[0] + label.getTotalPaddingLeft() + (label.getLayout().getLineLeft(0) + label.getLayout().getLineRight(0)) / 2;
        float y = at[1] + label.getHeight() / 2f;
        // SmartButton drops a second tap within one second, and the clock stands still
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // now is read after the clock has been advanced, so both events carry times past the
        // skipped second.
        long now = SystemClock.uptimeMillis();
        // The events go to the root view, in window coordinates, so the tap lands on whichever
        // view is on top at that point and not necessarily on label; the up follows 50 ms after
        // the down.
        View window = label.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
    }

    /** The launcher's Market tab, its folders loaded. */
    MainActivity market() {
        // "Sales inbox" showing is taken as the sign that the folders have loaded.
        MainActivity market = screens.launcher();
        Screens.tap(market.findViewById(R.id.nav_market));
        Screens.settle(() -> Screens.texts(market).contains("Sales inbox"), () -> Screens.texts(market));
        return market;
    }

    /** Domains the account buys from its balance (the registration job, by the app's API client). */
    void own(String login, String... names) throws Exception {
        // Credits the account before checkout so that the account balance can pay for the names.
        screens.server.creditBalance(login, 100_000);
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        int balance = -1;
        // balance stays -1 if no payment has type account_balance; if several do, the last one's
        // id is used.
        for (Payment p : api.paymentProfile().execute().body().getPayments()) if ("account_balance".equals(p.getType())) balance = p.getId();
        List<Domain> wanted = new ArrayList<>();
        for (String name : names) {
            // The search term is the label before the first dot, and only .com results are
            // searched. For example, adashop.com searches "adashop", and only a result whose id
            // equals the full name is kept. A name with no dot makes substring throw.
            for (Domain d : api.domainsRx(name.substring(0, name.indexOf('.')), true, "com").toBlocking().single().getResults()) {
                if (name.equals(d.getId())) {
                    d.setTermQty(1);
                    d.setPricings(new RealmList<>());
                    wanted.add(d);
                }
            }
        }
        // The checkout pays with the account balance's payment id and blocks until the server
        // answers.
        api.checkoutRx(SessionManager.getInstance().getUser().getToken(), new CartCheckout(balance, wanted, true)).toBlocking().single();
    }

    /** Market tab, Settings, Market profile. */
    ActivityMarketProfilePublic profile(MainActivity main) {
        ActivityMarketOptions options = options(main);
        Screens.tap(options, "Market profile");
        return screens.next(options, ActivityMarketProfilePublic.class);
    }

    /** Market tab, Settings. */
    ActivityMarketOptions options(MainActivity main) {
        // The Settings overflow item is found by its title and run with MenuItemImpl.invoke, as if
        // it had been picked from the menu.
        Menu menu = marketTab(main).bind.toolbar.toolbar().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // the toolbar's overflow item, as its menu shows it
            if ("Settings".contentEquals(menu.getItem(i).getTitle())) ((MenuItemImpl) menu.getItem(i)).invoke();
        }
        ActivityMarketOptions options = screens.next(main, ActivityMarketOptions.class);
        Screens.settle(() -> Screens.texts(options).contains("Market profile"), () -> Screens.texts(options));
        // the error view waits for an error
        assertFalse(Screens.texts(options), Screens.texts(options).contains("Retry"));
        return options;
    }

    /** A verified account with a market profile, made through sign-up, the mailed link and the market setup. */
    MainActivity seller(String email) {
        // Sign-up leaves the e-mail unverified, so the Market tab's action button first leads to
        // UnverifiedEmailActivity.
        screens.signUp("Ada", "Lovelace", email, "secret123a");
        MainActivity main = screens.open(MainActivity.class, new Intent("market").setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.tap(marketTab(main).bind.marketView.bind.actionButton);
        UnverifiedEmailActivity unverified = screens.next(main, UnverifiedEmailActivity.class);
        String text = screens.server.lastMessageTo(email, "email_verification").text;
        // The link is taken from the first "http" to the end of the mailed text, trimmed, so it
        // must be the text's last part.
        Uri link = Uri.parse(text.substring(text.indexOf("http")).trim());
        screens.open(ActivityVerifyLink.class, new Intent(Intent.ACTION_VIEW, link)
                .setClass(main, ActivityVerifyLink.class));
        // Called by hand so that the unverified screen checks again after the link was opened; it
        // finishes once it sees the account is verified.
        unverified.onResume();
        Screens.settle(unverified::isFinishing, () -> "not verified:\n" + Screens.texts(unverified));
        // Now verified, the same button opens the market setup instead.
        Screens.tap(marketTab(main).bind.marketView.bind.actionButton);
        MarketSetupActivity setup = screens.next(main, MarketSetupActivity.class);
        Screens.tap(setup, "Skip");
        PublicInfoActivity info = screens.next(setup, PublicInfoActivity.class);
        // The first field is filled in from the sign-up's first and last name.
        assertEquals("Ada Lovelace", info.bind.firstInput.getText().toString());
        Screens.type(info.bind.secondInput, email);
        Screens.type(info.bind.thirdInput, "ada.skype");
        Screens.tap(info.bind.actionButton);
        MarketPreviewActivity preview = screens.next(info, MarketPreviewActivity.class);
        Screens.tap(preview.bind.submitButton);
        // Submitting asks for confirmation; the positive button confirms it.
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.settle(preview::isFinishing, () -> "setup did not finish:\n" + Screens.texts(preview) + Screens.dialogText());
        // the app opened again: the Market tab shows
        MainActivity again = screens.launcher();
        Screens.tap(again.findViewById(R.id.nav_market));
        return again;
    }

    /**
     * Returns the first MarketFragment the activity holds, or fails the test if there is none.
     */
    static MarketFragment marketTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MarketFragment) return (MarketFragment) f;
        throw new AssertionError("no Market tab");
    }
}
