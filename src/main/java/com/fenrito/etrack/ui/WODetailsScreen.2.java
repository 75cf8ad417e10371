package com.fenrito.etrack.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.data.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one work order's details and lets the user pick a status and, when needed, an exception.
 * The collected values are then passed to WOSignatureScreen. Behaviour splits on whether the
 * ServiceID extra (wosMainH) is empty.
 */
public class WODetailsScreen extends Activity {

    EditText text_status, text_exception;
    TextView countryname;
    private Context mContext;
    ArrayAdapter<String> status_adapter;
    ListView status_list;
    String statusList = "", ExceptionID = "";
    List<String> arrStatus = new ArrayList<String>();
    ArrayList<String> arrException = new ArrayList<String>();
    ArrayList<String> arrExceptionIds = new ArrayList<String>();
    ArrayList<String> arrdStatus = new ArrayList<String>();
    ArrayList<String> arrStatusIds = new ArrayList<String>();
    ArrayList<String> arrdStatusIN = new ArrayList<String>();
    ArrayList<String> arrIds = new ArrayList<String>();
    android.app.AlertDialog.Builder alertDialogBuilder;
    android.app.AlertDialog alertDialog;
    String mWOserviceID = "", masdID = null, HoursStart = null,
            HoursFinish = null, VehicleorLocationDetails = null, ecountry = null, TokenID = null;
    SimpleDateFormat _12HourSDF, _24HourSDF;
    Button save;
    ArrayAdapter<String> adapter;
    String sWOTransportReference = "";
    Button btn_next;
    TextView serviceNum, reqdate, InvoiceNo;
    Button btnPackage;
    AppPreferences _appPrefs;
    TextView Storage_Q1, Storage_Q2, Storage_Q3, Storage_Q4,
            Storage_Q5, Storage_V1, Storage_V2, Storage_V3, Storage_V4, Storage_V5;
    String serviceName = null, weight = null, Lifts = null, cbm = null, serviceNo = null;
    String quan = null;
    String wosMainH = "";
    String reviewStatus = "";

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fixing the orientation means a rotation does not recreate the activity and run the fetch
        // in onCreate again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.wo_details_screen);
        mContext = this;

        try {
            _appPrefs = new AppPreferences(getApplicationContext());
            text_exception = ((EditText) findViewById(R.id.select_exception));
            countryname = (TextView) findViewById(R.id.country_name);

            SharedPreferences prefs_country = PreferenceManager
                    .getDefaultSharedPreferences(mContext);
            // Missing preference keys come back as "", never null, so later emptiness checks see
            // "" rather than null.
            masdID = prefs_country.getString("MasterID", "");
            ecountry = prefs_country.getString("CountryE", "");
            countryname.setText(ecountry);
            TokenID = prefs_country.getString("Token", "");

            // Mstr_WOService_Id, ServiceID and ReviewStatus are read from the extras. The
            // launching intent is expected to carry an extras bundle.
            Bundle b = getIntent().getExtras();
            mWOserviceID = b.getString("Mstr_WOService_Id");
            wosMainH = b.getString("ServiceID");
            reviewStatus = b.getString("ReviewStatus");

            // "HH:mm" is the 24-hour clock and "hh:mm a" the 12-hour clock with an AM/PM marker.
            // For example, 14:05 corresponds to 02:05 PM.
            _24HourSDF = new SimpleDateFormat("HH:mm");
            _12HourSDF = new SimpleDateFormat("hh:mm a");
            reqdate = ((TextView) findViewById(R.id.val_reqdate));
            InvoiceNo = ((TextView) findViewById(R.id.val_invoice_no));
            save = ((Button) findViewById(R.id.save_details));
            btn_next = ((Button) findViewById(R.id.next));
            text_status = (EditText) findViewById(R.id.select_status);
            Storage_Q1 = (TextView) findViewById(R.id.storage_q1);
            Storage_Q2 = (TextView) findViewById(R.id.storage_q2);
            Storage_Q3 = (TextView) findViewById(R.id.storage_q3);
            Storage_Q4 = (TextView) findViewById(R.id.storage_q4);
            Storage_Q5 = (TextView) findViewById(R.id.storage_q5);
            Storage_V1 = (TextView) findViewById(R.id.storage_v1);
            Storage_V2 = (TextView) findViewById(R.id.storage_v2);
            Storage_V3 = (TextView) findViewById(R.id.storage_v3);
            Storage_V4 = (TextView) findViewById(R.id.storage_v4);
            Storage_V5 = (TextView) findViewById(R.id.storage_v5);
            btnPackage = (Button) findViewById(R.id.package_level);

            // Data is fetched only when a connection is available. Otherwise only the message is
            // shown, and the status lists stay as initialised.
            if (WOHomeScreen.haveNetworkConnection(mContext)) {
                // An empty ServiceID selects the single-service call. A non-empty one selects the
                // call that also takes ReviewStatus.
                if (TextUtils.isEmpty(wosMainH)) {
                    WOServiceWebApi(mWOserviceID);
                } else {
                    WOServiceWebApiP(wosMainH, reviewStatus);
                }
            } else {
                show_message("WIFI / 3G Switched Off", "Ok", "Cancel", false);
            }


        } catch (Exception e) {
            // The exception is only printed, and setup continues with the listeners below.
            e.printStackTrace();
        }

