/*
 * Drives WOHomeScreen under Robolectric against a backend rule signed in as field1, and adds three
 * work orders before each test so every dashboard tab has rows. Each test opens the screen through
 * open(), which builds the activity and waits for its progress dialog to close. Rows are read
 * through the list adapter rather than the laid-out children, so ids can be checked whatever the
 * list's height. Tests change backend records through backend.server.record/put, either before
 * open() or while the screen is polling, and then check the counts string and the row ids.
 * tearDown stops the screen's repeating poll so it does not outlive the test.
 */
package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.awaitProgressDismissed;
import static com.fenrito.etrack.testing.MainLooperWait.awaitSnackbar;
import static com.fenrito.etrack.testing.MainLooperWait.runUntil;
import static com.fenrito.etrack.testing.Screens.awaitDialog;
import static com.fenrito.etrack.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.testing.MainLooperWait;
import com.fenrito.etrack.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dashboard, tabs, poll, row tap and delete on WOHomeScreen, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class WOHomeScreenTest {

    /**
     * The rule signs in as field1 before each test; trafficUserGetsOnlyTheBookingSearch signs in
     * again as another user before it opens the screen.
     */
    @Rule
    public final TestBackend backend = new TestBackend("field1", "field-pass-1");
    private WOHomeScreen screen;

    /**
     * Each copy differs from 102 only in id, status and stand number, so the tabs can be told
     * apart by id alone.
     */
    @Before
    public void setUp() throws Exception {
        // Seed for user 5: 101 In progress (3), 102 Assigned (1), 103 Completed (6), 104 Exception (7).
        addWo(106, 9);
        addWo(107, 8);
        addWo(108, 11);
    }

    @After
    public void tearDown() {
        // screen is still null when a test fails before open(), and the cancel is skipped then.
        if (screen != null) {
            screen.repeatTask.cancel();   // the 6-s poll runs on a Timer nobody stops
        }
    }

    /** A copy of work order 102 under another id and status, with no stand. */
    private void addWo(int id, int status) {
        // Starts from 102's record, so the new order keeps 102's other keys, including its
        // AssignedTo, and shows up for the same user as 102.
        JsonObject wo = backend.server.record("woservice", "102");
        wo.addProperty("Mstr_WOService_Id", id);
        wo.addProperty("Status", status);
        // The empty stand number makes 106's row show "--" in the dashboard test, where 106 is the
        // second Active row.
        wo.addProperty("StandNo", "");
        backend.server.put("woservice", wo);
    }

    /** WOHomeScreen as LoginScreen opens it, loaded. */
    private void open() {
        // setup() runs the activity up to resumed with an explicit intent; the wait lets the first
        // dashboard load finish before any assertion.
        screen = Robolectric.buildActivity(WOHomeScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), WOHomeScreen.class)).setup().get();
        awaitProgressDismissed();
    }

    private ListView list() {
        return screen.findViewById(R.id.lv_WO);
    }

    /** Row i as the list's adapter draws it (a row is taller than a phone's list, so few are laid out). */
    private View row(int i) {
        // Passing null as the convert view makes the adapter build a fresh row each time, so a row
        // can be read even when it is not on screen.
        return list().getAdapter().getView(i, null, list());
    }

    private List<String> rowIds() {
        List<String> ids = new ArrayList<>();
        // Loops over the adapter count, not the laid-out children, so rows past the visible area
        // are included.
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            ids.add(text(row(i), R.id.val_WOID));
        }
        return ids;
    }

    /** Waits until the list shows exactly these ids, in this order. */
    private void awaitRows(Duration timeout, String... ids) {
        // Compares whole lists, so a missing, extra or reordered id keeps the wait going until the
        // timeout.
        runUntil("rows " + Arrays.toString(ids), () -> rowIds().equals(Arrays.asList(ids)), timeout);
    }

    private void awaitRows(String... ids) {
        awaitRows(MainLooperWait.TIMEOUT, ids);
    }

    private String counts() {
        // Joined as Active/Pending/Completed/In progress, so "2/1/2/2" means 2 active, 1 pending,
        // 2 completed and 2 in progress.
        View s = screen.getWindow().getDecorView();
        return text(s, R.id.active_count) + "/" + text(s, R.id.pending_count) + "/"
                + text(s, R.id.completed_count) + "/" + text(s, R.id.progress_count);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void dashboardShowsCountsRowsTabsAndOpensTappedRow() {
        open();

        assertEquals("field1(AE)", text(screen.getWindow().getDecorView(), R.id.username));
        // Worked from the seed and setUp: Active 102 and 106, Pending 104, Completed 103 and 108,
        // In progress 101 and 107, which gives "2/1/2/2".
        assertEquals("2/1/2/2", counts());
        awaitRows("102", "106");
        // Row 0 of the Active tab is 102, so these fields come from its seed record.
        View row = row(0);
        assertEquals("1", text(row, R.id.unique_id));
        assertEquals("6", text(row, R.id.val_Qty));
        assertEquals("INV-1102", text(row, R.id.val_invoice));
        assertEquals("Northwind Displays", text(row, R.id.val_exb));
        assertEquals("Northwind Displays", text(row, R.id.val_party_name));
        assertEquals("2019-06-11 10:00:00", text(row, R.id.val_datetime));
        assertEquals("STORAGE", text(row, R.id.val_servce));
        assertEquals("S-12", text(row, R.id.val_standno));
        assertEquals("H1", text(row, R.id.val_hallno));
        assertEquals("--", text(row(1), R.id.val_standno));

        // Each tab click reloads the list after the click returns, so every check waits with
        // awaitRows.
        click(R.id.button_pending);
        awaitRows("104");
        click(R.id.btn_completed);
        awaitRows("103", "108");
        click(R.id.btn_inprogress);
        awaitRows("101", "107");

        // Taps the second In progress row; the started intent must name WODetailsScreen and carry
        // 107 as a string extra.
        list().performItemClick(row(1), 1, list().getItemIdAtPosition(1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WODetailsScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("107", next.getStringExtra("Mstr_WOService_Id"));
    }

    /** Poll reload on the Completed tab must keep all its codes (6, 10, 11, 18). */
    @Test
    public void pollReloadsCountsAndListWhenBackendChanges() {
        open();
        click(R.id.btn_completed);
        awaitRows("103", "108");

        // Moving 101 from 3 to 10 and adding 109 with 18 puts two more orders in Completed and
        // takes one from In progress, so the counts go from 2/1/2/2 to 2/1/4/1.
        JsonObject changed = backend.server.record("woservice", "101");
        changed.addProperty("Status", 10);
        backend.server.put("woservice", changed);
        addWo(109, 18);

        // The 20-second timeout leaves room for more than one 6-second poll after the change.
        runUntil("the poll to reload the counts", () -> counts().equals("2/1/4/1"), Duration.ofSeconds(20));
        // The Completed tab stays selected, so the poll's reload must bring in 101 and 109 beside
        // 103 and 108, in id order.
        awaitRows("101", "103", "108", "109");
    }

    @Test
    public void deleteSendsTickedWorkOrdersOnly() {
        open();
        awaitRows("102", "106");

        // Select all ticks both Active rows; 106 is then unticked through its own checkbox, so
        // only 102 should be sent.
        click(R.id.select_all);
        row(1).findViewById(R.id.item_check_list).performClick();   // untick 106
        click(R.id.button_delete);
        // Nothing is sent until the confirmation dialog's positive button is pressed.
        awaitDialog("Sure, you want to delete WO ?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // 102 was Active, so only the Active count drops, from 2 to 1.
        runUntil("102 deleted and counted out", () -> counts().equals("1/1/2/2"));
        assertTrue(backend.server.record("woservice", "102").get("Is_Delete_Mobile").getAsBoolean());
        // Checks has() rather than a false value: the copy made in setUp never had the key, and a
        // delete of 106 would have added it.
        assertFalse(backend.server.record("woservice", "106").has("Is_Delete_Mobile"));
        awaitRows("106");
    }

    @Test
    public void deleteWithNothingTickedAsksForSelection() {
        open();
        awaitRows("102", "106");

        click(R.id.button_delete);

        // With no row ticked nothing is deleted, and the unchanged counts confirm it.
        awaitSnackbar(screen, "Please select at least one Work Order for delete.");
        assertEquals("2/1/2/2", counts());
    }

    @Test
    public void trafficUserGetsOnlyTheBookingSearch() throws Exception {
        backend.signIn("traffic1", "traffic-pass-1");
        JsonObject wo = backend.server.record("woservice", "102");
        // Reassigns 102 to user 6 before the screen opens; the counts and the list below must
        // still be empty.
        wo.addProperty("AssignedTo", 6);
        backend.server.put("woservice", wo);

        open();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.topTab).getVisibility());
        // Every work-order control must be hidden while topTab stays visible.
        for (int id : new int[] {R.id.tab1, R.id.tab2, R.id.tab3, R.id.delivery_order, R.id.btn_qr, R.id.scan}) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
        assertEquals("0/0/0/0", counts());
        assertEquals(0, list().getAdapter().getCount());
    }

    @Test
    public void expiredSessionLeadsToLogin() {
        // Expires the session before the screen opens, so its first load already meets the expired
        // session.
        backend.expireSession();
        open();

        awaitDialog("User Session has expired. Please try to Login again.")
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The dialog button finishes the screen asynchronously, so the wait has to come before
        // reading the next started activity.
        runUntil("the screen to finish", screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginScreen.class.getName(), next.getComponent().getClassName());
        // Leaving through an expired session also clears the remember-me preference.
        assertFalse(new AppPreferences(screen).getRememberMe());
    }
}
