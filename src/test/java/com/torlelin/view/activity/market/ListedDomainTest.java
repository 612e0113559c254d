package com.torlelin.view.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.market.AddDomainsMarketPayload;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A listed domain's screens, opened from its row in Market domains: its price and its brokerage. */
@RunWith(RobolectricTestRunner.class)
public class ListedDomainTest {
    private Screens screens;

    @Before
    public void start() throws Exception {
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens = new Screens();
    }

    @After
    public void stop() {
        screens.close();
    }

    @Test
    public void listedDomainChangesItsPriceAndGoesToABroker() throws Exception {
        Sellers sellers = new Sellers(screens);
        MainActivity main = sellers.seller("ada@example.test");
        sellers.own("ada@example.test", "adashop.com");
        ValidateDomainsResponse.ValidateDomainResult priced = new ValidateDomainsResponse.ValidateDomainResult("adashop.com", "valid");
        priced.setPrice(1500.0);
        priced.setForSale(true);
        api().addMarketDomains(token(), new AddDomainsMarketPayload(Collections.singletonList(priced), false)).toBlocking().single();
        Screens.tap(main, "Market domains");
        MarketDomainsActivity domains = screens.next(main, MarketDomainsActivity.class);
        Screens.settle(() -> Screens.texts(domains).contains("List price: $1,500.00"), () -> "no row:\n" + Screens.texts(domains));
        Screens.tap(domains, "adashop.com");
        MarketDomainDetailsActivity details = screens.next(domains, MarketDomainDetailsActivity.class);
        Screens.settle(() -> Screens.texts(details).contains("List price: $1,500.00"), () -> "no details:\n" + Screens.texts(details) + Screens.dialogText());
        Screens.tap(details, "Settings");
        // the sales settings: the list price shows, a new one is typed (cents, from the right) and saved
        Screens.tap(details, "Sales settings");
        SalesSettingsActivity sales = screens.next(details, SalesSettingsActivity.class);
        assertEquals("$1,500.00", sales.bind.addressInput.getText().toString());
        Screens.type(sales.bind.addressInput, "200000");
        Screens.tap(sales, "Save");
        Screens.settle(sales::isFinishing, () -> "price not saved:\n" + Screens.texts(sales) + Screens.dialogText());
        Screens.settle(() -> Screens.texts(details).contains("List price: $2,000.00"), () -> "old price:\n" + Screens.texts(details));
        assertTrue(held(), held().contains("\"list_price\":2000.0"));
        // brokerage: switched on and saved
        Screens.tap(details, "Torlelin brokerage");
        BrokerageActivity brokerage = screens.next(details, BrokerageActivity.class);
        assertFalse(brokerage.bind.enabledSwitch.isChecked());
        Screens.tap(brokerage.bind.enabledSwitch);
        Screens.tap(brokerage, "Save");
        Screens.settle(brokerage::isFinishing, () -> "brokerage not saved:\n" + Screens.texts(brokerage) + Screens.dialogText());
        assertTrue(held(), held().contains("\"is_brokered\":true"));
    }

    private static TorlelinApi.EndpointInterface api() {
        return TorlelinApi.getInstance().createEndpoint();
    }

    private static String token() {
        return SessionManager.getInstance().getUser().getToken();
    }

    /** The listing as the stand-in holds it. */
    private static String held() {
        return api().marketGeneric(token(), "market_domains", new MarketQuery.Builder("market_domains").build())
                .toBlocking().single().getMarketResult("market_domains").toString();
    }
}
