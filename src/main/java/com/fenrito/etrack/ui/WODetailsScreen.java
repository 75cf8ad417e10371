/*
 * Shows one work-order service and lets the user move it to a new status. onCreate reads the
 * master ID and token from shared preferences and the service IDs from the intent. It then loads
 * the record with WOServiceWebApi, or with WOServiceWebApiP when the ServiceID extra is set. Each
 * load callback stores the reply in string fields, fills the layout and locks or unlocks controls
 * by the status text, then fetches the status choices and the show's reference names. The pickers,
 * Next and Save all read those fields, so a load must finish first. Next opens WOSignatureScreen,
 * an exception pick opens ExceptionScreen, and Save posts the record through SaveDetails.
 */
package com.fenrito.etrack.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.data.JsonWebAPICall;
import com.fenrito.etrack.model.ExceptionlistPOJO;
import com.fenrito.etrack.model.PackageResponse;
import com.fenrito.etrack.model.ShowrefRequest;
import com.fenrito.etrack.model.ShowrefResponsepojo;
import com.fenrito.etrack.model.WOServiceDataRequest;
import com.fenrito.etrack.model.WOServiceDataResponse;
import com.fenrito.etrack.model.WosMainRequest;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Android may destroy and recreate this activity, and none of these field values carry over on
 * their own.
 *
 * Shows one work order's details and lets the user pick a status and, when needed, an exception.
 * The collected values are then passed to WOSignatureScreen. Behaviour splits on whether the
 * ServiceID extra (wosMainH) is empty.
 *
 * Screen for one work-order service. WOServiceWebApi fills the string fields from the server and
 * sets the views; the fields keep their last values between loads.
 *
 * Screen for a single work-order service. WOServiceWebApiP loads the record and writes it into the
 * layout. It picks the detail sections from the service type name and sets which buttons and
 * fields the user may use from the status text.
 *
 * Work-order details screen: loads the storage types, the service exceptions
 * and the service statuses from the server.
 */
public class WODetailsScreen extends Activity{

    /**
     * Most of these are looked up inside the response handler; reqdate and InvoiceNo are used
     * directly and must be bound beforehand.
     *
     * Most of these labels are looked up again with findViewById each time WOServiceWebApiP fills
     * the screen. reqdate is written there without a lookup, so it must already be bound before
     * that method runs.
     *
     * InvoiceNo is written in WOServiceWebApiP without a lookup, so it must be bound before that
     * method runs.
     */
	TextView countryname, serviceNum, standNo, telphone, contactname,
			customerName, reqdate, fromTime, total_tym, desc, quantity,
			service_name, showName, strqty, strvlm, val_qty,hstart,hfinish,
			Weight, vlocationdetail, Storage_V1,Storage_V2,
			Storage_V3,Storage_V4, Storage_V5, Storage_Q1,
			Storage_Q2, Storage_Q3,Storage_Q4, Storage_Q5, lquantity,
			text_cbm, InvoiceNo;
	/**
	 * btn_next leads on to WOSignatureScreen, and btnPackage lists the service's packages. Both
	 * are looked up once in onCreate. btn_next is greyed or coloured and made clickable or not by
	 * the status pickers and the load callbacks. btnPackage is never locked anywhere in this
	 * class, so the package list can be opened in every status, as long as the service number
	 * label holds a number after a slash.
	 */
	Button btn_next, btnPackage;
	/**
	 * save starts getPackageDetails with the flag "0", which ends in SaveDetails. Attaching a
	 * click listener makes a view clickable, so the later setClickable(false) calls only hold
	 * because they run after onCreate has attached it. They come from picker clicks and network
	 * callbacks, and those always arrive after onCreate returns.
	 */
	Button save;
	

	/**
	 * Holds the raw reply text of the last save post. SaveDetails writes it from the worker thread
	 * and returns it, so onPostExecute receives the same value. It stays null when the post throws
	 * before returning.
	 */
	String resresult = null;
	private Context mContext;

	int count = 0;
	/**
	 * Points at the ListView of the picker dialog built most recently, whether for status or for
	 * exceptions. Every picker reassigns it before showing. Adapters bound from network callbacks
	 * land on whatever list it refers to when the reply arrives. So the list that gets filled
	 * depends on which dialog was opened last, not on which request was sent.
	 */
	ListView status_list;

	/**
	 * statusList holds the last label chosen in the status picker and stays empty until a pick is
	 * made. A status that was only loaded from the server never reaches it. exceptionList and
	 * ExceptionID hold the last exception pick. ExceptionID is the fallback ID that Next and
	 * SaveDetails send when the exception text matches none of the fixed names.
	 */
	String statusList = "", exceptionList = "", ExceptionID = "";
	/**
	 * Rebuilt each time the status picker opens, over either arrdStatusIN or arrdStatus, depending
	 * on whether the current label is exactly "In Progress".
	 */
	ArrayAdapter<String> status_adapter;
	/**
	 * One builder and one dialog field are shared by the status picker, the exception picker and
	 * the signature and photo dialogs. alertDialog therefore always refers to the dialog created
	 * last. List click handlers close whatever dialog is current through this field, not the one
	 * they were created in.
	 */
	AlertDialog.Builder alertDialogBuilder;
	AlertDialog alertDialog;
	/**
	 * Emptied each time the status picker opens, and arrIds with it. The picker adapter never
	 * reads either list. It uses arrdStatus or arrdStatusIN, which ServiceMainDetailsWebAPI fills.
	 */
	List<String> arrStatus = new ArrayList<String>();
    /**
     * Display names of the show's reference fields that have access 1, rebuilt on each successful
     * reference reply. Position n, counted from 0, is shown with wO_Ref n+1.
     *
     * Holds the display names of the reference fields with access 1, in server order. Index i
     * labels layout_ref_(i+1) and is shown next to wO_Ref(i+1).
     */
	ArrayList<String> addrefproperty = new ArrayList<String>();
	/**
	 * Exception labels from ServiceExceptionWebAPI, with arrExceptionIds kept parallel: the label
	 * at position n has its server ID at position n of the ID list. The exception picker clears
	 * both before each request, so every opening shows a fresh server list without repeats.
	 */
	ArrayList<String> arrException = new ArrayList<String>();
	ArrayList<String> arrExceptionIds = new ArrayList<String>();
	
	ArrayList<WOServiceDataResponse> woResponse = new ArrayList<WOServiceDataResponse>();
	
	/**
	 * Every status label returned by ServiceMainDetailsWebAPI, in server order. Next and
	 * SaveDetails turn the shown label into a status ID by position. They take indexOf in this
	 * list, then read the same index in arrStatusIds. Both lists are only ever appended in the
	 * same loop step, which keeps them aligned.
	 */
	ArrayList<String> arrdStatus = new ArrayList<String>();
	ArrayList<String> arrCheckBoxCount = new ArrayList<String>();
	ArrayList<String> arrStatusIds = new ArrayList<String>();
	/**
	 * The status list without the exact label "In Progress", in the same order. The picker offers
	 * it while the current status reads "In Progress", so that value cannot be chosen again. Its
	 * IDs go to arrStatusINIds at matching positions. The single-service picker also swaps its
	 * open list to this one when In Progress is chosen.
	 */
	ArrayList<String> arrdStatusIN = new ArrayList<String>();
	ArrayList<String> arrStatusINIds = new ArrayList<String>();

	ArrayList<String> arrIds = new ArrayList<String>();

	/**
	 * Package rows of the last getPackageDetails reply. It is cleared before each request and
	 * replaced by the reply list on a 200 response. On the package path it is handed to
	 * WOSPackageList as a Serializable. On the save path only its size matters, deciding whether
	 * the user is asked about package status.
	 */
	ArrayList<PackageResponse> depotP = new ArrayList<PackageResponse>();
	ArrayAdapter<String> adapter;
	/**
	 * Comes from the Mstr_WOService_Id extra and is the ID the single-service load parses.
	 * Whenever it is empty, the service ID sent to other screens and in the save body falls back
	 * to wosMainH.
	 */
	String mWOserviceID = "", qty = "";
	/**
	 * These start null except splitDate and splitDateFinish, which start empty on the same
	 * declaration, so each needs the matching check before use.
	 *
     * Forms the service part of the load URL, so it must be set before WOServiceWebApi runs.
	 *
     * Hold the "HH:mm:ss" slices cut from HoursStart and HoursFinish before they are parsed.
	 */
	String masdID = null, mreqdate = null, timeform = null,
			Dphoto = null, HoursStart = null, HoursFinish = null,
			VehicleorLocationDetails = null, storagetypelist = null,splitDate="", splitDateFinish="";
	/**
	 * The CountryE preference, written into the country label once at start-up. It is not used for
	 * any request.
	 */
	String ecountry = null;
	/**
	 * Used to clear the remember-me flag when any reply returns 401, just before LoginScreen opens
	 * with CLEAR_TOP and this screen finishes.
	 */
	AppPreferences _appPrefs;

    /**
     * Sent as the Bearer token on both requests.
     *
     * TokenID is sent as the bearer token with both requests, so it must be set before
     * WOServiceWebApiP runs.
     */
	String TokenID = null;

	/**
	 * The eight reference values of the loaded record. Each is shown beside the reference name at
	 * the same position and sent back unchanged by SaveDetails. They start as empty strings, and
	 * every later assignment goes through String.valueOf, so the toString and trim calls on them
	 * never meet null.
	 */
	String wO_Ref1 = "", wO_Ref2 = "", wO_Ref3 = "", wO_Ref4 = "", wO_Ref5 = "", wO_Ref6 = "", wO_Ref7 = "", wO_Ref8 = "";
	/**
	 * The record's signature as Base64 text. When it is non-empty and the status is a final one,
	 * the load shows an underlined link that decodes it into a bitmap in a dialog. The text "null"
	 * produced for a missing value counts as non-empty too.
	 */
	String WOSignatureIMG = "";
	/**
	 * Transport values copied from the record into their labels. sWOTransportReference also
	 * travels on as the WOTransport extra to the next screens, and is saved back as
	 * Transport_Reference_WOS.
	 */
	String sHallNo = "", sStandNo = "", sMAWB = "", sHAWB = "", sETA = "",
			sTransportReference = "", sNotes = "",sWOTransportReference = "",sFlightNumber = "";
	/**
	 * Planned volume and quantity for the five storage kinds. They are filled by the load and
	 * written into storage rows one to five by StoragelistWebAPI. A row becomes visible when
	 * either its volume or its quantity text is non-empty.
	 */
	String ESVolume = "", ESQuantity = "", PSVolume = "", PSQuantity = "",
			ASVolume = "", ASQuantity = "", FGSVolume = "", FGSQuantity = "",
			OSVolume = "", OSQuantity = "";
	/**
	 * Staging and warehouse locations. They are shown only for the warehouse, site and
	 * delivery-order service names and are sent back unchanged by SaveDetails.
	 */
	String  sStagingLocation = "", sWarehouseLocation = "";
	/**
	 * All of these stay null until assigned.
	 *
     * Server values are stored as text built with String.valueOf, so a null from the response
     * becomes the four-letter text "null", not an empty string. TextUtils.isEmpty does not catch
     * such values. The checks below that compare against "null" depend on this conversion.
	 */
	String serviceName = null, showCode = null, custName = null,
			comments = null, weight = null, ServiceNo = null, Lifts = null,
			cbm = null, totalMins = null, serviceNo = null, standnum = null,
			reqDate = null, status = null, from_time = null, seqNum = null,
			woID = null, assignedTo = null, serviceID = null,
			mstrShwID = null, Mstr_Customer_Id = null, invoiceNo = null,
			to_time = null, quan = null, show_name = null,
			contactName = null, phonenum = null;

	/**
	 * Values copied from the record mainly so that SaveDetails can send them back. Few of them are
	 * shown on screen. statusID keeps the record's own status value, but the Status that gets
	 * saved is taken from the picker list instead.
	 */
	String exceptionType = "", Mstr_WOService_Id = "", SActualWeight = "",
			Scharge = "", Scurrency = "", statusID = "",
			SActualCBM = "", sTotalAmount = "", sExcepID = "",
			SHallNo = "", SActualQTY = "",
			isCompleted = "", JobNum = "", SActualLifts = "",
			SCustSignatureDate = "",sEmptyStorage = "", sPriorityStorage = "", 
			ReceiverName = "",sOtherStorage = "", SHallStandNo = "", sAccessableStorage = "",
			sFullStorage = "", SCustSignature = "", SAssignedtime = "",
			SInProgresstime = "", SCompletedtime = "",
			ESActualQuantity = "", 	ESActualVolume = "", PSActualQuantity = "",
			PSActualVolume = "", ASActualQuantity = "", ASActualVolume = "",
			FGSActualQuantity = "", 	FGSActualVolume = "", OSActualQuantity = "",
			OSActualVolume = "";
	String UNRRequiredDate = "",	UNRTimeFrom = "", UNRTimeTo = "", UNRTotalMinutes = "",
			UNRCharge = "", UNRAssignedTo = "",_UNRStatus= "",
			UNRWeight = "",UNRCBM = "",UNRNoOfLifts = "",InvoiceParty="",
			InvoicePartyContactName="",InvoicePartyContactPhone="",InvoicePartyContactEmail="";
	
	/**
	 * The ServiceID extra. When it is empty, the screen loads with WOServiceWebApi, builds the
	 * status URL from the record's service type, and uses the first branch of the status picker.
	 * When it is non-empty, it selects WOServiceWebApiP, the second picker branch and a status URL
	 * built from this ID.
	 */
	String wosMainH = "";
	
	/**
	 * Neither formatter is created here; both stay null until assigned, so formatting before that
	 * throws a NullPointerException.
	 *
     * Both formats must exist before a response arrives, since the time slices are parsed and
     * formatted without a null check.
	 *
     * _24HourTime and _24HourDt are scratch values reused for every start and finish label.
     * _24HourSDF must parse an "HH:mm:ss" slice, and _12HourSDF formats the result for display.
     * Neither is created in WOServiceWebApiP, so both must exist before it runs.
	 */
	SimpleDateFormat _12HourSDF,_24HourSDF;
	Date _24HourDt;
	String _24HourTime="";
	/**
	 * The ReviewStatus extra. When non-empty, WOServiceWebApiP shows it instead of the server
	 * status and applies the review-mode control rules. Next and ExceptionScreen then receive
	 * flagDel "1"; an empty value sends "0".
	 */
	String reviewStatus = "";
	/**
	 * The required date with each "T" replaced by a space, or empty when the record has none. Only
	 * the part before the first space is shown in the date label.
	 */
	String convertDate = "";
	/**
	 * exception_type and text_exception are both looked up with the same ID, so after a load they
	 * refer to the same EditText. text_status holds the current status label. Every status check,
	 * the Next lookup and SaveDetails read it.
	 */
	EditText exception_type, text_status,text_exception;

