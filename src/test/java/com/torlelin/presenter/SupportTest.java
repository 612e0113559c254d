package com.torlelin.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The support screen's presenter (SupportPresenter) shows a signed-in user's account id, read from the
 * account defaults, with a support quote, and its support e-mail names that account.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private static final String EMAIL = "ada@example.test";
    private ApiServer server;
    private String accountText;
    private String quote;
    private String error;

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
    public void showsTheSignedInUsersAccountId() {
        Context context = RuntimeEnvironment.getApplication();
        TorlelinApi.getInstance().createEndpoint()
                .signUpRx(new SignUpRequest(true, "Ada", "Lovelace", EMAIL, EMAIL, "secret123")).toBlocking().single();
        boolean[] done = {false};
        new AuthViewModel(context, new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { error = message; done[0] = true; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String email, String avatarUrl) { }
            @Override public void onTwoStep(String phone, String email, String password, boolean canActivate) { done[0] = true; }
            @Override public void onFingerprintAvailable(boolean available) { }
            @Override public void onAuthenticated(String username, String password) { done[0] = true; }
            @Override public void onNeedSmsValidation() { done[0] = true; }
        }).login(EMAIL, "secret123", false, null, null);
        await(() -> done[0]);
        assertNotNull(error, SessionManager.getInstance().getUser());

        SupportPresenter support = new SupportPresenter(context, new SupportPresenter.SupportListener() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onAccountIdLoad(String text) { accountText = text; }
            @Override public void onSupportQuoteChange(String q, String author) { quote = q; }
            @Override public void onLoading(boolean loading) { }
        });
        support.loadAccountId();
        await(() -> quote != null || error != null);
        assertNotNull(error, quote);
        assertTrue(accountText, accountText.matches("Your account ID is [1-9][0-9]*"));

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        support.sendSupportEmail(screen);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Support request (account " + accountText.substring("Your account ID is ".length()) + ")",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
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
