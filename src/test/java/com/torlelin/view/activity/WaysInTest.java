/*
 * Drives the app under Robolectric against a local ApiServer, with an account created through the
 * API and logged in through AuthViewModel before each test. It then opens screens by deep links,
 * launcher shortcuts and More rows, and walks the Manage filter and Transfer flows. Each way in
 * goes through open, which builds the activity, runs the main looper, collects the intents it
 * started, checks its buttons for text and tears it down. Problems go into the shared failures
 * list instead of being thrown, so the main test reports every broken way in at once. The field
 * way names the route being run, so errors that reach the thread's handler can be attributed to
 * it.
 */
package com.torlelin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.DeepLinkRegistry;
import com.torlelin.manager.DeepLinkRegistry2;
import com.torlelin.manager.ManageFilterStore;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Address;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.Domain;
import com.torlelin.model.ManageDomainFilter;
import com.torlelin.model.Payment;
import com.torlelin.model.SignUpRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;
import com.torlelin.view.activity.email.ActivityInfoEmail;
import com.torlelin.view.activity.email.FirstLastNamesActivity;
import com.torlelin.view.activity.market.ActivityMarketOnboarding;
import com.torlelin.view.activity.market.InquiryDetailBuyerActivity;
import com.torlelin.view.activity.market.InquiryDetailSellerActivity;
import com.torlelin.view.activity.postboard.ActivityInfoPostboard;
import com.torlelin.view.activity.registrar.ActivityResetPassword;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.activity.registrar.SearchDomainActivity;
import com.torlelin.view.activity.registrar.TrackerActivity;
import com.torlelin.view.fragment.ManageFrag;
import com.torlelin.view.fragment.MoreFrag;
import com.torlelin.viewmodel.AuthViewModel;

import io.realm.RealmList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Signed in through the app's own login, every way in opens its screen with no
 * exception: a deep link per target screen of DeepLinkRegistry/DeepLinkRegistry2 through
 * DeepLinkDispatcherActivity, each app shortcut of res/xml/shortcuts.xml, each row of the More menu.
 */
@RunWith(RobolectricTestRunner.class)
public class WaysInTest {
    /**
     * Started before each test and stopped in stopServer; its baseUrl is stored under host so the
     * app's calls reach it.
     */
    private ApiServer server;
    /**
     * Holds one message per problem; the main test and manageFilterShowsItsRows assert it is
     * empty, so steps add to it instead of throwing.
     */
    private final List<String> failures = new ArrayList<>();
    /** The way in being taken, named in failures that reach the main thread's handler (Rx actions). */
    private String way = "sign-in";
    /**
     * Captured when the test instance is built and put back in stopServer, so the handler that
     * everyWayInOpensItsScreen installs is not left on the thread.
     */
    private final Thread.UncaughtExceptionHandler previousHandler = Thread.currentThread().getUncaughtExceptionHandler();

