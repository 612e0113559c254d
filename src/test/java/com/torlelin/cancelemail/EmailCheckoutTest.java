package com.torlelin.cancelemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.torlelin.cart.presenter.DomainListPresenter;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.SystemSettingsManager;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.Address;
import com.torlelin.model.market.ApiErrorResponse;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.CreateEmail;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.model.SessionLogin;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.SummaryItem;
import com.torlelin.model.User;
import com.torlelin.model.email.EmailPlan;
import com.torlelin.model.email.Service;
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

import io.realm.RealmList;

/** Buying a mailbox on an owned domain through the order summary's presenter. */
@RunWith(RobolectricTestRunner.class)
public class EmailCheckoutTest {
    private ApiServer server;
    private TorlelinApi.EndpointInterface api;
    private String token;
    private int regDomainId;

    @Before
    public void signInAndBuyADomain() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123"))
                .toBlocking().single();
        User user = api.loginRx(new SessionLogin("ada@example.test", "secret123")).toBlocking().single();
        SessionManager.getInstance().saveUser(user);
        token = user.getToken();
        SystemSettingsManager.getInstance().setSettings(api.systemSettings(token).execute().body());
        server.creditBalance("ada@example.test", 100_000);
        int balanceProfile = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) {
            if ("account_balance".equals(p.getType())) balanceProfile = p.getId();
        }
        Domain wanted = null;
        for (Domain d : api.domainsRx("adashop", true, "com").toBlocking().single().getResults()) {
            if ("adashop.com".equals(d.getId())) wanted = d;
        }
        wanted.setTermQty(1);
        wanted.setPricings(new RealmList<>());
        api.checkoutRx(token, new CartCheckout(balanceProfile, Collections.singletonList(wanted), true)).toBlocking().single();
        regDomainId = api.globalDomainsRx(token, new DomainListPresenter(RuntimeEnvironment.getApplication(), null).paginationHeader)
                .toBlocking().single().getGlobalDomains().getRegisteredDomains().get(0).get(0).getRegDomainId();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void checkoutCreatesTheMailbox() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EmailPlan lite = null;
        for (EmailPlan p : api.emailPricingTrial(token, "adashop.com").toBlocking().single()) {
            if ("Lite".equalsIgnoreCase(p.getPlanName()) && p.getTerm() == EmailPlan.Term.values()[0]) lite = p;
        }
        CreateEmail email = new CreateEmail("adashop.com", regDomainId);
        email.setFirstName("Grace");
        email.setLastName("Hopper");
        email.setAlias("grace");
        email.setPassword("Secret123!x");
        email.setEmailPlan(lite);
        DataHolder.INSTANCE.put("order", email);

        final Payment[] payment = {null};
        final Integer[] invoice = {null};
        final String[] error = {null};
        EmailCheckoutPresenter presenter = new EmailCheckoutPresenter(context, "order", new EmailCheckoutPresenter.EmailCheckoutView() {
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onLoadingCircle(boolean isLoading) { }
            @Override public void onItems(List<SummaryItem> items) { }
            @Override public void onAddress(Address address) { }
            @Override public void onPaymentProfile(Payment p, CharSequence displayName) { payment[0] = p; }
            @Override public void onCheckout(int stateId, String callerId) { invoice[0] = stateId; }
            @Override public void onLoadingCheckout(String title) { }
            @Override public void onFieldsError(ApiErrorResponse errorResponse) { error[0] = String.valueOf(errorResponse); }
            @Override public void onGenericError(String message) { error[0] = message; }
        });

        presenter.loadCheckoutData();
        for (int i = 0; i < 100 && payment[0] == null && error[0] == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertNull(error[0]);
        assertTrue(payment[0] != null);

        presenter.startCheckout();
        for (int i = 0; i < 100 && invoice[0] == null && error[0] == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertNull(error[0]);
        assertEquals(invoice[0], ((CreateEmail) DataHolder.INSTANCE.load("order")).getInvoiceId());

        boolean found = false;
        for (Service s : api.emails(token).toBlocking().single()) {
            if ("grace@adashop.com".equals(s.getProductAddress())) found = "Lite".equals(s.getPlanName());
        }
        assertTrue(found);
    }
}
