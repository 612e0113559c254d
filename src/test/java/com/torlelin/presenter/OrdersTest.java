package com.torlelin.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Address;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Domain;
import com.torlelin.model.Invoice;
import com.torlelin.model.Payment;
import com.torlelin.model.SignUpRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;
import com.torlelin.viewmodel.AuthViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.RealmList;

/**
 * Order history (InvoiceHistoryPresenter, behind OrderHistoryActivity) lists a paid order, and its receipt
 * (ReceiptPresenter) shows the receipt number, one row for the bought domain and the order total.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private static final String EMAIL = "ada@example.test";
    private ApiServer server;
    private Context context;
    private String error;
    private boolean done;
    private List<Invoice> invoices;
    private String receiptNumber;
    private List<View> rows;
    private String total;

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
    public void historyListsThePaidOrderAndItsReceiptShowsIt() throws Exception {
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", EMAIL, EMAIL, "secret123")).toBlocking().single();
        login();
        int invoiceId = buy(api, "adashop.com");

        new InvoiceHistoryPresenter(new InvoiceHistoryPresenter.InvoiceHistoryView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onInvoicesLoad(List<Invoice> list) { invoices = list; }
            @Override public void onLoading(boolean on) { }
            @Override public void onEmptyHistory() { error = "empty history"; }
        }).loadNextPage();
        await(() -> invoices != null || error != null);
        assertEquals(error, 1, invoices.size());
        Invoice listed = invoices.get(0);
        assertEquals(invoiceId, listed.getId());
        assertEquals(1299, listed.getFinalAmount());
        assertEquals(Collections.singletonList("adashop.com"), listed.getDomainNames());

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new ReceiptPresenter(screen, screen.getLayoutInflater(), false, false, receiptView()).loadInvoice(invoiceId);
        await(() -> total != null || error != null);
        assertEquals("Receipt #" + invoiceId, receiptNumber);
        assertEquals(1, rows.size());
        assertEquals("$12.99", total);
    }

    /** Set-up: a finished purchase of name, paid by balance; answers its invoice id. */
    private int buy(TorlelinApi.EndpointInterface api, String name) throws Exception {
        String token = SessionManager.getInstance().refreshUser().getToken();
        api.addAddress(token, new Address("Ada Lovelace", "ada@example.test", "London", "1 St James's Square",
                "GB", "SW1Y 4JH", "London", 44, "2079460000")).execute();
        server.creditBalance(EMAIL, 5000);
        int balanceProfile = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) {
            if ("account_balance".equals(p.getType())) balanceProfile = p.getId();
        }
        Domain wanted = null;
        for (Domain d : api.domainsRx(name, false, "com").toBlocking().single().getResults()) {
            if (name.equals(d.getId())) wanted = d;
        }
        wanted.setTermQty(1);
        wanted.setPricings(new RealmList<>());
        return api.checkoutRx(token, new CartCheckout(balanceProfile, Collections.singletonList(wanted), true))
                .toBlocking().single().getInvoiceId();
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

    private ReceiptPresenter.ReceiptView receiptView() {
        return new ReceiptPresenter.ReceiptView() {
            @Override public void onReceiptNumber(String number) { receiptNumber = number; }
            @Override public void onReceiptItems(List<View> itemsView) { rows = itemsView; }
            @Override public void onReceiptPaymentProfile(View paymentProfile) { }
            @Override public void onTotalLoad(String orderTotal) { total = orderTotal; }
            @Override public void onCompletedDate(String date, boolean isEmailReceipt) { }
            @Override public void onShowEmailBanner(boolean isEmailBanner, CharSequence descriptionBanner, String domainName, String fullName) { }
            @Override public void onConfettiLoad() { }
            @Override public void onReceiptShareLoad(Uri imageUri) { }
            @Override public void onGenericError(String e) { error = e; }
            @Override public void onManageButtonClick() { }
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
