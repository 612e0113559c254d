package com.torlelin;

import static com.torlelin.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.AbsListView;

import com.torlelin.manager.SessionManager;
import com.torlelin.network.TorlelinApi;

import com.torlelin.view.activity.BaseTransferIssueDetailsActivity;
import com.torlelin.view.activity.CreateNewTransferActivity;
import com.torlelin.view.activity.DomainsReadyTransferSummaryActivity;
import com.torlelin.view.activity.ResolutionCenterActivity;
import com.torlelin.view.activity.TransferActivity;
import com.torlelin.view.activity.TransferPaymentMethodsActivity;
import com.torlelin.view.activity.TransferReceiptActivity;
import com.torlelin.view.activity.TransferToTorlelinDetailsActivity;
import com.torlelin.view.activity.TransferDomainsListActivity;
import com.torlelin.view.activity.TransferDomainsTorlelinInSummaryActivity;
import com.torlelin.view.activity.TransferToTorlelinDomainsListActivity;
import com.torlelin.view.activity.TransferToTorlelinActivity;
import com.torlelin.view.activity.TransferToTorlelinDomainInformationActivity;
import com.torlelin.view.activity.registrar.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * A transfer in through its screens: More → transfers → create → transfer in; names typed with
 * their auth codes, one code missing once (refused with the registrar's sentence), then three started
 * at two registrars, one with a code its registrar does not hold; the details and the resolution center
 * show the issue and the names ready (one row), the right code entered from the issue's row makes
 * all three ready; a second transfer starts with two names, its third removed from the pre-start
 * summary's "and 1 more", and the ready summary's "and 1 more" lists the three names of its own
 * transfer alone.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferInTest {
    private Screens screens;

    @Before
    public void start() throws Exception {
        screens = new Screens();
        screens.server.registerElsewhere("faraway.com", "Other Registrar Inc.");
        screens.server.registerElsewhere("distant.net", "Other Registrar Inc.", "Yz8-auth-Code");
        screens.server.registerElsewhere("remote.org", "Other Registrar Inc.");
        screens.server.registerElsewhere("saltmarsh-loom.co", "Tidewater Names Ltd.", "Sm5-auth-Code");
        screens.server.registerElsewhere("reedbank.net", "Tidewater Names Ltd.", "Rb6-auth-Code");
        screens.server.registerElsewhere("tidepool.org", "Tidewater Names Ltd.");
    }

    @After
    public void stop() {
        screens.close();
    }

    @Test
    public void startedWithItsCodes() throws Exception {
        MainActivity main = screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        tap(main.findViewById(R.id.nav_more));
        TransferToTorlelinActivity entry = newTransferIn(main);
        // distant.net without its code: the start is refused with the registrar's sentence
        TransferDomainsTorlelinInSummaryActivity refused = submit(entry, "faraway.com Xq7-auth-Code\ndistant.net", null, null);
        settle(() -> dialogText() != null, () -> texts(refused));
        assertEquals("Error\ndistant.net: enter the auth code from the current registrar\nOK\n", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        // distant.net with a code its registrar does not hold: the transfer starts, with an issue
        TransferDomainsTorlelinInSummaryActivity summary = submit(entry, "faraway.com Xq7-auth-Code\ndistant.net Old-auth-Code\ntidepool.org Tp7-auth-Code",
                "Domains\nfaraway.com\n$12.99\ndistant.net\n$13.99\ntidepool.org\n$11.99\n", null);
        TransferToTorlelinDetailsActivity details = screens.next(summary, TransferToTorlelinDetailsActivity.class);
        // the names ready to transfer read as words, not the stand-in's code, in one row for both registrars
        settle(() -> texts(details).contains("2 names to transfer"), () -> texts(details));
        assertFalse(texts(details), texts(details).contains("1 name to transfer"));
        assertFalse(texts(details), texts(details).contains("transfer_ready"));
        // one name with an issue, two under way
        assertTrue(texts(details), texts(details).contains("Outstanding issues\nStarted\n"));
        assertTrue(texts(details), texts(details).contains("Domains\n3\nOutstanding issues\n1\nTransfer in progress\n2\n"));
        // the issue stands under its registrar; the names to transfer open the names ready, to pay for
        assertTrue(texts(details), texts(details).contains("Issues at Other Registrar Inc.\n1 name with an invalid authorization code from Other Registrar Inc.\n"));
        tap(details, "2 names to transfer");
        DomainsReadyTransferSummaryActivity readyOfDetails = screens.next(details, DomainsReadyTransferSummaryActivity.class);
        settle(() -> texts(readyOfDetails).contains("tidepool.org"), () -> texts(readyOfDetails));
        assertTrue(texts(readyOfDetails), texts(readyOfDetails).contains("2 domains ready to begin the transfer in\nfaraway.com\ntidepool.org\n"));
        readyOfDetails.finish();

        // the transfers screen lists it, with one issue for the resolution center; the stand-in holds faraway.com ready
        tap(main.findViewById(R.id.rlTransfers));
        TransferActivity again = screens.next(main, TransferActivity.class);
        settle(() -> texts(again).contains("Transfer 1 - "), () -> texts(again));
        assertTrue(texts(again), texts(again).contains("Resolution center\n1\nTransferring in\nTransfer 1 - " + java.time.LocalDate.now(java.time.ZoneOffset.UTC) + "\n3 names"));
        assertEquals(java.util.Arrays.asList("faraway.com", "tidepool.org"), readyToTransfer());
        tap(again, "Resolution center");
        ResolutionCenterActivity center = screens.next(again, ResolutionCenterActivity.class);
        settle(() -> texts(center).contains("to transfer"), () -> texts(center));
        // nothing is processing: no "Processing 0 domains"
        assertEquals("Resolution center\nIssues at Other Registrar Inc.\n1 name with an invalid authorization code from Other Registrar Inc.\n2 domains to transfer\n", texts(center));

        // the issue's row, and the code entered again from its menu
        tap(center, "1 name with an invalid authorization code from Other Registrar Inc.");
        BaseTransferIssueDetailsActivity issue = screens.next(center, BaseTransferIssueDetailsActivity.class);
        settle(() -> texts(issue).contains("Enter authorization code"), () -> texts(issue));
        assertEquals("distant.net\n1 name has an invalid authorization code from Other Registrar Inc..\nName with an invalid code\ndistant.net\nEnter authorization code\n", texts(issue));
        // its button stands below the toolbar, not over Navigate up
        int[] buttonAt = new int[2], toolbarAt = new int[2];
        withText(issue.getWindow().getDecorView(), "Enter authorization code").getLocationInWindow(buttonAt);
        issue.findViewById(R.id.toolbar).getLocationInWindow(toolbarAt);
        assertTrue(buttonAt[1] >= toolbarAt[1] + issue.findViewById(R.id.toolbar).getHeight());
        tap(withDescription(withText(Screens.first(issue.getWindow().getDecorView(), RecyclerView.class), "distant.net").getParent(), "More"));
        tapMenuItem("Add authorization code");
        assertEquals("Update auth code\ndistant.net\nCancel\nUpdate\n", dialogText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.editText), "Yz8-auth-Code");
        tap(withText(dialog.getWindow().getDecorView(), "Update"));
        settle(issue::isFinishing, () -> texts(issue));
        assertEquals(java.util.Arrays.asList("faraway.com", "distant.net", "tidepool.org"), readyToTransfer());
        // the center's next poll: all three names ready, the issue gone
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        settle(() -> texts(center).contains("3 domains to transfer"), () -> texts(center));
        assertEquals("Resolution center\n3 domains to transfer\n", texts(center));

        // a second transfer, its third name removed from the "and 1 more" list before it starts;
        // both its names have codes their registrar does not hold
        TransferToTorlelinActivity entrySecond = newTransferIn(main);
        TransferDomainsTorlelinInSummaryActivity summarySecond = submit(entrySecond, "saltmarsh-loom.co Bad-auth-Code\nreedbank.net Bad-auth-Code\nremote.org Rm4-auth-Code",
                "Domains\nsaltmarsh-loom.co\n$24.99\nreedbank.net\n$13.99\nremote.org\n$11.99\n", "remote.org");
        TransferToTorlelinDetailsActivity detailsSecond = screens.next(summarySecond, TransferToTorlelinDetailsActivity.class);
        settle(() -> texts(detailsSecond).contains("Domains\n2\nOutstanding issues\n2\n"), () -> texts(detailsSecond));
        assertEquals(java.util.Arrays.asList("saltmarsh-loom.co", "reedbank.net"), transferred("invalid_auth"));
        assertFalse(transferred(null).contains("remote.org"));
        // the center's next poll shows the second transfer's issue beside the three ready names
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        settle(() -> texts(center).contains("Tidewater Names Ltd."), () -> texts(center));

        // the summary names two, and its "and 1 more" opens the list with the third
        screens.server.creditBalance("ada@example.test", 100_000);
        tap(center, "3 domains to transfer");
        DomainsReadyTransferSummaryActivity ready = screens.next(center, DomainsReadyTransferSummaryActivity.class);
        settle(() -> texts(ready).contains("distant.net"), () -> texts(ready));
        tap(ready, "and 1 more");
        TransferDomainsListActivity list = screens.next(ready, TransferDomainsListActivity.class);
        settle(() -> texts(list).contains("tidepool.org"), () -> texts(list));
        // only the summary's own transfer's names, none of the second's
        assertEquals("Domains\ndistant.net\nfaraway.com\ntidepool.org\n", texts(list));
        // all three paid from the balance; the receipt's button closes it
        tap(ready, "Transfer");
        TransferPaymentMethodsActivity methods = screens.next(ready, TransferPaymentMethodsActivity.class);
        settle(() -> texts(methods).contains("Account balance"), () -> texts(methods));
        tap(methods, "Account balance");
        tap(methods, "Use this");
        TransferReceiptActivity receipt = screens.next(methods, TransferReceiptActivity.class);
        assertTrue(texts(receipt), texts(receipt).endsWith("\nContinue\n"));
        tap(receipt, "Continue");
        assertTrue(receipt.isFinishing());
        // once the three have completed, the transfers screen lists the second transfer alone, its
        // two names' issues in the resolution center
        Thread.sleep(3500);
        tap(main.findViewById(R.id.rlTransfers));
        TransferActivity done = screens.next(main, TransferActivity.class);
        settle(() -> texts(done).contains("Transfer 2 - "), () -> texts(done));
        assertEquals("Transfer\nTransfer history\nResolution center\n2\nTransferring in\nTransfer 2 - " + java.time.LocalDate.now(java.time.ZoneOffset.UTC)
                + "\n2 names\nCreate new transfer\n", texts(done));
    }

    /** More's Transfers, Create new transfer, Transfer in: the names' entry screen. */
    private TransferToTorlelinActivity newTransferIn(MainActivity main) {
        tap(main.findViewById(R.id.rlTransfers));
        TransferActivity transfers = screens.next(main, TransferActivity.class);
        tap(transfers, "Create new transfer");
        CreateNewTransferActivity create = screens.next(transfers, CreateNewTransferActivity.class);
        tap(create, "Transfer in");
        return screens.next(create, TransferToTorlelinActivity.class);
    }

    /**
     * The names with their codes typed on the entry screen, through its Continue and the summary's
     * Transfer. With three names, the summary's "and 1 more" shows {@code chosenList}, and
     * {@code removed} (when not null) is taken out there through its remove button.
     */
    private TransferDomainsTorlelinInSummaryActivity submit(TransferToTorlelinActivity entry, String names, String chosenList, String removed) {
        type(entry.findViewById(R.id.etDomainToTransfer), names);
        tap(entry, "Continue");
        TransferToTorlelinDomainInformationActivity info = screens.next(entry, TransferToTorlelinDomainInformationActivity.class);
        // one button, Continue, no terms switch, and no empty header or WHOIS privacy card
        assertFalse(info.findViewById(R.id.switchTerms).isShown());
        assertFalse(info.findViewById(R.id.primaryButton).isShown());
        assertFalse(info.findViewById(R.id.tvHeader).isShown());
        assertFalse(info.findViewById(R.id.firstEmptyPanel).isShown());
        tap(info, "Continue");
        TransferDomainsTorlelinInSummaryActivity summary = screens.next(info, TransferDomainsTorlelinInSummaryActivity.class);
        // each name stands beside its price, with its remove icon
        View name = withText(summary.getWindow().getDecorView(), names.split(" ")[0]);
        View row = (View) name.getParent();
        assertTrue(name.getRight() <= row.findViewById(R.id.tvText).getLeft());
        assertShown(row.findViewById(R.id.ibEnabled));
        assertTrue(((android.widget.ImageButton) row.findViewById(R.id.ibEnabled)).getDrawable() != null);
        if (names.split("\n").length > 2) {
            // the third name is behind "and 1 more", with the others
            tap(summary, "and 1 more");
            TransferToTorlelinDomainsListActivity chosen = screens.next(summary, TransferToTorlelinDomainsListActivity.class);
            assertEquals(chosenList, texts(chosen));
            if (removed != null) {
                // the row's name stands beside its price, and its remove button shows its icon
                View label = withText(chosen.getWindow().getDecorView(), removed);
                View chosenRow = (View) label.getParent();
                assertTrue(label.getRight() <= chosenRow.findViewById(R.id.titleText).getLeft());
                tap(chosenRow.findViewById(R.id.iconButton));
                assertEquals("Remove from transfer\nRemove " + removed + " from this transfer?\nCancel\nRemove\n", dialogText());
                tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove"));
                assertFalse(texts(chosen).contains(removed));
                settle(() -> !texts(summary).contains(removed), () -> texts(summary));
                assertFalse(texts(summary).contains("and 1 more"));
            }
            chosen.finish();
        }
        // the Transfer button stands at the foot, below the total and its label
        View total = withText(summary.getWindow().getDecorView(), "Total");
        int[] totalAt = new int[2], transferAt = new int[2];
        total.getLocationInWindow(totalAt);
        withText(summary.getWindow().getDecorView(), "Transfer").getLocationInWindow(transferAt);
        assertTrue(texts(summary), transferAt[1] >= totalAt[1] + total.getHeight());
        tap(summary, "Transfer");
        return summary;
    }

    private static List<String> readyToTransfer() {
        return transferred("transfer_ready");
    }

    /** The names the stand-in holds in open transfers in, in {@code criteria} (null: any). */
    private static List<String> transferred(String criteria) {
        try {
            return TorlelinApi.getInstance().createEndpoint().transferActiveDomainsList(SessionManager.getInstance().getUser().getToken(), criteria, "in", null)
                    .execute().body().getTransferDomains();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The view under {@code parent} that a user knows by its description (an icon). */
    private static View withDescription(android.view.ViewParent parent, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        ((View) parent).findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(description, 1, found.size());
        return found.get(0);
    }

    /** Taps an item of the popup menu that shows last (the newest window), scrolled to it as a user would. */
    private static void tapMenuItem(String title) throws Exception {
        List<View> windows = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        AbsListView list = Screens.first(windows.get(windows.size() - 1), AbsListView.class);
        int position = 0;
        while (!title.equals(String.valueOf(list.getAdapter().getItem(position)))) position++;
        list.setSelection(position);
        idle();
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        assertEquals(title, texts(item).trim());
        assertShown(item);
        assertTrue(list.performItemClick(item, position, 0));
        idle();
    }
}
