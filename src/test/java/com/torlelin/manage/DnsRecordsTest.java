package com.torlelin.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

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

import java.util.ArrayList;
import java.util.List;

/** DNS records of a bought name: two of different types added and saved, then one edited and one deleted. */
@RunWith(RobolectricTestRunner.class)
public class DnsRecordsTest {
    private Screens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    @Test
    public void twoRecordsAddedOneEditedOneDeleted() throws Exception {
        screens = new Screens();
        MainActivity main = Owner.signUpOwning(screens, "adashop.com");
        RegisteredDomainDetailsActivity details = Owner.openDetails(screens, main, "adashop.com");
        int id = Owner.regDomainId(details);
        // a new record is saved before the next is added: the screen keeps one unsaved new record
        saveWith(details, null, "www", "192.0.2.10");
        saveWith(Owner.openDetails(screens, main, "adashop.com"), "TXT", "@", "v=spf1 -all");
        List<DnsRecords> held = Owner.held(id).getDnsRecords();
        assertEquals(records(held), "[A www 192.0.2.10, TXT @ v=spf1 -all]", records(held));
        assertNotEquals(held.get(0).getId(), held.get(1).getId());

        // the A record edited, the TXT record deleted
        RegisteredDomainDetailsActivity again = Owner.openDetails(screens, main, "adashop.com");
        NameServersDnsRecordsActivity dns2 = openDns(again);
        Screens.tap(Owner.withText(dns2, "Edit DNS record").get(0));
        AddEditNewDnsRecordActivity edit = screens.next(dns2, AddEditNewDnsRecordActivity.class);
        Screens.type(Owner.editTexts(edit).get(1), "192.0.2.20");
        Screens.tap(edit, "Save");
        Screens.settle(edit::isFinishing, () -> "Editor shows:\n" + Screens.texts(edit) + Screens.dialogText());
        Screens.tap(Owner.withText(dns2, "Edit DNS record").get(1));
        AddEditNewDnsRecordActivity delete = screens.next(dns2, AddEditNewDnsRecordActivity.class);
        Screens.tap(delete, "Delete");
        Screens.settle(() -> !Screens.texts(dns2).contains("v=spf1 -all"), () -> "DNS shows:\n" + Screens.texts(dns2));
        Screens.tap(dns2, "Save");
        Screens.settle(dns2::isFinishing, () -> "DNS shows:\n" + Screens.texts(dns2) + Screens.dialogText());
        assertEquals("[A www 192.0.2.20]", records(Owner.held(id).getDnsRecords()));
    }

    /** Name servers, one record added, Save. */
    private void saveWith(RegisteredDomainDetailsActivity details, String type, String name, String data) {
        NameServersDnsRecordsActivity dns = openDns(details);
        addRecord(dns, type, name, data);
        Screens.settle(() -> Screens.texts(dns).contains(data), () -> "DNS shows:\n" + Screens.texts(dns));
        Screens.tap(dns, "Save");
        Screens.settle(dns::isFinishing, () -> "DNS shows:\n" + Screens.texts(dns) + Screens.dialogText());
    }

    private NameServersDnsRecordsActivity openDns(RegisteredDomainDetailsActivity details) {
        Screens.tap(details, "Name servers");
        NameServersDnsRecordsActivity dns = screens.next(details, NameServersDnsRecordsActivity.class);
        return dns;
    }

    /** Add new DNS record: the type picked (null: the first offered), then name and data typed. */
    private void addRecord(NameServersDnsRecordsActivity dns, String type, String name, String data) {
        Screens.tap(dns, "Add new DNS record");
        AddEditNewDnsRecordActivity add = screens.next(dns, AddEditNewDnsRecordActivity.class);
        if (type != null) {
            Spinner types = spinner(add.getWindow().getDecorView());
            for (int i = 0; i < types.getCount(); i++) if (type.equals(types.getItemAtPosition(i))) types.setSelection(i);
            Screens.idle();
        }
        Screens.type(Owner.editTexts(add).get(0), name);
        Screens.type(Owner.editTexts(add).get(1), data);
        Screens.tap(add, "Save");
        Screens.settle(add::isFinishing, () -> "Editor shows:\n" + Screens.texts(add) + Screens.dialogText());
    }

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
