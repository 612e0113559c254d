package com.torlelin.view.activity.registrar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.PrefsStore;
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
import org.robolectric.android.controller.ActivityController;

/**
 * The domain tracker's add job through its screens, signed in against the stand-in server: domains
 * typed into the add screen are sent, and the completed screen it opens reports how many were added.
 */
@RunWith(RobolectricTestRunner.class)
public class DomainTrackerTest {
    private ApiServer server;
    private Context context;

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
    public void typedDomainsAreAddedAndCounted() throws Exception {
        TorlelinApi.getInstance().createEndpoint()
                .signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123")).toBlocking().single();
        final boolean[] signedIn = {false};
        new AuthViewModel(context, new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String email, String avatarUrl) { }
            @Override public void onTwoStep(String phone, String email, String password, boolean canActivate) { }
            @Override public void onAuthenticated(String u, String pw) { signedIn[0] = true; }
            @Override public void onFingerprintAvailable(boolean a) { }
            @Override public void onNeedSmsValidation() { }
        }).login("ada@example.test", "secret123", false, null, null);
        for (int i = 0; i < 100 && !signedIn[0]; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertTrue("signed in", signedIn[0]);

        ActivityController<AddDomainTrackerActivity> add =
                Robolectric.buildActivity(AddDomainTrackerActivity.class, IntentFactory.intentForAddDomainTracker(context)).setup();
        add.get().bind.etDomains.setText("tracked1.com\ntracked2.net\ntracked1.com");
        add.get().bind.btContinue.performClick();
        Intent completed = null;
        for (int i = 0; i < 100 && completed == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            completed = shadowOf(add.get()).getNextStartedActivity();
            if (completed == null) Thread.sleep(50);
        }
        assertNotNull("completed screen started", completed);
        assertEquals(AddDomainTrackerCompletedActivity.class.getName(), completed.getComponent().getClassName());
        assertTrue(add.get().isFinishing());

        ActivityController<AddDomainTrackerCompletedActivity> done =
                Robolectric.buildActivity(AddDomainTrackerCompletedActivity.class, completed).setup();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collect(done.get().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.toString().contains("2 domains added successfully"));
        done.pause().stop().destroy();
        add.pause().stop().destroy();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
