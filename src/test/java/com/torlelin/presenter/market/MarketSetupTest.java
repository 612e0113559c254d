package com.torlelin.presenter.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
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

/**
 * Market onboarding: a user with no marketplace account runs the setup screen's flow, which
 * creates the account, links it by e-mail, saves the public seller profile and reloads the account.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSetupTest {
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
    public void newSellerGetsAMarketAccount() throws Exception {
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123")).toBlocking().single();
        login("ada@example.test");
        String token = SessionManager.getInstance().getUser().getToken();
        assertNull(api.dnsUser(token).toBlocking().single().getDnsUser());

        final Boolean[] created = {null};
        final boolean[] linkPrompt = {false};
        final String[] error = {null};
        MarketSetupPresenter presenter = new MarketSetupPresenter(context,
                "{\"alias\":\"Ada L\",\"avatar_path\":\"\",\"phone_no\":\"+1.5550100\",\"profile_skype\":\"ada.l\"}",
                new MarketSetupPresenter.MarketSetupView() {
                    @Override public void onName(String name) { }
                    @Override public void onAvatar(Uri avatar) { }
                    @Override public void onSkype(String skype) { }
                    @Override public void onPhone(String phone) { }
                    @Override public void onInitComplete() { }
                    @Override public void onLoading(boolean loading) { }
                    @Override public void onMarketCreated(boolean ok) { created[0] = ok; }
                    @Override public void onLinkDnsAccount() { linkPrompt[0] = true; }
                    @Override public void onGenericError(String message) { error[0] = message; }
                });
        presenter.startSetup(null);
        for (int i = 0; i < 100 && created[0] == null && !linkPrompt[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertNull(error[0]);
        assertEquals(false, linkPrompt[0]);
        assertEquals(Boolean.TRUE, created[0]);
        assertEquals(true, SessionManager.getInstance().getUser().canUseMarket());
        assertNotNull(api.dnsUser(token).toBlocking().single().getDnsUser());
    }

    private void login(String email) throws InterruptedException {
        final boolean[] done = {false};
        new AuthViewModel(context, new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { done[0] = true; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String email, String avatarUrl) { }
            @Override public void onTwoStep(String phone, String email, String password, boolean canActivate) { done[0] = true; }
            @Override public void onAuthenticated(String u, String pw) { done[0] = true; }
            @Override public void onFingerprintAvailable(boolean a) { }
            @Override public void onNeedSmsValidation() { done[0] = true; }
        }).login(email, "secret123", false, null, null);
        for (int i = 0; i < 100 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
