/*
 * Shows the details of one booking, lets the user pick a new status for it, and sends the user to
 * the next step that status needs. onCreate reads the login values from default shared preferences
 * and the BookingId extra, then getBookingData fetches the booking, fills the screen and chains
 * into bookingStatusDetailsWebAPI to load the status choices. Picking a status in the dialog sets
 * bFlag and enables either Next or Save, or shows the exception picker. Next opens the driver
 * details or signature screen, Save posts the status through SaveDetails, and picking an exception
 * opens the exception screen. Values taken from the booking response are kept in fields and passed
 * on in intent extras or in the saved JSON.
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
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.data.JsonWebAPICall;
import com.fenrito.etrack.model.BookingDatum;
import com.fenrito.etrack.model.BookingStatusDatum;
import com.fenrito.etrack.model.ExceptionlistPOJO;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for one booking; every network result is handled on callbacks that write into the
 * fields below, so later handlers depend on those callbacks having run.
 */
public class BookingDetailsScreen extends Activity {

    private Context mContext;

    String _24HourTime ="";
    TextView countryname;
    EditText text_status, et_exception;
    AlertDialog spotDialog;
    Button btn_next, save_status, back;

    AlertDialog alertDialog;
    AlertDialog.Builder alertDialogBuilder;
    AlertDialog alertExcep;
    AlertDialog.Builder builderExcep;

    /**
     * Name of the status the user last picked in the dialog; the Save and Next handlers decide
     * what to do by comparing this name, not the id.
     */
    String statusList = "";
    /**
     * Three parallel lists filled together from the status response: name, id and colour code at
     * the same index describe one status.
     */
    ArrayList<String> arrdStatus = new ArrayList<>();
    ArrayList<String> arrStatusIds = new ArrayList<>();
    ArrayList<String> arrStatusType = new ArrayList<>();
    ListView status_list;
    ArrayAdapter<String> status_adapter;

    /**
     * Login values come from shared preferences in onCreate; the driver, vehicle, comment and
     * service fields are filled from the booking response and later forwarded to other screens.
     */
    String masdID = null, HoursStart = null, HoursFinish = null, splitDate = "", splitDateFinish = "", ecountry = null,
            TokenID = null, agilityRole = null, comments = null, reqDate = null, statusID = null, serviceType_id = null,
            bookingId = "", driverName ="", driverNumber ="", vehicleNumber ="", vehicleLocation="", mstr_WOService_Id = "", exceptionText = "", excepID = "";
    /**
     * Quantity, volume and weight are kept as text from the booking response and sent back as-is
     * in the SaveDetails request.
     */
    String result = null, qty = null, volume = null, weight = null;
    /**
     * Route chosen for the Next button: 0 means nothing chosen yet, 1 is the Traffic User route
     * and 2 is the route for every other role.
     */
    int bFlag = 0;
    ListView excep_list;
    /**
     * Parallel exception name and id lists; ServiceExceptionWebAPI appends to them, so they are
     * cleared before each reload.
     */
    ArrayList<String> arrException = new ArrayList<>();
    ArrayList<String> arrExceptionIds = new ArrayList<>();
    AppPreferences _appPrefs;

    /**
     * Re-formats a date or time string between two SimpleDateFormat patterns; with Locale.US the
     * AM/PM marker stays in English, e.g. "14:30:00" from "HH:mm:ss" to "hh:mm a" gives "02:30
     * PM".
     */
    public static String getFormatedDateTime(String dateStr, String strInputFormat,
                                             String strOutputFormat) {
        // If parsing fails the caught exception leaves date null, so the input string is returned
        // unchanged instead of throwing.
        String formattedDate = dateStr;
        SimpleDateFormat inputFormat = new SimpleDateFormat(strInputFormat, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat(strOutputFormat, Locale.US);
        Date date = null;
        try {
            date = inputFormat.parse(dateStr);
        } catch (ParseException ignored) {

        }

        if (date != null) {
            formattedDate = outputFormat.format(date);
        }
        return formattedDate;

    }




    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.booking_details_screen);
        mContext = this;

