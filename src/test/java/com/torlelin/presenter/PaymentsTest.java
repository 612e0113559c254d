package com.torlelin.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.torlelin.manager.CartManager;
import com.torlelin.manager.PrefsStore;
import com.torlelin.model.Address;
import com.torlelin.model.CardTNSResponse;
import com.torlelin.model.DomainTransferTorlelin;
import com.torlelin.model.Payment;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.TransferToTorlelinRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;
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
 * Payment methods and account balance: the balance screen's presenter (PaymentBalancePresenter) shows what
 * was credited, a card added through CardPaymentPresenter (the hosted form's answer handed in) is stored
 * against the billing address, and the payment list (PaymentListPresenter) shows the balance and the card;
 * a transfer paid by that card is answered unpaid by the stand-in billing gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    private static final String EMAIL = "ada@example.test";
    private ApiServer server;
    private Context context;
    private String error;
    private boolean done;
    private String balance;
    private Address billing;
    private boolean cardAdded;
    private List<Payment> payments;
    private Integer paidCount;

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
    public void balanceShowsTheCreditAndAnAddedCardIsListed() throws Exception {
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", EMAIL, EMAIL, "secret123")).toBlocking().single();
        login();
        server.creditBalance(EMAIL, 5000);

        new PaymentBalancePresenter(context, new PaymentBalancePresenter.PaymentBalanceView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onCurrentBalanceLoad(String b) { balance = b; }
        }).loadBalance();
        await(() -> balance != null || error != null);
        assertEquals("$50.00", balance);

        addCard(api);

        new PaymentListPresenter(context, listView()).loadPayments();
        await(() -> payments != null || error != null);
        List<String> types = new ArrayList<>();
        for (Payment p : payments) types.add(p.getType());
        assertTrue(types.toString(), types.contains("account_balance") && types.contains("creditcard"));
    }

    @Test
    public void aTransferPaidByCardIsAnsweredUnpaid() throws Exception {
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", EMAIL, EMAIL, "secret123")).toBlocking().single();
        login();
        addCard(api);
        // set-up: a transfer in whose domain stands ready to pay, as the transfer list screen leaves it
        server.registerElsewhere("faraway.com", "Other Registrar Inc.");
        api.transferToTorlelin(token(), new TransferToTorlelinRequest(false, "Ada's transfer",
                Collections.singletonList(new DomainTransferTorlelin(0, "faraway.com", "Xq7-auth-Code")))).execute();
        DomainTransferListPresenter.transferDomainNames = Collections.singletonList("faraway.com");

        // the transfer's payment methods screen: the card chosen, then the transfer requested
        new PaymentListPresenter(context, listView()).loadPayments();
        await(() -> payments != null || error != null);
        for (Payment p : payments) if ("creditcard".equals(p.getType())) CartManager.setPayment(p);
        assertEquals("creditcard", CartManager.getPayment().getType());
        new TransferActionPresenter(new TransferActionPresenter.TransferActionView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onLoadingPayment(boolean loading) { }
            @Override public void onPaymentResult(int success, int errors, String errorMsg) { paidCount = success; }
        }).requestTransfer();
        await(() -> error != null || paidCount != null);
        assertNull(paidCount);
        assertTrue(error, error.contains("was not confirmed by the billing gateway"));
    }

    /** Adds a card as the add-card screen does once the gateway's hosted form has answered "ok". */
    private void addCard(TorlelinApi.EndpointInterface api) throws Exception {
        api.addAddress(token(), new Address("Ada Lovelace", "ada@example.test", "London",
                "1 St James's Square", "GB", "SW1Y 4JH", "London", 44, "2079460000")).execute();
        CardPaymentPresenter card = new CardPaymentPresenter(context, cardView());
        card.loadBillingAddresses();
        await(() -> billing != null || error != null);
        assertEquals("Ada Lovelace", billing.getName());
        card.setBillingAddress(billing);
        CardTNSResponse hosted = new CardTNSResponse();
        hosted.setStatus("ok");
        hosted.setCardBrand("VISA");
        hosted.setSession("SESSION0001");
        CardTNSResponse.CardDataBean data = new CardTNSResponse.CardDataBean();
        data.setCardNumber("4111111111111111");
        hosted.setCardData(data);
        card.onCreditCardResponse(hosted);
        await(() -> cardAdded || error != null);
        assertTrue(error, cardAdded);
    }

    private String token() {
        return com.torlelin.manager.SessionManager.getInstance().refreshUser().getToken();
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
        assertNotNull(com.torlelin.manager.SessionManager.getInstance().getUser());
    }

    private CardPaymentPresenter.CardPaymentView cardView() {
        return new CardPaymentPresenter.CardPaymentView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onInvalidCardNumber() { error = "invalid card number"; }
            @Override public void onInvalidExpDate() { error = "invalid expiry"; }
            @Override public void onInvalidCVV() { error = "invalid cvv"; }
            @Override public void onFieldError() { }
            @Override public void onSuccess() { cardAdded = true; }
            @Override public void onLoadChange(boolean loading) { }
            @Override public void onBillingAddressLoad(Address billingAddress) { billing = billingAddress; }
            @Override public void onAddCardClick() { }
            @Override public void onOpenCardIO() { }
            @Override public void onEmptyAddresses(boolean emptyAddresses) { }
            @Override public void onRequestCameraPermission() { }
        };
    }

    private PaymentListPresenter.PaymentListView listView() {
        return new PaymentListPresenter.PaymentListView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onPaymentsLoad(List<Payment> p) { payments = p; }
            @Override public void onEmptyList(boolean isListEmpty) { }
            @Override public void onLoadChange(boolean b) { }
            @Override public void onAddClick() { }
            @Override public void onUseThisClick() { }
        };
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