        text_status.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both status dialogs use the same layout and list. They differ only in how the
                // picked label is matched: substrings here, exact case-insensitive names in the
                // other mode.
                if (TextUtils.isEmpty(wosMainH)) {
                    View convertView = (View) LayoutInflater.from(
                            WODetailsScreen.this).inflate(
                            R.layout.status_list, null);
                    alertDialogBuilder = new android.app.AlertDialog.Builder(
                            WODetailsScreen.this);
                    // The dialog cannot be dismissed with Back or an outside touch. Only picking a
                    // row or the cancel label closes it.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setView(convertView);
                    alertDialog = alertDialogBuilder.create();

                    TextView header = (TextView) convertView
                            .findViewById(R.id.dia_lbl_header);
                    header.setText("Select Status");

                    status_list = (ListView) convertView
                            .findViewById(R.id.lv_status);
                    // Only arrStatus and arrIds are emptied here. The rows shown come from
                    // arrdStatus or arrdStatusIN, which are left intact between openings.
                    arrStatus.clear();
                    arrIds.clear();

                    // The choices depend on the current text. An exact "In Progress" offers
                    // arrdStatusIN, and anything else, including the initial text, offers
                    // arrdStatus.
                    if (text_status.getText().toString().equals("In Progress")) {

                        status_adapter = new ArrayAdapter<String>(mContext,
                                android.R.layout.simple_spinner_dropdown_item, arrdStatusIN);

                        status_adapter
                                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        status_list.setAdapter(status_adapter);
                    } else {
                        status_adapter = new ArrayAdapter<String>(mContext,
                                android.R.layout.simple_spinner_dropdown_item, arrdStatus);

                        status_adapter
                                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        status_list.setAdapter(status_adapter);
                    }

                    status_list
                            .setOnItemClickListener(new OnItemClickListener() {

                                @Override
                                public void onItemClick(
                                        AdapterView<?> parent,
                                        View view,
                                        int position,
                                        long id) {

                                    statusList = status_list
                                            .getItemAtPosition(position)
                                            .toString();
                                    text_status.setText(statusList);

                                    // The branches use contains() and are checked in order. A
                                    // label holding both "Completed" and "Exception" takes the
                                    // Completed branch. Next is enabled only for Completed or
                                    // unmatched labels, Save only for In Progress, and the
                                    // exception field only for Exception.
                                    if (statusList.contains("Completed")) {

                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setBackgroundResource(
                                                        R.color.colorPrimary);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setClickable(true);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setFocusable(true);

                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setBackgroundResource(
                                                        R.color.gray);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setClickable(false);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setFocusable(false);

                                        text_exception
                                                .setEnabled(false);
                                        text_exception
                                                .setFocusable(false);
                                        text_exception
                                                .setClickable(false);

                                    } else if (statusList
                                            .contains("Exception")) {

                                        // For an Exception label, Save and Next are both turned
                                        // off and the exception field is opened with a placeholder
                                        // prompt.
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setBackgroundResource(
                                                        R.color.gray);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setClickable(false);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setFocusable(false);

                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setBackgroundResource(
                                                        R.color.gray);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setClickable(false);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setFocusable(false);

                                        text_exception
                                                .setEnabled(true);
                                        text_exception
                                                .setFocusable(true);
                                        text_exception
                                                .setClickable(true);
                                        text_exception
                                                .setText("Select Exception");

                                    } else if (statusList
                                            .contains("Assigned")
                                            || statusList
                                            .contains("Arrive Warehouse")
                                            || statusList
                                            .contains("Pending Fork lift")) {

                                        // These waiting states leave Save, Next and the exception
                                        // field all inactive.
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setBackgroundResource(
                                                        R.color.gray);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setClickable(false);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setFocusable(false);

                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setBackgroundResource(
                                                        R.color.gray);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setClickable(false);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setFocusable(false);

                                        text_exception
                                                .setClickable(false);
                                        text_exception
                                                .setEnabled(false);
                                        text_exception
                                                .setFocusable(false);

                                    } else if (statusList
                                            .contains("In Progress")) {

                                        // The list is switched to arrdStatusIN just before the
                                        // dialog closes. The next opening chooses its list again
                                        // from the text, through the exact "In Progress" check.
                                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                                                getApplicationContext(),
                                                android.R.layout.simple_list_item_1,
                                                arrdStatusIN);
                                        status_list.setAdapter(arrayAdapter);

                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setBackgroundResource(
                                                        R.color.gray);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setClickable(false);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setFocusable(false);

                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setBackgroundResource(
                                                        R.color.colorPrimary);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setClickable(true);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setFocusable(true);

                                        text_exception
                                                .setClickable(false);
                                        text_exception
                                                .setEnabled(false);
                                        text_exception
                                                .setFocusable(false);

                                    } else {

                                        // Any label not matched above is handled like Completed:
                                        // Next is on, and Save and the exception field are off.
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setBackgroundResource(
                                                        R.color.colorPrimary);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setClickable(true);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setFocusable(true);

                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setBackgroundResource(
                                                        R.color.gray);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setClickable(false);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setFocusable(false);

                                        text_exception
                                                .setEnabled(false);
                                        text_exception
                                                .setFocusable(false);
                                        text_exception
                                                .setClickable(false);

                                    }
                                    // The dialog closes only after the button states are updated,
                                    // so the screen reflects the new status once it is gone.
                                    alertDialog.dismiss();

                                }
                            });

