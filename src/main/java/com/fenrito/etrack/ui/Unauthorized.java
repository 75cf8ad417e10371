/*
 * Shows a session-expired alert with a single OK button that runs the caller's listener;
 * setCancelable(false) keeps back from closing it, so OK is the only way out.
 */
package com.fenrito.etrack.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class Unauthorized {

    public static void showDialogOnclick(final Context context, DialogInterface.OnClickListener listener) {

        final AlertDialog.Builder builder1 = new AlertDialog.Builder(context);

        String alertMessage = "User Session has expired. Please try to Login again.";

        builder1.setMessage(alertMessage)
                .setCancelable(false)
                .setPositiveButton("OK", listener);

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }
}
