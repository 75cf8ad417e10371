/*
 * Tests ScanQRCode's manual lookup. A text typed into the item id field or the HAWB/MAWB field is
 * searched on the test backend. The reply opens MainItemDetails, SubMainItemDetails or
 * HawbMainItemDetails, shows a snackbar for an unknown value, or raises the expired-session dialog
 * that leads to LoginScreen. Every lookup goes through search(): type, press scan_event, then wait
 * for the progress dialog to close. The two fields exclude each other, so a test clicks txt_wb
 * before searching it, which also clears the item id.
 */
package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.awaitProgressDismissed;
import static com.fenrito.etrack.testing.MainLooperWait.awaitSnackbar;
import static com.fenrito.etrack.testing.Screens.awaitStarted;
import static com.fenrito.etrack.testing.Screens.follow;
import static com.fenrito.etrack.testing.Screens.message;
import static com.fenrito.etrack.testing.Screens.open;
import static com.fenrito.etrack.testing.Screens.text;
import static com.fenrito.etrack.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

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

/** ScanQRCode's Item ID and HAWB/MAWB lookups and HawbMainItemDetails. */
@RunWith(RobolectricTestRunner.class)
public class ScanQRCodeTest {

    /**
     * Each test gets its own backend, which expireSession() can turn against the next request.
     */
    @Rule
    public final TestBackend backend = new TestBackend("field1", "field-pass-1");

    
    /** ScanQRCode as WOHomeScreen starts it (the intent it builds carries nothing else). */
    static ScanQRCode scanScreen() {
        // Opening ScanQRCode directly skips the home screen, since these tests only need its two
        // fields.
        return open(ScanQRCode.class, new Intent(RuntimeEnvironment.getApplication(), ScanQRCode.class));
    }

    /** Types {@code text} into a field of ScanQRCode, presses search and waits for the reply. */
    static void search(ScanQRCode scan, int field, String text) {
        type(scan, field, text);
        scan.findViewById(R.id.scan_event).performClick();
        // The reply arrives while the progress dialog shows; waiting for it to close means any
        // started screen or snackbar already exists when the caller checks.
        awaitProgressDismissed();
    }

    /** Looks an item id up on ScanQRCode and returns the intent of the screen it opens. */
    static Intent lookUp(String itemId) {
        ScanQRCode scan = scanScreen();
        search(scan, R.id.txt_item_id, itemId);
        // This is null when the search opened nothing, such as for an unknown id.
        return shadowOf(scan).getNextStartedActivity();
    }

    @Test
    public void itemIdOpensHeaderOrSubItemScreen() {
        // This builds the home screen with no extras, unlike QrScanTest.home, and reaches
        // ScanQRCode through the real R.id.scan button.
        WOHomeScreen home = Robolectric.buildActivity(WOHomeScreen.class).setup().get();
        home.repeatTask.cancel();                        // its 6-s poll would outlive the test
        awaitProgressDismissed();
        home.findViewById(R.id.scan).performClick();
        // Opening the exact intent the button started also checks that the home screen targets
        // ScanQRCode.
        ScanQRCode scan = open(ScanQRCode.class, shadowOf(home).getNextStartedActivity());

        search(scan, R.id.txt_item_id, "LI7001H");
        // follow() picks up the screen this search started. The same scan screen is reused for the
        // second lookup.
        MainItemDetails main = follow(scan, MainItemDetails.class);
        assertEquals("LI7001H", text(main, R.id.val_item_id));
        assertEquals("Exhibit crate set", text(main, R.id.desc_value));
        ListView subs = main.findViewById(R.id.list_sub_items);
        // The header's list shows only its two sub-item rows.
        assertEquals(2, subs.getAdapter().getCount());   // its two "D" rows

        // A second search on the same field needs no clearing first; the typed value replaces the
        // old one.
        search(scan, R.id.txt_item_id, "LI7002D1");
        SubMainItemDetails sub = follow(scan, SubMainItemDetails.class);
        assertEquals("LI7002D1", text(sub, R.id.subval_item_id));
        assertEquals("Pallet 1 of 1", text(sub, R.id.subdesc_value));
    }

    @Test
    public void hawbListsHeadersAndOpensTheTappedOne() {
        ScanQRCode scan = scanScreen();
        EditText itemId = scan.findViewById(R.id.txt_item_id);
        itemId.setText("LI7001H");
        scan.findViewById(R.id.txt_wb).performClick();   // typing in one field clears the other
        // The item id is emptied by the click on the other field, before any search.
        assertEquals("", itemId.getText().toString());

        search(scan, R.id.txt_wb, "176-12345675");
        HawbMainItemDetails list = open(HawbMainItemDetails.class, shadowOf(scan).getNextStartedActivity());
        ListView rows = list.findViewById(R.id.list_sub_itemsnew);
        // The MAWB number lists both header rows instead of opening one item.
        assertEquals(2, rows.getAdapter().getCount());   // the MAWB's two headers

        // Clicking position 1 chooses the second header. That fetches its details from the server,
        // so the test waits for the progress dialog again.
        rows.performItemClick(null, 1, 1);
        awaitProgressDismissed();
        MainItemDetails main = follow(list, MainItemDetails.class);
        assertEquals("LI7002H", text(main, R.id.val_item_id));
        assertEquals("Brochure pallet", text(main, R.id.desc_value));
        // The second header has one sub row, against two for LI7001H.
        assertEquals(1, ((ListView) main.findViewById(R.id.list_sub_items)).getAdapter().getCount());
    }

    @Test
    public void unknownItemIdOrHawbIsNotInETrack() {
        ScanQRCode scan = scanScreen();
        search(scan, R.id.txt_item_id, "LI9999H");
        // An unknown item id only shows a snackbar.
        awaitSnackbar(scan, "Item ID doesn't Exists in eTrack");

        scan.findViewById(R.id.txt_wb).performClick();
        // Switching fields before the HAWB search clears the item id, so only the HAWB value is
        // sent.
        search(scan, R.id.txt_wb, "HAWB9999");
        awaitSnackbar(scan, "HAWB/MAWB doesn't Exists in eTrack");
        // Neither unknown value starts a screen.
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void expiredSessionSendsBackToLogin() {
        backend.expireSession();
        ScanQRCode scan = scanScreen();
        search(scan, R.id.txt_wb, "HAWB7001");
        AlertDialog hawbDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("User Session has expired. Please try to Login again.", message(hawbDialog));
        // Dismissing the dialog instead of confirming it leaves ScanQRCode open, so the item-id
        // path can be tested on the same screen.
        hawbDialog.dismiss();

        scan.findViewById(R.id.txt_item_id).performClick();
        search(scan, R.id.txt_item_id, "LI7001H");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("User Session has expired. Please try to Login again.", message(dialog));
        // Only the positive button leads to login; the HAWB dialog above was dismissed and started
        // nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = awaitStarted(scan);
        assertEquals(LoginScreen.class.getName(), next.getComponent().getClassName());
        // Masking the flags checks that CLEAR_TOP is set without requiring that no other flag is.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertFalse(new AppPreferences(RuntimeEnvironment.getApplication()).getRememberMe());
    }
}
