/*
 * Robolectric tests that move a bought domain between custom name servers and the app's own,
 * through the DNS screen. The first test switches to custom hosts, sees a single host refused,
 * adds and removes host rows, saves, and checks the server. It then switches back, applies the
 * Email template and checks the stored records and flags. The second test sets custom hosts
 * directly through the API and checks that reopening the screen without changes shows no Save. The
 * helpers find text fields, labels and remove icons by walking the visible view tree.
 */
package com.torlelin.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.model.DnsRecords;
import com.torlelin.view.activity.NameServersDnsRecordsActivity;
import com.torlelin.view.activity.RegisteredDomainDetailsActivity;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Name servers of a bought name: custom hosts chosen, one added and one removed; then Torlelin's again with a DNS template. */
@RunWith(RobolectricTestRunner.class)
public class NameServersTest {
    /**
     * Created by each test and closed after it, even when the test fails.
     */
    private Screens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    @Test
    public void customHostsThenTorlelinWithATemplate() throws Exception {
        screens = new Screens();
        MainActivity main = Owner.signUpOwning(screens, "adashop.com");
        RegisteredDomainDetailsActivity details = Owner.openDetails(screens, main, "adashop.com");
        int id = Owner.regDomainId(details);
        NameServersDnsRecordsActivity dns = openDns(details);
        // Only the kind currently in use shows as a row, so the row text is needed to open the
        // sheet.
        choose(dns, "Torlelin name servers", "Custom name servers");
        // one empty host row to start, under its label; each Add opens another below, each other row can be removed
        assertEquals("Name server", String.valueOf(label(Owner.editTexts(dns).get(0))));
        Screens.type(Owner.editTexts(dns).get(0), "ns1.adahost.test");
        // one host alone is refused, in words
        Screens.tap(dns, "Save");
        Screens.settle(() -> Screens.dialogText() != null, () -> "DNS shows:\n" + Screens.texts(dns));
        // The dialog's texts are joined line by line: title, message, then button.
        assertEquals("Error\nAt least two name servers are needed\nOK\n", Screens.dialogText());
        // The error dialog has its own window, so its OK is searched there.
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        // Each Add appends an empty row, so the new field is the next index, here 1.
        Screens.tap(dns, "Add");
        Screens.type(Owner.editTexts(dns).get(1), "ns9.oldhost.test");
        Screens.tap(dns, "Add");
        Screens.type(Owner.editTexts(dns).get(2), "ns2.adahost.test");
        // Among the visible remove icons in tree order, index 1 belongs to the ns9.oldhost.test
        // row, as the hosts checked next confirm.
        Screens.tap(removeIcons(dns).get(1));
        // hosts() skips empty fields, so only the two filled rows count.
        assertEquals("[ns1.adahost.test, ns2.adahost.test]", hosts(dns));
        save(dns);
        // The server keeps the hosts in the order they appear on screen.
        assertEquals("[ns1.adahost.test, ns2.adahost.test]", Owner.held(id).getNameservers().toString());

        // back to Torlelin's name servers, with the Email template's records
        NameServersDnsRecordsActivity again = openDns(Owner.openDetails(screens, main, "adashop.com"));
        // Reopened from the details, the screen loads the saved custom hosts.
        assertEquals("[ns1.adahost.test, ns2.adahost.test]", hosts(again));
        choose(again, "Custom name servers", "Torlelin name servers");
        Screens.tap(again, "Templates");
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Email"));
        // Waits for the template's records to appear in the list before saving.
        Screens.settle(() -> Screens.texts(again).contains("mx2.mail.example"), () -> "DNS shows:\n" + Screens.texts(again));
        save(again);
        List<String> records = new ArrayList<>();
        for (DnsRecords r : Owner.held(id).getDnsRecords()) records.add(r.getType() + " " + r.getData());
        // The server holds exactly the Email template's three records in this order: two MX
        // records and one SPF TXT record.
        assertEquals("[MX mx1.mail.example, MX mx2.mail.example, TXT v=spf1 include:mail.example ~all]", records.toString());
        // Switching back sets the flag for the app's own name servers; on failure the message
        // prints the stored name servers.
        assertTrue(Owner.held(id).getNameservers().toString(), Owner.held(id).isSystemNameservers());
    }

