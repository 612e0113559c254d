package com.torlelin.cart.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlelin.manager.PrefsStore;
import com.torlelin.model.Domain;
import com.torlelin.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The search screen's presenter against the stand-in server: a name's availability and price. */
@RunWith(RobolectricTestRunner.class)
public class DomainSearchTest {
    private ApiServer server;
    private List<Domain> shown;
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
    public void searchShowsAvailabilityAndPrice() throws Exception {
        server.registerElsewhere("takenshop.net", "Other Registrar");
        server.registerElsewhere("takenshop.org", "Other Registrar");
        DomainSearchPresenter presenter = new DomainSearchPresenter(RuntimeEnvironment.getApplication(), view());

        presenter.searchDomains("takenshop.net");
        Domain com = waitFor("takenshop.com");
        Domain net = waitFor("takenshop.net");

        assertNull(error);
        assertEquals("available", com.getAvailability());
        assertEquals(Integer.valueOf(1299), com.getCreatePrice());
        // the searched name is shown even when taken; other taken names are hidden by default
        assertEquals("taken", net.getAvailability());
        for (Domain d : shown) {
            assertTrue(d.getId() + " is taken but shown", !"takenshop.org".equals(d.getId()));
        }
    }

    private Domain waitFor(String name) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shown != null) {
                for (Domain d : shown) {
                    if (name.equalsIgnoreCase(d.getId()) && d.getAvailability() != null) return d;
                }
            }
            Thread.sleep(50);
        }
        StringBuilder ids = new StringBuilder();
        if (shown != null) for (Domain d : shown) ids.append(' ').append(d.getId()).append('=').append(d.getAvailability());
        throw new AssertionError(name + " not shown; error: " + error + "; shown:" + ids);
    }

    private DomainSearchPresenter.DomainSearchView view() {
        return new DomainSearchPresenter.DomainSearchView() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onClearSearch() { }
            @Override public void onFilterByChange(String string, int filterCount) { }
            @Override public void onOrderByChange(String string) { }
            @Override public void onDomainsLoad(List<Domain> results) { shown = results; }
            @Override public void onSearchChange(boolean active) { }
            @Override public void onCartRemove(String domainName, int position) { }
            @Override public void onCartAdd(String domainName, int position) { }
            @Override public void onCartClear() { }
        };
    }
}
