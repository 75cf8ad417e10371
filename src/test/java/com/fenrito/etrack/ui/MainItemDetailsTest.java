/*
 * Exercises MainItemDetails and SubMainItemDetails, the screens opened for a header or a detail
 * line item, against the TestBackend rule. Each test sets status, warehouse and location through
 * list dialogs with pick, then presses a save button with save. It then checks both the record the
 * backend stored, through assertStored, and the fields of the screen reloaded after the save. save
 * returns the new instance that replaces the old one, so later steps must use its result. The last
 * tests cover clearing the location when the warehouse changes, and the expired-session path back
 * to login.
 */
package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.awaitProgressDismissed;
import static com.fenrito.etrack.testing.MainLooperWait.runUntil;
import static com.fenrito.etrack.testing.Screens.awaitStarted;
import static com.fenrito.etrack.testing.Screens.follow;
import static com.fenrito.etrack.testing.Screens.message;
import static com.fenrito.etrack.testing.Screens.open;
import static com.fenrito.etrack.testing.Screens.text;
import static com.fenrito.etrack.ui.ScanQRCodeTest.lookUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.testing.Screens;
import com.fenrito.etrack.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Updating the status, warehouse and location of a line item, then the reload. */
@RunWith(RobolectricTestRunner.class)
public class MainItemDetailsTest {

    /**
     * Exact text of the session-expired alert. The last test waits until the latest alert shows
     * it.
     */
    private static final String EXPIRED = "User Session has expired. Please try to Login again.";

    @Rule
    public final TestBackend backend = new TestBackend("field1", "field-pass-1");

    
    /** Taps {@code picker}, then {@code text} in the list dialog it opens. */
    private static void pick(View picker, String text) {
        // The click opens an AlertDialog list. Screens.pick taps the row with the matching text in
        // the latest such dialog.
        picker.performClick();
        Screens.pick(ShadowAlertDialog.getLatestAlertDialog(), text);
        awaitProgressDismissed();                         // a warehouse pick loads its locations
    }

    /** Presses Save and returns the screen reloaded in its place, loaded. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T save(T screen, View saveButton) {
        // Saving replaces this screen with a new instance of the same class. follow returns that
        // instance, so callers must reassign their variable.
        saveButton.performClick();
        // The cast is unchecked because getClass is typed as Class<? extends T>, but it is the
        // runtime class of screen itself.
        return follow(screen, (Class<T>) screen.getClass());
    }

    /**
     * Compares five fields of one stored lineitem record, found by id. wid and lid are the numeric
     * ids that belong with the wh and loc names.
     */
    private void assertStored(String id, String status, int wid, int lid, String wh, String loc) {
        JsonObject r = backend.server.record("lineitem", id);
        assertEquals(status, r.get("Status").getAsString());
        assertEquals(wid, r.get("WarehouseID").getAsInt());
        assertEquals(lid, r.get("LocationID").getAsInt());
        assertEquals(wh, r.get("Warehouse").getAsString());
        assertEquals(loc, r.get("Location").getAsString());
    }

