package com.torlelin.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlelin.manager.PrefsStore;
import com.torlelin.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Email sign-up and password sign-in through the AuthViewModel the sign-up and login screens use. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private ApiServer server;
    private final Listener listener = new Listener();
    private AuthViewModel auth;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        auth = new AuthViewModel(RuntimeEnvironment.getApplication(), listener);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signUpByEmailLogsTheNewUserIn() {
        auth.signUp("Ada", "Lovelace", "ada@example.test", null, "secret123", false, null);
        await(listener);

        assertNull(listener.error);
        assertEquals("ada@example.test", listener.authenticated);
    }

    @Test
    public void wrongPasswordIsRefused() {
        auth.signUp("Ada", "Lovelace", "ada@example.test", null, "secret123", false, null);
        await(listener);
        Listener second = new Listener();
        new AuthViewModel(RuntimeEnvironment.getApplication(), second)
                .login("ada@example.test", "wrong-password", false, null, null);
        await(second);

        assertNull(second.authenticated);
        assertEquals("Invalid login or password.", second.error);
    }

    private static void await(Listener l) {
        for (int i = 0; i < 100 && l.authenticated == null && l.error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static class Listener implements AuthViewModel.AuthListener {
        String authenticated;
        String error;

        @Override public void onGenericError(String message) { error = String.valueOf(message); }
        @Override public void onLoading(boolean isLoading) { }
        @Override public void onUser(String email, String avatarUrl) { }
        @Override public void onTwoStep(String phone, String email, String password, boolean canActivate) { error = "two-step"; }
        @Override public void onFingerprintAvailable(boolean available) { }
        @Override public void onUserInfo(String firstName, String lastName) { }
        @Override public void onAuthenticated(String username, String password) { authenticated = username; }
        @Override public void onNeedSmsValidation() { error = "needs SMS"; }
    }
}
