package com.torlelin.presenter.market;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.SpannedString;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torlelin.ViewIds;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.market.AddDomainsMarketPayload;
import com.torlelin.model.market.ApiErrorResponse;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;
import com.torlelin.view.custom.EmailView;
import com.torlelin.viewmodel.AuthViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.realm.RealmList;

/**
 * The seller answers an inquiry: Bob asked about Ada's listed domain; Ada writes him a reply on the
 * contact screen, and Bob's view of the inquiry then shows her message.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerReplyTest {
    private ApiServer server;
    private Context context;
    private TorlelinApi.EndpointInterface api;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        api = TorlelinApi.getInstance().createEndpoint();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void buyerSeesTheSellersReply() throws Exception {
        String hash = listAndInquire();
        login("ada@example.test");
        String token = SessionManager.getInstance().getUser().getToken();
        DataHolder.INSTANCE.put("reply", new ContactBundle(api.inquiryDetail(token, hash).toBlocking().single(),
                new ArrayList<>(), ContactBundle.CONTACT_BUYER));

        final boolean[] sent = {false};
        final String[] error = {null};
        SellerContactPresenter presenter = new SellerContactPresenter(context, "reply", new SellerContactPresenter.ContactView() {
            @Override public void onReminderDaysChange(Date calendar) { }
            @Override public void onEditTextReminderDaysChange(Date calendar) { }
            @Override public void onReminderHourChange(org.joda.time.LocalTime calendar) { }
            @Override public void onSetReminder(List<? extends com.torlelin.model.market.inquiry.ReminderPeriod> p, List<? extends com.torlelin.model.market.inquiry.ReminderTime> t,
                                                List<? extends com.torlelin.model.market.inquiry.ReminderTimeZone> z, int zoneIndex) { }
            @Override public void onSubject(String subject) { }
            @Override public void onEmptyToEmail() { error[0] = "no recipient"; }
            @Override public void onEmailTo(String emailTo) { }
            @Override public void onMessageType(int type, String contactType) { }
            @Override public void onContactSeller() { }
            @Override public void onContactBuyer() { }
            @Override public void onContactManager() { }
            @Override public void onContactBroker() { }
            @Override public void onCompletedLoad(int type, String h, Double price) { }
            @Override public void onEditReminder(List<? extends com.torlelin.model.market.inquiry.ReminderPeriod> p, List<? extends com.torlelin.model.market.inquiry.ReminderTime> t,
                                                 List<? extends com.torlelin.model.market.inquiry.ReminderTimeZone> z, String reminderType, int zoneIndex) { }
            @Override public void onLastMessage(com.torlelin.f.q1.market.MessageViewModel m) { }
            @Override public void onLastInquiryQuotedPrice(CharSequence format) { }
            @Override public void onLoading(boolean loading) { }
            @Override public void onMessageToTitle(SpannedString format) { }
            @Override public void onUpdateBinPrice(String domain, Double offer, Double listPrice) { error[0] = "bin price"; }
            @Override public void onScheduledResponse(boolean show) { }
            @Override public void onBuyerCurrentOffer(CharSequence offer) { }
            @Override public void onReminder(boolean hasReminder) { }
            @Override public void onMessageSent() { sent[0] = true; }
            @Override public void onScheduledResponseClick(String bundle, String reminder) { }
            @Override public void onToolbarTitle(CharSequence str) { }
            @Override public void onExtraContentLoading(boolean b) { }
            @Override public void onSalesDate(CharSequence domain, CharSequence prices, CharSequence adt, CharSequence amr) { }
            @Override public void onDomainSummaryVisibility(boolean visible) { }
            @Override public void onFieldsError(ApiErrorResponse errorResponse) { error[0] = String.valueOf(errorResponse); }
            @Override public void onGenericError(String message) { error[0] = message; }
        });
        presenter.load();
        EmailView email = new EmailView(context);
        ((EditText) email.findViewById(ViewIds.etMessage)).setText("Thanks Bob, it is yours for $2,000.");
        email.emailBind.emailTo.setText("bob@example.test");
        email.emailBind.emailSubject.setText("adashop.com");
        presenter.sendEmailFromView(email, "", false, false);
        waitFor(() -> sent[0] || error[0] != null);

        assertNull(error[0]);
        assertTrue(sent[0]);
        login("bob@example.test");
        String seen = TorlelinApi.getGson().toJson(api.inquiryDetail(SessionManager.getInstance().getUser().getToken(), hash)
                .toBlocking().single().getTimeline());
        assertTrue(seen, seen.contains("it is yours for $2,000."));
    }

    /** Ada buys and lists adashop.com; Bob offers $15 for it. Returns the inquiry's hash. */
    private String listAndInquire() throws Exception {
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123")).toBlocking().single();
        api.signUpRx(new SignUpRequest(true, "Bob", "Buyer", "bob@example.test", "bob@example.test", "secret123")).toBlocking().single();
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
        login("bob@example.test");
        JsonObject offer = new JsonObject();
        offer.addProperty("domain", "adashop.com");
        offer.addProperty("initial_offer", 1500);
        offer.addProperty("inquiry_notes", "Is it for sale?");
        return api.dnsEndpoint(SessionManager.getInstance().getUser().getToken(), "inquiry_create",
                new DnsEndpointRequest(offer, "inquiry_create")).toBlocking().single().getData().getAsString();
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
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
        waitFor(() -> done[0]);
    }
}
