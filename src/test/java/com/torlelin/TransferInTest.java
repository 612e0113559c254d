package com.torlelin;

import static com.torlelin.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torlelin.manager.SessionManager;
import com.torlelin.network.TorlelinApi;

import com.torlelin.view.activity.CreateNewTransferActivity;
import com.torlelin.view.activity.TransferActivity;
import com.torlelin.view.activity.TransferToTorlelinDetailsActivity;
import com.torlelin.view.activity.TransferDomainsTorlelinInSummaryActivity;
import com.torlelin.view.activity.TransferToTorlelinActivity;
import com.torlelin.view.activity.TransferToTorlelinDomainInformationActivity;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A transfer in through its screens: More → transfers → create → transfer in; two names typed with
 * their auth codes, one code missing once (refused with the registrar's sentence), then started.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferInTest {
    private Screens screens;

    @Before
    public void start() throws Exception {
        screens = new Screens();
        screens.server.registerElsewhere("faraway.com", "Other Registrar Inc.");
        screens.server.registerElsewhere("distant.net", "Other Registrar Inc.");
    }

    @After
    public void stop() {
        screens.close();
    }

    @Test
    public void startedWithItsCodes() {
        MainActivity main = screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        tap(main.findViewById(R.id.nav_more));
        tapRow(main.findViewById(R.id.rlTransfers));
        TransferActivity transfers = screens.next(main, TransferActivity.class);
        tap(transfers, "Create new transfer");
        CreateNewTransferActivity create = screens.next(transfers, CreateNewTransferActivity.class);
        tap(create, "Transfer in");
        TransferToTorlelinActivity entry = screens.next(create, TransferToTorlelinActivity.class);
        // distant.net without its code: the start is refused with the registrar's sentence
        TransferDomainsTorlelinInSummaryActivity refused = submit(entry, "faraway.com Xq7-auth-Code\ndistant.net");
        settle(() -> dialogText() != null, () -> texts(refused));
        assertEquals("Error\ndistant.net: enter the auth code from the current registrar\nOK\n", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        TransferDomainsTorlelinInSummaryActivity summary = submit(entry, "faraway.com Xq7-auth-Code\ndistant.net Yz8-auth-Code");
        TransferToTorlelinDetailsActivity details = screens.next(summary, TransferToTorlelinDetailsActivity.class);
        settle(() -> texts(details).contains("Ready"), () -> texts(details));

        // the transfers screen lists it, and the stand-in holds both names ready with their codes
        tapRow(main.findViewById(R.id.rlTransfers));
        TransferActivity again = screens.next(main, TransferActivity.class);
        settle(() -> texts(again).contains("Transfer 1 - "), () -> texts(again));
        assertTrue(texts(again), texts(again).contains("Transferring in\nTransfer 1 - " + java.time.LocalDate.now(java.time.ZoneOffset.UTC) + "\n2 names"));
        assertEquals(java.util.Arrays.asList("faraway.com", "distant.net"), readyToTransfer());
    }

    /** The names with their codes typed on the entry screen, through its Continue and the summary's Transfer. */
    private TransferDomainsTorlelinInSummaryActivity submit(TransferToTorlelinActivity entry, String names) {
        type(entry.findViewById(R.id.etDomainToTransfer), names);
        tap(entry, "Continue");
        TransferToTorlelinDomainInformationActivity info = screens.next(entry, TransferToTorlelinDomainInformationActivity.class);
        tap(info, "Continue");
        TransferDomainsTorlelinInSummaryActivity summary = screens.next(info, TransferDomainsTorlelinInSummaryActivity.class);
        tap(summary, "Transfer");
        return summary;
    }

    private static List<String> readyToTransfer() {
        try {
            return TorlelinApi.getInstance().createEndpoint().transferActiveDomainsList(SessionManager.getInstance().getUser().getToken(), "transfer_ready", "in", null)
                    .execute().body().getTransferDomains();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A More-tab row: issue 18 gives these rows their height and label; then this is tap(). */
    private static void tapRow(View row) {
        assertTrue(row.performClick());
        idle();
    }
}