    /**
     * Binds the views, reads preferences and extras, starts the record load and then attaches
     * every click handler. The load only queues a request, so all handlers are in place before its
     * callback can run. The suppression covers the two SimpleDateFormat patterns built without an
     * explicit locale.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the orientation locked to portrait, turning the device does not change the screen
        // orientation, so rotation alone does not rebuild the activity and throw away the loaded
        // fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.wo_details_screen);
        mContext = this;

        // Everything up to the load call sits in one try block. A failure, such as missing extras
        // or a non-numeric ID rejected by parseInt inside a load method, is only printed. onCreate
        // then carries on to the listener setup below.
        try {
            _appPrefs = new AppPreferences(getApplicationContext());
            text_exception = ((EditText) findViewById(R.id.select_exception));
            countryname = (TextView) findViewById(R.id.country_name);

            // MasterID goes into every server URL, Token is sent as the bearer token, and CountryE
            // is only displayed. Each falls back to an empty string when the key is absent.
            SharedPreferences prefs_country = PreferenceManager
                    .getDefaultSharedPreferences(mContext);
            masdID = prefs_country.getString("MasterID", "");
            ecountry = prefs_country.getString("CountryE", "");
            countryname.setText(ecountry);
            TokenID = prefs_country.getString("Token", "");

            // getExtras returns null when the intent carries no extras, so this screen expects to
            // be opened with at least one of Mstr_WOService_Id or ServiceID. getString returns
            // null for any key that was not put in.
            Bundle b = getIntent().getExtras();
            mWOserviceID = b.getString("Mstr_WOService_Id");
            wosMainH = b.getString("ServiceID");
            reviewStatus = b.getString("ReviewStatus");

            // The 24-hour pattern reads only hours and minutes. DateFormat.parse stops once the
            // pattern is matched, so the "HH:mm:ss" slice "14:05:30" parses as 14:05, and the
            // 12-hour pattern then shows "02:05 PM". Both patterns must exist before any load
            // reply, which this order ensures.
            _24HourSDF = new SimpleDateFormat("HH:mm");
            _12HourSDF = new SimpleDateFormat("hh:mm a");
            reqdate = ((TextView) findViewById(R.id.val_reqdate));
            InvoiceNo = ((TextView) findViewById(R.id.val_invoice_no));
            save = ((Button) findViewById(R.id.save_details));
            btn_next = ((Button) findViewById(R.id.next));
            text_status = (EditText) findViewById(R.id.select_status);
            // The ten storage labels are bound here, before any request, because StoragelistWebAPI
            // writes to them directly without a lookup.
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

            // Without a network connection only a message is shown and no load starts. Every field
            // keeps its initial value, and Next, Save and the pickers then act on that empty data.
            if (WOHomeScreen.haveNetworkConnection(mContext)) {
                // An empty ServiceID extra takes the single-service load keyed by
                // Mstr_WOService_Id. Otherwise, the ServiceID value and the ReviewStatus text go
                // to WOServiceWebApiP.
                if (TextUtils.isEmpty(wosMainH)) {
                    WOServiceWebApi(mWOserviceID);
                } else {
                    WOServiceWebApiP(wosMainH, reviewStatus);
                }
            } else {
                show_message("WIFI / 3G Switched Off", "Ok", "Cancel", false);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The status picker builds a new dialog on every tap. Both branches offer arrdStatusIN
        // when the current label is exactly "In Progress" and arrdStatus otherwise. They differ
        // only in how a chosen label turns Next, Save and the exception field on or off.
        text_status.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(wosMainH)) {
                    View convertView = (View) LayoutInflater.from(
                            WODetailsScreen.this).inflate(
                            R.layout.status_list, null);
                    // The dialog is not cancellable, so it closes only through a list pick or the
                    // cancel text, both of which dismiss it through alertDialog.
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
                    // These two lists are emptied each time, but the adapter below reads
                    // arrdStatusIN or arrdStatus, which keep their contents.
                    arrStatus.clear();
                    arrIds.clear();

                    // Example: while the label reads exactly "In Progress", the list shows every
                    // status except that one. With any other text, including the empty text before
                    // a load, it shows the full arrdStatus list.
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

                                    // The picked label is shown at once and kept in statusList for
                                    // the save path. The branches below test with contains, in
                                    // this order, so a label holding several of the key words
                                    // takes the first branch that matches.
                                    statusList = status_list
                                            .getItemAtPosition(position)
                                            .toString();
                                    text_status.setText(statusList);

                                    // A completed label leaves Next as the only way on. Next turns
                                    // primary and clickable, Save goes grey and unclickable, and
                                    // the exception field is disabled.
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

                                        // An exception label turns both buttons off and opens the
                                        // exception field with its prompt. From here the user
                                        // continues by picking an exception, which sets the label
                                        // to "Exception" and opens ExceptionScreen.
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

                                        // Early-stage labels keep both buttons and the exception
                                        // field off. The user has to pick another status before
                                        // anything can be sent.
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

                                        // Choosing In Progress swaps the open list to arrdStatusIN
                                        // just before the dialog closes. Only Save is usable
                                        // afterwards, and it runs the package check and then the
                                        // save.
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

                                        // Any other label is treated as ready for the signature
                                        // screen: Next on, Save off, exception field locked.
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
                                    // Every pick ends by closing the current dialog through the
                                    // shared alertDialog field.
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
                    // The multi-service branch builds the same dialog and list. Only the handling
                    // of the picked label below differs from the branch above.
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

                                    // The picked label replaces the status text straight away. The
                                    // Next lookup and SaveDetails later read it back from the
                                    // view, not from statusList.
                                    statusList = status_list
                                            .getItemAtPosition(position)
                                            .toString();

                                    text_status.setText(statusList);

                                    // Final statuses are matched exactly here, ignoring case. For
                                    // example, "collected" unlocks Next, while a longer label
                                    // containing "Collected" does not. The exception text is set
                                    // to "null", which at Next matches none of the fixed names and
                                    // so sends the stored ExceptionID.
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
                                        text_exception
                                                .setText("null");

                                    } else if (statusList
                                            .contains("Exception")) {

                                        // An exception label is still matched with contains,
                                        // unlike the exact checks above. Any label with that word
                                        // opens the exception field and turns both buttons off.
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

                                        // Every other label, including the early-stage ones, is
                                        // treated like In Progress on this path. The list switches
                                        // to arrdStatusIN, Save is enabled, Next is off and the
                                        // exception text becomes "null".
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
                    alertDialog.show();

                }

            }
        });

        // Lists the packages for the shown service. The flag "1" makes getPackageDetails open
        // WOSPackageList, or show a notice when the reply has no rows.
        btnPackage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                // The service number shown is split on "/" and the part after the first slash is
                // used, trimmed. For example "WO12 / 345" gives "345". Text without a slash, or a
                // number not yet loaded, shows a message instead.
                try {
                    String mNo = serviceNum.getText().toString();
                    String[] serviceNo = mNo.split("/");

                    getPackageDetails(serviceNo[1].trim(), "1");
                } catch (RuntimeException e) {
                    Toast.makeText(mContext, "Service number is not available", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Back, like the system back key, starts WOHomeScreen and finishes this screen instead of
        // returning to whatever opened it.
        Button btnBack = (Button) findViewById(R.id.back);
        btnBack.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WOHomeScreen.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                finish();

            }

        });

        // Save sends the flag "0", so getPackageDetails checks the status and then runs
        // SaveDetails. Besides a missing slash, a part after the slash that is not a whole number
        // makes Integer.valueOf throw NumberFormatException before any request. That exception
        // lands in this catch too and shows the toast.
        save.setOnClickListener(v -> {
            try {
                String mNo = serviceNum.getText().toString();
                String[] serviceNo = mNo.split("/");

                getPackageDetails(serviceNo[1].trim(), "0");
            } catch (RuntimeException e) {
                Toast.makeText(mContext, "Service number is not available", Toast.LENGTH_SHORT).show();
            }
        });

        // The exception picker creates its dialog and points status_list at its list before
        // calling ServiceExceptionWebAPI, whose reply fills that same list. The label and ID lists
        // are cleared first, so opening the picker again does not stack a second copy of the
        // entries.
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
                arrException.clear();
                arrExceptionIds.clear();

                // The list stays empty until the exception request answers. The dialog is shown
                // straight away below, so the user sees it fill in once the reply arrives.
                ServiceExceptionWebAPI();

                ((TextView) convertView.findViewById(R.id.btncancel))
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        });

        // Next copies the loaded fields into WOSignatureScreen extras. On the single-service path,
        // completed or exception labels pass a fixed StatusID, In Progress is refused with a
        // toast, and any other label looks up its ID in arrdStatus. The multi-service path always
        // looks the ID up.
        btn_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(wosMainH)) {

                    // contains is used, so any label holding "Completed" or "Exception" takes this
                    // branch and skips the list lookup entirely.
                    if (text_status.getText().toString().contains("Completed")
                            || text_status.getText().toString()
                            .contains("Exception")) {
                        Intent intentNext = new Intent(
                                WODetailsScreen.this,
                                WOSignatureScreen.class);
                        // These values are whatever the last load stored. Before a load they are
                        // null and are passed on as null extras.
                        intentNext.putExtra("serviceNo", serviceNo);
                        intentNext.putExtra("serviceName", serviceName);
                        intentNext.putExtra("ActualWeight", weight);
                        intentNext.putExtra("ActualCBM", cbm);
                        intentNext.putExtra("ActualQty", quan);
                        intentNext.putExtra("ActualLifts", Lifts);
                        intentNext.putExtra("exception",
                                text_exception.getText().toString());

                        // The exception text is mapped to a fixed server ID by substring, tested
                        // in this order. For example, "Delivered Damaged" gives "80" and
                        // "Exhibitor not on stand" gives "139". Text matching none, such as
                        // "Select Exception" or "null", sends ExceptionID from the last exception
                        // pick, which stays empty if none was made.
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

                        // StatusValue and this StatusID are fixed literals here, not taken from
                        // the status list.
                        intentNext.putExtra("StatusValue", "82");
                        intentNext.putExtra("InvoiceNo", InvoiceNo.getText().toString());
                        // The service ID passed on is mWOserviceID when set, otherwise wosMainH,
                        // so at least one of the two extras must have arrived with the intent.
                        if (TextUtils.isEmpty(mWOserviceID)) {
                            intentNext.putExtra("Mstr_WOService_Id", wosMainH);
                        } else {
                            intentNext.putExtra("Mstr_WOService_Id", mWOserviceID);
                        }
                        // flagDel is "1" whenever a ReviewStatus extra was supplied and "0"
                        // otherwise.
                        if (TextUtils.isEmpty(reviewStatus)) {
                            intentNext.putExtra("flagDel", "0");
                        } else {
                            intentNext.putExtra("flagDel", "1");
                        }
                        // toString is called on VehicleorLocationDetails, which starts null, so
                        // this line needs a load to have stored a value first.
                        intentNext.putExtra("VehicleorLocation",
                                VehicleorLocationDetails.toString());
                        intentNext.putExtra("HoursStartex", HoursStart);
                        intentNext.putExtra("HoursFinishex", HoursFinish);
                        intentNext.putExtra("StatusID", "6");
                        intentNext.putExtra("WOTransport", sWOTransportReference);

                        startActivity(intentNext);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);

                    } else if (text_status.getText().toString()
                            .contains("In Progress")) {

                        // An In Progress job must first be moved to another status in the picker
                        // before it can reach the signature screen.
                        Toast.makeText(mContext, "Please complete WorkOrder", Toast.LENGTH_SHORT).show();

                    } else {

                        // Other single-service labels carry the same extras as above. Only
                        // StatusID differs: it comes from the list lookup below instead of a fixed
                        // value.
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

                        // Same mapping as the completed branch, except that any text containing
                        // "Number" maps to "79" here.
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
                        // the picker), the user is asked to select a status.
                        int i = arrdStatus.indexOf(text_status.getText()
                                .toString().trim());
                        if (i < 0) {
                            Snackbar.make(findViewById(android.R.id.content), "Please select Status", Snackbar.LENGTH_LONG).show();
                            return;
                        }
                        intentNext.putExtra("StatusID", arrStatusIds.get(i));

                        startActivity(intentNext);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }

                } else {
                    // The multi-service path skips the label checks and always resolves StatusID
                    // by lookup. A completed or exception label therefore has to appear in
                    // arrdStatus too, or the user is asked to select a status.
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
                    // with arrdStatus, and a label missing from arrdStatus asks for a status.
                    int i = arrdStatus.indexOf(text_status.getText()
                            .toString().trim());
                    if (i < 0) {
                        Snackbar.make(findViewById(android.R.id.content), "Please select Status", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    intentNext.putExtra("StatusID", arrStatusIds.get(i));

                    startActivity(intentNext);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);

                }

            }
        });

    }

    // Loads the work order service details and fills the screen from them, choosing the
    // visible sections from the service name and the status.
    public void WOServiceWebApi(String woServiceId) {
        // The spinner is created here but shown only after the request is built. A parseInt
        // failure on the service ID therefore throws before anything appears and goes back to
        // onCreate's catch.
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        // masdID must already hold the MasterID preference. The trailing path segment is fixed,
        // and the service ID travels in the body.
        String address = Global.Url + "CRUDWOServiceData/SelectServiceID/" + masdID + "/False";
        // Apart from the service ID, every value placed in the request below is a fixed literal.
        // None of them depends on the record, the user or earlier screens.
        int pageNumber = 1;
        int pageSize  =45;
        String filtered = "null";
        String column = "null";
        int WorkOrderId=2;
        int ServiceType_id =3;
        String RequiredDate ="2018-08-07 00:00:00.000";
        String TimeFrom = "2018-08-07 00:00:00.000";
        String TimeTo = "2018-08-07 00:00:00.000";
        int TotalMinutes = 4;
        double Charge =5.0;
        String Currency = "null";
        int AssignedTo =1;
        int Status =7;
        int MstrSowID = 8;
        String reqInvoiceNo = "null";
        double TotalAmount = 10;
        int SequenceNumber =11;
        int Mstr_Expection_ID = 0;
        String Description = "null";
        String DamagePhoto = "null";
        String Signature = "null";
        boolean reqIsCompleted = false;
        String Comments = "null";
        String standNo = "null";
        String reqWeight = "null";
        String JobNumber = "null";
        String CBM ="null";
        String qty ="null";
        String noOflifts ="null";
        String reqServiceName="null";
        String assigneeName="null";
        String userName="null";
        int Customer_Id = 27;
        String CustomerName="null";
        String showcode="null";
        String serviceno="null";
        String statusType="null";
        String DevSource="null";
        String ActualWeight="null";
        String ActualCBM="null";
        String ActualQty="null";
        String ActualnoOfLifts="null";
        String wORef1="null";
        String wORef2="null";
        String wORef3="null";
        String wORef4="null";
        String wORef5="null";
        String wORef6="null";
        String wORef7="null";
        String wORef8="null";
        String receiverName="null";
        String reqShowName="null";

        String reqUNRRequiredDate = "2018-08-07 00:00:00.000";
        String reqUNRTimeFrom = "2018-08-07 00:00:00.000";
        String reqUNRTimeTo = "2018-08-07 00:00:00.000";
        int reqUNRTotalMinutes = 50;
        int reqUNRAssignedTo = 1;
        int UNRStatus = 52;
        String reqUNRWeight = "null";
        String reqUNRCBM = "null";
        String reqUNRNoOfLifts = "null";
        String UNRComments = "null";
        String reqInvoiceParty = "null";
        String reqInvoicePartyContactName = "null";
        String reqInvoicePartyContactPhone = "null";
        String reqInvoicePartyContactEmail = "null";
        String reqVehicleorLocationDetails = "null";
        String WarehouseLocation = "null";
        String StagingLocation = "null";
        String StorageType = "null";
        String reqHoursStart = "null";
        String reqHoursFinish ="2018-08-07 00:00:00.000";
        String UNRHoursStart ="2018-08-07 00:00:00.000";
        String UNRHoursFinish ="2018-08-07 00:00:00.000";
        String UNRVehicleorLocationDetails ="null";
        String HallNo ="null";
        String HallStandNo ="null";
        String MAWB ="null";
        String HAWB ="null";
        String ETA ="null";
        String TransportReference = "null";
        String Notes="null";
        String FlightNumber ="null";
        int EmpTyStorage=78;
        String reqESVolume ="null";
        String reqESQuantity ="null";
        int PriorityStorage=81;
        String reqPSVolume ="null";
        String reqPSQuantity ="null";
        int AccessibleStorage=84;
        String reqASVolume ="null";
        String reqASQuantity ="null";
        int FullGoodsStorage=87;
        String reqFGSVolume ="null";
        String reqFGSQuantity ="null";
        int OTHERStorage=90;
        String reqOSVolume ="null";
        String reqOSQuantity ="null";
        String CustSignature="null";
        String CustSignatureDate="2018-08-07 00:00:00.000";
        String AssignedTime="2018-08-07 00:00:00.000";
        String InProgressTime="2018-08-07 00:00:00.000";
        String CompletedTime="2018-08-07 00:00:00.000";
        String reqESActualQuantity="null";
        String reqESActualVolume="null";
        String reqPSActualQuantity="null";
        String reqPSActualVolume="null";
        String reqASActualQuantity="null";
        String reqASActualVolume="null";
        String reqFGSActualQuantity="null";
        String reqFGSActualVolume="null";
        String reqOSActualQuantity="null";
        String reqOSActualVolume="null";

                WOServiceDataRequest wOServiceDataRequest = new WOServiceDataRequest();
                // parseInt throws NumberFormatException for a null or non-numeric ID, for example
                // when the Mstr_WOService_Id extra is missing. onCreate's catch then only prints
                // it, and no load starts.
                wOServiceDataRequest.setMstrWOServiceId(Integer.parseInt(woServiceId));
                wOServiceDataRequest.setWorkOrderId(WorkOrderId);
                wOServiceDataRequest.setServiceTypeId(ServiceType_id);
                wOServiceDataRequest.setRequiredDate(RequiredDate);
                wOServiceDataRequest.setTimeFrom(TimeFrom);
                wOServiceDataRequest.setTimeTo(TimeTo);
                wOServiceDataRequest.setTotalMinutes(TotalMinutes);
                wOServiceDataRequest.setCharge(Charge);
                wOServiceDataRequest.setCurrency(Currency);
                wOServiceDataRequest.setAssignedTo(AssignedTo);
                wOServiceDataRequest.setStatus(Status);
                wOServiceDataRequest.setMstrShowID(MstrSowID);
                wOServiceDataRequest.setInvoiceNo(reqInvoiceNo);
                wOServiceDataRequest.setTotalAmount(TotalAmount);
                wOServiceDataRequest.setSequenceNumber(SequenceNumber);
                wOServiceDataRequest.setMstrExceptionId(Mstr_Expection_ID);
                wOServiceDataRequest.setExceptionDescription(Description);
                wOServiceDataRequest.setDamagePhoto(DamagePhoto);
                wOServiceDataRequest.setSignature(Signature);
                wOServiceDataRequest.setIsCompleted(reqIsCompleted);
                wOServiceDataRequest.setComments(Comments);
                wOServiceDataRequest.setStandNo(standNo);
                wOServiceDataRequest.setWeight(reqWeight);
                wOServiceDataRequest.setJobNumber(JobNumber);
                wOServiceDataRequest.setCBM(CBM);
                wOServiceDataRequest.setQty(qty);
                wOServiceDataRequest.setNoOfLifts(noOflifts);
                wOServiceDataRequest.setServiceTypeName(reqServiceName);
                wOServiceDataRequest.setAssigneeName(assigneeName);
                wOServiceDataRequest.setUserName(userName);
                wOServiceDataRequest.setMstrCustomerId(Customer_Id);
                wOServiceDataRequest.setCustomerName(CustomerName);
                wOServiceDataRequest.setShowcode(showcode);
                wOServiceDataRequest.setServiceNo(serviceno);
                wOServiceDataRequest.setStatusType(statusType);
                wOServiceDataRequest.setDevSource(DevSource);
                wOServiceDataRequest.setActualWeight(ActualWeight);
                wOServiceDataRequest.setActualCBM(ActualCBM);
                wOServiceDataRequest.setActualQty(ActualQty);
                wOServiceDataRequest.setActualNoOfLifts(ActualnoOfLifts);
                wOServiceDataRequest.setWORef1(wORef1);
                wOServiceDataRequest.setWORef2(wORef2);
                wOServiceDataRequest.setWORef3(wORef3);
                wOServiceDataRequest.setWORef4(wORef4);
                wOServiceDataRequest.setWORef5(wORef5);
                wOServiceDataRequest.setWORef6(wORef6);
                wOServiceDataRequest.setWORef7(wORef7);
                wOServiceDataRequest.setWORef8(wORef8);
                wOServiceDataRequest.setReceiverName(receiverName);
                wOServiceDataRequest.setShowName(reqShowName);
                wOServiceDataRequest.setPageNumber(pageNumber);
                wOServiceDataRequest.setPageSize(pageSize);
                wOServiceDataRequest.setSortOrder(filtered);
                wOServiceDataRequest.setSortColumn(column);
                wOServiceDataRequest.setTotalRecord(1000);
                wOServiceDataRequest.setFiltered(filtered);

                wOServiceDataRequest.setUNRRequiredDate(reqUNRRequiredDate);
                wOServiceDataRequest.setUNRTimeFrom(reqUNRTimeFrom);
                wOServiceDataRequest.setUNRTimeTo(reqUNRTimeTo);
                wOServiceDataRequest.setUNRTotalMinutes(reqUNRTotalMinutes);
                wOServiceDataRequest.setUNRAssignedTo(reqUNRAssignedTo);
                wOServiceDataRequest.setUNRStatus(UNRStatus);
                wOServiceDataRequest.setUNRWeight(reqUNRWeight);
                wOServiceDataRequest.setUNRCBM(reqUNRCBM);
                wOServiceDataRequest.setUNRNoOfLifts(reqUNRNoOfLifts);
                wOServiceDataRequest.setUNRComments(UNRComments);
                wOServiceDataRequest.setInvoiceParty(reqInvoiceParty);
                wOServiceDataRequest.setInvoicePartyContactName(reqInvoicePartyContactName);
                wOServiceDataRequest.setInvoicePartyContactPhone(reqInvoicePartyContactPhone);
                wOServiceDataRequest.setInvoicePartyContactEmail(reqInvoicePartyContactEmail);
                wOServiceDataRequest.setVehicleorLocationDetails(reqVehicleorLocationDetails);
                wOServiceDataRequest.setWarehouseLocation(WarehouseLocation);
                wOServiceDataRequest.setStagingLocation(StagingLocation);
                wOServiceDataRequest.setStorageType(StorageType);
                wOServiceDataRequest.setHoursStart(reqHoursStart);
                wOServiceDataRequest.setHoursFinish(reqHoursFinish);
                wOServiceDataRequest.setUNRHoursStart(UNRHoursStart);
                wOServiceDataRequest.setUNRHoursFinish(UNRHoursFinish);
                wOServiceDataRequest.setUNRVehicleorLocationDetails(UNRVehicleorLocationDetails);
                wOServiceDataRequest.setHallNo(HallNo);
                wOServiceDataRequest.setHallStandNo(HallStandNo);

                wOServiceDataRequest.setMAWB(MAWB);
                wOServiceDataRequest.setHAWB(HAWB);
                wOServiceDataRequest.setETA(ETA);
                wOServiceDataRequest.setTransportReference(TransportReference);
                wOServiceDataRequest.setNotes(Notes);
                wOServiceDataRequest.setFlightNumber(FlightNumber);


                wOServiceDataRequest.setEmpTyStorage(EmpTyStorage);
                wOServiceDataRequest.setESVolume(reqESVolume);
                wOServiceDataRequest.setESQuantity(reqESQuantity);
                wOServiceDataRequest.setPriorityStorage(PriorityStorage);
                wOServiceDataRequest.setPSVolume(reqPSVolume);
                wOServiceDataRequest.setPSQuantity(reqPSQuantity);
                wOServiceDataRequest.setAccessibleStorage(AccessibleStorage);
                wOServiceDataRequest.setASVolume(reqASVolume);
                wOServiceDataRequest.setASQuantity(reqASQuantity);
                wOServiceDataRequest.setFullGoodsStorage(FullGoodsStorage);
                wOServiceDataRequest.setFGSVolume(reqFGSVolume);
                wOServiceDataRequest.setFGSQuantity(reqFGSQuantity);
                wOServiceDataRequest.setOTHERStorage(OTHERStorage);
                wOServiceDataRequest.setOSVolume(reqOSVolume);
                wOServiceDataRequest.setOSQuantity(reqOSQuantity);

                wOServiceDataRequest.setCustSignature(CustSignature);
                wOServiceDataRequest.setCustSignatureDate(CustSignatureDate);
                wOServiceDataRequest.setAssignedTime(AssignedTime);
                wOServiceDataRequest.setInProgressTime(InProgressTime);
                wOServiceDataRequest.setCompletedTime(CompletedTime);

                wOServiceDataRequest.setESActualQuantity(reqESActualQuantity);
                wOServiceDataRequest.setESActualVolume(reqESActualVolume);
                wOServiceDataRequest.setPSActualQuantity(reqPSActualQuantity);
                wOServiceDataRequest.setPSActualVolume(reqPSActualVolume);
                wOServiceDataRequest.setASActualQuantity(reqASActualQuantity);
                wOServiceDataRequest.setASActualVolume(reqASActualVolume);
                wOServiceDataRequest.setFGSActualQuantity(reqFGSActualQuantity);
                wOServiceDataRequest.setFGSActualVolume(reqFGSActualVolume);
                wOServiceDataRequest.setOSActualQuantity(reqOSActualQuantity);
                wOServiceDataRequest.setOSActualVolume(reqOSActualVolume);


        // The reference-field URL is fixed. It is used later, inside the callback, together with
        // the show ID read from the record.
        final String API_KEY2 = Global.Url + "CRUDShowref/3";
        dialog.show();
        ApiInterface api2 = ApiClient.getClient().create(ApiInterface.class);
        // Retrofit runs the request off the main thread and calls onResponse or onFailure back on
        // the main thread, which is why the callbacks below can touch views directly.
        api2.GetWOList(address, "Bearer " + TokenID, wOServiceDataRequest).enqueue(new Callback<ArrayList<WOServiceDataResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<WOServiceDataResponse>> call, Response<ArrayList<WOServiceDataResponse>> response) {
                // Any exception in this callback ends in the catch at its bottom, which closes the
                // spinner and shows a load-failure message. Examples are a null body, a time text
                // shorter than nineteen characters or a non-numeric show ID.
                int statuscode = response.code();

                try {
                    if (statuscode == 200) {
                        ArrayList<WOServiceDataResponse> wOServService = response.body();
                        // Only the first record is read. An empty list leaves every field and
                        // label as it was, but the status rules further down still run.
                        if (wOServService.size() > 0) {
                            // Each value goes through String.valueOf, so numeric getters give
                            // their decimal text and missing object values give the text "null",
                            // which later checks compare against.
                            Mstr_WOService_Id = String.valueOf(wOServService.get(0).getMstrWOServiceId());
                            woID = String.valueOf(wOServService.get(0).getWorkOrderId());
                            serviceID = String.valueOf(wOServService.get(0).getServiceTypeId());
                            reqDate = String.valueOf(wOServService.get(0).getRequiredDate());
                            from_time = String.valueOf(wOServService.get(0).getTimeFrom());
                            to_time = String.valueOf(wOServService.get(0).getTimeTo());
                            totalMins = String.valueOf(wOServService.get(0).getTotalMinutes());
                            Scharge = String.valueOf(wOServService.get(0).getCharge());
                            Scurrency = String.valueOf(wOServService.get(0).getCurrency());
                            assignedTo = String.valueOf(wOServService.get(0).getAssignedTo());
                            statusID = String.valueOf(wOServService.get(0).getStatus());
                            mstrShwID = String.valueOf(wOServService.get(0).getMstrShowID());
                            invoiceNo = String.valueOf(wOServService.get(0).getInvoiceNo());
                            sTotalAmount = String.valueOf(wOServService.get(0).getTotalAmount());
                            seqNum = String.valueOf(wOServService.get(0).getSequenceNumber());
                            sExcepID = String.valueOf(wOServService.get(0).getMstrExceptionId());
                            exceptionType = String.valueOf(wOServService.get(0).getExceptionDescription());
                            Dphoto = String.valueOf(wOServService.get(0).getDamagePhoto());
                            WOSignatureIMG = String.valueOf(wOServService.get(0).getSignature());
                            isCompleted = String.valueOf(wOServService.get(0).getIsCompleted());
                            comments = String.valueOf(wOServService.get(0).getComments());
                            standnum = String.valueOf(wOServService.get(0).getStandNo());
                            weight = String.valueOf(wOServService.get(0).getWeight());
                            JobNum = String.valueOf(wOServService.get(0).getJobNumber());
                            cbm = String.valueOf(wOServService.get(0).getCBM());
                            quan = String.valueOf(wOServService.get(0).getQty());
                            Lifts = String.valueOf(wOServService.get(0).getNoOfLifts());
                            serviceName = String.valueOf(wOServService.get(0).getServiceTypeName());
                            phonenum = String.valueOf(wOServService.get(0).getAssigneeName());
                            contactName = String.valueOf(wOServService.get(0).getUserName());
                            Mstr_Customer_Id = String.valueOf(wOServService.get(0).getMstrCustomerId());
                            custName = String.valueOf(wOServService.get(0).getCustomerName());
                            showCode = String.valueOf(wOServService.get(0).getShowcode());
                            serviceNo = String.valueOf(wOServService.get(0).getServiceNo());
                            status = String.valueOf(wOServService.get(0).getStatusType());
                            SActualWeight = String.valueOf(wOServService.get(0).getActualWeight());
                            SActualCBM = String.valueOf(wOServService.get(0).getActualCBM());
                            SActualQTY = String.valueOf(wOServService.get(0).getActualQty());
                            SActualLifts = String.valueOf(wOServService.get(0).getActualNoOfLifts());
                            wO_Ref1 = String.valueOf(wOServService.get(0).getWORef1());
                            wO_Ref2 = String.valueOf(wOServService.get(0).getWORef2());
                            wO_Ref3 = String.valueOf(wOServService.get(0).getWORef3());
                            wO_Ref4 = String.valueOf(wOServService.get(0).getWORef4());
                            wO_Ref5 = String.valueOf(wOServService.get(0).getWORef5());
                            wO_Ref6 = String.valueOf(wOServService.get(0).getWORef6());
                            wO_Ref7 = String.valueOf(wOServService.get(0).getWORef7());
                            wO_Ref8 = String.valueOf(wOServService.get(0).getWORef8());
                            ReceiverName = String.valueOf(wOServService.get(0).getReceiverName());
                            show_name = String.valueOf(wOServService.get(0).getShowName());

                            UNRRequiredDate = String.valueOf(wOServService.get(0).getUNRRequiredDate());
                            UNRTimeFrom = String.valueOf(wOServService.get(0).getUNRTimeFrom());
                            UNRTimeTo = String.valueOf(wOServService.get(0).getUNRTimeTo());
                            UNRTotalMinutes = String.valueOf(wOServService.get(0).getUNRTotalMinutes());
                            UNRCharge = String.valueOf(wOServService.get(0).getUNRCharge());
                            UNRAssignedTo = String.valueOf(wOServService.get(0).getUNRAssignedTo());
                            _UNRStatus = String.valueOf(wOServService.get(0).getUNRStatus());
                            UNRWeight = String.valueOf(wOServService.get(0).getUNRWeight());
                            UNRCBM = String.valueOf(wOServService.get(0).getUNRCBM());
                            UNRNoOfLifts = String.valueOf(wOServService.get(0).getUNRNoOfLifts());
                            
                            InvoiceParty = String.valueOf(wOServService.get(0).getInvoiceParty());
                            InvoicePartyContactName = String.valueOf(wOServService.get(0).getInvoicePartyContactName());
                            InvoicePartyContactPhone = String.valueOf(wOServService.get(0).getInvoicePartyContactPhone());
                            InvoicePartyContactEmail = String.valueOf(wOServService.get(0).getInvoicePartyContactEmail());

                            sStagingLocation = String.valueOf(wOServService.get(0).getStagingLocation());
                            sWarehouseLocation = String.valueOf(wOServService.get(0).getWarehouseLocation());
                            storagetypelist = String.valueOf(wOServService.get(0).getStorageType());
                            // HoursStart and HoursFinish are copied from TimeFrom and TimeTo, the
                            // same values as from_time and to_time. The time labels below slice
                            // them, and Next and SaveDetails send them on unchanged.
                            HoursStart = String.valueOf(wOServService.get(0).getTimeFrom());
                            HoursFinish = String.valueOf(wOServService.get(0).getTimeTo());
                            VehicleorLocationDetails = String.valueOf(wOServService.get(0).getVehicleorLocationDetails());

                            SHallNo = String.valueOf(wOServService.get(0).getHallNo());
                            SHallStandNo = String.valueOf(wOServService.get(0).getHallStandNo());

                            sMAWB = String.valueOf(wOServService.get(0).getMAWB());
                            sHAWB = String.valueOf(wOServService.get(0).getHAWB());
                            sETA = String.valueOf(wOServService.get(0).getETA());

                            // The blank branch is taken only for an empty string. Otherwise each
                            // "T" becomes a space, so "yyyy-MM-ddT10:00:00" is shown as
                            // "yyyy-MM-dd 10:00:00".
                            if (TextUtils.isEmpty(sETA)) {
                                TextView tv = (TextView) findViewById(R.id.val_eta);
                                tv.setText("");
                            } else {
                                String result = sETA.replace("T", " ");
                                TextView tv = (TextView) findViewById(R.id.val_eta);
                                tv.setText(result);
                            }

                            sTransportReference = String.valueOf(wOServService.get(0).getTransportReference());
                            sWOTransportReference = String.valueOf(wOServService.get(0).getWOtransportReference());
                            sNotes = String.valueOf(wOServService.get(0).getNotes());
                            sFlightNumber = String.valueOf(wOServService.get(0).getFlightNumber());

                            SCustSignature = String.valueOf(wOServService.get(0).getCustSignature());
                            SCustSignatureDate = String.valueOf(wOServService.get(0).getCustSignatureDate());
                            SAssignedtime = String.valueOf(wOServService.get(0).getAssignedTime());
                            SInProgresstime = String.valueOf(wOServService.get(0).getInProgressTime());
                            SCompletedtime = String.valueOf(wOServService.get(0).getCompletedTime());

                            sEmptyStorage = String.valueOf(wOServService.get(0).getEmpTyStorage());
                            ESVolume = String.valueOf(wOServService.get(0).getESVolume());
                            ESQuantity = String.valueOf(wOServService.get(0).getESQuantity());
                            sPriorityStorage = String.valueOf(wOServService.get(0).getPriorityStorage());
                            PSVolume = String.valueOf(wOServService.get(0).getPSVolume());
                            PSQuantity = String.valueOf(wOServService.get(0).getPSQuantity());

                            sAccessableStorage = String.valueOf(wOServService.get(0).getAccessibleStorage());
                            ASVolume = String.valueOf(wOServService.get(0).getASVolume());
                            ASQuantity = String.valueOf(wOServService.get(0).getASQuantity());

                            sFullStorage = String.valueOf(wOServService.get(0).getFullGoodsStorage());
                            FGSVolume = String.valueOf(wOServService.get(0).getFGSVolume());
                            FGSQuantity = String.valueOf(wOServService.get(0).getFGSQuantity());

                            sOtherStorage = String.valueOf(wOServService.get(0).getOTHERStorage());
                            OSVolume = String.valueOf(wOServService.get(0).getOSVolume());
                            OSQuantity = String.valueOf(wOServService.get(0).getOSQuantity());

                            ESActualQuantity = String.valueOf(wOServService.get(0).getESActualQuantity());
                            ESActualVolume = String.valueOf(wOServService.get(0).getESActualVolume());
                            PSActualQuantity = String.valueOf(wOServService.get(0).getPSActualQuantity());
                            PSActualVolume = String.valueOf(wOServService.get(0).getPSActualVolume());
                            ASActualQuantity = String.valueOf(wOServService.get(0).getASActualQuantity());
                            ASActualVolume = String.valueOf(wOServService.get(0).getASActualVolume());
                            FGSActualQuantity = String.valueOf(wOServService.get(0).getFGSActualQuantity());
                            FGSActualVolume = String.valueOf(wOServService.get(0).getFGSActualVolume());
                            OSActualQuantity = String.valueOf(wOServService.get(0).getOSActualQuantity());
                            OSActualVolume = String.valueOf(wOServService.get(0).getOSActualVolume());
                            TextView smawb = (TextView) findViewById(R.id.val_mawb);
                            smawb.setText(sMAWB);
                            TextView shawb = (TextView) findViewById(R.id.val_hawb);
                            shawb.setText(sHAWB);
                            TextView str = (TextView) findViewById(R.id.val_transport_ref);
                            str.setText(sTransportReference);
                            TextView swo = (TextView) findViewById(R.id.val_wo_transport);
                            swo.setText(sWOTransportReference);
                            TextView snotes = (TextView) findViewById(R.id.val_notes);
                            snotes.setText(sNotes);
                            TextView sflight = (TextView) findViewById(R.id.val_flight);
                            sflight.setText(sFlightNumber);


                            // The label is set before the status rules below because those rules
                            // read the view's text, not the status field.
                            text_status.setText(status);
                            InvoiceNo.setText(invoiceNo);


                            // Only the text before the first space after the T swap is shown. For
                            // example, "yyyy-MM-ddT00:00:00" shows "yyyy-MM-dd". A value with
                            // neither T nor a space makes indexOf return -1, and substring then
                            // throws into the catch.
                            if(TextUtils.isEmpty(reqDate)){
                                convertDate="";
                            }else{
                                String result = reqDate.replace("T", " ");
                                convertDate=result;
                            }

                            if (TextUtils.isEmpty(convertDate)) {
                                reqdate.setText("--");
                            }else{
                                String split = convertDate.substring(0, convertDate.indexOf(" "));
                                reqdate.setText(split);
                            }

                            TextView sstand_no= (TextView)findViewById(R.id.val_stand_num);
                            sstand_no.setText(standnum);
                            TextView shallstand_no= (TextView)findViewById(R.id.val_hall_stand);
                            shallstand_no.setText(SHallNo);

                            customerName = (TextView) findViewById(R.id.val_customer);
                            customerName.setText(custName);

                            service_name = (TextView) findViewById(R.id.val_service_name);
                            service_name.setText(serviceName);
                            serviceNum = (TextView) findViewById(R.id.val_servicenum);
                            serviceNum.setText(serviceNo);
                            showName = (TextView) findViewById(R.id.val_showname);
                            showName.setText(show_name);
                            contactname = (TextView) findViewById(R.id.val_contact_name);
                            contactname.setText(contactName);
                            telphone = (TextView) findViewById(R.id.val_tel);
                            telphone.setText(phonenum);
                            exception_type = (EditText) findViewById(R.id.select_exception);
                            // The stored exception ID is turned into its label by a substring test
                            // in this order. An ID text matching none of the four shows "null",
                            // the same text the final-status rules use.
                            if (sExcepID.contains("80")) {
                                exception_type.setText("Delivered Damaged");
                            } else if (sExcepID.contains("79")) {
                                exception_type.setText("Number of packages discrepancy");
                            } else if (sExcepID.contains("81")) {
                                exception_type.setText("Other");
                            }else if (sExcepID.contains("139")) {
                                exception_type.setText("Exhibitor not on stand");
                            } else {
                                exception_type.setText("null");
                            }
                            desc = (TextView) findViewById(R.id.val_desc);
                            desc.setText(comments);

                            // The outer test sends the two MHE names to the final else, which
                            // shows quantity, CBM, weight and times. All other names go through
                            // the chain below, where the first match picks the sections. The tests
                            // are case-sensitive, so "Unload & Reload" misses the RELOAD and
                            // UNLOAD branches and lands in the warehouse group.
                            if (!service_name.getText().toString().contains("MHE Dismantling") && !service_name.getText().toString().contains("MHE Erection")) {
                                // RELOAD names show quantity, CBM and weight, start and finish
                                // times, and vehicle or location details, and hide the labour
                                // quantity row.
                                if (service_name.getText().toString().contains("RELOAD")){
                                    findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                    findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                    findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                    findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                                    findViewById(R.id.locationdetails).setVisibility(View.VISIBLE);

                                    text_cbm = (TextView) findViewById(R.id.val_cbm);
                                    text_cbm.setText(cbm);
                                    val_qty = (TextView) findViewById(R.id.val_quantity);
                                    val_qty.setText(quan);
                                    Weight = (TextView) findViewById(R.id.val_weight);
                                    Weight.setText(weight);

                                    hstart = (TextView) findViewById(R.id.val_hours_start);
                                     // substring(11, 19) takes the clock part of a timestamp laid
                                     // out as date, T, time. For "yyyy-MM-ddT14:05:30" it gives
                                     // "14:05:30", shown as "02:05 PM". A value shorter than
                                     // nineteen characters, such as "null", throws
                                     // StringIndexOutOfBoundsException into the catch.
                                     splitDate = HoursStart.substring(11, 19);
                                    _24HourTime = splitDate;
                                    _24HourDt = _24HourSDF.parse(_24HourTime);

                                    hstart.setText(_12HourSDF.format(_24HourDt));

                                    hfinish = (TextView) findViewById(R.id.val_house_finish);
                                    splitDateFinish = HoursFinish.substring(11, 19);
                                    _24HourTime = splitDateFinish;
                                    _24HourDt = _24HourSDF.parse(_24HourTime);

                                    hfinish.setText(_12HourSDF.format(_24HourDt));
                                    vlocationdetail = (TextView) findViewById(R.id.val_location_details);
                                    vlocationdetail.setText(VehicleorLocationDetails);
                                }else if (service_name.getText().toString().contains("UNLOAD") || service_name.getText().toString().contains("Packing Materials")){
                                    // UNLOAD and Packing Materials get the same sections as
                                    // RELOAD: quantity, CBM, weight, start and finish times, and
                                    // location details.
                                    findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                    findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                    findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                    findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                                    findViewById(R.id.locationdetails).setVisibility(View.VISIBLE);

                                    text_cbm = (TextView) findViewById(R.id.val_cbm);
                                    text_cbm.setText(cbm);
                                    val_qty = (TextView) findViewById(R.id.val_quantity);
                                    val_qty.setText(quan);
                                    Weight = (TextView) findViewById(R.id.val_weight);
                                    Weight.setText(weight);

                                    hstart = (TextView) findViewById(R.id.val_hours_start);
                                     splitDate = HoursStart.substring(11, 19);
                                    _24HourTime = splitDate;
                                    _24HourDt = _24HourSDF.parse(_24HourTime);

                                    hstart.setText(_12HourSDF.format(_24HourDt));

                                    hfinish = (TextView) findViewById(R.id.val_house_finish);
                                    splitDateFinish = HoursFinish.substring(11, 19);
                                    _24HourTime = splitDateFinish;
                                    _24HourDt = _24HourSDF.parse(_24HourTime);

                                    hfinish.setText(_12HourSDF.format(_24HourDt));
                                    vlocationdetail = (TextView) findViewById(R.id.val_location_details);
                                    vlocationdetail.setText(VehicleorLocationDetails);
                                }else if (service_name.getText().toString().contains("STAND")) {
                                    // Names containing STAND show only the labour quantity row
                                    // beside the total section. No times are parsed, so a missing
                                    // time cannot throw on this branch.
                                    findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                    findViewById(R.id.labour_qty).setVisibility(View.VISIBLE);
                                    quantity = (TextView) findViewById(R.id.val_labour_qty);
                                    quantity.setText(quan);

                                } else if (service_name.getText().toString().contains("LABOUR IN") || service_name.getText().toString().contains("LABOUR OUT")) {
                                    // Labour in and out show the labour quantity and start and
                                    // finish times, without CBM, weight or location details.
                                    findViewById(R.id.labour_qty).setVisibility(View.VISIBLE);
                                    findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                    findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                                    quantity = (TextView) findViewById(R.id.val_labour_qty);
                                    quantity.setText(quan);
                                    hstart = (TextView) findViewById(R.id.val_hours_start);
                                     splitDate = HoursStart.substring(11, 19);
                                    _24HourTime = splitDate;
                                    _24HourDt = _24HourSDF.parse(_24HourTime);

                                    hstart.setText(_12HourSDF.format(_24HourDt));

                                    hfinish = (TextView) findViewById(R.id.val_house_finish);
                                    splitDateFinish = HoursFinish.substring(11, 19);
                                    _24HourTime = splitDateFinish;
                                    _24HourDt = _24HourSDF.parse(_24HourTime);

                                    hfinish.setText(_12HourSDF.format(_24HourDt));

                                } else if (service_name.getText().toString().contains("STORAGE")) {
                                    // Storage services use their own quantity and CBM labels and
                                    // then fetch the storage types to draw checkboxes. That
                                    // request runs separately and does not hold up the rest of
                                    // this callback.
                                    findViewById(R.id.start_finish_storage).setVisibility(View.VISIBLE);
                                    findViewById(R.id.storage_Qty).setVisibility(View.VISIBLE);
                                    findViewById(R.id.storage_cbm).setVisibility(View.VISIBLE);

                                    text_cbm = (TextView) findViewById(R.id.val_storage_cbm);
                                    text_cbm.setText(cbm);

                                    val_qty = (TextView) findViewById(R.id.val_storage_qty);
                                    val_qty.setText(quan);
                                    StoragelistWebAPI();
                                } else if (service_name.getText().toString().contains("Freight Agility WH (in)") || service_name.getText().toString().contains("Freight Agility WH (out)") || service_name.getText().toString().contains("Freight Client WH (in)") || service_name.getText().toString().contains("Freight Client WH (out)") || service_name.getText().toString().contains("Unload & Reload") || service_name.getText().toString().contains("Delivery Order (Client delivers)") || service_name.getText().toString().contains("Delivery Order") || service_name.getText().toString().contains("Return Cargo Order") || service_name.getText().toString().contains("Return Cargo Order (Client collects)")) {
                                    // The warehouse and delivery-order group shows quantity, CBM
                                    // and weight plus staging and warehouse locations, but no
                                    // times. Because "Delivery Order" and "Return Cargo Order" are
                                    // tested with contains, they also cover the longer names
                                    // listed beside them.
                                    findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                    findViewById(R.id.location_details).setVisibility(View.VISIBLE);

                                    TextView stv = (TextView) findViewById(R.id.val_staging_location);
                                    stv.setText(sStagingLocation);
                                    TextView swv = (TextView) findViewById(R.id.val_warehouse_location);
                                    swv.setText(sWarehouseLocation);
                                    findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                    findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                    text_cbm = (TextView) findViewById(R.id.val_cbm);
                                    text_cbm.setText(cbm);
                                    val_qty = (TextView) findViewById(R.id.val_quantity);
                                    val_qty.setText(quan);
                                    Weight = (TextView) findViewById(R.id.val_weight);
                                    Weight.setText(weight);
                                } else if (service_name.getText().toString().contains("Freight Agility Site (in)") || service_name.getText().toString().contains("Freight Agility Site (out)") || service_name.getText().toString().contains("Freight Agility WH (Away)")) {
                                    // The site and away group adds vehicle or location details to
                                    // the location and quantity sections, again without times.
                                    findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                    findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                    findViewById(R.id.location_details).setVisibility(View.VISIBLE);
                                    findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                    findViewById(R.id.locationdetails).setVisibility(View.VISIBLE);

                                    TextView stv = (TextView) findViewById(R.id.val_staging_location);
                                    stv.setText(sStagingLocation);
                                    TextView swv = (TextView) findViewById(R.id.val_warehouse_location);
                                    swv.setText(sWarehouseLocation);

                                    text_cbm = (TextView) findViewById(R.id.val_cbm);
                                    text_cbm.setText(cbm);
                                    val_qty = (TextView) findViewById(R.id.val_quantity);
                                    val_qty.setText(quan);
                                    Weight = (TextView) findViewById(R.id.val_weight);
                                    Weight.setText(weight);

                                    vlocationdetail = (TextView) findViewById(R.id.val_location_details);
                                    vlocationdetail.setText(VehicleorLocationDetails);
                                }

                            }
                            else {

                                // The two MHE names land here: quantity, CBM, weight, and start
                                // and finish times, without location details.
                                findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                                text_cbm = (TextView) findViewById(R.id.val_cbm);
                                text_cbm.setText(cbm);
                                val_qty = (TextView) findViewById(R.id.val_quantity);
                                val_qty.setText(quan);
                                Weight = (TextView) findViewById(R.id.val_weight);
                                Weight.setText(weight);

                                hstart = (TextView) findViewById(R.id.val_hours_start);
                                splitDate = HoursStart.substring(11, 19);
                                _24HourTime = splitDate;
                                _24HourDt = _24HourSDF.parse(_24HourTime);

                                hstart.setText(_12HourSDF.format(_24HourDt));

                                hfinish = (TextView) findViewById(R.id.val_house_finish);
                                splitDateFinish = HoursFinish.substring(11, 19);
                                _24HourTime = splitDateFinish;
                                _24HourDt = _24HourSDF.parse(_24HourTime);

                                hfinish.setText(_12HourSDF.format(_24HourDt));


                            }

                        }
                    }

                    else if (statuscode == 401) {
                        // On 401 the Unauthorized dialog is shown. Confirming it clears
                        // remember-me, opens LoginScreen with CLEAR_TOP and finishes this screen.
                        Unauthorized.showDialogOnclick(mContext, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                _appPrefs.saveRememberMe(false);
                                Intent i = new Intent(mContext, LoginScreen.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                finish();
                            }
                        });
                    }

                    // This block runs after any response code, not only 200, and acts on whatever
                    // text text_status holds at that point. Final statuses, matched with contains,
                    // lock both buttons, the exception field and the status picker, and show the
                    // start and finish times.
                    if (text_status.getText().toString().contains("Completed") || text_status.getText().toString().contains("Received Warehouse") || text_status.getText().toString().contains("Received Show Site (staging area)") || text_status.getText().toString().contains("Loaded to vehicle")) {
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setClickable(false);

                        text_status.setEnabled(false);
                        text_status.setFocusable(false);
                        text_status.setClickable(false);

                        // The time section is forced visible for final statuses even for service
                        // names whose branch above did not show it. The same slicing rule applies,
                        // so a short time value throws here too.
                        findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                        hstart = (TextView) findViewById(R.id.val_hours_start);
                        splitDate = HoursStart.substring(11, 19);
                        _24HourTime = splitDate;
                        _24HourDt = _24HourSDF.parse(_24HourTime);

                        hstart.setText(_12HourSDF.format(_24HourDt));

                        hfinish = (TextView) findViewById(R.id.val_house_finish);
                        splitDateFinish = HoursFinish.substring(11, 19);
                        _24HourTime = splitDateFinish;
                        _24HourDt = _24HourSDF.parse(_24HourTime);

                        hfinish.setText(_12HourSDF.format(_24HourDt));

                        // A signature link appears only for final statuses with a non-empty
                        // signature text. The text "null" stored for a missing signature also
                        // counts as non-empty.
                        if (!(TextUtils.isEmpty(WOSignatureIMG))) {
                            findViewById(R.id.show_view_signature).setVisibility(View.VISIBLE);


                            TextView woSignature = (TextView) findViewById(R.id.show_uri_signature);
                            // The underline flag is OR-ed into the existing paint flags, so other
                            // flags stay set. Adding it a second time has the same effect as once.
                            woSignature.setPaintFlags(woSignature.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            String result = "Click here to view your signature";
                            woSignature.setText(result);
                            woSignature.setPaintFlags(woSignature.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                            woSignature.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final View canceldialogView = LayoutInflater.from(WODetailsScreen.this).inflate(R.layout.show_signature, null);
                                    alertDialogBuilder = new AlertDialog.Builder(WODetailsScreen.this);
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setView(canceldialogView);
                                    alertDialog = alertDialogBuilder.create();

                                    TextView canceldialogTitle = (TextView) canceldialogView.findViewById(R.id.dia_lbl_header);

                                    ImageView sh = (ImageView) canceldialogView.findViewById(R.id.view_sign);
                                    final byte[] byteArray;
                                    try {
                                        // Base64.decode throws IllegalArgumentException on
                                        // malformed input, which is caught and printed.
                                        // BitmapFactory returns null for bytes it cannot read,
                                        // leaving the image view empty.
                                        byteArray = Base64.decode(WOSignatureIMG, Base64.DEFAULT);
                                        Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                        sh.setImageBitmap(bmp);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    TextView btnOk = (TextView) canceldialogView.findViewById(R.id.btncancel);
                                    btnOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alertDialog.dismiss();

                                        }
                                    });
                                    alertDialog.show();

                                }
                            });

                        }
                    } else if (text_status.getText().toString().contentEquals("Exception")) {
                        // An exact "Exception" label keeps Next usable so the user can continue to
                        // the signature screen. It locks Save, the exception field and the status
                        // picker, and adds a damage photo link when photo text exists.
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        findViewById(R.id.next).setBackgroundResource(R.color.colorPrimary);
                        findViewById(R.id.next).setClickable(true);
                        findViewById(R.id.next).setFocusable(true);

                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setClickable(false);

                        text_status.setEnabled(false);
                        text_status.setFocusable(false);
                        text_status.setClickable(false);
                        if (!(TextUtils.isEmpty(Dphoto))) {
                            findViewById(R.id.show_view).setVisibility(View.VISIBLE);
                            TextView dphoto = (TextView) findViewById(R.id.show_uri);
                            dphoto.setPaintFlags(dphoto.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            // The link text is a name built from the current time in milliseconds,
                            // so it differs on each load. Tapping it shows the stored Base64
                            // photo, and nothing is written to storage here.
                            String uniqueid = "AgilityeTrack1_" + String.valueOf(System.currentTimeMillis()) + ".jpeg";
                            dphoto.setText(uniqueid);
                            dphoto.setPaintFlags(dphoto.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            dphoto.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final View canceldialogView = LayoutInflater.from(WODetailsScreen.this).inflate(R.layout.notify_received_show_image, null);
                                    alertDialogBuilder = new AlertDialog.Builder(WODetailsScreen.this);
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setView(canceldialogView);
                                    alertDialog = alertDialogBuilder.create();

                                    TextView canceldialogTitle = (TextView) canceldialogView.findViewById(R.id.dia_lbl_header);

                                    ImageView sh = (ImageView) canceldialogView.findViewById(R.id.show_image);
                                    final byte[] byteArray;
                                    try {
                                        byteArray = Base64.decode(Dphoto, Base64.DEFAULT);
                                        Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                        sh.setImageBitmap(bmp);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    TextView btnOk = (TextView) canceldialogView.findViewById(R.id.btncancel);
                                    btnOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alertDialog.dismiss();

                                        }
                                    });
                                    alertDialog.show();

                                }
                            });
                        }
                    } else if (text_status.getText().toString().contentEquals("Assigned") || text_status.getText().toString().contentEquals("Arrive Warehouse") || text_status.getText().toString().contentEquals("Pending Fork lift")) {
                        // Early statuses lock both buttons and the exception field but leave the
                        // status picker as it was, so a new status can still be chosen.
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);

                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        text_exception.setClickable(false);
                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setText("Select Exception");
                    } else if (text_status.getText().toString().contentEquals("In Progress")) {

                        // In Progress leaves Next usable, keeps Save clickable under its grey
                        // background, and opens both the exception field and the status picker.
                        findViewById(R.id.next).setBackgroundResource(R.color.colorPrimary);
                        findViewById(R.id.next).setClickable(true);
                        findViewById(R.id.next).setFocusable(true);

                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(true);
                        findViewById(R.id.save_details).setFocusable(true);

                        text_exception.setClickable(true);
                        text_exception.setEnabled(true);
                        text_exception.setFocusable(true);

                        text_status.setEnabled(true);
                        text_status.setFocusable(true);
                        text_status.setClickable(true);
                    }

                    else if (text_status.getText().toString().contentEquals("null")){
                        // A status of "null", from a record without status text, keeps both
                        // buttons off and opens the exception field with its prompt.
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);

                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);
                        text_exception.setClickable(true);
                        text_exception.setEnabled(true);
                        text_exception.setFocusable(true);
                        text_exception.setText("Select Exception");
                    } else {
                        // Any other label locks everything, including the empty label left when
                        // the reply was not 200 or carried no records.
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);

                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);
                        text_exception.setClickable(false);
                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);

                        text_status.setEnabled(false);
                        text_status.setFocusable(false);
                        text_status.setClickable(false);
                    }

                    // Status choices are requested only now, because on the single-service path
                    // the URL is built from serviceID, which the reply has just set.
                    ServiceMainDetailsWebAPI();

                    // show reference fields
                    ShowrefRequest showrefRequest = new ShowrefRequest();
                    // Only the show ID varies in this request. parseInt needs mstrShwID to be
                    // numeric text, so this line throws into the catch when the record did not
                    // load.
                    showrefRequest.setFieldId(0);
                    showrefRequest.setFieldName(null);
                    showrefRequest.setDisplayName(null);
                    showrefRequest.setFormType(null);
                    showrefRequest.setShowId(Integer.parseInt(mstrShwID));
                    showrefRequest.setAccess(0);

                    ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
                    api.GetQuoteList(API_KEY2, "Bearer " + TokenID, showrefRequest).enqueue(new Callback<ShowrefResponsepojo[]>() {
                        @Override
                        public void onResponse(Call<ShowrefResponsepojo[]> call, Response<ShowrefResponsepojo[]> response) {

                            int statusCode = response.code();

                            // A 200 reply rebuilds addrefproperty from scratch. Names whose access
                            // is not 1 are skipped, and server order is kept. Any other code only
                            // closes the spinner.
                            if (statusCode == 200) {
                                ShowrefResponsepojo[] quoteinfo = response.body();
                                addrefproperty.clear();
                                if (quoteinfo.length > 0) {
                                    for (int i = 0; i < quoteinfo.length; i++) {

                                        if (quoteinfo[i].getAccess() == 1) {
                                            addrefproperty.add(String.valueOf(quoteinfo[i].getDisplayName()));
                                        }
                                    }

                                    // Exactly one block below runs, chosen by the list size. Each
                                    // shows rows 1 to size, skipping a name that is null, the text
                                    // "null" or empty. A list of more than eight names matches no
                                    // block and shows no rows.
                                    CardView REFERENCE = (CardView)findViewById(R.id.id_references);


                                    if (addrefproperty.size() == 1) {

                                        // Example with the single name "PO": the card and row 1
                                        // appear, labelled "PO" and showing the trimmed wO_Ref1.
                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }
                                    }

                                    if(addrefproperty.size() ==2){

                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }
                                    }

                                    // Example with three names [PO, null, Lot]: rows 1 and 3
                                    // appear with wO_Ref1 and wO_Ref3. The middle name is the text
                                    // "null" that String.valueOf gives for a missing display name,
                                    // so row 2 stays hidden.
                                    if(addrefproperty.size() ==3){

                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }

                                        if ((addrefproperty.get(2) != null) && ((!TextUtils.equals(addrefproperty.get(2), "null")) && (!TextUtils.isEmpty(addrefproperty.get(2))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF3= (LinearLayout) findViewById(R.id.layout_ref_3);
                                            LRF3.setVisibility(View.VISIBLE);
                                            TextView TRF3= (TextView)findViewById(R.id.txt_ref_3);
                                            TRF3.setText(addrefproperty.get(2));
                                            TextView VRF3= (TextView)findViewById(R.id.val_ref_3);
                                            VRF3.setText(wO_Ref3.toString().trim());

                                        }
                                    }

                                    if(addrefproperty.size() ==4){
                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }

                                        if ((addrefproperty.get(2) != null) && ((!TextUtils.equals(addrefproperty.get(2), "null")) && (!TextUtils.isEmpty(addrefproperty.get(2))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF3= (LinearLayout) findViewById(R.id.layout_ref_3);
                                            LRF3.setVisibility(View.VISIBLE);
                                            TextView TRF3= (TextView)findViewById(R.id.txt_ref_3);
                                            TRF3.setText(addrefproperty.get(2));
                                            TextView VRF3= (TextView)findViewById(R.id.val_ref_3);
                                            VRF3.setText(wO_Ref3.toString().trim());

                                        }

                                        if ((addrefproperty.get(3) != null) && ((!TextUtils.equals(addrefproperty.get(3), "null")) && (!TextUtils.isEmpty(addrefproperty.get(3))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF4= (LinearLayout) findViewById(R.id.layout_ref_4);
                                            LRF4.setVisibility(View.VISIBLE);
                                            TextView TRF4= (TextView)findViewById(R.id.txt_ref_4);
                                            TRF4.setText(addrefproperty.get(3));
                                            TextView VRF4= (TextView)findViewById(R.id.val_ref_4);
                                            VRF4.setText(wO_Ref4.toString().trim());

                                        }
                                    }

                                    if(addrefproperty.size() ==5){
                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }

                                        if ((addrefproperty.get(2) != null) && ((!TextUtils.equals(addrefproperty.get(2), "null")) && (!TextUtils.isEmpty(addrefproperty.get(2))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF3= (LinearLayout) findViewById(R.id.layout_ref_3);
                                            LRF3.setVisibility(View.VISIBLE);
                                            TextView TRF3= (TextView)findViewById(R.id.txt_ref_3);
                                            TRF3.setText(addrefproperty.get(2));
                                            TextView VRF3= (TextView)findViewById(R.id.val_ref_3);
                                            VRF3.setText(wO_Ref3.toString().trim());

                                        }

                                        if ((addrefproperty.get(3) != null) && ((!TextUtils.equals(addrefproperty.get(3), "null")) && (!TextUtils.isEmpty(addrefproperty.get(3))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF4= (LinearLayout) findViewById(R.id.layout_ref_4);
                                            LRF4.setVisibility(View.VISIBLE);
                                            TextView TRF4= (TextView)findViewById(R.id.txt_ref_4);
                                            TRF4.setText(addrefproperty.get(3));
                                            TextView VRF4= (TextView)findViewById(R.id.val_ref_4);
                                            VRF4.setText(wO_Ref4.toString().trim());

                                        }

                                        if ((addrefproperty.get(4) != null) && ((!TextUtils.equals(addrefproperty.get(4), "null")) && (!TextUtils.isEmpty(addrefproperty.get(4))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF5= (LinearLayout) findViewById(R.id.layout_ref_5);
                                            LRF5.setVisibility(View.VISIBLE);
                                            TextView TRF5= (TextView)findViewById(R.id.txt_ref_5);
                                            TRF5.setText(addrefproperty.get(4));
                                            TextView VRF5= (TextView)findViewById(R.id.val_ref_5);
                                            VRF5.setText(wO_Ref5.toString().trim());

                                        }
                                    }

                                    if(addrefproperty.size() ==6){
                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }

                                        if ((addrefproperty.get(2) != null) && ((!TextUtils.equals(addrefproperty.get(2), "null")) && (!TextUtils.isEmpty(addrefproperty.get(2))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF3= (LinearLayout) findViewById(R.id.layout_ref_3);
                                            LRF3.setVisibility(View.VISIBLE);
                                            TextView TRF3= (TextView)findViewById(R.id.txt_ref_3);
                                            TRF3.setText(addrefproperty.get(2));
                                            TextView VRF3= (TextView)findViewById(R.id.val_ref_3);
                                            VRF3.setText(wO_Ref3.toString().trim());

                                        }

                                        if ((addrefproperty.get(3) != null) && ((!TextUtils.equals(addrefproperty.get(3), "null")) && (!TextUtils.isEmpty(addrefproperty.get(3))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF4= (LinearLayout) findViewById(R.id.layout_ref_4);
                                            LRF4.setVisibility(View.VISIBLE);
                                            TextView TRF4= (TextView)findViewById(R.id.txt_ref_4);
                                            TRF4.setText(addrefproperty.get(3));
                                            TextView VRF4= (TextView)findViewById(R.id.val_ref_4);
                                            VRF4.setText(wO_Ref4.toString().trim());

                                        }

                                        if ((addrefproperty.get(4) != null) && ((!TextUtils.equals(addrefproperty.get(4), "null")) && (!TextUtils.isEmpty(addrefproperty.get(4))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF5= (LinearLayout) findViewById(R.id.layout_ref_5);
                                            LRF5.setVisibility(View.VISIBLE);
                                            TextView TRF5= (TextView)findViewById(R.id.txt_ref_5);
                                            TRF5.setText(addrefproperty.get(4));
                                            TextView VRF5= (TextView)findViewById(R.id.val_ref_5);
                                            VRF5.setText(wO_Ref5.toString().trim());

                                        }

                                        if ((addrefproperty.get(5) != null) && ((!TextUtils.equals(addrefproperty.get(5), "null")) && (!TextUtils.isEmpty(addrefproperty.get(5))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF6= (LinearLayout) findViewById(R.id.layout_ref_6);
                                            LRF6.setVisibility(View.VISIBLE);
                                            TextView TRF6= (TextView)findViewById(R.id.txt_ref_6);
                                            TRF6.setText(addrefproperty.get(5));
                                            TextView VRF6= (TextView)findViewById(R.id.val_ref_6);
                                            VRF6.setText(wO_Ref6.toString().trim());

                                        }
                                    }

                                    if(addrefproperty.size() ==7){
                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }

                                        if ((addrefproperty.get(2) != null) && ((!TextUtils.equals(addrefproperty.get(2), "null")) && (!TextUtils.isEmpty(addrefproperty.get(2))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF3= (LinearLayout) findViewById(R.id.layout_ref_3);
                                            LRF3.setVisibility(View.VISIBLE);
                                            TextView TRF3= (TextView)findViewById(R.id.txt_ref_3);
                                            TRF3.setText(addrefproperty.get(2));
                                            TextView VRF3= (TextView)findViewById(R.id.val_ref_3);
                                            VRF3.setText(wO_Ref3.toString().trim());

                                        }

                                        if ((addrefproperty.get(3) != null) && ((!TextUtils.equals(addrefproperty.get(3), "null")) && (!TextUtils.isEmpty(addrefproperty.get(3))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF4= (LinearLayout) findViewById(R.id.layout_ref_4);
                                            LRF4.setVisibility(View.VISIBLE);
                                            TextView TRF4= (TextView)findViewById(R.id.txt_ref_4);
                                            TRF4.setText(addrefproperty.get(3));
                                            TextView VRF4= (TextView)findViewById(R.id.val_ref_4);
                                            VRF4.setText(wO_Ref4.toString().trim());

                                        }

                                        if ((addrefproperty.get(4) != null) && ((!TextUtils.equals(addrefproperty.get(4), "null")) && (!TextUtils.isEmpty(addrefproperty.get(4))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF5= (LinearLayout) findViewById(R.id.layout_ref_5);
                                            LRF5.setVisibility(View.VISIBLE);
                                            TextView TRF5= (TextView)findViewById(R.id.txt_ref_5);
                                            TRF5.setText(addrefproperty.get(4));
                                            TextView VRF5= (TextView)findViewById(R.id.val_ref_5);
                                            VRF5.setText(wO_Ref5.toString().trim());

                                        }

                                        if ((addrefproperty.get(5) != null) && ((!TextUtils.equals(addrefproperty.get(5), "null")) && (!TextUtils.isEmpty(addrefproperty.get(5))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF6= (LinearLayout) findViewById(R.id.layout_ref_6);
                                            LRF6.setVisibility(View.VISIBLE);
                                            TextView TRF6= (TextView)findViewById(R.id.txt_ref_6);
                                            TRF6.setText(addrefproperty.get(5));
                                            TextView VRF6= (TextView)findViewById(R.id.val_ref_6);
                                            VRF6.setText(wO_Ref6.toString().trim());
                                        }

                                        if ((addrefproperty.get(6) != null) && ((!TextUtils.equals(addrefproperty.get(6), "null")) && (!TextUtils.isEmpty(addrefproperty.get(6))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF7= (LinearLayout) findViewById(R.id.layout_ref_7);
                                            LRF7.setVisibility(View.VISIBLE);
                                            TextView TRF7= (TextView)findViewById(R.id.txt_ref_7);
                                            TRF7.setText(addrefproperty.get(6));
                                            TextView VRF7= (TextView)findViewById(R.id.val_ref_7);
                                            VRF7.setText(wO_Ref7.toString().trim());
                                        }
                                    }

                                    // With eight names every row can appear. This is the largest
                                    // list handled, since the layout holds eight reference rows
                                    // and the record eight values.
                                    if(addrefproperty.size() == 8){
                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }

                                        if ((addrefproperty.get(2) != null) && ((!TextUtils.equals(addrefproperty.get(2), "null")) && (!TextUtils.isEmpty(addrefproperty.get(2))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF3= (LinearLayout) findViewById(R.id.layout_ref_3);
                                            LRF3.setVisibility(View.VISIBLE);
                                            TextView TRF3= (TextView)findViewById(R.id.txt_ref_3);
                                            TRF3.setText(addrefproperty.get(2));
                                            TextView VRF3= (TextView)findViewById(R.id.val_ref_3);
                                            VRF3.setText(wO_Ref3.toString().trim());

                                        }

                                        if ((addrefproperty.get(3) != null) && ((!TextUtils.equals(addrefproperty.get(3), "null")) && (!TextUtils.isEmpty(addrefproperty.get(3))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF4= (LinearLayout) findViewById(R.id.layout_ref_4);
                                            LRF4.setVisibility(View.VISIBLE);
                                            TextView TRF4= (TextView)findViewById(R.id.txt_ref_4);
                                            TRF4.setText(addrefproperty.get(3));
                                            TextView VRF4= (TextView)findViewById(R.id.val_ref_4);
                                            VRF4.setText(wO_Ref4.toString().trim());

                                        }

                                        if ((addrefproperty.get(4) != null) && ((!TextUtils.equals(addrefproperty.get(4), "null")) && (!TextUtils.isEmpty(addrefproperty.get(4))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF5= (LinearLayout) findViewById(R.id.layout_ref_5);
                                            LRF5.setVisibility(View.VISIBLE);
                                            TextView TRF5= (TextView)findViewById(R.id.txt_ref_5);
                                            TRF5.setText(addrefproperty.get(4));
                                            TextView VRF5= (TextView)findViewById(R.id.val_ref_5);
                                            VRF5.setText(wO_Ref5.toString().trim());

                                        }

                                        if ((addrefproperty.get(5) != null) && ((!TextUtils.equals(addrefproperty.get(5), "null")) && (!TextUtils.isEmpty(addrefproperty.get(5))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF6= (LinearLayout) findViewById(R.id.layout_ref_6);
                                            LRF6.setVisibility(View.VISIBLE);
                                            TextView TRF6= (TextView)findViewById(R.id.txt_ref_6);
                                            TRF6.setText(addrefproperty.get(5));
                                            TextView VRF6= (TextView)findViewById(R.id.val_ref_6);
                                            VRF6.setText(wO_Ref6.toString().trim());

                                        }

                                        if ((addrefproperty.get(6) != null) && ((!TextUtils.equals(addrefproperty.get(6), "null")) && (!TextUtils.isEmpty(addrefproperty.get(6))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF7= (LinearLayout) findViewById(R.id.layout_ref_7);
                                            LRF7.setVisibility(View.VISIBLE);
                                            TextView TRF7= (TextView)findViewById(R.id.txt_ref_7);
                                            TRF7.setText(addrefproperty.get(6));
                                            TextView VRF7= (TextView)findViewById(R.id.val_ref_7);
                                            VRF7.setText(wO_Ref7.toString().trim());

                                        }
                                        if ((addrefproperty.get(7) != null) && ((!TextUtils.equals(addrefproperty.get(7), "null")) && (!TextUtils.isEmpty(addrefproperty.get(7))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF8= (LinearLayout) findViewById(R.id.layout_ref_8);
                                            LRF8.setVisibility(View.VISIBLE);
                                            TextView TRF8= (TextView)findViewById(R.id.txt_ref_8);
                                            TRF8.setText(addrefproperty.get(7));
                                            TextView VRF8= (TextView)findViewById(R.id.val_ref_8);
                                            VRF8.setText(wO_Ref8.toString().trim());

                                        }
                                    }

                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ShowrefResponsepojo[]> call, Throwable t) {
                            // A failed reference request shows a message with a retry-labelled
                            // action whose listener is empty, so tapping it only dismisses the
                            // snackbar.
                            dialog.dismiss();
                            Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                                    .setActionTextColor(getResources().getColor(android.R.color.white))
                                    .show();
                        }
                    });
                    // The spinner closes as soon as the reference request is queued, not when it
                    // answers, so the reference rows may fill in after it is gone.
                    dialog.dismiss();

                } catch (Exception e) {

                    // Any exception thrown above, including parse and index errors, is reported as
                    // a load failure. Fields assigned before the throw keep their new values.
                    dialog.dismiss();
                    e.printStackTrace();
                    Snackbar.make(findViewById(android.R.id.content), "Unable to load the service details.", Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WOServiceDataResponse>> call, Throwable t) {
                // A network failure leaves every field and label untouched and only reports the
                // error.
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                        .setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            }
        });
    }

    /**
     * Loads the record for the ServiceID extra. When stsTxt, the ReviewStatus extra, is non-empty,
     * it replaces the server status and switches the control rules to review mode. Otherwise the
     * steps match WOServiceWebApi: fill fields and labels, pick sections by service name, lock
     * controls by status, then fetch the status choices and reference names.
     */
    public void WOServiceWebApiP(final String id, final String stsTxt) {

        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);

