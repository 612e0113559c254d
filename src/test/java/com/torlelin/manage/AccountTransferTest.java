/*
 * Drives two account-transfer flows end to end through the app's activities under Robolectric:
 * Ada, who signs up owning adashop.com, sends the name to Bob, and Bob signs in and accepts it.
 * Each test starts from bobAndAdaOwning, which pins the default time zone and builds the shared
 * Screens instance; close puts the zone back and closes Screens after every test. Sending goes
 * through confirmAndSend and accepting through accept, which logs Ada out before signing Bob in,
 * so the order is send, then accept, then any history check. Password prompts are answered by
 * password, which fills the dialog's first shown edit field.
 */
package com.torlelin.manage;

import static com.torlelin.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import android.app.AlertDialog;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.view.activity.IncomingTransferActivity;
import com.torlelin.view.activity.AcceptPushTransferRegistrantLockActivity;
import com.torlelin.view.activity.LoginActivity;
import com.torlelin.view.activity.TransferHistoryActivity;
import com.torlelin.view.activity.ReceiptAccountTransferActivity;
import com.torlelin.view.activity.TransferDomainInformationActivity;
import com.torlelin.view.activity.OutgoingTransferActivity;
import com.torlelin.view.activity.TransferActivity;
import com.torlelin.view.activity.WelcomeActivity;
import com.torlelin.view.activity.NewAccountTransferActivity;
import com.torlelin.view.activity.NewAccountTransferConfirmationActivity;
import com.torlelin.view.activity.NewAccountTransferManualActivity;
import com.torlelin.view.activity.RegisteredDomainDetailsActivity;
import com.torlelin.view.activity.registrar.DomainMoreSettingsActivity;
import com.torlelin.view.activity.registrar.MainActivity;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * A name pushed from its details to another account, accepted there, and in both histories; a name
 * sent from Manage's selection, accepted there.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTransferTest {
    /**
     * Bob's sign-in address is reused for sign-up, verification, the recipient field and the
     * confirmation text checks, so all of these must match it.
     */
    private static final String BOB = "bob@example.test";
    private Screens screens;
    /**
     * Captured when the test instance is built, before bobAndAdaOwning overrides the default zone,
     * so close can put the earlier zone back.
     */
    private final DateTimeZone zone = DateTimeZone.getDefault();

    /**
     * Runs after each test, even a failing one; screens stays null if the test failed before
     * building it, hence the null check.
     */
    @After
    public void close() {
        DateTimeZone.setDefault(zone);
        if (screens != null) screens.close();
    }

    @Test
    public void pushedAcceptedAndInBothHistories() throws Exception {
        MainActivity main = bobAndAdaOwning();
        RegisteredDomainDetailsActivity details = Owner.openDetails(screens, main, "adashop.com");
        // The id is read while Ada still holds the name, so the record can be looked up by id
        // after it moves to Bob.
        int regDomainId = Owner.regDomainId(details);
        tap(details, "More settings");
        DomainMoreSettingsActivity more = screens.next(details, DomainMoreSettingsActivity.class);
        // Waits until the settings screen shows the name as locked before tapping the transfer
        // row.
        settle(() -> texts(more).contains("Name is locked"), () -> texts(more));
        tap(more, "Account transfer");
        NewAccountTransferActivity recipient = screens.next(more, NewAccountTransferActivity.class);
        // an address with no account: the refusal stands right under the email field, the name stays shown
        EditText email = Owner.editTexts(recipient).get(1);
        assertEquals("Email address", String.valueOf(email.getHint()));
        type(email, "nobo"); // a part first, as a user types: it clears the refusal's place
        type(email, "nobody@example.test");
        String noAccount = recipient.getString(R.string.recipient_no_torlelin_account);
        settle(() -> texts(recipient).contains(noAccount), () -> texts(recipient));
        // The field's grandparent is taken as the whole email row, and the refusal is expected as
        // the next sibling in the same container; equal bottom and top mean nothing sits between
        // them.
        View emailField = (View) email.getParent().getParent();
        ViewGroup fields = (ViewGroup) emailField.getParent();
        View refusal = fields.getChildAt(fields.indexOfChild(emailField) + 1);
        assertEquals(emailField.getBottom(), refusal.getTop());
        assertShown(withText(refusal, noAccount));
        // The name being transferred must still be shown while the refusal is up.
        assertShown(withText(recipient.getWindow().getDecorView(), "adashop.com"));
        type(email, BOB);
        // Transfer becomes enabled only once the typed address is accepted, so the test waits for
        // that before tapping.
        settle(() -> withText(recipient.getWindow().getDecorView(), "Transfer").isEnabled(), () -> texts(recipient));
        tap(recipient, "Transfer");
        OutgoingTransferActivity outgoing = confirmAndSend(recipient);
        // The expected block lists the waiting line and then both buttons, each ending in a
        // newline, in that order.
        assertTrue(texts(outgoing), texts(outgoing).contains("Waiting for bob@example.test to accept the transfer.\nResend email\nCancel transfer\n"));
        // The sent time must read in twelve-hour form; see assertTwelveHour.
        assertTwelveHour(texts(outgoing));

        // accept logs Ada out and signs Bob in, so the launcher it returns is Bob's.
        MainActivity bob = accept();
        assertEquals("the stand-in holds the name in Bob's account", "adashop.com", Owner.held(regDomainId).getName());
        assertHistory(history(bob));

        // Ada's own history needs her session back: Bob is logged out and Ada signs in with her
        // password.
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        assertHistory(history(signIn("ada@example.test", "secret123")));
    }

    /** A name picked in Manage's selection and sent from "Transfer to another account", accepted there. */
    @Test
    public void sentFromManageSelectionAndAccepted() throws Exception {
        MainActivity main = bobAndAdaOwning();
        // A long press starts the list's selection mode with adashop.com selected.
        withText(main.getWindow().getDecorView(), "adashop.com").performLongClick();
        idle();
        ArrayList<View> more = new ArrayList<>();
        // the selection's bar, over the toolbar
        main.findViewById(androidx.appcompat.R.id.action_mode_bar).findViewsWithText(more, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one overflow button must be found in the selection bar.
        assertEquals(1, more.size());
        tap(more.get(0));
        // The overflow opens a popup window whose content view is the list of menu items.
        ListView items = (ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        int position = 0;
        while (!texts(items.getChildAt(position)).contains("Transfer to another account")) position++;
        assertShown(items.getChildAt(position));
        // performItemClick returns true only when the list has an item click listener, so this
        // also checks that the menu handles the tap.
        assertTrue(items.performItemClick(items.getChildAt(position), position, 0));
        idle();
        NewAccountTransferManualActivity manual = screens.next(main, NewAccountTransferManualActivity.class);
        assertTrue(texts(manual), texts(manual).contains("adashop.com"));
        // The manual screen takes the recipient's address in its inputText field.
        type(manual.findViewById(R.id.inputText), BOB);
        settle(() -> withText(manual.getWindow().getDecorView(), "Transfer").isEnabled(), () -> texts(manual));
        tap(manual, "Transfer");
        OutgoingTransferActivity outgoing = confirmAndSend(manual);
        assertTrue(texts(outgoing), texts(outgoing).contains("Waiting for bob@example.test to accept the transfer."));

        accept();
        // the stand-in holds the name in Bob's account: his Manage list, opened afresh, shows it
        MainActivity bob = screens.launcher();
        tap(bob.findViewById(R.id.nav_manage));
        settle(() -> texts(bob).contains("adashop.com"), () -> "Bob's Manage shows:\n" + texts(bob));
    }

    /** Bob signed up and verified, then Ada signed up owning adashop.com; Ada's launcher. */
    private MainActivity bobAndAdaOwning() throws Exception {
        // the screens' times fall in the afternoon, where a 24-hour hour would show
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(14 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour()));
        screens = new Screens();
        // Bob signs up and is verified first, so he already exists as a verified recipient when
        // Ada sends.
        screens.signUp("Bob", "Babbage", BOB, "secret456");
        verify(BOB);
        // Ada signs up last, so her session is the one that is active when the launcher is
        // returned.
        MainActivity main = Owner.signUpOwning(screens, "adashop.com");
        verify("ada@example.test");
        return main;
    }

    /** The confirmation names both sides; Transfer and Ada's password send it. */
    private OutgoingTransferActivity confirmAndSend(Activity recipient) {
        // The confirmation must name Bob under To and Ada under From, in that order.
        NewAccountTransferConfirmationActivity confirm = screens.next(recipient, NewAccountTransferConfirmationActivity.class);
        assertTrue(texts(confirm), texts(confirm).contains("\nTo\n" + BOB + "\nFrom\nada@example.test\n"));
        tap(confirm, "Transfer");
        // Waits for the password dialog to appear before typing into it.
        settle(() -> dialogText() != null, () -> texts(confirm));
        password("secret123");
        // Once the password is accepted, the confirmation hands off to the outgoing screen, which
        // must show Bob's address.
        OutgoingTransferActivity outgoing = screens.next(confirm, OutgoingTransferActivity.class);
        settle(() -> texts(outgoing).contains(BOB), () -> texts(outgoing));
        return outgoing;
    }

    /** Bob, on his own phone, signs in, finds the name waiting and accepts it. */
    private MainActivity accept() {
        // Ending Ada's session stands for Bob using his own phone.
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        MainActivity bob = signIn(BOB, "secret456");
        tap(bob.findViewById(R.id.nav_more));
        tap(bob.findViewById(R.id.rlTransfers));
        TransferActivity transfers = screens.next(bob, TransferActivity.class);
        settle(() -> texts(transfers).contains("ada@example.test"), () -> texts(transfers));
        // The row's label counts the names sent by each sender; here it is one.
        tap(transfers, "1 name from ada@example.test");
        IncomingTransferActivity incoming = screens.next(transfers, IncomingTransferActivity.class);
        // the names are in once the description names the sender (Accept prices the names loaded)
        settle(() -> texts(incoming).contains("ada@example.test wants you to have this name."), () -> texts(incoming));
        assertTrue(texts(incoming), texts(incoming).contains("Submitted\n"));
        // one name: nothing stands under the description (the count of names left out shows past five)
        View description = incoming.findViewById(R.id.tvDescription);
        // Equal heights mean the description is the bottom-most view in its container.
        assertEquals(((View) description.getParent()).getHeight(), description.getBottom());
        assertTwelveHour(texts(incoming));
        tap(incoming, "Accept incoming");
        TransferDomainInformationActivity accept = screens.next(incoming, TransferDomainInformationActivity.class);
        // no registrant lock opted out: the terms wait on the next screen
        assertTrue(texts(accept), texts(accept).contains("Accept push transfer\n") && !texts(accept).contains(accept.getString(R.string.torlelin_terms_agreement)));
        tap(accept, "Continue");
        // startedBy yields the intent the screen started, and open builds the terms screen from
        // it; returnResult later needs the same intent to hand the result back to accept.
        Intent toTerms = startedBy(accept, AcceptPushTransferRegistrantLockActivity.class);
        AcceptPushTransferRegistrantLockActivity terms = screens.open(AcceptPushTransferRegistrantLockActivity.class, toTerms);
        assertTrue(texts(terms), texts(terms).contains("\nAccept push transfer\nAccepting makes you the new registrant"));
        // The terms switch must be on before Confirm is tapped.
        tap(terms.findViewById(R.id.switchTerms));
        tap(terms, "Confirm");
        settle(() -> dialogText() != null, () -> texts(terms));
        password("secret456");
        // Passes the terms screen's result back to the accept screen, which then opens the
        // receipt.
        returnResult(terms, accept, toTerms);
        ReceiptAccountTransferActivity receipt = screens.next(accept, ReceiptAccountTransferActivity.class);
        settle(() -> texts(receipt).contains("adashop.com\nManage domains"), () -> texts(receipt));
        assertTwelveHour(texts(receipt));
        return bob;
    }

    /**
     * Matches a comma, then 02 or 03, two minute digits and PM ending a line. These are the
     * afternoon hours that bobAndAdaOwning sets up, in twelve-hour form; a 24-hour display would
     * show 14 or 15 and fail.
     */
    private static void assertTwelveHour(String shown) {
        assertTrue(shown, java.util.regex.Pattern.compile(", 0[23]:\\d\\dPM\n").matcher(shown).find());
    }

    private static void assertHistory(String history) {
        // The transfer must read completed, with no Retry anywhere in the history.
        assertTrue(history, history.contains("\ncompleted\nAccount transfer to bob@example.test\n") && !history.contains("Retry"));
    }

    /** More → transfers → the menu's transfer history: what it shows. */
    private String history(MainActivity main) {
        tap(main.findViewById(R.id.nav_more));
        tap(main.findViewById(R.id.rlTransfers));
        TransferActivity transfers = screens.next(main, TransferActivity.class);
        // No transfer is pending once it has been accepted, so the empty message marks the list as
        // loaded before the menu is used.
        settle(() -> texts(transfers).contains("You don't have any transfers"), () -> texts(transfers));
        // The history is reached through an item of the transfers screen's options menu.
        shadowOf(transfers).clickMenuItem(R.id.item_transfer_history);
        TransferHistoryActivity history = screens.next(transfers, TransferHistoryActivity.class);
        return texts(history);
    }

    /** The link in the mail that sign-up sends, followed: transfers want a verified address. */
    private void verify(String email) throws Exception {
        // The URL joins the server's API base, the verify path and the code of the last message
        // sent to that address, so it must follow the sign-up that mailed it.
        HttpURLConnection link = (HttpURLConnection) new URL(screens.server.apiUrl() + "users/verify_email/"
                + screens.server.lastMessageTo(email).code).openConnection();
        // A 200 response means the server took the code.
        assertEquals(200, link.getResponseCode());
    }

    /** The password check the app asks for, typed into its dialog. */
    private static void password(String password) {
        // Both the field and the OK button come from the latest dialog, so the password dialog
        // must be the newest one shown.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(field(root), password);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
    }

    /**
     * A depth-first search for the first shown EditText, so hidden fields in the dialog are
     * skipped; it returns null when there is none.
     */
    private static View field(View view) {
        if (view instanceof android.widget.EditText && view.isShown()) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = field(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Starts from a fresh launcher. With no session, Manage starts the welcome screen, which
     * starts login, and each screen is opened from the intent that started it.
     */
    private MainActivity signIn(String email, String password) {
        MainActivity main = screens.launcher();
        tap(main.findViewById(R.id.nav_manage));
        Intent toWelcome = startedBy(main, WelcomeActivity.class);
        WelcomeActivity welcome = screens.open(WelcomeActivity.class, toWelcome);
        tap(welcome, "Log in");
        Intent toLogin = startedBy(welcome, LoginActivity.class);
        LoginActivity login = screens.open(LoginActivity.class, toLogin);
        type(login.findViewById(R.id.etLogin), email);
        type(login.findViewById(R.id.etPassword), password);
        tap(login.findViewById(R.id.submitButton));
        // Results are handed back innermost first, login to welcome and then welcome to the
        // launcher, so the launcher sees the signed-in result.
        returnResult(login, welcome, toLogin);
        returnResult(welcome, main, toWelcome);
        return main;
    }
}
