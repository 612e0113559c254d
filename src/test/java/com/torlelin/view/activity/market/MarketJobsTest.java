package com.torlelin.view.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.model.market.AddDomainsMarketPayload;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.LoginActivity;
import com.torlelin.view.activity.WelcomeActivity;
import com.torlelin.view.activity.registrar.ActivityVerifyLink;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.fragment.market.MarketFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.RealmList;

/**
 * The marketplace jobs through their screens, with a seller and a buyer made through sign-up:
 * setup and profile, selling, the seller's inquiries, buying and checkout, a seller-opened sale.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {
    private Screens screens;

    @Before
    public void start() throws Exception {
        // each job starts signed out: the session of the test before stays in the app's singletons
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens = new Screens();
    }

    @After
    public void stop() {
        screens.close();
    }

    @Test
    public void buyingOffersAndChecksOutByBalance() throws Exception {
        String hash = inquiry();
        InquiryDetailBuyerActivity inquiry = screens.open(InquiryDetailBuyerActivity.class,
                IntentFactory.intentForInquiryDetailBuyer(RuntimeEnvironment.getApplication(), null, hash));
        Screens.settle(() -> Screens.texts(inquiry).contains("Is it for sale?"), () -> "no conversation:\n" + Screens.texts(inquiry) + Screens.dialogText());
        Screens.type(inquiry.bind.etOffer, "1800");
        Screens.tap(inquiry.bind.ivSend);
        Screens.settle(() -> Screens.dialogText().contains("Write a message"), () -> "no refusal:\n" + Screens.dialogText());
        assertFalse(Screens.dialogText(), Screens.dialogText().contains("{"));
        Screens.type(inquiry.bind.etMessage, "Would you take $1,800?");
        Screens.tap(inquiry.bind.ivSend);
        Screens.settle(() -> Screens.texts(inquiry).contains("Would you take $1,800?"), () -> "not sent:\n" + Screens.texts(inquiry) + Screens.dialogText());
    }

    @Test
    public void setupSavesTheProfileAndShowsItAgain() {
        MainActivity main = seller("ada@example.test");
        assertTrue(SessionManager.getInstance().getUser().canUseMarket());
        ActivityMarketProfilePublic profile = profile(main);
        assertEquals("Ada Lovelace", profile.bind.etName.getText().toString());
        assertEquals("ada.skype", profile.bind.etSkype.getText().toString());
        Screens.type(profile.bind.etPhone, "+1.5550100");
        Screens.type(profile.bind.etJobTitle, "Domain seller");
        Screens.tap(profile.bind.submitButton);
        Screens.settle(profile::isFinishing, () -> "profile not saved:\n" + Screens.texts(profile) + Screens.dialogText());
        ActivityMarketProfilePublic again = profile(main);
        assertEquals("Domain seller", again.bind.etJobTitle.getText().toString());
        assertEquals("ada.skype", again.bind.etSkype.getText().toString());
        assertEquals("+1.5550100", again.bind.etPhone.getText().toString());
    }

    @Test
    public void sellingListsAndPricesTwoDomains() throws Exception {
        MainActivity main = seller("ada@example.test");
        own("ada@example.test", "adashop.com", "adastore.com");
        Screens.tap(main, "Market domains");
        MarketDomainsActivity domains = screens.next(main, MarketDomainsActivity.class);
        Screens.tap(domains, "Add domains to the market");
        AddDomainsMarketActivity add = screens.next(domains, AddDomainsMarketActivity.class);
        Screens.settle(() -> Screens.texts(add).contains("Adastore.com"), () -> "no domains to add:\n" + Screens.texts(add));
        Screens.tap(add, "Adashop.com");
        Screens.tap(add, "Adastore.com");
        Screens.tap(add.bind.primaryButton);
        SetPriceListActivity prices = screens.next(add, SetPriceListActivity.class);
        Screens.settle(() -> Screens.texts(prices).contains("adastore.com"), () -> "no domains to price:\n" + Screens.texts(prices));
        // the price field fills from the right, as cents
        Screens.type(price(prices, "adashop.com"), "150000");
        Screens.type(price(prices, "adastore.com"), "250000");
        assertEquals("$1,500.00", ((TextView) price(prices, "adashop.com")).getText().toString());
        Screens.tap(prices.bind.primaryButton);
        screens.next(prices, AddDomainsMarketCompletedActivity.class);
        MainActivity back = screens.launcher();
        Screens.tap(back.findViewById(R.id.nav_market));
        Screens.settle(() -> Screens.texts(back).contains("Market domains"), () -> Screens.texts(back));
        Screens.tap(back, "Market domains");
        MarketDomainsActivity listed = screens.next(back, MarketDomainsActivity.class);
        Screens.settle(() -> Screens.texts(listed).contains("Market domains (2)"), () -> "not listed:\n" + Screens.texts(listed));
        // the stand-in holds the prices typed
        String held = TorlelinApi.getInstance().createEndpoint().marketGeneric(SessionManager.getInstance().getUser().getToken(), "market_domains",
                new MarketQuery.Builder("market_domains").build()).toBlocking().single().getMarketResult("market_domains").toString();
        assertTrue(held, held.contains("\"domain\":\"adashop.com\"") && held.contains("\"list_price\":1500.0"));
        assertTrue(held, held.contains("\"domain\":\"adastore.com\"") && held.contains("\"list_price\":2500.0"));
    }

    /** The price field of the price list's row that shows {@code domain}. */
    private static View price(Activity prices, String domain) {
        return ((TextInputLayout) ((ViewGroup) Screens.withText(prices.getWindow().getDecorView(), domain).getParent()).getChildAt(1)).getEditText();
    }

    @Test
    public void sellerOpensABuyersInquiryFromTheSalesInbox() throws Exception {
        seller("ada@example.test");
        own("ada@example.test", "adashop.com");
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        ValidateDomainsResponse.ValidateDomainResult priced = new ValidateDomainsResponse.ValidateDomainResult("adashop.com", "valid");
        priced.setPrice(1500.0);
        priced.setForSale(true);
        api.addMarketDomains(SessionManager.getInstance().getUser().getToken(), new AddDomainsMarketPayload(Collections.singletonList(priced), false)).toBlocking().single();
        // a buyer asks about it, as the app's inquiry screen sends it
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens.signUp("Bob", "Buyer", "bob@example.test", "secret123b");
        JsonObject ask = new JsonObject();
        ask.addProperty("domain", "adashop.com");
        ask.addProperty("name", "Bob Buyer");
        ask.addProperty("email", "bob@example.test");
        ask.addProperty("inquiry_notes", "Would you take 900?");
        api.dnsEndpoint(SessionManager.getInstance().getUser().getToken(), "inquiry_create", new DnsEndpointRequest(ask, "inquiry_create")).toBlocking().single();
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        logIn("ada@example.test", "secret123a");
        MainActivity market = screens.launcher();
        Screens.tap(market.findViewById(R.id.nav_market));
        Screens.settle(() -> Screens.texts(market).contains("Sales inbox"), () -> Screens.texts(market));
        Screens.tap(market, "Sales inbox");
        InquiryFolderDetailActivity inbox = screens.next(market, InquiryFolderDetailActivity.class);
        Screens.settle(() -> Screens.texts(inbox).contains("adashop.com"), () -> "inbox empty:\n" + Screens.texts(inbox) + Screens.dialogText());
        assertTrue(Screens.texts(inbox), Screens.texts(inbox).contains("Bob Buyer"));
        Screens.tap(inbox, "adashop.com");
        InquiryDetailSellerActivity detail = screens.next(inbox, InquiryDetailSellerActivity.class);
        Screens.settle(() -> Screens.texts(detail).contains("Bob Buyer"), () -> "not opened:\n" + Screens.texts(detail));
        assertTrue(Screens.texts(detail), Screens.texts(detail).contains("Contact buyer"));
    }

    /** Welcome, Log in, with the account's e-mail and password. */
    private MainActivity logIn(String email, String password) {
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
        Screens.settle(login::isFinishing, () -> "not signed in:\n" + Screens.texts(login) + Screens.dialogText());
        Screens.returnResult(login, welcome, toLogin);
        Screens.returnResult(welcome, main, toWelcome);
        return main;
    }

    /** Ada lists adashop.com; Bob, signed up, asks about it with an offer of $15 (the landing page's form). Returns the inquiry's hash. */
    private String inquiry() throws Exception {
        seller("ada@example.test");
        own("ada@example.test", "adashop.com");
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.addMarketDomains(SessionManager.getInstance().getUser().getToken(), new AddDomainsMarketPayload(Collections.singletonList(TorlelinApi.getGson()
                .fromJson("{\"domain\":\"adashop.com\"}", ValidateDomainsResponse.ValidateDomainResult.class)), false)).toBlocking().single();
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens.signUp("Bob", "Buyer", "bob@example.test", "secret123b");
        JsonObject offer = new JsonObject();
        offer.addProperty("domain", "adashop.com");
        offer.addProperty("initial_offer", 1500);
        offer.addProperty("inquiry_notes", "Is it for sale?");
        return api.dnsEndpoint(SessionManager.getInstance().getUser().getToken(), "inquiry_create",
                new DnsEndpointRequest(offer, "inquiry_create")).toBlocking().single().getData().getAsString();
    }

    /** Domains the account buys from its balance (the registration job, by the app's API client). */
    private void own(String login, String... names) throws Exception {
        screens.server.creditBalance(login, 100_000);
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        int balance = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) if ("account_balance".equals(p.getType())) balance = p.getId();
        List<Domain> wanted = new ArrayList<>();
        for (String name : names) {
            for (Domain d : api.domainsRx(name.substring(0, name.indexOf('.')), true, "com").toBlocking().single().getResults()) {
                if (name.equals(d.getId())) {
                    d.setTermQty(1);
                    d.setPricings(new RealmList<>());
                    wanted.add(d);
                }
            }
        }
        api.checkoutRx(SessionManager.getInstance().getUser().getToken(), new CartCheckout(balance, wanted, true)).toBlocking().single();
    }

    /** Market tab, Settings, Market profile. */
    private ActivityMarketProfilePublic profile(MainActivity main) {
        Menu menu = marketTab(main).bind.toolbar.toolbar().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // the toolbar's overflow item, as its menu shows it
            if ("Settings".contentEquals(menu.getItem(i).getTitle())) ((MenuItemImpl) menu.getItem(i)).invoke();
        }
        ActivityMarketOptions options = screens.next(main, ActivityMarketOptions.class);
        Screens.tap(options, "Market profile");
        return screens.next(options, ActivityMarketProfilePublic.class);
    }

    /** A verified account with a market profile, made through sign-up, the mailed link and the market setup. */
    private MainActivity seller(String email) {
        screens.signUp("Ada", "Lovelace", email, "secret123a");
        MainActivity main = screens.open(MainActivity.class, new Intent("market").setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.tap(marketTab(main).bind.marketView.bind.actionButton);
        UnverifiedEmailActivity unverified = screens.next(main, UnverifiedEmailActivity.class);
        String text = screens.server.lastMessageTo(email).text;
        Uri link = Uri.parse(text.substring(text.indexOf("http")).trim());
        screens.open(ActivityVerifyLink.class, new Intent(Intent.ACTION_VIEW, link)
                .setClass(main, ActivityVerifyLink.class));
        unverified.onResume();
        Screens.settle(unverified::isFinishing, () -> "not verified:\n" + Screens.texts(unverified));
        Screens.tap(marketTab(main).bind.marketView.bind.actionButton);
        MarketSetupActivity setup = screens.next(main, MarketSetupActivity.class);
        Screens.tap(setup, "Skip");
        PublicInfoActivity info = screens.next(setup, PublicInfoActivity.class);
        assertEquals("Ada Lovelace", info.bind.firstInput.getText().toString());
        Screens.type(info.bind.secondInput, email);
        Screens.type(info.bind.thirdInput, "ada.skype");
        Screens.tap(info.bind.actionButton);
        MarketPreviewActivity preview = screens.next(info, MarketPreviewActivity.class);
        Screens.tap(preview.bind.submitButton);
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.settle(preview::isFinishing, () -> "setup did not finish:\n" + Screens.texts(preview) + Screens.dialogText());
        // the app opened again: the Market tab shows
        MainActivity again = screens.launcher();
        Screens.tap(again.findViewById(R.id.nav_market));
        return again;
    }

    private static MarketFragment marketTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MarketFragment) return (MarketFragment) f;
        throw new AssertionError("no Market tab");
    }
}