        // Same URL and fixed request values as the single-service load. Only the ID parsed from id
        // differs, and parseInt throws before the spinner shows if that ID is not a number.
        final String WOServiceUrl = Global.Url + "CRUDWOServiceData/SelectServiceID/" + masdID + "/False";
        WOServiceDataRequest obj = new WOServiceDataRequest();
        obj.setMstrWOServiceId(Integer.parseInt(id));
        obj.setWorkOrderId(2);
        obj.setServiceTypeId(3);
        obj.setRequiredDate("2018-08-07 00:00:00.000");
        obj.setTimeFrom("2018-08-07 00:00:00.000");
        obj.setTimeTo("2018-08-07 00:00:00.000");
        obj.setTotalMinutes(4);
        obj.setCharge(5.0);
        obj.setCurrency("null");
        obj.setAssignedTo(1);
        obj.setStatus(7);
        obj.setMstrShowID(8);
        obj.setInvoiceNo("null");
        obj.setTotalAmount(10.0);
        obj.setSequenceNumber(11);
        obj.setMstrExceptionId(0);
        obj.setExceptionDescription("null");
        obj.setDamagePhoto("null");
        obj.setSignature("null");
        obj.setIsCompleted(false);
        obj.setComments("null");
        obj.setStandNo("null");
        obj.setWeight("null");
        obj.setJobNumber("null");
        obj.setCBM("null");
        obj.setQty("null");
        obj.setNoOfLifts("null");
        obj.setServiceTypeName("null");
        obj.setAssigneeName("null");
        obj.setUserName("null");
        obj.setMstrCustomerId(27);
        obj.setCustomerName("null");
        obj.setShowcode("null");
        obj.setServiceNo("null");
        obj.setStatusType("null");
        obj.setDevSource("null");
        obj.setActualWeight("null");
        obj.setActualCBM("null");
        obj.setActualQty("null");
        obj.setActualNoOfLifts("null");
        obj.setWORef1("null");
        obj.setWORef2("null");
        obj.setWORef3("null");
        obj.setWORef4("null");
        obj.setWORef5("null");
        obj.setWORef6("null");
        obj.setWORef7("null");
        obj.setWORef8("null");
        obj.setReceiverName("null");
        obj.setShowName("null");
        obj.setPageNumber(1);
        obj.setPageSize(45);
        obj.setSortOrder("null");
        obj.setSortColumn("null");
        obj.setTotalRecord(1000);
        obj.setFiltered("null");
        obj.setUNRRequiredDate("2018-08-07 00:00:00.000");
        obj.setUNRTimeFrom("2018-08-07 00:00:00.000");
        obj.setUNRTimeTo("2018-08-07 00:00:00.000");
        obj.setUNRTotalMinutes(50);
        obj.setUNRAssignedTo(1);
        obj.setUNRStatus(52);
        obj.setUNRWeight("null");
        obj.setUNRCBM("null");
        obj.setUNRNoOfLifts("null");
        obj.setUNRComments("null");
        obj.setInvoiceParty("null");
        obj.setInvoicePartyContactName("null");
        obj.setInvoicePartyContactPhone("null");
        obj.setInvoicePartyContactEmail("null");
        obj.setVehicleorLocationDetails("null");
        obj.setWarehouseLocation("null");
        obj.setStagingLocation("null");
        obj.setStorageType("null");

