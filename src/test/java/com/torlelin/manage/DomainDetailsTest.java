package com.torlelin.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Address;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.DnsRecords;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.model.RegisteredDomainDetails;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.AuthCodeActivity;
import com.torlelin.view.activity.ForwardActivity;
import com.torlelin.view.activity.ForwardingActivity;
import com.torlelin.view.activity.ForwardingDetailsActivity;
import com.torlelin.view.activity.RegisteredDomainDetailsActivity;
import com.torlelin.view.activity.registrar.DomainMoreSettingsActivity;
import com.torlelin.view.activity.registrar.MainActivity;

import io.realm.RealmList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A bought name from the Manage list: its details, the transfer lock, an auth code and forwarding. */
@RunWith(RobolectricTestRunner.class)
public class DomainDetailsTest {
    private Screens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    @Test
    public void lockAuthCodeAndForwardingFromTheManageList() throws Exception {
        screens = new Screens();
        screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        buy("adashop.com");
        MainActivity main = screens.launcher();
        Screens.tap(main.findViewById(R.id.nav_manage));
        Screens.settle(() -> Screens.texts(main).contains("adashop.com"), () -> "Manage shows:\n" + Screens.texts(main));
        Screens.tap(main, "adashop.com");
        RegisteredDomainDetailsActivity details = screens.next(main, RegisteredDomainDetailsActivity.class);
        int id = details.getIntent().getIntExtra("registered_domain_id", -1);
        Screens.settle(() -> Screens.texts(details).contains("adashop.com"), () -> "Details show:\n" + Screens.texts(details));
        Screens.tap(details.findViewById(R.id.rlMoreSettings));
        DomainMoreSettingsActivity more = screens.next(details, DomainMoreSettingsActivity.class);
        Screens.settle(() -> Screens.texts(more).contains("Name is locked"), () -> "More settings show:\n" + Screens.texts(more));
        Screens.tap(more, "Transfer lock");
        Screens.settle(() -> Screens.texts(more).contains("Name is unlocked"), () -> "More settings show:\n" + Screens.texts(more));
        assertEquals(false, details(id).isTransferLocked());

        Screens.tap(more, "Auth code");
        AuthCodeActivity authCode = screens.next(more, AuthCodeActivity.class);
        Screens.type(editText(authCode), "NEWCODE-2024");
        Screens.tap(authCode, "Save");
        Screens.settle(authCode::isFinishing, () -> "Auth code shows:\n" + Screens.texts(authCode));
        assertEquals("NEWCODE-2024", details(id).getPassword());

        Screens.tap(more, "Forwarding");
        ForwardActivity forward = screens.next(more, ForwardActivity.class);
        Screens.tap(forward, "Free forwarding");
        ForwardingActivity forwarding = screens.next(forward, ForwardingActivity.class);
        Screens.type(editText(forwarding), "https://example.org/ada");
        Screens.tap(forwarding, "Submit");
        ForwardingDetailsActivity confirm = screens.next(forwarding, ForwardingDetailsActivity.class);
        Screens.tap(confirm, "Next");
        Screens.settle(confirm::isFinishing, () -> "Forwarding shows:\n" + Screens.texts(confirm) + Screens.dialogText());
        List<String> records = new ArrayList<>();
        for (DnsRecords r : details(id).getDnsRecords()) records.add(r.getType() + " " + r.getName() + " " + r.getData());
        assertTrue(records.toString(), records.contains("PERMANENT www https://example.org/ada"));
    }

    /** The first text field the screen shows. */
    static EditText editText(Activity screen) {
        return first(screen.getWindow().getDecorView());
    }

    private static EditText first(View view) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The name bought with the account's balance through the app's checkout call. */
    private void buy(String name) throws Exception {
        screens.server.creditBalance("ada@example.test", 100_000);
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.addAddress(token(), new Address("Ada Lovelace", "contact@adashop.test", "London", "1 St James's Square",
                "GB", "SW1Y 4JH", "London", 44, "2079460000")).execute();
        int balance = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) {
            if ("account_balance".equals(p.getType())) balance = p.getId();
        }
        Domain wanted = api.domainsRx(name, true, "com").toBlocking().single().getResults().get(0);
        wanted.setTermQty(1);
        wanted.setPricings(new RealmList<>());
        api.checkoutRx(token(), new CartCheckout(balance, Collections.singletonList(wanted), true)).toBlocking().single();
    }

    private static String token() {
        return SessionManager.getInstance().refreshUser().getToken();
    }

    /** What the stand-in holds of the name, through the app's own details call. */
    private static RegisteredDomainDetails details(int id) throws Exception {
        return TorlelinApi.getInstance().createEndpoint().regDomainDetails(token(), id).execute().body();
    }
}
