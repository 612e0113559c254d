package com.torlelin.view.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.fragment.app.Fragment;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.view.activity.registrar.ActivityVerifyLink;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.fragment.market.MarketFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The marketplace jobs through their screens, with a seller and a buyer made through sign-up:
 * setup and profile, selling, the seller's inquiries, buying and checkout, a seller-opened sale.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {
    private Screens screens;

    @Before
    public void start() throws Exception {
        screens = new Screens();
    }

    @After
    public void stop() {
        screens.close();
    }

    @Test
    public void setupSavesTheProfileAndShowsItAgain() {
        MainActivity main = seller("ada@example.test");
        assertTrue(SessionManager.getInstance().getUser().canUseMarket());
        ActivityMarketProfilePublic profile = profile(main);
        assertEquals("Ada Lovelace", profile.bind.etName.getText().toString());
        assertEquals("ada.skype", profile.bind.etSkype.getText().toString());
        Screens.type(profile.bind.etPhone, "+1.5550100");
        Screens.type(profile.bind.etJobTitle, "Domain seller");
        Screens.tap(profile.bind.submitButton);
        Screens.settle(profile::isFinishing, () -> "profile not saved:\n" + Screens.texts(profile) + Screens.dialogText());
        ActivityMarketProfilePublic again = profile(main);
        assertEquals("Domain seller", again.bind.etJobTitle.getText().toString());
        assertEquals("ada.skype", again.bind.etSkype.getText().toString());
        assertEquals("+1.5550100", again.bind.etPhone.getText().toString());
    }

    /** Market tab, Settings, Market profile. */
    private ActivityMarketProfilePublic profile(MainActivity main) {
        Menu menu = marketTab(main).bind.toolbar.toolbar().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // the toolbar's overflow item, as its menu shows it
            if ("Settings".contentEquals(menu.getItem(i).getTitle())) ((MenuItemImpl) menu.getItem(i)).invoke();
        }
        ActivityMarketOptions options = screens.next(main, ActivityMarketOptions.class);
        Screens.tap(options, "Market profile");
        return screens.next(options, ActivityMarketProfilePublic.class);
    }

    /** A verified account with a market profile, made through sign-up, the mailed link and the market setup. */
    private MainActivity seller(String email) {
        screens.signUp("Ada", "Lovelace", email, "secret123a");
        MainActivity main = screens.open(MainActivity.class, new Intent("market").setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.tap(marketTab(main).bind.marketView.bind.actionButton);
        UnverifiedEmailActivity unverified = screens.next(main, UnverifiedEmailActivity.class);
        String text = screens.server.lastMessageTo(email).text;
        Uri link = Uri.parse(text.substring(text.indexOf("http")).trim());
        screens.open(ActivityVerifyLink.class, new Intent(Intent.ACTION_VIEW, link)
                .setClass(main, ActivityVerifyLink.class));
        unverified.onResume();
        Screens.settle(unverified::isFinishing, () -> "not verified:\n" + Screens.texts(unverified));
        Screens.tap(marketTab(main).bind.marketView.bind.actionButton);
        MarketSetupActivity setup = screens.next(main, MarketSetupActivity.class);
        Screens.tap(setup, "Skip");
        PublicInfoActivity info = screens.next(setup, PublicInfoActivity.class);
        assertEquals("Ada Lovelace", info.bind.firstInput.getText().toString());
        Screens.type(info.bind.secondInput, email);
        Screens.type(info.bind.thirdInput, "ada.skype");
        Screens.tap(info.bind.actionButton);
        MarketPreviewActivity preview = screens.next(info, MarketPreviewActivity.class);
        Screens.tap(preview.bind.submitButton);
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.settle(preview::isFinishing, () -> "setup did not finish:\n" + Screens.texts(preview) + Screens.dialogText());
        // the app opened again: the Market tab shows
        MainActivity again = screens.launcher();
        Screens.tap(again.findViewById(R.id.nav_market));
        return again;
    }

    private static MarketFragment marketTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MarketFragment) return (MarketFragment) f;
        throw new AssertionError("no Market tab");
    }
}