        obj.setHoursStart("null");
        obj.setHoursFinish("2018-08-07 00:00:00.000");
        obj.setUNRHoursStart("2018-08-07 00:00:00.000");
        obj.setUNRHoursFinish("2018-08-07 00:00:00.000");
        obj.setUNRVehicleorLocationDetails("null");

        obj.setHallNo("null");
        obj.setHallStandNo("null");

        obj.setMAWB("null");
        obj.setHAWB("null");
        obj.setETA("null");


        obj.setTransportReference("null");
        obj.setNotes("null");
        obj.setFlightNumber("null");

        obj.setEmpTyStorage(78);
        obj.setESVolume("null");
        obj.setESQuantity("null");

        obj.setPriorityStorage(81);
        obj.setPSVolume("null");
        obj.setPSQuantity("null");

        obj.setAccessibleStorage(84);
        obj.setASVolume("null");
        obj.setASQuantity("null");

        obj.setFullGoodsStorage(87);
        obj.setFGSVolume("null");
        obj.setFGSQuantity("null");

        obj.setOTHERStorage(90);
        obj.setOSVolume("null");
        obj.setOSQuantity("null");

        obj.setCustSignature("null");
        obj.setCustSignatureDate("2018-08-07 00:00:00.000");

        obj.setAssignedTime("2018-08-07 00:00:00.000");
        obj.setInProgressTime("2018-08-07 00:00:00.000");
        obj.setCompletedTime("2018-08-07 00:00:00.000");

