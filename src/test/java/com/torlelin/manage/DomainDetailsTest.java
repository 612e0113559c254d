/*
 * Robolectric tests that drive a bought domain's details screen and its More settings branch. The
 * first test checks the details layout, then turns off the transfer lock, saves an auth code and
 * sets up free forwarding. After each change it reads the domain back with Owner.held to confirm
 * the server holds it. Forwarding goes through two screens: Submit on the forwarding form opens a
 * confirm screen, and that screen's Next sends the request. The second test shows that the
 * prefilled field, left untouched, is stopped on the form itself.
 */
package com.torlelin.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.model.DnsRecords;
import com.torlelin.view.activity.AuthCodeActivity;
import com.torlelin.view.activity.ForwardActivity;
import com.torlelin.view.activity.ForwardingActivity;
import com.torlelin.view.activity.ForwardingDetailsActivity;
import com.torlelin.view.activity.RegisteredDomainDetailsActivity;
import com.torlelin.view.activity.registrar.DomainMoreSettingsActivity;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A bought name from the Manage list: its details, the transfer lock, an auth code and forwarding. */
@RunWith(RobolectricTestRunner.class)
public class DomainDetailsTest {
    /**
     * Created by each test and closed after it, even when the test fails.
     */
    private Screens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    @Test
    public void lockAuthCodeAndForwardingFromTheManageList() throws Exception {
        screens = new Screens();
        MainActivity main = Owner.signUpOwning(screens, "adashop.com");
        RegisteredDomainDetailsActivity details = Owner.openDetails(screens, main, "adashop.com");
        // no blank row to tap: the domain verification row waits for its event
        assertFalse(details.findViewById(R.id.barC).isShown());
        // the header (name, expiry, dates) stands on top, above the rows and Renew
        assertTrue(top(details, R.id.tvDomainName) < top(details, R.id.rlWhois));
        assertTrue(top(details, R.id.rlMoreSettings) < top(details, R.id.actionButton));
        // and no blank line under the rows that take no description
        assertFalse(details.findViewById(R.id.tvNameServersDescription).isShown());
        assertFalse(details.findViewById(R.id.tvContactInformationDescription).isShown());
        assertFalse(details.findViewById(R.id.tvMoraSettingsDescription).isShown());
        // each row's arrow has a size
        for (int arrow : new int[]{R.id.ivWhois, R.id.ivNameServers, R.id.ivContactInformation, R.id.ivMore})
            assertTrue(details.findViewById(arrow).getHeight() > 0);
        int id = Owner.regDomainId(details);
        Screens.tap(details, "More settings");
        DomainMoreSettingsActivity more = screens.next(details, DomainMoreSettingsActivity.class);
        // "Name is locked" is the starting state; waiting for it ensures the settings have loaded
        // before the lock is tapped.
        Screens.settle(() -> Screens.texts(more).contains("Name is locked"), () -> "More settings show:\n" + Screens.texts(more));

        Screens.tap(more, "Transfer lock");
        Screens.settle(() -> Screens.texts(more).contains("Name is unlocked"), () -> "More settings show:\n" + Screens.texts(more));
        // The server must agree with the screen, not just the label.
        assertEquals(false, Owner.held(id).isTransferLocked());

        Screens.tap(more, "Auth code");
        AuthCodeActivity authCode = screens.next(more, AuthCodeActivity.class);
        Screens.type(Owner.editTexts(authCode).get(0), "NEWCODE-2024");
        Screens.tap(authCode, "Save");
        // The auth code screen closing is the sign that the code was saved; More settings is on
        // top again for the next tap.
        Screens.settle(authCode::isFinishing, () -> "Auth code shows:\n" + Screens.texts(authCode));
        assertEquals("NEWCODE-2024", Owner.held(id).getPassword());

        Screens.tap(more, "Forwarding");
        ForwardActivity forward = screens.next(more, ForwardActivity.class);
        Screens.tap(forward, "Free forwarding");
        ForwardingActivity forwarding = screens.next(forward, ForwardingActivity.class);
        // an address the registrar refuses: its sentence, read from the error list
        Screens.type(Owner.editTexts(forwarding).get(0), "not a web address");
        Screens.tap(forwarding, "Submit");
        // The bad address still passes the form and reaches the confirm screen; it is refused only
        // after Next, in a dialog.
        ForwardingDetailsActivity refused = screens.next(forwarding, ForwardingDetailsActivity.class);
        Screens.tap(refused, "Next");
        Screens.settle(() -> Screens.dialogText() != null, () -> "Forwarding shows:\n" + Screens.texts(refused));
        // The refusal quotes the address exactly as it was typed.
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("\"not a web address\" is not a web address"));
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the dialog and closing the refused confirm screen leaves the forwarding form
        // on top for a second try.
        refused.finish();

        Screens.type(Owner.editTexts(forwarding).get(0), "https://example.org/ada");
        Screens.tap(forwarding, "Submit");
        ForwardingDetailsActivity confirm = screens.next(forwarding, ForwardingDetailsActivity.class);
        // The confirm screen repeats the target address before anything is sent.
        assertTrue(Screens.texts(confirm), Screens.texts(confirm).contains("To https://example.org/ada"));
        Screens.tap(confirm, "Next");
        // The confirm screen closes once the forwarding is accepted.
        Screens.settle(confirm::isFinishing, () -> "Forwarding shows:\n" + Screens.texts(confirm) + Screens.dialogText());
        List<String> records = new ArrayList<>();
        for (DnsRecords r : Owner.held(id).getDnsRecords()) records.add(r.getType() + " " + r.getName() + " " + r.getData());
        // Forwarding is stored as a DNS record of type PERMANENT on www, with the target address
        // as its data.
        assertTrue(records.toString(), records.contains("PERMANENT www https://example.org/ada"));
    }

    /** Free forwarding's field starts as "http://" alone; submitted untouched, it is refused under the field. */
    @Test
    public void untouchedSchemeIsRefused() throws Exception {
        screens = new Screens();
        MainActivity main = Owner.signUpOwning(screens, "adashop.com");
        RegisteredDomainDetailsActivity details = Owner.openDetails(screens, main, "adashop.com");
        Screens.tap(details, "More settings");
        DomainMoreSettingsActivity more = screens.next(details, DomainMoreSettingsActivity.class);
        Screens.settle(() -> Screens.texts(more).contains("Name is locked"), () -> "More settings show:\n" + Screens.texts(more));
        Screens.tap(more, "Forwarding");
        ForwardActivity forward = screens.next(more, ForwardActivity.class);
        Screens.tap(forward, "Free forwarding");
        ForwardingActivity forwarding = screens.next(forward, ForwardingActivity.class);
        // The field is prefilled with the scheme alone.
        assertEquals("http://", Owner.editTexts(forwarding).get(0).getText().toString());
        Screens.tap(forwarding, "Submit");
        // The scheme by itself counts as an empty field and shows the alert_empty_field message on
        // this screen.
        assertTrue(Screens.texts(forwarding), Screens.texts(forwarding).contains(forwarding.getString(R.string.alert_empty_field)));
        // No confirm screen was started, so the refusal happened before any request.
        assertEquals(null, org.robolectric.Shadows.shadowOf(forwarding).getNextStartedActivity());
    }

    /**
     * Returns the view's y position on screen, read from the second slot of getLocationOnScreen.
     */
    private static int top(android.app.Activity screen, int id) {
        int[] at = new int[2];
        screen.findViewById(id).getLocationOnScreen(at);
        return at[1];
    }
}
