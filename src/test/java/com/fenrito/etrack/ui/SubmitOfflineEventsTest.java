/*
 * Tests SubmitOfflineEvents, the review screen for the rows stored in WOSDetails. Rows are either
 * made through the capture screens (WOSMainDetails, then WOSSubDetails) or seeded with storeRow.
 * Picking a status and pressing submit sends the ticked rows to the backend and deletes them
 * locally. Two statuses branch off as soon as they are picked: "Exception" opens WODetailsScreen
 * in review mode, and "Completed" goes to the signature screen, which sends the rows after
 * signing. Helpers come from QrScanTest and WOSOfflineCaptureTest, and review() must be told how
 * many rows to wait for.
 */
package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.runUntil;
import static com.fenrito.etrack.testing.Screens.awaitStarted;
import static com.fenrito.etrack.testing.Screens.drawSignature;
import static com.fenrito.etrack.testing.Screens.open;
import static com.fenrito.etrack.testing.Screens.pick;
import static com.fenrito.etrack.testing.Screens.text;
import static com.fenrito.etrack.testing.Screens.type;
import static com.fenrito.etrack.ui.QrScanTest.await;
import static com.fenrito.etrack.ui.QrScanTest.grantScanPermissions;
import static com.fenrito.etrack.ui.QrScanTest.press;
import static com.fenrito.etrack.ui.QrScanTest.rows;
import static com.fenrito.etrack.ui.QrScanTest.scan;
import static com.fenrito.etrack.ui.QrScanTest.storeRow;
import static com.fenrito.etrack.ui.QrScanTest.tap;
import static com.fenrito.etrack.ui.WOSOfflineCaptureTest.ITEM;
import static com.fenrito.etrack.ui.WOSOfflineCaptureTest.PKG;
import static com.fenrito.etrack.ui.WOSOfflineCaptureTest.dimensions;
import static com.fenrito.etrack.ui.WOSOfflineCaptureTest.pickPackageType;
import static com.fenrito.etrack.ui.WOSOfflineCaptureTest.row;
import static com.fenrito.etrack.ui.WOSOfflineCaptureTest.scanned;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Reviewing the offline rows and submitting them with a status. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOfflineEventsTest {

    @Rule
    public final TestBackend backend = new TestBackend("field1", "field-pass-1");

    @Before
    public void setUp() throws Exception {
        // Granting before every test lets the capture screens' scan buttons start the scanner
        // without permission prompts.
        grantScanPermissions();
    }

    /** SubmitOfflineEvents as the capture screens' Review button opens it, with its rows shown. */
    static SubmitOfflineEvents review(int rowCount) {
        // The screen needs no extras; it reads its rows from the local table itself.
        SubmitOfflineEvents review = open(SubmitOfflineEvents.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmitOfflineEvents.class));
        ListView list = review.findViewById(R.id.list_saved);
        // The list fills after the screen has loaded, so this waits on laid-out children. Zero
        // rows is met as soon as the list is empty.
        runUntil(rowCount + " rows", () -> list.getChildCount() == rowCount);
        return review;
    }

    static void pickStatus(SubmitOfflineEvents review, String status) {
        press(review, R.id.select_status);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView statuses = dialog.findViewById(R.id.lv_status);
        // The statuses arrive after the dialog opens. The wait ends only at exactly nine entries,
        // so a list of another size keeps it waiting.
        runUntil("the statuses", () -> statuses.getCount() == 9);
        pick(dialog, status);
    }

    @Test
    public void tickedRowsAreSentWithTheStatusAndLeaveTheTable() {
        WOSMainDetails pkg = scanned(WOSMainDetails.class, String.format(PKG, "201"));
        // Package type choice 1 is stored as "Pallet", as the server record checked below shows.
        pickPackageType(pkg, 1);
        dimensions(pkg, "1", "2", "3");
        press(pkg, R.id.save_details);
        // "Yes" to scanning another item lets the package screen scan again, and an item code
        // opens WOSSubDetails.
        tap(await("Your package details confirmed. Do you want to scan another item?"), R.id.btnyes);
        WOSSubDetails item = open(WOSSubDetails.class, scan(pkg, String.format(ITEM, "301")));
        dimensions(item, "1", "1", "1");
        press(item, R.id.save_details);
        // "No" keeps the item screen open, so its Review button can be pressed.
        tap(await("Your item details confirmed. Do you want to scan another item?"), R.id.btnno);
        press(item, R.id.btn_review);
        assertEquals(SubmitOfflineEvents.class.getName(), awaitStarted(item).getComponent().getClassName());

        SubmitOfflineEvents review = review(2);
        ListView list = review.findViewById(R.id.list_saved);
        assertEquals("1 201 In Progress", row(list, 0, R.id.lbl_id, R.id.txt_item_id, R.id.item_status));
        assertEquals("2 301 In Progress", row(list, 1, R.id.lbl_id, R.id.txt_item_id, R.id.item_status));
        assertEquals("P - 1/2", text(review, R.id.pcount));
        assertEquals("I - 1/3", text(review, R.id.icount));
        // Stored rows start ticked, so tapping the second row's checkbox unticks item 301 and only
        // package 201 is sent.
        list.getChildAt(1).findViewById(R.id.item_check_list).performClick();
        pickStatus(review, "Arrive Warehouse");
        press(review, R.id.btn_submit);
        // Confirming the sub-line question also gives the status to item 302 on the server,
        // although 302 was never stored locally.
        tap(await("Do you want to change the Sub line Item details status?"), R.id.btnyes);
        // Submitting is asynchronous, so this waits for the sent package row to leave the table
        // before reading the server.
        runUntil("the sent row to leave", () -> rows("AutoID").size() == 1);

        JsonObject sent = backend.server.record("package", "201");
        assertEquals("Arrive Warehouse", sent.get("LHStatus").getAsString());
        assertEquals("1 2 3 Pallet", sent.get("Length").getAsInt() + " " + sent.get("Breadth").getAsInt() + " "
                + sent.get("Height").getAsInt() + " " + sent.get("PackageType").getAsString());
        assertEquals("Arrive Warehouse", backend.server.record("item", "302").get("ItemValue1").getAsString());
        // Item 301 was not sent, so its server record keeps length 0 and not the 1 captured
        // locally.
        assertEquals(0, backend.server.record("item", "301").get("Length").getAsInt());
        // Only the unticked item row is left.
        assertEquals(Arrays.asList("1|I|301"), rows("AutoID,ItemDesc,Booking_LineItem_Detail_Id"));
        assertEquals("P - 0/2", text(review, R.id.pcount));
    }

    @Test
    public void submitRefusesNoStatusAndNoTickedRow() {
        storeRow("P", "201", "101");
        SubmitOfflineEvents review = review(1);
        press(review, R.id.btn_submit);
        // Without a picked status, submit stops at this check before it looks at the ticks.
        await("Please select the Status").dismiss();

        ((ListView) review.findViewById(R.id.list_saved)).getChildAt(0).findViewById(R.id.item_check_list).performClick();
        press(review, R.id.btn_submit);
        await("Choose at least one item to Submit.");
        // Unticking is written to the table at once.
        assertEquals(Arrays.asList("false"), rows("CheckedStatus"));
        // Neither refusal reaches the server: the package keeps its earlier status.
        assertEquals("In Progress", backend.server.record("package", "201").get("LHStatus").getAsString());
    }

    @Test
    public void backWithNoRowsClosesTheScreen() {
        // With zero rows, back closes the screen.
        SubmitOfflineEvents review = review(0);
        review.onBackPressed();
        assertTrue(review.isFinishing());
    }

    @Test
    public void exceptionOpensTheServiceInReviewMode() {
        storeRow("P", "201", "101");
        storeRow("I", "303", "101");
        SubmitOfflineEvents review = review(2);
        // Picking "Exception" acts without submit: it starts the work-order screen at once.
        pickStatus(review, "Exception");

        Intent wo = awaitStarted(review);
        assertEquals(WODetailsScreen.class.getName(), wo.getComponent().getClassName());
        assertEquals("101", wo.getStringExtra("ServiceID"));
        assertEquals("Exception", wo.getStringExtra("ReviewStatus"));
        // Every stored row's Emailed column is set to "Exception".
        assertEquals(Arrays.asList("Exception", "Exception"), rows("Emailed"));
    }

    @Test
    public void finishedStatusIsSignedThenTheRowsAreSent() {
        storeRow("P", "202", "101");
        storeRow("I", "301", "101");
        SubmitOfflineEvents review = review(2);
        // Picking "Completed" starts the signature screen instead of sending the rows.
        pickStatus(review, "Completed");
        Intent sign = awaitStarted(review);
        // Status 6 is the value WODetailsScreenTest finds stored for a completed order.
        assertEquals("6", sign.getStringExtra("StatusID"));
        assertEquals("1", sign.getStringExtra("flagDel"));

        WOSignatureScreenReview signature = open(WOSignatureScreenReview.class, sign);
        drawSignature(signature, 10, 10, 60, 60, 90, 90);
        type(signature, R.id.val_receiver_name, "Dana Field");
        // Submitting the signature sends the service, the stored rows and the server's other items
        // for it, then returns home.
        press(signature, R.id.btn_submit);

        assertEquals(WOHomeScreen.class.getName(), awaitStarted(signature).getComponent().getClassName());
        JsonObject wo = backend.server.record("woservice", "101");
        assertEquals("Completed Dana Field", wo.get("StatusType").getAsString() + " " + wo.get("Receiver_name").getAsString());
        assertEquals("Completed", backend.server.record("package", "202").get("LHStatus").getAsString());
        // Item 303 was never stored locally, yet it is completed along with the stored 301.
        assertEquals("Completed", backend.server.record("item", "303").get("ItemValue1").getAsString());
        assertEquals("Completed", backend.server.record("item", "301").get("ItemValue1").getAsString());
        // All sent rows are deleted, leaving the table empty.
        assertEquals(0, rows("AutoID").size());
    }
}