        try {

             _appPrefs =  new AppPreferences(getApplicationContext());
            // Missing keys give empty strings, so an empty AgilityRole falls into the non-Traffic
            // User branches everywhere below.
            SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(mContext);
            masdID = SP.getString("MasterID", "");
            ecountry = SP.getString("CountryE", "");
            TokenID = SP.getString("Token", "");
            agilityRole = SP.getString("AgilityRole", "");

            // The launching screen must put a "BookingId" string extra; it is both shown on screen
            // and used as SlotDetailID in requests and intents.
            Bundle bundle = getIntent().getExtras();
            bookingId = bundle.getString("BookingId");

            TextView val_transport = (TextView) findViewById(R.id.val_transport_ref);
            val_transport.setText(bookingId);

            countryname = (TextView) findViewById(R.id.country_name);
            countryname.setText(ecountry);

            text_status = (EditText) findViewById(R.id.select_status);
            btn_next = (Button) findViewById(R.id.next);
            save_status = (Button) findViewById(R.id.save_details);
            back = (Button) findViewById(R.id.back);
            et_exception = (EditText) findViewById(R.id.select_exception);
            // Booking data is only requested when a connection is available; otherwise a message
            // is shown and the status list stays empty.
            if (WOHomeScreen.haveNetworkConnection(mContext)) {
                getBookingData(bookingId);

            } else {
                show_message();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        // Builds a fresh status picker each time the field is tapped, so it always shows the
        // current contents of arrdStatus.
        text_status.setOnClickListener((View v) -> {
            final View dialogView = LayoutInflater.from(BookingDetailsScreen.this).inflate(R.layout.status_list, null);

            alertDialogBuilder = new AlertDialog.Builder(BookingDetailsScreen.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setView(dialogView);
            alertDialog = alertDialogBuilder.create();


            TextView header = (TextView) dialogView.findViewById(R.id.dia_lbl_header);
            header.setText(R.string.select_status);


            status_list = (ListView) dialogView.findViewById(R.id.lv_status);

            // The adapter wraps arrdStatus directly, which bookingStatusDetailsWebAPI fills; if
            // that call has not finished the list is empty.
            status_adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, arrdStatus);
            status_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            status_list.setAdapter(status_adapter);

            status_list.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {

                // The clicked position indexes straight into arrStatusIds because the adapter
                // shows arrdStatus, which is kept aligned with the id list.
                statusList = status_list.getItemAtPosition(position).toString();
                statusID = arrStatusIds.get(position);

                text_status.setText(statusList);

                // Traffic User accounts skip the status-type checks: any pick sets route 1,
                // enables Next and disables Save.
                if (agilityRole.equalsIgnoreCase("Traffic User")) {
                    bFlag = 1;

                    findViewById(R.id.ll_exception).setVisibility(View.GONE);
                    //changing button color
                    findViewById(R.id.next).setBackgroundResource(R.color.colorPrimary);
                    findViewById(R.id.next).setClickable(true);
                    findViewById(R.id.next).setFocusable(true);

                    findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                    findViewById(R.id.save_details).setClickable(false);
                    findViewById(R.id.save_details).setFocusable(false);


                    alertDialog.dismiss();

                } else {



                    // indexOf returns the first entry with this name, so two statuses sharing a
                    // name would both read the type of the first one.
                    int mIndex = arrdStatus.indexOf(statusList);
                    String type = arrStatusType.get(mIndex); //Get Status type
                    bFlag = 2;

                    // A colour code of "TF" sends the user to driver details through Next, the
                    // same as the Traffic User route.
                    if (type.equalsIgnoreCase("TF")) {

                        findViewById(R.id.ll_exception).setVisibility(View.GONE);

                        //changing button color
                        findViewById(R.id.next).setBackgroundResource(R.color.colorPrimary);
                        findViewById(R.id.next).setClickable(true);
                        findViewById(R.id.next).setFocusable(true);

                        // Disable save button
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        alertDialog.dismiss();

                    } else {
                        // These five names lead to the signature screen through Next; the Next
                        // handler checks the same names again, so both lists must change together.
                        if (statusList.equalsIgnoreCase("Completed") || statusList.equalsIgnoreCase("Received Warehouse") || statusList.equalsIgnoreCase("Received Show Site (staging area)") || statusList.equalsIgnoreCase("Loaded to vehicle") || statusList.equalsIgnoreCase("Collected")) {

                            findViewById(R.id.ll_exception).setVisibility(View.GONE);

                            //changing button color
                            findViewById(R.id.next).setBackgroundResource(R.color.colorPrimary);
                            findViewById(R.id.next).setClickable(true);
                            findViewById(R.id.next).setFocusable(true);

                            // Disable save button
                            findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                            findViewById(R.id.save_details).setClickable(false);
                            findViewById(R.id.save_details).setFocusable(false);

                            //Hide the dialog
                            alertDialog.dismiss();
                        } else if (statusList.equalsIgnoreCase("Exception")) {
                            //Hide the dialog
                            alertDialog.dismiss();

                            // Choosing "Exception" shows the exception field and disables both
                            // Next and Save, so the only way on is to pick an exception.
                            findViewById(R.id.ll_exception).setVisibility(View.VISIBLE);

                                                        //changing button color
                            findViewById(R.id.next).setBackgroundResource(R.color.gray);
                            findViewById(R.id.next).setClickable(false);
                            findViewById(R.id.next).setFocusable(false);

                            // Disable save button
                            findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                            findViewById(R.id.save_details).setClickable(false);
                            findViewById(R.id.save_details).setFocusable(false);

                            //Default Exception Value
                            et_exception.setText(R.string.select_excep);
                            // ServiceExceptionWebAPI appends to these lists, so clearing them
                            // first stops repeated picks of "Exception" from duplicating entries.
                            arrException.clear();
                            arrExceptionIds.clear();
                            ServiceExceptionWebAPI();

                        } else {
                            //Hide the dialog
                            alertDialog.dismiss();

                            // Any other status enables only Save; the Save handler then acts only
                            // for "In Progress" and "Assigned".
                            findViewById(R.id.ll_exception).setVisibility(View.GONE);

                            //changing button color
                            findViewById(R.id.next).setBackgroundResource(R.color.gray);
                            findViewById(R.id.next).setClickable(false);
                            findViewById(R.id.next).setFocusable(false);

                            // Enable save button
                            findViewById(R.id.save_details).setBackgroundResource(R.color.colorPrimary);
                            findViewById(R.id.save_details).setClickable(true);
                            findViewById(R.id.save_details).setFocusable(true);

                        }
                    }
                }
            });

            // Cancel closes the dialog without changing statusList, statusID or bFlag.
            TextView cbtn = (TextView) dialogView.findViewById(R.id.btncancel);
            cbtn.setOnClickListener(v1 ->
                    alertDialog.dismiss()
            );

            alertDialog.show();


        });

        // Back goes to WOHomeScreen and finishes this activity instead of returning to the
        // previous one, like onBackPressed.
        back.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WOHomeScreen.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            finish();

        });

        save_status.setOnClickListener(v -> {
            // Save submits only for these two names; other statuses that enabled Save do nothing
            // when it is tapped.
            if (statusList.equalsIgnoreCase("In Progress") || statusList.equalsIgnoreCase("Assigned")) {

                if (WOHomeScreen.haveNetworkConnection(mContext)) {
                    new SaveDetails().execute();
                } else {
                    show_message();
                }
            }
        });



        // Exception picker; it reads arrException, which is filled by the request started when
        // "Exception" was chosen, so it can be empty if tapped before the response.
        et_exception.setOnClickListener(v -> {

            final View dialogView = LayoutInflater.from(BookingDetailsScreen.this).inflate(R.layout.status_list, null);

            builderExcep = new AlertDialog.Builder(BookingDetailsScreen.this);
            builderExcep.setCancelable(false);
            builderExcep.setView(dialogView);
            alertExcep = builderExcep.create();


            TextView header = (TextView) dialogView.findViewById(R.id.dia_lbl_header);
            header.setText(R.string.select_excep);

            excep_list = (ListView) dialogView.findViewById(R.id.lv_status);
            ArrayAdapter<String> mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, arrException);
            mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            excep_list.setAdapter(mAdapter);

            excep_list.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {

                exceptionText = excep_list.getItemAtPosition(position).toString();
                // The index is looked up by name so the id comes from the matching slot in
                // arrExceptionIds.
                int index = arrException.indexOf(exceptionText);
                excepID = arrExceptionIds.get(index); //Get ID
                // Passes the booking, the service id derived from the service number, the chosen
                // exception and the status id on to the exception screen.
                Intent i = new Intent(BookingDetailsScreen.this, ExceptionScreenNTF.class);
                i.putExtra("bookingId", bookingId);
                i.putExtra("Mstr_WOService_Id", mstr_WOService_Id);
                i.putExtra("exception", exceptionText);
                i.putExtra("exceptionId", excepID);
                i.putExtra("statusID", statusID);

                startActivity(i);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                alertExcep.dismiss();

            });

            TextView cbtn = (TextView) dialogView.findViewById(R.id.btncancel);
            cbtn.setOnClickListener(v1 ->
                    alertExcep.dismiss()
            );

            alertExcep.show();

        });

        // Next repeats the role and status checks of the status dialog and uses bFlag to make sure
        // a route was chosen before it opens anything.
        btn_next.setOnClickListener(v -> {
            if (agilityRole.equalsIgnoreCase("Traffic User")) {
                // For Traffic User accounts getBookingData already sets bFlag to 1, so Next works
                // with the booking's current statusID even if no status is picked.
                if (bFlag == 1) {
                    Intent BkDrivIntent = new Intent(this, BookingDriverDetails.class);
                    BkDrivIntent.putExtra("StatusID", statusID);
                    BkDrivIntent.putExtra("DriverName", driverName);
                    BkDrivIntent.putExtra("DriverNumber", driverNumber);
                    BkDrivIntent.putExtra("VehicleNumber", vehicleNumber);
                    BkDrivIntent.putExtra("VehicleLocation", vehicleLocation);
                    BkDrivIntent.putExtra("Mstr_WOService_Id", mstr_WOService_Id);
                    BkDrivIntent.putExtra("SlotDetailID",bookingId);
                    BkDrivIntent.putExtra("Comments", comments);
                    //pass data to driver details screen
                    startActivity(BkDrivIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            } else {


                // For other roles Next does nothing until a status has been picked in the dialog,
                // because only that click sets bFlag to 2.
                if (bFlag == 2) {

                    int mIndex = arrdStatus.indexOf(statusList);
                    String type = arrStatusType.get(mIndex); //Get Status type

                    if (type.equalsIgnoreCase("TF")) {

                        Intent BkDrivIntent = new Intent(this, BookingDriverDetails.class);
                        BkDrivIntent.putExtra("StatusID", statusID);
                        BkDrivIntent.putExtra("DriverName", driverName);
                        BkDrivIntent.putExtra("DriverNumber", driverNumber);
                        BkDrivIntent.putExtra("VehicleNumber", vehicleNumber);
                        BkDrivIntent.putExtra("VehicleLocation", vehicleLocation);
                        BkDrivIntent.putExtra("Mstr_WOService_Id", mstr_WOService_Id);
                        BkDrivIntent.putExtra("SlotDetailID",bookingId);
                        BkDrivIntent.putExtra("Comments", comments);
                        //pass data to driver details screen
                        startActivity(BkDrivIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    } else {

                        // Statuses outside both the "TF" type and this name list fall through
                        // without starting anything.
                        if (statusList.equalsIgnoreCase("Completed") || statusList.equalsIgnoreCase("Received Warehouse") || statusList.equalsIgnoreCase("Received Show Site (staging area)") || statusList.equalsIgnoreCase("Loaded to vehicle") || statusList.equalsIgnoreCase("Collected")) {
                            Intent i = new Intent(BookingDetailsScreen.this, NTFSignatureScreen.class);
                            i.putExtra("StatusID", statusID);
                            i.putExtra("bookingId", bookingId);
                            i.putExtra("Mstr_WOService_Id", mstr_WOService_Id);

                            startActivity(i);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }
                }
            }

        });

    }

    /**
     * Sets the initial Next button state for the role, fetches the booking by slot id and user id,
     * fills the labels and stores the fields later screens need, then starts the status list
     * request.
     */
    public void getBookingData(final String id) {

        try {

            // Traffic User accounts get Next enabled right away with route 1; other roles start
            // with it disabled until a status is picked.
            if (agilityRole.equalsIgnoreCase("Traffic User")) {
                bFlag = 1;
                //changing button color
                btn_next.setBackgroundResource(R.color.colorPrimary);
                btn_next.setClickable(true);
                btn_next.setFocusable(true);
            } else {
                btn_next.setBackgroundResource(R.color.gray);
                btn_next.setClickable(false);
                btn_next.setFocusable(false);
            }


            final AlertDialog dialog= new SpotsDialog(mContext,R.style.Custom);

            // The booking id and master user id are sent as query parameters; the token goes in a
            // Bearer Authorization header.
            String url = Global.Url + "GetBookedSlotDetails?SlotDetailID=" + id + "&UserId=" + masdID;
            dialog.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            apiService.getBooking(url, "Bearer " + TokenID).enqueue(new Callback<ArrayList<BookingDatum>>() {

                @Override
                public void onResponse(@NonNull Call<ArrayList<BookingDatum>> call, @NonNull Response<ArrayList<BookingDatum>> response) {

                    int statusCode = response.code();
                    dialog.dismiss();
                    // Only HTTP 200 fills the screen; any other code shows a toast and leaves the
                    // fields at their earlier values.
                    if(statusCode ==200)
                    {
                        ArrayList<BookingDatum> output= response.body();

                        // Only the first booking in the returned list is used; an empty list
                        // throws here inside the callback.
                        reqDate = String.valueOf(output.get(0).getRequiredDate());
                        // The required date is shown without its time by keeping the text before
                        // the first "T".
                        String[] separated = reqDate.split("T", 0);
                        TextView val_reqdate = (TextView) findViewById(R.id.val_reqdate);
                        val_reqdate.setText(separated[0]);

                        TextView val_invoice_no = (TextView) findViewById(R.id.val_invoice_no);
                        val_invoice_no.setText(String.valueOf(output.get(0).getInvoiceNo()));

                        TextView val_showname = (TextView) findViewById(R.id.val_showname);
                        val_showname.setText(String.valueOf(output.get(0).getShowName()));

                        TextView val_hall_stand = (TextView) findViewById(R.id.val_hall_stand);
                        val_hall_stand.setText(String.valueOf(output.get(0).getHallNumber()));

                        TextView val_company_name = (TextView) findViewById(R.id.val_company_name);
                        val_company_name.setText(String.valueOf(output.get(0).getCompanyName()));

                        TextView val_exhibitor = (TextView) findViewById(R.id.val_exhibitor);
                        val_exhibitor.setText(String.valueOf(output.get(0).getExhibitorName()));

                        TextView val_contact_name = (TextView) findViewById(R.id.val_contact_name);
                        val_contact_name.setText(String.valueOf(output.get(0).getContactName()));

                        TextView val_contact_num = (TextView) findViewById(R.id.val_contact_num);
                        val_contact_num.setText(String.valueOf(output.get(0).getContactNumber()));

                        TextView val_servicenum = (TextView) findViewById(R.id.val_servicenum);
                        val_servicenum.setText(String.valueOf(output.get(0).getServiceNumber()));

                        TextView val_service_name = (TextView) findViewById(R.id.val_service_name);
                        val_service_name.setText(String.valueOf(output.get(0).getServiceName()));

                        TextView val_quantity = (TextView) findViewById(R.id.val_quantity);
                        val_quantity.setText(String.valueOf(output.get(0).getQuantity()));
                        qty = String.valueOf(output.get(0).getQuantity());

                        TextView val_cbm = (TextView) findViewById(R.id.val_cbm);
                        val_cbm.setText(String.valueOf(output.get(0).getVolume()));
                        volume = String.valueOf(output.get(0).getVolume());

                        TextView val_weight = (TextView) findViewById(R.id.val_weight);
                        val_weight.setText(String.valueOf(output.get(0).getWeight()));
                        weight = String.valueOf(output.get(0).getWeight());

                        TextView val_stand_num = (TextView) findViewById(R.id.val_stand_num);
                        val_stand_num.setText(String.valueOf(output.get(0).getStandNumber()));

                        TextView val_wo_transport = (TextView) findViewById(R.id.val_wo_transport);
                        val_wo_transport.setText(String.valueOf(output.get(0).getServiceTransportReference()));

                        text_status.setText(String.valueOf(output.get(0).getStatusName()));

                        HoursStart = String.valueOf(output.get(0).getTimeFrom());

                        // Characters 11 to 19 of an ISO style "yyyy-MM-ddTHH:mm:ss" value are the
                        // HH:mm:ss part, e.g. "...T09:05:00" gives "09:05:00", which is then shown
                        // as "09:05 AM".
                        splitDate = HoursStart.substring(11, 19);

                        _24HourTime = splitDate;

                        //Convert the time part of HoursStart to 12-hour format
                        String outPutDateStr = getFormatedDateTime(HoursStart.split("T", 2)[1], "HH:mm:ss", "hh:mm a");

                        TextView val_hours_start = (TextView) findViewById(R.id.val_hours_start);
                        val_hours_start.setText(outPutDateStr);


                        HoursFinish = String.valueOf(output.get(0).getTimeTo());

                        splitDateFinish = HoursFinish.substring(11, 19);

                        _24HourTime = splitDateFinish;

                        //Convert the time part of HoursFinish to 12-hour format
                        String outPutDateFinish = getFormatedDateTime(HoursFinish.split("T", 2)[1], "HH:mm:ss", "hh:mm a");

                        TextView val_house_finish = (TextView) findViewById(R.id.val_house_finish);
                        val_house_finish.setText(outPutDateFinish);

                        driverName = String.valueOf(output.get(0).getDriverName());
                        driverNumber = String.valueOf(output.get(0).getDriverPhoneNumber());
                        vehicleLocation = String.valueOf(output.get(0).getVehicleorLocationDetails());
                        vehicleNumber = String.valueOf(output.get(0).getVehicleNo());
                        comments = String.valueOf(output.get(0).getComments());

                        String servcno = String.valueOf(output.get(0).getServiceNumber());
                        // The service id is everything after the first hyphen of the service
                        // number, e.g. "WO-123-4" gives "123-4"; a number with no hyphen throws
                        // here.
                        mstr_WOService_Id = servcno.split("-", 2)[1];

                        // The booking's current status id; bookingStatusDetailsWebAPI later uses
                        // it to show that status by name.
                        statusID= String.valueOf(output.get(0).getStatus());

                        serviceType_id = String.valueOf(output.get(0).getServiceType_Id());



                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(),"Something went Wrong !",Toast.LENGTH_LONG).show();
                    }

                    // Runs after both the success and the error branch, so the status list is
                    // always requested once the booking call returns.
                    bookingStatusDetailsWebAPI(serviceType_id);
                }
                @Override
                public void onFailure(@NonNull Call<ArrayList<BookingDatum>> call, @NonNull Throwable t) {
                    dialog.dismiss();
                    // Network failure leaves the screen unfilled and does not start the status
                    // list request.
                    Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                            .setAction("try", v -> {
                            })
                            .setActionTextColor(getResources().getColor(android.R.color.white)).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Back always goes to WOHomeScreen and finishes this activity rather than returning to the
     * previous screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mContext, WOHomeScreen.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }


    // take action when network issue comes
    private void show_message() {
        // Shows a confirm dialog about the connection; the listener returns true for any answer.
        UI_Message.confirm(mContext, "WIFI / 3G Switched Off", "Ok", "Cancel", false,
                result -> true);
    }


    /**
     * Loads the status choices into the three parallel lists, selects the booking's current status
     * by id, and puts a new adapter on the dialog list.
     */
    public void bookingStatusDetailsWebAPI(String servicetypeID) {

        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);

        // Traffic User accounts get a per-user list; other roles get the list for the booking's
        // service type.
        String url = Global.Url + ((agilityRole.equalsIgnoreCase("Traffic User")) ? "DropDownListforUser/" + masdID + "/49" : "GETServiceStatusDDLMobile/" + servicetypeID + "/" + "0");
        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.bookingStatusList(url, "Bearer " + TokenID).enqueue(new Callback<BookingStatusDatum[]>() {
            @Override
            public void onResponse(@NonNull Call<BookingStatusDatum[]> call, @NonNull Response<BookingStatusDatum[]> response) {
                int statusCode = response.code();
                dialog.dismiss();
                // Cleared before the status check so a non-200 or failed parse leaves empty lists
                // rather than stale ones.
                arrdStatus.clear();
                arrStatusIds.clear();
                arrStatusType.clear();

                try {
                if(statusCode ==200)
                {

                    // The local statusID inside the loop shadows the field; the field keeps the
                    // booking's status id for the lookup after the loop.
                    for (BookingStatusDatum datum : response.body()) {
                        String statusVal= String.valueOf(datum.getITEMVALUE());
                        arrdStatus.add(statusVal);
                        String statusID = String.valueOf(datum.getITEMTYPE_ID());
                        arrStatusIds.add(statusID);
                        String statustype = String.valueOf(datum.getColorCode());
                        arrStatusType.add(statustype);
                    }
                    //Display Status already booked for this service
                    if (arrStatusIds.contains(statusID)) {
                        int index = arrStatusIds.indexOf(statusID);
                        text_status.setText(arrdStatus.get(index));
                    }

                    // status_list exists only after the status dialog has been opened; before that
                    // this throws and the catch below handles it.
                    ArrayAdapter<String> status_adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, arrdStatus);
                    status_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    status_list.setAdapter(status_adapter);

                }
                    else
                {
                    Toast.makeText(getApplicationContext(),"Something went Wrong !",Toast.LENGTH_LONG).show();

                }

                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull Call<BookingStatusDatum[]> call, @NonNull Throwable t) {
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", v -> {
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.white)).show();

            }
        });
    }


    /**
     * Fetches the exception choices and appends them to arrException and arrExceptionIds; the
     * caller clears the lists first.
     */
    public void ServiceExceptionWebAPI() {


        final AlertDialog dialog = new SpotsDialog(mContext,R.style.Custom);
        String url = Global.Url + "DropDownList/" + "11";
        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.serviceExceptionlist(url,"Bearer " + TokenID).enqueue(new Callback<ExceptionlistPOJO[]>() {
            @Override
            public void onResponse(@NonNull Call<ExceptionlistPOJO[]> call, @NonNull Response<ExceptionlistPOJO[]> response) {
                int statusCode = response.code();
                dialog.dismiss();
                if(statusCode ==200)

                {

                    try {

                        // Names and ids are appended in the same order so the exception picker can
                        // map a name back to its id by index.
                        for (ExceptionlistPOJO pojo : response.body()) {
                            String exception =String.valueOf(pojo.getITEMVALUE());
                            arrException.add(exception);

                            String excepID =String.valueOf(pojo.getITEMTYPEID());
                            arrExceptionIds.add(excepID);

                        }
                        //dismiss dialog
                        dialog.dismiss();
                    }
                    catch (Exception e) {
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                }

            }
            @Override
            public void onFailure(@NonNull Call<ExceptionlistPOJO[]> call, @NonNull Throwable t) {
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content),"Unable to connect to the server. Please try again.",Snackbar.LENGTH_LONG)
                        .setAction("try", v -> {
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.white)).show();

            }
        });
    }

    /**
     * Dismisses any earlier progress dialog before showing a new one, so only one SpotsDialog is
     * held in spotDialog at a time.
     */
    private void showProgress() {
        if(spotDialog!=null)
        {
            spotDialog.dismiss();
        }
        spotDialog= new SpotsDialog(mContext,R.style.Custom);
        spotDialog.show();
    }


    /**
     * Posts the chosen status and the stored booking details off the main thread, then returns to
     * WOHomeScreen when the call gives any result.
     */
    @SuppressLint("StaticFieldLeak")
    private class SaveDetails extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            showProgress();
        }

        @Override
        protected String doInBackground(String... params) {
            // Any exception while building or posting the JSON returns null, which onPostExecute
            // treats as a connection failure.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("SlotDetailID",bookingId);
                jsonObject.put("Mstr_WOService_Id",mstr_WOService_Id);
                jsonObject.put("VehicleorLocationDetails",vehicleLocation);
                jsonObject.put("VehicleNo", vehicleNumber);
                jsonObject.put("DriverName", driverName);

                jsonObject.put("DriverPhoneNumber",driverNumber);
                // Comments, exception, photo, signature and location fields are sent empty here
                // because those are filled on other screens.
                jsonObject.put("Comments","");
                jsonObject.put("Status",statusID);
                jsonObject.put("userID",masdID);
                jsonObject.put("Mstr_Exception_Id","");
                jsonObject.put("ExceptionDescription","");
                jsonObject.put("DamagePhoto","");
                jsonObject.put("Signature","");

                jsonObject.put("Receiver_name","");
                jsonObject.put("WarehouseLocation","");
                jsonObject.put("StagingLocation","");
                jsonObject.put("Weight",weight);

                jsonObject.put("CBM",volume);
                jsonObject.put("Qty",qty);
                jsonObject.put("isCompleted",false);



                // The response text is stored in result and returned; its content is never
                // checked.
                result = JsonWebAPICall.PostJsonString(Global.Url + "TfcMobileFormSubmission", jsonObject, "Bearer " + TokenID);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            spotDialog.dismiss();
            // Only a null result counts as failure; it keeps the user on this screen with a
            // message.
            if (s == null) {
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", v -> {
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.white)).show();
            } else {
                try {
                    // Any non-null response, whatever it contains, is treated as success and
                    // returns to WOHomeScreen.
                    Intent i = new Intent(mContext, WOHomeScreen.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
