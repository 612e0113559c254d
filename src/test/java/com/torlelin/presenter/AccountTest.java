package com.torlelin.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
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
 * Account settings: the profile screen's presenter (ProfileEditPresenter) renames the user, the change-password
 * screen's presenter (ChangePasswordPresenter) sets a new password that then signs in; a wrong current
 * password is refused on its field.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String EMAIL = "ada@example.test";
    private static final String PASSWORD = "secret123";
    private ApiServer server;
    private Context context;
    private String outcome;
    private JsonObject fieldError;

    @Before
    public void signIn() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        TorlelinApi.getInstance().createEndpoint()
                .signUpRx(new SignUpRequest(true, "Ada", "Lovelace", EMAIL, EMAIL, PASSWORD)).toBlocking().single();
        assertEquals("authenticated", login(PASSWORD));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void profileRenamedAndNewPasswordSignsIn() {
        outcome = null;
        new ProfileEditPresenter(profileView()).saveProfile("Augusta", "King");
        await(() -> outcome != null);
        assertEquals("saved", outcome);
        assertEquals("Augusta", SessionManager.getInstance().refreshUser().getFirstName());
        assertEquals("King", SessionManager.getInstance().refreshUser().getSecondName());

        outcome = null;
        new ChangePasswordPresenter(passwordView()).changePassword2(PASSWORD, "newSecret456", "newSecret456");
        await(() -> outcome != null);
        assertEquals("saved", outcome);
        assertTrue(login(PASSWORD).startsWith("error"));
        assertEquals("authenticated", login("newSecret456"));
    }

    @Test
    public void aWrongCurrentPasswordIsRefused() {
        outcome = null;
        new ChangePasswordPresenter(passwordView()).changePassword2("not-my-password", "newSecret456", "newSecret456");
        await(() -> outcome != null);
        assertEquals("field error", outcome);
        assertTrue(String.valueOf(fieldError), fieldError.has("password_current"));
        assertEquals("authenticated", login(PASSWORD));
    }

    private String login(String password) {
        outcome = null;
        new AuthViewModel(context, new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { outcome = "error: " + message; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String email, String avatarUrl) { }
            @Override public void onTwoStep(String phone, String email, String password, boolean canActivate) { outcome = "two-step"; }
            @Override public void onFingerprintAvailable(boolean available) { }
            @Override public void onAuthenticated(String username, String password) { outcome = "authenticated"; }
            @Override public void onNeedSmsValidation() { outcome = "sms"; }
        }).login(EMAIL, password, false, null, null);
        await(() -> outcome != null);
        assertNotNull(outcome);
        return outcome;
    }

    private ProfileEditPresenter.ProfileView profileView() {
        return new ProfileEditPresenter.ProfileView() {
            @Override public void onSaveEnableChange(boolean isEnabled) { }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onEmailLoad(String e) { }
            @Override public void onFirstNameLoad(String firstName) { }
            @Override public void onLastNameLoad(String lastName) { }
            @Override public void onFieldError(JsonObject error) { fieldError = error; outcome = "field error"; }
            @Override public void onGenericError(String s) { outcome = "error: " + s; }
            @Override public void onSaveButtonClick() { }
            @Override public void onSuccess() { outcome = "saved"; }
        };
    }

    private ChangePasswordPresenter.ChangePasswordView passwordView() {
        return new ChangePasswordPresenter.ChangePasswordView() {
            @Override public void onSaveClick() { }
            @Override public void onSuccess() { outcome = "saved"; }
            @Override public void onFieldError(JsonObject error) { fieldError = error; outcome = "field error"; }
            @Override public void onLoading(boolean loading, String progress) { }
            @Override public void onGenericError(String error) { outcome = "error: " + error; }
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
