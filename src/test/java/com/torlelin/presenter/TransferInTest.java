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
import com.torlelin.model.DomainTransferTorlelin;
import com.torlelin.model.DomainsTransfer;
import com.torlelin.model.Payment;
import com.torlelin.model.RegisteredDomain;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.TransferPricingRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;
import com.torlelin.view.activity.TransferToTorlelinActivity;
import com.torlelin.viewmodel.AuthViewModel;
import com.torlelin.viewmodel.PaymentListPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Transfer into the account from another registrar, as the transfer screens chain it: the domain with its
 * auth code is prepared (DomainTransferPresenter) and submitted (DomainTransferPresenter2), the transfer's
 * ready domains are listed and priced (DomainTransferListPresenter), the transfer is paid by account
 * balance (TransferActionPresenter), and once processed the domain is in the account. An auth code the
 * registrar cannot accept is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferInTest {
    private static final String EMAIL = "ada@example.test";
    private static final String NAME = "faraway.com";
    private ApiServer server;
    private Context context;
    private String error;
    private boolean done;
    private Integer transferId;
    private List<DomainsTransfer> ready;
    private List<Payment> payments;
    private int paid = -1;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        server.registerElsewhere(NAME, "Other Registrar Inc.");
        TorlelinApi.getInstance().createEndpoint()
                .signUpRx(new SignUpRequest(true, "Ada", "Lovelace", EMAIL, EMAIL, "secret123")).toBlocking().single();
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

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void domainWithItsAuthCodeIsTransferredInOncePaid() throws Exception {
        submit("Xq7-auth-Code");
        assertNull(error);
        assertNotNull(transferId);

        new DomainTransferListPresenter(context, null, transferId, new DomainTransferListPresenter.TransferListView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onLoading(boolean on) { }
            @Override public void onTotalChanged(String total) { }
            @Override public void onEmptyDomains() { error = "no ready domains"; }
            @Override public void onDomainsLoad(List<DomainsTransfer> transferDomains) { ready = transferDomains; }
            @Override public void onHeaderDescription(CharSequence description) { }
        }).loadDomains();
        await(() -> ready != null || error != null);
        assertEquals(error, NAME, ready.get(0).getDomain());
        int price = ready.get(0).getPrice();
        assertTrue(price > 0);

        server.creditBalance(EMAIL, price);
        PaymentListPresenter methods = new PaymentListPresenter(context, new PaymentListPresenter.PaymentListView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onPaymentsLoad(List<Payment> p) { payments = p; }
            @Override public void onEmptyList(boolean isListEmpty) { }
            @Override public void onLoadChange(boolean b) { }
            @Override public void onAddClick() { }
            @Override public void onUseThisClick() { }
        });
        methods.loadPayments();
        await(() -> payments != null || error != null);
        methods.sendPrimaryPayment(payments);
        new TransferActionPresenter(new TransferActionPresenter.TransferActionView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onLoadingPayment(boolean loading) { }
            @Override public void onPaymentResult(int success, int errors, String errorMsg) { paid = success; if (errors > 0) error = errorMsg; }
        }).requestTransfer();
        await(() -> paid >= 0 || error != null);
        assertEquals(error, 1, paid);

        // the registrar completes the transfer a few seconds after payment
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        String token = SessionManager.getInstance().refreshUser().getToken();
        for (int i = 0; i < 60 && !"completed".equals(api.transferToTorlelinDetails(token, transferId).execute().body().getStatus()); i++) {
            Thread.sleep(100);
        }
        List<String> names = new ArrayList<>();
        for (List<RegisteredDomain> page : api.globalDomainsRx(token, new DomainListPresenter(context, null).paginationHeader)
                .toBlocking().single().getGlobalDomains().getRegisteredDomains()) {
            for (RegisteredDomain d : page) names.add(d.getId());
        }
        assertEquals(Collections.singletonList(NAME), names);
    }

    @Test
    public void tooShortAuthCodeIsRefused() throws Exception {
        submit("abc");
        assertNull(transferId);
        assertEquals(NAME + ": enter the auth code from the current registrar", error);
    }

    /** The transfer screens' first steps: the entered domain and auth code, then the transfer is started. */
    private void submit(String authCode) throws Exception {
        String token = SessionManager.getInstance().refreshUser().getToken();
        // set-up: the price the entry screen shows (transfers/pricing) goes with the entered domain
        DomainsTransfer priced = TorlelinApi.getInstance().createEndpoint()
                .transferToTorlelinPricing(token, new TransferPricingRequest(null, Collections.singletonList(NAME)))
                .execute().body().getTransferDomains().get(0);
        TransferToTorlelinActivity.DOMAINS_JSON = TorlelinApi.getGson().toJson(
                Collections.singletonList(new DomainTransferTorlelin(priced, authCode)));
        done = false;
        new DomainTransferPresenter(new DomainTransferPresenter.DomainTransferView() {
            @Override public void onGenericError(String message) { error = message; done = true; }
            @Override public void onContinue(int size, String domainName) { done = true; }
            @Override public void onLoadingTransfer(boolean b) { }
            @Override public void onDefaultAddressLoad(int addressId, ArrayList<String> contacts, Address address) { }
            @Override public void onChangePrivacyLevelClick(String privacyKey) { }
        }, context).loadDomainInformation(new ArrayList<>());
        await(() -> done);

        done = false;
        new DomainTransferPresenter2(new DomainTransferPresenter2.DomainTransferView() {
            @Override public void onGenericError(String message) { error = message; done = true; }
            @Override public void onDomainsLoad(List<DomainTransferTorlelin> domains) { }
            @Override public void onTotalChanged(String totalFormatted) { }
            @Override public void onLoading(boolean status) { }
            @Override public void onTransferStarts(int jobId, String json) { transferId = jobId; done = true; }
            @Override public void onJobSuggestedNameLoad(String jobName) { }
            @Override public void onEmptyDomains() { }
        }, false, "").startTransfer("Ada's transfer");
        await(() -> done);
    }

    private void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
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