    /** A name on custom hosts, its name servers opened again unchanged: no Save is offered. */
    @Test
    public void unchangedCustomHostsOfferNoSave() throws Exception {
        screens = new Screens();
        MainActivity main = Owner.signUpOwning(screens, "adashop.com");
        int id = Owner.regDomainId(Owner.openDetails(screens, main, "adashop.com"));
        com.google.gson.JsonObject changes = new com.google.gson.JsonObject();
        // The name servers are changed through the app's bulk call and not the screens, so the
        // screen opens on this state unchanged.
        changes.add("nameservers", new com.google.gson.JsonParser().parse("[\"ns1.adahost.test\", \"ns2.adahost.test\"]"));
        com.torlelin.network.TorlelinApi.getInstance().createEndpoint().bulkRegDomains(Owner.token(),
                new com.torlelin.model.BulkRegDomainsChange(changes, java.util.Collections.singletonList(Owner.held(id).getId()))).execute();
        NameServersDnsRecordsActivity dns = openDns(Owner.openDetails(screens, main, "adashop.com"));
        assertEquals("[ns1.adahost.test, ns2.adahost.test]", hosts(dns));
        // The leading newline lets a Save on the first line match too; "\nSave\n" matches only a
        // whole line reading Save.
        assertFalse(Screens.texts(dns), ("\n" + Screens.texts(dns)).contains("\nSave\n"));
    }

    /**
     * Walks up the parents to the enclosing TextInputLayout and returns its hint, or null when
     * there is none.
     */
    private static CharSequence label(android.view.View field) {
        while (field != null && !(field instanceof com.google.android.material.textfield.TextInputLayout)) field = (android.view.View) field.getParent();
        return field == null ? null : ((com.google.android.material.textfield.TextInputLayout) field).getHint();
    }

    private NameServersDnsRecordsActivity openDns(RegisteredDomainDetailsActivity details) {
        Screens.tap(details, "Name servers");
        return screens.next(details, NameServersDnsRecordsActivity.class);
    }

    /** The row naming the kind of name servers in use, tapped; the other kind picked from the sheet. */
    private static void choose(NameServersDnsRecordsActivity dns, String shown, String wanted) {
        // Taps the row showing the current kind, which opens the sheet of choices.
        Screens.tap(dns, shown);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.tap(Screens.withText(sheet.getWindow().getDecorView(), wanted));
        // Passes only when the sheet has closed and the screen shows the new kind.
        Screens.settle(() -> !sheet.isShowing() && Screens.texts(dns).contains(wanted), () -> "DNS shows:\n" + Screens.texts(dns));
    }

    private static void save(NameServersDnsRecordsActivity dns) {
        Screens.tap(dns, "Save");
        // The DNS screen closing is the sign that the change was saved; the failure message also
        // shows any dialog.
        Screens.settle(dns::isFinishing, () -> "DNS shows:\n" + Screens.texts(dns) + Screens.dialogText());
    }

    private static String hosts(NameServersDnsRecordsActivity dns) {
        List<String> out = new ArrayList<>();
        // Empty fields are skipped, so a blank host row does not appear in the result.
        for (android.widget.EditText field : Owner.editTexts(dns)) if (field.length() > 0) out.add(field.getText().toString());
        return out.toString();
    }

    /**
     * Every visible view with the id imageView on the DNS screen, in tree order.
     */
    private static List<View> removeIcons(NameServersDnsRecordsActivity dns) {
        List<View> found = new ArrayList<>();
        collect(dns.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<View> out) {
        // A view that is not visible is skipped along with all its children, so icons of hidden
        // rows are not counted.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views match by id alone, so any visible view with this id counts.
        if (view.getId() == R.id.imageView) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
