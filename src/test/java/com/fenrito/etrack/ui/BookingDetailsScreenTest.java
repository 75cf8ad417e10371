package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.awaitProgressDismissed;
import static com.fenrito.etrack.testing.MainLooperWait.awaitSnackbar;
import static com.fenrito.etrack.testing.MainLooperWait.runUntil;
import static com.fenrito.etrack.ui.BookingLookupTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.testing.MainLooperWait;
import com.fenrito.etrack.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J21: status save, driver details, booking exception and signed completion of a booking. */
@RunWith(RobolectricTestRunner.class)
public class BookingDetailsScreenTest {

    @Rule
    public final TestBackend backend = new TestBackend("field1", "field-pass-1");

    
    @Test
    public void savingInProgressStoresTheStatus() {
        BookingDetailsScreen details = open("601");
        pickStatus(details, "In Progress");
        details.findViewById(R.id.save_details).performClick();
        awaitHome(details);

        JsonObject stored = backend.server.record("booking", "601");
        assertEquals("3", stored.get("Status").getAsString());
        assertEquals("In Progress", stored.get("StatusName").getAsString());
        assertFalse(stored.get("isCompleted").getAsBoolean());
        assertEquals("3", backend.server.record("booking", "602").get("Status").getAsString());
    }

    @Test
    public void driverDetailsOfATransportStatusAreStoredAndNeedAMobile() {
        BookingDetailsScreen details = open("601");
        pickStatus(details, "Vehicle Dispatched");
        BookingDriverDetails driver = next(details, BookingDriverDetails.class);
        assertEquals("", text(driver, R.id.val_driver_name));

        type(driver, R.id.val_vehicle_num, "DXB-7788");
        type(driver, R.id.val_driver_name, "Omar Said");
        driver.findViewById(R.id.save_details).performClick();
        assertEquals("Enter driver number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(driver).getNextStartedActivity());

        type(driver, R.id.val_mobile_num, "+971500000077");
        type(driver, R.id.locationDetailsEdit, "Gate 5");
        type(driver, R.id.commentsEdit, "Arrives 9:00");
        driver.findViewById(R.id.save_details).performClick();
        awaitHome(driver);

        JsonObject stored = backend.server.record("booking", "601");
        assertEquals("Vehicle Dispatched", stored.get("StatusName").getAsString());
        assertEquals("DXB-7788", stored.get("VehicleNo").getAsString());
        assertEquals("Omar Said", stored.get("DriverName").getAsString());
        assertEquals("+971500000077", stored.get("DriverPhoneNumber").getAsString());
        assertEquals("Gate 5", stored.get("VehicleorLocationDetails").getAsString());
        assertEquals("Arrives 9:00", stored.get("Comments").getAsString());
        assertTrue(stored.get("isCompleted").getAsBoolean());
        assertEquals("Ali Hassan", backend.server.record("booking", "602").get("DriverName").getAsString());
    }

    @Test
    public void exceptionWithDescriptionAndPhotoIsStored() {
        BookingDetailsScreen details = open("602");
        pickStatus(details, "Exception");
        awaitProgressDismissed();                                       // E-11 reasons
        details.findViewById(R.id.select_exception).performClick();
        pick(ShadowAlertDialog.getLatestAlertDialog(), "Delivered Damaged");
        ExceptionScreenNTF exception = follow(details, ExceptionScreenNTF.class);
        runUntil("the booking", () -> "SRV-104".equals(text(exception, R.id.val_service_no)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        exception.findViewById(R.id.choose_camera).performClick();
        Intent capture = shadowOf(exception).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(exception).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertTrue(text(exception, R.id.show_uri).endsWith(".jpeg"));

        type(exception, R.id.txtDesc, "Crate corner broken");
        exception.findViewById(R.id.btn_submit).performClick();
        awaitHome(exception);

        JsonObject stored = backend.server.record("booking", "602");
        assertEquals("Exception", stored.get("StatusName").getAsString());
        assertEquals("80", stored.get("Mstr_Exception_Id").getAsString());
        assertEquals("Delivered Damaged", stored.get("ExceptionDescription").getAsString());
        assertEquals("Crate corner broken", stored.get("Comments").getAsString());
        assertFalse(stored.get("DamagePhoto").getAsString().isEmpty());
        assertEquals("Ali Hassan", stored.get("DriverName").getAsString());  // replayed as loaded
        assertFalse(backend.server.record("booking", "601").has("DamagePhoto"));
    }

    @Test
    public void completingTakesASignature() {
        BookingDetailsScreen details = open("602");
        pickStatus(details, "Completed");
        NTFSignatureScreen sign = next(details, NTFSignatureScreen.class);
        sign.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please sign", ShadowToast.getTextOfLatestToast());

        View pad = ((FrameLayout) sign.findViewById(R.id.signature_container)).getChildAt(0);
        runUntil("the signature pad laid out", () -> pad.getWidth() > 0);
        stroke(pad, 10, 10, 60, 40);
        sign.findViewById(R.id.btn_submit).performClick();
        awaitHome(sign);

        JsonObject stored = backend.server.record("booking", "602");
        assertEquals("Completed", stored.get("StatusName").getAsString());
        assertFalse(stored.get("Signature").getAsString().isEmpty());
        assertTrue(stored.get("isCompleted").getAsBoolean());
        assertFalse(backend.server.record("booking", "601").has("Signature"));
    }

    @Test
    public void driverDetailsAfterTheSessionExpiredAreNotStored() {
        BookingDetailsScreen details = open("602");
        pickStatus(details, "Vehicle Dispatched");
        backend.expireSession();
        BookingDriverDetails driver = next(details, BookingDriverDetails.class);
        type(driver, R.id.val_driver_name, "Omar Said");
        driver.findViewById(R.id.save_details).performClick();
        awaitSnackbar(driver, "Unable to connect to the server. Please try again.");

        assertNull(shadowOf(driver).getNextStartedActivity());
        assertEquals("Ali Hassan", backend.server.record("booking", "602").get("DriverName").getAsString());
    }

    /** BookingDetailsScreen with the intent WOHomeScreen / ScanQRCode build, once both loads are done. */
    private static BookingDetailsScreen open(String bookingId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingDetailsScreen.class)
                .putExtra("BookingId", bookingId);
        BookingDetailsScreen details = Robolectric.buildActivity(BookingDetailsScreen.class, intent).setup().get();
        runUntil("the booking and its statuses", () -> !details.arrdStatus.isEmpty());
        awaitProgressDismissed();
        return details;
    }

    private static void pickStatus(BookingDetailsScreen details, String status) {
        details.findViewById(R.id.select_status).performClick();
        pick(ShadowAlertDialog.getLatestAlertDialog(), status);
        assertEquals(status, text(details, R.id.select_status));
    }

    private static void pick(AlertDialog dialog, String item) {
        ListView list = dialog.findViewById(R.id.lv_status);
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        from.findViewById(R.id.next).performClick();
        return follow(from, screen);
    }

    /** Builds the screen `from` started, with the intent it got. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void awaitHome(Activity from) {
        runUntil("the home screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(WOHomeScreen.class.getName(),
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void stroke(View pad, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
