package com.torlelin.view.activity;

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
 * Notification settings (NotificationsSettingsActivityViewModel): notifications start on, switching them off
 * is saved, and the screen opened again reads them off.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    private static final String EMAIL = "ada@example.test";
    private ApiServer server;
    private Context context;
    private Boolean notify;
    private boolean saved;
    private String error;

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
    public void switchingNotificationsOffIsSavedAndReadBack() {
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

        new NotificationsSettingsActivityViewModel(context, listener()).requestSettings();
        await(() -> notify != null || error != null);
        assertEquals(error, Boolean.TRUE, notify);

        notify = null;
        new NotificationsSettingsActivityViewModel(context, listener()).setNotifications(false);
        await(() -> saved || error != null);
        assertEquals(error, Boolean.FALSE, notify);

        notify = null;
        new NotificationsSettingsActivityViewModel(context, listener()).requestSettings();
        await(() -> notify != null || error != null);
        assertEquals(error, Boolean.FALSE, notify);
    }

    private NotificationsSettingsActivityViewModel.Listener listener() {
        return new NotificationsSettingsActivityViewModel.Listener() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onLoadComplete(boolean complete) { }
            @Override public void onSettingsSaved() { saved = true; }
            @Override public void onLoading(boolean loading) { }
            @Override public void onNotifications(boolean notification) { notify = notification; }
            @Override public void onAndroidNotificationEnabled(boolean enabled) { }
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
