/*
 * Runs market seller flows under Robolectric against the server held by a Screens instance, which
 * is created after signing out before each test and closed after it. Sellers sets up accounts,
 * owned names and an inquiry. The tests then tap through the app's screens, wait with settle for
 * each server reply, and check both what a screen shows and what the server has stored, read back
 * through held.
 */
package com.torlelin.view.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Rect;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.market.AddDomainsMarketPayload;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.fragment.market.inquiry.ParkingDataSellerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * A listed domain's screens, opened from its row in Market domains (its price, brokerage, landing
 * page, history and removal), and a buyer's inquiry about it assigned to the market's broker.
 */
@RunWith(RobolectricTestRunner.class)
public class ListedDomainTest {
    /**
     * Gives access to the server and the screen helpers; built fresh for each test and closed in
     * stop.
     */
    private Screens screens;

    @Before
    public void start() throws Exception {
        // Signing out first keeps a session from an earlier test from carrying into this one.
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens = new Screens();
    }

    @After
    public void stop() {
        screens.close();
    }

    @Test
    public void listedDomainIsRepricedBrokeredAndRemovedFromItsRow() throws Exception {
        Sellers sellers = new Sellers(screens);
        MainActivity main = sellers.seller("ada@example.test");
        sellers.own("ada@example.test", "adashop.com");
        ValidateDomainsResponse.ValidateDomainResult priced = new ValidateDomainsResponse.ValidateDomainResult("adashop.com", "valid");
        priced.setPrice(1500.0);
        priced.setForSale(true);
        // Lists the name for sale at a price of 1500 directly through the API, so the Market
        // domains row already shows it.
        api().addMarketDomains(token(), new AddDomainsMarketPayload(Collections.singletonList(priced), false)).toBlocking().single();
        // yesterday the parked name had 400 visitors, whose 50 ad clicks earned $17.50
        screens.server.parkVisits("adashop.com", 400, 50, 1750);
        Screens.tap(main, "Market domains");
        // next is given the launching screen and the expected class and returns that screen.
        MarketDomainsActivity domains = screens.next(main, MarketDomainsActivity.class);
        Screens.settle(() -> Screens.texts(domains).contains("List price: $1,500.00"), () -> "no row:\n" + Screens.texts(domains));
        Screens.tap(domains, "adashop.com");
        MarketDomainDetailsActivity left = screens.next(domains, MarketDomainDetailsActivity.class);
        Screens.settle(() -> Screens.texts(left).contains("List price: $1,500.00"), () -> "no details:\n" + Screens.texts(left) + Screens.dialogText());
        // one Back leaves the screen: no tags are open, and none show while the listing has no flags
        assertEquals(0f, left.bind.bannerImage.getAlpha(), 0f);
        // A single Back must finish the screen; the details are then opened again below from the
        // same row.
        left.onBackPressed();
        assertTrue(left.isFinishing());
        Screens.tap(domains, "adashop.com");
        MarketDomainDetailsActivity details = screens.next(domains, MarketDomainDetailsActivity.class);
        Screens.settle(() -> Screens.texts(details).contains("List price: $1,500.00"), () -> "no details:\n" + Screens.texts(details) + Screens.dialogText());
        // the domain's name and prices lie under the toolbar, which names the screen
        assertTrue(details.bind.detailText.getTop() >= details.bind.toolbar.getBottom());
        assertEquals("Market domains", details.bind.toolbar.toolbar().getTitle().toString());
        // the parking data: a click rate of 12.5% and revenue of $17.50, fractions as the server sends them
        Screens.tap(details, "Parking data");
        ParkingDataSellerFragment parking = parkingData(details);
        Screens.settle(() -> parking.dataBinding.chartClickRate.getData() != null, () -> "no parking data:\n" + Screens.texts(details) + Screens.dialogText());
        Screens.assertShown(parking.dataBinding.chartClickRate);
        // 50 clicks from 400 visitors is 0.125, shown as 12.5; 1750 cents is 17.5 dollars, the
        // revenue chart's highest value.
        assertEquals(12.5f, parking.dataBinding.chartClickRate.getData().getYMax(), 0.001f);
        assertEquals(17.5f, parking.dataBinding.chartRevenue.getData().getYMax(), 0.001f);
        Screens.tap(details, "Settings");
        // the sales settings: the list price shows, a new one is typed (cents, from the right) and saved
        Screens.tap(details, "Sales settings");
        SalesSettingsActivity sales = screens.next(details, SalesSettingsActivity.class);
        assertEquals("$1,500.00", sales.bind.addressInput.getText().toString());
        // Digits fill from the right as cents, so 200000 reads as 2,000.00, which the server then
        // holds as 2000.0.
        Screens.type(sales.bind.addressInput, "200000");
        Screens.tap(sales, "Save");
        Screens.settle(sales::isFinishing, () -> "price not saved:\n" + Screens.texts(sales) + Screens.dialogText());
        Screens.settle(() -> Screens.texts(details).contains("List price: $2,000.00"), () -> "old price:\n" + Screens.texts(details));
        // held rereads the server's market_domains rows, so this checks that the save reached the
        // server, not just the screen.
        assertTrue(held("market_domains"), held("market_domains").contains("\"list_price\":2000.0"));
        // brokerage: switched on and saved
        Screens.tap(details, "Torlelin brokerage");
        BrokerageActivity brokerage = screens.next(details, BrokerageActivity.class);
        // Brokerage starts off for this listing, so one tap on the switch turns it on.
        assertFalse(brokerage.bind.enabledSwitch.isChecked());
        Screens.tap(brokerage.bind.enabledSwitch);
        Screens.tap(brokerage, "Save");
        Screens.settle(brokerage::isFinishing, () -> "brokerage not saved:\n" + Screens.texts(brokerage) + Screens.dialogText());
        assertTrue(held("market_domains"), held("market_domains").contains("\"is_brokered\":true"));
        // the saved brokerage reloads the details: the brokered listing's tags button shows
        Screens.settle(() -> details.bind.bannerImage.getAlpha() == 1f, () -> "no tags button");
        // the landing page: a sales banner with its text
        Screens.tap(details, "Landing page");
        LandingPageActivity landing = screens.next(details, LandingPageActivity.class);
        Screens.tap(landing.findViewById(R.id.switchSalesBanner));
        Screens.type(landing.findViewById(R.id.etBannerText), "Make an offer");
        Screens.tap(landing, "Save");
        Screens.settle(landing::isFinishing, () -> "landing page not saved:\n" + Screens.texts(landing) + Screens.dialogText());
        assertTrue(held("market_domains"), held("market_domains").contains("\"for_sale_banner\":1") && held("market_domains").contains("Make an offer"));
        // its history: the price it was bought for
        Screens.tap(details, "Historical data");
        HistoricalDataActivity history = screens.next(details, HistoricalDataActivity.class);
        // Entered as cents like the list price: 90000 becomes 900.0.
        Screens.type(history.findViewById(R.id.etPurchasePrice), "90000");
        Screens.tap(history, "Save");
        Screens.settle(history::isFinishing, () -> "history not saved:\n" + Screens.texts(history) + Screens.dialogText());
        assertTrue(held("market_domains"), held("market_domains").contains("\"purchase_price\":900.0"));
        // the brokered listing's tags button opens its flag, Back closes them
        Screens.tap(details.bind.bannerImage);
        Rect flags = new Rect();
        Screens.assertShown(details.bind.infoLayout);
        // getGlobalVisibleRect returns true only when part of the panel is visible, and the equal
        // width means none of it is clipped sideways.
        assertTrue(Screens.texts(details.bind.infoLayout), Screens.texts(details.bind.infoLayout).contains("Brokered")
                && details.bind.infoLayout.getGlobalVisibleRect(flags) && flags.width() == details.bind.infoLayout.getWidth());
        details.onBackPressed();
        // This Back closes the flags panel only: the screen must stay open with frameContainer
        // hidden.
        assertFalse(details.isFinishing() || details.bind.frameContainer.isShown());
        // visitors sent to another site
        Screens.tap(details, "Website redirect");
        DomainRedirectActivity redirect = screens.next(details, DomainRedirectActivity.class);
        Screens.type(redirect.findViewById(R.id.etUrl), "https://ada.example");
        Screens.tap(redirect, "Save");
        Screens.settle(redirect::isFinishing, () -> "redirect not saved:\n" + Screens.texts(redirect) + Screens.dialogText());
        assertTrue(held("market_domains"), held("market_domains").contains("\"redirect_url\":\"https://ada.example\""));
        // and off the market again
        Screens.tap(details, "Remove domain");
        // Confirms removal with the dialog's positive button.
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.settle(details::isFinishing, () -> "not removed:\n" + Screens.texts(details) + Screens.dialogText());
        // Once removed, the name no longer appears in the seller's rows.
        assertFalse(held("market_domains"), held("market_domains").contains("adashop.com"));
    }