    @Test
    public void mainItemDetailsSavesHeaderAndSubItem() {
        // lookUp, shared from ScanQRCodeTest, gives the intent this screen opens with.
        MainItemDetails main = open(MainItemDetails.class, lookUp("LI7001H"));
        // Waits for the first load so the pickers have their choices.
        awaitProgressDismissed();
        // The order of picks matters. Status comes first, then warehouse, because a warehouse pick
        // loads the locations that the next pick chooses from.
        pick(main.findViewById(R.id.select_statusmain), "Agility Warehouse OUT");
        pick(main.findViewById(R.id.select_warehousemain), "AGW-DXB");
        pick(main.findViewById(R.id.select_locationmain), "Rack A2");
        main = save(main, main.findViewById(R.id.txt_save));

        // On the backend, AGW-DXB is warehouse 1 and Rack A2 is location 12, so the saved ids must
        // match the picked names.
        assertStored("LI7001H", "Agility Warehouse OUT", 1, 12, "AGW-DXB", "Rack A2");
        // The status id is checked separately because assertStored compares only the status name.
        assertEquals(803, backend.server.record("lineitem", "LI7001H").get("Status_ID").getAsInt());
        // These values are read from the reloaded instance, so they show what the reload fetched,
        // not what the old views held.
        assertEquals("Agility Warehouse OUT", text(main, R.id.select_statusmain));
        assertEquals("AGW-DXB", text(main, R.id.select_warehousemain));
        assertEquals("Rack A2", text(main, R.id.select_locationmain));

        // Opens the sub-item list. Row 0 is the first detail item.
        main.findViewById(R.id.sub_details).performClick();
        ListView subs = main.findViewById(R.id.list_sub_items);
        // A null view is passed; the item click only needs the position to open that row's editor.
        subs.performItemClick(null, 0, 0);                // LI7001D1, "Received"
        // The sub-item editor is an AlertDialog, and its own pickers and save button are found
        // inside it.
        AlertDialog item = ShadowAlertDialog.getLatestAlertDialog();
        pick(item.findViewById(R.id.select_status), "Agility Warehouse IN");
        pick(item.findViewById(R.id.select_warehouseG), "JAFZA-2");
        pick(item.findViewById(R.id.select_locationG), "Bay 1");
        // Saving from the dialog still reloads the whole main screen, so follow is given main.
        main = save(main, item.findViewById(R.id.save_details));

        // JAFZA-2 is warehouse 2, and Bay 1 is location 21.
        assertStored("LI7001D1", "Agility Warehouse IN", 2, 21, "JAFZA-2", "Bay 1");
        subs = main.findViewById(R.id.list_sub_items);
        // getView builds row 0 straight from the adapter, so the check does not depend on the list
        // having laid out its children.
        View row = subs.getAdapter().getView(0, null, subs);
        assertEquals("LI7001D1", text(row, R.id.val_item_id));
        assertEquals("Agility Warehouse IN", text(row, R.id.select_status));
        assertEquals("JAFZA-2", text(row, R.id.select_warehouseG));
        assertEquals("Bay 1", text(row, R.id.select_locationG));
    }

    @Test
    public void subMainItemDetailsSavesSubItemAndHeader() {
        SubMainItemDetails sub = open(SubMainItemDetails.class, lookUp("LI7001D2")); // AGW-DXB, Rack A1
        awaitProgressDismissed();
        pick(sub.findViewById(R.id.subselect_statusmain), "Agility Warehouse OUT");
        pick(sub.findViewById(R.id.select_warehousemain), "JAFZA-2");
        pick(sub.findViewById(R.id.select_locationmain), "Bay 1");
        // The same order of picks as on the main screen, this time for the detail item.
        sub = save(sub, sub.findViewById(R.id.subtxt_save));

        assertStored("LI7001D2", "Agility Warehouse OUT", 2, 21, "JAFZA-2", "Bay 1");
        // The same status name maps to a different id on a detail item: 903 here, against 803 on
        // the header.
        assertEquals(903, backend.server.record("lineitem", "LI7001D2").get("Status_ID").getAsInt());
        assertEquals("LI7001D2", text(sub, R.id.subval_item_id));
        assertEquals("Agility Warehouse OUT", text(sub, R.id.subselect_statusmain));

        // The header's fields appear inside the sub screen and are saved through mainsubtxt_save.
        sub.findViewById(R.id.sub_details).performClick(); // the header pane, LI7001H "Received"
        pick(sub.findViewById(R.id.select_statusmain), "Delivered to Stand");
        sub = save(sub, sub.findViewById(R.id.mainsubtxt_save));

        // Saving the header pane changes only the header. The detail keeps the status it was given
        // earlier.
        assertEquals("Delivered to Stand", backend.server.record("lineitem", "LI7001H").get("Status").getAsString());
        assertEquals("Agility Warehouse OUT", backend.server.record("lineitem", "LI7001D2").get("Status").getAsString());
        // On the reloaded screen the header pane is opened again before its fields are read.
        sub.findViewById(R.id.sub_details).performClick();
        assertEquals("LI7001H", text(sub, R.id.mainval_item_id));
        assertEquals("Delivered to Stand", text(sub, R.id.select_statusmain));

        // isShown confirms the pickers are visible before the two picks below use them.
        pick(sub.findViewById(R.id.select_statusmain), "Agility Warehouse IN"); // the header pane's pickers show
        assertTrue(sub.findViewById(R.id.select_warehousemain).isShown());
        assertTrue(sub.findViewById(R.id.select_locationmain).isShown());
        pick(sub.findViewById(R.id.select_warehousemain), "AGW-DXB");
        pick(sub.findViewById(R.id.select_locationmain), "Rack A2");
        // The returned screen is not used, because only the stored records are checked afterwards.
        save(sub, sub.findViewById(R.id.mainsubtxt_save));

        // The header save leaves the detail item's own values as they were.
        assertStored("LI7001H", "Agility Warehouse IN", 1, 12, "AGW-DXB", "Rack A2");
        assertStored("LI7001D2", "Agility Warehouse OUT", 2, 21, "JAFZA-2", "Bay 1");
    }

