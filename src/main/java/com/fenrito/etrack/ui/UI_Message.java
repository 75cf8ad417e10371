/*
 * Builds and shows an alert dialog with a positive button and an optional negative button, then
 * reports which one was pressed to a callback the caller supplies. Each short overload only fixes
 * a title and delegates to its full overload. The three full overloads build the same dialog, so
 * they differ only in the default title their short forms pass. One click listener serves both
 * buttons: it dismisses the dialog and then hands the button constant to the callback.
 */
package com.fenrito.etrack.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fenrito.etrack.R;

public class UI_Message {
    /**
     * Equals Android's DialogInterface.BUTTON_POSITIVE (-1), so the positive button goes into the
     * positive slot and callbacks receive -1 when it is pressed.
     */
    public static final int OK_BUTTON = -1;

    /**
     * arg is the boxed button constant from onClick: -1 for positive or BUTTON_NEGATIVE (-2) for
     * negative. The dialog code ignores the boolean returned.
     */
    public interface OnFinishListener {
        public boolean onFinish(Object arg);
    }

    public static void confirm(final Context context, final String message, final String positiveButtonName,
                               final String negativeButtonName, final Boolean showNed, final OnFinishListener listener) {
        confirm(context, "eTrack", message, positiveButtonName, negativeButtonName, showNed, listener);
    }

    public static void confirm1(final Context context, final String message, final String positiveButtonName,
                                final String negativeButtonName, final Boolean showNed, final OnFinishListener listener) {
        confirm1(context, "Submit Report", message, positiveButtonName, negativeButtonName, showNed, listener);
    }

    public static void confirmcheck(final Context context, final String message, final String positiveButtonName,
                                    final String negativeButtonName, final Boolean showNed, final OnFinishListener listener) {
        confirmcheck(context, "Check for Updates", message, positiveButtonName, negativeButtonName, showNed, listener);
    }


    /**
     * showNed is unboxed, so it must not be null, and listener must be non-null because both
     * buttons call it; a null title leaves the dialog untitled.
     */
    public static void confirm(final Context context, final String title, final String message, final String positiveButtonName,
                               final String negativeButtonName, final Boolean showNed, final OnFinishListener listener) {
        AlertDialog confirmDialog = new AlertDialog.Builder(context).create();

        if (title != null)
            confirmDialog.setTitle(title);
        confirmDialog.setMessage(message);

        DialogInterface.OnClickListener ClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing before the callback closes this dialog even if the callback throws or
                // opens another dialog.
                dialog.dismiss();
                listener.onFinish(which);
            }
        };

        confirmDialog.setButton(OK_BUTTON, positiveButtonName, ClickListener);
        // With showNed false only the positive button exists, so the callback can only receive -1.
        if (showNed)
            confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonName, ClickListener);
        confirmDialog.setIcon(R.drawable.icon_home);
        // Cancelling with the back key closes the dialog without a click, so the callback is not
        // called in that case.
        confirmDialog.setCancelable(true);
        confirmDialog.show();
    }

    public static void confirm1(final Context context, final String title, final String message, final String positiveButtonName,
                                final String negativeButtonName, final Boolean showNed, final OnFinishListener listener) {
        AlertDialog confirmDialog = new AlertDialog.Builder(context).create();

        if (title != null)
            confirmDialog.setTitle(title);
        confirmDialog.setMessage(message);

        DialogInterface.OnClickListener ClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onFinish(which);
            }
        };

        confirmDialog.setButton(OK_BUTTON, positiveButtonName, ClickListener);
        if (showNed)
            confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonName, ClickListener);
        confirmDialog.setIcon(R.drawable.icon_home);
        confirmDialog.setCancelable(true);
        confirmDialog.show();
    }

    public static void confirmcheck(final Context context, final String title, final String message, final String positiveButtonName,
                                    final String negativeButtonName, final Boolean showNed, final OnFinishListener listener) {
        AlertDialog confirmDialog = new AlertDialog.Builder(context).create();

        if (title != null)
            confirmDialog.setTitle(title);
        confirmDialog.setMessage(message);

        DialogInterface.OnClickListener ClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onFinish(which);
            }
        };

        confirmDialog.setButton(OK_BUTTON, positiveButtonName, ClickListener);
        if (showNed)
            confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonName, ClickListener);
        confirmDialog.setIcon(R.drawable.icon_home);
        confirmDialog.setCancelable(true);
        confirmDialog.show();
    }

}
