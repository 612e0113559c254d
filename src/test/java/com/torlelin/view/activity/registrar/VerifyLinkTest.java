package com.torlelin.view.activity.registrar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.SessionLogin;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.User;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opening the e-mail verification link from the sign-up mail verifies the account. */
@RunWith(RobolectricTestRunner.class)
public class VerifyLinkTest {
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void openingTheMailedLinkVerifiesTheAccount() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123")).toBlocking().single();
        User user = api.loginRx(new SessionLogin("ada@example.test", "secret123")).toBlocking().single();
        SessionManager.getInstance().saveUser(user);
        assertFalse(api.accountInfoRx(false, false).toBlocking().single().isVerified());

        String text = server.lastMessageTo("ada@example.test").text;
        Uri link = Uri.parse(text.substring(text.indexOf("http")).trim());
        ActivityController<ActivityVerifyLink> screen = Robolectric.buildActivity(ActivityVerifyLink.class,
                new Intent(Intent.ACTION_VIEW, link).setClass(RuntimeEnvironment.getApplication(), ActivityVerifyLink.class)).setup();
        for (int i = 0; i < 100 && !screen.get().isFinishing(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }

        assertTrue(screen.get().isFinishing());
        assertTrue(api.accountInfoRx(false, false).toBlocking().single().isVerified());
    }
}
