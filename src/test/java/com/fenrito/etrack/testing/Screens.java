/*
 * Static helpers that Robolectric screen tests use to read and drive the app's views as a user
 * would. The three text overloads all end in the View form, which looks the id up under a root
 * view. follow chains awaitStarted into open and then waits out the spinner. choices supplies the
 * item list that pick searches, and awaitDialog polls shownDialog. Started intents are taken off
 * the screen's shadow list, so each one can be consumed only once.
 */
package com.fenrito.etrack.testing;

import static com.fenrito.etrack.testing.MainLooperWait.awaitProgressDismissed;
import static com.fenrito.etrack.testing.MainLooperWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.fenrito.etrack.R;
import dmax.dialog.SpotsDialog;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * What the screen tests do on the app's screens, as a user would: read and type text, follow the
 * screen one starts, pick from a list dialog, sign, take a photo, answer a dialog. Every wait is
 * MainLooperWait.runUntil's, so bounded.
 */
public final class Screens {

    /**
     * Holds no state, so only the static methods are used.
     */
    private Screens() {}

    /** The text of the TextView with this id in the activity. */
    public static String text(Activity activity, int id) {
        // The decor view is the window's top view, so the lookup covers the whole screen.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with this id in the dialog. */
    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with this id at or below {@code root}. */
    public static String text(View root, int id) {
        // A missing id gives null and so a NullPointerException, and a view that is not a TextView
        // gives a ClassCastException; either one fails the test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Replaces the text of the EditText with this id, as typing would. */
    public static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * The intent of the next screen {@code from} has started, taken off its list; waits for it
     * (MainLooperWait.runUntil) when it is started later from the main looper.
     */
    public static Intent awaitStarted(Activity from) {
        // Peeking leaves the intent on the list while polling. Only after the wait does
        // getNextStartedActivity remove it, so a second call waits for a later start instead of
        // returning the same intent.
        runUntil("a screen started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Builds, as the system would start it, the screen that {@code intent} names, after checking
     * that it names {@code screen}. Waits for nothing.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checked first, so a missing start fails with this message rather than with a
        // NullPointerException from getComponent.
        assertNotNull("no screen started", intent);
        // Only the component's class name is compared.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup drives the new activity through create, start, postCreate, resume and visible with
        // the given intent, as a launch would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The next screen {@code from} starts, which must be {@code screen}: builds it with the intent
     * it got (awaitStarted, open), then waits until no SpotsDialog is showing.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        T next = open(screen, awaitStarted(from));
        // Waiting after the build means that a spinner the new screen shows while it starts up is
        // gone by the time the screen is returned.
        awaitProgressDismissed();
        return next;
    }

    /** The items a list dialog of the app (its ListView lv_status) offers, as text. */
    public static List<String> choices(Dialog dialog) {
        // The id is fixed, so this works only on dialogs that contain lv_status; any other dialog
        // gives null and then a NullPointerException.
        ListView list = dialog.findViewById(R.id.lv_status);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // getItemAtPosition reads the adapter, so rows that are not laid out are listed too.
            // String.valueOf turns a null item into "null".
            items.add(String.valueOf(list.getItemAtPosition(i)));
        }
        return items;
    }

    /**
     * Taps the row showing {@code item} in a list dialog of the app (its ListView lv_status) once
     * that row is laid out. Fails when the dialog does not offer it.
     */
    public static void pick(Dialog dialog, String item) {
        ListView list = dialog.findViewById(R.id.lv_status);
        // indexOf takes the first match, so when labels repeat, the first matching row is tapped.
        int position = choices(dialog).indexOf(item);
        assertTrue(item + " is not offered", position >= 0);
        // Rows exist as child views only after a layout pass, and only while visible, so the wait
        // ends once the target row is among them.
        runUntil("row " + position + " laid out", () -> list.getLastVisiblePosition() >= position);
        // Children are indexed from the first visible row: with row 0 first visible, position 3 is
        // child 3. The position is also passed as the row id.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    /**
     * Once the signature pad of a signature screen (the view in its signature_container) is laid
     * out, draws one stroke on it through the points {@code xy} (x, y, x, y, ...): ACTION_DOWN at
     * the first, ACTION_MOVE at the middle ones, ACTION_UP at the last, 20 ms apart. Returns the pad.
     */
    public static View drawSignature(Activity screen, float... xy) {
        // Each point is two numbers, so six values give three points. Fewer than four values, or
        // an odd count, is rejected before any event is sent.
        if (xy.length < 4 || xy.length % 2 != 0) {
            throw new IllegalArgumentException("a stroke needs two or more x, y points");
        }
        // The pad is taken as the container's first child; a layout without the container fails
        // with a NullPointerException.
        View pad = ((ViewGroup) screen.findViewById(R.id.signature_container)).getChildAt(0);
        // A width above zero means the pad has been measured, so the given coordinates land inside
        // it.
        runUntil("the signature pad laid out", () -> pad.getWidth() > 0);
        // All events share this down time, and event i is stamped t + 20·i ms.
        long t = SystemClock.uptimeMillis();
        // Index of the last point: eight values give last = 3, so the events go DOWN, MOVE, MOVE,
        // UP.
        int last = xy.length / 2 - 1;
        for (int i = 0; i <= last; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // A meta state of 0 means no modifier keys. Each event goes straight to the pad's
            // dispatchTouchEvent.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, action, xy[2 * i], xy[2 * i + 1], 0));
        }
        return pad;
    }

    /**
     * Takes a photo with the screen's camera button (choose_camera): grants the camera and storage
     * permissions, installs a camera app, presses the button, checks that it asks for an image
     * capture and hands back a width x height bitmap as the camera app would.
     */
    public static void takePhoto(Activity screen, int width, int height) {
        // Granted up front, so any permission check the screen makes finds both permissions
        // granted.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowPackageManager device = shadowOf(screen.getPackageManager());
        // Declaring the feature and registering an activity for ACTION_IMAGE_CAPTURE lets the
        // screen find a camera when it checks for one.
        device.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        device.addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        screen.findViewById(R.id.choose_camera).performClick();
        // Read without waiting, so the button must start the capture at once; if nothing started,
        // capture is null and getAction throws.
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // receiveResult matches the intent to the request code the screen used and delivers the
        // result to its onActivityResult. The bitmap goes in the "data" extra, where an image
        // capture without an output file returns its picture.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data",
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    /** The message of an AlertDialog ("null" when it has none). */
    public static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The AlertDialog now showing with this message, or null (SpotsDialogs aside). Waits for nothing. */
    public static AlertDialog shownDialog(String message) {
        // getShownDialogs keeps every dialog shown during the test, dismissed ones too, so
        // isShowing filters those out. SpotsDialog is excluded by type because a progress spinner
        // also passes the AlertDialog test. The first match in list order is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog && !(dialog instanceof SpotsDialog)
                    && message.equals(message((AlertDialog) dialog))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The AlertDialog showing with this message, waiting for it (MainLooperWait.runUntil). */
    public static AlertDialog awaitDialog(String message) {
        runUntil("a dialog saying \"" + message + "\"", () -> shownDialog(message) != null);
        // Looked up again after the wait; nothing runs in between, so this finds the same dialog.
        return shownDialog(message);
    }
}