    @Test
    public void sellerAssignsAnInquiryToTheMarketBroker() throws Exception {
        Sellers sellers = new Sellers(screens);
        // inquiry prepares a buyer's inquiry on the seller's name; the seller then signs in
        // afresh.
        sellers.inquiry();
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        sellers.logIn("ada@example.test", "secret123a");
        MainActivity market = screens.launcher();
        Screens.tap(market.findViewById(R.id.nav_market));
        Screens.settle(() -> Screens.texts(market).contains("Sales inbox"), () -> Screens.texts(market));
        Screens.tap(market, "Sales inbox");
        InquiryFolderDetailActivity inbox = screens.next(market, InquiryFolderDetailActivity.class);
        Screens.settle(() -> Screens.texts(inbox).contains("adashop.com"), () -> "inbox empty:\n" + Screens.texts(inbox) + Screens.dialogText());
        Screens.tap(inbox, "adashop.com");
        InquiryDetailSellerActivity detail = screens.next(inbox, InquiryDetailSellerActivity.class);
        Screens.settle(() -> Screens.texts(detail).contains("Assign to a Torlelin broker"), () -> "no assignment:\n" + Screens.texts(detail));
        Screens.tap(detail, "Assign to a Torlelin broker");
        AssignToBrokerActivity assign = screens.next(detail, AssignToBrokerActivity.class);
        Screens.settle(() -> Screens.texts(assign).contains("Self brokerage"), () -> "no targets:\n" + Screens.texts(assign) + Screens.dialogText());
        assertTrue(Screens.texts(assign), Screens.texts(assign).contains("15% commission"));
        Screens.tap(assign, "Torlelin brokerage");
        // Typed as cents, so 200000 reads as 2,000.00.
        Screens.type(assign.bind.inputEditText, "200000");
        Screens.tap(assign, "Assign");
        Screens.settle(assign::isFinishing, () -> "not assigned:\n" + Screens.texts(assign) + Screens.dialogText());
        // The inquiry stored on the server is now marked brokered.
        assertTrue(held("inquiries"), held("inquiries").contains("\"is_brokered\":true"));
    }

    private static ParkingDataSellerFragment parkingData(MarketDomainDetailsActivity details) {
        // Fails the test with a clear message when no Parking data fragment is attached.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) if (f instanceof ParkingDataSellerFragment) return (ParkingDataSellerFragment) f;
        throw new AssertionError("no Parking data tab");
    }

    private static TorlelinApi.EndpointInterface api() {
        // Builds a new endpoint on each call.
        return TorlelinApi.getInstance().createEndpoint();
    }

    private static String token() {
        // Reads the token of the signed-in user, so callers run only after a seller has signed in.
        return SessionManager.getInstance().getUser().getToken();
    }

    /** The seller's rows of a collection as the stand-in holds them. */
    private static String held(String collection) {
        // The collection name is passed both as the path and to the query builder; the call blocks
        // for the reply and turns its rows into one string for contains checks.
        return api().marketGeneric(token(), collection, new MarketQuery.Builder(collection).build())
                .toBlocking().single().getMarketResult(collection).toString();
    }
}
