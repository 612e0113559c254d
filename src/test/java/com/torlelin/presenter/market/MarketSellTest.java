package com.torlelin.presenter.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.market.ApiErrorResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;
import com.torlelin.viewmodel.AuthViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.realm.RealmList;

/**
 * Selling: Ada puts a domain she owns on the market (add-domains screen), then sets it to offers
 * plus buy-it-now at $2,500 (sales settings screen); a buyer's search then shows the buy-it-now price.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSellTest {
    private ApiServer server;
    private Context context;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listedDomainShowsItsBuyItNowPrice() throws Exception {
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123")).toBlocking().single();
        login("ada@example.test");
        String token = SessionManager.getInstance().getUser().getToken();
        server.creditBalance("ada@example.test", 100_000);
        int balance = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) {
            if ("account_balance".equals(p.getType())) balance = p.getId();
        }
        Domain wanted = null;
        for (Domain d : api.domainsRx("adashop", true, "com").toBlocking().single().getResults()) {
            if ("adashop.com".equals(d.getId())) wanted = d;
        }
        wanted.setTermQty(1);
        wanted.setPricings(new RealmList<>());
        api.checkoutRx(token, new CartCheckout(balance, Collections.singletonList(wanted), true)).toBlocking().single();
        api.setMarketAccount(token, new com.google.gson.JsonObject()).toBlocking().single();

        final String[] error = {null};
        final boolean[] added = {false};
        new AddDomainsPresenter(context, "[{\"domain\":\"adashop.com\"}]", new AddDomainsPresenter.AddDomainsView() {
            @Override public void onAddDomainsCompleted() { added[0] = true; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onGenericError(String message) { error[0] = message; }
        }).submitDomains(true);
        waitFor(() -> added[0] || error[0] != null);
        assertNull(error[0]);

        final Boolean[] saved = {null};
        MarketSalePresenter sale = new MarketSalePresenter(context,
                "{\"domain\":\"adashop.com\",\"display_domain\":\"adashop.com\",\"for_sale\":\"OFFER_ONLY\"}", false, null,
                new MarketSalePresenter.MarketSaleView() {
                    @Override public void onBinPrice(String binPrice) { }
                    @Override public void onMinimumOffer(String minimumOffer) { }
                    @Override public void onSaleMethod(String forSale) { }
                    @Override public void onFloorPrice(String floorPrice) { }
                    @Override public void onDomainDisplay(String domainDisplay) { }
                    @Override public void onNotForSale() { }
                    @Override public void onOfferOnly() { }
                    @Override public void onOfferAndBin() { }
                    @Override public void onBinOnly() { }
                    @Override public void onLoading(boolean loading) { }
                    @Override public void onResult(boolean shouldFinish) { saved[0] = shouldFinish; }
                    @Override public void onBinValidityChanged(boolean checked) { }
                    @Override public void onBinValidityDate(String date) { }
                    @Override public void onShareMarketDataChanged(boolean shareMarketData) { }
                    @Override public void onFieldsError(ApiErrorResponse errorResponse) { error[0] = String.valueOf(errorResponse); }
                    @Override public void onGenericError(String message) { error[0] = message; }
                });
        sale.saveDomainSettings("$2,500.00", "$100.00", "OFFER_AND_BIN", true, "adashop.com", false, null, null, null);
        waitFor(() -> saved[0] != null || error[0] != null);

        assertNull(error[0]);
        assertEquals(Boolean.TRUE, saved[0]);
        String bin = null;
        for (Domain d : api.domainsRx("adashop", true, "com").toBlocking().single().getResults()) {
            if ("adashop.com".equals(d.getId())) bin = d.getEppMarketBinPrice();
        }
        assertEquals("2500", bin);
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void login(String email) throws InterruptedException {
        final boolean[] done = {false};
        new AuthViewModel(context, new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { done[0] = true; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String email, String avatarUrl) { }
            @Override public void onTwoStep(String phone, String email, String password, boolean canActivate) { done[0] = true; }
            @Override public void onAuthenticated(String u, String pw) { done[0] = true; }
            @Override public void onFingerprintAvailable(boolean a) { }
            @Override public void onNeedSmsValidation() { done[0] = true; }
        }).login(email, "secret123", false, null, null);
        waitFor(() -> done[0]);
    }
}
