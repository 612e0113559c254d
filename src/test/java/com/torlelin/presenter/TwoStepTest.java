package com.torlelin.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.torlelin.manager.PrefsStore;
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
 * Two-step verification as the setup screen turns it on (TwoStepSetupPresenter: secret, then a code from
 * it), after which a login stops for the code and the code signs the user in.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoStepTest {
    private static final String EMAIL = "ada@example.test";
    private static final String PASSWORD = "secret123";
    private ApiServer server;
    private Context context;
    private String outcome;
    private boolean verified;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void afterSetupLoginAsksForTheCodeAndTheCodeSignsIn() {
        TorlelinApi.getInstance().createEndpoint()
                .signUpRx(new SignUpRequest(true, "Ada", "Lovelace", EMAIL, EMAIL, PASSWORD)).toBlocking().single();
        login(null);
        assertEquals("authenticated", outcome);
        outcome = null;

        TwoStepSetupPresenter setup = new TwoStepSetupPresenter(context, setupView());
        setup.loadSecret();
        await(() -> setup.getSecret() != null || outcome != null);
        assertNotNull(outcome, setup.getSecret());
        setup.verifyCode(ApiServer.totp(setup.getSecret()));
        await(() -> verified || outcome != null);
        assertTrue(outcome, verified);

        login(null);
        assertEquals("two-step", outcome);
        login(ApiServer.totp(setup.getSecret()));
        assertEquals("authenticated", outcome);
    }

    private void login(String code) {
        outcome = null;
        new AuthViewModel(context, new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { outcome = "error: " + message; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String email, String avatarUrl) { }
            @Override public void onTwoStep(String phone, String email, String password, boolean canActivate) { outcome = "two-step"; }
            @Override public void onFingerprintAvailable(boolean available) { }
            @Override public void onAuthenticated(String username, String password) { outcome = "authenticated"; }
            @Override public void onNeedSmsValidation() { outcome = "sms"; }
        }).login(EMAIL, PASSWORD, false, code, null);
        await(() -> outcome != null);
    }

    private TwoStepSetupPresenter.TwoStepSetupView setupView() {
        return new TwoStepSetupPresenter.TwoStepSetupView() {
            @Override public void onGenericError(String message) { outcome = "error: " + message; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onGoogleAuthenticatorCheck(boolean isInstalled) { }
            @Override public void onVerificationCodeLoad(String verificationCode) { }
            @Override public void onSecretKeyLoad(String secretKey) { }
            @Override public void onLoadComplete() { }
            @Override public void onLoadingCodeValidation(boolean isLoading) { }
            @Override public void onTwoStepVerifiedSuccess() { verified = true; }
        };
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
