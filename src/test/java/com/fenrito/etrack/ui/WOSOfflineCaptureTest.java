/*
 * Tests the work-order service capture screens: listing a service's packages, saving package and
 * item measurements offline, and moving between a package and its items. Most tests start from a
 * scanned QR code through scanned(), which presses the home screen's QR button and opens whichever
 * capture screen the scan's intent names. Saved rows are read back with rows() and compared as
 * strings of column values joined by "|". Scan permissions are granted before each test.
 */
package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.runUntil;
import static com.fenrito.etrack.testing.Screens.awaitStarted;
import static com.fenrito.etrack.testing.Screens.open;
import static com.fenrito.etrack.testing.Screens.text;
import static com.fenrito.etrack.testing.Screens.type;
import static com.fenrito.etrack.ui.QrScanTest.await;
import static com.fenrito.etrack.ui.QrScanTest.grantScanPermissions;
import static com.fenrito.etrack.ui.QrScanTest.home;
import static com.fenrito.etrack.ui.QrScanTest.press;
import static com.fenrito.etrack.ui.QrScanTest.rows;
import static com.fenrito.etrack.ui.QrScanTest.scan;
import static com.fenrito.etrack.ui.QrScanTest.storeRow;
import static com.fenrito.etrack.ui.QrScanTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

/** A service's packages, and packages and items captured offline into WOSDetails. */
@RunWith(RobolectricTestRunner.class)
public class WOSOfflineCaptureTest {

    /**
     * The Label Id placeholder takes a package or item id; in these tests PKG's "H" codes open
     * WOSMainDetails and ITEM's "D" codes open WOSSubDetails.
     */
    static final String PKG = "QrcodeType:WOS,Label Id:%s,Item Added At:H,Service_Id:101";
    static final String ITEM = "QrcodeType:WOS,Label Id:%s,Item Added At:D,Service_Id:101";
    /**
     * Columns for rows(): "P|201|Carton|1|1|2|3|6|101" reads ItemDesc P, header 201, type Carton,
     * Packge_Id 1, length 1, breadth 2, height 3, volume 6, service 101.
     */
    static final String PKG_ROW = "ItemDesc,Booking_LineItem_Header_Id,PackageType,Packge_Id,Length,Breadth,Hieght,Volume,Service_Id";
    /**
     * Item rows leave out breadth and height, so "I|301|0|Carton|2|1|In Progress" is detail 301
     * under header 0, with length 2 and volume 1.
     */
    static final String ITEM_ROW = "ItemDesc,Booking_LineItem_Detail_Id,Booking_LineItem_Header_Id,PackageType,Length,Volume,LineItem_HSStatus";

    @Rule
    public final TestBackend backend = new TestBackend("field1", "field-pass-1");

    @Before
    public void setUp() throws Exception {
        // Most tests scan a code, so the permissions are granted before every test.
        grantScanPermissions();
    }

    /** The capture screen the home screen opens for a scanned WOS code. */
    static <T extends Activity> T scanned(Class<T> screen, String code) {
        // Starts from the home screen so the capture screen gets the intent that scan() returns
        // for the code; open() then builds the activity that intent names.
        WOHomeScreen home = home();
        press(home, R.id.btn_qr);
        return open(screen, scan(home, code));
    }

    /** Clicks row {@code position} of a list once the list has laid it out. */
    static void pick(ListView list, int position) {
        // performItemClick needs a laid-out child to pass as the view, so the wait is on
        // getChildCount, not the adapter count.
        runUntil("row " + position, () -> list.getChildCount() > position);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    /** The texts of some views of a list row, joined with spaces. */
    static String row(ListView list, int position, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // Reads the laid-out child, so the row must already be on screen; the space goes in
            // only after the first text, so there is no leading space.
            out.append(out.length() > 0 ? " " : "").append(text(list.getChildAt(position), id));
        }
        return out.toString();
    }

