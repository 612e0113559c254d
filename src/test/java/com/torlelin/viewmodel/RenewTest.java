package com.torlelin.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.torlelin.cart.presenter.DomainListPresenter;
import com.torlelin.manager.CartManager;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Address;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.model.SignUpRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.realm.RealmList;

/**
 * Renewal as the renew summary screen does it (RenewCheckoutPresenter with the chosen domains): the
 * renew price is loaded, the account balance is the payment, and once the renewal job completes the
 * domain's expiry has moved one year on and the balance is charged the renew price.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewTest {
    private static final String EMAIL = "ada@example.test";
    private static final String NAME = "adashop.com";
    private ApiServer server;
    private Context context;
    private String error;
    private boolean done;
    private List<Domain> loaded;
    private Boolean completed;
    private String completeText;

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
    public void renewalPaidByBalanceMovesTheExpiryOneYear() throws Exception {
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", EMAIL, EMAIL, "secret123")).toBlocking().single();
        login();
        int regDomainId = registerDomain(api);
        String token = SessionManager.getInstance().refreshUser().getToken();
        int before = year(api.regDomainDetails(token, regDomainId).execute().body().getExpiryDateString());
        server.creditBalance(EMAIL, 5000);

        RenewCheckoutPresenter renew = new RenewCheckoutPresenter(context,
                new java.util.ArrayList<>(Collections.singletonList(new Domain(NAME))), listener());
        renew.loadPayments();
        await(() -> loaded != null || error != null);
        assertEquals(NAME, loaded.get(0).getId());
        assertEquals("account_balance", CartManager.getPayment().getType());
        renew.setDomains(loaded);
        renew.submit();
        await(() -> completed != null || error != null);
        assertEquals(completeText + " " + error, Boolean.TRUE, completed);

        assertEquals(before + 1, year(api.regDomainDetails(token, regDomainId).execute().body().getExpiryDateString()));
        long renewPrice = loaded.get(0).getPricings().get(0).getPrice();
        assertTrue(renewPrice > 0);
        String left = null;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) {
            if ("account_balance".equals(p.getType())) left = ((com.torlelin.model.ProfileAccountBalance) p.getProfile()).getBalanceAvailable();
        }
        assertEquals(String.format(java.util.Locale.US, "%.2f", (5000 - renewPrice) / 100.0), left);
    }

    private static int year(String date) {
        Matcher m = Pattern.compile("(19|20)\\d\\d").matcher(date);
        assertTrue(date, m.find());
        return Integer.parseInt(m.group());
    }

    /** Set-up: registers NAME for the signed-in account, paid by balance, as a finished purchase leaves it. */
    private int registerDomain(TorlelinApi.EndpointInterface api) throws Exception {
        String token = SessionManager.getInstance().refreshUser().getToken();
        api.addAddress(token, new Address("Ada Lovelace", "ada@example.test", "London", "1 St James's Square",
                "GB", "SW1Y 4JH", "London", 44, "2079460000")).execute();
        server.creditBalance(EMAIL, 1299); // the purchase price, so the balance is empty afterwards
        int balanceProfile = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) {
            if ("account_balance".equals(p.getType())) balanceProfile = p.getId();
        }
        Domain wanted = null;
        for (Domain d : api.domainsRx("adashop", true, "com").toBlocking().single().getResults()) {
            if (NAME.equals(d.getId())) wanted = d;
        }
        wanted.setTermQty(1);
        wanted.setPricings(new RealmList<>());
        api.checkoutRx(token, new CartCheckout(balanceProfile, Collections.singletonList(wanted), true)).toBlocking().single();
        return api.globalDomainsRx(token, new DomainListPresenter(context, null).paginationHeader)
                .toBlocking().single().getGlobalDomains().getRegisteredDomains().get(0).get(0).getRegDomainId();
    }

    private void login() {
        done = false;
        new AuthViewModel(context, new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { error = message; done = true; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String email, String avatarUrl) { }
            @Override public void onTwoStep(String phone, String email, String password, boolean canActivate) { done = true; }
            @Override public void onFingerprintAvailable(boolean available) { }
            @Override public void onAuthenticated(String username, String password) { done = true; }
            @Override public void onNeedSmsValidation() { done = true; }
        }).login(EMAIL, "secret123", false, null, null);
        await(() -> done);
        assertNotNull(error, SessionManager.getInstance().getUser());
    }

    private RenewCheckoutPresenter.CheckoutListener listener() {
        return new RenewCheckoutPresenter.CheckoutListener() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onDomainsLoad(List<Domain> domains) { loaded = domains; }
            @Override public void onPaymentProfileLoad(boolean emptyPaymentProfile, int domainCount, String total) { }
            @Override public void onEditPeriodClick(Bundle data) { }
            @Override public void onCheckoutComplete(boolean complete, String text) { completed = complete; completeText = text; }
            @Override public void onJobsStepsLoadingChange(String text) { }
            @Override public void onLongJob() { error = "long job"; }
            @Override public void onRequireWhoisRegistration() { error = "whois registration asked"; }
            @Override public void onEmptyRenewPricing(String name) { error = "no renew pricing for " + name; }
        };
    }

    private void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
