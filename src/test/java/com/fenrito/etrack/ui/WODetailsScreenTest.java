/*
 * Drives WODetailsScreen and the screens reached from it (signature, exception, package list and
 * the home dashboard) against the TestBackend rule. Each flow starts from a row tapped in
 * WOHomeScreen's list. fromHome opens home, optionally taps a tile to switch lists, waits for the
 * order to appear, scrolls to it and clicks its row to get the starting intent. load then builds a
 * screen and waits until its progress dialog is gone and, for WODetailsScreen, until its reference
 * section is visible. Results are checked in the backend's woservice and package records and on
 * reopened screens. A push test calls OneSignal's open handling directly.
 */
package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.progressShowing;
import static com.fenrito.etrack.testing.MainLooperWait.runUntil;
import static com.fenrito.etrack.testing.Screens.awaitDialog;
import static com.fenrito.etrack.testing.Screens.awaitStarted;
import static com.fenrito.etrack.testing.Screens.choices;
import static com.fenrito.etrack.testing.Screens.drawSignature;
import static com.fenrito.etrack.testing.Screens.takePhoto;
import static com.fenrito.etrack.testing.Screens.text;
import static com.fenrito.etrack.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.model.ServiceListResponsePOJO;
import com.fenrito.etrack.testing.MainLooperWait;
import com.fenrito.etrack.testing.Screens;
import com.fenrito.etrack.testing.TestBackend;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Work-order view, save, completion, exception, the service's packages and an opened push, each
 * reached from WOHomeScreen as the app reaches it. The screen is a phone of today's size: on Robolectric's default 470dp the home
 * screen's list gets no height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WODetailsScreenTest {

    @Rule
    public final TestBackend backend = new TestBackend("field1", "field-pass-1");

    
    // ------------------------------------------------------------------ view

    @Test
    public void viewShowsServiceSectionsStatusButtonsAndReferences() {
        // Order 101 is listed under the in-progress tile.
        WODetailsScreen unload = open(R.id.btn_inprogress, "101");
        assertEquals("INV-1101", text(unload, R.id.val_invoice_no));
        assertEquals("2019-06-10", text(unload, R.id.val_reqdate));
        assertEquals("WO11/101", text(unload, R.id.val_servicenum));
        assertEquals(View.VISIBLE, unload.findViewById(R.id.q_l_w).getVisibility());
        assertEquals("09:00 AM", text(unload, R.id.val_hours_start));
        assertEquals("In Progress", text(unload, R.id.select_status));
        // next is clickable for this in-progress order but not for the assigned order 102 below.
        assertTrue(unload.findViewById(R.id.next).isClickable());
        assertEquals("PO Number", text(unload, R.id.txt_ref_1));
        assertEquals("CR-09", text(unload, R.id.val_ref_2));
        assertEquals("3", unload.UNRNoOfLifts);                    // the lifts, not the weight (380)
        unload.findViewById(R.id.select_status).performClick();   // an In Progress order offers the others
        // The picker leaves out the order's current status.
        assertFalse(rows(ShadowDialog.getLatestDialog()).contains("In Progress"));
        assertTrue(rows(ShadowDialog.getLatestDialog()).contains("Completed"));

        // Tile 0 keeps the first list, where order 102 shows as Assigned.
        WODetailsScreen storage = open(0, "102");
        assertEquals("Assigned", text(storage, R.id.select_status));
        assertFalse(storage.findViewById(R.id.next).isClickable());
        assertEquals(View.VISIBLE, storage.findViewById(R.id.storage_data_1).getVisibility());
        // The storage checkboxes use the storage type id as their view id, so findViewById(1) is
        // the box for type 1.
        assertTrue(((CheckBox) storage.findViewById(1)).isChecked());   // storage type ids 1 and 3
        assertFalse(((CheckBox) storage.findViewById(2)).isChecked());
        storage.findViewById(R.id.package_level).performClick();
        // With no packages, the screen shows a custom dialog with an OK button instead of starting
        // WOSPackageList.
        runUntil("no-packages dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnok) != null);
        assertEquals("There is no Packages list for this service.",
                text(ShadowDialog.getLatestDialog(), R.id.text_header));
    }

    // ------------------------------------------------------------------ save

    @Test
    public void saveStoresTheStatusAndTheDashboardShowsIt() {
        WODetailsScreen screen = open(0, "102");
        // Picking a status makes save clickable.
        pick(screen, R.id.select_status, "In Progress");
        assertTrue(screen.findViewById(R.id.save_details).isClickable());
        screen.findViewById(R.id.save_details).performClick();

        // Saving starts WOHomeScreen, which home loads before cancelling its poll.
        WOHomeScreen home = home(awaitStarted(screen));
        JsonObject wo = backend.server.record("woservice", "102");
        // In Progress is stored as status 3, and the invoice number and storage flag are still on
        // the record.
        assertEquals(3, wo.get("Status").getAsInt());
        assertEquals("INV-1102", wo.get("InvoiceNo").getAsString());
        assertEquals(1, wo.get("EmpTyStorage").getAsInt());
        // The dashboard's in-progress count becomes 2 once order 102 joins order 101.
        runUntil("two orders in progress", () -> "2".equals(text(home, R.id.progress_count)));
    }

    @Test
    public void saveNeedsAPickedStatusAndAsksAboutThePackages() {
        WODetailsScreen screen = open(R.id.btn_inprogress, "101");
        // Without a picked status, save only shows a snackbar.
        screen.findViewById(R.id.save_details).performClick();
        MainLooperWait.awaitSnackbar(screen, "Please select Status");

        pick(screen, R.id.select_status, "Arrive Warehouse");   // an In Progress order's list lacks
        pick(screen, R.id.select_status, "In Progress");        // In Progress; another status offers it
        // With packages, save first asks whether to change their status. Answering yes gives the
        // packages the new status, package 202 included.
        screen.findViewById(R.id.save_details).performClick();
        runUntil("the package question", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btnyes) != null);
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to change the Package details status?", text(question, R.id.text_header));
        question.findViewById(R.id.btnyes).performClick();

        assertEquals(WOHomeScreen.class.getName(), awaitStarted(screen).getComponent().getClassName());
        assertEquals("In Progress", backend.server.record("package", "202").get("LHStatus").getAsString());
    }

    // ------------------------------------------------------------------ complete

    @Test
    public void completeWithSignatureStoresItAndTheDetailsShowIt() {
        WODetailsScreen screen = open(R.id.btn_inprogress, "101");
        // Picking Completed makes next lead to WOSignatureScreen.
        pick(screen, R.id.select_status, "Completed");
        screen.findViewById(R.id.next).performClick();
        WOSignatureScreen sign = load(WOSignatureScreen.class, shadowOf(screen).getNextStartedActivity());
        sign.findViewById(R.id.btn_submit).performClick();
        // Submitting with an empty pad is refused with a toast.
        assertEquals("Please sign", ShadowToast.getTextOfLatestToast());

        // Draws a stroke through four points and returns the pad view, whose width the shown
        // bitmap is compared with later.
        View pad = drawSignature(sign, 20, 40, 80, 90, 160, 50, 220, 70);
        type(sign, R.id.val_receiver_name, "Dana Field");
        sign.findViewById(R.id.btn_submit).performClick();
        assertEquals(WOHomeScreen.class.getName(), awaitStarted(sign).getComponent().getClassName());
        JsonObject wo = backend.server.record("woservice", "101");
        // Completion stores status 6 together with the receiver name that was typed.
        assertEquals(6, wo.get("Status").getAsInt());
        assertEquals("Dana Field", wo.get("Receiver_name").getAsString());

        WODetailsScreen done = open(R.id.btn_completed, "101");
        assertEquals("Completed", text(done, R.id.select_status));
        // On a completed order, next is no longer clickable.
        assertFalse(done.findViewById(R.id.next).isClickable());
        // The stored signature is shown in a dialog at the pad's width.
        done.findViewById(R.id.show_uri_signature).performClick();
        ImageView shown = ShadowDialog.getLatestDialog().findViewById(R.id.view_sign);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(pad.getWidth(), bitmap.getWidth());
    }

    // ------------------------------------------------------------------ exception

    @Test
    public void exceptionWithCameraPhotoStoresStatusSevenWithPhotoAndDescription() {
        // The storage order is first moved to status 3 so that it is listed under the in-progress
        // tile.
        JsonObject storage = backend.server.record("woservice", "102");
        storage.addProperty("Status", 3);                       // the storage order, in progress
        backend.server.put("woservice", storage);
        WODetailsScreen screen = open(R.id.btn_inprogress, "102");
        // Picking an exception starts ExceptionScreen with the case name.
        pick(screen, R.id.select_exception, "Delivered Damaged");
        ExceptionScreen exception = load(ExceptionScreen.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("Delivered Damaged", text(exception, R.id.val_exp_case));
        type(exception, R.id.txtDesc, "Crate corner crushed");

        // Takes a 64 by 48 photo. The file name shown for it ends in .jpeg.
        takePhoto(exception, 64, 48);
        assertTrue(text(exception, R.id.show_uri).endsWith(".jpeg"));
        exception.findViewById(R.id.btn_submit).performClick();

        assertEquals(WOHomeScreen.class.getName(), awaitStarted(exception).getComponent().getClassName());
        JsonObject wo = backend.server.record("woservice", "102");
        assertEquals(7, wo.get("Status").getAsInt());
        // Delivered Damaged is stored as exception id 80 with status 7. The photo is sent as
        // Base64 and decodes back to its height of 48.
        assertEquals(80, wo.get("Mstr_Exception_Id").getAsInt());
        assertEquals("Crate corner crushed", wo.get("ExceptionDescription").getAsString());
        byte[] photo = Base64.decode(wo.get("DamagePhoto").getAsString(), Base64.DEFAULT);
        assertEquals(48, BitmapFactory.decodeByteArray(photo, 0, photo.length).getHeight());
        // The exception save also keeps the order's invoice and storage fields.
        assertEquals("INV-1102", wo.get("InvoiceNo").getAsString());
        assertEquals(1, wo.get("EmpTyStorage").getAsInt());
    }

    @Test
    public void refusedUploadAfterAReviewedExceptionKeepsTheRowsAndSaysSo() throws Exception {
        // Seeds one offline package row for service 102. The test expects it to remain after the
        // upload fails.
        QrScanTest.storeRow("P", "202", "102");
        JsonObject storage = backend.server.record("woservice", "102");
        storage.addProperty("Status", 3);
        backend.server.put("woservice", storage);
        WODetailsScreen screen = open(R.id.btn_inprogress, "102");
        pick(screen, R.id.select_exception, "Delivered Damaged");
        // Sets the extra flagDel to "1" before the screen is built, which is the reviewed case
        // this test covers.
        Intent reviewed = shadowOf(screen).getNextStartedActivity().putExtra("flagDel", "1");
        ExceptionScreen exception = load(ExceptionScreen.class, reviewed);
        exception.findViewById(R.id.btn_submit).performClick();

        // A plain wall-clock loop, not runUntil, waits for the save without turning the main
        // looper. Sessions must expire after the save lands and before the upload runs.
        long deadline = System.nanoTime() + MainLooperWait.TIMEOUT.toNanos();
        while (backend.server.record("woservice", "102").get("Status").getAsInt() != 7) {
            assertTrue("the exception saved", System.nanoTime() < deadline);
            Thread.sleep(10);                            // saved; the upload goes once the looper runs
        }
        // Only the upload meets the expired session.
        backend.server.expireSessions();
        runUntil("the upload's message", () -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused upload, the progress dialog is gone and the one offline row is kept.
        assertFalse(progressShowing());
        assertEquals(1, QrScanTest.rows("AutoID").size());
    }

    // ------------------------------------------------------------------ packages

    @Test
    public void packagesLeadToTheServiceModeWithItsStatusesAndPackages() {
        WODetailsScreen screen = open(R.id.btn_inprogress, "101");
        // With packages present, package_level opens WOSPackageList.
        screen.findViewById(R.id.package_level).performClick();
        WOSPackageList packages = load(WOSPackageList.class, awaitStarted(screen));
        ListView rows = packages.findViewById(R.id.list_sub_items);
        // Waits for both rows to be laid out. Row 1 is package 202.
        runUntil("two package rows", () -> rows.getChildCount() == 2);
        assertEquals("202", text(rows.getChildAt(1), R.id.val_id));
        assertEquals("Assigned", text(rows.getChildAt(1), R.id.val_status));

        // The header row leads back to a WODetailsScreen for service 101.
        packages.findViewById(R.id.header_id).performClick();
        WODetailsScreen service = load(WODetailsScreen.class, shadowOf(packages).getNextStartedActivity());
        assertEquals("101", service.getIntent().getStringExtra("ServiceID"));
        assertEquals("INV-1101", text(service, R.id.val_invoice_no));
        assertEquals("In Progress", text(service, R.id.select_status));
        service.findViewById(R.id.select_status).performClick();
        // This path's picker offers statuses such as Loaded to vehicle.
        assertTrue(rows(ShadowDialog.getLatestDialog()).contains("Loaded to vehicle"));
        // Cancelling closes the picker before the package button is pressed again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btncancel).performClick();
        service.findViewById(R.id.package_level).performClick();
        // The package list receives both packages in a bundle under BUNDLEP, keyed ArrayListP.
        assertEquals(2, ((List<?>) awaitStarted(service).getBundleExtra("BUNDLEP")
                .getSerializable("ArrayListP")).size());
    }

    // ------------------------------------------------------------------ 401

    @Test
    public void expiredSessionOnLoadLeadsToLogin() {
        // The intent is taken from home before the session expires, so only the details screen's
        // load is refused.
        Intent intent = fromHome(R.id.btn_inprogress, "101");
        backend.expireSession();
        WODetailsScreen screen = Robolectric.buildActivity(WODetailsScreen.class, intent).setup().get();
        awaitDialog("User Session has expired. Please try to Login again.")
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginScreen.class.getName(), awaitStarted(screen).getComponent().getClassName());
        // Confirming finishes the screen, starts LoginScreen and turns remember-me off.
        assertTrue(screen.isFinishing());
        assertFalse(new AppPreferences(screen).getRememberMe());
    }

    // ------------------------------------------------------------------ push

    @Test
    public void openedNotificationShowsItsWorkOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        home(new Intent(app, WOHomeScreen.class));               // registers MyNotificationOpenedHandler
        // Each push is handed to OneSignal's open handling as a one-element array.
        OneSignal.handleNotificationOpen(app, new JSONArray().put(push("101", "2019-06-10")), false);
        OneSignal.handleNotificationOpen(app, new JSONArray().put(push("102", "2019-06-11 10:00")), false);
        // Takes every intent started on the application and keeps only those for WODetailsScreen,
        // so other starts are skipped.
        List<Intent> details = new ArrayList<>();
        runUntil("the details screen started", () -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(WODetailsScreen.class.getName())) details.add(i);
            }
            return !details.isEmpty();
        });
        // Only the push for 102, whose RequiredDate has a time part, opens the details screen.
        assertEquals(1, details.size());                        // no space in RequiredDate: nothing opens
        assertEquals("INV-1102", text(load(WODetailsScreen.class, details.get(0)), R.id.val_invoice_no));
    }

    /** A push as OneSignal delivers it: its additional data is "a" inside "custom". */
    private static JSONObject push(String woId, String requiredDate) throws JSONException {
        // custom is stored as a JSON string, not as a nested object. i holds the notification id,
        // and a carries the work-order id and RequiredDate.
        return new JSONObject().put("alert", "Work order " + woId).put("custom", new JSONObject()
                .put("i", "push-" + woId).put("a", new JSONObject().put("Mstr_WOService_Id", woId)
                        .put("RequiredDate", requiredDate)).toString());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Opens WOHomeScreen as the app does after login, shows the tile's list (0 = the first list),
     * taps the row of the work order and returns the intent that starts WODetailsScreen.
     */
    private static Intent fromHome(int tile, String woId) {
        // home cancels the poll. The intent here is a plain explicit one.
        WOHomeScreen home = home(new Intent(RuntimeEnvironment.getApplication(), WOHomeScreen.class));
        ListView list = home.findViewById(R.id.lv_WO);
        // A non-zero tile is clicked to switch the list; 0 keeps the list the screen opens with.
        if (tile != 0) {
            home.findViewById(tile).performClick();
        }
        // A one-element array lets the lambda record the position it found. When the id appears
        // more than once, the last match wins.
        int[] at = {-1};
        runUntil("order " + woId + " listed", () -> {
            for (int i = 0; i < list.getCount(); i++) {
                // Items are ServiceListResponsePOJO, and their work-order id is compared as a
                // string.
                if (woId.equals(String.valueOf(((ServiceListResponsePOJO) list.getItemAtPosition(i)).getMstrWOServiceId()))) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        list.setSelection(at[0]);                        // scrolled to, as a user would
        // After scrolling, the row may need a pass to be laid out, so the wait looks it up by its
        // shown id.
        runUntil("row " + woId, () -> row(list, woId) != null);
        View row = row(list, woId);
        // getPositionForView gives the adapter position of the visible child, and the item id
        // passed is 0.
        list.performItemClick(row, list.getPositionForView(row), 0);
        // The row click starts WODetailsScreen. Its intent is returned without being opened.
        return shadowOf(home).getNextStartedActivity();
    }

    private static WODetailsScreen open(int tile, String woId) {
        return load(WODetailsScreen.class, fromHome(tile, woId));
    }

    private static WOHomeScreen home(Intent intent) {
        WOHomeScreen home = load(WOHomeScreen.class, intent);
        home.repeatTask.cancel();                        // its 6-s poll would outlive the test
        return home;
    }

    /**
     * Searches only the laid-out children, so null means the row is off screen or not drawn yet.
     */
    private static View row(ListView list, String woId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView id = list.getChildAt(i).findViewById(R.id.val_WOID);
            if (id != null && woId.equals(id.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Builds the screen with the intent the app built and waits for its calls to end. */
    private static <T extends Activity> T load(Class<T> screen, Intent intent) {
        T activity = Screens.open(screen, intent);
        // For WODetailsScreen, the extra check on id_references waits for the reference section as
        // well as the progress dialog.
        runUntil(screen.getSimpleName() + " loaded", () -> !progressShowing()
                && (!(activity instanceof WODetailsScreen)
                || activity.findViewById(R.id.id_references).getVisibility() == View.VISIBLE));
        return activity;
    }

    /** Opens the picker behind the field and taps the row with this text. */
    private static void pick(Activity screen, int field, String choice) {
        screen.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        rows(dialog);                                    // laid out, its statuses loaded
        Screens.pick(dialog, choice);
    }

    /** The texts of the list in a picker dialog, once laid out. */
    private static List<String> rows(Dialog dialog) {
        ListView lv = dialog.findViewById(R.id.lv_status);
        // Needs at least one row and no progress dialog, so a picker that stays empty never ends
        // the wait.
        runUntil("picker rows", () -> lv.getChildCount() > 0 && !progressShowing());
        return choices(dialog);
    }
}
