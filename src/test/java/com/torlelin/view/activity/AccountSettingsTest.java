package com.torlelin.view.activity;

import static com.torlelin.Screens.assertShown;
import static com.torlelin.Screens.dialogText;
import static com.torlelin.Screens.first;
import static com.torlelin.Screens.settle;
import static com.torlelin.Screens.tap;
import static com.torlelin.Screens.texts;
import static com.torlelin.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.viewmodel.AuthViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Account settings through their screens (More → Account settings): every row shows its label, the
 * biometric options show their row on a device that can authenticate biometrically, auto renew is
 * turned off in the defaults, the contact information's question answered (it shows again with
 * the alternate e-mail and phone), Payment methods show their title once and Add new payment method
 * whole, the profile (its fields labelled, the password one taking no typing) is renamed, and the
 * password changed (a wrong current one refused with its sentence).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    private Screens screens;

    @Before
    public void start() throws Exception {
        screens = new Screens();
        // no session left by an earlier test in this JVM (the store and the session are static)
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        screens.close();
    }

    @Test
    public void defaultsProfileAndPasswordChangedAndBiometricOptionsShown() throws Exception {
        ShadowBiometricManager device = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        device.setCanAuthenticate(true);
        MainActivity main = screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        tap(main.findViewById(R.id.nav_more));
        tap(main, "Account settings");
        AccountSettingsActivity settings = screens.next(main, AccountSettingsActivity.class);
        settle(() -> texts(settings).contains("Profile"), () -> texts(settings));
        assertEquals("Account settings\nProfile\nAddress book\nPayment methods\nAccount balance\nOrder history\nJob history\nDefaults\n"
                + "Contact information\nNotifications\nTwo-step verification\nBiometric user identification\n", texts(settings));

        tap(settings, "Biometric user identification");
        BiometricOptionsActivity biometric = screens.next(settings, BiometricOptionsActivity.class);
        View row = biometric.findViewById(R.id.rlBiometric);
        assertShown(biometric.findViewById(R.id.switchBiometric));
        assertSame(row, biometric.findViewById(R.id.switchBiometric).getParent());
        assertEquals("Biometric user identification\n" + biometric.getString(R.string.biometric_user_identification_description) + "\n", texts(row));

        // Defaults: each row shows its word, the name-server row opens its choice, auto renew is
        // turned off and saved, and the screen shows it off when opened again.
        tap(settings, "Defaults");
        SetDefaultsActivity defaults = screens.next(settings, SetDefaultsActivity.class);
        settle(() -> texts(defaults).contains("Save"), () -> texts(defaults));
        assertTrue(texts(defaults), texts(defaults).contains("Auto renew\nTransfer lock\nWHOIS privacy\nRegistration years\n1 year\n"
                + "Name servers\nTorlelin name servers\n"));
        tap(defaults, "Torlelin name servers");
        assertTrue(dialogText(), dialogText().contains("Choose name server\nTorlelin name servers\nTorlelin market DNS\nCustom name servers\n"));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        tap(defaults, "Auto renew");
        tap(defaults, "Save");
        settle(defaults::isFinishing, () -> texts(defaults));
        tap(settings, "Defaults");
        SetDefaultsActivity reopened = screens.next(settings, SetDefaultsActivity.class);
        settle(() -> texts(reopened).contains("Save"), () -> texts(reopened));
        assertFalse(((Checkable) reopened.findViewById(R.id.firstSwitch)).isChecked());
        assertTrue(((Checkable) reopened.findViewById(R.id.secondSwitch)).isChecked());

        // Contact information: the toolbar on top, the stand-in's questions, Submit at the foot; the
        // answer, the alternate e-mail and the phone are saved and show again.
        tap(settings, "Contact information");
        RegisterWhoisActivity contact = screens.next(settings, RegisterWhoisActivity.class);
        ViewGroup questions = contact.findViewById(R.id.llSecurityQuestions);
        settle(() -> questions.getChildCount() == 3, () -> texts(contact));
        assertEquals("What was the name of your first pet?", first(questions, TextInputLayout.class).getHint().toString());
        assertEquals("+1\n", texts(contact.findViewById(R.id.spinnerCC)));
        assertTrue(top(contact.findViewById(R.id.appBar)) + contact.findViewById(R.id.appBar).getHeight() <= top(contact.findViewById(R.id.tilEmail)));
        assertTrue(top(questions) < top(contact.findViewById(R.id.submitButton)));
        type(first(questions, EditText.class), "Rex");
        type(contact.findViewById(R.id.etEmail), "ada.alt@example.test");
        type(contact.findViewById(R.id.etPhone), "5551234");
        tap(contact, "Submit");
        settle(contact::isFinishing, () -> texts(contact));
        tap(settings, "Contact information");
        RegisterWhoisActivity saved = screens.next(settings, RegisterWhoisActivity.class);
        ViewGroup answers = saved.findViewById(R.id.llSecurityQuestions);
        settle(() -> answers.getChildCount() == 3, () -> texts(saved));
        assertEquals("What was the name of your first pet?", first(answers, TextInputLayout.class).getHint().toString());
        assertEquals("Rex", first(answers, EditText.class).getText().toString());
        assertEquals("ada.alt@example.test", ((EditText) saved.findViewById(R.id.etEmail)).getText().toString());
        assertEquals("5551234", ((EditText) saved.findViewById(R.id.etPhone)).getText().toString());

        // Payment methods (two PayPal accounts added elsewhere): the title once, in the toolbar; the
        // list scrolls to Add new payment method, which shows whole and opens the choice of method
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        for (int i = 0; i < 2; i++) api.addPayPal(SessionManager.getInstance().refreshUser().getToken(), new JsonObject()).execute();
        tap(settings, "Payment methods");
        EditPaymentMethodsActivity payments = screens.next(settings, EditPaymentMethodsActivity.class);
        settle(() -> texts(payments).contains("PayPal\nada@example.test\nPayPal\n"), () -> texts(payments));
        assertEquals(texts(payments), 2, texts(payments).split("Payment methods", -1).length);
        View add = payments.findViewById(R.id.secondButton);
        tap(add);
        Rect shown = new Rect();
        assertTrue(add.getGlobalVisibleRect(shown) && shown.height() == add.getHeight());
        Screens.startedBy(payments, AddPaymentMethodActivity.class);

        tap(settings, "Profile");
        UpdateProfileActivity profile = screens.next(settings, UpdateProfileActivity.class);
        assertEquals("Name", ((TextInputLayout) profile.findViewById(R.id.tilName)).getHint().toString());
        assertEquals("Last name", ((TextInputLayout) profile.findViewById(R.id.tilLastName)).getHint().toString());
        // the toolbar above the fields, the buttons below them
        assertTrue(top(profile.findViewById(R.id.appBar)) + profile.findViewById(R.id.appBar).getHeight() <= top(profile.findViewById(R.id.tilEmail)));
        assertTrue(top(profile.findViewById(R.id.tilPassword)) < top(profile.findViewById(R.id.firstButton)));
        // the password is changed by Change password: like the e-mail, its field takes no typing
        assertFalse(profile.findViewById(R.id.etPassword).isEnabled());
        type(((TextInputLayout) profile.findViewById(R.id.tilName)).getEditText(), "Augusta");
        type(((TextInputLayout) profile.findViewById(R.id.tilLastName)).getEditText(), "King");
        tap(profile, "Save");
        settle(profile::isFinishing, () -> texts(profile));
        assertEquals(profile.getString(R.string.profile_updated), ShadowToast.getTextOfLatestToast());

        tap(settings, "Profile");
        UpdateProfileActivity again = screens.next(settings, UpdateProfileActivity.class);
        tap(again, "Change password");
        ChangePasswordActivity password = screens.next(again, ChangePasswordActivity.class);
        // the toolbar above the fields, Save below them
        assertTrue(top(password.findViewById(R.id.appBar)) + password.findViewById(R.id.appBar).getHeight() <= top(password.findViewById(R.id.tilCurrentPassword)));
        assertTrue(top(password.findViewById(R.id.tilRetypePassword)) < top(password.findViewById(R.id.saveButton)));
        type(password.findViewById(R.id.etCurrentPassword), "not-my-password");
        type(password.findViewById(R.id.etNewPassword), "newSecret456");
        type(password.findViewById(R.id.etRetypePassword), "newSecret456");
        tap(password, "Save");
        settle(() -> dialogText() != null, () -> texts(password));
        assertTrue(dialogText(), dialogText().contains("The current password is not correct"));

        type(password.findViewById(R.id.etCurrentPassword), "secret123");
        tap(password, "Save");
        settle(password::isFinishing, () -> texts(password));

        // The stand-in holds the new password and the new name: they sign in.
        assertEquals("error", signIn("secret123"));
        assertEquals("signed in", signIn("newSecret456"));
        assertEquals("Augusta", SessionManager.getInstance().refreshUser().getFirstName());
        assertEquals("King", SessionManager.getInstance().refreshUser().getSecondName());
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static String signIn(String password) {
        String[] outcome = {null};
        new AuthViewModel(RuntimeEnvironment.getApplication(), new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { outcome[0] = "error"; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String email, String name) { }
            @Override public void onTwoStep(String phone, String email, String p, boolean canLogin) { outcome[0] = "two-step"; }
            @Override public void onFingerprintAvailable(boolean available) { }
            @Override public void onAuthenticated(String username, String p) { outcome[0] = "signed in"; }
            @Override public void onNeedSmsValidation() { outcome[0] = "sms"; }
        }).login("ada@example.test", password, false, null, null);
        settle(() -> outcome[0] != null, () -> "no answer to the sign-in");
        return outcome[0];
    }
}
