package com.torlelin.manage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Address;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.model.RegisteredDomainDetails;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.RegisteredDomainDetailsActivity;
import com.torlelin.view.activity.registrar.MainActivity;

import io.realm.RealmList;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Steps the Manage tests share: an account that owns a name, its details screen, text fields. */
final class Owner {
    private Owner() {
    }

    /**
     * Ada signs up through the screens; her address and the name, paid from her balance, go in
     * through the app's own calls (the address book and the checkout screens are tested elsewhere).
     * Returns the launcher opened afresh on the Manage tab.
     */
    static MainActivity signUpOwning(Screens screens, String name) throws Exception {
        // the app's session store outlives a test in this JVM: start signed out, as a new user
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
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
        MainActivity main = screens.launcher();
        Screens.tap(main.findViewById(R.id.nav_manage));
        Screens.settle(() -> Screens.texts(main).contains(name), () -> "Manage shows:\n" + Screens.texts(main));
        return main;
    }

    /** The name's row on the Manage list, tapped: its details, loaded. */
    static RegisteredDomainDetailsActivity openDetails(Screens screens, MainActivity main, String name) {
        // the list may be loading again (after a screen above it closed)
        Screens.settle(() -> Screens.texts(main).contains(name), () -> "Manage shows:\n" + Screens.texts(main));
        Screens.tap(main, name);
        RegisteredDomainDetailsActivity details = screens.next(main, RegisteredDomainDetailsActivity.class);
        // the name shows from the intent; the expiry once the details have loaded
        Screens.settle(() -> Screens.texts(details).contains(name) && Screens.texts(details).contains("Expires"),
                () -> "Details show:\n" + Screens.texts(details));
        return details;
    }

    static int regDomainId(RegisteredDomainDetailsActivity details) {
        return details.getIntent().getIntExtra("registered_domain_id", -1);
    }

    /** What the stand-in holds of the name, through the app's own details call. */
    static RegisteredDomainDetails held(int regDomainId) throws Exception {
        return TorlelinApi.getInstance().createEndpoint().regDomainDetails(token(), regDomainId).execute().body();
    }

    static String token() {
        return SessionManager.getInstance().refreshUser().getToken();
    }

    /** The text fields the screen shows, top to bottom. */
    static List<EditText> editTexts(Activity screen) {
        List<EditText> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), found);
        return found;
    }

    /** The views showing {@code text}, top to bottom. */
    static List<View> withText(Activity screen, String text) {
        List<View> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), text, found);
        return found;
    }

    private static void collect(View view, List<EditText> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void collect(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, out);
        }
    }
}
