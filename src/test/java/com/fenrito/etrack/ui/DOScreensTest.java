/*
 * Delivery order tests, signed in as the field user. doHome opens WOHomeScreen as it is opened
 * after login and follows its Delivery order button to DOHomeScreen. tiles reads the four count
 * tiles, rows reads the list rows, and details taps a row and follows it to DODetailsScreen. Tests
 * then drive the details, exception or signature screen, and check both the delivery order record
 * on the backend and the tiles of the home screen they return to. Every home screen goes through
 * kept, so tearDown can cancel its repeatTask.
 */
package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.awaitProgressDismissed;
import static com.fenrito.etrack.testing.MainLooperWait.awaitSnackbar;
import static com.fenrito.etrack.testing.MainLooperWait.progressShowing;
import static com.fenrito.etrack.testing.MainLooperWait.runUntil;
import static com.fenrito.etrack.testing.Screens.awaitStarted;
import static com.fenrito.etrack.testing.Screens.choices;
import static com.fenrito.etrack.testing.Screens.drawSignature;
import static com.fenrito.etrack.testing.Screens.follow;
import static com.fenrito.etrack.testing.Screens.message;
import static com.fenrito.etrack.testing.Screens.takePhoto;
import static com.fenrito.etrack.testing.Screens.text;
import static com.fenrito.etrack.testing.Screens.type;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.testing.Screens;
import com.fenrito.etrack.testing.TestBackend;
import com.fenrito.etrack.util.DBAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Delivery orders: dashboard, details and In-Progress, exception, completion. */
@RunWith(RobolectricTestRunner.class)
public class DOScreensTest {

