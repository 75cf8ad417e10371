/*
 * Drives the app end to end under Robolectric. The TestBackend rule serves the API, and
 * SplashScreen runs its launch path. The activity it starts is built from that same intent, and
 * the text of its visible views is printed. Joining splashTread before reading the next started
 * activity is what makes that intent available.
 */
package com.fenrito.etrack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrito.etrack.testing.MainLooperWait;
import com.fenrito.etrack.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command of README (not part of `mvn test`): starts the stand-in backend, launches
 * SplashScreen as the launcher does, opens the screen it leads to and prints what that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void start() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        splash.splashTread.join();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("SplashScreen opened " + next.getComponent().getClassName());
        // The class is resolved by name, so whichever screen SplashScreen chose is built with its
        // own extras.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // One second of fake time lets posted work and animations run before the views are read.
        MainLooperWait.advance(Duration.ofSeconds(1));
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Empty and hidden TextViews are skipped; the recursion visits children in layout order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
