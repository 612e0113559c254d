package com.torlelin.cancelemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.CreateEmail;
import com.torlelin.server.ApiServer;
import com.torlelin.viewmodel.AuthViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-up by phone: AuthViewModel asks for SMS validation, PhoneVerificationPresenter (the
 * ActivitySmsVerification presenter) sends the code and verifies it, after which the phone signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpWithPhoneTest {
    private static final String PHONE = "+15551230001";
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void phoneSignUpIsVerifiedBySmsThenSignsIn() {
        Auth auth = new Auth();
        AuthViewModel viewModel = new AuthViewModel(RuntimeEnvironment.getApplication(), auth);
        viewModel.signUp("Ada", "Lovelace", null, null, "secret123", false, PHONE);
        await(() -> auth.needsSms || auth.error != null);
        assertNull(auth.error);
        assertTrue(auth.needsSms);

        CreateEmail createEmail = new CreateEmail();
        createEmail.setPhone(PHONE);
        DataHolder.put("phone-signup", createEmail);
        Verification view = new Verification();
        PhoneVerificationPresenter presenter =
                new PhoneVerificationPresenter(RuntimeEnvironment.getApplication(), "phone-signup", view);
        presenter.sendSmsCode();
        await(() -> server.lastMessageTo(PHONE) != null || view.error != null);
        presenter.verifyPasscode(server.lastMessageTo(PHONE).code);
        await(() -> view.verified || view.error != null);
        assertNull(view.error);
        assertTrue(view.verified);

        auth.needsSms = false;
        viewModel.login(null, "secret123", false, null, PHONE);
        await(() -> auth.authenticated != null || auth.error != null || auth.needsSms);
        assertNull(auth.error);
        assertEquals(PHONE, auth.authenticated);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        CreateEmail createEmail = new CreateEmail();
        createEmail.setPhone(PHONE);
        DataHolder.put("phone-wrong", createEmail);
        Verification view = new Verification();
        PhoneVerificationPresenter presenter =
                new PhoneVerificationPresenter(RuntimeEnvironment.getApplication(), "phone-wrong", view);
        presenter.sendSmsCode();
        await(() -> server.lastMessageTo(PHONE) != null || view.error != null);
        String code = server.lastMessageTo(PHONE).code;
        presenter.verifyPasscode("0".equals(code.substring(0, 1)) ? "1" + code.substring(1) : "0" + code.substring(1));
        await(() -> view.verified || view.error != null);

        assertTrue(!view.verified);
        assertTrue(view.error, view.error != null && view.error.contains("not valid"));
    }

    private interface Condition {
        boolean met();
    }

    private static void await(Condition condition) {
        for (int i = 0; i < 100 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static class Auth implements AuthViewModel.AuthListener {
        String authenticated;
        String error;
        boolean needsSms;

        @Override public void onGenericError(String message) { error = String.valueOf(message); }
        @Override public void onLoading(boolean isLoading) { }
        @Override public void onUser(String email, String avatarUrl) { }
        @Override public void onTwoStep(String phone, String email, String password, boolean canActivate) { error = "two-step"; }
        @Override public void onFingerprintAvailable(boolean available) { }
        @Override public void onUserInfo(String firstName, String lastName) { }
        @Override public void onAuthenticated(String username, String password) { authenticated = username; }
        @Override public void onNeedSmsValidation() { needsSms = true; }
    }

    static class Verification implements PhoneVerificationPresenter.PhoneVerificationView {
        boolean verified;
        String error;

        @Override public void onGenericError(String message) { error = String.valueOf(message); }
        @Override public void onLoading(boolean isLoading) { }
        @Override public void onSuccess(boolean isValidPhone) { verified = isValidPhone; }
        @Override public void onResetPasscode(String token) { error = "reset token " + token; }
    }
}