    /**
     * The dialog text shown when the session token is rejected.
     */
    private static final String EXPIRED = "User Session has expired. Please try to Login again.";
    @Rule
    public final TestBackend backend = new TestBackend("field1", "field-pass-1");
    /**
     * Filled by kept and read only by tearDown.
     */
    private final List<Activity> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (Activity a : opened) {                       // the home screens' 6-s poll timers
            // Cancelled so that no poll outlives its test.
            if (a instanceof DOHomeScreen) ((DOHomeScreen) a).repeatTask.cancel();
            if (a instanceof WOHomeScreen) ((WOHomeScreen) a).repeatTask.cancel();
        }
    }

    /** Dashboard tiles and list of the user's orders, tab filters, the poll, Close. */
    @Test
    public void dashboardCountsFiltersReloadsOnChangeAndCloses() {
        DOHomeScreen home = doHome();
        // Tiles are read in the order Assigned, In progress, Exception, Completed, so orders 401
        // and 402 each count once here.
        assertEquals(asList("1", "1", "0", "0"), tiles(home));
        // The default tab lists only order 401.
        assertEquals(asList("1 DO-INV-401 2019-06-11 08:00:00 H2/B-07"), rows(home));
        home.findViewById(R.id.btn_inprogress).performClick();
        // The In progress tab lists only order 402.
        assertEquals(asList("1 DO-INV-402 2019-06-12 08:00:00 H2/B-09"), rows(home));

        JsonObject d = backend.server.record("deliveryorder", "401");
        // Changed on the server directly rather than through a screen, so only the poll can bring
        // the change to the dashboard.
        d.addProperty("Status", "76");
        backend.server.put("deliveryorder", d);
        // Twenty seconds leaves room for more than one 6-second poll, and the spinner check makes
        // sure the reload has finished. The tiles then show 401 under Exception.
        runUntil("the 6-s poll to reload", () -> tiles(home).equals(asList("0", "1", "1", "0"))
                && !progressShowing(), Duration.ofSeconds(20));
        home.findViewById(R.id.button_exception).performClick();
        assertEquals(asList("1 DO-INV-401 2019-06-11 08:00:00 H2/B-07"), rows(home));
        home.findViewById(R.id.btn_completed).performClick();
        // No order is completed yet.
        assertEquals(asList(), rows(home));

        home.findViewById(R.id.btn_close).performClick();
        assertEquals(WOHomeScreen.class.getName(), awaitStarted(home).getComponent().getClassName());
        // Close starts WOHomeScreen and finishes the dashboard.
        assertTrue(home.isFinishing());
    }

    /** Logout asks first, then clears the offline rows and remember-me and opens LoginScreen. */
    @Test
    public void logoutAfterConfirmClearsOfflineRowsAndOpensLogin() {
        // A row is inserted before logout so that the clearing can be seen.
        DBAdapter db = DBAdapter.getDBAdapterInstance(RuntimeEnvironment.getApplication());
        ContentValues row = new ContentValues();
        row.put("Booking_LineItem_Detail_Id", "301");
        db.insertRecordsInDB("WOSDetails", null, row);
        DOHomeScreen home = doHome();

        home.findViewById(R.id.btn_logout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sure, you want to logout ?", message(confirm));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(LoginScreen.class.getName(), awaitStarted(home).getComponent().getClassName());
        assertFalse(new AppPreferences(home).getRememberMe());
        // The table has no rows left once logout has cleared it.
        assertEquals(0, db.selectRecordsFromDBList("SELECT AutoID FROM WOSDetails", null).size());
    }

    /** Details, line items and "more items", Save refused without a status, In-Progress saved. */
    @Test
    public void detailsShowOrderAndItemsAndSaveInProgress() {
        DODetailsScreen det = details(doHome(), 0);               // 401, Assigned
        // The values follow the order of the ids; the last field shows three measurements joined
        // by underscores.
        assertEquals(asList("Trade Fair 2019", "176-12345675", "JOB-8801", "2019-06-11 10:00:00", "H2", "B-07",
                "Assigned", "2 crates, fragile", "Contoso Exhibits", "Lee Chen", "Display stand parts", "120.0_85_90.0"),
                texts(det, R.id.val_showname, R.id.val_mawb, R.id.val_job_num, R.id.val_date_time, R.id.val_hallno,
                        R.id.val_stand_num, R.id.select_status, R.id.val_desc, R.id.val_exhibitor, R.id.val_agentname,
                        R.id.val_item_name, R.id.val_lhw));
        det.findViewById(R.id.more_items).performClick();
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        // More items shows the order's second item.
        assertEquals("Screens", text(more, R.id.val_item_name));
        more.findViewById(R.id.btncancel).performClick();

        det.findViewById(R.id.save_details).performClick();
        // Save is refused even though the current status is shown, because none has been picked
        // from the list.
        awaitSnackbar(det, "Please select Status");
        det.findViewById(R.id.select_status).performClick();
        // An Assigned order is offered these four statuses; index 1 picks In-Progress.
        assertEquals(asList("Assigned", "In-Progress", "Exception", "Completed"), pick(1));
        det.findViewById(R.id.save_details).performClick();

        DOHomeScreen home = kept(follow(det, DOHomeScreen.class));
        assertEquals("75", backend.server.record("deliveryorder", "401").get("Status").getAsString());
        // Both orders now count under In progress.
        assertEquals(asList("0", "2", "0", "0"), tiles(home));
    }

    /** An exception picked on the details screen, with a camera photo and a description. */
    @Test
    public void exceptionWithPhotoStoresException() {
        DOExceptionScreen ex = deliveredDamaged();
        // The screen shows the order and the exception that was picked.
        assertEquals(asList("DO-INV-402", "Delivered Damaged"), texts(ex, R.id.val_do_order, R.id.val_exp_case));

        takePhoto(ex, 16, 16);
        // The photo's file name starts with this prefix.
        assertTrue(text(ex, R.id.show_uri).startsWith("AgilityeTrack1_"));
        type(ex, R.id.txtDesc, "Two crates crushed");
        ex.findViewById(R.id.btn_submit).performClick();

        DOHomeScreen after = kept(follow(ex, DOHomeScreen.class));
        JsonObject d = backend.server.record("deliveryorder", "402");
        // Status, exception id and description are compared as one list, so a failure shows all
        // three.
        assertEquals(asList("76", "80", "Two crates crushed"), asList(d.get("Status").getAsString(),
                d.get("Mstr_Exception_Id").getAsString(), d.get("ExceptionDescription").getAsString()));
        assertFalse(d.get("DamageImage").getAsString().isEmpty());
        // Order 402 has moved from In progress to Exception.
        assertEquals(asList("1", "0", "1", "0"), tiles(after));
    }

    /** A photo cleared before Submit is not sent. */
    @Test
    public void clearedPhotoIsNotSent() {
        DOExceptionScreen ex = deliveredDamaged();
        takePhoto(ex, 16, 16);
        // The photo is cleared before Submit, so the form is sent without the image.
        ex.findViewById(R.id.clear_img).performClick();
        ex.findViewById(R.id.btn_submit).performClick();

        kept(follow(ex, DOHomeScreen.class));
        // The image field is stored as an empty string, not left out.
        assertEquals("", backend.server.record("deliveryorder", "402").get("DamageImage").getAsString());
    }

    /** The details screen with the server down: every spinner closes. */
    @Test
    public void detailsWithTheServerDownLeaveNoSpinner() {
        DOHomeScreen home = doHome();
        tapRow(home, 0);
        // The intent is taken while the server is still up, so the dashboard's own loads are
        // already done.
        Intent details = awaitStarted(home);
        backend.stop();
        Screens.open(DODetailsScreen.class, details);
        // Passes only if the spinners close within the wait's bound even though every request
        // fails.
        awaitProgressDismissed();
    }

    /** Next: Completed, refused without a signature, then signed; the details then link the signature. */
    @Test
    public void completionWithSignatureStoresCompletedAndShowsSignatureLink() {
        DOHomeScreen home = doHome();
        home.findViewById(R.id.btn_inprogress).performClick();
        DODetailsScreen det = details(home, 0);                  // 402, In-Progress
        det.findViewById(R.id.next).performClick();
        // Next is refused while the status is not Completed.
        assertEquals("Please complete WorkOrder", ShadowToast.getTextOfLatestToast());
        det.findViewById(R.id.select_status).performClick();
        // An In-Progress order is offered these three statuses; index 1 is Completed.
        assertEquals(asList("In-Progress", "Completed", "Exception"), pick(1));
        det.findViewById(R.id.next).performClick();

        DOSignatureScreen sig = follow(det, DOSignatureScreen.class);
        sig.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please sign", ShadowToast.getTextOfLatestToast());
        // Three points, sent as DOWN, MOVE and UP.
        drawSignature(sig, 10, 10, 60, 40, 90, 30);
        sig.findViewById(R.id.btn_submit).performClick();

        DOHomeScreen after = kept(follow(sig, DOHomeScreen.class));
        JsonObject d = backend.server.record("deliveryorder", "402");
        assertEquals("82", d.get("Status").getAsString());
        assertFalse(d.get("Customer_Signature").getAsString().isEmpty());
        // Order 402 now counts as Completed.
        assertEquals(asList("1", "0", "0", "1"), tiles(after));
        after.findViewById(R.id.btn_completed).performClick();
        DODetailsScreen done = details(after, 0);
        assertEquals("Completed", texts(done, R.id.select_status).get(0));
        // A completed order's details show the signature link.
        assertEquals(View.VISIBLE, done.findViewById(R.id.show_view_signature).getVisibility());
        assertEquals("Click here to view your signature", texts(done, R.id.show_uri_signature).get(0));
    }

    /** 401 on the dashboard and on the details: the session dialog, then LoginScreen. */
    @Test
    public void expiredSessionLeadsToLogin() {
        DOHomeScreen home = doHome();
        // The details intent is taken before the token is replaced, so only the screens built
        // afterwards see the expired session.
        tapRow(home, 0);
        Intent details = awaitStarted(home);
        backend.expireSession();
        // A new DOHomeScreen is built with the rejected token, and it is kept so that its timer
        // gets cancelled.
        sessionDialogLeadsToLogin(kept(Screens.open(DOHomeScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), DOHomeScreen.class))));
        sessionDialogLeadsToLogin(Screens.open(DODetailsScreen.class, details));
        // Remember-me is cleared after both screens.
        assertFalse(new AppPreferences(RuntimeEnvironment.getApplication()).getRememberMe());
    }

    // ------------------------------------------------------------------ helpers

    /** On a screen built with an expired session. */
    private static void sessionDialogLeadsToLogin(Activity screen) {
        // The latest dialog is checked for null before its message is read.
        runUntil("the session dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && EXPIRED.equals(message(ShadowAlertDialog.getLatestAlertDialog())));
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        expired.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button leads to LoginScreen.
        assertEquals(LoginScreen.class.getName(), awaitStarted(screen).getComponent().getClassName());
    }

    /** Keeps a home screen for tearDown, which stops its 6-s poll. */
    private <T extends Activity> T kept(T screen) {
        // Returns the same screen, so the call can wrap a build.
        opened.add(screen);
        return screen;
    }

    /** WOHomeScreen as LoginScreen opens it, then its Delivery order button. */
    private DOHomeScreen doHome() {
        // The isFrom extra is set as LoginScreen sets it. WOHomeScreen is also kept, since
        // tearDown cancels its repeatTask too.
        WOHomeScreen wo = kept(Screens.open(WOHomeScreen.class, new Intent(RuntimeEnvironment.getApplication(),
                WOHomeScreen.class).putExtra("isFrom", "login_layout")));
        // Its start-up spinner is waited out before the button is pressed.
        awaitProgressDismissed();
        wo.findViewById(R.id.delivery_order).performClick();
        return kept(follow(wo, DOHomeScreen.class));
    }

    private static List<String> texts(Activity a, int... ids) {
        // The decor view covers the whole window.
        return texts(a.getWindow().getDecorView(), ids);
    }

    /** Assigned, In progress, Exception, Completed. */
    private static List<String> tiles(DOHomeScreen home) {
        // The order matters, because the tests' expected lists follow it.
        return texts(home, R.id.active_count, R.id.progress_count, R.id.exception_count, R.id.completed_count);
    }

    /** The rows the list shows, each as "serial invoice from hall/stand". */
    private static List<String> rows(DOHomeScreen home) {
        ListView list = home.findViewById(R.id.lv_DO);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no recycled view builds each row from the adapter, so rows that are off
            // screen are included. Each row becomes its four texts joined by single spaces.
            View row = list.getAdapter().getView(i, null, list);
            out.add(String.join(" ", texts(row, R.id.unique_id, R.id.val_invoice, R.id.val_fromdate, R.id.val_hallno)));
        }
        return out;
    }

    private static List<String> texts(View v, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(v, id));
        return out;
    }

    private static void tapRow(DOHomeScreen home, int position) {
        ListView list = home.findViewById(R.id.lv_DO);
        // The row view comes from the adapter, not the laid-out list, so no layout wait is needed;
        // the position is also passed as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The DODetailsScreen that row {@code position} of the home screen's list opens, loaded. */
    private static DODetailsScreen details(DOHomeScreen home, int position) {
        tapRow(home, position);
        // follow also waits for the details screen's spinner to close.
        return follow(home, DODetailsScreen.class);
    }

    /** The DOExceptionScreen that "Delivered Damaged", picked on order 402's details, opens. */
    private DOExceptionScreen deliveredDamaged() {
        DOHomeScreen home = doHome();
        // The In progress tab puts order 402 at row 0.
        home.findViewById(R.id.btn_inprogress).performClick();
        DODetailsScreen det = details(home, 0);                  // 402, In-Progress
        det.findViewById(R.id.select_exception).performClick();
        // The exception list's spinner must close before the choices are read.
        awaitProgressDismissed();
        assertEquals(asList("Number of packages discrepancy", "Delivered Damaged", "Other", "Exhibitor not on stand"),
                pick(1));
        return follow(det, DOExceptionScreen.class);
    }

    /** Picks a choice in the latest popup list; returns the choices it offered. */
    private static List<String> pick(int position) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The list is read before the tap, and an index past its end throws.
        List<String> offered = choices(dialog);
        Screens.pick(dialog, offered.get(position));
        return offered;
    }
}
