/*
 * Gives tests bounded ways to let the paused main looper run. runUntil alternates one frame of
 * fake time with a short real-time wait until a condition holds, and advance plays a fixed stretch
 * of fake time. progressShowing and snackbarTexts read dialog and Snackbar state for those
 * conditions. Both step methods pause the Choreographer first, so frames only move with the fake
 * clock. retrofitCallbacksOnMainLooper must run before anything loads Retrofit, so that network
 * callbacks land on this looper and run inside these waits.
 */
package com.fenrito.etrack.testing;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import dmax.dialog.SpotsDialog;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

/** Waits on the paused main looper frame by frame; see the notes around it. */
public final class MainLooperWait {

    /** Wall-clock limit of each wait unless one is given. */
    public static final Duration TIMEOUT = Duration.ofSeconds(10);

    private MainLooperWait() {}

    /** Frames only when the fake clock is advanced. Robolectric resets this after each test. */
    public static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Runs the main looper one frame (15 ms of fake time) at a time, waiting up to one frame of
     * real time between steps for other threads to post to it, until {@code done} is true.
     * The fake clock moves about as fast as the wall clock. Throws AssertionError after
     * {@code timeout} of real time.
     */
    public static void runUntil(String what, BooleanSupplier done, Duration timeout) {
        pauseFrames();
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        // The Choreographer's frame delay serves both as the fake-time step and, below, as the
        // real-time poll.
        Duration frame = ShadowChoreographer.getFrameDelay();
        long pollMs = Math.max(1, frame.toMillis()); // poll(0) would wait forever
        // The timeout runs on System.nanoTime, the wall clock, because the fake uptime only moves
        // when this loop idles the looper.
        long start = System.nanoTime();
        long fakeStart = SystemClock.uptimeMillis();
        // done is checked before the first step, so a condition that already holds returns without
        // running the looper.
        while (!done.getAsBoolean()) {
            if (System.nanoTime() - start > timeout.toNanos()) {
                throw new AssertionError("Timed out after " + timeout.toMillis() + " ms waiting for "
                        + what + " (fake clock +" + (SystemClock.uptimeMillis() - fakeStart)
                        + " ms, SpotsDialog " + (progressShowing() ? "still showing" : "not showing")
                        + ")");
            }
            main.idleFor(frame); // the messages due within one frame, and that frame: bounded
            // Skipping the real-time wait once the step has satisfied done keeps a passing wait
            // from costing an extra frame of wall time.
            if (!done.getAsBoolean()) {
                main.poll(pollMs); // real-time wait; returns early when another thread posts
            }
        }
    }

    public static void runUntil(String what, BooleanSupplier done) {
        runUntil(what, done, TIMEOUT);
    }

    /** Until no SpotsDialog shown during this test is still showing. */
    public static void awaitProgressDismissed() {
        runUntil("the SpotsDialog to be dismissed", () -> !progressShowing());
    }

    /** Until a Snackbar with exactly this text is in the activity's window. */
    public static void awaitSnackbar(Activity activity, String text) {
        runUntil("a Snackbar saying \"" + text + "\"", () -> snackbarTexts(activity).contains(text));
    }

    /**
     * Plays {@code d} of fake time frame by frame (no real-time waiting): animations, a Snackbar's
     * timeout, postDelayed runnables. Bounded: d / 15 ms steps.
     */
    public static void advance(Duration d) {
        pauseFrames();
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        Duration frame = ShadowChoreographer.getFrameDelay();
        // Whole frames first, then the remainder, e.g. 40 ms runs 15, 15 and 10 ms; a zero or
        // negative d runs nothing.
        for (Duration left = d; !left.isNegative() && !left.isZero(); left = left.minus(frame)) {
            main.idleFor(left.compareTo(frame) < 0 ? left : frame);
        }
    }

    public static boolean progressShowing() {
        // The list can hold dialogs that were already dismissed, so isShowing decides.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SpotsDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Texts of the Snackbars (design library id snackbar_text) now in the activity's window. */
    public static List<String> snackbarTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectSnackbarTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectSnackbarTexts(View view, List<String> out) {
        // Searches the whole decor view depth first, so Snackbars anywhere in the window are
        // found, in view order.
        if (view.getId() == android.support.design.R.id.snackbar_text && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectSnackbarTexts(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Makes Retrofit deliver enqueue() callbacks on the main looper, as on a device. Retrofit 2.9.0
     * picks its platform once, when retrofit2.Platform is initialised: Android (callbacks posted to
     * the main looper) only if System.getProperty("java.vm.name") is "Dalvik", else plain Java
     * (callbacks on OkHttp's dispatcher threads, racing the test). Under Robolectric it is the
     * JVM's name, and a -D can't change it. This initialises retrofit2.Platform in the current
     * Robolectric sandbox with the property set only for that moment, so OkHttp and Android
     * classes that also read it are left alone. Call before any code touches Retrofit.
     */
    public static void retrofitCallbacksOnMainLooper() {
        ClassLoader sandbox = MainLooperWait.class.getClassLoader();
        try {
            // The property is JVM-wide, so the lock keeps two callers from overlapping their set
            // and restore.
            synchronized (MainLooperWait.class) {
                String vm = System.getProperty("java.vm.name");
                System.setProperty("java.vm.name", "Dalvik");
                try {
                    // Passing true runs the static initialiser now, while the property reads
                    // Dalvik; a class already initialised in this sandbox is not initialised
                    // again.
                    Class.forName("retrofit2.Platform", true, sandbox);
                } finally {
                    // Restored in finally, so a failing load still puts the real VM name back.
                    System.setProperty("java.vm.name", vm);
                }
            }
            java.lang.reflect.Method get =
                    Class.forName("retrofit2.Platform", false, sandbox).getDeclaredMethod("get");
            get.setAccessible(true);
            String platform = get.invoke(null).getClass().getName();
            // Checking the chosen class turns an early Retrofit load into a clear failure instead
            // of callbacks quietly running off the main looper.
            if (!platform.equals("retrofit2.Platform$Android")) {
                throw new IllegalStateException("retrofit2.Platform is " + platform + ": something in"
                        + " this Robolectric sandbox touched Retrofit before retrofitCallbacksOnMainLooper()"
                        + " ran; is application=...TestApplication set in robolectric.properties?");
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
