package com.torlelin.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.torlelin.cart.presenter.DomainListPresenter;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Address;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.model.RegisteredDomain;
import com.torlelin.model.SignUpRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;
import com.torlelin.viewmodel.AuthViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.RealmList;

/**
 * Account-to-account transfer: the owner pushes a domain to another account with the owner's password
 * (AccountTransferPresenter3, behind NewAccountTransferConfirmationActivity), the receiving account accepts
 * it (TransferAcceptPresenter), and the domain is then listed in the receiving account. A wrong password
 * is refused and pushes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTransferTest {
    private static final String ADA = "ada@example.test";
    private static final String BOB = "bob@example.test";
    private static final String NAME = "adashop.com";
    private ApiServer server;
    private Context context;
    private String error;
    private boolean done;
    private Integer pushedJob;
    private Boolean accepted;
    private int regDomainId;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Bob", "Babbage", BOB, BOB, "secret456")).toBlocking().single();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", ADA, ADA, "secret123")).toBlocking().single();
        // set-up: Ada follows her e-mail verification link (transfers need a verified e-mail address)
        HttpURLConnection link = (HttpURLConnection) new URL(server.apiUrl() + "users/verify_email/"
                + server.lastMessageTo(ADA).code).openConnection();
        assertEquals(200, link.getResponseCode());
        login(ADA, "secret123");
        regDomainId = registerDomain(api);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pushedDomainIsAcceptedIntoTheOtherAccount() {
        push("secret123");
        assertNull(error);
        assertNotNull(pushedJob);

        login(BOB, "secret456");
        TransferAcceptPresenter accept = new TransferAcceptPresenter(context, null, pushedJob,
                new ArrayList<>(Collections.singletonList(new Domain(NAME))), acceptView());
        accept.approveTransfer("secret456", new ArrayList<>());
        await(() -> accepted != null || error != null);
        accept.cancelPolling();
        assertEquals(error, Boolean.TRUE, accepted);

        assertEquals(Collections.singletonList(NAME), domainsOfSignedInAccount());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheDomainStays() {
        push("not-my-password1");
        assertNull(pushedJob);
        assertEquals("The password is not correct", error);
        assertEquals(Collections.singletonList(NAME), domainsOfSignedInAccount());
    }

    private void push(String password) {
        error = null;
        done = false;
        new AccountTransferPresenter3(BOB, new ArrayList<>(Collections.singletonList(NAME)), regDomainId,
                new AccountTransferPresenter3.AccountTransferView() {
                    @Override public void onGenericError(String message) { error = message; done = true; }
                    @Override public void onRecipientAccountLoad(String email) { }
                    @Override public void onUserAccountEmail(String email) { }
                    @Override public void onTransferSuccess(String displayName, int domainId, int jobId) { pushedJob = jobId; done = true; }
                    @Override public void onTransferCCTld(String key, String extensionJson) { error = "extension asked: " + key; done = true; }
                    @Override public void onLoading(boolean status) { }
                }).transferDomains(password, false, false);
        await(() -> done);
    }

    private List<String> domainsOfSignedInAccount() {
        List<String> names = new ArrayList<>();
        List<List<RegisteredDomain>> pages = TorlelinApi.getInstance().createEndpoint()
                .globalDomainsRx(SessionManager.getInstance().refreshUser().getToken(), new DomainListPresenter(context, null).paginationHeader)
                .toBlocking().single().getGlobalDomains().getRegisteredDomains();
        for (List<RegisteredDomain> page : pages) for (RegisteredDomain d : page) names.add(d.getId());
        return names;
    }

    /** Set-up: registers NAME for Ada, paid by balance, as a finished purchase leaves it. */
    private int registerDomain(TorlelinApi.EndpointInterface api) throws Exception {
        String token = SessionManager.getInstance().refreshUser().getToken();
        api.addAddress(token, new Address("Ada Lovelace", ADA, "London", "1 St James's Square",
                "GB", "SW1Y 4JH", "London", 44, "2079460000")).execute();
        server.creditBalance(ADA, 5000);
        int balanceProfile = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) {
            if ("account_balance".equals(p.getType())) balanceProfile = p.getId();
        }
        Domain wanted = null;
        for (Domain d : api.domainsRx(NAME, false, "com").toBlocking().single().getResults()) {
            if (NAME.equals(d.getId())) wanted = d;
        }
        wanted.setTermQty(1);
        wanted.setPricings(new RealmList<>());
        api.checkoutRx(token, new CartCheckout(balanceProfile, Collections.singletonList(wanted), true)).toBlocking().single();
        return api.globalDomainsRx(token, new DomainListPresenter(context, null).paginationHeader)
                .toBlocking().single().getGlobalDomains().getRegisteredDomains().get(0).get(0).getRegDomainId();
    }

    private void login(String email, String password) {
        done = false;
        new AuthViewModel(context, new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { error = message; done = true; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String e, String avatarUrl) { }
            @Override public void onTwoStep(String phone, String e, String p, boolean canActivate) { done = true; }
            @Override public void onFingerprintAvailable(boolean available) { }
            @Override public void onAuthenticated(String username, String p) { done = true; }
            @Override public void onNeedSmsValidation() { done = true; }
        }).login(email, password, false, null, null);
        await(() -> done);
        assertEquals(error, email, SessionManager.getInstance().getUser().getEmail());
    }

    private TransferAcceptPresenter.TransferView acceptView() {
        return new TransferAcceptPresenter.TransferView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onLoadingTransfer(boolean loading, String message) { }
            @Override public void onLoadingProgress(boolean shouldLoad) { }
            @Override public void onDefaultAddressLoad(int address, ArrayList<String> contactType, Address defaultAddress) { }
            @Override public void onTransferCompletedSuccessfully() { accepted = true; }
            @Override public void onTransferCompletedWithIssues() { accepted = false; }
            @Override public void onLongJob() { error = "long job"; }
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
