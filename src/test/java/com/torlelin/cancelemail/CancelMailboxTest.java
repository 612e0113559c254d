package com.torlelin.cancelemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.torlelin.model.email.Service;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.realm.RealmList;

/** Cancelling a mailbox through the cancel screen's presenter stops it renewing on the server. */
@RunWith(RobolectricTestRunner.class)
public class CancelMailboxTest {
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void cancelStopsTheMailboxRenewing() throws Exception {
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
        DataHolder.INSTANCE.put("acct", new Account(api.emails(token).toBlocking().single().get(0)));

        final String[] cancelled = {null};
        final String[] error = {null};
        new CancelEmailPresenter(RuntimeEnvironment.getApplication(), "acct", new CancelEmailPresenter.CancelEmailView() {
            @Override public void onBottomDescription(CharSequence text) { }
            @Override public void onCancelled(String email) { cancelled[0] = email; }
            @Override public void onLoading(boolean current) { }
            @Override public void onGenericError(String message) { error[0] = message; }
        }).cancelAccount();
        for (int i = 0; i < 100 && cancelled[0] == null && error[0] == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }

        assertNull(error[0]);
        assertEquals("ada@adashop.com", cancelled[0]);
        Service box = api.emailDetail(token, "adashop.com", "ada").toBlocking().single();
        assertFalse(box.getAutoRenew());
        assertNotNull(box.getCanceledDate());
    }
}