    @Before
    public void signIn() throws Exception {
        // Port 0 is passed to start; the address actually in use is read back through baseUrl on
        // the next line.
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        // toBlocking().single() waits for the sign-up reply, so the login below runs against an
        // account that already exists.
        TorlelinApi.getInstance().createEndpoint()
                .signUpRx(new SignUpRequest(true, "Ada", "Lovelace", "ada@example.test", "ada@example.test", "secret123")).toBlocking().single();
        // A one-element array, because the anonymous listener can only write to an effectively
        // final local; only the outcome callbacks (error, two-step, authenticated, SMS validation)
        // set it.
        final boolean[] done = {false};
        new AuthViewModel(RuntimeEnvironment.getApplication(), new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { done[0] = true; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String email, String name) { }
            @Override public void onTwoStep(String phone, String email, String password, boolean canLogin) { done[0] = true; }
            @Override public void onAuthenticated(String u, String pw) { done[0] = true; }
            @Override public void onFingerprintAvailable(boolean a) { }
            @Override public void onNeedSmsValidation() { done[0] = true; }
        }).login("ada@example.test", "secret123", false, null, null);
        // Waits at most 100 rounds of 50 ms, about five seconds, running the main looper's queued
        // work each round so the login's callbacks can fire; if none arrives, the test goes on
        // with nothing recorded here.
        for (int i = 0; i < 100 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Frames run only as the clock moves, so a screen that lays itself out again on every
        // frame cannot hold idle() forever.
        ShadowChoreographer.setPaused(true);
        // Frames are spaced 16 ms apart, the same step idle() advances the clock by.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @After
    public void stopServer() {
        // Runs after every test, so the handler replaced by the main test is restored even when
        // that test's assertion fails.
        Thread.currentThread().setUncaughtExceptionHandler(previousHandler);
        server.stop();
    }

    @Test
    public void everyWayInOpensItsScreen() throws Exception {
        // Errors that escape open's try block on this thread land here and are recorded under the
        // current way instead of ending the run.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            // A StackOverflowError may reach the handler more than once for one way in.
            String failure = way + ": uncaught " + describe(e);
            // Only the latest failure is compared, by its first line (way plus the root
            // exception), so an immediate repeat is dropped while the same error under a later way
            // is still recorded.
            if (failures.isEmpty() || !failures.get(failures.size() - 1).startsWith(failure.split("\n")[0])) {
                failures.add(failure);
            }
        });
        // Checked first, as it only resolves intents and builds no screen.
        manifestTakesEveryRoute();
        // Each call sends the URI to DeepLinkDispatcherActivity, then opens whatever it started
        // for the expected class.
        deepLink("https://domains.example/account/manage/domain/ada-lovelace.com", RegisteredDomainDetailsActivity.class);
        deepLink("https://domains.example/account/market/buy/inquiry/5f2c9a7e1b", InquiryDetailBuyerActivity.class);
        deepLink("https://domains.example/account/market/sell/inquiries/inbox/5f2c9a7e1b", InquiryDetailSellerActivity.class);
        deepLink("domains://domain/search", SearchDomainActivity.class);
        deepLink("domainapp://info/email", ActivityInfoEmail.class);
        deepLink("https://mail-dev.dc1.domains.example/info/postboard", ActivityInfoPostboard.class);
        deepLink("http://qa.staging.example/mailboxes/new", FirstLastNamesActivity.class);
        deepLink("torlelin://market/setup", ActivityMarketOnboarding.class);
        deepLink("https://domains.example/password_reset/3f9a1c2b7e", ActivityResetPassword.class);
        deepLink("https://domains.example/product/email/basic", MainActivity.class);

        // The number is the ViewPager index MainActivity must show for that action; only tracker
        // also expects TrackerActivity to be started.
        shortcut("register", 0, null);
        shortcut("manage", 1, null);
        shortcut("market", 2, null);
        shortcut("tracker", 3, TrackerActivity.class);

        moreMenu();

