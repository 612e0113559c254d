package com.torlelin.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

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
import com.torlelin.view.activity.DeepLinkDispatcherActivity;
import com.torlelin.view.activity.RegisteredDomainDetailsActivity;
import com.torlelin.view.activity.postboard.ActivityBuildingPostboard;
import com.torlelin.view.activity.postboard.ActivityInfoPostboard;
import com.torlelin.view.activity.postboard.ActivityManagePostboard;
import com.torlelin.view.activity.postboard.ActivityPostboard;
import com.torlelin.view.activity.postboard.ActivityPostboardDnsIssues;
import com.torlelin.view.activity.postboard.ActivityPostboardExampleDetail;
import com.torlelin.view.activity.postboard.ActivityPostboardExamples;
import com.torlelin.view.activity.postboard.ActivityPostboardPickTheme;
import com.torlelin.view.activity.postboard.ActivityThemeCustomization;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import java.util.Collections;

/** The site builder of a name with a mailbox, from its details: its DNS records fixed, turned on, given another theme and an image, published, and edited again from the Postboard manager. */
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

    private static String preview(ActivityPostboard builder) {
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) builder.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        return loaded == null ? "no preview" : loaded.data;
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
        assertTrue(Screens.texts(builder), Screens.texts(builder).contains("Postboard\nCreate a one-page website for your domain with Postboard.\n"));
        // no theme is loaded yet: the Design tab shows no blank theme line and no empty image
        com.torlelin.binding.PostboardDesignBinding design = builder.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.torlelin.view.fragment.postboard.PostboardDesignFrag).map(f -> ((com.torlelin.view.fragment.postboard.PostboardDesignFrag) f).bind).findFirst().get();
        assertEquals(android.view.View.GONE, design.tvTheme.getVisibility());
        assertEquals(android.view.View.GONE, design.ivImage.getVisibility());

        // the site's DNS records are missing: turning on leads to their fix first
        Screens.tap(builder, "Turn on");
        Intent toDns = Screens.startedBy(builder, ActivityPostboardDnsIssues.class);
        ActivityPostboardDnsIssues dns = screens.open(ActivityPostboardDnsIssues.class, toDns);
        Screens.settle(() -> Screens.texts(dns).contains("need to be fixed"), () -> Screens.texts(dns));
        Screens.tap(dns, "Use Torlelin name servers");
        Screens.returnResult(dns, builder, toDns);
        // the page reads the domain's status again, which shows nothing new: give it a second, as a user would
        for (int i = 0; i < 25; i++) Screens.idle();

        Screens.tap(builder, "Turn on");
        Screens.settle(() -> builder.findViewById(R.id.rlBanner).getVisibility() != android.view.View.VISIBLE, () -> Screens.texts(builder) + Screens.dialogText());
        assertTrue(page().getEnabled());
        // while the domain's DNS settles, the info button tells what the site's building means
        Screens.settle(() -> builder.findViewById(R.id.ibInfo).getVisibility() == android.view.View.VISIBLE, () -> Screens.texts(builder));
        Screens.tap(builder.findViewById(R.id.ibInfo));
        ActivityBuildingPostboard building = screens.next(builder, ActivityBuildingPostboard.class);
        Screens.assertShown(building.findViewById(R.id.image));
        assertTrue(Screens.texts(building), Screens.texts(building).startsWith("Your Postboard is being built\nYour site will show at your domain"
                + " as soon as it is ready.\nIt can take up to 24 hours\nChanges to your domain's DNS settings"));
        Screens.tap(building, "OK, got it");
        assertTrue(building.isFinishing());
        Screens.tap(builder, "Design");
        Screens.settle(() -> Screens.texts(builder).contains("Theme: Classic"), () -> Screens.texts(builder));
        // the theme's name and the preview below the design buttons have a size
        Screens.assertShown(Screens.withText(builder.getWindow().getDecorView(), "Theme: Classic"));
        // (Robolectric lays no WebView out: the preview's pull-to-refresh frame has its size)
        Screens.assertShown((android.view.View) builder.findViewById(R.id.webView).getParent());

        // another theme, in its light version
        Screens.tap(builder.findViewById(R.id.btnTheme));
        ActivityPostboardPickTheme themes = screens.next(builder, ActivityPostboardPickTheme.class);
        Screens.settle(() -> Screens.texts(themes).contains("Large type and a full-width image"), () -> Screens.texts(themes));
        Screens.tap(themes, "Large type and a full-width image");
        Intent toVersion = Screens.startedBy(themes, ActivityThemeCustomization.class);
        ActivityThemeCustomization version = screens.open(ActivityThemeCustomization.class, toVersion);
        // the version's preview picture loads and has its size
        android.widget.ImageView versionPicture = version.bind.avatarImage;
        Screens.settle(() -> versionPicture.getDrawable() != null && versionPicture.getHeight() > 0,
                () -> versionPicture.getWidth() + "x" + versionPicture.getHeight() + " " + versionPicture.getDrawable());
        Screens.assertShown(versionPicture);
        Screens.tap(version, "Select");
        Screens.returnResult(version, themes, toVersion);
        Screens.settle(() -> Screens.texts(builder).contains("Theme: Bold"), () -> Screens.texts(builder));
        // the preview shows the page in its new theme
        Screens.settle(() -> preview(builder).contains("theme-bold"), () -> preview(builder));

        // an image from the gallery: the picker hands back a picture's address
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Screens.tap(builder.findViewById(R.id.btnChangeImage));
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Gallery"));
        Intent toGallery = shadowOf(builder).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, toGallery.getAction());
        File picture = File.createTempFile("beach", ".jpg");
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picture));
        shadowOf(builder).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Screens.settle(() -> builder.findViewById(R.id.publish).isEnabled(), () -> Screens.texts(builder));
        // the picture picked shows under the design buttons, once it has loaded
        Screens.settle(() -> design.ivImage.getHeight() > 0, () -> "no picture");
        Screens.assertShown(design.ivImage);
        // the site's texts, typed on the Content tab under their labels
        Screens.tap(builder, "Content");
        Screens.type(field(builder, "Name"), "Ada Lamps");
        Screens.type(field(builder, "Subtitle"), "Lamps made by hand");
        // the editor takes what is typed after a short pause
        for (int i = 0; i < 25; i++) Screens.idle();
        Screens.tap(builder.findViewById(R.id.publish));
        Screens.settle(() -> "bold".equals(page().getThemeName()), () -> Screens.texts(builder) + Screens.dialogText());
        // the picture was uploaded, and the page's background names it
        String image = page().getImage().getBackground().getId();
        HttpURLConnection held = (HttpURLConnection) new URL(screens.server.apiUrl() + "postboard/image/" + image).openConnection();
        assertEquals("image/jpeg", held.getContentType());
        // the published page shows the title and subtitle typed on the Content tab
        HttpURLConnection site = (HttpURLConnection) new URL(screens.server.apiUrl() + "postboard/site/adashop.com").openConnection();
        String html = new java.util.Scanner(site.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("<title>Ada Lamps</title>") && html.contains("<h1>Ada Lamps</h1><h2>Lamps made by hand</h2>"));

        // turned off from the bottom bar's power button: the bar rests while the Turn on panel shows, and wakes when it is on again
        android.widget.ImageButton turnOff = Screens.first(builder.findViewById(R.id.bottomBar), android.widget.ImageButton.class);
        Screens.tap(turnOff);
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes"));
        Screens.settle(() -> !page().getEnabled() && builder.findViewById(R.id.rlTurnOn).getVisibility() == android.view.View.VISIBLE, () -> Screens.texts(builder) + Screens.dialogText());
        assertFalse(turnOff.isEnabled());
        Screens.tap(builder, "Turn on");
        Screens.settle(() -> page().getEnabled() && builder.findViewById(R.id.rlTurnOn).getVisibility() != android.view.View.VISIBLE, () -> Screens.texts(builder) + Screens.dialogText());
        assertTrue(turnOff.isEnabled());

        // the site builder's offer now leads to the Postboard manager, whose Edit opens the site's editor
        ActivityInfoPostboard offer = screens.next(screens.open(DeepLinkDispatcherActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("torlelin://info/postboard")).setClass(RuntimeEnvironment.getApplication(), DeepLinkDispatcherActivity.class)), ActivityInfoPostboard.class);
        ActivityManagePostboard manager = screens.next(offer, ActivityManagePostboard.class);
        Screens.settle(() -> Screens.texts(manager).contains("Postboard for adashop.com\nEdit\nShare\n"), () -> Screens.texts(manager));
        android.view.View edit = Screens.withText(manager.getWindow().getDecorView(), "Edit");
        Screens.assertShown(edit);
        Screens.tap(edit);
        ActivityPostboard editor = screens.next(manager, ActivityPostboard.class);
        Screens.settle(() -> Screens.texts(editor).contains("Ada Lamps\n"), () -> Screens.texts(editor));
    }

    /** A handle typed over a social field's whole text keeps the site's address in front of it. */
    @Test
    public void aSocialHandleKeepsItsSiteInFront() throws Exception {
        screens = new Screens();
        MainActivity main = Owner.signUpOwning(screens, "adashop.com");
        TorlelinApi.getInstance().createEndpoint().createEmail(Owner.token(), "adashop.com", new CreateEmailPayload(Collections.singletonList(new MailBox("Lite",
                new Attributes("Lovelace", "Ada"), "Secret123x", "ada", true, null)), null, true, null, null, null, null, null)).toBlocking().single();
        RegisteredDomainDetailsActivity details = Owner.openDetails(screens, main, "adashop.com");
        Screens.tap(details, "Postboard");
        ActivityPostboard builder = screens.next(details, ActivityPostboard.class);
        Screens.settle(() -> Screens.texts(builder).contains("Turn on\n"), () -> Screens.texts(builder));
        Screens.tap(builder, "Content");
        Screens.type(field(builder, "Facebook"), "adalamps");
        assertEquals("facebook.com/adalamps", field(builder, "Facebook").getText().toString());
    }

    /** The site builder's offer, on a small screen: See examples lists the themes by name, and one opens its picture. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void anExampleOpensFromTheOffer() throws Exception {
        screens = new Screens();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("torlelin://info/postboard")).setClass(RuntimeEnvironment.getApplication(), DeepLinkDispatcherActivity.class);
        ActivityInfoPostboard offer = screens.next(screens.open(DeepLinkDispatcherActivity.class, link), ActivityInfoPostboard.class);
        Screens.tap(offer, "See examples");
        ActivityPostboardExamples examples = screens.next(offer, ActivityPostboardExamples.class);
        assertTrue(Screens.texts(examples), Screens.texts(examples).contains("Stahl\nSlice\nOya\nCasablanca\n"));
        // the last one lies below the fold: the list scrolls to it
        Screens.tap(examples, "Casablanca");
        Intent toDetail = Screens.startedBy(examples, ActivityPostboardExampleDetail.class);
        ActivityPostboardExampleDetail detail = screens.open(ActivityPostboardExampleDetail.class, toDetail);
        // the detail shows the picture of the example tapped
        Screens.assertShown(detail.bind.imageView);
        assertEquals(R.drawable.ic_postboard_theme_casablanca_big, shadowOf(detail.bind.imageView.getDrawable()).getCreatedFromResId());
    }

    /** The input under the label {@code label} on the builder's Content tab. */
    private static android.widget.EditText field(ActivityPostboard builder, String label) {
        for (androidx.fragment.app.Fragment f : builder.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof com.torlelin.view.fragment.postboard.PostboardContentFrag)) continue;
            java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(Collections.singleton(f.requireView()));
            while (!views.isEmpty()) {
                android.view.View v = views.pop();
                if (v instanceof com.google.android.material.textfield.TextInputLayout && label.contentEquals(((com.google.android.material.textfield.TextInputLayout) v).getHint())) {
                    return ((com.google.android.material.textfield.TextInputLayout) v).getEditText();
                }
                for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) views.push(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no field labelled " + label + " on:\n" + Screens.texts(builder));
    }
}