    /** A newly picked warehouse empties the location field: no location of the old one is saved with it. */
    @Test
    public void newWarehouseIsNotSavedWithTheOldLocation() {
        // Keeps the record as first served, with Bay 1, so it can be put back before the last part
        // of the test.
        JsonObject inBay1 = backend.server.record("lineitem", "LI7002H");
        MainItemDetails main = open(MainItemDetails.class, lookUp("LI7002H")); // JAFZA-2, Bay 1
        awaitProgressDismissed();
        pick(main.findViewById(R.id.select_warehousemain), "AGW-DXB");
        // Picking a new warehouse empties the location text at once, before any save.
        assertEquals("", text(main, R.id.select_locationmain));
        main = save(main, main.findViewById(R.id.txt_save));
        // With no location picked, the saved LocationID is 0 and the location name is empty.
        assertStored("LI7002H", "Agility Warehouse IN", 1, 0, "AGW-DXB", "");

        main = open(MainItemDetails.class, lookUp("LI7001H"));
        awaitProgressDismissed();
        main.findViewById(R.id.sub_details).performClick();
        ((ListView) main.findViewById(R.id.list_sub_items)).performItemClick(null, 1, 1); // LI7001D2
        AlertDialog item = ShadowAlertDialog.getLatestAlertDialog();
        pick(item.findViewById(R.id.select_warehouseG), "JAFZA-2");
        save(main, item.findViewById(R.id.save_details));
        // The sub-item dialog follows the same rule: the changed warehouse is saved with location
        // 0.
        assertStored("LI7001D2", "Agility Warehouse IN", 2, 0, "JAFZA-2", "");

        // Restores LI7002H to Bay 1, since the first part saved it without a location. The header
        // pane then starts again from a stored location.
        backend.server.put("lineitem", inBay1);
        SubMainItemDetails sub = open(SubMainItemDetails.class, lookUp("LI7002D1"));
        awaitProgressDismissed();
        sub.findViewById(R.id.sub_details).performClick(); // the header pane, LI7002H
        pick(sub.findViewById(R.id.select_warehousemain), "AGW-DXB");
        save(sub, sub.findViewById(R.id.mainsubtxt_save));
        assertStored("LI7002H", "Agility Warehouse IN", 1, 0, "AGW-DXB", "");
    }

    @Test
    public void sessionExpiredBeforeTheScreenOpensSendsBackToLogin() {
        // The intent is taken while the session is still valid. The session then expires before
        // the screen opens, so the screen's own load meets the expiry.
        Intent intent = lookUp("LI7001H");
        backend.expireSession();
        MainItemDetails main = open(MainItemDetails.class, intent);

        // The alert comes from the screen's load. The wait polls the latest alert's message until
        // it matches.
        runUntil("the session dialog", () -> EXPIRED.equals(message(ShadowAlertDialog.getLatestAlertDialog())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Pressing OK on the alert starts LoginScreen, and awaitStarted waits for that start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginScreen.class.getName(), awaitStarted(main).getComponent().getClassName());
    }
}