    static void pickPackageType(WOSMainDetails screen, int position) {
        press(screen, R.id.val_package_type);
        // The type list sits in the latest dialog, which the press has just opened.
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lv_status);
        // All four types must load first, or the pick would click a row that is not there.
        runUntil("the package types", () -> types.getCount() == 4);
        pick(types, position);
    }

    static void dimensions(Activity screen, String length, String breadth, String height) {
        // Typing an empty string clears a field, which is how the blank-dimension save is reached.
        type(screen, R.id.val_length, length);
        type(screen, R.id.val_breadth, breadth);
        type(screen, R.id.val_height, height);
    }

    @Test
    public void packageListOfAServiceOpensAPackage() {
        // WODetailsScreen gets all three extras, with ServiceID and ReviewStatus left empty.
        WODetailsScreen wo = open(WODetailsScreen.class, new Intent(RuntimeEnvironment.getApplication(), WODetailsScreen.class)
                .putExtra("Mstr_WOService_Id", "101").putExtra("ServiceID", "").putExtra("ReviewStatus", ""));
        // Waits until the loaded service number, which contains "/", is shown.
        runUntil("the service", () -> text(wo, R.id.val_servicenum).contains("/"));
        press(wo, R.id.package_level);
        WOSPackageList list = open(WOSPackageList.class, awaitStarted(wo));
        ListView packages = list.findViewById(R.id.list_sub_items);
        runUntil("2 packages", () -> packages.getChildCount() == 2);
        // Row 1 is 202 with type Crate and status Assigned, joined by row().
        assertEquals("202 Crate Assigned", row(packages, 1, R.id.val_id, R.id.val_package_type, R.id.val_status));
        pick(packages, 1);

        WOSMainDetails pkg = open(WOSMainDetails.class, awaitStarted(list));
        assertEquals("202", text(pkg, R.id.val_lineitem));
        assertEquals("Crate", text(pkg, R.id.val_package_type));
    }

    @Test
    public void packagesAreStoredUpdatedAndRefusedOnceAllAreScanned() {
        // Service 101 has two packages, so the counter starts at 0/2, and the screen first shows
        // 201's stored type, Pallet.
        WOSMainDetails pkg = scanned(WOSMainDetails.class, String.format(PKG, "201"));
        assertEquals("UNLOAD", text(pkg, R.id.val_service));
        assertEquals("Pallet", text(pkg, R.id.val_package_type));
        assertEquals("0/2", text(pkg, R.id.lbl_saved));
        // Position 0 sets the type to Carton, and the stored row carries Carton, not Pallet.
        pickPackageType(pkg, 0);
        dimensions(pkg, "1", "2", "3");
        // Volume is length × breadth × height: 1 × 2 × 3 = 6.
        assertEquals("6", text(pkg, R.id.value_volume));
        press(pkg, R.id.save_details);
        tap(await("Your package details confirmed. Do you want to scan another item?"), R.id.btnno);
        // Answering no keeps this screen open for the update that follows.
        assertEquals(Arrays.asList("P|201|Carton|1|1|2|3|6|101"), rows(PKG_ROW));
        assertEquals("1/2", text(pkg, R.id.lbl_saved));

        // Saving 201 again replaces its row rather than adding one: height 4 makes the volume 1 ×
        // 2 × 4 = 8.
        type(pkg, R.id.val_height, "4");
        press(pkg, R.id.save_details);
        // Answering yes lets the next package be scanned from this screen.
        tap(await("Your package details were updated. Do you want to scan another item?"), R.id.btnyes);
        assertEquals(Arrays.asList("P|201|Carton|1|1|2|4|8|101"), rows(PKG_ROW));

        WOSMainDetails second = open(WOSMainDetails.class, scan(pkg, String.format(PKG, "202")));
        // Position 2 is Crate, which is stored with Packge_Id 3.
        pickPackageType(second, 2);
        dimensions(second, "", "", "");
        press(second, R.id.save_details);
        // Blank dimensions are confirmed first; the stored row then has empty length, breadth,
        // height and volume.
        tap(await("Proceed without the length, width, and height values?"), R.id.btnyes);
        tap(await("Your package details confirmed. Do you want to scan another item?"), R.id.btnno);
        assertEquals(Arrays.asList("P|201|Carton|1|1|2|4|8|101", "P|202|Crate|3|||||101"), rows(PKG_ROW));
        // Both packages of service 101 are now saved.
        assertEquals("2/2", text(second, R.id.lbl_saved));

        // Once every package is saved, a further save is refused and no row is added, so the table
        // still holds 2.
        dimensions(second, "1", "1", "1");
        press(second, R.id.save_details);
        await("All packages are scanned.");
        assertEquals(2, rows("AutoID").size());
    }

    @Test
    public void packageSaveRefusesMissingTypeAndAnEleventhRow() {
        // With 202's type set to "NA", the save is refused as having no type and nothing is
        // stored.
        JsonObject untyped = backend.server.record("package", "202");
        untyped.addProperty("PackageType", "NA");
        backend.server.put("package", untyped);
        WOSMainDetails pkg = scanned(WOSMainDetails.class, String.format(PKG, "202"));
        dimensions(pkg, "1", "1", "1");
        press(pkg, R.id.save_details);
        await("Package type is empty.");
        assertEquals(0, rows("AutoID").size());

        // Ten stored item rows for service 101 reach the limit, so the next package save is
        // refused.
        for (int i = 0; i < 10; i++) {
            storeRow("I", String.valueOf(310 + i), "101");
        }
        pkg = scanned(WOSMainDetails.class, String.format(PKG, "201"));
        dimensions(pkg, "1", "1", "1");
        press(pkg, R.id.save_details);
        await("Maximum of 10 events can be scanned & updated at a time");
        assertEquals(10, rows("AutoID").size());
    }

    @Test
    public void itemsAreStoredAndUpdated() {
        WOSSubDetails item = scanned(WOSSubDetails.class, String.format(ITEM, "301"));
        assertEquals("Panel A", text(item, R.id.val_itemname));
        assertEquals("Carton", text(item, R.id.val_package_type));
        assertEquals("UNLOAD", text(item, R.id.val_service_name));
        dimensions(item, "2", "1", "0.5");
        // 2 × 1 × 0.5 = 1, shown without decimals.
        assertEquals("1", text(item, R.id.value_volume));
        press(item, R.id.save_details);
        tap(await("Your item details confirmed. Do you want to scan another item?"), R.id.btnyes);

        WOSSubDetails second = open(WOSSubDetails.class, scan(item, String.format(ITEM, "303")));
        // One item is saved so far; this counter has no total, unlike the package screen's.
        assertEquals("1", text(second, R.id.lbl_saved));
        dimensions(second, "3", "1", "1");
        press(second, R.id.save_details);
        tap(await("Your item details confirmed. Do you want to scan another item?"), R.id.btnno);
        // Changing 303's length to 4 updates its row: the volume becomes 4 × 1 × 1 = 4.
        type(second, R.id.val_length, "4");
        press(second, R.id.save_details);
        await("Your item details were updated. Do you want to scan another item?");

        // Only two rows exist, because the update replaced 303's earlier 3 × 1 × 1 row.
        assertEquals(Arrays.asList("I|301|0|Carton|2|1|In Progress", "I|303|0|Carton|4|4|Assigned"), rows(ITEM_ROW));
        assertEquals("2", text(second, R.id.lbl_saved));

        tap(await("Your item details were updated. Do you want to scan another item?"), R.id.btnyes);
        // A space before the label id must not reach the screen: the line item still reads 301.
        WOSSubDetails spaced = open(WOSSubDetails.class, scan(second, String.format(ITEM, " 301")));
        assertEquals("301", text(spaced, R.id.val_lineitem));
    }

    @Test
    public void subDetailsMoveBetweenAPackageAndItsItems() {
        WOSMainDetails pkg = scanned(WOSMainDetails.class, String.format(PKG, "201"));
        // main_sub_details lists the package's items, and 201 has two.
        press(pkg, R.id.main_sub_details);
        WOSMainSubDetails subs = open(WOSMainSubDetails.class, awaitStarted(pkg));
        ListView items = subs.findViewById(R.id.list_sub_items);
        runUntil("2 items", () -> items.getChildCount() == 2);
        // The item quantity is shown as a decimal, "1.0".
        assertEquals("302 1.0", row(items, 1, R.id.val_sub_id, R.id.val_item_qty));
        pick(items, 0);
        WOSSubDetails item = open(WOSSubDetails.class, awaitStarted(subs));
        assertEquals("301", text(item, R.id.val_lineitem));

        // sub_details goes from an item to its package header, which loads after the screen opens,
        // so the test waits for 201.
        press(item, R.id.sub_details);
        WOSHeaderDetails header = open(WOSHeaderDetails.class, awaitStarted(item));
        runUntil("the package", () -> text(header, R.id.val_lineitem).equals("201"));
        assertEquals("Booth panels", text(header, R.id.val_itemname));
        // sub_details_view goes back from the header to the item.
        press(header, R.id.sub_details_view);
        assertEquals("301", text(open(WOSSubDetails.class, awaitStarted(header)), R.id.val_lineitem));

        // subs is still alive in the test, so pressing main_details on it opens the package screen
        // for 201.
        press(subs, R.id.main_details);
        assertEquals("201", text(open(WOSMainDetails.class, awaitStarted(subs)), R.id.val_lineitem));
    }
}
