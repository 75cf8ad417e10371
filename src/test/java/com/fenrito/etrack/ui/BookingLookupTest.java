/*
 * Booking lookup tests. The rule starts the backend with nobody signed in, so each test signs in
 * as the traffic user or the field user, and that user decides which statuses are offered. The
 * home screen path types into et_booking and presses btn_search; the ScanQRCode path, with the
 * screen taken from ScanQRCodeTest.scanScreen, presses next_button. Either path starts
 * BookingDetailsScreen or shows a dialog. search waits for the new screen's loads in the same way
 * BookingDetailsScreenTest does.
 */
package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.awaitProgressDismissed;
import static com.fenrito.etrack.testing.MainLooperWait.runUntil;
import static com.fenrito.etrack.testing.Screens.awaitStarted;
import static com.fenrito.etrack.testing.Screens.follow;
import static com.fenrito.etrack.testing.Screens.message;
import static com.fenrito.etrack.testing.Screens.open;
import static com.fenrito.etrack.testing.Screens.text;
import static com.fenrito.etrack.testing.Screens.type;
import static com.fenrito.etrack.ui.ScanQRCodeTest.scanScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.fenrito.etrack.R;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Looking a booking up from the home search bar and from ScanQRCode's booking field. */
@RunWith(RobolectricTestRunner.class)
public class BookingLookupTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    
    @Test
    public void searchBarOpensTheBookingWithTrafficStatuses() throws Exception {
        // Signed in before the home screen is built, so the screen starts with this session.
        backend.signIn("traffic1", "traffic-pass-1");
        WOHomeScreen home = Robolectric.buildActivity(WOHomeScreen.class).setup().get();

        BookingDetailsScreen details = search(home, "602");

        assertEquals("INV-1202", text(details, R.id.val_invoice_no));
        assertEquals("Trade Fair 2019", text(details, R.id.val_showname));
        assertEquals("SRV-104", text(details, R.id.val_servicenum));
        assertEquals("08:00 AM", text(details, R.id.val_hours_start));
        assertEquals("In Progress", text(details, R.id.select_status));
        // A traffic user is offered only these two statuses.
        assertEquals("[Vehicle Dispatched, Driver Assigned]", details.arrdStatus.toString());
        // A traffic user goes on to the driver screen with the booking as it stands.
        details.findViewById(R.id.next).performClick();
        // Read without waiting: the click starts the driver screen at once, with the extras of the
        // loaded booking.
        Intent driver = shadowOf(details).getNextStartedActivity();
        assertEquals(BookingDriverDetails.class.getName(), driver.getComponent().getClassName());
        assertEquals("602", driver.getStringExtra("SlotDetailID"));
        assertEquals("104", driver.getStringExtra("Mstr_WOService_Id"));
        assertEquals("Ali Hassan", driver.getStringExtra("DriverName"));
    }

    @Test
    public void searchBarRefusesAnEmptyOrUnknownId() throws Exception {
        backend.signIn("traffic1", "traffic-pass-1");
        WOHomeScreen home = Robolectric.buildActivity(WOHomeScreen.class).setup().get();

        // Blank input is refused at once, with no request and so no spinner to wait for.
        type(home, R.id.et_booking, "  ");
        home.findViewById(R.id.btn_search).performClick();
        assertEquals("Please enter booking id ", message(ShadowAlertDialog.getLatestAlertDialog()));

        // An id the backend does not know brings up the "Invalid Booking Id." dialog, and no
        // screen starts.
        type(home, R.id.et_booking, "699");
        home.findViewById(R.id.btn_search).performClick();
        awaitProgressDismissed();
        assertEquals("Invalid Booking Id.", message(ShadowAlertDialog.getLatestAlertDialog()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void searchBarWithAnExpiredSessionLeadsToLogin() throws Exception {
        backend.signIn("traffic1", "traffic-pass-1");
        // The token is replaced before the home screen is built, so the search is the first
        // request to carry it.
        backend.expireSession();
        WOHomeScreen home = Robolectric.buildActivity(WOHomeScreen.class).setup().get();

        type(home, R.id.et_booking, "601");
        home.findViewById(R.id.btn_search).performClick();
        awaitProgressDismissed();
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("User Session has expired. Please try to Login again.", message(expired));
        // The dialog's positive button leads to the login screen.
        expired.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runUntil("the login screen", () -> shadowOf(home).peekNextStartedActivity() != null);

        assertEquals(LoginScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Remember-me, which signIn set to true, is cleared on the way out.
        assertFalse(new AppPreferences(RuntimeEnvironment.getApplication()).getRememberMe());
    }

    @Test
    public void scanScreenBookingFieldOpensTheBookingWithServiceStatuses() throws Exception {
        backend.signIn("field1", "field-pass-1");
        ScanQRCode scan = scanScreen();

        EditText field = scan.findViewById(R.id.et_booking);
        // The id is padded with spaces, and the details still show 601, so the padding does not
        // stop the lookup.
        field.setText(" 601 ");
        scan.findViewById(R.id.next_button).performClick();
        field.setText("");                                  // edited while the lookup runs
        awaitProgressDismissed();
        // The details open for 601 even though the field was emptied, so the id is taken when the
        // button is pressed.
        BookingDetailsScreen details = follow(scan, BookingDetailsScreen.class);

        assertEquals("601", text(details, R.id.val_transport_ref));
        assertEquals("INV-1101", text(details, R.id.val_invoice_no));
        assertEquals("Assigned", text(details, R.id.select_status));
        // A field user is offered all six statuses, in this order.
        assertEquals("[Assigned, In Progress, Vehicle Dispatched, Exception, Completed, Collected]",
                details.arrdStatus.toString());
    }

    @Test
    public void scanScreenBookingFieldRefusesAnEmptyOrUnknownId() throws Exception {
        backend.signIn("field1", "field-pass-1");
        ScanQRCode scan = scanScreen();

        // An empty field is refused before any request is made.
        scan.findViewById(R.id.next_button).performClick();
        assertEquals("Enter Booking ID/Service ID", message(ShadowAlertDialog.getLatestAlertDialog()));

        type(scan, R.id.et_booking, "603");
        scan.findViewById(R.id.next_button).performClick();
        awaitProgressDismissed();
        assertEquals("Invalid Booking Id.", message(ShadowAlertDialog.getLatestAlertDialog()));
        // Neither refusal starts a screen.
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    /** Types the id into the home search bar, searches and opens the screen the app starts. */
    private static BookingDetailsScreen search(WOHomeScreen home, String id) {
        type(home, R.id.et_booking, id);
        home.findViewById(R.id.btn_search).performClick();
        // The search's spinner is waited out before the started screen is read.
        awaitProgressDismissed();
        BookingDetailsScreen details = open(BookingDetailsScreen.class, awaitStarted(home));
        // The same sign of a finished load that BookingDetailsScreenTest uses.
        runUntil("the booking and its statuses", () -> !details.arrdStatus.isEmpty());
        awaitProgressDismissed();
        return details;
    }
}