        System.out.println(failures.isEmpty() ? "Every way in opened." : "Ways in that failed:\n" + String.join("\n", failures));
        // The joined failures become the assertion message, listing every way in that broke.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * The Manage list's filter, opened from its search bar, shows each row's title with
     * its value, the custom filters once expanded, and Apply; what is picked shows and is stored.
     */
    @Test
    public void manageFilterShowsItsRows() throws Exception {
        // Ada owns a name (paid from her balance through the app's own calls), so the list shows its search bar.
        server.creditBalance("ada@example.test", 100_000);
        String token = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        // An address is added before checkout, which uses the token refreshed just above.
        api.addAddress(token, new Address("Ada Lovelace", "contact@adashop.test", "London", "1 St James's Square",
                "GB", "SW1Y 4JH", "London", 44, "2079460000")).execute();
        // Stays -1 if the payment profile lists no account_balance payment; otherwise it holds
        // that payment's id for the checkout.
        int balance = -1;
        for (Payment p : api.paymentProfile().execute().body().getPayments()) {
            if ("account_balance".equals(p.getType())) balance = p.getId();
        }
        // get(0) throws if the search returns no result; the term of 1 and the emptied pricings
        // shape the cart item the checkout sends.
        Domain wanted = api.domainsRx("ada-filters", true, "com").toBlocking().single().getResults().get(0);
        wanted.setTermQty(1);
        wanted.setPricings(new RealmList<>());
        api.checkoutRx(token, new CartCheckout(balance, Collections.singletonList(wanted), true)).toBlocking().single();

        // The manage action opens MainActivity on the page that shortcut("manage", 1) expects.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent("manage").setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName())).setup().get();
        Screens.settle(() -> Screens.texts(main).contains("ada-filters.com"), () -> Screens.texts(main));
        // If no ManageFrag is attached, manage stays null and the tap below throws, failing the
        // test.
        ManageFrag manage = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ManageFrag) manage = (ManageFrag) f;
        }
        Screens.tap(manage.getView().findViewById(R.id.ibFilter));
        // The filter screen is built from the intent the tap recorded on main, as Robolectric does
        // not start it itself.
        Activity filter = Robolectric.buildActivity(ManageFilterActivity.class, Screens.startedBy(main, ManageFilterActivity.class)).setup().get();
        Screens.idle();
        // Buttons are checked for text here too, with failures asserted empty straight after.
        wordless("Manage filter", filter.getWindow().getDecorView());
        assertTrue(failures.toString(), failures.isEmpty());
        assertTrue(Screens.texts(filter), Screens.texts(filter).contains("Sort by\nDate added: Recent first\nExtensions\nAny\nTransfer lock\nAny\n"
                + "Auto renew\nAny\nExpiring in\nAny\nHide expired names\nCustom filters\nApply"));

        Screens.tap(filter, "Custom filters");
        assertTrue(Screens.texts(filter), Screens.texts(filter).contains("Transferring\nAny\nContains numbers\nContains hyphens\nCharacters\nBegins with"));
        // Positions are list indices: 2 under Transferring and 1 under Transfer lock give the Not
        // transferring and Locked rows checked below, stored as false and 1.
        choose(filter, "Transferring", 2);
        choose(filter, "Transfer lock", 1);
        // Days 5 and 20 become the stored start and end dates of the created-date range.
        pickDate(filter, "From", 5);
        pickDate(filter, "To", 20);
        assertTrue(Screens.texts(filter), Screens.texts(filter).contains("Transfer lock\nLocked\n"));
        assertTrue(Screens.texts(filter), Screens.texts(filter).contains("From\nMar 05, 2026\nTo\nMar 20, 2026\nTransferring\nNot transferring\n"));
        Screens.tap(filter, "Apply");
        // Apply saves the choices to ManageFilterStore and finishes the screen, which the stored
        // values below confirm.
        assertTrue(filter.isFinishing());
        ManageDomainFilter stored = ManageFilterStore.getInstance().getManageFilter();
        assertEquals("false 1 2026-03-05 2026-03-20", stored.getTransferringStatus() + " " + stored.getLockingStatus()
                + " " + stored.getCreatedDateStart() + " " + stored.getCreatedDateEnd());
    }

    /**
     * With no transfers, More → Transfer offers Create new transfer once, as its empty
     * view's action (the bottom button sits in the content that the empty view stands in for).
     */
    @Test
    public void transferOffersCreateOnce() throws Exception {
        // rowTen of More leads to TransferActivity, which is then built from the intent main
        // recorded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        Screens.tap(main.findViewById(R.id.nav_more));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFrag) Screens.tap(((MoreFrag) f).bind.rowTen);
        }
        Activity transfer = Robolectric.buildActivity(TransferActivity.class, Screens.startedBy(main, TransferActivity.class)).setup().get();
        Screens.settle(() -> Screens.texts(transfer).contains("in progress."), () -> Screens.texts(transfer));
        Screens.idle();
        // Split with limit -1 keeps trailing empty strings, so the count is pieces minus one: text
        // ending in one Create new transfer gives two pieces and a count of 1.
        assertEquals(Screens.texts(transfer), 1, Screens.texts(transfer).split("Create new transfer", -1).length - 1);
        Screens.tap(transfer, "Create new transfer");
        Screens.startedBy(transfer, CreateNewTransferActivity.class);
    }

    /** Taps the row that shows {@code title} and picks the option at {@code position} of its list. */
    private static void choose(Activity screen, String title, int position) {
        Screens.tap(screen, title);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        Screens.idle();
    }

    /** Taps the date row that shows {@code title} and sets the given day of March 2026. */
    private static void pickDate(Activity screen, String title, int day) {
        Screens.tap(screen, title);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 2 is zero-based in DatePickerDialog, so it is the third month; the positive
        // button then commits the date to the row.
        picker.updateDate(2026, 2, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /** Each route's scheme and host reaches DeepLinkDispatcherActivity through the manifest. */
    private void manifestTakesEveryRoute() {
        // The first registry's entries are copied before the second's are added, so neither static
        // list is changed.
        List<DeepLinkEntry> routes = new ArrayList<>(DeepLinkRegistry.entries);
        routes.addAll(DeepLinkRegistry2.entries);
        for (DeepLinkEntry route : routes) {
            // Every {name} placeholder of lowercase letters becomes x1, so a segment such as {id}
            // turns into a concrete path that Uri.parse and resolution accept; placeholders with
            // other characters stay as written.
            String uri = route.getUriTemplate().replaceAll("\\{[a-z]+\\}", "x1");
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
            // Resolution goes through the manifest's intent filters; a null result means no
            // activity takes the URI and is reported like a wrong target.
            ComponentName to = view.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            if (to == null || !to.getClassName().equals(DeepLinkDispatcherActivity.class.getName())) {
                failures.add(uri + ": the manifest sends it to " + to);
            }
        }
    }

    private void deepLink(String uri, Class<? extends Activity> target) {
        // setClass targets the dispatcher directly, so this checks routing inside the app while
        // manifestTakesEveryRoute covers the filters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(RuntimeEnvironment.getApplication(), DeepLinkDispatcherActivity.class);
        List<Intent> started = open(uri, link);
        Intent found = null;
        for (Intent i : started) {
            // A started intent counts only if it names the target class and still carries a URI;
            // when several match, the last in the list is kept.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName()) && i.getData() != null) found = i;
        }
        if (found == null) {
            failures.add(uri + ": not routed to " + target.getSimpleName() + " but to " + started);
        } else {
            // Opens the routed screen with the intent the dispatcher built, so it receives the
            // same data.
            open(uri + " -> " + target.getSimpleName(), found);
        }
    }

    private void shortcut(String action, int page, Class<? extends Activity> alsoStarts) {
        way = "shortcut " + action;
        // The explicit class plus the action mirrors the intent a launcher shortcut sends.
        Intent intent = new Intent(action).setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent);
        try {
            main.setup();
            idle();
            wordless(way, main.get().getWindow().getDecorView());
            int current = ((ViewPager) main.get().findViewById(R.id.pager)).getCurrentItem();
            if (current != page) failures.add("shortcut " + action + ": page " + current + ", not " + page);
            // Clearing alsoStarts after the first match opens the expected screen once; if it is
            // still set after the loop, that screen was never started.
            for (Intent i : drain(main.get())) {
                if (alsoStarts != null && i.getComponent() != null && i.getComponent().getClassName().equals(alsoStarts.getName())) {
                    open("shortcut " + action + " -> " + alsoStarts.getSimpleName(), i);
                    alsoStarts = null;
                }
            }
            if (alsoStarts != null) failures.add("shortcut " + action + ": did not start " + alsoStarts.getSimpleName());
        } catch (Throwable t) {
            failures.add("shortcut " + action + ": " + describe(t));
        } finally {
            // Closes MainActivity even when setup or a check throws.
            close(main);
        }
    }

    private void moreMenu() {
        way = "More menu";
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        try {
            main.setup();
            idle();
            MoreFrag more = null;
            for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof MoreFrag) more = (MoreFrag) f;
            }
            // rowThree signs out (a confirmation dialog); rowTwo opens the unverified-email screen,
            // as the new account is unverified.
            String[] rows = {"rowOne", "rowTwo", "rowFour", "rowFive", "rowSix", "rowSeven", "rowEight", "rowNine", "rowTen"};
            for (String row : rows) {
                // Rows are read by field name through reflection, so they must be public fields of
                // the binding; if no MoreFrag was found, more is null and the catch below records
                // it.
                View view = (View) more.bind.getClass().getField(row).get(more.bind);
                // Discards intents left over from setup or an earlier row, so only this click's
                // intents are checked.
                drain(main.get());
                way = "More " + row;
                view.performClick();
                idle();
                List<Intent> started = drain(main.get());
                if (started.isEmpty()) failures.add("More " + row + ": opened nothing");
                // Each started screen is opened and closed in turn, so a row that starts several
                // gets each one checked.
                for (Intent i : started) open("More " + row, i);
            }
        } catch (Throwable t) {
            failures.add("More menu: " + describe(t));
        } finally {
            close(main);
        }
    }

    /** Opens the screen, lets it take the server's answers, closes it; returns what it started. */
    private List<Intent> open(String way, Intent intent) {
        this.way = way;
        // Starts empty, so a failure before drain returns no intents and deepLink reports the link
        // as not routed.
        List<Intent> started = new ArrayList<>();
        ActivityController<? extends Activity> screen = null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screen = Robolectric.buildActivity(cls, intent);
            screen.setup();
            // Intents are collected before the button check, so they are returned even if that
            // check throws.
            idle();
            started = drain(screen.get());
            wordless(way, screen.get().getWindow().getDecorView());
        } catch (Throwable t) {
            failures.add(way + " (" + intent.getComponent().getShortClassName() + "): " + describe(t));
        } finally {
            // close ignores a null controller, which is what it gets when the class lookup or
            // building failed.
            close(screen);
        }
        return started;
    }

    /** Each visible button, switch and checkbox of the screen shows a word. */
    private void wordless(String way, View view) {
        // A hidden view ends the walk, so its children are never checked; a view of zero height is
        // skipped only once the root has a height, since before layout every height is zero.
        if (view.getVisibility() != View.VISIBLE || (view.getHeight() == 0 && view.getRootView().getHeight() > 0)) return;
        // A switch or checkbox may take its word from the label of the row that holds it.
        if (view instanceof Button && ((Button) view).getText().toString().trim().isEmpty()
                && !(view instanceof CompoundButton && !Screens.texts((View) view.getParent()).trim().isEmpty())) {
            // Climbs to the nearest ancestor with an id to name the failure, such as "Button in
            // rowOne", or just the class when no id is found up to the root.
            View named = view;
            while (named.getId() == View.NO_ID && named.getParent() instanceof View) named = (View) named.getParent();
            failures.add(way + ": " + view.getClass().getSimpleName() + (named.getId() == View.NO_ID ? "" : " " + (named == view ? "" : "in ")
                    + view.getResources().getResourceEntryName(named.getId())) + " shows no word");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wordless(way, ((ViewGroup) view).getChildAt(i));
        }
    }

    private void close(ActivityController<? extends Activity> screen) {
        if (screen == null) return;
        try {
            // Runs pause, stop and destroy in that order; a throw in any of them is recorded
            // against the screen's class instead of ending the run.
            screen.pause().stop().destroy();
        } catch (Throwable t) {
            failures.add(screen.get().getClass().getSimpleName() + " on close: " + describe(t));
        }
    }

    private static void idle() throws InterruptedException {
        // Eight rounds advance the main looper 16 ms each, 128 ms of clock in all, with a 25 ms
        // real sleep between rounds so work on other threads, such as server replies, can post
        // back.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(25);
        }
    }

    private static List<Intent> drain(Activity activity) {
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the loop ends once the record
        // is empty; prepending stores them in the reverse of the order they are handed out.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            started.add(0, i);
        }
        return started;
    }

    private static String describe(Throwable t) {
        // Follows causes to the innermost one, stopping at a self-referencing cause so the loop
        // ends.
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        StringBuilder s = new StringBuilder(root.toString());
        int n = 0;
        for (StackTraceElement e : root.getStackTrace()) {
            // Because && short-circuits, n only counts app frames outside this test class, so at
            // most four of them are appended.
            if (e.getClassName().startsWith("com.torlelin") && !e.getClassName().startsWith("com.torlelin.view.activity.WaysInTest") && n++ < 4) {
                s.append("\n    at ").append(e);
            }
        }
        return s.toString();
    }
}
