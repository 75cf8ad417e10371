/*
 * Runs the template for a signature screen. onCreate loads preferences, lets the subclass read its
 * extras, then wires up the pad and buttons. Submit checks for a signature and a network, captures
 * the signature and receiver name on the UI thread, and starts SaveDetails, which calls url and
 * buildBody on a background thread and then shows an error or calls onSubmitted. This order
 * matters because buildBody reads fields filled by readExtras and by the Submit click.
 */
package com.fenrito.etrack.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.data.JsonWebAPICall;

import dmax.dialog.SpotsDialog;

import org.json.JSONObject;

/**
 * What the four signature screens share (layout signature_screen): the details rows, the
 * signature pad, the optional receiver name, and the Submit that posts one JSON body with
 * JsonWebAPICall. A subclass reads its extras, fills the rows, builds the body and its URL, and
 * names the screen that Back and a successful submit return to.
 */
public abstract class SignatureScreenBase extends Activity {

    /**
     * The three arrays are parallel: index i names the row container, label and value of the same
     * details row. A fifth addRow call with a value is therefore dropped.
     */
    private static final int[] ROWS = {R.id.row_1, R.id.row_2, R.id.row_3, R.id.row_4};
    private static final int[] LABELS = {R.id.lbl_row_1, R.id.lbl_row_2, R.id.lbl_row_3, R.id.lbl_row_4};
    private static final int[] VALUES = {R.id.val_row_1, R.id.val_row_2, R.id.val_row_3, R.id.val_row_4};

    protected Context mContext;
    protected AppPreferences _appPrefs;
    protected String uname = "", masdID = "", TokenID = "";
    /** Filled on the UI thread just before SaveDetails runs. */
    protected String signature = "", receiverName = "";
    protected AlertDialog spotDialog;
    SignatureView signatureView;
    EditText et_receiver;
    /**
     * Counts the rows addRow has shown. It only grows, so rows fill from top to bottom in call
     * order.
     */
    private int rowCount = 0;

    protected abstract void readExtras(Bundle extras);

    protected abstract String url();

    protected abstract JSONObject buildBody() throws Exception;

    /** Where Back and a successful submit go. */
    protected abstract Class<?> homeScreen();

    /** Work orders also ask for the name of the person who signs. */
    protected boolean needsReceiverName() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait only, as the exception screens: a rotation would recreate the screen and lose
        // the drawn signature.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.signature_screen);
        mContext = this;
        _appPrefs = new AppPreferences(getApplicationContext());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Missing preferences fall back to empty strings, so a missing key does not leave uname,
        // masdID or TokenID null.
        uname = prefs.getString("USERNAME", "");
        masdID = prefs.getString("MasterID", "");
        TokenID = prefs.getString("Token", "");

        Bundle extras = getIntent().getExtras();
        // A missing extras Bundle becomes an empty one, so subclasses can call getString or getInt
        // without a null check; those calls then return null or 0.
        readExtras(extras != null ? extras : new Bundle());

        signatureView = new SignatureView(mContext);
        ((FrameLayout) findViewById(R.id.signature_container)).addView(signatureView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        et_receiver = findViewById(R.id.val_receiver_name);
        findViewById(R.id.layout_receiver).setVisibility(needsReceiverName() ? View.VISIBLE : View.GONE);

        Button clear = findViewById(R.id.btn_clear);
        clear.setOnClickListener(view -> signatureView.clear());

        Button submit = findViewById(R.id.btn_submit);
        submit.setOnClickListener(view -> {
            if (!signatureView.hasSignature()) {
                Toast.makeText(getApplicationContext(), "Please sign", Toast.LENGTH_LONG).show();
            } else if (!ExceptionScreenNTF.haveNetworkConnection(mContext)) {
                show_message();
            } else {
                // Both values are copied here on the UI thread because views must not be read from
                // doInBackground.
                signature = signatureView.toBase64();
                receiverName = et_receiver.getText().toString().trim();
                // An AsyncTask instance can run only once, so each click creates a fresh one.
                new SaveDetails().execute();
            }
        });

        Button back = findViewById(R.id.back);
        back.setOnClickListener(view -> show_message_logout());
    }

    /** The callers turn a missing value into the text "null"; such values count as empty. */
    protected static boolean hasValue(String value) {
        // For example, null, "" and "null" all give false, while " " gives true because only
        // emptiness is checked, not blanks.
        return !TextUtils.isEmpty(value) && !value.equals("null");
    }

    /** Shows label and value in the next free details row; an empty value is skipped. */
    protected void addRow(String label, String value) {
        // Skipped values do not use up a row. With values A, an empty B and C, C lands in the
        // second slot.
        if (!hasValue(value) || rowCount >= ROWS.length) return;
        ((TextView) findViewById(LABELS[rowCount])).setText(label);
        ((TextView) findViewById(VALUES[rowCount])).setText(value);
        findViewById(ROWS[rowCount]).setVisibility(View.VISIBLE);
        rowCount++;
    }

    /** After the post succeeded. Work orders from the offline review upload their rows first. */
    protected void onSubmitted() {
        goHome();
    }

    protected void goHome() {
        Intent intent = new Intent(mContext, homeScreen());
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    /** Where Back goes after "Sure, you want to exit?"; the home screen unless overridden. */
    protected void goBack() {
        goHome();
    }

    protected void showProgress() {
        if (spotDialog != null) spotDialog.dismiss();
        spotDialog = new SpotsDialog(mContext, R.style.Custom);
        spotDialog.show();
    }

    protected void showServerError() {
        // The snackbar action does nothing beyond dismissing it; the user retries with Submit.
        Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                .setAction("try", view -> {
                })
                .setActionTextColor(getResources().getColor(android.R.color.white))
                .show();
    }

    @SuppressLint("StaticFieldLeak")
    private class SaveDetails extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            showProgress();
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                // Runs off the UI thread, so url() and buildBody() are evaluated there. A non-2xx
                // reply comes back as null from PostJsonString, and an exception is logged and
                // also turned into null.
                return JsonWebAPICall.PostJsonString(url(), buildBody(), "Bearer " + TokenID);
            } catch (Exception e) {
                Log.e("ERROR", String.valueOf(e.getMessage()), e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // spotDialog was set in onPreExecute, so it is not null here.
            spotDialog.dismiss();
            // Only null means failure; an empty 2xx reply counts as success and proceeds to
            // onSubmitted.
            if (result == null) {
                showServerError();
            } else {
                onSubmitted();
            }
        }
    }

    private void show_message() {
        // The dialog only informs the user, and its callback ignores which button was pressed.
        UI_Message.confirm(mContext, "WIFI / 3G Switched Off", "Ok", "Cancel", false, which -> true);
    }

    private void show_message_logout() {
        UI_Message.confirm(mContext, "Sure, you want to exit?", "Yes", "No", true, which -> {
            // Only the OK button leads to goBack; No leaves the screen open with the signature
            // still drawn.
            if ((Integer) which == UI_Message.OK_BUTTON) {
                goBack();
            }
            return true;
        });
    }

    @Override
    public void onBackPressed() {
        // System Back goes through the same confirmation instead of finishing the activity
        // directly.
        show_message_logout();
    }
}
