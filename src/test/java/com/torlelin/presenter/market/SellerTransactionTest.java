package com.torlelin.presenter.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.market.AddDomainsMarketPayload;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.model.market.checkout.SseCheckoutResponse;
import com.torlelin.viewmodel.PaymentFeeViewModel;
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
 * Seller-initiated transaction: Bob offered $15 for Ada's listed domain; Ada opens a sale at $2,000
 * (fees step, payment-method step, receipt step), and Bob's checkout for the inquiry then asks $2,000.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerTransactionTest {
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
    public void sellerOpensASaleTheBuyerCanPay() throws Exception {
        String hash = listAndInquire();
        login("ada@example.test");
        String token = SessionManager.getInstance().getUser().getToken();
        String fees = TorlelinApi.getGson().toJson(api.sseFees(token, hash).toBlocking().single());

        final String[] checkoutJson = {null};
        CheckoutPresenter checkout = new CheckoutPresenter(context, 2000.0, fees, hash, -1.0, 0, new CheckoutPresenter.CheckoutListener() {
            @Override public void onPaymentMethods(PaymentFeeViewModel paypal, PaymentFeeViewModel escrow, PaymentFeeViewModel wire,
                                                   PaymentFeeViewModel creditCard, PaymentFeeViewModel account) { }
            @Override public void onPaymentFeePayerPicker(boolean buyerCanPay, double buyerFee) { }
            @Override public void onNextClick(String json) { checkoutJson[0] = json; }
            @Override public void onCheckoutSent() { }
        });
        checkout.loadPaymentMethods();
        checkout.submitCheckout(true, false, true, false, "buyer");

        final boolean[] success = {false};
        final String[] error = {null};
        new SellerActionPresenter(context, checkoutJson[0], "{}", "", new SellerActionPresenter.SellerReceiptView() {
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onSuccess() { success[0] = true; }
            @Override public void onBuyer(String buyerAvatar, String name, String email) { }
            @Override public void onDomain(String domain, String totalPrice) { }
            @Override public void onReceiptDate(String receiptDate) { }
            @Override public void onGenericError(String message) { error[0] = message; }
        }).createSseTransaction();
        waitFor(() -> success[0] || error[0] != null);
        assertNull(error[0]);
        assertTrue(success[0]);

        login("bob@example.test");
        SseCheckoutResponse.SseCheckout due = api.sseCheckout(SessionManager.getInstance().getUser().getToken(), hash)
                .toBlocking().single().getSseCheckout();
        assertEquals(2000.0, due.getTotalAmount(), 0.001);
        assertEquals("due", due.getCheckoutState());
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
