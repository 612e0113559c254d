package com.torlelin.email.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlelin.cart.presenter.DomainListPresenter;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.SystemSettingsManager;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.Attributes;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.CreateEmailPayload;
import com.torlelin.model.Domain;
import com.torlelin.model.MailBox;
import com.torlelin.model.Payment;
import com.torlelin.model.SessionLogin;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.User;
import com.torlelin.model.email.Account;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.email.Status;
import com.google.gson.JsonObject;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import io.realm.RealmList;

/** Subscriptions list shows the mailbox contract; its detail's presenter moves the contract to another payment method. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {
    private ApiServer server;
    private String error;
    private List<Status> listed;
    private Payment source;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void contractListedAndPaymentSourceChanged() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123")).toBlocking().single();
        User user = api.loginRx(new SessionLogin("ada@example.test", "secret123")).toBlocking().single();
        SessionManager.getInstance().saveUser(user);
        String token = user.getToken();
        SystemSettingsManager.getInstance().setSettings(api.systemSettings(token).execute().body());
        server.creditBalance("ada@example.test", 100_000);
        int balance = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) if ("account_balance".equals(p.getType())) balance = p.getId();
        Domain wanted = null;
        for (Domain d : api.domainsRx("adashop", true, "com").toBlocking().single().getResults()) if ("adashop.com".equals(d.getId())) wanted = d;
        wanted.setTermQty(1);
        wanted.setPricings(new RealmList<>());
        api.checkoutRx(token, new CartCheckout(balance, Collections.singletonList(wanted), true)).toBlocking().single();
        api.createEmail(token, "adashop.com", new CreateEmailPayload(Collections.singletonList(
                new MailBox("Lite", new Attributes("Lovelace", "Ada"), "Secret123!x", "ada", true, null)), null, false, null, balance, null, null, null)).toBlocking().single();
        SubscriptionsPresenter list = new SubscriptionsPresenter(RuntimeEnvironment.getApplication(), new SubscriptionsPresenter.SubscriptionsListener() {
            @Override public void onEmails(List<Status> emails) { listed = emails; }
            @Override public void onEmptySubscriptions() { error = "no subscriptions"; }
            @Override public void onGenericError(String message) { error = message; }
        });
        list.loadSubscriptions();
        for (int i = 0; i < 100 && listed == null && error == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertNull(error);
        assertEquals(1, listed.size());
        assertEquals("adashop.com", listed.get(0).getDomainName());

        api.addPayPal(token, new JsonObject()).execute();
        Payment paypal = null;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) if ("paypal".equals(p.getType())) paypal = p;
        DataHolder.INSTANCE.put("status", listed.get(0));
        PaymentSourcePresenter detail = new PaymentSourcePresenter(RuntimeEnvironment.getApplication(), "status", new PaymentSourcePresenter.PaymentSourceView() {
            @Override public void onEmails(List<Account> emails) { }
            @Override public void onDomain(String domain) { }
            @Override public void onHistory(List<com.torlelin.model.email.Invoice> invoices) { }
            @Override public void onPaymentSource(Payment payment) { source = payment; }
            @Override public void onLoading(boolean shouldDisable) { }
            @Override public void onGenericError(String message) { error = message; }
        });
        RxBus.getDefault().send(new Event(85, paypal));
        for (int i = 0; i < 100 && source == null && error == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        list.unsubscribeAll();
        detail.unsubscribeAll();
        assertNull(error);
        assertEquals(paypal.getId(), source.getId());
        assertEquals((int) paypal.getId(), api.contract(token, listed.get(0).getContractId()).toBlocking().single().getPaymentProfileId());
    }
}