        obj.setESActualQuantity("null");
        obj.setESActualVolume("null");
        obj.setPSActualQuantity("null");
        obj.setPSActualVolume("null");
        obj.setASActualQuantity("null");
        obj.setASActualVolume("null");
        obj.setFGSActualQuantity("null");
        obj.setFGSActualVolume("null");
        obj.setOSActualQuantity("null");
        obj.setOSActualVolume("null");

        final String Shwrefurl = Global.Url + "CRUDShowref/3";
        dialog.show();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The call is created first and queued separately. The callbacks behave like those of
        // WOServiceWebApi except where noted below.
        Call<ArrayList<WOServiceDataResponse>> createCall = apiInterface.GetWOList(WOServiceUrl, "Bearer " + TokenID, obj);

        createCall.enqueue(new Callback<ArrayList<WOServiceDataResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<WOServiceDataResponse>> call, Response<ArrayList<WOServiceDataResponse>> response) {

                int statusCode = response.code();
                // An exception in this callback, for example from a short time value or a missing
                // show ID, is printed and the spinner closed. Unlike the single-service load, no
                // message is shown to the user.
                try {
                if (statusCode == 200) {
                    final ArrayList<WOServiceDataResponse> response_array = response.body();
                        // An empty reply list changes nothing and falls through to the status
                        // rules below.
                        if (response_array.size() > 0) {
                            Mstr_WOService_Id = String.valueOf(response_array.get(0).getMstrWOServiceId());
                            woID = String.valueOf(response_array.get(0).getWorkOrderId());
                            serviceID = String.valueOf(response_array.get(0).getServiceTypeId());
                            reqDate = String.valueOf(response_array.get(0).getRequiredDate());
                            from_time = String.valueOf(response_array.get(0).getTimeFrom());
                            to_time = String.valueOf(response_array.get(0).getTimeTo());
                            totalMins = String.valueOf(response_array.get(0).getTotalMinutes());
                            Scharge = String.valueOf(response_array.get(0).getCharge());
                            Scurrency = String.valueOf(response_array.get(0).getCurrency());
                            assignedTo = String.valueOf(response_array.get(0).getAssignedTo());
                            statusID = String.valueOf(response_array.get(0).getStatus());
                            mstrShwID = String.valueOf(response_array.get(0).getMstrShowID());
                            invoiceNo = String.valueOf(response_array.get(0).getInvoiceNo());
                            sTotalAmount = String.valueOf(response_array.get(0).getTotalAmount());
                            seqNum = String.valueOf(response_array.get(0).getSequenceNumber());
                            sExcepID = String.valueOf(response_array.get(0).getMstrExceptionId());
                            exceptionType = String.valueOf(response_array.get(0).getExceptionDescription());
                            Dphoto = String.valueOf(response_array.get(0).getDamagePhoto());
                            WOSignatureIMG = String.valueOf(response_array.get(0).getSignature());
                            isCompleted = String.valueOf(response_array.get(0).getIsCompleted());
                            comments = String.valueOf(response_array.get(0).getComments());
                            standnum = String.valueOf(response_array.get(0).getStandNo());
                            weight = String.valueOf(response_array.get(0).getWeight());
                            JobNum = String.valueOf(response_array.get(0).getJobNumber());
                            cbm = String.valueOf(response_array.get(0).getCBM());
                            quan = String.valueOf(response_array.get(0).getQty());
                            Lifts = String.valueOf(response_array.get(0).getNoOfLifts());
                            serviceName = String.valueOf(response_array.get(0).getServiceTypeName());
                            phonenum = String.valueOf(response_array.get(0).getAssigneeName());
                            contactName = String.valueOf(response_array.get(0).getUserName());
                            Mstr_Customer_Id = String.valueOf(response_array.get(0).getMstrCustomerId());
                            custName = String.valueOf(response_array.get(0).getCustomerName());
                            showCode = String.valueOf(response_array.get(0).getShowcode());
                            serviceNo = String.valueOf(response_array.get(0).getServiceNo());
                            status = String.valueOf(response_array.get(0).getStatusType());

                            SActualWeight = String.valueOf(response_array.get(0).getActualWeight());
                            SActualCBM = String.valueOf(response_array.get(0).getActualCBM());
                            SActualQTY = String.valueOf(response_array.get(0).getActualQty());
                            SActualLifts = String.valueOf(response_array.get(0).getActualNoOfLifts());

                            wO_Ref1 = String.valueOf(response_array.get(0).getWORef1());
                            wO_Ref2 = String.valueOf(response_array.get(0).getWORef2());
                            wO_Ref3 = String.valueOf(response_array.get(0).getWORef3());
                            wO_Ref4 = String.valueOf(response_array.get(0).getWORef4());
                            wO_Ref5 = String.valueOf(response_array.get(0).getWORef5());
                            wO_Ref6 = String.valueOf(response_array.get(0).getWORef6());
                            wO_Ref7 = String.valueOf(response_array.get(0).getWORef7());
                            wO_Ref8 = String.valueOf(response_array.get(0).getWORef8());

                            ReceiverName = String.valueOf(response_array.get(0).getReceiverName());
                            show_name = String.valueOf(response_array.get(0).getShowName());

                            UNRRequiredDate = String.valueOf(response_array.get(0).getUNRRequiredDate());
                            UNRTimeFrom = String.valueOf(response_array.get(0).getUNRTimeFrom());
                            UNRTimeTo = String.valueOf(response_array.get(0).getUNRTimeTo());
                            UNRTotalMinutes = String.valueOf(response_array.get(0).getUNRTotalMinutes());
                            UNRCharge = String.valueOf(response_array.get(0).getUNRCharge());
                            UNRAssignedTo = String.valueOf(response_array.get(0).getUNRAssignedTo());
                            _UNRStatus = String.valueOf(response_array.get(0).getUNRStatus());
                            UNRWeight = String.valueOf(response_array.get(0).getUNRWeight());
                            UNRCBM = String.valueOf(response_array.get(0).getUNRCBM());
                            UNRNoOfLifts = String.valueOf(response_array.get(0).getUNRNoOfLifts());
                            InvoiceParty = String.valueOf(response_array.get(0).getInvoiceParty());
                            InvoicePartyContactName = String.valueOf(response_array.get(0).getInvoicePartyContactName());
                            InvoicePartyContactPhone = String.valueOf(response_array.get(0).getInvoicePartyContactPhone());
                            InvoicePartyContactEmail = String.valueOf(response_array.get(0).getInvoicePartyContactEmail());
                            sStagingLocation = String.valueOf(response_array.get(0).getStagingLocation());
                            sWarehouseLocation = String.valueOf(response_array.get(0).getWarehouseLocation());
                            storagetypelist=String.valueOf(response_array.get(0).getStorageType());

                            HoursStart=String.valueOf(response_array.get(0).getTimeFrom());
                            HoursFinish=String.valueOf(response_array.get(0).getTimeTo());
                            VehicleorLocationDetails=String.valueOf(response_array.get(0).getVehicleorLocationDetails());

                            SHallNo=String.valueOf(response_array.get(0).getHallNo());
                            SHallStandNo=String.valueOf(response_array.get(0).getHallStandNo());


                            sMAWB = String.valueOf(response_array.get(0).getMAWB());
                            sHAWB = String.valueOf(response_array.get(0).getHAWB());
                            sETA = String.valueOf(response_array.get(0).getETA());
                            // Same ETA rule as the single-service load: only an empty string is
                            // shown blank, and every "T" becomes a space.
                            if(TextUtils.isEmpty(sETA))
                            {
                                TextView val_eta = (TextView) findViewById(R.id.val_eta);
                                val_eta.setText("");
                            }
                            else{
                                String  convertEta="";
                                convertEta=sETA.replace("T", " ");
                                TextView val_eta = (TextView) findViewById(R.id.val_eta);
                                val_eta.setText(convertEta);
                            }


                            sTransportReference = String.valueOf(response_array.get(0).getTransportReference());
                            sWOTransportReference = String.valueOf(response_array.get(0).getWOtransportReference());
                            sNotes = String.valueOf(response_array.get(0).getNotes());
                            sFlightNumber = String.valueOf(response_array.get(0).getFlightNumber());

                            SCustSignature = String.valueOf(response_array.get(0).getCustSignature());
                            SCustSignatureDate = String.valueOf(response_array.get(0).getCustSignatureDate());

                            SAssignedtime = String.valueOf(response_array.get(0).getAssignedTime());
                            SInProgresstime = String.valueOf(response_array.get(0).getInProgressTime());
                            SCompletedtime = String.valueOf(response_array.get(0).getCompletedTime());

                            sEmptyStorage = String.valueOf(response_array.get(0).getEmpTyStorage());
                            ESVolume = String.valueOf(response_array.get(0).getESVolume());
                            ESQuantity = String.valueOf(response_array.get(0).getESQuantity());

                            sPriorityStorage = String.valueOf(response_array.get(0).getPriorityStorage());
                            PSVolume = String.valueOf(response_array.get(0).getPSVolume());
                            PSQuantity = String.valueOf(response_array.get(0).getPSQuantity());

                            sAccessableStorage = String.valueOf(response_array.get(0).getAccessibleStorage());
                            ASVolume = String.valueOf(response_array.get(0).getASVolume());
                            ASQuantity = String.valueOf(response_array.get(0).getASQuantity());

                            sFullStorage = String.valueOf(response_array.get(0).getFullGoodsStorage());
                            FGSVolume = String.valueOf(response_array.get(0).getFGSVolume());
                            FGSQuantity = String.valueOf(response_array.get(0).getFGSQuantity());

                            sOtherStorage = String.valueOf(response_array.get(0).getOTHERStorage());
                            OSVolume = String.valueOf(response_array.get(0).getOSVolume());
                            OSQuantity = String.valueOf(response_array.get(0).getOSQuantity());

                            ESActualQuantity = String.valueOf(response_array.get(0).getESActualQuantity());
                            ESActualVolume = String.valueOf(response_array.get(0).getESActualVolume());
                            PSActualQuantity = String.valueOf(response_array.get(0).getPSActualQuantity());
                            PSActualVolume = String.valueOf(response_array.get(0).getPSActualVolume());
                            ASActualQuantity = String.valueOf(response_array.get(0).getASActualQuantity());
                            ASActualVolume = String.valueOf(response_array.get(0).getASActualVolume());
                            FGSActualQuantity = String.valueOf(response_array.get(0).getFGSActualQuantity());
                            FGSActualVolume = String.valueOf(response_array.get(0).getFGSActualVolume());
                            OSActualQuantity = String.valueOf(response_array.get(0).getOSActualQuantity());
                            OSActualVolume = String.valueOf(response_array.get(0).getOSActualVolume());

                            TextView tv_mawb = (TextView) findViewById(R.id.val_mawb);
                            tv_mawb.setText(sMAWB);

                            TextView tv_hawb = (TextView) findViewById(R.id.val_hawb);
                            tv_hawb.setText(sHAWB);
                            TextView val_transport_ref = (TextView) findViewById(R.id.val_transport_ref);
                            val_transport_ref.setText(sTransportReference);

                            TextView val_wo_transport = (TextView) findViewById(R.id.val_wo_transport);
                            val_wo_transport.setText(sWOTransportReference);

                            TextView val_notes = (TextView) findViewById(R.id.val_notes);
                            val_notes.setText(sNotes);

                            TextView val_flight = (TextView) findViewById(R.id.val_flight);
                            val_flight.setText(sFlightNumber);

                            // In review mode the given stsTxt is shown instead of the server
                            // status, and the status rules below then read that text.
                            if (TextUtils.isEmpty(stsTxt)) {
                                text_status.setText(status);
                            } else {
                                text_status.setText(stsTxt);
                            }

                            // InvoiceNo is the field bound in onCreate, so its text is also what
                            // Next, ExceptionScreen and SaveDetails send on.
                            InvoiceNo.setText(invoiceNo);

                            if(TextUtils.isEmpty(reqDate))
                            {
                                convertDate="";
                            }
                            else {
                                convertDate=reqDate.replace("T", " ");
                            }
                            if(TextUtils.isEmpty(convertDate)){
                                reqdate.setText("--");
                            }
                            else{
                                // indexOf(' ') is -1 when the date has no space, which makes
                                // substring throw. For example, "yyyy-MM-ddT08:00:00" becomes
                                // "yyyy-MM-dd 08:00:00" and shows "yyyy-MM-dd".
                                reqdate.setText(convertDate.substring(0, convertDate.indexOf(' ')));
                            }

                            TextView val_stand_num = (TextView) findViewById(R.id.val_stand_num);
                            val_stand_num.setText(standnum);

                            TextView val_hall_stand = (TextView) findViewById(R.id.val_hall_stand);
                            val_hall_stand.setText(SHallNo);

                            customerName = (TextView) findViewById(R.id.val_customer);
                            customerName.setText(custName);

                            service_name = (TextView) findViewById(R.id.val_service_name);
                            service_name.setText(serviceName);

                            serviceNum = (TextView) findViewById(R.id.val_servicenum);
                            serviceNum.setText(serviceNo);

                            showName = (TextView) findViewById(R.id.val_showname);
                            showName.setText(show_name);

                            contactname = (TextView) findViewById(R.id.val_contact_name);
                            contactname.setText(contactName);

                            telphone = (TextView) findViewById(R.id.val_tel);
                            telphone.setText(phonenum);

                            exception_type = (EditText) findViewById(R.id.select_exception);
                            // Same substring mapping from exception ID to label as the
                            // single-service load, in the same order.
                            if (sExcepID.contains("80")) {
                                exception_type.setText("Delivered Damaged");
                            } else if (sExcepID.contains("79")) {
                                exception_type.setText("Number of packages discrepancy");
                            } else if (sExcepID.contains("81")) {
                                exception_type.setText("Other");
                            } else if (sExcepID.contains("139")) {
                                exception_type.setText("Exhibitor not on stand");
                            } else {
                                exception_type.setText("null");
                            }

                            desc = (TextView) findViewById(R.id.val_desc);
                            desc.setText(comments);


                            // Show the detail sections that fit the service type

                            if (service_name.getText().toString().contains("MHE Dismantling") || service_name.getText().toString().contains("MHE Erection")) {

                                // Here the MHE names are tested first and directly, rather than
                                // through a negated outer test. They show quantity, CBM, weight
                                // and start and finish times.
                                findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                                text_cbm = (TextView) findViewById(R.id.val_cbm);
                                text_cbm.setText(cbm);

                                val_qty = (TextView) findViewById(R.id.val_quantity);
                                val_qty.setText(quan);

                                Weight = (TextView) findViewById(R.id.val_weight);
                                Weight.setText(weight);

                                hstart = (TextView) findViewById(R.id.val_hours_start);
                                // Times are cut and converted as in the single-service load. A
                                // start or finish value under nineteen characters throws into the
                                // catch and stops the rest of the callback, including the status
                                // rules and the reference request.
                                splitDate=HoursStart.substring(11, 19);
                                _24HourTime=splitDate;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hstart.setText(_12HourSDF.format(_24HourDt));

                                hfinish = (TextView) findViewById(R.id.val_house_finish);
                                splitDateFinish=HoursFinish.substring(11, 19);
                                _24HourTime=splitDateFinish;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hfinish.setText(_12HourSDF.format(_24HourDt));
                            } else if (service_name.getText().toString().contains("RELOAD")) {

                                // RELOAD names show the same sections as in the single-service
                                // load, including vehicle or location details.
                                findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                                findViewById(R.id.locationdetails).setVisibility(View.VISIBLE);
                                text_cbm = (TextView) findViewById(R.id.val_cbm);
                                text_cbm.setText(cbm);
                                val_qty = (TextView) findViewById(R.id.val_quantity);
                                val_qty.setText(quan);
                                Weight = (TextView) findViewById(R.id.val_weight);
                                Weight.setText(weight);
                                hstart = (TextView) findViewById(R.id.val_hours_start);
                                splitDate=HoursStart.substring(11, 19);
                                _24HourTime=splitDate;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hstart.setText(_12HourSDF.format(_24HourDt));
                                hfinish = (TextView) findViewById(R.id.val_house_finish);
                                splitDateFinish=HoursFinish.substring(11, 19);
                                _24HourTime=splitDateFinish;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hfinish.setText(_12HourSDF.format(_24HourDt));
                                vlocationdetail=(TextView)findViewById(R.id.val_location_details);
                                vlocationdetail.setText(VehicleorLocationDetails);


                            } else if (service_name.getText().toString().contains("UNLOAD")||service_name.getText().toString().contains("Packing Materials")) {

                                // UNLOAD and Packing Materials share the RELOAD sections. The
                                // case-sensitive contains test keeps "Unload & Reload" out of this
                                // branch.
                                findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                                findViewById(R.id.locationdetails).setVisibility(View.VISIBLE);
                                text_cbm = (TextView) findViewById(R.id.val_cbm);
                                text_cbm.setText(cbm);
                                val_qty = (TextView) findViewById(R.id.val_quantity);
                                val_qty.setText(quan);
                                Weight = (TextView) findViewById(R.id.val_weight);
                                Weight.setText(weight);
                                hstart = (TextView) findViewById(R.id.val_hours_start);
                                splitDate=HoursStart.substring(11, 19);
                                _24HourTime=splitDate;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hstart.setText(_12HourSDF.format(_24HourDt));
                                hfinish = (TextView) findViewById(R.id.val_house_finish);
                                splitDateFinish=HoursFinish.substring(11, 19);
                                _24HourTime=splitDateFinish;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hfinish.setText(_12HourSDF.format(_24HourDt));
                                vlocationdetail=(TextView)findViewById(R.id.val_location_details);
                                vlocationdetail.setText(VehicleorLocationDetails);

                            } else if (service_name.getText().toString().contains("STAND")) {
                                // quantity
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                // STAND names show only the labour quantity row, so no time
                                // parsing happens on this branch.
                                findViewById(R.id.labour_qty).setVisibility(View.VISIBLE);
                                quantity = (TextView) findViewById(R.id.val_labour_qty);
                                quantity.setText(quan);
                            } else if (service_name.getText().toString().contains("LABOUR IN") || service_name.getText().toString().contains("LABOUR OUT")) {
                                // quantity
                                // from time and to time
                                findViewById(R.id.labour_qty).setVisibility(View.VISIBLE);
                                // Labour in and out show the labour quantity plus start and finish
                                // times.
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                                quantity = (TextView) findViewById(R.id.val_labour_qty);
                                quantity.setText(quan);
                                hstart = (TextView) findViewById(R.id.val_hours_start);
                                splitDate=HoursStart.substring(11, 19);
                                _24HourTime=splitDate;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hstart.setText(_12HourSDF.format(_24HourDt));
                                hfinish = (TextView) findViewById(R.id.val_house_finish);
                                splitDateFinish=HoursFinish.substring(11, 19);
                                _24HourTime=splitDateFinish;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hfinish.setText(_12HourSDF.format(_24HourDt));

                            } else if (service_name.getText().toString().contains("STORAGE")) {
                                // Storage services fill their own CBM and quantity labels, then
                                // fetch storage types to draw checkboxes alongside the rest of
                                // this callback.
                                findViewById(R.id.start_finish_storage).setVisibility(View.VISIBLE);
                                findViewById(R.id.storage_Qty).setVisibility(View.VISIBLE);
                                findViewById(R.id.storage_cbm).setVisibility(View.VISIBLE);

                                text_cbm = (TextView) findViewById(R.id.val_storage_cbm);
                                text_cbm.setText(cbm);
                                val_qty = (TextView) findViewById(R.id.val_storage_qty);
                                val_qty.setText(quan);

                                StoragelistWebAPI();

                            } else if (service_name.getText().toString().contains("Freight Agility WH (in)")||
                                    service_name.getText().toString().contains("Freight Agility WH (out)")||
                                    service_name.getText().toString().contains("Freight Client WH (in)")||
                                    service_name.getText().toString().contains("Freight Client WH (out)")||
                                    service_name.getText().toString().contains("Unload & Reload")||
                                    service_name.getText().toString().contains("Delivery Order (Client delivers)")||
                                    service_name.getText().toString().contains("Delivery Order")||
                                    service_name.getText().toString().contains("Return Cargo Order")||
                                    service_name.getText().toString().contains("Return Cargo Order (Client collects)")) {

                                // The warehouse and delivery-order group shows locations,
                                // quantity, CBM and weight without times. contains lets the short
                                // names also cover the longer ones in the same test.
                                findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                findViewById(R.id.location_details).setVisibility(View.VISIBLE);

                                ((TextView) findViewById(R.id.val_staging_location)).setText(sStagingLocation);
                                ((TextView) findViewById(R.id.val_warehouse_location)).setText(sWarehouseLocation);
                                findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                text_cbm = (TextView) findViewById(R.id.val_cbm);
                                text_cbm.setText(cbm);
                                val_qty = (TextView) findViewById(R.id.val_quantity);
                                val_qty.setText(quan);
                                Weight = (TextView) findViewById(R.id.val_weight);
                                Weight.setText(weight);


                            }
                            else if (service_name.getText().toString().contains("Freight Agility Site (in)")||
                                    service_name.getText().toString().contains("Freight Agility Site (out)")||
                                    service_name.getText().toString().contains("Freight Agility WH (Away)")) {

                                // The site and away group adds vehicle or location details. A name
                                // that matches none of the tests shows no extra sections, because
                                // this chain has no final else.
                                findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                findViewById(R.id.location_details).setVisibility(View.VISIBLE);
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                findViewById(R.id.locationdetails).setVisibility(View.VISIBLE);

                                ((TextView) findViewById(R.id.val_staging_location)).setText(sStagingLocation);
                                ((TextView) findViewById(R.id.val_warehouse_location)).setText(sWarehouseLocation);
                                text_cbm = (TextView) findViewById(R.id.val_cbm);
                                text_cbm.setText(cbm);
                                val_qty = (TextView) findViewById(R.id.val_quantity);
                                val_qty.setText(quan);
                                Weight = (TextView) findViewById(R.id.val_weight);
                                Weight.setText(weight);
                                vlocationdetail=(TextView)findViewById(R.id.val_location_details);
                                vlocationdetail.setText(VehicleorLocationDetails);

                            }
                        }

                } else if (statusCode == 401) {
                    // Unauthorized: show the dialog and go back to the login screen on click
                    Unauthorized.showDialogOnclick(mContext, new DialogInterface.OnClickListener() {
                        // On 401 the same Unauthorized dialog is used. Confirming clears
                        // remember-me and returns to LoginScreen.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            _appPrefs.saveRememberMe(false);
                            Intent i = new Intent(mContext, LoginScreen.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        }
                    });
                }

                // Without a review status the rules follow the shown label, with final statuses
                // matched exactly and ignoring case. With a review status only two outcomes exist,
                // in the else branch.
                if (TextUtils.isEmpty(stsTxt)) {
                    if (text_status.getText().toString().equalsIgnoreCase("Completed") || text_status.getText().toString().equalsIgnoreCase("Received Warehouse") ||
                            text_status.getText().toString().equalsIgnoreCase("Received Show Site (staging area)") || text_status.getText().toString().equalsIgnoreCase("Loaded to vehicle") ||
                            text_status.getText().toString().equalsIgnoreCase("Collected")) {
                        // Final statuses lock both buttons and the exception field and show the
                        // times. The exception text becomes "null", so a later save maps it to the
                        // stored ExceptionID.
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);
                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setClickable(false);
                        text_exception.setText("null");

                        // Only "Completed" also locks the status picker. The other final labels
                        // leave it open, so they can still be changed here.
                        if(text_status.getText().toString().equalsIgnoreCase("Completed")){
                            text_status.setEnabled(false);
                            text_status.setFocusable(false);
                            text_status.setClickable(false);
                        }
                        else{
                            text_status.setEnabled(true);
                            text_status.setFocusable(true);
                            text_status.setClickable(true);
                        }

                        findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                        hstart = (TextView) findViewById(R.id.val_hours_start);
                        splitDate=HoursStart.substring(11, 19);
                        _24HourTime=splitDate;
                        _24HourDt = _24HourSDF.parse(_24HourTime);
                        hstart.setText(_12HourSDF.format(_24HourDt));
                        hfinish = (TextView) findViewById(R.id.val_house_finish);
                        splitDateFinish =HoursFinish.substring(11, 19);
                        _24HourTime=splitDateFinish;
                        _24HourDt = _24HourSDF.parse(_24HourTime);
                        hfinish.setText(_12HourSDF.format(_24HourDt));

                        // A signature link is added for final statuses whenever the signature text
                        // is non-empty. Decoding happens only when the link is tapped.
                        if (!TextUtils.isEmpty(WOSignatureIMG)) {
                            findViewById(R.id.show_view_signature).setVisibility(View.VISIBLE);
                            TextView uri = (TextView) findViewById(R.id.show_uri_signature);
                            uri.setPaintFlags(uri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            uri.setText("Click here to view your signature");
                            uri.setPaintFlags(uri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            uri.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    View convertView = LayoutInflater.from(WODetailsScreen.this).inflate(R.layout.show_signature, null);
                                    alertDialogBuilder = new AlertDialog.Builder(WODetailsScreen.this);
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setView(convertView);
                                    alertDialog = alertDialogBuilder.create();

                                    TextView txtViewHeader = (TextView) convertView.findViewById(R.id.dia_lbl_header);

                                    ImageView view_sign = (ImageView) convertView.findViewById(R.id.view_sign);

                                    try {
                                        // A malformed Base64 string throws
                                        // IllegalArgumentException and is printed. Unreadable
                                        // image bytes give a null bitmap, which leaves the view
                                        // blank.
                                        byte[] decodedString = Base64.decode(WOSignatureIMG, Base64.DEFAULT);
                                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                        view_sign.setImageBitmap(decodedByte);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    TextView btncancel = (TextView) convertView.findViewById(R.id.btncancel);
                                    btncancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            alertDialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            });


                        }
                    } else if (text_status.getText().toString().contentEquals("Exception")) {

                        // An exact "Exception" label enables Next and locks Save and the exception
                        // field. Unlike the single-service load, the status picker stays open
                        // here.
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        findViewById(R.id.next).setBackgroundResource(R.color.colorPrimary);
                        findViewById(R.id.next).setClickable(true);
                        findViewById(R.id.next).setFocusable(true);

                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setClickable(false);

                        text_status.setEnabled(true);
                        text_status.setFocusable(true);
                        text_status.setClickable(true);

                        // The photo link text is time-based, as in the single-service load. The
                        // image shown comes from the Dphoto Base64 text.
                        if (!TextUtils.isEmpty(Dphoto)) {
                            findViewById(R.id.show_view).setVisibility(View.VISIBLE);
                            TextView uri = (TextView) findViewById(R.id.show_uri);
                            uri.setPaintFlags(uri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            uri.setText("AgilityeTrack1_" + String.valueOf(System.currentTimeMillis()) + ".jpeg");

                            uri.setPaintFlags(uri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            uri.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    View convertView = LayoutInflater.from(WODetailsScreen.this)
                                            .inflate(R.layout.notify_received_show_image, null);
                                    alertDialogBuilder = new AlertDialog.Builder(WODetailsScreen.this);
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setView(convertView);
                                    alertDialog = alertDialogBuilder.create();

                                    TextView txtViewHeader = (TextView) convertView.findViewById(R.id.dia_lbl_header);

                                    ImageView show_image = (ImageView) convertView.findViewById(R.id.show_image);

                                    try {
                                        byte[] decodedString = Base64.decode(Dphoto, Base64.DEFAULT);
                                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                        show_image.setImageBitmap(decodedByte);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    TextView btncancel = (TextView) convertView.findViewById(R.id.btncancel);
                                    btncancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            alertDialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            });


                        }

                    } else if (text_status.getText().toString().contentEquals("Assigned") ||
                            text_status.getText().toString().contentEquals("Arrive Warehouse") || text_status.getText().toString().contentEquals("Pending Fork lift")) {


                        // Early statuses lock both buttons and the exception field and set its
                        // text to "null", leaving the status picker untouched.
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        text_exception.setClickable(false);
                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setText("null");

                    } else if (text_status.getText().toString().contentEquals("null")) {
                        // A "null" status keeps both buttons off and offers the exception field
                        // with its prompt.
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        text_exception.setClickable(true);
                        text_exception.setEnabled(true);
                        text_exception.setFocusable(true);
                        text_exception.setText("Select Exception");
                    } else {
                        // Every other label locks both buttons and the exception field.
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);
                        text_exception.setClickable(false);
                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setText("null");
                    }
                } else {
                    // In review mode a final status unlocks only Next and locks both pickers, so
                    // the user goes straight on to the signature screen.
                    if (text_status.getText().toString().equalsIgnoreCase("Completed") || text_status.getText().toString().equalsIgnoreCase("Received Warehouse") ||
                            text_status.getText().toString().equalsIgnoreCase("Received Show Site (staging area)") || text_status.getText().toString().equalsIgnoreCase("Loaded to vehicle") ||
                            text_status.getText().toString().equalsIgnoreCase("Collected")) {
                        findViewById(R.id.next).setBackgroundResource(R.color.colorPrimary);
                        findViewById(R.id.next).setClickable(true);
                        findViewById(R.id.next).setFocusable(true);

                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);
                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setClickable(false);

                        text_status.setEnabled(false);
                        text_status.setFocusable(false);
                        text_status.setClickable(false);
                        text_exception.setText("null");


                    } else {
                        // Any other status in review mode locks both buttons and the status picker
                        // and opens only the exception field. The way on is an exception pick,
                        // which opens ExceptionScreen.
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);

                        text_status.setEnabled(false);
                        text_status.setFocusable(false);
                        text_status.setClickable(false);

                        text_exception.setEnabled(true);
                        text_exception.setFocusable(true);
                        text_exception.setClickable(true);
                        text_exception.setText("Select Exception");
                    }
                }

