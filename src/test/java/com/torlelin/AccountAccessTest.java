/*
 * Robolectric tests that drive the account's entry screens by tapping and typing, through the
 * Screens helper s and the server it holds. The tests read mailed and texted codes back from that
 * server and confirm outcomes by calling TorlelinApi directly. openLogin and signedIn share state:
 * openLogin records the launcher, the Welcome screen and the intents that opened Welcome and
 * Login. signedIn then hands results back along those intents, so it is only valid after openLogin
 * in the same test. Two-step codes come from ApiServer.totp on the secret the app copies to the
 * clipboard.
 */
package com.torlelin;

import static com.torlelin.Screens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.SessionLogin;
import com.torlelin.model.SignUpRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;
import com.torlelin.view.activity.AccountSettingsActivity;
import com.torlelin.view.activity.AddBackupNumberActivity;
import com.torlelin.view.activity.DeepLinkDispatcherActivity;
import com.torlelin.view.activity.ForgotPwdActivity;
import com.torlelin.view.activity.LoginActivity;
import com.torlelin.view.activity.LoginTwoStepsActivity;
import com.torlelin.view.activity.TwoStepAccountSecuredActivity;
import com.torlelin.view.activity.TwoStepActivationKeyActivity;
import com.torlelin.view.activity.TwoStepActivity;
import com.torlelin.view.activity.UpdateProfileActivity;
import com.torlelin.view.activity.WelcomeActivity;
import com.torlelin.view.activity.email.ActivitySmsVerification;
import com.torlelin.view.activity.registrar.ActivityResetPassword;
import com.torlelin.view.activity.registrar.ActivityVerifyLink;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.activity.registrar.SearchDomainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An account's ways in, as a user takes them: sign-up and the mailed verify link, sign-in by e-mail
 * and by phone from Welcome's log-in link, a password reset from the login screen's link, two-step
 * set up, used and disabled (the password check before a sensitive step: manage.PasswordCheckTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAccessTest {
    private static final String EMAIL = "ada@example.test";
    /**
     * Kept in one form, so the same string is typed, stored and used to look up the texted code.
     */
    private static final String PHONE = "+15551230001";
    private final Screens s;
    /**
     * The launcher that openLogin was given; signedIn returns to it and checks its More tab.
     */
    private MainActivity main;
    private WelcomeActivity welcome;
    /**
     * The intents that openLogin saw started; signedIn returns results along them in reverse
     * order.
     */
    private Intent toWelcome;
    private Intent toLogin;

    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own Screens.
     */
    public AccountAccessTest() throws Exception {
        s = new Screens();
    }

    /**
     * Runs after every test, so each Screens is closed even when its test fails.
     */
    @After
    public void close() {
        s.close();
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void signUpSignOutAndSignInAgainAfterAWrongPassword() {
        MainActivity first = s.signUp("Ada", "Lovelace", EMAIL, "secret123");
        // the new account's empty Manage tab: no search line; its words and Register a domain show whole under the toolbar
        View empty = first.findViewById(R.id.viewError);
        settle(() -> texts(empty).contains("You don't have any domains yet.\nRegister a domain\n"), () -> texts(first));
        // The search field is a sibling of the empty view, and a new account has nothing to
        // search.
        assertEquals(View.GONE, ((View) empty.getParent()).findViewById(R.id.search).getVisibility());
        Rect seen = new Rect();
        // getGlobalVisibleRect is true when any part shows; a visible height equal to the view's
        // own height means nothing is clipped.
        assertTrue(seen.toString(), empty.getGlobalVisibleRect(seen) && seen.height() == empty.getHeight());
        tap(withText(empty, "Register a domain"));
        assertShown(s.next(first, SearchDomainActivity.class).findViewById(R.id.etSearch));
        tap(first.findViewById(R.id.nav_more));
        assertTrue(texts(first), texts(first).contains("Ada Lovelace\n" + EMAIL + "\n"));
        // Signing up mails a verify link, and this is checked without opening it.
        assertTrue(s.server.lastMessageTo(EMAIL).text.contains("/users/verify_email/"));
        signOut(first);

        // first is signed out but still serves as the launcher whose Manage tab leads to Welcome.
        LoginActivity login = openLogin(first);
        type(login.findViewById(R.id.etLogin), EMAIL);
        type(login.findViewById(R.id.etPassword), "wrong-password1");
        tap(login.findViewById(R.id.submitButton));
        settle(() -> dialogText() != null, () -> texts(login));
        assertTrue(dialogText(), dialogText().contains("Invalid login or password."));

        // Only the password is retyped; the e-mail typed before is kept in its field.
        type(login.findViewById(R.id.etPassword), "secret123");
        tap(login.findViewById(R.id.submitButton));
        signedIn(login);
    }

    @Test
    public void signInByPhoneVerifiesItBySms() {
        // The account exists only by phone, so signing in must go through the phone mode.
        signUpElsewhere(null, PHONE);
        LoginActivity login = openLogin(s.launcher());
        tap(login, "Phone");
        type(login.findViewById(R.id.etLogin), PHONE);
        // the typed number has room beside the Email/Phone boxes at the field's end
        TextView field = login.findViewById(R.id.etLogin);
        // textEnd is the right edge of the field's text area in window coordinates. With the field
        // at x 16, width 288 and right padding 120, textEnd is 184. That passes if the Email box
        // starts at or after 184, since 168 is more than 288 / 3 = 96.
        int textEnd = at(field)[0] + field.getWidth() - field.getPaddingRight();
        int boxes = at(login.findViewById(R.id.cbEmail))[0];
        assertTrue(textEnd + " " + boxes, textEnd <= boxes && textEnd - at(field)[0] > field.getWidth() / 3);
        type(login.findViewById(R.id.etPassword), "secret123");
        tap(login.findViewById(R.id.submitButton));
        // Phone sign-in opens the SMS screen. It is opened from the intent login started, and its
        // result goes back along that same intent.
        Intent toSms = startedBy(login, ActivitySmsVerification.class);
        ActivitySmsVerification sms = s.open(ActivitySmsVerification.class, toSms);
        // The code is taken from the last text the server sent to this number.
        type(sms.findViewById(R.id.etCode), s.server.lastMessageTo(PHONE).code);
        tap(sms, "Next");
        returnResult(sms, login, toSms);
        signedIn(login);
    }

    @Test
    public void aForgottenPasswordIsResetFromTheMailedLink() {
        // An e-mail-only account, so the phone lookup below finds nothing.
        signUpElsewhere(EMAIL, null);
        LoginActivity login = openLogin(s.launcher());
        tap(login, "Forgot password");
        ForgotPwdActivity forgot = s.next(login, ForgotPwdActivity.class);
        tap(forgot, "Phone");
        type(forgot.findViewById(R.id.etLogin), "+15559999999");
        tap(forgot, "Reset");
        settle(() -> dialogText() != null, () -> texts(forgot));
        assertTrue(dialogText(), dialogText().contains("No account uses this phone number"));

        tap(forgot, "Email");
        type(forgot.findViewById(R.id.etLogin), EMAIL);
        tap(forgot, "Reset");
        // A known address closes the form, and the server has mailed the reset code.
        settle(forgot::isFinishing, () -> texts(forgot));
        // the production form of the mailed link (the stand-in mails its own loopback host)
        Uri link = Uri.parse("https://domains.example/password_reset/" + s.server.lastMessageTo(EMAIL).code);
        // The dispatcher maps the link's path to the reset screen.
        DeepLinkDispatcherActivity dispatcher = s.open(DeepLinkDispatcherActivity.class, new Intent(Intent.ACTION_VIEW, link));
        ActivityResetPassword reset = s.next(dispatcher, ActivityResetPassword.class);
        // its title in the toolbar on top, the two fields below it, Save below them
        assertTrue(texts(reset), texts(reset).startsWith("Reset password\n"));
        // The top y of each part in the window; strictly rising values mean they stack in that
        // order.
        int[] tops = {at(reset.findViewById(R.id.appBar))[1], at(reset.findViewById(R.id.tilNewPassword))[1],
                at(reset.findViewById(R.id.tilRetypePassword))[1], at(reset.findViewById(R.id.btSave))[1]};
        assertTrue(java.util.Arrays.toString(tops), tops[0] < tops[1] && tops[1] < tops[2] && tops[2] < tops[3]);
        type(reset.findViewById(R.id.etNewPassword), "newsecret456");
        type(reset.findViewById(R.id.etRetypePassword), "newsecret456");
        tap(reset, "Save");
        settle(reset::isFinishing, () -> texts(reset));

        assertEquals(EMAIL, SessionManager.getInstance().getUser().getEmail());
        // A fresh login with the new password returning the account proves the server changed the
        // password.
        assertEquals(EMAIL, TorlelinApi.getInstance().createEndpoint().loginRx(new SessionLogin(EMAIL, "newsecret456"))
                .toBlocking().single().getEmail());
    }

    @Test
    public void theMailedLinkVerifiesTheAccount() {
        MainActivity main = s.signUp("Ada", "Lovelace", EMAIL, "secret123");
        Intent production = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.domains.example/api/users/verify_email/x1"));
        // The intent filters must claim the production verify URL for ActivityVerifyLink.
        assertEquals(ActivityVerifyLink.class.getName(), main.getPackageManager().resolveActivity(production, 0).activityInfo.name);

        String mail = s.server.lastMessageTo(EMAIL).text;
        // Everything from the first "http" to the end of the mail is taken as the link, so the
        // link must close the mail.
        Uri link = Uri.parse(mail.substring(mail.indexOf("http")));
        // setClass sends the intent straight to ActivityVerifyLink whatever the link's host is.
        ActivityVerifyLink verify = s.open(ActivityVerifyLink.class, new Intent(Intent.ACTION_VIEW, link).setClass(main, ActivityVerifyLink.class));
        settle(verify::isFinishing, () -> texts(verify));

        assertEquals("Verification approved", ShadowToast.getTextOfLatestToast());
        // The server now reports the account as verified, not just the toast.
        assertTrue(TorlelinApi.getInstance().createEndpoint().accountInfoRx(false, false).toBlocking().single().isVerified());
    }

    @Test
    public void twoStepIsSetUpUsedAndDisabled() {
        MainActivity first = s.signUp("Ada", "Lovelace", EMAIL, "secret123");
        AccountSettingsActivity settings = accountSettings(first, "Two-step verification");
        TwoStepActivity twoStep = s.next(settings, TwoStepActivity.class);
        assertTrue(texts(twoStep), texts(twoStep).startsWith("Two-step verification\n"));
        tap(twoStep, "Continue");
        AddBackupNumberActivity phones = s.next(twoStep, AddBackupNumberActivity.class);
        addPhone(phones, "5551230009");
        // a number added by mistake is removed by its icon
        tap(phones.findViewById(R.id.actionButton));
        // The second tap confirms the removal in the dialog the icon opened.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove"));
        settle(() -> !texts(phones).contains("5551230009"), () -> texts(phones));
        addPhone(phones, "5551230002");
        tap(phones, "Continue");
        TwoStepActivationKeyActivity key = s.next(phones, TwoStepActivationKeyActivity.class);
        tap(key, "Copy");
        // Copy puts the two-step secret on the clipboard, and reading it back gives the key that
        // totp uses.
        String secret = key.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        // The code field is the first EditText in the window, so it is found by position, not by
        // id.
        type(field(key.getWindow().getDecorView()), wrongCode(secret));
        tap(key, "Continue");
        settle(() -> dialogText() != null, () -> texts(key));
        assertTrue(dialogText(), dialogText().contains("The verification code is not valid"));
        type(field(key.getWindow().getDecorView()), ApiServer.totp(secret));
        tap(key, "Continue");
        TwoStepAccountSecuredActivity secured = s.next(key, TwoStepAccountSecuredActivity.class);
        assertTrue(texts(secured), texts(secured).contains(secured.getString(R.string.two_step_account_secured) + "\nOkay\n"));
        assertTrue(secured.findViewById(R.id.avCheck).getHeight() > 0);
        // Okay leads back to Account settings, where the set-up began: the set-up steps have closed
        tap(secured, "Okay");
        // Okay finishes all four set-up screens together, leaving Account settings open.
        assertTrue(secured.isFinishing() && key.isFinishing() && phones.isFinishing() && twoStep.isFinishing());
        assertFalse(settings.isFinishing());

        signOut(first);
        LoginActivity login = openLogin(first);
        type(login.findViewById(R.id.etLogin), EMAIL);
        type(login.findViewById(R.id.etPassword), "secret123");
        tap(login.findViewById(R.id.submitButton));
        // With two-step on, the password alone opens the code screen instead of signing in.
        Intent toCode = startedBy(login, LoginTwoStepsActivity.class);
        LoginTwoStepsActivity code = s.open(LoginTwoStepsActivity.class, toCode);
        type(code.findViewById(R.id.etCode), wrongCode(secret));
        tap(code, "Login");
        // The condition also checks the sentence, so a dialog left over from an earlier step
        // cannot satisfy it.
        settle(() -> dialogText() != null && dialogText().contains("The verification code is not valid."), () -> texts(code) + dialogText());
        type(code.findViewById(R.id.etCode), ApiServer.totp(secret));
        tap(code, "Login");
        returnResult(code, login, toCode);
        signedIn(login);

        // main was set to first by the openLogin call above.
        TwoStepActivity again = s.next(accountSettings(main, "Two-step verification"), TwoStepActivity.class);
        tap(again, "Disable");
        // The dialog's button shares the label, so it is found inside the dialog's own view tree.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Disable"));
        settle(() -> texts(again).contains("Two-step verification is off."), () -> texts(again));
        // The server-side flag is checked as well as the sentence on screen.
        assertFalse(TorlelinApi.getInstance().createEndpoint().accountInfoRx(false, false).toBlocking().single()
                .getSession().isTwoStepAuthEnabled());
    }

    @Test
    public void aRefusedProfileChangeShowsItsSentenceAtItsField() {
        MainActivity main = s.signUp("Ada", "Lovelace", EMAIL, "secret123");
        UpdateProfileActivity profile = s.next(accountSettings(main, "Profile"), UpdateProfileActivity.class);
        settle(() -> texts(profile).contains("Lovelace"), () -> texts(profile));
        // Clearing the required last name while changing the first name should make the server
        // refuse the whole save.
        type(((TextInputLayout) profile.findViewById(R.id.tilLastName)).getEditText(), "");
        type(((TextInputLayout) profile.findViewById(R.id.tilName)).getEditText(), "Augusta");
        tap(profile, "Save");
        settle(() -> texts(profile).contains("Last name is required"), () -> texts(profile));
        // The server still holds the old last name, so the refused save stored nothing.
        assertEquals("Lovelace", TorlelinApi.getInstance().createEndpoint().loginRx(new SessionLogin(EMAIL, "secret123"))
                .toBlocking().single().getSecondName());
    }

    /** Add phone number, the number typed in its dialog and saved; its row shows once the stand-in has taken it. */
    private static void addPhone(AddBackupNumberActivity phones, String number) {
        tap(phones, "Add phone number");
        Dialog add = ShadowDialog.getLatestDialog();
        type(((TextInputLayout) add.findViewById(R.id.tilPhone)).getEditText(), number);
        tap(withText(add.getWindow().getDecorView(), "Save"));
        // Rows show the number with "+1 " before it, so the row's text confirms the save went
        // through.
        settle(() -> texts(phones).contains("+1 " + number + "\n"), () -> texts(phones));
    }

    /** An account made before this test, as another device would. */
    private void signUpElsewhere(String email, String phone) {
        SignUpRequest request = new SignUpRequest(true, "Ada", "Lovelace", email, email, "secret123");
        request.setPhoneNumber(phone);
        // A null phone picks the e-mail sign-up and anything else the phone one; the blocking
        // single waits for the reply before the test goes on.
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        (phone == null ? api.signUpRx(request) : api.signUpWithPhone(request)).toBlocking().single();
    }

    /** More's Sign out row, confirmed. */
    private static void signOut(MainActivity main) {
        tap(main.findViewById(R.id.nav_more));
        tap(main, "Sign out");
        assertTrue(dialogText(), dialogText().contains("Are you sure you want to sign out?"));
        // button1 is the dialog's positive button, the one that confirms.
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    /** More's Account settings row, then the row showing {@code row} there. */
    private AccountSettingsActivity accountSettings(MainActivity main, String row) {
        tap(main.findViewById(R.id.nav_more));
        // The row is tapped after the screen opens, so the caller takes its next screen from the
        // returned settings.
        tap(main, "Account settings");
        AccountSettingsActivity settings = s.next(main, AccountSettingsActivity.class);
        tap(settings, row);
        return settings;
    }

    /** The launcher's Manage tab, Welcome, its log-in link. */
    private LoginActivity openLogin(MainActivity launcher) {
        main = launcher;
        tap(main.findViewById(R.id.nav_manage));
        // With no session, the Manage tab starts Welcome; its intent is kept for signedIn.
        toWelcome = startedBy(main, WelcomeActivity.class);
        welcome = s.open(WelcomeActivity.class, toWelcome);
        assertTrue(texts(welcome), texts(welcome).contains("Welcome to Torlelin\n"));
        tap(welcome, "Log in");
        toLogin = startedBy(welcome, LoginActivity.class);
        return s.open(LoginActivity.class, toLogin);
    }

    private void signedIn(LoginActivity login) {
        // Results go back in the reverse order of opening: login to Welcome, then Welcome to the
        // launcher.
        returnResult(login, welcome, toLogin);
        returnResult(welcome, main, toWelcome);
        assertTrue(SessionManager.getInstance().isLoggedIn());
        tap(main.findViewById(R.id.nav_more));
        assertTrue(texts(main), texts(main).contains("Ada Lovelace\n"));
    }

    private static String wrongCode(String secret) {
        // The wrong code differs from the right one in its first digit: "042317" gives "111111"
        // and "731005" gives "000000".
        return ApiServer.totp(secret).startsWith("0") ? "111111" : "000000";
    }

    /** Where {@code view} lies in its window: {left, top}. */
    private static int[] at(View view) {
        int[] at = new int[2];
        // Fills {x, y} relative to the window, which makes positions from different views
        // comparable.
        view.getLocationInWindow(at);
        return at;
    }

    /** The first text field on the screen. */
    private static EditText field(View view) {
        // The search is depth-first in child order, and it returns null when the tree holds no
        // EditText.
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
