/*
 * Robolectric tests that add, edit and delete a domain's DNS records by tapping and typing on the
 * real screens, then read the domain back from the server through Owner.held to check what was
 * stored. Each test first calls Owner.signUpOwning, which signs in and buys adashop.com; every
 * later step opens the details and DNS screens from that launcher. The helpers find the editor's
 * type spinner and text fields by walking the view tree and matching field labels, not view ids.
 * records() flattens stored records into "type name data" strings so one comparison covers them
 * all.
 */
package com.torlelin.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

import com.torlelin.Screens;
import com.torlelin.model.DnsRecords;
import com.torlelin.view.activity.AddEditNewDnsRecordActivity;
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

/** DNS records of a bought name: two of different types added in one visit (one edited again before the save) and saved together, then one edited and one deleted; a template's record, not yet in the list, offers no Delete. */
@RunWith(RobolectricTestRunner.class)
public class DnsRecordsTest {
    /**
     * Set by each test; it stays null if a test fails before creating it, which close() allows
     * for.
     */
    private Screens screens;

    @After
    public void close() {
        // Runs after every test, including one that failed midway.
        if (screens != null) screens.close();
    }

    @Test
    public void twoRecordsAddedOneEditedOneDeleted() throws Exception {
        screens = new Screens();
        MainActivity main = Owner.signUpOwning(screens, "adashop.com");
        RegisteredDomainDetailsActivity details = Owner.openDetails(screens, main, "adashop.com");
        // The id from the details intent lets Owner.held query the server directly, whatever the
        // screens show.
        int id = Owner.regDomainId(details);
        // two new records in one visit, one Save: both stand
        NameServersDnsRecordsActivity dns = openDns(details);
        // A null type keeps the spinner's first offered type, which the expected result below
        // shows to be A.
        addRecord(dns, null, "name", "www", "data", "192.0.2.10");
        addRecord(dns, "MX", "name", "@", "priority", "10", "data", "mx.adashop.com");
        // the new MX record, opened again from its row before the save, replaces itself
        Screens.tap(Owner.withText(dns, "Edit DNS record").get(1));
        AddEditNewDnsRecordActivity reopened = screens.next(dns, AddEditNewDnsRecordActivity.class);
        Screens.type(field(reopened, "data"), "mail.adashop.com");
        Screens.tap(reopened, "Save");
        // Both values must show: the A record is kept, and the MX row now carries its new data
        // instead of a second copy.
        Screens.settle(() -> Screens.texts(dns).contains("192.0.2.10") && Screens.texts(dns).contains("mail.adashop.com"),
                () -> "DNS shows:\n" + Screens.texts(dns));
        // The editor's Save only changes this list; the records reach the server on the list's own
        // Save.
        Screens.tap(dns, "Save");
        Screens.settle(dns::isFinishing, () -> "DNS shows:\n" + Screens.texts(dns) + Screens.dialogText());
        List<DnsRecords> held = Owner.held(id).getDnsRecords();
        // The MX data typed without a trailing dot must come back from the server with one.
        assertEquals(records(held), "[A www 192.0.2.10, MX @ mail.adashop.com.]", records(held));
        // Different ids show two stored records, not one record overwritten.
        assertNotEquals(held.get(0).getId(), held.get(1).getId());

        // the A record edited, the MX record deleted
        RegisteredDomainDetailsActivity again = Owner.openDetails(screens, main, "adashop.com");
        NameServersDnsRecordsActivity dns2 = openDns(again);
        Screens.tap(Owner.withText(dns2, "Edit DNS record").get(0));
        AddEditNewDnsRecordActivity edit = screens.next(dns2, AddEditNewDnsRecordActivity.class);
        Screens.type(field(edit, "data"), "192.0.2.20");
        Screens.tap(edit, "Save");
        // The editor closing is the sign that the edit was accepted.
        Screens.settle(edit::isFinishing, () -> "Editor shows:\n" + Screens.texts(edit) + Screens.dialogText());
        // After the edit the MX record is still the second row.
        Screens.tap(Owner.withText(dns2, "Edit DNS record").get(1));
        AddEditNewDnsRecordActivity delete = screens.next(dns2, AddEditNewDnsRecordActivity.class);
        Screens.tap(delete, "Delete");
        // Delete only removes the row from the list; the server changes on the list's Save further
        // down.
        Screens.settle(() -> !Screens.texts(dns2).contains("mail.adashop.com"), () -> "DNS shows:\n" + Screens.texts(dns2));
        // a template's record is not in the list yet: its editor offers no Delete
        Screens.tap(dns2, "Templates");
        // The template picker is a dialog with its own window, so its views are searched there and
        // not in the activity.
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Website"));
        AddEditNewDnsRecordActivity template = screens.next(dns2, AddEditNewDnsRecordActivity.class);
        assertFalse(Screens.texts(template), Screens.texts(template).contains("Delete"));
        // Leaving with Back adds nothing; the final check shows the Website template's record was
        // never saved.
        template.onBackPressed();
        Screens.tap(dns2, "Save");
        Screens.settle(dns2::isFinishing, () -> "DNS shows:\n" + Screens.texts(dns2) + Screens.dialogText());
        // The server now holds only the edited A record: the MX record is gone and no template
        // record was added.
        assertEquals("[A www 192.0.2.20]", records(Owner.held(id).getDnsRecords()));
    }

