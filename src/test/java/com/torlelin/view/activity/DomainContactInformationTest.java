package com.torlelin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlelin.cart.presenter.DomainListPresenter;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.SystemSettingsManager;
import com.torlelin.model.Address;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Contact;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.model.RegisteredDomainDetails;
import com.torlelin.model.SessionLogin;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.User;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.RealmList;

/**
 * A bought domain's contacts as its details screen opens them (DomainDetailsPresenter.onWhoisClick):
 * the contact information screen lists a header row and one row per contact role, each showing the
 * address the domain was registered with.
 */
@RunWith(RobolectricTestRunner.class)
public class DomainContactInformationTest {
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheDomainsContactsWithTheirAddress() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123"))
                .toBlocking().single();
        User user = api.loginRx(new SessionLogin("ada@example.test", "secret123")).toBlocking().single();
        SessionManager.getInstance().saveUser(user);
        String token = user.getToken();
        SystemSettingsManager.getInstance().setSettings(api.systemSettings(token).execute().body());
        api.addAddress(token, new Address("Ada Lovelace", "contact@adashop.test", "London", "1 St James's Square",
                "GB", "SW1Y 4JH", "London", 44, "2079460000")).execute();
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
        api.checkoutRx(token, new CartCheckout(balanceProfile, Collections.singletonList(wanted), true)).toBlocking().single();
        int regDomainId = api.globalDomainsRx(token, new DomainListPresenter(context, null).paginationHeader)
                .toBlocking().single().getGlobalDomains().getRegisteredDomains().get(0).get(0).getRegDomainId();
        RegisteredDomainDetails details = api.regDomainDetails(token, regDomainId).execute().body();

        ActivityController<DomainContactInformationActivity> controller = Robolectric.buildActivity(
                DomainContactInformationActivity.class,
                IntentFactory.intentForDomainContactInformation(context, details.getId(), details.getContacts()));
        try {
            DomainContactInformationActivity screen = controller.setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();

            List<String> roles = new ArrayList<>();
            for (Contact c : screen.adapter.getItems()) roles.add(c.getTypeLabelDescription());
            assertEquals(java.util.Arrays.asList("Contact information", "Registrant", "Admin", "Tech", "Billing"), roles);
            List<String> shown = new ArrayList<>();
            collectTexts(screen.findViewById(android.R.id.content), shown);
            assertTrue("rows show the contact's email: " + shown, shown.contains("contact@adashop.test"));
            assertTrue("rows show the contact role: " + shown, shown.contains("Registrant"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