                // wosMainH is set on this path, so the status request is keyed by it rather than
                // by serviceID. The call runs even when the load reply was not 200.
                ServiceMainDetailsWebAPI();

                //Fill Reference values

                final ShowrefRequest shwrefpost = new ShowrefRequest();
                shwrefpost.setFieldId(0);
                shwrefpost.setFieldName(null);
                shwrefpost.setDisplayName(null);
                shwrefpost.setFormType(null);
                // parseInt needs the show ID from the record. Without a successful load it throws,
                // and the catch only prints.
                shwrefpost.setShowId(Integer.parseInt(mstrShwID));
                shwrefpost.setAccess(0);

                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                Call<ShowrefResponsepojo[]> createCall = apiInterface.GetQuoteList(Shwrefurl, "Bearer " + TokenID, shwrefpost);

                createCall.enqueue(new Callback<ShowrefResponsepojo[]>() {
                    @Override
                    public void onResponse(Call<ShowrefResponsepojo[]> call, Response<ShowrefResponsepojo[]> response) {

                        int statusCode = response.code();
                        if (statusCode == 200) {
                            final ShowrefResponsepojo[] responsepojos = response.body();

                            // The list is rebuilt only on a 200 reply. Display names with access
                            // other than 1 are dropped, and server order is kept.
                            addrefproperty.clear();
                            if (responsepojos.length > 0) {

                                // Collect the display names of the accessible reference fields
                                for (int i = 0; i < responsepojos.length; i++) {
                                    if (responsepojos[i].getAccess() == 1) {
                                        addrefproperty.add(String.valueOf(responsepojos[i].getDisplayName()));
                                    }
                                }

                                // The reference rows follow the same size-based blocks and skip
                                // rule as the single-service load. Rows are only made visible
                                // here, never hidden.
                                CardView id_references = (CardView) findViewById(R.id.id_references);

                                // Example: a single name "Lot" shows the card and row 1 with "Lot"
                                // and the trimmed wO_Ref1. The name "null" would leave the card
                                // hidden.
                                if(addrefproperty.size()==1)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                }

                                if(addrefproperty.size()==2)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());

                                    }
                                }

                                // Example with three names [A, "", C]: rows 1 and 3 appear, and
                                // the empty second name keeps row 2 hidden.
                                if(addrefproperty.size()==3)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());
                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());
                                    }

                                    if ((addrefproperty.get(2) != null) && !TextUtils.equals(addrefproperty.get(2), "null") && !TextUtils.isEmpty(addrefproperty.get(2))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_3).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_3)).setText(addrefproperty.get(2));
                                        ((TextView) findViewById(R.id.val_ref_3)).setText(wO_Ref3.toString().trim());
                                    }
                                }

                                if(addrefproperty.size()==4)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());

                                    }

                                    if ((addrefproperty.get(2) != null) && !TextUtils.equals(addrefproperty.get(2), "null") && !TextUtils.isEmpty(addrefproperty.get(2))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_3).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_3)).setText(addrefproperty.get(2));
                                        ((TextView) findViewById(R.id.val_ref_3)).setText(wO_Ref3.toString().trim());

                                    }

                                    if ((addrefproperty.get(3) != null) && !TextUtils.equals(addrefproperty.get(3), "null") && !TextUtils.isEmpty(addrefproperty.get(3))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_4).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_4)).setText(addrefproperty.get(3));
                                        ((TextView) findViewById(R.id.val_ref_4)).setText(wO_Ref4.toString().trim());

                                    }

                                }

                                if(addrefproperty.size()==5)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());
                                    }

                                    if ((addrefproperty.get(2) != null) && !TextUtils.equals(addrefproperty.get(2), "null") && !TextUtils.isEmpty(addrefproperty.get(2))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_3).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_3)).setText(addrefproperty.get(2));
                                        ((TextView) findViewById(R.id.val_ref_3)).setText(wO_Ref3.toString().trim());

                                    }

                                    if ((addrefproperty.get(3) != null) && !TextUtils.equals(addrefproperty.get(3), "null") && !TextUtils.isEmpty(addrefproperty.get(3))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_4).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_4)).setText(addrefproperty.get(3));
                                        ((TextView) findViewById(R.id.val_ref_4)).setText(wO_Ref4.toString().trim());
                                    }

                                    if ((addrefproperty.get(4) != null) && !TextUtils.equals(addrefproperty.get(4), "null") && !TextUtils.isEmpty(addrefproperty.get(4))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_5).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_5)).setText(addrefproperty.get(4));
                                        ((TextView) findViewById(R.id.val_ref_5)).setText(wO_Ref5.toString().trim());

                                    }

                                }

                                if(addrefproperty.size()==6)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());
                                    }

                                    if ((addrefproperty.get(2) != null) && !TextUtils.equals(addrefproperty.get(2), "null") && !TextUtils.isEmpty(addrefproperty.get(2))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_3).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_3)).setText(addrefproperty.get(2));
                                        ((TextView) findViewById(R.id.val_ref_3)).setText(wO_Ref3.toString().trim());

                                    }

                                    if ((addrefproperty.get(3) != null) && !TextUtils.equals(addrefproperty.get(3), "null") && !TextUtils.isEmpty(addrefproperty.get(3))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_4).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_4)).setText(addrefproperty.get(3));
                                        ((TextView) findViewById(R.id.val_ref_4)).setText(wO_Ref4.toString().trim());
                                    }

                                    if ((addrefproperty.get(4) != null) && !TextUtils.equals(addrefproperty.get(4), "null") && !TextUtils.isEmpty(addrefproperty.get(4))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_5).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_5)).setText(addrefproperty.get(4));
                                        ((TextView) findViewById(R.id.val_ref_5)).setText(wO_Ref5.toString().trim());

                                    }

                                    if ((addrefproperty.get(5) != null) && !TextUtils.equals(addrefproperty.get(5), "null") && !TextUtils.isEmpty(addrefproperty.get(5))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_6).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_6)).setText(addrefproperty.get(5));
                                        ((TextView) findViewById(R.id.val_ref_6)).setText(wO_Ref6.toString().trim());

                                    }
                                }

                                if(addrefproperty.size()==7)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());
                                    }

                                    if ((addrefproperty.get(2) != null) && !TextUtils.equals(addrefproperty.get(2), "null") && !TextUtils.isEmpty(addrefproperty.get(2))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_3).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_3)).setText(addrefproperty.get(2));
                                        ((TextView) findViewById(R.id.val_ref_3)).setText(wO_Ref3.toString().trim());

                                    }

                                    if ((addrefproperty.get(3) != null) && !TextUtils.equals(addrefproperty.get(3), "null") && !TextUtils.isEmpty(addrefproperty.get(3))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_4).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_4)).setText(addrefproperty.get(3));
                                        ((TextView) findViewById(R.id.val_ref_4)).setText(wO_Ref4.toString().trim());
                                    }

                                    if ((addrefproperty.get(4) != null) && !TextUtils.equals(addrefproperty.get(4), "null") && !TextUtils.isEmpty(addrefproperty.get(4))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_5).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_5)).setText(addrefproperty.get(4));
                                        ((TextView) findViewById(R.id.val_ref_5)).setText(wO_Ref5.toString().trim());

                                    }

                                    if ((addrefproperty.get(5) != null) && !TextUtils.equals(addrefproperty.get(5), "null") && !TextUtils.isEmpty(addrefproperty.get(5))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_6).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_6)).setText(addrefproperty.get(5));
                                        ((TextView) findViewById(R.id.val_ref_6)).setText(wO_Ref6.toString().trim());

                                    }

                                    if ((addrefproperty.get(6) != null) && !TextUtils.equals(addrefproperty.get(6), "null") && !TextUtils.isEmpty(addrefproperty.get(6))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_7).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_7)).setText(addrefproperty.get(6));
                                        ((TextView) findViewById(R.id.val_ref_7)).setText(wO_Ref7.toString().trim());

                                    }

                                }

                                // Eight names is the largest list handled. A ninth accessible name
                                // would match none of these blocks and no rows would show.
                                if(addrefproperty.size()==8)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());
                                    }

                                    if ((addrefproperty.get(2) != null) && !TextUtils.equals(addrefproperty.get(2), "null") && !TextUtils.isEmpty(addrefproperty.get(2))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_3).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_3)).setText(addrefproperty.get(2));
                                        ((TextView) findViewById(R.id.val_ref_3)).setText(wO_Ref3.toString().trim());

                                    }

                                    if ((addrefproperty.get(3) != null) && !TextUtils.equals(addrefproperty.get(3), "null") && !TextUtils.isEmpty(addrefproperty.get(3))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_4).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_4)).setText(addrefproperty.get(3));
                                        ((TextView) findViewById(R.id.val_ref_4)).setText(wO_Ref4.toString().trim());
                                    }

                                    if ((addrefproperty.get(4) != null) && !TextUtils.equals(addrefproperty.get(4), "null") && !TextUtils.isEmpty(addrefproperty.get(4))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_5).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_5)).setText(addrefproperty.get(4));
                                        ((TextView) findViewById(R.id.val_ref_5)).setText(wO_Ref5.toString().trim());

                                    }

                                    if ((addrefproperty.get(5) != null) && !TextUtils.equals(addrefproperty.get(5), "null") && !TextUtils.isEmpty(addrefproperty.get(5))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_6).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_6)).setText(addrefproperty.get(5));
                                        ((TextView) findViewById(R.id.val_ref_6)).setText(wO_Ref6.toString().trim());

                                    }
                                    if ((addrefproperty.get(6) != null) && !TextUtils.equals(addrefproperty.get(6), "null") && !TextUtils.isEmpty(addrefproperty.get(6))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_7).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_7)).setText(addrefproperty.get(6));
                                        ((TextView) findViewById(R.id.val_ref_7)).setText(wO_Ref7.toString().trim());

                                    }

                                    if ((addrefproperty.get(7) != null) && !TextUtils.equals(addrefproperty.get(7), "null") && !TextUtils.isEmpty(addrefproperty.get(7))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_8).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_8)).setText(addrefproperty.get(7));
                                        ((TextView) findViewById(R.id.val_ref_8)).setText(wO_Ref8.toString().trim());

                                    }

                                }


                                // The spinner was already closed right after this request was
                                // queued. These later calls leave it closed.
                                dialog.dismiss();


                            } else {
                                dialog.dismiss();
                            }
                        }

                    }


                    @Override
                    public void onFailure(Call<ShowrefResponsepojo[]> call, Throwable t) {
                        dialog.dismiss();
                        Snackbar.make(findViewById(android.R.id.content),
                                "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                                .setAction("try", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();

                    }
                });
                // Closing the spinner here, before the reference reply, makes it disappear as soon
                // as the record is drawn.
                dialog.dismiss();

                } catch (Exception ex) {
                    // Exceptions in this callback are printed only, so a failed parse leaves the
                    // screen partly filled with no message.
                    dialog.dismiss();
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WOServiceDataResponse>> call, Throwable t) {
                // A failed record request shows a message whose retry-labelled action only
                // dismisses the snackbar.
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content),
                        "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });

    }

    /**
     * Fetches the storage-type list and adds one read-only checkbox per type under
     * checkbox_container. It ticks the types whose ID appears in the record's comma-separated
     * storagetypelist and shows the planned volume and quantity rows that have data. Only the
     * storage branch of a load calls it, so storagetypelist and the storage values are already
     * set. Checkboxes are appended, so a second call adds a second set.
     */
    public void StoragelistWebAPI() {
        final AlertDialog progressDialog;
        progressDialog = new SpotsDialog(mContext, R.style.Custom);
        String Url = Global.Url + "DropDownList/16";
        progressDialog.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The exception-list call shape is reused for this dropdown. Only the URL differs, and the
        // token goes in a bearer header.
        Call<ExceptionlistPOJO[]> call = apiService.serviceExceptionlist(Url, "Bearer " + TokenID);

        call.enqueue(new Callback<ExceptionlistPOJO[]>() {
            @Override
            public void onResponse(Call<ExceptionlistPOJO[]> call, Response<ExceptionlistPOJO[]> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    try {

                        ExceptionlistPOJO[] ExceptionlistPOJOList = response.body();
                        // storage types selected for this job
                        String[] StorageJobList = storagetypelist.split(",");
                        for (int i = 0; i < ExceptionlistPOJOList.length; i++) {

                            CheckBox ckbox;
                            LinearLayout layout = (LinearLayout) findViewById(R.id.checkbox_container);
                            // Each checkbox takes the type's server ID as its view ID and is made
                            // unclickable, so it only displays the record's choice. The storage
                            // header becomes visible once any type is ticked.
                            ckbox = new CheckBox(mContext);
                            ckbox.setText("  " + String.valueOf(ExceptionlistPOJOList[i].getITEMVALUE()));
                            ckbox.setId(ExceptionlistPOJOList[i].getITEMTYPEID());
                            layout.addView(ckbox);
                            //make it checked when the job uses this storage type

                            if (Arrays.asList(StorageJobList).contains(String.valueOf(ExceptionlistPOJOList[i].getITEMTYPEID()))) {

                                ckbox.setChecked(true);
                                ckbox.setClickable(false);
                                findViewById(R.id.storage_header).setVisibility(View.VISIBLE);
                            } else {
                                ckbox.setChecked(false);
                                ckbox.setClickable(false);
                            }

                            // These rows do not depend on the loop index. A row shows when its
                            // volume or quantity text is non-empty, and the text "null" counts as
                            // non-empty. With an empty type list the loop never runs and no row
                            // appears.
                            if (!ESVolume.contentEquals("") || !ESQuantity.contentEquals("")) {
                                Storage_V1.setText(ESVolume);
                                Storage_Q1.setText(ESQuantity);
                                findViewById(R.id.storage_data_1).setVisibility(View.VISIBLE);
                            }

                            if (!PSVolume.contentEquals("") || !PSQuantity.contentEquals("")) {
                                Storage_V2.setText(PSVolume);
                                Storage_Q2.setText(PSQuantity);
                                findViewById(R.id.storage_data_2).setVisibility(View.VISIBLE);
                            }

                            if (!ASVolume.contentEquals("") || !ASQuantity.contentEquals("")) {
                                Storage_V3.setText(ASVolume);
                                Storage_Q3.setText(ASQuantity);
                                findViewById(R.id.storage_data_3).setVisibility(View.VISIBLE);
                            }

                            if (!FGSVolume.contentEquals("") || !FGSQuantity.contentEquals("")) {
                                Storage_V4.setText(FGSVolume);
                                Storage_Q4.setText(FGSQuantity);
                                findViewById(R.id.storage_data_4).setVisibility(View.VISIBLE);
                            }

                            if (!OSVolume.contentEquals("") || !OSQuantity.contentEquals("")) {
                                Storage_V5.setText(OSVolume);
                                Storage_Q5.setText(OSQuantity);
                                findViewById(R.id.storage_data_5).setVisibility(View.VISIBLE);
                            }
                        }
                        // The spinner closes after the loop. Any exception, such as a null body or
                        // a null storagetypelist, closes it in the catch without a message.
                        progressDialog.dismiss();
                    } catch (Exception Ex) {
                        progressDialog.dismiss();
                        Ex.printStackTrace();
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ExceptionlistPOJO[]> call, Throwable t) {
                // A failed storage request leaves the checkbox area empty and shows a message.
                progressDialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }

    /**
     * Fetches the exception list into arrException and arrExceptionIds and binds it to the
     * exception dialog's list. On a pick it stores the label and ID, sets the status label to
     * "Exception" and opens ExceptionScreen. The caller must clear both lists and point
     * status_list at its dialog first, because this method only appends and binds.
     */
    public void ServiceExceptionWebAPI() {
        final AlertDialog progressDialog;
        progressDialog = new SpotsDialog(mContext, R.style.Custom);
        String Url = Global.Url + "DropDownList/11";
        progressDialog.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ExceptionlistPOJO[]> call = apiService.serviceExceptionlist(Url, "Bearer " + TokenID);

        call.enqueue(new Callback<ExceptionlistPOJO[]>() {
            @Override
            public void onResponse(Call<ExceptionlistPOJO[]> call, Response<ExceptionlistPOJO[]> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    try {
                        ExceptionlistPOJO[] ExceptionlistPOJOList = response.body();
                        // Labels and IDs are appended in the same step, so they stay parallel for
                        // the index lookup below.
                        for (int i = 0; i < ExceptionlistPOJOList.length; i++) {

                            arrException.add(String.valueOf(ExceptionlistPOJOList[i].getITEMVALUE()));
                            arrExceptionIds.add(String.valueOf(ExceptionlistPOJOList[i].getITEMTYPEID()));
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item,
                                arrException);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // The adapter is bound to status_list as it stands when the reply arrives.
                        // The exception picker set it to its own list just before the request.
                        status_list.setAdapter(adapter);
                        status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int j, long id) {
                                exceptionList = status_list.getItemAtPosition(j).toString();
                                text_exception.setText(exceptionList);
                                // The status label is set to "Exception" before leaving, so the
                                // status checks read that text when the user returns.
                                text_status.setText("Exception");
                                // indexOf returns the first position of the label, so two
                                // exceptions sharing a name both give the first ID. For example,
                                // labels [A, B] with IDs [5, 9] and a pick of B give ExceptionID
                                // "9".
                                int position = arrException.indexOf(exceptionList);
                                ExceptionID = arrExceptionIds.get(position);

                                // ExceptionScreen receives a fixed StatusValue, the chosen
                                // exception and ID, and the loaded values. It gets the same
                                // service-ID fallback and flagDel rule as Next, plus quantity and
                                // storage types.
                                Intent i = new Intent(WODetailsScreen.this, ExceptionScreen.class);

                                i.putExtra("serviceNo", serviceNo);
                                i.putExtra("exception", exceptionList);
                                i.putExtra("StatusValue", "7");
                                i.putExtra("exceptionId", ExceptionID);
                                i.putExtra("InvoiceNo", InvoiceNo.getText().toString());

                                if (TextUtils.isEmpty(mWOserviceID)) {
                                    i.putExtra("Mstr_WOService_Id", wosMainH);
                                } else {
                                    i.putExtra("Mstr_WOService_Id", mWOserviceID);
                                }
                                if (TextUtils.isEmpty(reviewStatus)) {
                                    i.putExtra("flagDel", "0");
                                } else {
                                    i.putExtra("flagDel", "1");
                                }
                                i.putExtra("VehicleorLocation", VehicleorLocationDetails.toString());
                                i.putExtra("HoursStartex", HoursStart);
                                i.putExtra("HoursFinishex", HoursFinish);
                                i.putExtra("Quantity", quan);
                                i.putExtra("StorageType", storagetypelist);
                                i.putExtra("WOTransport", sWOTransportReference);

                                startActivity(i);
                                overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_out);
                                // alertDialog is the exception picker here, as long as no other
                                // dialog was built after it opened.
                                alertDialog.dismiss();
                            }
                        });

                        progressDialog.dismiss();
                    } catch (Exception Ex) {
                        progressDialog.dismiss();
                        Ex.printStackTrace();
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ExceptionlistPOJO[]> call, Throwable t) {
                progressDialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }

    /**
     * The system back key goes to WOHomeScreen and finishes this screen, the same as the Back
     * button.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(mContext, WOHomeScreen.class));
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
        finish();
    }

    /**
     * Shows a confirm dialog through UI_Message with the given texts and flag. The listener
     * returns true and takes no other action.
     */
    private void show_message(String _Title, String _MSG, String _btnTXT, Boolean _ResponseNeeded) {
        UI_Message.confirm(mContext, _Title, _MSG, _btnTXT, _ResponseNeeded, new UI_Message.OnFinishListener() {
            @Override
            public boolean onFinish(Object state) {
                return true;
            }
        });
    }

    /**
     * Fetches the status choices for the picker. The URL uses the record's service type ID on the
     * single-service path and wosMainH otherwise, so it must run after a load has set serviceID,
     * which is why both load callbacks call it. Each item is appended to arrdStatus and
     * arrStatusIds, and also to the In Progress-free lists unless its label is exactly "In
     * Progress".
     */
    public void ServiceMainDetailsWebAPI() {
        final AlertDialog progressDialog;
        progressDialog = new SpotsDialog(mContext, R.style.Custom);

        String Url = null;

        // serviceID is the service type text from the record. String concatenation turns a null
        // field into the text "null", so the URL is built even before a load.
        if (TextUtils.isEmpty(wosMainH)) {
            Url = Global.Url + "GETServiceStatusDDL/" + serviceID + "/99999";
        } else {
            Url = Global.Url + "GETServiceStatusDDL/" + wosMainH + "/200";
        }
        progressDialog.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ExceptionlistPOJO[]> call = apiService.serviceExceptionlist(Url, "Bearer " + TokenID);

        call.enqueue(new Callback<ExceptionlistPOJO[]>() {
            @Override
            public void onResponse(Call<ExceptionlistPOJO[]> call, Response<ExceptionlistPOJO[]> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    try {
                        // The spinner closes before the items are read, so an exception further
                        // down is only printed.
                        progressDialog.dismiss();
                        ExceptionlistPOJO[] ExceptionlistPOJOList = response.body();

                        for (int i = 0; i < ExceptionlistPOJOList.length; i++) {

                            arrdStatus.add(String.valueOf(ExceptionlistPOJOList[i].getITEMVALUE()));
                            arrStatusIds.add(String.valueOf(ExceptionlistPOJOList[i].getITEMTYPEID()));

                            // contentEquals is exact and case-sensitive, so only the label "In
                            // Progress" itself is left out of the In Progress-free lists.
                            if (!String.valueOf(ExceptionlistPOJOList[i].getITEMVALUE()).contentEquals("In Progress")) {
                                arrdStatusIN.add(String.valueOf(ExceptionlistPOJOList[i].getITEMVALUE()));
                                arrStatusINIds.add(String.valueOf(ExceptionlistPOJOList[i].getITEMTYPEID()));
                            }
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item,
                                arrdStatus);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Binds the full list to status_list, which refers to the list of the last
                        // picker dialog built, if one exists.
                        status_list.setAdapter(adapter);
                    } catch (Exception Ex) {
                        progressDialog.dismiss();
                        Ex.printStackTrace();
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ExceptionlistPOJO[]> call, Throwable t) {
                progressDialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }

    /**
     * Fetches the package rows for a service, then either lists them (coming "1") or continues the
     * save (any other value). ServiceNumber must be whole-number text: Integer.valueOf throws
     * NumberFormatException before the request is sent, and the click handlers catch it. On the
     * save path the user may be asked about package status, and the answer becomes SaveDetails'
     * FlagStatus.
     */
    public void getPackageDetails(String ServiceNumber,final String coming) {
        // Cleared first so that, if this request fails, no rows from an earlier request remain.
        depotP.clear();
        SharedPreferences prefMaster = PreferenceManager.getDefaultSharedPreferences(mContext);
        // masdID is reread from preferences so the URL, and the later save, use the current
        // MasterID.
        masdID = prefMaster.getString("MasterID", "");
        final String url = Global.Url+"GETBookingListItemsData/18/"+masdID+"/DelOp";

        WosMainRequest mainResponse = new WosMainRequest();
        // Each setter gets the object's own getter value, so those fields keep whatever the
        // WosMainRequest constructor set. Only the delivery-order ID, service ID and sub-line
        // quantity are chosen here.
        mainResponse.setTblTxBookingLineItemID(mainResponse.getTblTxBookingLineItemID());
        mainResponse.setTblTxBookingID(mainResponse.getTblTxBookingID());
        mainResponse.setInvoiceNumber(mainResponse.getInvoiceNumber());
        mainResponse.setItemName(mainResponse.getItemName());
        mainResponse.setItemType(mainResponse.getItemType());
        mainResponse.setItemDescription(mainResponse.getItemDescription());
        mainResponse.setItemQuantity(mainResponse.getItemQuantity());
        mainResponse.setBreadth(mainResponse.getBreadth());
        mainResponse.setHeight(mainResponse.getHeight());
        mainResponse.setLength(mainResponse.getLength());
        mainResponse.setItemValue(mainResponse.getItemValue());
        mainResponse.setRefNumber(mainResponse.getRefNumber());
        mainResponse.setJobNumber(mainResponse.getJobNumber());
        mainResponse.setLineItemHStatus(mainResponse.getLineItemHStatus());
        mainResponse.setHSCode(mainResponse.getHSCode());
        mainResponse.setMasterReference(mainResponse.getMasterReference());
        mainResponse.setItemImage(mainResponse.getItemImage());
        mainResponse.setItemAddedAt(mainResponse.getItemAddedAt());
        mainResponse.setQrImgPath(mainResponse.getQrImgPath());
        mainResponse.setQrCode(mainResponse.getQrCode());
        mainResponse.setStatus(mainResponse.getStatus());
        mainResponse.setVolume(mainResponse.getVolume());
        mainResponse.setWeight(mainResponse.getWeight());
        mainResponse.setCurrency(mainResponse.getCurrency());
        mainResponse.setSequenceNumber(mainResponse.getSequenceNumber());
        mainResponse.setMstrJobId(mainResponse.getMstrJobId());
        mainResponse.setPackgeId(mainResponse.getPackgeId());
        mainResponse.setTblTxDeliveryOrderID(0);
        mainResponse.setLHStatus(mainResponse.getLHStatus());
        mainResponse.setPackageType(mainResponse.getPackageType());
        mainResponse.setParticipants(mainResponse.getParticipants());
        mainResponse.setWarehouse(mainResponse.getWarehouse());
        mainResponse.setLocationID(mainResponse.getLocationID());
        mainResponse.setPrinted(mainResponse.getPrinted());
        mainResponse.setEmailed(mainResponse.getEmailed());
        mainResponse.setServiceId(Integer.valueOf(ServiceNumber));
        mainResponse.setSubLineitemQty(0.0);
        mainResponse.setQrcodeType(mainResponse.getQrcodeType());

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // The package request uses the same bearer token as the other calls, and its callback runs
        // on the main thread, so it can open screens and dialogs directly.
        Call<ArrayList<PackageResponse>> call = apiInterface.getPackage(url, "Bearer " + TokenID, mainResponse);
        call.enqueue(new Callback<ArrayList<PackageResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<PackageResponse>> call, Response<ArrayList<PackageResponse>> response) {
                int statusCode = response.code();
                try {
                    if(statusCode ==200) {
                        // A 200 reply with a null body makes the size checks below throw into the
                        // catch, which only prints.
                        depotP = response.body();
                        // The flag "1" comes from the package button. A non-empty list opens
                        // WOSPackageList with the list in a Bundle under ArrayListP, inside the
                        // BUNDLEP extra. An empty list shows a one-button notice.
                        if (coming.equalsIgnoreCase("1")) {
                            if (depotP.size() > 0) {

                                Intent i = new Intent(mContext, WOSPackageList.class);
                                Bundle args = new Bundle();
                                args.putSerializable("ArrayListP", depotP);
                                i.putExtra("BUNDLEP", args);
                                startActivity(i);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            } else {

                                final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_success);
                                dialog.setCancelable(false);
                                TextView headerText = dialog.findViewById(R.id.text_header);
                                headerText.setText("There is no Packages list for this service.");
                                TextView confirm = dialog.findViewById(R.id.btnok);
                                confirm.setOnClickListener(v -> dialog.dismiss());
                                dialog.show();
                            }
                        } else {

                            // On the single-service path, Save goes ahead only when the last
                            // picked status is "In Progress", ignoring case. statusList changes
                            // only through the picker, so a status that was loaded but never
                            // picked asks the user to select one.
                            if (TextUtils.isEmpty(wosMainH)) {

                                if (statusList.equalsIgnoreCase("In Progress")) {
                                    // With packages present the user chooses: yes runs SaveDetails
                                    // with "1", no with "0", and close runs nothing. Without
                                    // packages the save runs at once with "0".
                                    if (depotP.size() > 0) {
                                        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dialog_alert);
                                        dialog.setCancelable(false);
                                        TextView headerText = dialog.findViewById(R.id.text_header);
                                        headerText.setText("Do you want to change the Package details status?");
                                        TextView yes = (TextView) dialog.findViewById(R.id.btnyes);
                                        TextView no = (TextView) dialog.findViewById(R.id.btnno);
                                        Button cancel = dialog.findViewById(R.id.btn_close);
                                        yes.setOnClickListener(view -> {
                                            new SaveDetails().execute("1");
                                            dialog.dismiss();
                                        });
                                        no.setOnClickListener(view -> {
                                            new SaveDetails().execute("0");
                                            dialog.dismiss();
                                        });

                                        cancel.setOnClickListener(view -> dialog.dismiss());
                                        dialog.show();

                                    } else {
                                        new SaveDetails().execute("0");
                                    }
                                } else {
                                    android.support.design.widget.Snackbar.make(findViewById(android.R.id.content), "Please select Status",
                                            android.support.design.widget.Snackbar.LENGTH_LONG)
                                            .setAction("try", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                }
                                            }).setActionTextColor(getResources().getColor(android.R.color.white))
                                            .show();
                                }
                            } else {
                                // The multi-service path asks the same package question without
                                // checking the picked status.
                                if (depotP.size() > 0) {
                                    final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.dialog_alert);
                                    dialog.setCancelable(false);
                                    TextView headerText = dialog.findViewById(R.id.text_header);
                                    headerText.setText("Do you want to change the Package details status?");
                                    TextView yes = (TextView) dialog.findViewById(R.id.btnyes);
                                    TextView no = (TextView) dialog.findViewById(R.id.btnno);
                                    Button cancel = dialog.findViewById(R.id.btn_close);
                                    yes.setOnClickListener(view -> {
                                        new SaveDetails().execute("1");
                                        dialog.dismiss();
                                    });
                                    no.setOnClickListener(view -> {
                                        new SaveDetails().execute("0");
                                        dialog.dismiss();
                                    });

                                    cancel.setOnClickListener(view -> dialog.dismiss());
                                    dialog.show();
                                } else {
                                    new SaveDetails().execute("0");
                                }
                            }
                        }
                    }
                    else  if(statusCode ==401){

                        // A 401 clears remember-me and returns to LoginScreen after the
                        // Unauthorized dialog is confirmed.
                        Unauthorized.showDialogOnclick(mContext, (dialog, i) -> {
                            _appPrefs.saveRememberMe(false);
                            Intent dsa = new Intent(mContext, LoginScreen.class);
                            dsa.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(dsa);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        });

                    }
                    else {
                        // Any other code shows a generic toast, and nothing is saved or opened.
                        Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }



            }

            // A failed request shows a message and does not save.
            @Override
            public void onFailure(Call<ArrayList<PackageResponse>> call, Throwable e) {
                android.support.design.widget.Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        android.support.design.widget.Snackbar.LENGTH_LONG)
                        .setAction("try", view -> {

                        }).setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            }
        });

    }

    /**
     * Posts the whole record as JSON on a background thread and returns to WOHomeScreen on any
     * non-null reply. The argument becomes FlagStatus, the package-status answer from
     * getPackageDetails. Field initialisers run when the task is created on the main thread,
     * before execute.
     */
    private class SaveDetails extends AsyncTask<String,String,String> {

        /**
         * Created with the task and shown in onPreExecute. onPostExecute dismisses it on both
         * outcomes.
         */
        AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        private String resp;
        /**
         * The exception text is read when the task is created, on the main thread, so later edits
         * to that field do not reach this save.
         */
        String val = exception_type.getText().toString();

        @Override
        protected void onPreExecute() {

            dialog.show();
        }

        /**
         * The annotation silences the lint warning for reading text_status and InvoiceNo from this
         * worker thread.
         */
        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... args) {
            try {
                // This URL ends in "/True", unlike the load URL. masdID holds the value
                // getPackageDetails just reread.
                final String url = Global.Url+"CRUDWOServiceData/1/"+masdID+"/True";
                // args[0] carries "1" or "0" from the package question and is sent as FlagStatus.
                String ServiceNumber = args[0].trim();
                // The status ID is found by position: indexOf the shown label in arrdStatus, then
                // the same index in arrStatusIds. A label not in the list gives -1, get(-1)
                // throws, and the catch returns null, so the user sees the connection message.
                int status = arrdStatus.indexOf(text_status.getText().toString().trim());
                final JSONObject postData = new JSONObject();
                // The service ID falls back to wosMainH when no Mstr_WOService_Id was supplied, as
                // at Next.
                if(TextUtils.isEmpty(mWOserviceID)) {
                    postData.put("Mstr_WOService_Id", wosMainH);
                }
                else {
                    postData.put("Mstr_WOService_Id", mWOserviceID);
                }

                postData.put("WorkOrder_Id", woID);
                postData.put("ServiceType_Id", serviceID);
                postData.put("RequiredDate" ,reqDate);
                postData.put("TimeFrom", from_time);
                postData.put("TimeTo" ,to_time);
                postData.put("TotalMinutes", totalMins);
                postData.put("Charge", Scharge);
                postData.put("Currency" ,Scurrency);
                postData.put("AssignedTo", assignedTo);
                // This is where the -1 index from an unmatched label throws, after the first few
                // keys have been put.
                postData.put("Status", arrStatusIds.get(status));
                postData.put("Mstr_Show_ID", mstrShwID);
                postData.put("InvoiceNo",InvoiceNo.getText().toString());
                postData.put("TotalAmount", sTotalAmount);
                postData.put("SequenceNumber",seqNum);
                // The captured exception text goes in as the description and is mapped to an ID in
                // the same substring order as Next. Only "Exhibitor" is tested here, so any text
                // containing it gives "139".
                postData.put("ExceptionDescription" ,val);
                if(val.contains("Other")){
                    postData.put("Mstr_Exception_Id","81");
                }
                else if(val.contains("Delivered")){
                    postData.put("Mstr_Exception_Id","80");
                }
                else if(val.contains("Number")){
                    postData.put("Mstr_Exception_Id","79");
                }
                else if(val.contains("Exhibitor")){
                    postData.put("Mstr_Exception_Id","139");
                }
                else {
                    postData.put("Mstr_Exception_Id", ExceptionID);
                }
                // DamagePhoto is sent empty and isCompleted false on every save. AssigneeName,
                // UserName, StatusType and Receiver_name are sent as empty strings.
                postData.put("DamagePhoto","");
                postData.put("isCompleted",false);
                postData.put("Comments",comments);
                postData.put("HallStandNo",standnum);
                postData.put("Weight",weight);
                postData.put("JobNumber",JobNum);
                postData.put("CBM",cbm);
                postData.put("Qty",quan);
                postData.put("NoOfLifts",Lifts);
                postData.put("ServiceTypeName",serviceName);
                postData.put("AssigneeName", "");
                postData.put("UserName", "");
                postData.put("Mstr_Customer_Id", Mstr_Customer_Id);
                postData.put("CustomerName", custName);
                postData.put("Showcode", showCode);
                postData.put("ServiceNo", serviceNo);
                postData.put("StatusType", "");
                postData.put("DevSource", "Mobile");
                // org.json removes a key when it is put with null, so ActualWeight, ActualCBM,
                // ActualQty, ActualNoOfLifts, ShowName, SortOrder, SortColumn and Filtered are
                // left out of the body rather than sent as JSON null. Any field still null because
                // no load ran is dropped the same way.
                postData.put("ActualWeight", null);
                postData.put("ActualCBM", null);
                postData.put("ActualQty", null);
                postData.put("ActualNoOfLifts", null);
                // Reference values go back exactly as loaded, so a reference the server sent as
                // null, stored as the text "null", is sent as that text.
                postData.put("WO_Ref1", wO_Ref1);
                postData.put("WO_Ref2", wO_Ref2);
                postData.put("WO_Ref3", wO_Ref3);
                postData.put("WO_Ref4", wO_Ref4);
                postData.put("WO_Ref5", wO_Ref5);
                postData.put("WO_Ref6", wO_Ref6);
                postData.put("WO_Ref7", wO_Ref7);
                postData.put("WO_Ref8", wO_Ref8);
                postData.put("Receiver_name", "");
                postData.put("ShowName", null);
                // Paging values are fixed literals for this post and do not depend on the record.
                postData.put("PageNumber", 1);
                postData.put("PageSize", 1000);
                postData.put("SortOrder", null);
                postData.put("SortColumn", null);
                postData.put("TotalRecord", 0);
                postData.put("Filtered", null);
                // Times, location and storage values are the loaded ones. Nothing on this screen
                // edits them, so they return to the server unchanged.
                postData.put("VehicleorLocationDetails", VehicleorLocationDetails);
                postData.put("HoursStart", HoursStart);
                postData.put("HoursFinish", HoursFinish);
                postData.put("StorageType", storagetypelist);
                postData.put("EmpTyStorage", sEmptyStorage);
                postData.put("ESVolume", ESVolume);
                postData.put("ESQuantity", ESQuantity);
                postData.put("PriorityStorage", sPriorityStorage);
                postData.put("PSVolume", PSVolume);
                postData.put("PSQuantity", PSQuantity);
                postData.put("AccessibleStorage", sAccessableStorage);
                postData.put("ASVolume", ASVolume);
                postData.put("ASQuantity",ASQuantity);
                postData.put("FullGoodsStorage", sFullStorage);
                postData.put("FGSVolume",FGSVolume);
                postData.put("FGSQuantity", FGSQuantity);
                postData.put("OTHERStorage", sOtherStorage);
                postData.put("OSVolume",OSVolume);
                postData.put("OSQuantity", OSQuantity);

                postData.put("ESActualQuantity", ESActualQuantity);
                postData.put("ESActualVolume", ESActualVolume);
                postData.put("PSActualQuantity", PSActualQuantity);
                postData.put("PSActualVolume", PSActualVolume);
                postData.put("ASActualQuantity", ASActualQuantity);
                postData.put("ASActualVolume", ASActualVolume);
                postData.put("FGSActualQuantity", FGSActualQuantity);
                postData.put("FGSActualVolume", FGSActualVolume);
                postData.put("OSActualQuantity", OSActualQuantity);
                postData.put("OSActualVolume", OSActualVolume);

                postData.put("WarehouseLocation", sWarehouseLocation);
                postData.put("StagingLocation", sStagingLocation);
                // The transport reference from the record is saved under its own key.
                postData.put("Transport_Reference_WOS", sWOTransportReference);
                postData.put("FlagStatus", ServiceNumber);

                // JsonWebAPICall.PostJsonString makes the blocking post here, off the main thread.
                // Its return text becomes resresult and the task's result.
                resresult = JsonWebAPICall.PostJsonString(url, postData, "Bearer " + TokenID);

            }
            catch (Exception e) {
                // Any exception, from a JSON put, the status lookup or the post, is logged and
                // turned into a null result.
                Log.e("ERROR", e.getMessage(), e);
                return null;
            }
            return resresult;
        }

        @Override
        protected void onPostExecute(String res) {
            // A null result means the post did not complete. The user stays here with a message
            // and can press Save again.
            if (res == null) {
                android.support.design.widget.Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        android.support.design.widget.Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            }
            else {
                try {
                    // Going to WOHomeScreen and finishing removes this screen, so back from home
                    // does not return to the saved record.
                    Intent intent = new Intent(WODetailsScreen.this, WOHomeScreen.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    finish();
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }

            }
            // The spinner is dismissed after either outcome, once the message or navigation has
            // started.
            dialog.dismiss();
        }



    }
}
