/*
 * Checks both outcomes of SplashScreen's launch path. Without remember-me it opens LoginScreen and
 * leaves an empty WOSDetails table with its full column set. With remember-me saved beforehand it
 * opens WOHomeScreen.
 */
package com.fenrito.etrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.util.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** Launches SplashScreen as the launcher does and returns what it opens after its wait. */
    private Intent launch() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The 10-second bound keeps a stuck thread from hanging the run; if no activity was
        // started, the test then fails on the null intent.
        splash.splashTread.join(10000);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startCreatesTableAndOpensLoginWhenNotRemembered() throws Exception {
        Intent next = launch();

        assertEquals("com.fenrito.etrack.ui.LoginScreen", next.getComponent().getClassName());
        Cursor c = DBAdapter.getDBAdapterInstance(RuntimeEnvironment.getApplication())
                .selectRecordsFromDB("SELECT * FROM WOSDetails", null);
        // Zero rows shows that the table exists and nothing was queued; Packge_Id is the last
        // column declared in onCreate, so finding it checks the schema reaches its end.
        assertEquals(0, c.getCount());
        assertTrue(c.getColumnIndex("Packge_Id") >= 0);
        c.close();
    }

    @Test
    public void startOpensHomeWhenRemembered() throws Exception {
        // Saved before launch(), so the preference is already in place when SplashScreen starts.
        new AppPreferences(RuntimeEnvironment.getApplication()).saveRememberMe(true);

        Intent next = launch();

        assertEquals("com.fenrito.etrack.ui.WOHomeScreen", next.getComponent().getClassName());
    }
}
