package com.torlelin.postboard.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.torlelin.model.postboard.PostboardAuthorization;
import com.torlelin.presenter.WebviewBundle;
import com.torlelin.view.custom.FixDns;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.realm.RealmList;

/** Turning the site builder on for a mailbox's domain: refused while its DNS records are missing; once fixed, the bundle is enabled and the page saved live. */
@RunWith(RobolectricTestRunner.class)
public class PostboardTest {
    private ApiServer server;
    private String error;
    private Boolean banner;
    private Boolean loaded;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void turningOnEnablesTheBundleAndSavesThePage() throws Exception {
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
        DataHolder.INSTANCE.put("pb", "adashop.com");
        PostboardViewModel model = new PostboardViewModel(RuntimeEnvironment.getApplication(), "pb", new PostboardViewModel.PostboardListener() {
            @Override public void onShowBanner(boolean flag) { banner = flag; }
            @Override public void onPostboardEnabled(boolean flag) { }
            @Override public void onLoaded(boolean flag) { loaded = flag; }
            @Override public void onLoadingSave(boolean flag) { }
            @Override public void onDnsConflict(FixDns fixDns) { error = "dns conflict"; }
            @Override public void onBuilding(boolean flag) { }
            @Override public void onDnsPending(boolean flag) { }
            @Override public void onVisitPostboard(String domain) { }
            @Override public void onLoading(boolean flag) { }
            @Override public void onPreview(String id) { }
            @Override public void onPreviewBundle(WebviewBundle bundle) { }
            @Override public void onGenericError(String message) { error = message; }
        });
        model.loadPostboard(false);
        for (int i = 0; i < 100 && banner == null && error == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertNull(error);
        assertTrue(banner);

        // the site's DNS records are missing: turning on is refused until they are fixed
        model.turnOn();
        assertEquals("dns conflict", error);
        assertEquals(0, api.productDetails(token, "postboard", "adashop.com").toBlocking().single().getServices().size());
        api.fixDnsIssues(token, "postboard", "adashop.com").toBlocking().single();
        error = null;
        banner = null;
        model.refresh();
        for (int i = 0; i < 100 && banner == null && error == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }

        model.turnOn();
        for (int i = 0; i < 200 && loaded == null && error == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertNull(error);
        assertTrue(loaded);
        PostboardAuthorization key = api.postboardKey(token).toBlocking().single();
        assertTrue(api.postboard(key.getUrl(), key.getAuthorization(), "adashop.com").toBlocking().single().getEnabled());
        assertEquals("postboard", api.productDetails(token, "postboard", "adashop.com").toBlocking().single().getServices().get(0).getProductTypeName());
    }
}