                    ((TextView) convertView.findViewById(R.id.btncancel))
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                    alertDialog.show();

                } else {
                    View convertView = (View) LayoutInflater.from(
                            WODetailsScreen.this).inflate(
                            R.layout.status_list, null);
                    alertDialogBuilder = new android.app.AlertDialog.Builder(
                            WODetailsScreen.this);
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setView(convertView);
                    alertDialog = alertDialogBuilder.create();

                    TextView header = (TextView) convertView
                            .findViewById(R.id.dia_lbl_header);
                    header.setText("Select Status");

                    status_list = (ListView) convertView
                            .findViewById(R.id.lv_status);
                    arrStatus.clear();
                    arrIds.clear();

                    // Same choice of list as in the single-service dialog: an exact "In Progress"
                    // shows arrdStatusIN, otherwise arrdStatus.
                    if (text_status.getText().toString().equals("In Progress")) {

                        status_adapter = new ArrayAdapter<String>(mContext,
                                android.R.layout.simple_spinner_dropdown_item, arrdStatusIN);

                        status_adapter
                                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        status_list.setAdapter(status_adapter);
                    } else {
                        status_adapter = new ArrayAdapter<String>(mContext,
                                android.R.layout.simple_spinner_dropdown_item, arrdStatus);

                        status_adapter
                                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        status_list.setAdapter(status_adapter);
                    }

                    status_list
                            .setOnItemClickListener(new OnItemClickListener() {

                                @Override
                                public void onItemClick(
                                        AdapterView<?> parent,
                                        View view,
                                        int position,
                                        long id) {

                                    statusList = status_list
                                            .getItemAtPosition(position)
                                            .toString();

                                    text_status.setText(statusList);

                                    // In this mode Next is enabled only for exact,
                                    // case-insensitive matches on these five labels. A label
                                    // containing "Exception" opens up the exception field. Every
                                    // other label, including "Assigned", falls to the last branch,
                                    // which enables Save and disables Next.
                                    if (statusList
                                            .equalsIgnoreCase("Completed")
                                            || statusList
                                            .equalsIgnoreCase("Received Warehouse")
                                            || statusList
                                            .equalsIgnoreCase("Received Show Site (staging area)")
                                            || statusList
                                            .equalsIgnoreCase("Loaded to vehicle")
                                            || statusList
                                            .equalsIgnoreCase("Collected")) {

                                        // Same enabled state as Completed in the other mode: Next
                                        // on, Save and the exception field off.
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setBackgroundResource(
                                                        R.color.colorPrimary);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setClickable(true);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setFocusable(true);

                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setBackgroundResource(
                                                        R.color.gray);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setClickable(false);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setFocusable(false);

                                        text_exception
                                                .setEnabled(false);
                                        text_exception
                                                .setFocusable(false);
                                        text_exception
                                                .setClickable(false);
                                        // The exception field holds the four-letter text "null",
                                        // not a null reference. That text is sent as the
                                        // "exception" extra, and it matches none of the labels
                                        // checked on Next, so exceptionId falls back to
                                        // ExceptionID.
                                        text_exception
                                                .setText("null");

                                    } else if (statusList
                                            .contains("Exception")) {

                                        // Same as the Exception branch in the other mode. Both
                                        // buttons are off until an exception is chosen.
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setBackgroundResource(
                                                        R.color.gray);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setClickable(false);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setFocusable(false);

                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setBackgroundResource(
                                                        R.color.gray);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setClickable(false);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setFocusable(false);

                                        text_exception
                                                .setEnabled(true);
                                        text_exception
                                                .setFocusable(true);
                                        text_exception
                                                .setClickable(true);
                                        text_exception
                                                .setText("Select Exception");

                                    } else {

                                        // In this mode, any status outside the five completion
                                        // labels and the Exception labels ends up here. The list
                                        // is switched to arrdStatusIN, Save is enabled and Next is
                                        // disabled.
                                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                                                getApplicationContext(),
                                                android.R.layout.simple_list_item_1,
                                                arrdStatusIN);
                                        status_list
                                                .setAdapter(arrayAdapter);

                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setBackgroundResource(
                                                        R.color.gray);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setClickable(false);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.next)
                                                .setFocusable(false);

                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setBackgroundResource(
                                                        R.color.colorPrimary);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setClickable(true);
                                        WODetailsScreen.this
                                                .findViewById(
                                                        R.id.save_details)
                                                .setFocusable(true);

                                        text_exception
                                                .setClickable(false);
                                        text_exception
                                                .setEnabled(false);
                                        text_exception
                                                .setFocusable(false);
                                        // Same literal "null" text as in the completion branch.
                                        // Next therefore sends ExceptionID as exceptionId unless
                                        // an exception is picked later.
                                        text_exception
                                                .setText("null");

                                    }
                                    alertDialog.dismiss();

                                }
                            });

                    ((TextView) convertView.findViewById(R.id.btncancel))
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                    // The dialog is shown only after its list adapter and handlers are set.
                    alertDialog.show();

                }

            }
        });

        btnPackage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                // The service number shown is split on "/" and the part after the first slash is
                // used, trimmed. For example "WO12 / 345" gives "345". Text without a slash leaves
                // a one-element array, and serviceNo[1] throws ArrayIndexOutOfBoundsException.
                String mNo = serviceNum.getText().toString();
                // This local array shadows the field serviceNo, so the value sent to the signature
                // screen as "serviceNo" is not affected here.
                String[] serviceNo = mNo.split("/");

                // The package button passes "1" as the second argument, while the save button
                // passes "0" for the same service number.
                getPackageDetails(serviceNo[1].trim(), "1");

            }
        });

        Button btnBack = (Button) findViewById(R.id.back);
        btnBack.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Back starts WOHomeScreen explicitly with a slide-right transition, then finishes
                // this screen so it does not stay on the stack.
                Intent intent = new Intent(mContext, WOHomeScreen.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                finish();

            }

        });

        save.setOnClickListener(v -> {
            String mNo = serviceNum.getText().toString();
            String[] serviceNo = mNo.split("/");

            // Same parsing as the package button, but with "0" as the second argument.
            getPackageDetails(serviceNo[1].trim(), "0");
        });

        text_exception.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                View convertView = (View) LayoutInflater.from(
                        WODetailsScreen.this).inflate(
                        R.layout.status_list, null);
                alertDialogBuilder = new android.app.AlertDialog.Builder(
                        WODetailsScreen.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(convertView);
                alertDialog = alertDialogBuilder.create();

                TextView header = (TextView) convertView
                        .findViewById(R.id.dia_lbl_header);
                header.setText("Select Exception");

                status_list = (ListView) convertView
                        .findViewById(R.id.lv_status);
                // Both exception lists are emptied on every opening, before ServiceExceptionWebAPI
                // runs.
                arrException.clear();
                arrExceptionIds.clear();

                // status_list and alertDialog are fields overwritten on each opening. Handlers
                // that use them act on whichever dialog was built last, here the exception picker.
                ServiceExceptionWebAPI();

                ((TextView) convertView.findViewById(R.id.btncancel))
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                // The dialog is shown right after ServiceExceptionWebAPI is called, whether or not
                // the exception lists have been filled yet.
                alertDialog.show();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Without a ServiceID, the status text decides. Completed or Exception sends the
                // fixed StatusID "6", In Progress only shows a toast, and any other label looks
                // its id up. With a ServiceID, the id is always looked up.
                if (TextUtils.isEmpty(wosMainH)) {

                    if (text_status.getText().toString().contains("Completed")
                            || text_status.getText().toString()
                            .contains("Exception")) {
                        Intent intentNext = new Intent(
                                WODetailsScreen.this,
                                WOSignatureScreen.class);
                        // Values sent here come from fields filled elsewhere, and any still unset
                        // reach the signature screen as null extras.
                        intentNext.putExtra("serviceNo", serviceNo);
                        intentNext.putExtra("serviceName", serviceName);
                        intentNext.putExtra("ActualWeight", weight);
                        intentNext.putExtra("ActualCBM", cbm);
                        intentNext.putExtra("ActualQty", quan);
                        intentNext.putExtra("ActualLifts", Lifts);
                        intentNext.putExtra("exception",
                                text_exception.getText().toString());

                        // Exception labels are tested in this order with contains(), and the first
                        // match wins. A label containing both "Other" and "Delivered" gets "81".
                        // Unmatched text falls back to the ExceptionID field.
                        if (text_exception.getText().toString()
                                .contains("Other")) {
                            intentNext.putExtra("exceptionId", "81");
                        } else if (text_exception.getText().toString()
                                .contains("Delivered")) {
                            intentNext.putExtra("exceptionId", "80");
                        } else if (text_exception.getText().toString()
                                .contains("Number of packages discrepancy")) {
                            intentNext.putExtra("exceptionId", "79");
                        } else if (text_exception.getText().toString()
                                .contains("Exhibitor not on stand")) {
                            intentNext.putExtra("exceptionId", "139");
                        } else {
                            intentNext.putExtra("exceptionId", ExceptionID);
                        }

                        // StatusValue is "82" on every path that opens the signature screen.
                        intentNext.putExtra("StatusValue", "82");
                        intentNext.putExtra("InvoiceNo", InvoiceNo.getText().toString());
                        // TextUtils.isEmpty treats null and "" alike. A missing Mstr_WOService_Id
                        // extra falls back to the ServiceID value.
                        if (TextUtils.isEmpty(mWOserviceID)) {
                            intentNext.putExtra("Mstr_WOService_Id", wosMainH);
                        } else {
                            intentNext.putExtra("Mstr_WOService_Id", mWOserviceID);
                        }
                        // flagDel is "1" whenever a non-empty ReviewStatus extra was passed in,
                        // and "0" when it was missing or empty.
                        if (TextUtils.isEmpty(reviewStatus)) {
                            intentNext.putExtra("flagDel", "0");
                        } else {
                            intentNext.putExtra("flagDel", "1");
                        }
                        // VehicleorLocationDetails starts as null. It must be set before Next is
                        // pressed, or toString() throws NullPointerException. The same rule holds
                        // in the other two branches.
                        intentNext.putExtra("VehicleorLocation",
                                VehicleorLocationDetails.toString());
                        intentNext.putExtra("HoursStartex", HoursStart);
                        intentNext.putExtra("HoursFinishex", HoursFinish);
                        // This branch sends a fixed StatusID instead of looking the label up in
                        // arrStatusIds, so it does not depend on the list lookup.
                        intentNext.putExtra("StatusID", "6");
                        intentNext.putExtra("WOTransport", sWOTransportReference);

                        startActivity(intentNext);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);

                    } else if (text_status.getText().toString()
                            .contains("In Progress")) {

                        // An In Progress work order never leaves this screen through Next, even if
                        // the button is clickable.
                        Toast.makeText(mContext, "Please complete WorkOrder", Toast.LENGTH_SHORT).show();

                    } else {

                        Intent intentNext = new Intent(
                                WODetailsScreen.this,
                                WOSignatureScreen.class);
                        intentNext.putExtra("serviceNo", serviceNo);
                        intentNext.putExtra("serviceName", serviceName);
                        intentNext.putExtra("ActualWeight", weight);
                        intentNext.putExtra("ActualCBM", cbm);
                        intentNext.putExtra("ActualQty", quan);
                        intentNext.putExtra("ActualLifts", Lifts);
                        intentNext.putExtra("exception",
                                text_exception.getText().toString());

                        // Unlike the Completed/Exception block above, this one matches any label
                        // containing "Number", not only the full discrepancy text.
                        if (text_exception.getText().toString()
                                .contains("Other")) {
                            intentNext.putExtra("exceptionId", "81");
                        } else if (text_exception.getText().toString()
                                .contains("Delivered")) {
                            intentNext.putExtra("exceptionId", "80");
                        } else if (text_exception.getText().toString()
                                .contains("Number")) {
                            intentNext.putExtra("exceptionId", "79");
                        } else if (text_exception.getText().toString()
                                .contains("Exhibitor not on stand")) {
                            intentNext.putExtra("exceptionId", "139");
                        } else {
                            intentNext.putExtra("exceptionId", ExceptionID);
                        }

                        intentNext.putExtra("StatusValue", "82");
                        intentNext.putExtra("InvoiceNo", InvoiceNo.getText().toString());
                        if (TextUtils.isEmpty(mWOserviceID)) {
                            intentNext.putExtra("Mstr_WOService_Id", wosMainH);
                        } else {
                            intentNext.putExtra("Mstr_WOService_Id", mWOserviceID);
                        }
                        if (TextUtils.isEmpty(reviewStatus)) {
                            intentNext.putExtra("flagDel", "0");
                        } else {
                            intentNext.putExtra("flagDel", "1");
                        }
                        intentNext.putExtra("VehicleorLocation",
                                VehicleorLocationDetails.toString());
                        intentNext.putExtra("HoursStartex", HoursStart);
                        intentNext.putExtra("HoursFinishex", HoursFinish);
                        intentNext.putExtra("WOTransport", sWOTransportReference);

                        // StatusID is looked up by position, so arrdStatus and arrStatusIds must
                        // be parallel lists in the same order. If the shown label is not in
                        // arrdStatus (for example one picked from arrdStatusIN, or the text set by
                        // the picker), indexOf returns -1 and get(-1) throws
                        // IndexOutOfBoundsException.
                        int i = arrdStatus.indexOf(text_status.getText()
                                .toString().trim());
                        // The looked-up id replaces the fixed "6" used for Completed and
                        // Exception.
                        intentNext.putExtra("StatusID", arrStatusIds.get(i));

                        startActivity(intentNext);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }

                } else {
                    Intent intentNext = new Intent(WODetailsScreen.this,
                            WOSignatureScreen.class);
                    intentNext.putExtra("serviceNo", serviceNo);
                    intentNext.putExtra("serviceName", serviceName);
                    intentNext.putExtra("ActualWeight", weight);
                    intentNext.putExtra("ActualCBM", cbm);
                    intentNext.putExtra("ActualQty", quan);
                    intentNext.putExtra("ActualLifts", Lifts);
                    intentNext.putExtra("exception",
                            text_exception.getText().toString());

                    // Same ordered contains() mapping, including the broader "Number" match, with
                    // ExceptionID as the fallback.
                    if (text_exception.getText().toString().contains("Other")) {
                        intentNext.putExtra("exceptionId", "81");
                    } else if (text_exception.getText().toString()
                            .contains("Delivered")) {
                        intentNext.putExtra("exceptionId", "80");
                    } else if (text_exception.getText().toString()
                            .contains("Number")) {
                        intentNext.putExtra("exceptionId", "79");
                    } else if (text_exception.getText().toString()
                            .contains("Exhibitor not on stand")) {
                        intentNext.putExtra("exceptionId", "139");
                    } else {
                        intentNext.putExtra("exceptionId", ExceptionID);
                    }

                    intentNext.putExtra("StatusValue", "82");
                    intentNext.putExtra("InvoiceNo", InvoiceNo.getText().toString());
                    if (TextUtils.isEmpty(mWOserviceID)) {
                        intentNext.putExtra("Mstr_WOService_Id", wosMainH);
                    } else {
                        intentNext.putExtra("Mstr_WOService_Id", mWOserviceID);
                    }
                    if (TextUtils.isEmpty(reviewStatus)) {
                        intentNext.putExtra("flagDel", "0");
                    } else {
                        intentNext.putExtra("flagDel", "1");
                    }
                    intentNext.putExtra("VehicleorLocation",
                            VehicleorLocationDetails.toString());
                    intentNext.putExtra("HoursStartex", HoursStart);
                    intentNext.putExtra("HoursFinishex", HoursFinish);
                    intentNext.putExtra("WOTransport", sWOTransportReference);

                    // Same positional lookup as the single-service path. arrStatusIds must line up
                    // with arrdStatus, and a label missing from arrdStatus makes get(-1) throw.
                    int i = arrdStatus.indexOf(text_status.getText()
                            .toString().trim());
                    intentNext.putExtra("StatusID", arrStatusIds.get(i));

                    startActivity(intentNext);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);

                }

            }
        });

    }

}
