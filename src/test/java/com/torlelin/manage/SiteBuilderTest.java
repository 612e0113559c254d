package com.torlelin.manage;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Attributes;
import com.torlelin.model.CreateEmailPayload;
import com.torlelin.model.MailBox;
import com.torlelin.model.postboard.PostboardAuthorization;
import com.torlelin.model.postboard.PostboardPage;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.RegisteredDomainDetailsActivity;
import com.torlelin.view.activity.postboard.ActivityPostboard;
import com.torlelin.view.activity.postboard.ActivityPostboardDnsIssues;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The site builder of a name with a mailbox, from its details: its DNS records fixed, turned on, its theme shown. */
@RunWith(RobolectricTestRunner.class)
public class SiteBuilderTest {
    private Screens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
        // logout leaves the account's "has domains" flag in the preferences the next test reads
        SessionManager.getInstance().setUserHasDomains(false);
    }

    private static PostboardPage page() {
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        PostboardAuthorization key = api.postboardKey(Owner.token()).toBlocking().single();
        return api.postboard(key.getUrl(), key.getAuthorization(), "adashop.com").toBlocking().single();
    }

    @Test
    public void aSiteTurnedOnFromTheDomainsDetails() throws Exception {
        screens = new Screens();
        MainActivity main = Owner.signUpOwning(screens, "adashop.com");
        TorlelinApi.getInstance().createEndpoint().createEmail(Owner.token(), "adashop.com", new CreateEmailPayload(Collections.singletonList(new MailBox("Lite",
                new Attributes("Lovelace", "Ada"), "Secret123x", "ada", true, null)), null, true, null, null, null, null, null)).toBlocking().single();
        RegisteredDomainDetailsActivity details = Owner.openDetails(screens, main, "adashop.com");
        Screens.tap(details, "Postboard");
        ActivityPostboard builder = screens.next(details, ActivityPostboard.class);
        Screens.settle(() -> Screens.texts(builder).contains("Turn on\n"), () -> Screens.texts(builder));

        // the site's DNS records are missing: turning on leads to their fix first
        Screens.tap(builder, "Turn on");
        Intent toDns = Screens.startedBy(builder, ActivityPostboardDnsIssues.class);
        ActivityPostboardDnsIssues dns = screens.open(ActivityPostboardDnsIssues.class, toDns);
        Screens.settle(() -> Screens.texts(dns).contains("need to be fixed"), () -> Screens.texts(dns));
        Screens.tap(dns, "Use Torlelin name servers");
        Screens.returnResult(dns, builder, toDns);

        Screens.tap(builder, "Turn on");
        Screens.settle(() -> builder.findViewById(R.id.rlBanner).getVisibility() != android.view.View.VISIBLE, () -> Screens.texts(builder) + Screens.dialogText());
        assertTrue(page().getEnabled());
        Screens.tap(builder, "Design");
        Screens.settle(() -> Screens.texts(builder).contains("Theme: Classic"), () -> Screens.texts(builder));
    }
}
