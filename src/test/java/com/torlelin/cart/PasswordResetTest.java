package com.torlelin.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.torlelin.R;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.SignUpRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;
import com.torlelin.view.activity.DeepLinkDispatcherActivity;
import com.torlelin.view.activity.registrar.ActivityResetPassword;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Password reset as a user does it: the request mails a link, the link opens the reset screen through the
 * deep-link dispatcher, and the new password signs the user in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    private static final String EMAIL = "ada@example.test";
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
    public void mailedLinkOpensTheResetScreenAndTheNewPasswordSignsIn() throws Exception {
        TorlelinApi.getInstance().createEndpoint()
                .signUpRx(new SignUpRequest(true, "Ada", "Lovelace", EMAIL, EMAIL, "secret123")).toBlocking().single();
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        TorlelinApi.getInstance().createEndpoint().resetPassword(EMAIL).toBlocking().single();
        String token = server.lastMessageTo(EMAIL).code;

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://domains.example/password_reset/" + token));
        Activity dispatcher = Robolectric.buildActivity(DeepLinkDispatcherActivity.class, link).setup().get();
        Intent opened = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(ActivityResetPassword.class.getName(), opened.getComponent().getClassName());

        ActivityController<ActivityResetPassword> reset = Robolectric.buildActivity(ActivityResetPassword.class, opened).setup();
        ((TextView) reset.get().findViewById(R.id.etNewPassword)).setText("newSecret456");
        ((TextView) reset.get().findViewById(R.id.etRetypePassword)).setText("newSecret456");
        reset.get().findViewById(R.id.btSave).performClick();
        for (int i = 0; i < 100 && !reset.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(reset.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reset.get()).getResultCode());
        assertTrue(SessionManager.getInstance().isAuthenticated());
    }
}
