/*
 * Checks domain renewal under Robolectric against an account that owns two .com names, bought
 * through the API during set-up. The tests cover one renewal from a domain's details screen,
 * refused for balance and then paid after a top-up; a joint renewal of both names chosen in the
 * Manage list; and a renewal the server refuses past ten years. The two paid renewals read expiry
 * years from the server before and after paying (expiryYears), so the screens' effect is checked
 * through the API. Set-up leaves main as a relaunched launcher on the Manage tab, which row()
 * searches for a domain's row.
 */
package com.torlelin.view.activity;

import static com.torlelin.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.adapter.RegisteredDomainAdapter;
import com.torlelin.binding.ItemCheckableBinding;
import com.torlelin.Screens;
import com.torlelin.cart.presenter.DomainListPresenter;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Address;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Domain;
import com.torlelin.model.Payment;
import com.torlelin.model.RegisteredDomain;
import com.torlelin.model.RenewCheckoutRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.realm.RealmList;

/** Renewals through the screens: one domain from its details, two through the Manage list's selection. */
@RunWith(RobolectricTestRunner.class)
public class RenewTest {
    private static final String EMAIL = "ada@example.test";
    private Screens screens;
    /**
     * The launcher opened after the purchases; row() reads the Manage list from it.
     */
    private MainActivity main;
    /**
     * Built once per test; token() supplies a current token to each call.
     */
    private TorlelinApi.EndpointInterface api;

    @Before
    public void signUpOwningTwoDomains() throws Exception {
        screens = new Screens();
        screens.signUp("Ada", "Lovelace", EMAIL, "secret123");
        api = TorlelinApi.getInstance().createEndpoint();
        // set-up: the two domains are bought through the API, as a finished purchase leaves them
        api.addAddress(token(), new Address("Ada Lovelace", EMAIL, "London", "1 St James's Square",
                "GB", "SW1Y 4JH", "London", 44, "2079460000")).execute();
        // 2598 cents, twice the $12.99 a one-year .com costs in the order test; the first test
        // then expects the balance to fall short of a renewal until it is topped up.
        screens.server.creditBalance(EMAIL, 2598);
        List<Domain> wanted = new ArrayList<>();
        for (String sld : new String[]{"adashop", "adastore"}) {
            for (Domain d : api.domainsRx(sld, true, "com").toBlocking().single().getResults()) {
                // Only the result whose id is the exact .com name is kept, with a one-year term
                // and an empty pricing list; a name with no such result simply drops out of the
                // cart.
                if (d.getId().equals(sld + ".com")) {
                    d.setTermQty(1);
                    d.setPricings(new RealmList<>());
                    wanted.add(d);
                }
            }
        }
        // Paid from the balance profile; the answer is awaited but not read.
        api.checkoutRx(token(), new CartCheckout(balanceProfile(), wanted, true)).toBlocking().single();
        // main is replaced by this relaunched activity, whose Manage tab is opened next and which
        // row() searches.
        main = screens.launcher(); // the app opened again, signed in
        tap(main.findViewById(R.id.nav_manage));
    }

    @After
    public void close() {
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens.close();
    }

