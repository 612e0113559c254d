/*
 * Runs the app's API client against a local ApiServer that is started for each test and stopped
 * after it. Setup points the stored host at the server and builds an endpoint. The test signs up,
 * checks that a wrong password is refused, then logs in and searches.
 */
package com.torlelin.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torlelin.manager.PrefsStore;
import com.torlelin.model.DomainsResponse;
import com.torlelin.model.SessionLogin;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.User;
import com.torlelin.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own API client against the stand-in server: sign up, log in, search a domain. */
@RunWith(RobolectricTestRunner.class)
public class TorlelinApiTest {
    private ApiServer server;
    private TorlelinApi.EndpointInterface api;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        // Port 0 leaves the choice of port to the server, so the host is read back from baseUrl().
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        // Built only after the host preference holds this server's address.
        api = TorlelinApi.getInstance().createEndpoint();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signsUpLogsInAndSearches() {
        // Blocks for the single result and throws if the call fails; the returned value is not
        // checked.
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123"))
                .toBlocking().single();

        try {
            api.loginRx(new SessionLogin("ada@example.test", "wrong-password")).toBlocking().single();
            // fail throws an AssertionError, not a RuntimeException, so the catch below cannot
            // swallow it.
            fail("a wrong password must be refused");
        } catch (RuntimeException refused) {
            // The blocking call may throw the RetrofitException itself or wrap it in another
            // RuntimeException, so both are accepted.
            assertTrue(refused instanceof RetrofitException || refused.getCause() instanceof RetrofitException);
        }

        User user = api.loginRx(new SessionLogin("ada@example.test", "secret123")).toBlocking().single();
        assertNotNull(user);

        DomainsResponse found = api.domainsRx("adashop", true, "com,net").toBlocking().single();
        assertNotNull(found);
    }
}
