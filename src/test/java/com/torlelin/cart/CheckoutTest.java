package com.torlelin.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.torlelin.cart.presenter.DomainSearchPresenter;
import com.torlelin.manager.PrefsStore;
import com.torlelin.model.Domain;
import com.torlelin.model.ViewCheckoutPayment;
import com.torlelin.model.detail.AddressViewModel;
import com.torlelin.model.detail.PaymentViewModel;
import com.torlelin.model.DomainsResponse;
import com.torlelin.model.Payment;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.SystemSettings;
import com.torlelin.model.detail.DomainPrivacyViewModel;
import com.torlelin.model.registrar.domain.DomainsPricing;
import com.torlelin.model.registrar.domain.PricingResponse;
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

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Cart and checkout as the app does them against the stand-in server: signed in through the app's
 * login, a search result added to the cart, the cart priced from the price table, and the order
 * paid by account balance: refused at zero balance, paid (and the domain registered) once credited.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private static final String EMAIL = "ada@example.test";
    private static final String PASSWORD = "secret123";
    private static final String NAME = "adashop.com";

    private ApiServer server;
    private Context context;
    private boolean authenticated;
    private boolean added;
    private String total;
    private List<DomainsPricing> pricing;
    private String infoKey;
    private String reviewKey;
    private String error;
    private Integer invoice;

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
    public void cartIsPricedAndPaidByBalanceOnlyOnceCredited() throws Exception {
        TorlelinApi.getInstance().createEndpoint()
                .signUpRx(new SignUpRequest(true, "Ada", "Lovelace", EMAIL, EMAIL, PASSWORD)).toBlocking().single();
        new AuthViewModel(context, authListener()).login(EMAIL, PASSWORD, false, null, null);
        await("signed in", () -> authenticated);

        new DomainSearchPresenter(context, searchView()).toggleCartItem(NAME, 0);
        await("added to cart", () -> added);

        CartViewModel cart = new CartViewModel(context, null, cartView());
        cart.loadCart();
        await("cart priced", () -> pricing != null && pricing.get(0).getPrices() != null && total != null && total.contains("12"));
        assertEquals("$12.99", total);

        cart.publishRequiredInformation(pricing);
        await("required information", () -> infoKey != null);
        Payment balance = null;
        for (Payment p : TorlelinApi.getInstance().createEndpoint().paymentProfileRx(false, false).toBlocking().single().getPayments()) {
            if ("account_balance".equals(p.getType())) balance = p;
        }
        assertNotNull(balance);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new CheckoutPresenter(context, infoKey, informationView()).submitCheckout(new AddressViewModel(context, null, false),
                new PaymentViewModel(screen, new ViewCheckoutPayment(screen, balance, null, null, null)),
                DomainPrivacyViewModel.PrivacyOption.PRIVACY_ON);
        assertNotNull(reviewKey);
        CheckoutPresenter3 review = new CheckoutPresenter3(context, reviewKey, checkoutView());

        review.submitPayment();
        await("refusal", () -> error != null || invoice != null);
        assertNull("paid with nothing in the balance", invoice);
        assertTrue(error, error.contains("balance"));

        server.creditBalance(EMAIL, 5000);
        error = null;
        review.submitPayment();
        await("paid", () -> error != null || invoice != null);
        assertNull(error);
        assertTrue(invoice > 0);

        DomainsResponse after = TorlelinApi.getInstance().createEndpoint().domainsRx(NAME, false, "com").toBlocking().single();
        assertEquals("taken", after.getResults().get(0).getAvailability());
    }

    private void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(what + " (error: " + error + ")", done.getAsBoolean());
    }

    private AuthViewModel.AuthListener authListener() {
        return new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String email, String avatarUrl) { }
            @Override public void onTwoStep(String phone, String email, String password, boolean canActivate) { }
            @Override public void onFingerprintAvailable(boolean available) { }
            @Override public void onUserInfo(String firstName, String lastName) { }
            @Override public void onAuthenticated(String username, String password) { authenticated = true; }
            @Override public void onNeedSmsValidation() { }
        };
    }

    private DomainSearchPresenter.DomainSearchView searchView() {
        return new DomainSearchPresenter.DomainSearchView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onClearSearch() { }
            @Override public void onFilterByChange(String string, int filterCount) { }
            @Override public void onOrderByChange(String string) { }
            @Override public void onDomainsLoad(List<Domain> results) { }
            @Override public void onSearchChange(boolean active) { }
            @Override public void onCartRemove(String domainName, int position) { }
            @Override public void onCartAdd(String domainName, int position) { added = true; }
            @Override public void onCartClear() { }
        };
    }

    private CartViewModel.CartView cartView() {
        return new CartViewModel.CartView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onCartUpdate(int count, String totalPrice, boolean someData, boolean authed) { }
            @Override public void onEmptyCart() { }
            @Override public void onCheckoutButtonDescription(String description) { }
            @Override public void onDomainInformation(String callerId) { infoKey = callerId; }
            @Override public void onCartCountChange(int count) { }
            @Override public void onCheckoutButtonEnable(boolean enabled) { }
            @Override public void onCurrencies(List<SystemSettings.SupportedCurrencies> currencies, String displayCode) { }
            @Override public void onCartResponse(PricingResponse response) { }
            @Override public void onDomainRemoved(DomainsPricing domainPricing, int position) { }
            @Override public void onCartTotalPriceChange(String totalPrice) { total = totalPrice; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onLoadingPrices(boolean isLoading) { }
            @Override public void onLoadingCurrency(boolean isLoading) { }
            @Override public void onDomainsResult(List<DomainsPricing> domainsPricing) { pricing = domainsPricing; }
            @Override public void onCheckoutFinished() { }
            @Override public void onUnsupportedTlds(List<? extends Domain> domains) { }
        };
    }

    private CheckoutPresenter.CheckoutView informationView() {
        return new CheckoutPresenter.CheckoutView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void address(AddressViewModel model) { }
            @Override public void payment(PaymentViewModel model) { }
            @Override public void whois(DomainPrivacyViewModel model) { }
            @Override public void onEnabledContinue(boolean value) { }
            @Override public void onReviewOrder(String differentId) { reviewKey = differentId; }
            @Override public void onLoadComplete() { }
            @Override public void onCheckoutComplete() { }
            @Override public void onLoading(boolean state) { }
            @Override public void onExtraInformation(String differentId) { error = "extra information asked"; }
        };
    }

    private CheckoutPresenter3.CheckoutView checkoutView() {
        return new CheckoutPresenter3.CheckoutView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onRequireWhoisRegistration() { }
            @Override public void onLoadingChange(boolean isLoading, String loadingStatus) { }
            @Override public void onEmptyCartError(String message) { error = message; }
            @Override public void onLongJob() { }
            @Override public void onCheckoutComplete(int invoiceId) { invoice = invoiceId; }
            @Override public void domains(List<? extends View> views) { }
            @Override public void more(String text) { }
            @Override public void payment(View view) { }
            @Override public void totalUsd(String text) { }
            @Override public void onMoreClick(String callerId) { }
        };
    }
}
