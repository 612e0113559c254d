package com.torlelin.presenter.folders;

import static org.junit.Assert.assertEquals;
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
 * The seller's Selling tab: once Ada has put a domain on the market and a buyer has sent an offer
 * for it, the tab's folders show the offer in the sales inbox (unread) and the listed domain.
 */
@RunWith(RobolectricTestRunner.class)
public class SellingFoldersTest {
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
    public void buyersOfferReachesTheSalesInbox() throws Exception {
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123")).toBlocking().single();
        api.signUpRx(new SignUpRequest(true, "Bob", "Buyer", "bob@example.test", "bob@example.test", "secret123")).toBlocking().single();
        // Ada buys adashop.com with her balance and lists it on the market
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
        // Bob offers $15 for it
        login("bob@example.test");
        JsonObject offer = new JsonObject();
        offer.addProperty("domain", "adashop.com");
        offer.addProperty("initial_offer", 1500);
        offer.addProperty("inquiry_notes", "Is it for sale?");
        api.dnsEndpoint(SessionManager.getInstance().getUser().getToken(), "inquiry_create",
                new DnsEndpointRequest(offer, "inquiry_create")).toBlocking().single();
        login("ada@example.test");

        final int[] inbox = {-1, -1};
        final int[] marketDomains = {-1};
        final String[] error = {null};
        SellingFoldersPresenter presenter = new SellingFoldersPresenter(context, new SellingFoldersPresenter.SellingFoldersView() {
            @Override public void onInbox(int folderCount, int unreadCount) { inbox[0] = folderCount; inbox[1] = unreadCount; }
            @Override public void onArchive(String name, int folderCount, boolean empty) { }
            @Override public void onBrokered(String name, int folderCount, boolean empty) { }
            @Override public void onFlagged(String name, int folderCount, boolean empty) { }
            @Override public void onReminders(String name, int folderCount, boolean empty) { }
            @Override public void onSalePending(String name, int folderCount, boolean empty) { }
            @Override public void onSold(String name, int folderCount, boolean empty) { }
            @Override public void onTrashed(String name, int folderCount, boolean empty) { }
            @Override public void onMarketDomains(String name, int folderCount, boolean empty) { marketDomains[0] = folderCount; }
            @Override public void onRecentMarketLinked(boolean availabilityFlag, boolean linkedFlag, Integer numDomains) { }
            @Override public void onArchiveFolderClick(String name) { }
            @Override public void onGenericError(String message) { error[0] = message; }
        });
        presenter.loadRecentMarketLinks();
        for (int i = 0; i < 100 && (inbox[0] < 0 || marketDomains[0] < 0) && error[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(null, error[0]);
        assertEquals(1, inbox[0]);
        assertEquals(1, inbox[1]);
        assertEquals(1, marketDomains[0]);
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
        for (int i = 0; i < 100 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
