/*
 * Tests the home screen's scan flow: the permission requests, the result the scanner activity
 * hands back, and the screen, dialog or toast each kind of scanned text leads to. The scanner
 * itself never runs. scanner takes the intent the home screen started for a result, and scanResult
 * delivers a made-up SCAN_RESULT back to the home screen. Each scan therefore goes press, then
 * scanResult, then a wait for a dialog, a toast or a started screen. Offline WOSDetails rows are
 * seeded with storeRow and read back with rows. shown reads dialog text whether the dialog is a
 * custom one or an AlertDialog.
 */
package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.awaitProgressDismissed;
import static com.fenrito.etrack.testing.MainLooperWait.runUntil;
import static com.fenrito.etrack.testing.Screens.awaitStarted;
import static com.fenrito.etrack.testing.Screens.message;
import static com.fenrito.etrack.testing.Screens.open;
import static com.fenrito.etrack.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.testing.MainLooperWait;
import com.fenrito.etrack.testing.TestBackend;
import com.fenrito.etrack.util.DBAdapter;
import com.google.gson.JsonObject;

import in.backfeed.ConsumerPhone.zxing.client.android.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The home screen's scan button and what each scanned code opens. Its static helpers serve
 * the other WOS test classes of this package too.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @Rule
    public final TestBackend backend = new TestBackend("field1", "field-pass-1");

    /** The home screen as Splash/Login open it; its 6-s dashboard poll (not tested here) is stopped. */
    static WOHomeScreen home() {
        // The isFrom extra marks an arrival from login. setup takes the activity through to
        // resumed.
        WOHomeScreen home = Robolectric.buildActivity(WOHomeScreen.class,
                new Intent().putExtra("isFrom", "login_layout")).setup().get();
        // The timer is cancelled right after setup, before any test step runs.
        home.repeatTask.cancel();
        // Returns only after the progress dialog of the first loads has closed.
        awaitProgressDismissed();
        return home;
    }

    /**
     * Granting both permissions before the scan button is pressed lets the button open the scanner
     * without asking.
     */
    static void grantScanPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Hands the scanner that {@code a} opened a scanned text and returns the screen it opens. */
    static Intent scan(Activity a, String text) {
        // scan expects the result to start an activity and returns that intent. scanResult alone
        // is used where a dialog or toast is expected instead.
        scanResult(a, text);
        return awaitStarted(a);
    }

    static void scanResult(Activity a, String text) {
        // receiveResult delivers the intent to the activity's result callback with RESULT_OK and
        // the text under SCAN_RESULT.
        shadowOf(a).receiveResult(scanner(a), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    static Intent scanner(Activity a) {
        // Takes the pending start-for-result and checks that it targets CaptureActivity with
        // request code 0. It therefore fails if the button did not open the scanner.
        ShadowActivity.IntentForResult scanner = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        assertEquals(0, scanner.requestCode);
        // Clearing the started list stops the scanner's intent from being taken for the screen the
        // scan opens.
        shadowOf(a).clearNextStartedActivities();
        return scanner.intent;
    }

    /** Text of the dialog shown last (custom dialogs' text_header, else the alert's message). */
    static String shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown or the latest one was dismissed, which the
        // cancelled-scan test relies on.
        if (d == null || !d.isShowing()) return null;
        TextView header = d.findViewById(R.id.text_header);
        // The cast assumes that a dialog without text_header is an AlertDialog.
        return header != null ? header.getText().toString() : message((AlertDialog) d);
    }

    static Dialog await(String text) {
        // Polls until the latest dialog's text equals text exactly.
        runUntil("\"" + text + "\"", () -> text.equals(shown()));
        return ShadowDialog.getLatestDialog();
    }

    static void press(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    static DBAdapter db() {
        return DBAdapter.getDBAdapterInstance(RuntimeEnvironment.getApplication());
    }

    /** The given columns of every WOSDetails row, in AutoID order, joined with "|". */
    static ArrayList<String> rows(String columns) {
        ArrayList<String> out = new ArrayList<>();
        // Each row comes back as a list of column strings. Joining them with | gives one
        // comparable string per row.
        for (ArrayList<String> r : db().selectRecordsFromDBList(
                "SELECT " + columns + " FROM WOSDetails ORDER BY AutoID", null)) {
            out.add(String.join("|", r));
        }
        return out;
    }

    /** A stored offline row, as the capture screens leave it (only the columns the tests use). */
    static void storeRow(String level, String id, String serviceId) {
        ContentValues cv = new ContentValues();
        cv.put("ItemDesc", level);
        // A P row stores id as its header id with detail id "0". Any other level stores it the
        // other way round.
        cv.put(level.equals("P") ? "Booking_LineItem_Header_Id" : "Booking_LineItem_Detail_Id", id);
        cv.put(level.equals("P") ? "Booking_LineItem_Detail_Id" : "Booking_LineItem_Header_Id", "0");
        cv.put("Service_Id", serviceId);
        cv.put("CheckedStatus", "true");
        db().insertRecordsInDB("WOSDetails", null, cv);
    }

    
    @Test
    public void scanAsksCameraThenStorageAndOpensLabels() {
        WOHomeScreen home = home();
        press(home, R.id.btn_qr);
        // The home screen asks for camera first and storage second, one permission per request.
        // Each is granted and its result delivered before the next request is expected.
        for (String permission : new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
            assertEquals(permission, asked.requestedPermissions[0]);
            shadowOf(home.getApplication()).grantPermissions(permission);
            // The result callback is called directly, as the system would call it after the user
            // accepts.
            home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED});
        }

        // A label code with a lowercase type and a newline between its fields still opens
        // LabelDetails for 501.
        Intent label = scan(home, "QrcodeType:lbl\nLabel Id:501");
        assertEquals("501", open(LabelDetails.class, label).labelVal);

        // button2 is pressed before each later label scan, and those scans use comma-separated
        // fields.
        press(home, R.id.button2);
        scanResult(home, "QrcodeType:LBL,Label Id:502");
        // For label 502 the scan leads to the reopen question instead of a screen.
        AlertDialog reopen = (AlertDialog) await("Item has already been completed. Do you want to reopen?");
        reopen.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Answering yes starts a screen that carries the label id under LabelID.
        assertEquals("502", awaitStarted(home).getStringExtra("LabelID"));

        // Record 501 is reused as 503 with ScanbyUser removed, so the scan meets a label that
        // lacks the field entirely. It opens directly.
        JsonObject unscanned = backend.server.record("label", "501");   // no ScanbyUser at all
        unscanned.addProperty("LabeleId", 503);
        unscanned.remove("ScanbyUser");
        backend.server.put("label", unscanned);
        press(home, R.id.button2);
        assertEquals("503", scan(home, "QrcodeType:LBL,Label Id:503").getStringExtra("LabelID"));

        press(home, R.id.button2);
        scanResult(home, "QrcodeType:LBL,Label Id:599");                 // no such label
        runUntil("the message", () -> "Something went Wrong !".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scanOpensBookingAndLineItems() {
        grantScanPermissions();
        WOHomeScreen home = home();
        press(home, R.id.btn_qr);
        // TF codes open BookingDetailsScreen with the booking id.
        Intent booking = scan(home, "QrcodeType:TF,Booking Id:601");
        assertEquals(BookingDetailsScreen.class.getName(), booking.getComponent().getClassName());
        assertEquals("601", booking.getStringExtra("BookingId"));

        press(home, R.id.btn_qr);
        // DO codes open MainItemDetails for level H and SubMainItemDetails for level D.
        assertEquals(MainItemDetails.class.getName(),
                scan(home, "QrcodeType:DO,Item Id:LI7001H,Item Added At:H").getComponent().getClassName());
        press(home, R.id.btn_qr);
        assertEquals(SubMainItemDetails.class.getName(),
                scan(home, "QrcodeType:DO,Item Id:LI7001D1,Item Added At:D").getComponent().getClassName());
    }

    @Test
    public void scanOpensWosPackagesAndItems() {
        // Seeds a pending row under another service id, 104, so a scan for service 101 asks a
        // question first.
        storeRow("P", "202", "104");
        grantScanPermissions();
        WOHomeScreen home = home();
        press(home, R.id.btn_qr);
        scanResult(home, "QrcodeType:WOS,Label Id:201,Item Added At:H,Service_Id:101");
        Dialog pending = await("You have pending items to Review or do you want to start the New service?");
        // Choosing no starts WOSMainDetails, and the check below shows the offline rows are gone.
        tap(pending, R.id.btnno);
        assertEquals("201", text(open(WOSMainDetails.class, awaitStarted(home)), R.id.val_lineitem));
        assertEquals(new ArrayList<String>(), rows("AutoID"));

        press(home, R.id.btn_qr);
        Intent item = scan(home, "QrcodeType:WOS,Label Id:303,Item Added At:D,Service_Id:101");
        assertEquals("303", text(open(WOSSubDetails.class, item), R.id.val_lineitem));
        press(home, R.id.btn_qr);
        // A space after the colon in Label Id is accepted and gives the same id.
        Intent spaced = scan(home, "QrcodeType:WOS,Label Id: 303,Item Added At:D,Service_Id:101");
        assertEquals("303", text(open(WOSSubDetails.class, spaced), R.id.val_lineitem));

        press(home, R.id.btn_qr);
        // Item 302 leads to the already-completed dialog.
        scanResult(home, "QrcodeType:WOS,Label Id:302,Item Added At:D,Service_Id:101");
        await("This Item is already completed.");
        press(home, R.id.btn_qr);
        // Without a Service_Id the scan stops at a dialog and starts no screen.
        scanResult(home, "QrcodeType:WOS,Label Id:202,Item Added At:H");
        await("Empty Service_Id.");
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void unknownCodeIsRefusedAndCancelledScanDoesNothing() {
        grantScanPermissions();
        WOHomeScreen home = home();
        press(home, R.id.btn_qr);
        // Text without the expected fields is refused with a dialog.
        scanResult(home, "HELLO-42");
        await("Invalid Qr Code").dismiss();

        press(home, R.id.btn_qr);
        // A cancelled result carries no intent. After a second of looper time, nothing is shown or
        // started and the screen stays open.
        shadowOf(home).receiveResult(scanner(home), Activity.RESULT_CANCELED, null);
        MainLooperWait.advance(java.time.Duration.ofSeconds(1));
        assertFalse(home.isFinishing());
        assertNull(shown());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void expiredSessionOnScanLogsOutAndClearsOfflineRows() {
        // The seeded row lets the test show that logout empties the offline table.
        storeRow("P", "202", "101");
        grantScanPermissions();
        WOHomeScreen home = home();
        // Sessions expire only after the home screen has loaded, so only the scan's request meets
        // the expiry.
        backend.server.expireSessions();
        press(home, R.id.btn_qr);
        scanResult(home, "QrcodeType:WOS,Label Id:201,Item Added At:H,Service_Id:101");
        AlertDialog expired = (AlertDialog) await("User Session has expired. Please try to Login again.");
        // Pressing OK starts LoginScreen, clears the offline rows and turns remember-me off.
        expired.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(LoginScreen.class.getName(), awaitStarted(home).getComponent().getClassName());
        assertEquals(new ArrayList<String>(), rows("AutoID"));
        assertFalse(new com.fenrito.etrack.data.AppPreferences(home).getRememberMe());
    }
}
