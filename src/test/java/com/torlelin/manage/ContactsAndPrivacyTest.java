/*
 * Exercises privacy levels and a registrant change on names Ada owns, driving the app's screens
 * under Robolectric and checking the server's records through Owner and the app's API client. The
 * first test turns privacy off from the details screen, picks a second contact address, verifies
 * it through the mailed link, and accepts the registrant change behind a password check. The
 * second sets the level for two names at once from the Manage selection. Both tests build the
 * shared Screens instance themselves, and close releases it; static helpers find fields, scroll
 * lists, read radio states and force view animations to end.
 */
package com.torlelin.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.EditText;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.model.Address;
import com.torlelin.model.Contact;
import com.torlelin.model.Contacts;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.AcceptChangeRegistrantActivity;
import com.torlelin.view.activity.CheckoutContactInformationAddressesActivity;
import com.torlelin.view.activity.ContactInformationWhoisPrivacyEnableActivity;
import com.torlelin.view.activity.DomainContactInformationActivity;
import com.torlelin.view.activity.RegisteredDomainDetailsActivity;
import com.torlelin.view.activity.UnverifiedAddressActivity;
import com.torlelin.view.activity.registrar.ActivityVerifyLink;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.activity.registrar.PrivacyLevelActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A bought name's privacy level set, then its registrant alone changed to a new address, verified from
 * the link mailed when it was saved, and the change accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsAndPrivacyTest {
    /**
     * Built inside each test; close checks for null in case a test failed before building it.
     */
    private Screens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    @Test
    public void privacyLevelSetAndRegistrantChanged() throws Exception {
        screens = new Screens();
        MainActivity main = Owner.signUpOwning(screens, "adashop.com");
        // a second contact address: saving it mails its verification link
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        // The address is added straight to the server with Ada's token, before any screen opens,
        // so the picker later loads it from the server.
        Address grace = api.addAddress(Owner.token(), new Address("Grace Hopper", "grace@adashop.test",
                "Arlington", "2 Navy Yard", "US", "22202", "VA", 1, "7035550100")).execute().body();
        RegisteredDomainDetailsActivity details = Owner.openDetails(screens, main, "adashop.com");
        // held uses this id to read the name's record from the server after each change.
        int id = Owner.regDomainId(details);
        // privacy is on after the purchase: the contacts row shows the privacy service's full address
        Screens.tap(details, "Contact information");
        ContactInformationWhoisPrivacyEnableActivity card = screens.next(details, ContactInformationWhoisPrivacyEnableActivity.class);
        // The card shows the privacy service's address lines in full, one per line, followed by
        // the change button.
        assertEquals("Contact information\nWHOIS privacy is currently enabled for adashop.com\nPrivacy service\n1 Privacy Way\n"
                + "Springfield, IL\nUnited States\nprivacy@registrar.invalid\nChange registrant info\n", Screens.texts(card));
        // The server record agrees with the card: the privacy address's state is IL.
        assertEquals("IL", held(id).getWhoisPrivacyAddress().getSp());

        Screens.tap(details, "WHOIS privacy");
        // Keeping the intent lets the test open the privacy screen itself and later return its
        // result to details.
        Intent toPrivacy = Screens.startedBy(details, PrivacyLevelActivity.class);
        PrivacyLevelActivity privacy = screens.open(PrivacyLevelActivity.class, toPrivacy);
        // the current level's radio shows checked, then the tapped one's alone
        assertEquals("Privacy Link™\n", radiosShownChecked(privacy));
        // Tapping a row checks its radio and clears the old one, so the second read yields a
        // single title.
        Screens.tap(privacy, "Privacy off");
        assertEquals("Privacy off\n", radiosShownChecked(privacy));
        Screens.tap(privacy, "Save");
        // Hands the saved level back to details; the test then waits until the server record shows
        // privacy off.
        Screens.returnResult(privacy, details, toPrivacy);
        Screens.settle(() -> !held(id).isWhoisPrivacy(), () -> "WHOIS privacy still on; details show:\n" + Screens.texts(details));
        assertTrue(Screens.texts(details), Screens.texts(details).contains("Privacy off"));

        // with privacy off, the contacts row opens the contacts themselves
        RegisteredDomainDetailsActivity again = Owner.openDetails(screens, main, "adashop.com");
        Screens.tap(again, "Contact information");
        DomainContactInformationActivity contacts = screens.next(again, DomainContactInformationActivity.class);
        Screens.tap(contacts, "Registrant");
        CheckoutContactInformationAddressesActivity picker = screens.next(contacts, CheckoutContactInformationAddressesActivity.class);
        // Grace may sit below the first screenful of the picker, so she is scrolled into view
        // before the tap.
        scrollTo(picker, "Grace Hopper");
        Screens.tap(picker, "Grace Hopper");
        Screens.tap(picker, "Use this");
        // Grace is not verified yet: the screen says where the link went, and the mail is there
        UnverifiedAddressActivity sent = screens.next(picker, UnverifiedAddressActivity.class);
        assertEquals("Unverified contact information\nOpen the link we sent to grace@adashop.test to verify your email.\nEmail\nResend email\n", Screens.texts(sent));
        String mail = screens.server.lastMessageTo("grace@adashop.test").text;
        // The link is taken as everything in the mail from the first http to the end.
        Uri link = Uri.parse(mail.substring(mail.indexOf("http")));
        // Only the path is kept, placed on the production host, to check that the manifest routes
        // that host's links to ActivityVerifyLink.
        Uri production = Uri.parse("https://www.domains.example" + link.getPath());
        assertEquals(ActivityVerifyLink.class.getName(),
                sent.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, production), 0).activityInfo.name);
        // The test opens the mailed link itself, aimed explicitly at ActivityVerifyLink.
        ActivityVerifyLink verify = screens.open(ActivityVerifyLink.class, new Intent(Intent.ACTION_VIEW, link).setClass(sent, ActivityVerifyLink.class));
        // Verification must finish both the link screen and the unverified notice.
        Screens.settle(() -> verify.isFinishing() && sent.isFinishing(), () -> "Unverified address shows:\n" + Screens.texts(sent));
        assertEquals("Verification approved", ShadowToast.getTextOfLatestToast());
        // Grace's address is read back from the server by id to confirm that it is now verified.
        assertTrue(stored(api, grace.getId()).isVerified());
        // back in the same picker, reloaded once the link is opened: Grace is taken now
        android.widget.ProgressBar loading = Screens.first(picker.getWindow().getDecorView(), android.widget.ProgressBar.class);
        // The progress bar found first is taken as the picker's loading indicator; once it hides,
        // the reload is done.
        Screens.settle(() -> !loading.isShown(), () -> Screens.texts(picker));
        scrollTo(picker, "Grace Hopper");
        Screens.tap(picker, "Grace Hopper");
        Screens.tap(picker, "Use this");
        // the row takes the address when its pulse animation ends; Robolectric runs a view
        // animation only as frames are drawn
        Screens.settle(() -> {
            // Each retry ends any pending animation before checking the row, because no frames are
            // drawn between retries.
            endAnimations(contacts.getWindow().getDecorView());
            return Screens.texts(contacts).contains("Grace Hopper");
        }, () -> "Contacts show:\n" + Screens.texts(contacts));
        // the row reads as a contact does, and its last line says what a tap on it opens
        assertEquals("Registrant\nGrace Hopper\n2 Navy Yard\nArlington, VA\nUnited States\ngrace@adashop.test\n+17035550100\nContact information\n",
                Screens.texts(Screens.withText(contacts.getWindow().getDecorView(), "Registrant")));
        // Saving with a new registrant opens the acceptance screen rather than saving right away.
        Screens.tap(contacts, "Save");
        Intent toAccept = Screens.startedBy(contacts, AcceptChangeRegistrantActivity.class);
        AcceptChangeRegistrantActivity accept = screens.open(AcceptChangeRegistrantActivity.class, toAccept);
        // Verify needs the terms switch to be on.
        Screens.tap(accept.findViewById(R.id.switchTerms));
        Screens.tap(accept, "Verify");
        // the password check refuses an empty and a wrong password with their sentences
        android.view.View check = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // OK with nothing typed is refused first.
        Screens.tap(Screens.withText(check, "OK"));
        assertTrue(Screens.texts(check), Screens.texts(check).contains("This field is required"));
        Screens.type(field(check), "wrong-password1");
        Screens.tap(Screens.withText(check, "OK"));
        // The wrong-password refusal does not show at once, so the test waits for it before typing
        // the right password.
        Screens.settle(() -> Screens.texts(check).contains("Check your credentials"), () -> Screens.texts(check));
        Screens.type(field(check), "secret123");
        Screens.tap(Screens.withText(check, "OK"));
        // The result goes back to contacts; the test then waits until the registrant's name on the
        // server is no longer Ada's.
        Screens.returnResult(accept, contacts, toAccept);
        Screens.settle(() -> !"Ada Lovelace".equals(name(held(id).getContacts(), "registrant")),
                () -> "Registrant unchanged; contacts show:\n" + Screens.texts(contacts) + Screens.dialogText());
        Contacts after = held(id).getContacts();
        // Only the registrant changed: the admin contact keeps Ada, and privacy stays off.
        assertEquals("Grace Hopper", name(after, "registrant"));
        assertEquals("Ada Lovelace", name(after, "admin"));
        assertFalse(held(id).isWhoisPrivacy());
    }

    /**
     * Two names selected on the Manage list, Privacy Link from the selection's menu, and a level
     * tapped on its sheet: the stand-in holds it for both.
     */
    @Test
    public void severalNamesPrivacySetFromTheSheet() throws Exception {
        screens = new Screens();
        Owner.signUpOwning(screens, "adashop.com");
        // buy purchases through the API rather than the UI, so a fresh launcher is opened to list
        // both names.
        buy("adabooks.com");
        MainActivity main = screens.launcher();
        Screens.tap(main.findViewById(R.id.nav_manage));
        Screens.settle(() -> Screens.texts(main).contains("adashop.com") && Screens.texts(main).contains("adabooks.com"),
                () -> "Manage shows:\n" + Screens.texts(main));

        // The long press starts selection with adashop.com, and the tap that follows adds
        // adabooks.com to it.
        Screens.withText(main.getWindow().getDecorView(), "adashop.com").performLongClick();
        Screens.idle();
        Screens.tap(main, "adabooks.com");
        java.util.ArrayList<android.view.View> more = new java.util.ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(more, "More options", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // the selection bar's own overflow, not the toolbar's under it
        more.removeIf(v -> !v.isShown() || !(v.getParent().getParent() instanceof androidx.appcompat.widget.ActionBarContextView));
        // Exactly one overflow button must remain after the filter.
        assertEquals(1, more.size());
        Screens.tap(more.get(0));
        // tapMenuItem finds the list in the newest window and taps the Privacy Link item there.
        tapMenuItem("Privacy Link");

        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        android.view.View levels = sheet.getWindow().getDecorView();
        // The sheet lists the three levels in this order.
        assertEquals("Privacy on\nPrivacy Link™\nPrivacy off\n", Screens.texts(levels));
        Screens.tap(Screens.withText(levels, "Privacy off"));
        // Tapping a level closes the sheet immediately.
        assertFalse(sheet.isShowing());
        // both names are off at the stand-in, and the details say so
        RegisteredDomainDetailsActivity shop = Owner.openDetails(screens, main, "adashop.com");
        int shopId = Owner.regDomainId(shop);
        // The change is complete once the record's display type reads default; the wait covers the
        // request.
        Screens.settle(() -> "default".equals(held(shopId).getWhoisDisplayType()), () -> "Manage shows:\n" + Screens.texts(main) + Screens.dialogText());
        assertFalse(held(shopId).isWhoisPrivacy());
        RegisteredDomainDetailsActivity books = Owner.openDetails(screens, main, "adabooks.com");
        assertEquals("default", held(Owner.regDomainId(books)).getWhoisDisplayType());
        assertFalse(held(Owner.regDomainId(books)).isWhoisPrivacy());
        assertTrue(Screens.texts(books), Screens.texts(books).contains("Privacy off"));
    }

    /** A second name, bought from the balance through the app's own calls, as Owner buys the first. */
    private static void buy(String name) throws Exception {
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        int balance = -1;
        // Keeps the id of the account_balance payment; if there is none, balance stays -1 and is
        // passed as it is.
        for (com.torlelin.model.Payment p : api.paymentProfile().execute().body().getPayments()) {
            if ("account_balance".equals(p.getType())) balance = p.getId();
        }
        // Searches for the name under com and takes the first result as the one to buy.
        com.torlelin.model.Domain wanted = api.domainsRx(name, true, "com").toBlocking().single().getResults().get(0);
        wanted.setTermQty(1);
        // One year's term is set, and pricings are emptied, before the item goes to checkout.
        wanted.setPricings(new io.realm.RealmList<>());
        // toBlocking().single() waits for the checkout to finish before the test continues.
        api.checkoutRx(Owner.token(), new com.torlelin.model.CartCheckout(balance, java.util.Collections.singletonList(wanted), true)).toBlocking().single();
    }

    /** Taps an item of the popup menu that shows last (the newest window), scrolled to it as a user would. */
    private static void tapMenuItem(String title) throws Exception {
        // Reads WindowManagerGlobal's mViews list by reflection; its last entry is the most
        // recently added window, the one searched for the list.
        java.util.List<android.view.View> windows = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        android.widget.AbsListView list = Screens.first(windows.get(windows.size() - 1), android.widget.AbsListView.class);
        int position = 0;
        while (!title.equals(String.valueOf(list.getAdapter().getItem(position)))) position++;
        // setSelection scrolls the item into the laid-out rows; its child index is then the
        // position minus the first visible position, so position 7 with first visible 3 is child
        // 4.
        list.setSelection(position);
        Screens.idle();
        android.view.View item = list.getChildAt(position - list.getFirstVisiblePosition());
        assertEquals(title, Screens.texts(item).trim());
        Screens.assertShown(item);
        // Returns true only when the list has an item click listener, so this checks that the menu
        // handles the tap.
        assertTrue(list.performItemClick(item, position, 0));
        Screens.idle();
    }

    private static com.torlelin.model.RegisteredDomainDetails held(int id) {
        // Wraps Owner.held's checked exception in an AssertionError, so callers, including the
        // lambdas passed to settle, can use it without declaring an exception.
        try {
            return Owner.held(id);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls the picker's list, as a user would, until it shows {@code text}. */
    private static void scrollTo(android.app.Activity picker, String text) {
        androidx.recyclerview.widget.RecyclerView rows = Screens.first(picker.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        // Waits until the adapter is set and holds items before scrolling.
        Screens.settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, () -> Screens.texts(picker));
        // Scrolls one position at a time, stopping once the text shows or after the last item.
        for (int i = 0; i < rows.getAdapter().getItemCount() && !Screens.texts(picker).contains(text); i++) {
            rows.scrollToPosition(i);
            Screens.idle();
        }
    }

    /** The titles of the level rows whose radio draws itself checked. */
    private static String radiosShownChecked(android.app.Activity privacy) {
        StringBuilder out = new StringBuilder();
        for (int id : new int[] {R.id.radioPrivacyOn, R.id.radioPrivacyLink, R.id.radioPrivacyOff}) {
            android.widget.RadioButton radio = privacy.findViewById(id);
            // Reads the drawable's state rather than isChecked, so the check is on what is drawn;
            // a title is added for each radio whose state holds state_checked.
            for (int state : radio.getButtonDrawable().getState()) {
                // The title is the first line of the text in the radio's parent row.
                if (state == android.R.attr.state_checked) out.append(Screens.texts((android.view.View) radio.getParent()).split("\n")[0]).append('\n');
            }
        }
        return out.toString();
    }

    private static Address stored(TorlelinApi.EndpointInterface api, int id) throws Exception {
        // Lists every address on the server and returns the one with this id, or fails with an
        // AssertionError.
        for (Address a : api.addresses().execute().body().getAddresses()) if (a.getId() == id) return a;
        throw new AssertionError("the stand-in holds no address " + id);
    }

    private static String name(Contacts contacts, String role) {
        for (Contact c : contacts.getContactList()) {
            // Matches the role against each contact's type label, ignoring case; returns null when
            // no contact has that role.
            if (role.equalsIgnoreCase(c.getTypeLabelDescription())) return c.getAddress().getName();
        }
        return null;
    }

    /** Runs each view animation to its end, as the frames drawn over its duration would. */
    private static void endAnimations(android.view.View view) {
        Animation animation = view.getAnimation();
        if (animation != null && !animation.hasEnded()) {
            // The first getTransformation at now starts an unstarted animation at that time; the
            // second, just past its duration hint, ends it. With a 300 ms hint, the second call is
            // at now plus 301.
            long now = AnimationUtils.currentAnimationTimeMillis();
            animation.getTransformation(now, new Transformation());
            animation.getTransformation(now + animation.computeDurationHint() + 1, new Transformation());
        }
        // Recurses so that animations on nested rows are ended too.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) endAnimations(((android.view.ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Unlike AccountTransferTest's field, this returns the first EditText found depth first,
     * whether it is shown or not, and null when there is none.
     */
    private static EditText field(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