    @Test
    public void oneDomainFromItsDetailsIsRefusedWhileShortAndRenewedOnceToppedUp() throws Exception {
        // Expiry years as the server holds them before any renewal, the baseline for the final
        // assertions.
        Map<String, Integer> before = expiryYears();
        tap(row("adashop.com"));
        RegisteredDomainDetailsActivity details = screens.next(main, RegisteredDomainDetailsActivity.class);
        assertTrue(Screens.texts(details), Screens.texts(details).startsWith("Domain details\n"));
        // Waits until the Renew action is on screen, which happens after the details have loaded.
        Screens.settle(() -> Screens.texts(details).contains("Renew"), () -> Screens.texts(details));
        tap(details, "Renew");
        RenewSummaryActivity summary = screens.next(details, RenewSummaryActivity.class);
        Screens.settle(() -> Screens.texts(summary).contains("adashop.com"), () -> Screens.texts(summary));
        String shown = Screens.texts(summary);
        // One year is the initial term: $14.99.
        assertTrue(shown, shown.contains("$14.99") && shown.contains("You are about to renew"));
        // two years picked in the Registration years dialog: the row's price and the total follow
        tap(summary, "Registration years");
        // The dialog is read through its window's decor view, which texts, withText and marked
        // search.
        View years = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(years), marked(years, "1 year") && !marked(years, "2 years"));
        // Two years at $14.99 each gives 2 × 14.99 = $29.98, shown both on the row and as the
        // total; the pick also closes the dialog.
        tap(Screens.withText(years, "2 years"));
        shown = Screens.texts(summary);
        assertTrue(shown, Screens.dialogText() == null && shown.contains("adashop.com\n$29.98\n") && shown.contains("Total: $29.98"));
        // opened again, the dialog marks the term now in force
        tap(summary, "Registration years");
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(again), marked(again, "2 years") && !marked(again, "1 year"));
        ShadowDialog.getLatestDialog().dismiss();
        tap(summary.binding.enabledSwitch);
        tap(summary, "Pay now");
        // With only the set-up's leftover balance, paying $29.98 is refused in a dialog that
        // mentions the balance.
        Screens.settle(() -> Screens.dialogText() != null, () -> Screens.texts(summary));
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("balance"));

        // 5000 cents more makes at least $50.00 available, above the $29.98 due.
        screens.server.creditBalance(EMAIL, 5000);
        tap(summary, "Pay now");
        // Pay now again on the same summary screen, which must now start a receipt.
        Screens.startedBy(summary, ReceiptActivity.class);
        // The two-year term moves adashop.com's expiry year up by 2 and leaves adastore.com's
        // unchanged.
        assertEquals(before.get("adashop.com") + 2, (int) expiryYears().get("adashop.com"));
        assertEquals(before.get("adastore.com"), expiryYears().get("adastore.com"));
    }

    @Test
    public void twoDomainsSelectedInTheManageListAreRenewedTogether() throws Exception {
        Map<String, Integer> before = expiryYears();
        screens.server.creditBalance(EMAIL, 5000);
        // A long click on the first row starts the selection, and the plain tap on the second row
        // adds it.
        row("adashop.com").performLongClick();
        Screens.idle();
        tap(row("adastore.com"));
        Screens.idle();
        // Renew is tapped on main, where the selection offers it, rather than on a details screen.
        tap(main, "Renew");
        RenewSummaryActivity summary = screens.next(main, RenewSummaryActivity.class);
        // Waits for adastore.com, the second name selected, then checks that adashop.com is listed
        // too.
        Screens.settle(() -> Screens.texts(summary).contains("adastore.com"), () -> Screens.texts(summary));
        String shown = Screens.texts(summary);
        assertTrue(shown, shown.contains("adashop.com") && shown.contains("$14.99"));
        tap(summary.binding.enabledSwitch);
        tap(summary, "Pay now");
        Screens.startedBy(summary, ReceiptActivity.class);
        // Neither term was changed, so each domain is renewed for one year and both expiry years
        // rise by 1.
        assertEquals(before.get("adashop.com") + 1, (int) expiryYears().get("adashop.com"));
        assertEquals(before.get("adastore.com") + 1, (int) expiryYears().get("adastore.com"));
    }

    /** A renewal refused by the registrar, since the domain was renewed meanwhile, tells why and lets Pay now be tapped again. */
    @Test
    public void aRefusedRenewalSaysWhy() throws Exception {
        // 50000 cents, enough that the refusal cannot come from the balance.
        screens.server.creditBalance(EMAIL, 50000);
        tap(row("adashop.com"));
        RegisteredDomainDetailsActivity details = screens.next(main, RegisteredDomainDetailsActivity.class);
        Screens.settle(() -> Screens.texts(details).contains("Renew"), () -> Screens.texts(details));
        tap(details, "Renew");
        RenewSummaryActivity six = screens.next(details, RenewSummaryActivity.class);
        Screens.settle(() -> Screens.texts(six).contains("adashop.com"), () -> Screens.texts(six));
        tap(six, "Registration years");
        tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "6 years"));
        tap(six.binding.enabledSwitch);
        // before paying, the domain is renewed for five years from another device
        Domain elsewhere = new Domain();
        elsewhere.setId("adashop.com");
        elsewhere.setTermQty(5);
        // The five-year renewal goes through the API on the balance profile and must succeed.
        assertTrue(api.renewCheckout(token(), new RenewCheckoutRequest(true, balanceProfile(),
                java.util.Collections.singletonList(new RenewCheckoutRequest.RegDomains(elsewhere)))).execute().isSuccessful());

        // The domain was bought for one year and renewed for five, so it runs about six years
        // ahead; six more would pass ten, which the dialog below names.
        tap(six, "Pay now");
        Screens.settle(() -> Screens.dialogText() != null, () -> Screens.texts(six));
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("adashop.com cannot be renewed beyond ten years"));
        // The action button is enabled again, so Pay now can be tapped once more.
        assertTrue(six.binding.actionButton.isEnabled());
    }

    /**
     * The row of the Manage list that holds {@code name}, found by the domain it is bound to (its
     * header takes the taps).
     */
    private View row(String name) {
        RecyclerView list = main.findViewById(R.id.rvDomainsManage);
        // The adapter's list gives the domain's position, and the view holder at that position
        // supplies the bound row.
        List<RegisteredDomain> shown = ((RegisteredDomainAdapter) list.getAdapter()).getDomains();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getId().equals(name)) {
                // findViewHolderForAdapterPosition answers null for a row that is not laid out,
                // which would end here in a NullPointerException.
                View item = list.findViewHolderForAdapterPosition(i).itemView;
                return ((ItemCheckableBinding) DataBindingUtil.getBinding(item)).headerLayout;
            }
        }
        throw new AssertionError(name + " is not in the Manage list");
    }

    /** Whether the registration years dialog's row that reads {@code term} shows its check mark. */
    private static boolean marked(View dialog, String term) {
        // The row carrying the term's text is searched for its ivChosen image.
        View mark = Screens.withText(dialog, term).findViewById(R.id.ivChosen);
        // isShown checks visibility only, so a mark of zero size would pass it; width and height
        // are checked too.
        return mark.isShown() && mark.getWidth() > 0 && mark.getHeight() > 0;
    }

    private Map<String, Integer> expiryYears() throws Exception {
        Map<String, Integer> years = new HashMap<>();
        // A DomainListPresenter is built only for its paginationHeader; the global list answers
        // pages, each a list of domains.
        for (List<RegisteredDomain> page : api.globalDomainsRx(token(), new DomainListPresenter(RuntimeEnvironment.getApplication(), null).paginationHeader)
                .toBlocking().single().getGlobalDomains().getRegisteredDomains()) {
            for (RegisteredDomain d : page) {
                // One details call per domain, to read its expiry date string.
                String date = api.regDomainDetails(token(), d.getRegDomainId()).execute().body().getExpiryDateString();
                // The first four-digit run beginning with 19 or 20 is taken as the year, and the
                // assertion fails on a string without one.
                Matcher m = Pattern.compile("(19|20)\\d\\d").matcher(date);
                assertTrue(date, m.find());
                // Keyed by domain name, so a name listed twice keeps the year read last.
                years.put(d.getId(), Integer.parseInt(m.group()));
            }
        }
        return years;
    }

    /** The id of the account's balance among its payment profiles. */
    private int balanceProfile() throws Exception {
        // Stays -1 when no balance profile is listed; the last match wins if there are several.
        int balanceProfile = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) {
            if ("account_balance".equals(p.getType())) balanceProfile = p.getId();
        }
        return balanceProfile;
    }

    private static String token() {
        // Refreshes the session's user on every call, so each request carries its current token.
        return SessionManager.getInstance().refreshUser().getToken();
    }
}
