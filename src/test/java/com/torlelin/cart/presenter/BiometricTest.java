package com.torlelin.cart.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.SignUpRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;
import com.torlelin.viewmodel.AuthViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Re-authentication before a sensitive action (BiometricPresenter.verifyPassword): the signed-in user's own
 * password is accepted, a wrong one is refused with the check-credentials message.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricTest {
    private static final String EMAIL = "ada@example.test";
    private static final String PASSWORD = "secret123";
    private ApiServer server;
    private Context context;
    private Boolean result;
    private String error;

    @Before
    public void signIn() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        TorlelinApi.getInstance().createEndpoint()
                .signUpRx(new SignUpRequest(true, "Ada", "Lovelace", EMAIL, EMAIL, PASSWORD)).toBlocking().single();
        boolean[] done = {false};
        new AuthViewModel(context, new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { error = message; done[0] = true; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String email, String avatarUrl) { }
            @Override public void onTwoStep(String phone, String email, String password, boolean canActivate) { done[0] = true; }
            @Override public void onFingerprintAvailable(boolean available) { }
            @Override public void onAuthenticated(String username, String password) { done[0] = true; }
            @Override public void onNeedSmsValidation() { done[0] = true; }
        }).login(EMAIL, PASSWORD, false, null, null);
        await(() -> done[0]);
        assertNotNull(error, SessionManager.getInstance().getUser());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theUsersPasswordIsAccepted() {
        verify(PASSWORD);
        assertEquals(error, Boolean.TRUE, result);
    }

    @Test
    public void aWrongPasswordIsRefused() {
        verify("not-my-password");
        assertEquals(Boolean.FALSE, result);
        assertEquals("Check your credentials", error);
    }

    private void verify(String password) {
        result = null;
        error = null;
        new BiometricPresenter(context, new BiometricPresenter.BiometricView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onLoading(boolean status) { }
            @Override public void onBiometricSession(boolean isAvailable) { }
            @Override public void onVerifyResult(String p, boolean status) { result = status; }
        }).verifyPassword(password);
        await(() -> Boolean.TRUE.equals(result) || error != null);
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
