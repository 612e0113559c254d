package com.torlelin.view.activity.registrar;

import static com.torlelin.Screens.assertShown;
import static com.torlelin.Screens.returnResult;
import static com.torlelin.Screens.settle;
import static com.torlelin.Screens.startedBy;
import static com.torlelin.Screens.tap;
import static com.torlelin.Screens.texts;
import static com.torlelin.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.view.activity.RegistrarNamesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * The domain tracker through its screens (More → Domain tracker): names typed in and a list imported
 * from a file are tracked, a name registered elsewhere shows its details, the filter narrows the
 * list to a domain status and to a registrar picked from its names, and a name is removed from its
 * own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DomainTrackerTest {
    private Screens screens;

    @Before
    public void start() throws Exception {
        screens = new Screens();
        // no session left by an earlier test in this JVM (the store and the session are static)
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        screens.close();
    }

    @Test
    public void namesAreTrackedImportedFilteredByRegistrarAndRemoved() {
        MainActivity main = screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        tap(main.findViewById(R.id.nav_more));
        tap(main, "Domain tracker");
        TrackerActivity tracker = screens.next(main, TrackerActivity.class);
        settle(() -> texts(tracker).contains(tracker.getString(R.string.add_domains_to_tracker)), () -> texts(tracker));
        tap(tracker, tracker.getString(R.string.add_domains_to_tracker));
        AddDomainTrackerActivity typed = screens.next(tracker, AddDomainTrackerActivity.class);
        assertTrue(texts(typed), texts(typed).contains(typed.getString(R.string.add_domains_to_tracker) + "\n"
                + typed.getString(R.string.add_domains_to_tracker_description) + "\n"));
        type(typed.findViewById(R.id.etDomains), "example.com\nada-watch.net\nnodot");
        tap(typed, "Continue");
        AddDomainTrackerCompletedActivity added = screens.next(typed, AddDomainTrackerCompletedActivity.class);
        assertTrue(texts(added), texts(added).contains("2 domains added successfully"));
        // the line that names no domain is told apart
        assertTrue(texts(added), texts(added).contains("1 domain invalid \nnodot"));
        assertFalse(texts(added), texts(added).contains("0 domains"));
        tap(added, "Done");
        settle(() -> texts(tracker).contains("ada-watch.net"), () -> texts(tracker));

        // A name is removed from its own screen.
        tap(tracker, "ada-watch.net");
        TrackerDomainActivity watched = screens.next(tracker, TrackerDomainActivity.class);
        assertTrue(texts(watched), texts(watched).contains("ada-watch.net\nAvailable\nDomain available\nAdd to cart\n"));
        shadowOf(watched).clickMenuItem(R.id.item_remove);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle(watched::isFinishing, () -> texts(watched));
        settle(() -> !texts(tracker).contains("ada-watch.net"), () -> texts(tracker));

        // A list from a file: the picker hands back the document the user chose.
        tap(tracker.findViewById(R.id.fab));
        AddDomainTrackerActivity add = screens.next(tracker, AddDomainTrackerActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(add, "Import");
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        Uri file = Uri.parse("content://documents/tracked.txt");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(file, new ByteArrayInputStream("ada-list-one.org\nada-list-two.org\n".getBytes(StandardCharsets.UTF_8)));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        settle(() -> texts(add).contains("ada-list-two.org"), () -> texts(add));
        tap(add, "Continue");
        added = screens.next(add, AddDomainTrackerCompletedActivity.class);
        assertTrue(texts(added), texts(added).contains("2 domains added successfully"));

        settle(() -> texts(tracker).contains("ada-list-one.org"), () -> texts(tracker));
        assertTrue(texts(tracker), texts(tracker).contains("example.com\nOther Registrar Inc."));
        assertFalse("removed at the stand-in: " + texts(tracker), texts(tracker).contains("ada-watch.net"));

        // A name registered elsewhere, with no name servers known, reads "-" for them.
        tap(tracker, "example.com");
        TrackerDomainActivity elsewhere = screens.next(tracker, TrackerDomainActivity.class);
        settle(() -> texts(elsewhere).contains("Name servers:"), () -> texts(elsewhere));
        assertTrue(texts(elsewhere), texts(elsewhere).contains("Name servers:\n-\n"));
        elsewhere.onBackPressed();

        // A domain status picked in the filter narrows the list to the names of that status, and
        // the filter reopens on it.
        tap(tracker.findViewById(R.id.ibFilter));
        TrackerFilterActivity byStatus = screens.next(tracker, TrackerFilterActivity.class);
        assertTrue(texts(byStatus), texts(byStatus).contains("Domain status\nAny\n"));
        pickStatus(byStatus, "Unregistered");
        assertTrue(texts(byStatus), texts(byStatus).contains("Domain status\nUnregistered\n"));
        tap(byStatus, "Apply");
        settle(byStatus::isFinishing, () -> texts(byStatus));
        settle(() -> !texts(tracker).contains("example.com"), () -> texts(tracker));
        assertTrue(texts(tracker), texts(tracker).contains("ada-list-one.org"));
        tap(tracker.findViewById(R.id.ibFilter));
        TrackerFilterActivity filter = screens.next(tracker, TrackerFilterActivity.class);
        assertTrue(texts(filter), texts(filter).contains("Domain status\nUnregistered\n"));
        pickStatus(filter, "Unregistered");
        assertTrue(texts(filter), texts(filter).contains("Domain status\nAny\n"));

        // The filter's registrar picker narrows the list to the names at that registrar.
        tap(filter, "Registrar");
        Intent toNames = startedBy(filter, RegistrarNamesActivity.class);
        RegistrarNamesActivity names = screens.open(RegistrarNamesActivity.class, toNames);
        settle(() -> texts(names).contains("Other Registrar Inc."), () -> texts(names));
        tap(names, "Other Registrar Inc.");
        tap(names, "Apply");
        returnResult(names, filter, toNames);
        assertTrue(texts(filter), texts(filter).contains("Registrar\n1 selected"));
        tap(filter, "Apply");
        settle(filter::isFinishing, () -> texts(filter));
        settle(() -> !texts(tracker).contains("ada-list-one.org"), () -> texts(tracker));
        assertTrue(texts(tracker), texts(tracker).contains("example.com"));
    }

    /** The Domain status row's dialog: {@code status} ticked or unticked, then OK. */
    private static void pickStatus(TrackerFilterActivity filter, String status) {
        tap(filter, "Domain status");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        int position = 0;
        while (!texts(items.getChildAt(position)).contains(status)) position++;
        assertShown(items.getChildAt(position));
        assertTrue(items.performItemClick(items.getChildAt(position), position, 0));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
