package com.torlelin.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.torlelin.listener.BaseView;
import com.torlelin.manager.PrefsStore;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.registrar.AddDomainTracker;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;
import com.torlelin.viewmodel.AuthViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The domain tracker's import (ImportListPresenter, behind AddDomainTrackerActivity): each pasted line is a
 * domain to watch; a name already tracked is refused with the tracker's message.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    private ApiServer server;
    private Context context;
    private final List<String> added = new ArrayList<>();
    private String error;
    private boolean done;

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
    public void pastedNamesAreTrackedOnceAndARepeatIsRefused() {
        TorlelinApi.getInstance().createEndpoint()
                .signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123")).toBlocking().single();
        done = false;
        new AuthViewModel(context, new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { done = true; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String email, String avatarUrl) { }
            @Override public void onTwoStep(String phone, String email, String password, boolean canActivate) { done = true; }
            @Override public void onFingerprintAvailable(boolean available) { }
            @Override public void onAuthenticated(String username, String password) { done = true; }
            @Override public void onNeedSmsValidation() { done = true; }
        }).login("ada@example.test", "secret123", false, null, null);
        await();

        submit("watched.com, rivals\nother-watched.org\n");
        assertNull(error);
        assertEquals(List.of("watched.com", "other-watched.org"), added);

        added.clear();
        submit("watched.com\n");
        assertEquals("watched.com Already in tracker", error);
        assertEquals(List.of(), added);
    }

    private void submit(String text) {
        done = false;
        new ImportListPresenter(context, new ImportListPresenter.ImportListListener() {
            @Override public void onGenericError(String message) { error = message; done = true; }
            @Override public void onImportedListLoad(String path) { }
            @Override public void onImportList() { }
            @Override public void onRequestReadStoragePermission() { }
            @Override public void onSuccess(String name, List<AddDomainTracker> domains) {
                for (AddDomainTracker d : domains) added.add(d.getName());
                done = true;
            }
            @Override public void onLoading(boolean loading) { }
        }).submitTrackers(text);
        await();
    }

    private void await() {
        for (int i = 0; i < 100 && !done; i++) {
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