    @Test
    public void mxAndNsNameFieldsReadAsHost() throws Exception {
        screens = new Screens();
        MainActivity main = Owner.signUpOwning(screens, "adashop.com");
        NameServersDnsRecordsActivity dns = openDns(Owner.openDetails(screens, main, "adashop.com"));
        Screens.tap(dns, "Add new DNS record");
        AddEditNewDnsRecordActivity add = screens.next(dns, AddEditNewDnsRecordActivity.class);
        Spinner types = spinner(add.getWindow().getDecorView());
        for (String type : new String[]{"MX", "NS"}) {
            // If no item matches, the selection stays as it was and the next assertion fails.
            for (int i = 0; i < types.getCount(); i++) if (type.equals(types.getItemAtPosition(i))) types.setSelection(i);
            // Idling lets the selection listener rebuild the fields for the new type before they
            // are looked up.
            Screens.idle();
            assertEquals(type, types.getSelectedItem());
            // field() throws an AssertionError when no label matches, so this call alone is the
            // check that a Host field exists.
            field(add, "Host / Alias / (Name)");
        }
    }

    /**
     * Taps the details screen's Name servers row and returns the DNS screen it starts.
     */
    private NameServersDnsRecordsActivity openDns(RegisteredDomainDetailsActivity details) {
        Screens.tap(details, "Name servers");
        NameServersDnsRecordsActivity dns = screens.next(details, NameServersDnsRecordsActivity.class);
        return dns;
    }

    /** Add new DNS record: the type picked (null: the first offered), then each field typed under its label. */
    private void addRecord(NameServersDnsRecordsActivity dns, String type, String... fieldsAndValues) {
        Screens.tap(dns, "Add new DNS record");
        AddEditNewDnsRecordActivity add = screens.next(dns, AddEditNewDnsRecordActivity.class);
        if (type != null) {
            Spinner types = spinner(add.getWindow().getDecorView());
            // Picks the first item equal to the type; with no match the spinner keeps its first
            // entry.
            for (int i = 0; i < types.getCount(); i++) if (type.equals(types.getItemAtPosition(i))) types.setSelection(i);
            Screens.idle();
        }
        // Arguments come in pairs, a label key and then its value, e.g. "priority", "10"; an odd
        // count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fieldsAndValues.length; i += 2) Screens.type(field(add, fieldsAndValues[i]), fieldsAndValues[i + 1]);
        Screens.tap(add, "Save");
        // Waits for the editor to close; the failure message shows the editor's texts and any
        // dialog.
        Screens.settle(add::isFinishing, () -> "Editor shows:\n" + Screens.texts(add) + Screens.dialogText());
    }

    /** The editor's field whose label names {@code key}, as "IPv4 Address (Data)" names data. */
    private static EditText field(AddEditNewDnsRecordActivity editor, String key) {
        // Uses the hint of the nearest enclosing TextInputLayout, or the field's own hint when
        // there is none. The first field matches whose label equals the key ignoring case, or
        // whose lowercased label ends with "(key)": "IPv4 Address (Data)" becomes "ipv4 address
        // (data)" and matches "data". Only the label is lowercased, so a key needs lowercase to
        // match this way.
        for (EditText e : Owner.editTexts(editor)) {
            View v = e;
            while (v != null && !(v instanceof TextInputLayout)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            // A missing hint becomes the text "null" through String.valueOf.
            String label = v == null ? String.valueOf(e.getHint()) : String.valueOf(((TextInputLayout) v).getHint());
            if (label.equalsIgnoreCase(key) || label.toLowerCase().endsWith("(" + key + ")")) return e;
        }
        throw new AssertionError("no field for " + key + "; editor shows:\n" + Screens.texts(editor));
    }

    /**
     * Depth first in child order, returning the first Spinner found, or null when the tree has
     * none.
     */
    private static Spinner spinner(View view) {
        if (view instanceof Spinner) return (Spinner) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Spinner found = spinner(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String records(List<DnsRecords> held) {
        List<String> out = new ArrayList<>();
        for (DnsRecords r : held) out.add(r.getType() + " " + r.getName() + " " + r.getData());
        return out.toString();
    }
}
