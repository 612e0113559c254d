package com.torlelin.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.torlelin.cart.presenter.DomainListPresenter;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.SystemSettingsManager;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.DnsRecords;
import com.torlelin.model.DnsServerName;
import com.torlelin.model.Domain;
import com.torlelin.model.Event;
import com.torlelin.model.Payment;
import com.torlelin.model.RegisteredDomainDetails;
import com.torlelin.model.SessionLogin;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.User;
import com.torlelin.model.detail.DnsRecordModel;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.realm.RealmList;

/**
 * DNS records of a bought domain as the DNS screens handle them: DnsRecordPresenter checks a new
 * record, DnsPresenter adds it and saves (bulk change + job polling), and a reload lists it; then
 * DnsPresenter removes it and saves again.
 */
@RunWith(RobolectricTestRunner.class)
public class DnsRecordsTest {
    private ApiServer server;
    private TorlelinApi.EndpointInterface api;
    private String token;
    private int regDomainId;

    @Before
    public void signInAndBuyADomain() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        api = TorlelinApi.getInstance().createEndpoint();
        api.signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123"))
                .toBlocking().single();
        User user = api.loginRx(new SessionLogin("ada@example.test", "secret123")).toBlocking().single();
        SessionManager.getInstance().saveUser(user);
        token = user.getToken();
        SystemSettingsManager.getInstance().setSettings(api.systemSettings(token).execute().body());

        server.creditBalance("ada@example.test", 100_000);
        int balanceProfile = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) {
            if ("account_balance".equals(p.getType())) balanceProfile = p.getId();
        }
        Domain wanted = null;
        for (Domain d : api.domainsRx("adashop", true, "com").toBlocking().single().getResults()) {
            if ("adashop.com".equals(d.getId())) wanted = d;
        }
        wanted.setTermQty(1);
        wanted.setPricings(new RealmList<>());
        api.checkoutRx(token, new CartCheckout(balanceProfile, Collections.singletonList(wanted), true)).toBlocking().single();
        regDomainId = api.globalDomainsRx(token, new DomainListPresenter(RuntimeEnvironment.getApplication(), null).paginationHeader)
                .toBlocking().single().getGlobalDomains().getRegisteredDomains().get(0).get(0).getRegDomainId();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void addsListsAndDeletesARecord() throws Exception {
        DnsScreen screen = new DnsScreen();
        DnsPresenter dns = openDnsScreen(screen);

        RecordEditor editor = new RecordEditor();
        DataHolder.INSTANCE.put("existing", dns.getRecordsJson());
        DnsRecordPresenter record = new DnsRecordPresenter(RuntimeEnvironment.getApplication(), "adashop.com", "",
                "existing", regDomainId, editor);
        record.loadRecord();
        EventBus.getDefault().register(editor);
        try {
            record.saveRecord(Arrays.asList(new DnsRecordModel("A", "name", "www"),
                    new DnsRecordModel("A", "data", "192.0.2.10"), new DnsRecordModel("A", "ttl", "300")));
            waitFor(() -> editor.checked != null || editor.error != null || editor.invalid != null);
        } finally {
            EventBus.getDefault().unregister(editor);
        }
        assertNull(editor.error);
        assertNull(editor.invalid);
        dns.updateRecord(editor.checked);
        dns.saveDnsChanges(Collections.<DnsServerName>emptyList());
        waitFor(() -> screen.finished || screen.error != null);
        assertNull(screen.error);

        DnsScreen reloaded = new DnsScreen();
        DnsPresenter again = openDnsScreen(reloaded);
        int index = indexOf(reloaded.records, "www", "192.0.2.10");
        assertTrue("the new record is listed", index >= 0);

        again.removeRecord(index);
        again.saveDnsChanges(Collections.<DnsServerName>emptyList());
        waitFor(() -> reloaded.finished || reloaded.error != null);
        assertNull(reloaded.error);
        DnsScreen afterDelete = new DnsScreen();
        openDnsScreen(afterDelete);
        assertEquals(-1, indexOf(afterDelete.records, "www", "192.0.2.10"));
    }

    @Test
    public void aRecordWithAnAddressThatIsNoIpIsRefusedOnItsDataField() throws Exception {
        RecordEditor editor = new RecordEditor();
        DnsRecordPresenter record = new DnsRecordPresenter(RuntimeEnvironment.getApplication(), "adashop.com", "",
                null, regDomainId, editor);
        record.loadRecord();
        record.saveRecord(Arrays.asList(new DnsRecordModel("A", "name", "www"), new DnsRecordModel("A", "data", "not-an-ip")));
        waitFor(() -> editor.success || editor.error != null || editor.invalid != null);

        assertNotNull(editor.invalid);
        assertTrue(editor.invalid.has("data"));
    }

    /** Loads the domain's details and opens the DNS screen's presenter on them. */
    private DnsPresenter openDnsScreen(DnsScreen screen) throws Exception {
        DataHolder.INSTANCE.put("details", loadDetails());
        DnsPresenter dns = new DnsPresenter(RuntimeEnvironment.getApplication(), "details", screen);
        dns.initialize();
        dns.loadDnsRecords();
        assertEquals(Integer.valueOf(0), screen.nameServerType);
        return dns;
    }

    /** The domain's details as the app's regDomainDetails call gives them. */
    private RegisteredDomainDetails loadDetails() throws Exception {
        return TorlelinApi.getInstance().createEndpoint().regDomainDetails(token, regDomainId).execute().body();
    }

    private static int indexOf(List<DnsRecords> records, String name, String data) {
        for (int i = 0; i < records.size(); i++) {
            DnsRecords r = records.get(i);
            if ("A".equals(r.getType()) && name.equals(r.getName()) && data.equals(r.getData())) return i;
        }
        return -1;
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static class RecordEditor implements DnsRecordPresenter.DnsRecordView {
        volatile DnsRecords checked;
        volatile boolean success;
        volatile JsonObject invalid;
        volatile String error;

        @Subscribe
        public void onEvent(Event event) {
            if (event.getType() == 25) checked = (DnsRecords) event.getData();
        }

        @Override public void onGenericError(String message) { error = String.valueOf(message); }
        @Override public void onLoading(boolean isLoading) { }
        @Override public void onDnsRecordLoad(JsonObject data) { }
        @Override public void onInvalidEntries(JsonObject errors) { invalid = errors; }
        @Override public void onDnsConfigSuccess() { success = true; }
        @Override public void onSaveClick() { }
    }

    private static class DnsScreen implements DnsPresenter.DnsView {
        List<DnsRecords> records = new ArrayList<>();
        Integer nameServerType;
        volatile boolean finished;
        volatile String error;

        @Override public void onGenericError(String message) { error = String.valueOf(message); }
        @Override public void onNameServerTypeChanged(int type) { nameServerType = type; }
        @Override public void onSaveButtonVisibilityChange(boolean visible) { }
        @Override public void onDnsRecordsLoad(List<DnsRecords> dnsRecords) { records = new ArrayList<>(dnsRecords); }
        @Override public void onDnsRecordsAddNew(List<DnsRecords> dnsRecords) { }
        @Override public void onMarketServersLoad(List<String> marketNameservers) { }
        @Override public void onServersLoad(List<String> systemNameservers) { }
        @Override public void onAddCustomServersLoad(List<DnsServerName> dnsServers) { }
        @Override public void onTemplateClick() { }
        @Override public void onLoading(boolean loading) { }
        @Override public void onDnsUpdateFinish() { finished = true; }
    }
}
