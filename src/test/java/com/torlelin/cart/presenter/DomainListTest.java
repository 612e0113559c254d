package com.torlelin.cart.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.model.Portfolio;
import com.torlelin.model.RegisteredDomain;
import com.torlelin.model.SessionLogin;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.User;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;

import io.realm.RealmList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Manage tab's domain list (DomainListPresenter.loadDomains) shows the domain the account bought. */
@RunWith(RobolectricTestRunner.class)
public class DomainListTest {
    private ApiServer server;

    @Before
    public void signInAndBuyADomain() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123"))
                .toBlocking().single();
        User user = api.loginRx(new SessionLogin("ada@example.test", "secret123")).toBlocking().single();
        SessionManager.getInstance().saveUser(user);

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
        api.checkoutRx(user.getToken(), new CartCheckout(balanceProfile, Collections.singletonList(wanted), true))
                .toBlocking().single();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void manageTabListsTheBoughtDomain() throws Exception {
        ListView view = new ListView();
        DomainListPresenter presenter = new DomainListPresenter(RuntimeEnvironment.getApplication(), view);
        presenter.loadDomains(false, false, false);
        for (int i = 0; i < 50 && view.loaded == null && view.error == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(view.error);
        List<String> names = new ArrayList<>();
        for (RegisteredDomain d : view.loaded) names.add(d.getId());
        assertEquals(Collections.singletonList("adashop.com"), names);
        assertTrue(view.emptyViewShown == Boolean.FALSE);
    }

    private static class ListView implements DomainListPresenter.DomainListView {
        List<RegisteredDomain> loaded;
        String error;
        Boolean emptyViewShown;

        @Override public void onGenericError(String message) { error = String.valueOf(message); }
        @Override public void onEmptyPortfolio(boolean visible) { }
        @Override public void onEmptyViewVisibility(boolean visible) { emptyViewShown = visible; }
        @Override public void onRegisteredDomainsLoad(List<RegisteredDomain> items, Boolean append) { loaded = items; }
        @Override public void onSelectAllRegisteredDomainsLoad(List<RegisteredDomain> items) { }
        @Override public void onPortfoliosLoad(List<Portfolio> items) { }
        @Override public void onRegisteredItemUpdate(RegisteredDomain item, int position) { }
        @Override public void onOrderByChanged(String orderByText) { }
        @Override public void onPaymentProfile(Boolean emptyProfile) { }
        @Override public void onSelectAllDomains() { }
        @Override public void onDomainsPortfolioMove(String domains, int portfolioId) { }
        @Override public void onMultiSelectionModeChange(boolean visible) { }
        @Override public void onMultiItemSelected(int count) { }
        @Override public void onLoading(boolean loading) { }
        @Override public void onDomainsValidate(String domains, boolean conflict) { }
        @Override public void onRegistrantCentricError(String domains) { }
        @Override public void onFilterCountChanged(String filterLabel, int count) { }
        @Override public void onLongBulkActionMessage(int primaryKey) { }
        @Override public void onExportedFile(File file) { }
        @Override public void onExportedText(String domains) { }
        @Override public void onEmptyViewSearchVisibility(boolean visible) { }
    }
}
