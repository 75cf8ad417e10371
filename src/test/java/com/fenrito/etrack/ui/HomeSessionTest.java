/*
 * Drives WOHomeScreen under Robolectric against the TestBackend rule, signed in as field1. The
 * tests check the settings screen that the menu opens, the two ways to log out, and the
 * store-update offer. openHome builds the screen and waits for its progress dialog to close, so
 * each test starts from a loaded screen. chooseMenu and press then drive the popup menu and the
 * alert buttons through the main looper. Every screen that is built is kept so tearDown can cancel
 * its repeating poll, and lastOpened lets a test drive the newest screen's lifecycle.
 */
package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.awaitProgressDismissed;
import static com.fenrito.etrack.testing.Screens.open;
import static com.fenrito.etrack.testing.Screens.shownDialog;
import static com.fenrito.etrack.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenrito.etrack.R;
import com.fenrito.etrack.SplashScreen;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.testing.MainLooperWait;
import com.fenrito.etrack.testing.TestBackend;
import com.fenrito.etrack.util.DBAdapter;
import com.fenrito.etrack.util.Global;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/** Settings, log out and the update check from the home screen of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class HomeSessionTest {

    @Rule
    public final TestBackend backend = new TestBackend("field1", "field-pass-1");
    /**
     * Holds every home screen built by openHome, including earlier ones when a test opens the
     * screen more than once, so tearDown reaches them all.
     */
    private final List<WOHomeScreen> opened = new ArrayList<>();
    /**
     * Controller of the newest screen only. It is kept so a test can move that screen through its
     * lifecycle, as the logout test does when it destroys it.
     */
    private ActivityController<WOHomeScreen> lastOpened;

    @After
    public void tearDown() {
        // The timer is cancelled even when a test failed partway, so no poll keeps running after
        // the test ends.
        for (WOHomeScreen home : opened) {
            home.repeatTask.cancel(); // its 6-s poll
        }
    }

    /** WOHomeScreen as SplashScreen opens it for a remembered user, once its first loads are done. */
    private WOHomeScreen openHome() {
        // The component is set from the runtime package name plus the class path instead of a
        // class literal.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent().putExtra("isFrom", "login_layout")
                .setClassName(pkg, pkg + ".ui.WOHomeScreen");
        // setup() takes the activity through create, start and resume, so the screen's first loads
        // begin here.
        lastOpened = Robolectric.buildActivity(WOHomeScreen.class, intent).setup();
        WOHomeScreen home = lastOpened.get();
        opened.add(home);
        // Without this wait, checks on menus or dialogs could run while the first loads are still
        // pending.
        awaitProgressDismissed();
        return home;
    }

    /** Opens the home menu and taps the entry with this id in the popup list. */
    private void chooseMenu(WOHomeScreen home, int itemId) {
        // The click shows a PopupWindow. Robolectric's application shadow returns the latest one
        // shown.
        home.findViewById(R.id.home_menu).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's list fills asynchronously. The wait ends only when it holds exactly two
        // rows, so a menu with any other count never satisfies it.
        MainLooperWait.runUntil("the menu rows", () -> menuList(popup) != null
                && menuList(popup).getAdapter().getCount() == 2);
        ListView list = menuList(popup);
        // Rows are matched by menu item id rather than by position. getChildAt(i) assumes each row
        // is already laid out as a child.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                return;
            }
        }
        // Reached only when no row carries itemId.
        throw new AssertionError("no menu item " + itemId);
    }

    /**
     * The popup's content is either the ListView itself or a container that holds one under
     * android.R.id.list. Both shapes are handled.
     */
    private static ListView menuList(PopupWindow popup) {
        return popup.getContentView() instanceof ListView ? (ListView) popup.getContentView()
                : popup.getContentView().findViewById(android.R.id.list);
    }

    /** Taps a dialog button; its listener runs from the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Waiting until isShowing turns false ensures the button's listener has run before the
        // caller checks its effects.
        MainLooperWait.runUntil("the dialog to close", () -> !dialog.isShowing());
    }

    /**
     * Counts the rows of the offline WOSDetails table. The logout test expects this count to fall
     * to 0.
     */
    private static int offlineRows() {
        Cursor c = DBAdapter.getDBAdapterInstance(RuntimeEnvironment.getApplication())
                .selectRecordsFromDB("SELECT * FROM WOSDetails", null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void settingsShowsTheSignedInUser() {
        WOHomeScreen home = openHome();
        // The settings entry starts SettingsScreen rather than acting in place, so the next
        // started intent is opened in order to read it.
        chooseMenu(home, R.id.btn_settings);

        SettingsScreen settings = open(SettingsScreen.class, shadowOf(home).getNextStartedActivity());
        // The user name matches the one passed to the TestBackend rule.
        assertEquals("field1", text(settings, R.id.value_username));
        assertEquals("United Arab Emirates", text(settings, R.id.value_country_name));
        // The last login is shown as day name, day, month name, year and 12-hour time with AM or
        // PM.
        assertEquals("Mon, 14 Dec 2026 09:30:00 AM", text(settings, R.id.value_last_login));
    }

    @Test
    public void logoutFromMenuOrBackClearsSessionAndNextStartShowsLogin() {
        // Seeds one offline WOSDetails row before the screen opens, so the logout can be seen to
        // clear it.
        ContentValues row = new ContentValues();
        row.put("Booking_LineItem_Detail_Id", "301");
        row.put("ItemDesc", "I");
        DBAdapter.getDBAdapterInstance(RuntimeEnvironment.getApplication()).insertRecordsInDB("WOSDetails", null, row);
        WOHomeScreen home = openHome();

        home.onBackPressed(); // Back asks first; "No" stays
        press(shownDialog("Sure, you want to logout ?"), DialogInterface.BUTTON_NEGATIVE);
        // Declining leaves the activity running and the remember-me flag still set.
        assertFalse(home.isFinishing());
        assertTrue(new AppPreferences(home).getRememberMe());

        // The menu path shows the same question. Only confirming it performs the logout.
        chooseMenu(home, R.id.btn_logout);
        press(shownDialog("Sure, you want to logout ?"), DialogInterface.BUTTON_POSITIVE);

        // A confirmed logout starts LoginScreen, finishes the home screen, turns remember-me off
        // and empties the offline table. All four are checked before the activity is destroyed.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(new AppPreferences(home).getRememberMe());
        assertEquals(0, offlineRows());
        lastOpened.destroy();                                      // its 6-s poll ends with it
        // A cancelled java.util.Timer throws IllegalStateException from schedule. That is how the
        // test proves that destroying the screen cancelled repeatTask.
        assertThrows(IllegalStateException.class, () -> home.repeatTask.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));

        // A fresh start with the launcher intent checks that, after logout, SplashScreen routes to
        // LoginScreen instead of home.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // SplashScreen starts its next screen later, not during setup. peekNextStartedActivity
        // leaves the intent in place so the next line can still take it.
        MainLooperWait.runUntil("the splash's next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals("com.fenrito.etrack.ui.LoginScreen",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateDialogOnlyWhenServerVersionDiffers() {
        String offer = "New Update Available ! Would you like to update it from Google play store ?";
        WOHomeScreen home = openHome();
        // With the backend's default version answer, no offer appears.
        assertNull(shownDialog(offer));

        // Serving AndroidVersion 2.4 makes the server's version differ from the app's. A newly
        // opened home screen then shows the offer.
        JsonObject newer = new JsonObject();
        newer.addProperty("AndroidVersion", "2.4");
        backend.server.put("version", newer);
        // A new screen is needed because the check runs when the screen opens. The earlier screen
        // stays in opened for tearDown.
        home = openHome();
        AlertDialog dialog = shownDialog(offer);
        assertNotNull(dialog);
        // Accepting starts an ACTION_VIEW intent whose data names the app's package as its id,
        // which is the store listing.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().contains("id=com.fenrito.etrack"));

        // Pointing the version URL at an endpoint that answers with an empty array gives the
        // screen no version to compare. The check then shows no offer.
        Global.Url2 = backend.server.baseUrl() + "UserRegisterApi/GetUserLoginData"; // answers []
        openHome();
        assertNull(shownDialog(offer));
    }
}
