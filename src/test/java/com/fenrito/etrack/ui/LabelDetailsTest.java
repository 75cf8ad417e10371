/*
 * Checks the label screen reached by scanning a label QR code from the home screen, reusing
 * QrScanTest's helpers to grant the permissions, open home, press the QR button and feed it a
 * scan. One test fills all three dimensions, checks the derived volume and reads back the record
 * the backend stored. The other leaves width blank and checks that nothing is saved.
 */
package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.awaitProgressDismissed;
import static com.fenrito.etrack.testing.Screens.awaitStarted;
import static com.fenrito.etrack.testing.Screens.open;
import static com.fenrito.etrack.testing.Screens.text;
import static com.fenrito.etrack.testing.Screens.type;
import static com.fenrito.etrack.ui.QrScanTest.grantScanPermissions;
import static com.fenrito.etrack.ui.QrScanTest.home;
import static com.fenrito.etrack.ui.QrScanTest.press;
import static com.fenrito.etrack.ui.QrScanTest.scan;
import static org.junit.Assert.assertEquals;

import com.fenrito.etrack.R;
import com.fenrito.etrack.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A scanned label, measured and saved. */
@RunWith(RobolectricTestRunner.class)
public class LabelDetailsTest {

    @Rule
    public final TestBackend backend = new TestBackend("field1", "field-pass-1");

    
    /** LabelDetails as the home screen opens it for a scanned label. */
    LabelDetails scannedLabel(String id) {
        grantScanPermissions();
        WOHomeScreen home = home();
        press(home, R.id.btn_qr);
        // The scan text "QrcodeType:LBL,Label Id:501" is what home receives; the intent it starts
        // is then opened as LabelDetails.
        LabelDetails label = open(LabelDetails.class, scan(home, "QrcodeType:LBL,Label Id:" + id));
        // LabelDetails runs its own load for the label, so the fields are read only after that
        // progress dialog closes.
        awaitProgressDismissed();
        return label;
    }

    @Test
    public void labelShowsComputesVolumeAndSavesDimensionsWithScanningUser() {
        LabelDetails label = scannedLabel("501");
        assertEquals("501", text(label, R.id.val_labelid));
        assertEquals("DEX19", text(label, R.id.val_showcode));
        assertEquals("Northwind Displays", text(label, R.id.val_exhibitorname));
        assertEquals("Empty Storage", text(label, R.id.val_storage));
        // Length starts empty for label 501, so the values typed below are the only ones on
        // screen.
        assertEquals("", text(label, R.id.val_length));

        type(label, R.id.val_length, "1.2");
        type(label, R.id.val_width, "0.5");
        type(label, R.id.val_height, "2");
        // Volume is recomputed as the fields change, before any save: 1.2 × 0.5 × 2 = 1.2.
        assertEquals("1.2", text(label, R.id.value_volume));
        press(label, R.id.save_details);

        // Saving returns to WOHomeScreen, and awaitStarted waits for that start so the server
        // record is read after the save has gone through.
        assertEquals(WOHomeScreen.class.getName(), awaitStarted(label).getComponent().getClassName());
        JsonObject stored = backend.server.record("label", "501");
        assertEquals(1.2, stored.get("WosLength").getAsDouble(), 0);
        assertEquals(0.5, stored.get("WosWidth").getAsDouble(), 0);
        assertEquals(2, stored.get("WosHeight").getAsDouble(), 0);
        assertEquals("1.2", stored.get("WosVolume").getAsString());
        // 5 is the MasterID that LoginScreenTest sees stored for field1, so the record carries the
        // signed-in user's id.
        assertEquals(5, stored.get("ScanbyUser").getAsInt());
        assertEquals(1, stored.get("labelstatus").getAsInt());
    }

    @Test
    public void labelSaveRefusesMissingDimension() {
        LabelDetails label = scannedLabel("501");
        type(label, R.id.val_length, "1.2");
        type(label, R.id.val_height, "2");
        press(label, R.id.save_details);

        // The toast names the missing dimension, and the stored WosLength stays 0, which shows
        // that the typed length was never sent.
        assertEquals("Enter width in metres", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.server.record("label", "501").get("WosLength").getAsDouble(), 0);
    }
}
