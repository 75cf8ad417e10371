package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.awaitProgressDismissed;
import static com.fenrito.etrack.testing.MainLooperWait.awaitSnackbar;
import static com.fenrito.etrack.testing.MainLooperWait.progressShowing;
import static com.fenrito.etrack.testing.MainLooperWait.runUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.testing.TestBackend;
import com.fenrito.etrack.util.DBAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Delivery orders (jobs J10-J12): dashboard, details and In-Progress, exception, completion. */
@RunWith(RobolectricTestRunner.class)
public class DOScreensTest {

    private static final String EXPIRED = "User Session has expired. Please try to Login again.";
    @Rule
    public final TestBackend backend = new TestBackend("field1", "field-pass-1");
    private final List<Activity> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (Activity a : opened) {                       // the home screens' 6-s poll timers
            if (a instanceof DOHomeScreen) ((DOHomeScreen) a).repeatTask.cancel();
            if (a instanceof WOHomeScreen) ((WOHomeScreen) a).repeatTask.cancel();
        }
    }

    /** J10: dashboard tiles and list of the user's orders, tab filters, the poll, Close. */
    @Test
    public void dashboardCountsFiltersReloadsOnChangeAndCloses() {
        DOHomeScreen home = doHome();
        assertEquals(asList("1", "1", "0", "0"), tiles(home));
        assertEquals(asList("1 DO-INV-401 2019-06-11 08:00:00 H2/B-07"), rows(home));
        home.findViewById(R.id.btn_inprogress).performClick();
        assertEquals(asList("1 DO-INV-402 2019-06-12 08:00:00 H2/B-09"), rows(home));

        JsonObject d = backend.server.record("deliveryorder", "401");
        d.addProperty("Status", "76");
        backend.server.put("deliveryorder", d);
        runUntil("the 6-s poll to reload", () -> tiles(home).equals(asList("0", "1", "1", "0"))
                && !progressShowing(), Duration.ofSeconds(20));
        home.findViewById(R.id.button_exception).performClick();
        assertEquals(asList("1 DO-INV-401 2019-06-11 08:00:00 H2/B-07"), rows(home));
        home.findViewById(R.id.btn_completed).performClick();
        assertEquals(asList(), rows(home));

        home.findViewById(R.id.btn_close).performClick();
        assertEquals(WOHomeScreen.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /** J10: Logout asks first, then clears the offline rows and remember-me and opens LoginScreen. */
    @Test
    public void logoutAfterConfirmClearsOfflineRowsAndOpensLogin() {
        DBAdapter db = DBAdapter.getDBAdapterInstance(RuntimeEnvironment.getApplication());
        ContentValues row = new ContentValues();
        row.put("Booking_LineItem_Detail_Id", "301");
        db.insertRecordsInDB("WOSDetails", null, row);
        DOHomeScreen home = doHome();

        home.findViewById(R.id.btn_logout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sure, you want to logout ?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(LoginScreen.class.getName(), next(home).getComponent().getClassName());
        assertFalse(new AppPreferences(home).getRememberMe());
        assertEquals(0, db.selectRecordsFromDBList("SELECT AutoID FROM WOSDetails", null).size());
    }

    /** J11: details, line items and "more items", Save refused without a status, In-Progress saved. */
    @Test
    public void detailsShowOrderAndItemsAndSaveInProgress() {
        DODetailsScreen det = open(tapRow(doHome(), 0));          // 401, Assigned
        assertEquals(asList("Trade Fair 2019", "176-12345675", "JOB-8801", "2019-06-11 10:00:00", "H2", "B-07",
                "Assigned", "2 crates, fragile", "Contoso Exhibits", "Lee Chen", "Display stand parts", "120.0_85_90.0"),
                texts(det, R.id.val_showname, R.id.val_mawb, R.id.val_job_num, R.id.val_date_time, R.id.val_hallno,
                        R.id.val_stand_num, R.id.select_status, R.id.val_desc, R.id.val_exhibitor, R.id.val_agentname,
                        R.id.val_item_name, R.id.val_lhw));
        det.findViewById(R.id.more_items).performClick();
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Screens", ((TextView) more.findViewById(R.id.val_item_name)).getText().toString());
        more.findViewById(R.id.btncancel).performClick();

        det.findViewById(R.id.save_details).performClick();
        awaitSnackbar(det, "Please select Status");
        det.findViewById(R.id.select_status).performClick();
        assertEquals(asList("Assigned", "In-Progress", "Exception", "Completed"), pick(1));
        det.findViewById(R.id.save_details).performClick();

        DOHomeScreen home = open(next(det));
        assertEquals("75", backend.server.record("deliveryorder", "401").get("Status").getAsString());
        assertEquals(asList("0", "2", "0", "0"), tiles(home));
    }

    /** J12: an exception picked on the details screen, with a camera photo and a description. */
    @Test
    public void exceptionWithPhotoStoresException() {
        DOHomeScreen home = doHome();
        home.findViewById(R.id.btn_inprogress).performClick();
        DODetailsScreen det = open(tapRow(home, 0));             // 402, In-Progress
        det.findViewById(R.id.select_exception).performClick();
        awaitProgressDismissed();
        assertEquals(asList("Number of packages discrepancy", "Delivered Damaged", "Other", "Exhibitor not on stand"),
                pick(1));
        DOExceptionScreen ex = open(next(det));
        assertEquals(asList("DO-INV-402", "Delivered Damaged"), texts(ex, R.id.val_do_order, R.id.val_exp_case));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageManager pm = ex.getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(pm).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ex.findViewById(R.id.choose_camera).performClick();
        Intent capture = shadowOf(ex).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(ex).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        assertTrue(((TextView) ex.findViewById(R.id.show_uri)).getText().toString().startsWith("AgilityeTrack1_"));
        ((EditText) ex.findViewById(R.id.txtDesc)).setText("Two crates crushed");
        ex.findViewById(R.id.btn_submit).performClick();

        DOHomeScreen after = open(next(ex));
        JsonObject d = backend.server.record("deliveryorder", "402");
        assertEquals(asList("76", "80", "Two crates crushed"), asList(d.get("Status").getAsString(),
                d.get("Mstr_Exception_Id").getAsString(), d.get("ExceptionDescription").getAsString()));
        assertFalse(d.get("DamageImage").getAsString().isEmpty());
        assertEquals(asList("1", "0", "1", "0"), tiles(after));
    }

    /** J11 Next: Completed, refused without a signature, then signed; the details then link the signature. */
    @Test
    public void completionWithSignatureStoresCompletedAndShowsSignatureLink() {
        DOHomeScreen home = doHome();
        home.findViewById(R.id.btn_inprogress).performClick();
        DODetailsScreen det = open(tapRow(home, 0));             // 402, In-Progress
        det.findViewById(R.id.next).performClick();
        assertEquals("Please complete WorkOrder", ShadowToast.getTextOfLatestToast());
        det.findViewById(R.id.select_status).performClick();
        assertEquals(asList("In-Progress", "Completed", "Exception"), pick(1));
        det.findViewById(R.id.next).performClick();

        DOSignatureScreen sig = open(next(det));
        sig.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please sign", ShadowToast.getTextOfLatestToast());
        View pad = ((FrameLayout) sig.findViewById(R.id.signature_container)).getChildAt(0);
        runUntil("the signature pad to be laid out", () -> pad.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90, 30, 0));
        sig.findViewById(R.id.btn_submit).performClick();

        DOHomeScreen after = open(next(sig));
        JsonObject d = backend.server.record("deliveryorder", "402");
        assertEquals("82", d.get("Status").getAsString());
        assertFalse(d.get("Customer_Signature").getAsString().isEmpty());
        assertEquals(asList("1", "0", "0", "1"), tiles(after));
        after.findViewById(R.id.btn_completed).performClick();
        DODetailsScreen done = open(tapRow(after, 0));
        assertEquals("Completed", texts(done, R.id.select_status).get(0));
        assertEquals(View.VISIBLE, done.findViewById(R.id.show_view_signature).getVisibility());
        assertEquals("Click here to view your signature", texts(done, R.id.show_uri_signature).get(0));
    }

    /** 401 on the dashboard and on the details: the session dialog, then LoginScreen. */
    @Test
    public void expiredSessionLeadsToLogin() {
        Intent details = tapRow(doHome(), 0);
        backend.expireSession();
        for (Intent intent : asList(new Intent(RuntimeEnvironment.getApplication(), DOHomeScreen.class), details)) {
            Activity screen = build(intent);              // a 401 leaves the status-list spinner up
            runUntil("the session dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && EXPIRED.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
            AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
            expired.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(LoginScreen.class.getName(), next(screen).getComponent().getClassName());
        }
        assertFalse(new AppPreferences(RuntimeEnvironment.getApplication()).getRememberMe());
    }

    // ------------------------------------------------------------------ helpers

    /** Builds the screen an intent names, as the system starts it, and waits for its spinners. */
    private <T extends Activity> T open(Intent intent) {
        T a = build(intent);
        awaitProgressDismissed();
        return a;
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T build(Intent intent) {
        try {
            T a = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
            opened.add(a);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent next(Activity from) {
        runUntil("a started screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** WOHomeScreen as LoginScreen opens it, then its Delivery order button. */
    private DOHomeScreen doHome() {
        WOHomeScreen wo = open(new Intent(RuntimeEnvironment.getApplication(), WOHomeScreen.class)
                .putExtra("isFrom", "login_layout"));
        wo.findViewById(R.id.delivery_order).performClick();
        return open(next(wo));
    }

    private static List<String> texts(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(((TextView) a.findViewById(id)).getText().toString());
        return out;
    }

    /** Assigned, In progress, Exception, Completed. */
    private static List<String> tiles(DOHomeScreen home) {
        return texts(home, R.id.active_count, R.id.progress_count, R.id.exception_count, R.id.completed_count);
    }

    /** The rows the list shows, each as "serial invoice from hall/stand". */
    private static List<String> rows(DOHomeScreen home) {
        ListView list = home.findViewById(R.id.lv_DO);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.add(String.join(" ", texts(row, R.id.unique_id, R.id.val_invoice, R.id.val_fromdate, R.id.val_hallno)));
        }
        return out;
    }

    private static List<String> texts(View v, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(((TextView) v.findViewById(id)).getText().toString());
        return out;
    }

    private static Intent tapRow(DOHomeScreen home, int position) {
        ListView list = home.findViewById(R.id.lv_DO);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return next(home);
    }

    /** Picks a choice in the latest popup list; returns the choices it offered. */
    private static List<String> pick(int position) {
        ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_status);
        ListAdapter adapter = list.getAdapter();
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) choices.add(String.valueOf(adapter.getItem(i)));
        list.performItemClick(adapter.getView(position, null, list), position, position);
        return choices;
    }
}
