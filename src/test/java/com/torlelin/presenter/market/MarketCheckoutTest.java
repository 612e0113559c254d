package com.torlelin.presenter.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Address;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Domain;
import com.torlelin.model.JobCreateRequest;
import com.torlelin.model.Payment;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.market.AddDomainsMarketPayload;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.ValidateDomainsResponse;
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
 * Buyer's checkout: Ada opened a $2,000 sale on Bob's inquiry; Bob reviews the order and pays it from
 * his account balance, after which the checkout stands paid; a balance short of the price is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketCheckoutTest {
    private ApiServer server;
    private Context context;
    private TorlelinApi.EndpointInterface api;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        api = TorlelinApi.getInstance().createEndpoint();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void buyerPaysTheSaleFromBalance() throws Exception {
        String hash = openSale();
        String[] outcome = payFromBalance(hash, 300_000);

        assertNull(outcome[0]);
        assertEquals("receipt", outcome[1]);
        assertEquals("paid", api.sseCheckout(SessionManager.getInstance().getUser().getToken(), hash)
                .toBlocking().single().getSseCheckout().getCheckoutState());
    }

    @Test
    public void balanceShortOfThePriceIsRefused() throws Exception {
        String hash = openSale();
        String[] outcome = payFromBalance(hash, 1_000);

        assertNotNull(outcome[0]);
        assertNull(outcome[1]);
        assertEquals("due", api.sseCheckout(SessionManager.getInstance().getUser().getToken(), hash)
                .toBlocking().single().getSseCheckout().getCheckoutState());
    }

    /** Ada opens a $2,000 sale on Bob's inquiry. Returns the inquiry's hash. */
    private String openSale() throws Exception {
        String hash = listAndInquire();
        login("ada@example.test");
        JsonObject sale = new JsonObject();
        sale.addProperty("ticket_hash", hash);
        sale.addProperty("sale_price", 200_000);
        api.jobsRx(SessionManager.getInstance().getUser().getToken(), "create", new JobCreateRequest(sale, "sse_transaction_create"))
                .toBlocking().single();
        return hash;
    }

    /** Bob, holding the given balance in cents, reviews the order and pays it from his balance: {error, "receipt"}. */
    private String[] payFromBalance(String hash, long cents) throws Exception {
        login("bob@example.test");
        String token = SessionManager.getInstance().getUser().getToken();
        Address address = api.addAddress(token, new Address("Bob Buyer", "bob@example.test", "London", "1 St James's Square",
                "GB", "SW1Y 4JH", "London", 44, "2079460000")).execute().body();
        server.creditBalance("bob@example.test", cents);
        int balance = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) {
            if ("account_balance".equals(p.getType())) balance = p.getId();
        }
        String checkoutJson = TorlelinApi.getGson().toJson(api.sseCheckout(token, hash).toBlocking().single());

        final String[] outcome = {null, null};
        CheckoutPresenter2 presenter = new CheckoutPresenter2(context, checkoutJson, TorlelinApi.getGson().toJson(address), false, null,
                "{\"id\":" + balance + ",\"type\":\"account_balance\"}", null, new CheckoutPresenter2.CheckoutView() {
            @Override public void onHeader(String domain, String purchasePrice, String wireTransferFee, String estimatedTotal, String renewalPrice) { }
            @Override public void onAddress(Address a) { }
            @Override public void onPaymentMethod(Payment payment) { }
            @Override public void onLoading(boolean flag) { }
            @Override public void onWireFunding(String json) { }
            @Override public void onReceipt() { outcome[1] = "receipt"; }
            @Override public void onEscrow() { }
            @Override public void onEditPaymentClick(String c, String a, String d, boolean w, String t) { }
            @Override public void onGenericError(String message) { outcome[0] = message; }
        });
        presenter.loadAll();
        waitFor(() -> false, 10);
        presenter.submitOrder();
        waitFor(() -> outcome[0] != null || outcome[1] != null, 100);
        return outcome;
    }

    /** Ada buys and lists adashop.com; Bob offers $15 for it. Returns the inquiry's hash. */
    private String listAndInquire() throws Exception {
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123")).toBlocking().single();
        api.signUpRx(new SignUpRequest(true, "Bob", "Buyer", "bob@example.test", "bob@example.test", "secret123")).toBlocking().single();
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
        api.setMarketAccount(token, new JsonObject()).toBlocking().single();
        api.addMarketDomains(token, new AddDomainsMarketPayload(Collections.singletonList(TorlelinApi.getGson()
                .fromJson("{\"domain\":\"adashop.com\"}", ValidateDomainsResponse.ValidateDomainResult.class)), false)).toBlocking().single();
        login("bob@example.test");
        JsonObject offer = new JsonObject();
        offer.addProperty("domain", "adashop.com");
        offer.addProperty("initial_offer", 1500);
        offer.addProperty("inquiry_notes", "Is it for sale?");
        return api.dnsEndpoint(SessionManager.getInstance().getUser().getToken(), "inquiry_create",
                new DnsEndpointRequest(offer, "inquiry_create")).toBlocking().single().getData().getAsString();
    }

    private void waitFor(java.util.function.BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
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
        waitFor(() -> done[0], 100);
    }
}
