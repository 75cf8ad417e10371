/*
 * Booking screen tests, signed in as the field user. Each test opens BookingDetailsScreen for
 * booking 601 or 602 and waits for its loads, then picks a status from the list dialog. It goes on
 * through the screen that status leads to and waits for WOHomeScreen to be started. It then reads
 * the booking from the backend to check what was stored, and reads the other booking to check that
 * it was left alone.
 */
package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.awaitProgressDismissed;
import static com.fenrito.etrack.testing.MainLooperWait.awaitSnackbar;
import static com.fenrito.etrack.testing.MainLooperWait.runUntil;
import static com.fenrito.etrack.testing.Screens.awaitStarted;
import static com.fenrito.etrack.testing.Screens.drawSignature;
import static com.fenrito.etrack.testing.Screens.pick;
import static com.fenrito.etrack.testing.Screens.takePhoto;
import static com.fenrito.etrack.testing.Screens.text;
import static com.fenrito.etrack.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenrito.etrack.R;
import com.fenrito.etrack.testing.Screens;
import com.fenrito.etrack.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Status save, driver details, booking exception and signed completion of a booking. */
@RunWith(RobolectricTestRunner.class)
public class BookingDetailsScreenTest {

    /**
     * A new server and a new sign-in for every test, so records changed by one test never reach
     * another.
     */
    @Rule
    public final TestBackend backend = new TestBackend("field1", "field-pass-1");

    
    @Test
    public void savingInProgressStoresTheStatus() {
        BookingDetailsScreen details = open("601");
        pickStatus(details, "In Progress");
        details.findViewById(R.id.save_details).performClick();
        // WOHomeScreen being started is the sign that the save finished.
        awaitHome(details);

        JsonObject stored = backend.server.record("booking", "601");
        assertEquals("3", stored.get("Status").getAsString());
        assertEquals("In Progress", stored.get("StatusName").getAsString());
        assertFalse(stored.get("isCompleted").getAsBoolean());
        // The other booking keeps its own status code.
        assertEquals("3", backend.server.record("booking", "602").get("Status").getAsString());
    }

    @Test
    public void driverDetailsOfATransportStatusAreStoredAndNeedAMobile() {
        BookingDetailsScreen details = open("601");
        pickStatus(details, "Vehicle Dispatched");
        // Next leads from this status to the driver screen.
        BookingDriverDetails driver = next(details, BookingDriverDetails.class);
        // The driver name starts out empty for this booking.
        assertEquals("", text(driver, R.id.val_driver_name));

        type(driver, R.id.val_vehicle_num, "DXB-7788");
        type(driver, R.id.val_driver_name, "Omar Said");
        driver.findViewById(R.id.save_details).performClick();
        // A save without a mobile number is refused with a toast and starts no screen.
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
        // Saving driver details marks the booking as completed, even with this status.
        assertTrue(stored.get("isCompleted").getAsBoolean());
        // Booking 602 keeps the driver name it was seeded with.
        assertEquals("Ali Hassan", backend.server.record("booking", "602").get("DriverName").getAsString());
    }

    @Test
    public void exceptionWithDescriptionAndPhotoIsStored() {
        BookingDetailsScreen details = open("602");
        pickStatus(details, "Exception");
        // Any spinner left from the status pick must close before the exception list is opened.
        awaitProgressDismissed();
        details.findViewById(R.id.select_exception).performClick();
        pick(ShadowAlertDialog.getLatestAlertDialog(), "Delivered Damaged");
        ExceptionScreenNTF exception = Screens.open(ExceptionScreenNTF.class, awaitStarted(details));
        // The exception screen loads the booking itself; once the service number shows, that load
        // is done.
        runUntil("the booking", () -> "SRV-104".equals(text(exception, R.id.val_service_no)));

        takePhoto(exception, 4, 4);
        // The screen shows the saved photo's name, which ends in .jpeg.
        assertTrue(text(exception, R.id.show_uri).endsWith(".jpeg"));

        type(exception, R.id.txtDesc, "Crate corner broken");
        exception.findViewById(R.id.btn_submit).performClick();
        awaitHome(exception);

        JsonObject stored = backend.server.record("booking", "602");
        assertEquals("Exception", stored.get("StatusName").getAsString());
        // The stored exception id comes from the "Delivered Damaged" entry that was picked.
        assertEquals("80", stored.get("Mstr_Exception_Id").getAsString());
        assertEquals("Delivered Damaged", stored.get("ExceptionDescription").getAsString());
        assertEquals("Crate corner broken", stored.get("Comments").getAsString());
        assertFalse(stored.get("DamagePhoto").getAsString().isEmpty());
        assertEquals("Ali Hassan", stored.get("DriverName").getAsString());  // replayed as loaded
        // Only the booking that was saved gets a photo.
        assertFalse(backend.server.record("booking", "601").has("DamagePhoto"));
    }

    @Test
    public void completingTakesASignature() {
        BookingDetailsScreen details = open("602");
        pickStatus(details, "Completed");
        NTFSignatureScreen sign = next(details, NTFSignatureScreen.class);
        sign.findViewById(R.id.btn_submit).performClick();
        // Submitting an empty pad is refused with a toast, and the screen stays open.
        assertEquals("Please sign", ShadowToast.getTextOfLatestToast());

        // Four points, sent as DOWN, two MOVEs and UP; the last two share a spot.
        drawSignature(sign, 10, 10, 35, 25, 60, 40, 60, 40);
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
        // The session expires after the status pick but before the driver screen, so only the save
        // meets the rejected token.
        backend.expireSession();
        BookingDriverDetails driver = next(details, BookingDriverDetails.class);
        type(driver, R.id.val_driver_name, "Omar Said");
        driver.findViewById(R.id.save_details).performClick();
        // The failed save shows a snackbar instead of going home.
        awaitSnackbar(driver, "Unable to connect to the server. Please try again.");

        assertNull(shadowOf(driver).getNextStartedActivity());
        // The seeded driver name is still there, so nothing was written.
        assertEquals("Ali Hassan", backend.server.record("booking", "602").get("DriverName").getAsString());
    }

    /** BookingDetailsScreen with the intent WOHomeScreen / ScanQRCode build, once both loads are done. */
    private static BookingDetailsScreen open(String bookingId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingDetailsScreen.class)
                .putExtra("BookingId", bookingId);
        BookingDetailsScreen details = Screens.open(BookingDetailsScreen.class, intent);
        // A non-empty status list is the sign that the loads returned. The spinner is then awaited
        // too, so no request is still open when the screen is handed back.
        runUntil("the booking and its statuses", () -> !details.arrdStatus.isEmpty());
        awaitProgressDismissed();
        return details;
    }

    private static void pickStatus(BookingDetailsScreen details, String status) {
        details.findViewById(R.id.select_status).performClick();
        pick(ShadowAlertDialog.getLatestAlertDialog(), status);
        // The status field shows the label that was picked.
        assertEquals(status, text(details, R.id.select_status));
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The following screen is built with the intent the click started.
        from.findViewById(R.id.next).performClick();
        return Screens.open(screen, awaitStarted(from));
    }

    private static void awaitHome(Activity from) {
        // Taking the intent off the list also proves that the flow ended at WOHomeScreen.
        assertEquals(WOHomeScreen.class.getName(), awaitStarted(from).getComponent().getClassName());
    }
}
