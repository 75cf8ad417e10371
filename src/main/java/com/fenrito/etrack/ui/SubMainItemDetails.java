/*
 * Shows the type "H" and type "D" entries of a scanned record in two panels, lets the user pick a
 * new status for either one and, for the two warehouse statuses, a warehouse and a location, and
 * saves the change to the server. onCreate takes the entry list from the launching intent, fills
 * the sub panel and starts three asynchronous Retrofit requests that fill index-aligned string
 * pairs: status names with their IDs for each panel, and warehouse names with numeric IDs. Picking
 * a warehouse loads that warehouse's locations into another pair. The picker dialogs share the
 * alertDialog, status_list and statusList fields, and each save button maps the picked texts back
 * to IDs by their index in the matching pair. After a successful update, a select request fetches
 * fresh entries and restarts this activity with them, while a 401 clears remember-me and opens the
 * login screen.
 */
package com.fenrito.etrack.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.model.ExceptionlistPOJO;
import com.fenrito.etrack.model.LocationRequestAPI;
import com.fenrito.etrack.model.LocationResponseAPI;
import com.fenrito.etrack.model.ScanRequestPojo;
import com.fenrito.etrack.model.ScanResponsePojo;
import com.fenrito.etrack.model.WarehouseRequestAPI;
import com.fenrito.etrack.model.WarehouseResponseAPI;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubMainItemDetails extends Activity {
    String[] main_status = null;
    Button back, SubDetails, MainDetails;
    Context mContext;
    /**
     * status_list points at the list view of whichever picker dialog was opened last. Every picker
     * reassigns it before showing, and that picker's item-click handler reads it back to get the
     * picked text.
     */
    ListView status_list, msList;
    ArrayAdapter<String> status_adapter, status_adaptersub;
    /**
     * Shared by all four pickers. Each open replaces both fields, and a picker is non-cancelable,
     * so the dismiss calls in the handlers always close the dialog that is currently showing.
     */
    AlertDialog.Builder alertDialogBuilder;
    AlertDialog alertDialog;
    ListView sub_list, statussub_list;
    /**
     * The main-panel status field (select_statusmain). Its text is what the main save looks up in
     * arrException.
     */
    EditText stats_list;
    /**
     * masdID is re-read from preferences before every request. statusList holds the text of the
     * last item picked in any picker. TokenID is sent as "Bearer " plus the token, so a missing
     * preference gives a bare "Bearer " header.
     */
    String masdID = null, hawb = null, statusList = "", statussublist = "", TokenID = null;
    /**
     * Entries passed in by the launcher. Type "D" entries fill the sub panel in onCreate, and type
     * "H" entries fill the main panel each time the SubDetails button is clicked.
     */
    ArrayList<ScanResponsePojo> msdetailsobj = new ArrayList<>();
    ArrayList<ScanResponsePojo> subdetailsobj = new ArrayList<>();
    /**
     * Replaced by the response bodies of the warehouse and location requests, then copied into the
     * string pairs below.
     */
    ArrayList<WarehouseResponseAPI> wobjList = new ArrayList<>();
    ArrayList<LocationResponseAPI> lobjList = new ArrayList<>();
    /**
     * Index-aligned pair for the main panel: arrException[i] is a status name shown in the picker
     * and arrExceptionIds[i] is its type ID as text. Both are filled only by
     * ServiceMainDetailsWebAPI.
     */
    ArrayList<String> arrException = new ArrayList<>();
    ArrayList<String> arrExceptionIds = new ArrayList<>();
    /**
     * Index-aligned pair for the sub panel, filled only by ServiceSubDetailsWebAPI. The sub status
     * picker shows arrsubdetails, and the sub save sends the ID at the same index.
     */
    ArrayList<String> arrsubdetails = new ArrayList<>();
    ArrayList<String> arrsubdetailsIds = new ArrayList<>();
    /**
     * arrwaredetails holds the numeric WID and arrwaredetailsIds holds the WarehouseID text that
     * the picker shows and writes into the field. For example, if arrwaredetailsIds is
     * ["WH-A","WH-B"] and arrwaredetails is ["5","9"], picking "WH-B" gives index 1, and 9 is sent
     * as the ID.
     */
    ArrayList<String> arrwaredetails = new ArrayList<>();
    ArrayList<String> arrwaredetailsIds = new ArrayList<>();
    /**
     * arrlocdetails holds LocationID values and arrlocdetailsIds holds the location descriptions
     * shown in the picker, again index-aligned. The warehouse picker clears both lists, and
     * LocationsServiceList refills them.
     */
    ArrayList<String> arrlocdetails = new ArrayList<>();
    ArrayList<String> arrlocdetailsIds = new ArrayList<>();
    /**
     * Entries returned by the select request after a save. When it has at least one entry, it is
     * passed to a new instance of this activity.
     */
    ArrayList<ScanResponsePojo> depot = new ArrayList<>();
    /**
     * Used only to clear the remember-me flag when the server answers 401.
     */
    AppPreferences _appPrefs;

    /**
     * Wires the screen: loads the sub panel from the passed entries, starts the three list
     * requests and attaches every click handler. The requests finish after this method returns, so
     * until their responses arrive the status and warehouse pickers open empty and both saves stop
     * at "Please select a status.".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait means turning the device does not recreate the activity, so the
        // three loads below are not repeated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.submaindetails);
        mContext = this;
        _appPrefs = new AppPreferences(getApplicationContext());
        // Both preferences default to an empty string when absent.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        hawb = sharedPreferences.getString("HAWB", "");
        TokenID = sharedPreferences.getString("Token", "");
        // The launcher must put a Bundle under "BUNDLE" holding the entry ArrayList under
        // "ARRAYLIST". Without it, b is null and the next line throws. The save flow below
        // relaunches this activity with the same keys.
        Bundle b = getIntent().getBundleExtra("BUNDLE");
        msdetailsobj = (ArrayList<ScanResponsePojo>) b.getSerializable("ARRAYLIST");
        // Must come after setContentView, because SerialMainandSub writes straight into the sub
        // panel's views.
        SerialMainandSub("D");
        // Each of these three calls shows its own spinner and fills its lists asynchronously.
        // Their order here does not decide which response arrives first.
        ServiceMainDetailsWebAPI();
        ServiceSubDetailsWebAPI();
        WarehouseServiceList();
        back = (Button) findViewById(R.id.btn_back);
        SubDetails = (Button) findViewById(R.id.sub_details);
        MainDetails = (Button) findViewById(R.id.main_details);
        stats_list = (EditText) findViewById(R.id.select_statusmain);
        // Shows the submain_item_details panel, the sub_details button and the back button, and
        // hides main_item_details. No data is reloaded: the sub panel keeps what SerialMainandSub
        // wrote in onCreate.
        MainDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.lbl_sub_header).setVisibility(View.GONE);
                findViewById(R.id.lbl_header).setVisibility(View.VISIBLE);
                findViewById(R.id.main_details).setVisibility(View.GONE);
                findViewById(R.id.main_item_details).setVisibility(View.GONE);
                findViewById(R.id.submain_item_details).setVisibility(View.VISIBLE);
                findViewById(R.id.sub_details).setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
            }
        });
        ((TextView) findViewById(R.id.subselect_statusmain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sub-status picker. A new dialog is built on each tap and lists arrsubdetails as
                // it stands at that moment.
                LayoutInflater factory = LayoutInflater.from(SubMainItemDetails.this);
                View view = factory.inflate(R.layout.status_list, null);
                alertDialogBuilder = new AlertDialog.Builder(SubMainItemDetails.this);
                // With cancelling disabled, only the cancel button or a pick closes the dialog.
                // This keeps one picker open at a time, which the shared alertDialog and
                // status_list fields rely on.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(view);
                alertDialog = alertDialogBuilder.create();
                ((TextView) view.findViewById(R.id.dia_lbl_header)).setText("Select Status");
                status_list = (ListView) view.findViewById(R.id.lv_status);
                /** *****************************************
                 * List of Status
                 * ************************************ */
                final ArrayAdapter<String> choicesAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrsubdetails);
                choicesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // The adapter wraps arrsubdetails itself, so the list is empty if the sub status
                // response has not arrived yet.
                status_list.setAdapter(choicesAdapter);


                status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Reads through the status_list field, which this open assigned, and keeps
                        // the text in statusList for later use.
                        statusList = status_list.getItemAtPosition(position).toString();
                        ((TextView) findViewById(R.id.subselect_statusmain)).setText(statusList);
                        // contentEquals is an exact, case-sensitive match. Only the two warehouse
                        // statuses reveal c_value and d_value, and any other pick hides them
                        // again. The main status picker toggles the same two views.
                        if (statusList.contentEquals("Agility Warehouse IN") || statusList.contentEquals("Agility Warehouse OUT")) {
                            findViewById(R.id.c_value).setVisibility(View.VISIBLE);
                            findViewById(R.id.d_value).setVisibility(View.VISIBLE);
                            alertDialog.dismiss();
                        } else {
                            findViewById(R.id.c_value).setVisibility(View.GONE);
                            findViewById(R.id.d_value).setVisibility(View.GONE);
                            alertDialog.dismiss();
                        }
                    }
                });


                // Cancelling leaves the status field text unchanged.
                view.findViewById(R.id.btncancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                alertDialog.show();
            }
        });

        /** Main Item Details Save Data **/
        ((Button) findViewById(R.id.mainsubtxt_save)).setOnClickListener(new View.OnClickListener() {
            // Saves the main panel as a type "H" update, then re-reads the record and restarts the
            // screen. Every check runs before the spinner is shown, so a missing status returns
            // without a request.
            @Override
            public void onClick(View view) {
                final AlertDialog dialoghawb = new SpotsDialog(mContext, R.style.Custom);
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                // MasterID is read at click time. An empty value leaves the URL ending in
                // "Update/".
                masdID = sharedPreferences.getString("MasterID", "");
                String url = Global.Url + "CRUDLineItemsMobile/Update/" + masdID;
                ScanRequestPojo scanRequestPojo = new ScanRequestPojo();
                scanRequestPojo.setItemDescription(scanRequestPojo.getItemDescription());
                scanRequestPojo.setExhibitorName(scanRequestPojo.getExhibitorName());
                scanRequestPojo.setShowName(scanRequestPojo.getShowName());
                scanRequestPojo.setStandNo(scanRequestPojo.getStandNo());
                scanRequestPojo.setMAWB(scanRequestPojo.getMAWB());
                scanRequestPojo.setHAWB(scanRequestPojo.getHAWB());
                // The status is sent as its display text. The numeric StatusID is set further down
                // from the same text.
                scanRequestPojo.setStatus(((TextView) findViewById(R.id.select_statusmain)).getText().toString());

                scanRequestPojo.setQty(scanRequestPojo.getQty());
                // Warehouse and location IDs are resolved only for the two warehouse statuses.
                // Other statuses send the fresh request object's own values.
                if (((TextView) findViewById(R.id.select_statusmain)).getText().toString().contentEquals("Agility Warehouse IN") || ((TextView) findViewById(R.id.select_statusmain)).getText().toString().contentEquals("Agility Warehouse OUT")) {

                    // If a field's text is not found in its display list, indexOf returns -1 and
                    // get(-1) throws. The catch then leaves that ID, and the location ID after it,
                    // at whatever the request object held.
                    try {
                        // Empty text, or text containing "null", counts as no warehouse and sends
                        // ID 0.
                        if (!TextUtils.isEmpty(((EditText) findViewById(R.id.select_warehousemain)).getText().toString()) && !((EditText) findViewById(R.id.select_warehousemain)).getText().toString().contains("null")) {
                            // Display text to numeric ID: if the field shows "WH-B" at index 1 of
                            // arrwaredetailsIds, arrwaredetails.get(1) is parsed and sent.
                            int index = arrwaredetailsIds.indexOf(((EditText) findViewById(R.id.select_warehousemain)).getText().toString());
                            scanRequestPojo.setWarehouseID(Integer.parseInt(arrwaredetails.get(index)));
                        } else {
                            scanRequestPojo.setWarehouseID(0);
                        }
                        // The same mapping for locations: the description is found in
                        // arrlocdetailsIds, and the LocationID at the same index in arrlocdetails
                        // is sent.
                        if (!TextUtils.isEmpty(((EditText) findViewById(R.id.select_locationmain)).getText().toString()) && !((EditText) findViewById(R.id.select_locationmain)).getText().toString().contains("null")) {
                            int index = arrlocdetailsIds.indexOf(((EditText) findViewById(R.id.select_locationmain)).getText().toString());
                            scanRequestPojo.setLocationID(Integer.parseInt(arrlocdetails.get(index)));
                        } else {
                            scanRequestPojo.setLocationID(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    scanRequestPojo.setWarehouseID(scanRequestPojo.getWarehouseID());
                    scanRequestPojo.setLocationID(scanRequestPojo.getLocationID());
                }
                scanRequestPojo.setType("H");
                // mainval_item_id is filled only by the SubDetails click. If that panel was never
                // opened, an empty line-item ID is sent.
                scanRequestPojo.setLineItemID(((TextView) findViewById(R.id.mainval_item_id)).getText().toString());
                // The warehouse and location names are taken from the same select_ pickers as the
                // IDs above.
                if (((TextView) findViewById(R.id.select_statusmain)).getText().toString().contentEquals("Agility Warehouse IN") || ((TextView) findViewById(R.id.select_statusmain)).getText().toString().contentEquals("Agility Warehouse OUT")) {
                    // An empty field sends ""; otherwise the field's display text is sent as the
                    // name, beside the numeric IDs set above.
                    if (TextUtils.isEmpty(((EditText) findViewById(R.id.select_warehousemain)).getText().toString())) {
                        scanRequestPojo.setWarehouse("");
                    } else {
                        scanRequestPojo.setWarehouse(((EditText) findViewById(R.id.select_warehousemain)).getText().toString());
                    }
                    if (TextUtils.isEmpty(((EditText) findViewById(R.id.select_locationmain)).getText().toString())) {
                        scanRequestPojo.setLocation("");
                    } else {
                        scanRequestPojo.setLocation(((EditText) findViewById(R.id.select_locationmain)).getText().toString());
                    }
                } else {
                    scanRequestPojo.setWarehouse(scanRequestPojo.getWarehouse());
                    scanRequestPojo.setLocation(scanRequestPojo.getLocation());
                }
                scanRequestPojo.setJobID(scanRequestPojo.getJobID());
                // The status text must exactly match an entry of arrException. The index is -1
                // when the main status list has not loaded yet or the field holds a value the
                // server did not list, and the save then stops here.
                int statusIndex = arrException.indexOf(((TextView) findViewById(R.id.select_statusmain)).getText().toString());
                if (statusIndex < 0) {
                    Snackbar.make(findViewById(android.R.id.content), "Please select a status.", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // Status ID example: with arrException ["A","B"] and arrExceptionIds ["7","12"],
                // status "B" gives index 1 and StatusID 12.
                scanRequestPojo.setStatusID(Integer.parseInt(arrExceptionIds.get(statusIndex)));
                scanRequestPojo.setJobNumber(scanRequestPojo.getJobNumber());
                scanRequestPojo.setSource("Mobile");


                // The spinner appears only after validation passes, so each early return above
                // leaves the screen unchanged.
                dialoghawb.show();
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                // The full URL is passed per call, with the bearer token and the request object as
                // the body.
                Call<ArrayList<ScanResponsePojo>> call = apiService.GetScanList(url, "Bearer " + TokenID, scanRequestPojo);
                call.enqueue(new Callback<ArrayList<ScanResponsePojo>>() {
                    @Override
                    public void onResponse(Call<ArrayList<ScanResponsePojo>> call, Response<ArrayList<ScanResponsePojo>> response) {
                        int code = response.code();
                        try {
                            // Besides 200 and 401, any other code closes the spinner and says the
                            // save failed.
                            if (code == 200) {
                                // On success, the update spinner is closed and a second spinner
                                // covers the follow-up select request built below.
                                dialoghawb.dismiss();
                                final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                                masdID = sharedPreferences.getString("MasterID", "");
                                // The select uses the same MasterID but the Select path instead of
                                // Update.
                                String url = Global.Url + "CRUDLineItemsMobile/Select/" + masdID;
                                ScanRequestPojo scanRequestPojo = new ScanRequestPojo();
                                scanRequestPojo.setItemDescription(scanRequestPojo.getItemDescription());
                                scanRequestPojo.setExhibitorName(scanRequestPojo.getExhibitorName());
                                scanRequestPojo.setShowName(scanRequestPojo.getShowName());
                                scanRequestPojo.setStandNo(scanRequestPojo.getStandNo());
                                scanRequestPojo.setMAWB(scanRequestPojo.getMAWB());
                                scanRequestPojo.setHAWB(scanRequestPojo.getHAWB());
                                scanRequestPojo.setStatus(scanRequestPojo.getStatus());
                                scanRequestPojo.setQty(scanRequestPojo.getQty());
                                scanRequestPojo.setWarehouseID(scanRequestPojo.getWarehouseID());
                                scanRequestPojo.setLocationID(scanRequestPojo.getLocationID());
                                scanRequestPojo.setType("H");
                                // The select sends the line-item ID shown in the sub panel
                                // (subval_item_id), which SerialMainandSub fills.
                                scanRequestPojo.setLineItemID(((TextView) findViewById(R.id.subval_item_id)).getText().toString());
                                scanRequestPojo.setWarehouse(scanRequestPojo.getWarehouse());
                                scanRequestPojo.setLocation(scanRequestPojo.getLocation());
                                scanRequestPojo.setJobID(scanRequestPojo.getJobID());
                                scanRequestPojo.setStatusID(scanRequestPojo.getStatusID());
                                scanRequestPojo.setJobNumber(scanRequestPojo.getJobNumber());
                                scanRequestPojo.setSource(scanRequestPojo.getSource());
                                dialog.show();
                                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                                Call<ArrayList<ScanResponsePojo>> selectCall = apiService.GetScanList(url, "Bearer " + TokenID, scanRequestPojo);
                                selectCall.enqueue(new Callback<ArrayList<ScanResponsePojo>>() {
                                    @Override
                                    public void onResponse(Call<ArrayList<ScanResponsePojo>> call, Response<ArrayList<ScanResponsePojo>> response) {
                                        int code = response.code();
                                        try {
                                            if (code == 200) {
                                                // A null body makes size() throw, and the catch
                                                // below only closes the spinner.
                                                depot = response.body();
                                                // An empty result shows a message and keeps the
                                                // current screen and data.
                                                if (depot.size() == 0) {
                                                    Snackbar.make(findViewById(android.R.id.content), "HAWB/MAWB doesn't Exists in eTrack", Snackbar.LENGTH_LONG).setAction("OK", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                        }
                                                    }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                                                }
                                                if (depot.size() > 0) {
                                                    // Restarts this activity with the fresh entries
                                                    // under the same "BUNDLE"/"ARRAYLIST" keys that
                                                    // onCreate reads. finish() removes the current
                                                    // instance, so Back does not return to the old data.
                                                    Intent intent = new Intent(mContext, SubMainItemDetails.class);
                                                    Bundle extra = new Bundle();
                                                    extra.putSerializable("ARRAYLIST", depot);
                                                    intent.putExtra("BUNDLE", extra);
                                                    startActivity(intent);
                                                    finish();
                                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                                }
                                            }
                                            // Any non-200 select reply closes the spinner without
                                            // a message.
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                            dialog.dismiss();
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ArrayList<ScanResponsePojo>> call, Throwable t) {
                                        // Network or parsing failure of the select request: the
                                        // spinner closes and a retry message is shown. The update
                                        // has already succeeded at this point.
                                        dialog.dismiss();
                                        Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }
                                        }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                                    }
                                });
                            } else if (code == 401) {
                                // 401 path: the user confirms the unauthorized dialog and is sent
                                // to login.
                                dialoghawb.dismiss();
                                com.fenrito.etrack.ui.Unauthorized.showDialogOnclick(mContext, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Clears the stored remember-me flag before opening
                                        // LoginScreen. FLAG_ACTIVITY_CLEAR_TOP finishes any
                                        // activities above an existing LoginScreen in the task.
                                        _appPrefs.saveRememberMe(false);
                                        Intent intent = new Intent(mContext, LoginScreen.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                        finish();
                                    }
                                });
                            } else {
                                // Every reply other than 200 or 401 ends here.
                                dialoghawb.dismiss();
                                Snackbar.make(findViewById(android.R.id.content), "Unable to save. Please try again.", Snackbar.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            // An exception while handling the reply closes the spinner without a
                            // message.
                            dialoghawb.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<ScanResponsePojo>> call, Throwable t) {
                        // The update request itself failed to reach the server or to parse. No
                        // select is attempted.
                        dialoghawb.dismiss();
                        Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                    }
                });


            }
        });
        ((Button) findViewById(R.id.subtxt_save)).setOnClickListener(new View.OnClickListener() {
            // Saves the sub panel. Its flow matches the main save, except that the status comes
            // from subselect_statusmain and is looked up in arrsubdetails, and the update is sent
            // with type "D" and the subval_item_id line item.
            @Override
            public void onClick(View view) {
                final AlertDialog dialoghawb = new SpotsDialog(mContext, R.style.Custom);
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                masdID = sharedPreferences.getString("MasterID", "");
                // Same Update endpoint and MasterID as the main save. Only the body decides which
                // entry changes.
                String url = Global.Url + "CRUDLineItemsMobile/Update/" + masdID;
                ScanRequestPojo scanRequestPojo = new ScanRequestPojo();
                scanRequestPojo.setItemDescription(scanRequestPojo.getItemDescription());




                scanRequestPojo.setExhibitorName(scanRequestPojo.getExhibitorName());
                scanRequestPojo.setShowName(scanRequestPojo.getShowName());
                scanRequestPojo.setStandNo(scanRequestPojo.getStandNo());
                scanRequestPojo.setMAWB(scanRequestPojo.getMAWB());
                scanRequestPojo.setHAWB(scanRequestPojo.getHAWB());
                // The status display text comes from the sub panel's status field.
                scanRequestPojo.setStatus(((TextView) findViewById(R.id.subselect_statusmain)).getText().toString());
                scanRequestPojo.setQty(scanRequestPojo.getQty());

                // The warehouse statuses are matched exactly against the sub status field text.
                if (((TextView) findViewById(R.id.subselect_statusmain)).getText().toString().contentEquals("Agility Warehouse IN") || ((TextView) findViewById(R.id.subselect_statusmain)).getText().toString().contentEquals("Agility Warehouse OUT")) {

                    try {
                        // Warehouse and location IDs are resolved from select_warehousemain and
                        // select_locationmain, the fields the warehouse and location pickers write
                        // to. A lookup miss throws into the catch, as in the main save.
                        if (!TextUtils.isEmpty(((EditText) findViewById(R.id.select_warehousemain)).getText().toString()) && !((EditText) findViewById(R.id.select_warehousemain)).getText().toString().contains("null")) {
                            int index = arrwaredetailsIds.indexOf(((EditText) findViewById(R.id.select_warehousemain)).getText().toString());
                            scanRequestPojo.setWarehouseID(Integer.parseInt(arrwaredetails.get(index)));
                        } else {
                            scanRequestPojo.setWarehouseID(0);
                        }
                        if (!TextUtils.isEmpty(((EditText) findViewById(R.id.select_locationmain)).getText().toString()) && !((EditText) findViewById(R.id.select_locationmain)).getText().toString().contains("null")) {
                            int index = arrlocdetailsIds.indexOf(((EditText) findViewById(R.id.select_locationmain)).getText().toString());
                            scanRequestPojo.setLocationID(Integer.parseInt(arrlocdetails.get(index)));
                        } else {
                            scanRequestPojo.setLocationID(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    scanRequestPojo.setWarehouseID(scanRequestPojo.getWarehouseID());
                    scanRequestPojo.setLocationID(scanRequestPojo.getLocationID());
                }
                // Type "D" marks this update as the sub entry, compared with "H" in the main save.
                scanRequestPojo.setType("D");
                // subval_item_id is filled by SerialMainandSub in onCreate from the last type "D"
                // entry.
                scanRequestPojo.setLineItemID(((TextView) findViewById(R.id.subval_item_id)).getText().toString());

                if (((TextView) findViewById(R.id.subselect_statusmain)).getText().toString().contentEquals("Agility Warehouse IN") || ((TextView) findViewById(R.id.subselect_statusmain)).getText().toString().contentEquals("Agility Warehouse OUT")) {
                    if (TextUtils.isEmpty(((EditText) findViewById(R.id.select_warehousemain)).getText().toString())) {
                        scanRequestPojo.setWarehouse("");
                    } else {
                        scanRequestPojo.setWarehouse(((EditText) findViewById(R.id.select_warehousemain)).getText().toString());
                    }
                    if (TextUtils.isEmpty(((EditText) findViewById(R.id.select_locationmain)).getText().toString())) {
                        scanRequestPojo.setLocation("");
                    } else {
                        scanRequestPojo.setLocation(((EditText) findViewById(R.id.select_locationmain)).getText().toString());
                    }
                } else {
                    scanRequestPojo.setWarehouse(scanRequestPojo.getWarehouse());
                    scanRequestPojo.setLocation(scanRequestPojo.getLocation());
                }
                scanRequestPojo.setJobID(scanRequestPojo.getJobID());
                // The index is -1 when the sub status list has not loaded or the text matches no
                // entry, and the save then stops before any request.
                int statusIndex = arrsubdetails.indexOf(((TextView) findViewById(R.id.subselect_statusmain)).getText().toString());
                if (statusIndex < 0) {
                    Snackbar.make(findViewById(android.R.id.content), "Please select a status.", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // The ID at the same index of arrsubdetailsIds is parsed as the StatusID.
                scanRequestPojo.setStatusID(Integer.parseInt(arrsubdetailsIds.get(statusIndex)));
                scanRequestPojo.setJobNumber(scanRequestPojo.getJobNumber());
                scanRequestPojo.setSource("Mobile");


                // From here the network flow matches the main save: update first, then select,
                // then relaunch on a non-empty result.
                dialoghawb.show();
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                Call<ArrayList<ScanResponsePojo>> call = apiService.GetScanList(url, "Bearer " + TokenID, scanRequestPojo);
                call.enqueue(new Callback<ArrayList<ScanResponsePojo>>() {
                    @Override
                    public void onResponse(Call<ArrayList<ScanResponsePojo>> call, Response<ArrayList<ScanResponsePojo>> response) {
                        int code = response.code();
                        try {
                            if (code == 200) {
                                // The update succeeded, so its spinner is replaced by the select
                                // spinner.
                                dialoghawb.dismiss();
                                final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                                masdID = sharedPreferences.getString("MasterID", "");
                                String url = Global.Url + "CRUDLineItemsMobile/Select/" + masdID;
                                ScanRequestPojo scanRequestPojo = new ScanRequestPojo();
                                scanRequestPojo.setItemDescription(scanRequestPojo.getItemDescription());
                                scanRequestPojo.setExhibitorName(scanRequestPojo.getExhibitorName());
                                scanRequestPojo.setShowName(scanRequestPojo.getShowName());
                                scanRequestPojo.setStandNo(scanRequestPojo.getStandNo());
                                scanRequestPojo.setMAWB(scanRequestPojo.getMAWB());
                                scanRequestPojo.setHAWB(scanRequestPojo.getHAWB());
                                scanRequestPojo.setStatus(scanRequestPojo.getStatus());
                                scanRequestPojo.setQty(scanRequestPojo.getQty());
                                scanRequestPojo.setWarehouseID(scanRequestPojo.getWarehouseID());
                                scanRequestPojo.setLocationID(scanRequestPojo.getLocationID());
                                // The follow-up select is sent with type "H" and the sub line-item
                                // ID, the same body as the main save's select.
                                scanRequestPojo.setType("H");
                                scanRequestPojo.setLineItemID(((TextView) findViewById(R.id.subval_item_id)).getText().toString());
                                scanRequestPojo.setWarehouse(scanRequestPojo.getWarehouse());
                                scanRequestPojo.setLocation(scanRequestPojo.getLocation());
                                scanRequestPojo.setJobID(scanRequestPojo.getJobID());
                                scanRequestPojo.setStatusID(scanRequestPojo.getStatusID());
                                scanRequestPojo.setJobNumber(scanRequestPojo.getJobNumber());
                                scanRequestPojo.setSource(scanRequestPojo.getSource());
                                dialog.show();
                                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                                Call<ArrayList<ScanResponsePojo>> selectCall = apiService.GetScanList(url, "Bearer " + TokenID, scanRequestPojo);
                                selectCall.enqueue(new Callback<ArrayList<ScanResponsePojo>>() {
                                    @Override
                                    public void onResponse(Call<ArrayList<ScanResponsePojo>> call, Response<ArrayList<ScanResponsePojo>> response) {
                                        int code = response.code();
                                        try {
                                            if (code == 200) {
                                                // The fresh entries returned by the select. A null
                                                // body throws into the catch, which only closes the
                                                // spinner.
                                                depot = response.body();
                                                if (depot.size() == 0) {
                                                    Snackbar.make(findViewById(android.R.id.content), "HAWB/MAWB doesn't Exists in eTrack", Snackbar.LENGTH_LONG).setAction("OK", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                        }
                                                    }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                                                }
                                                if (depot.size() > 0) {
                                                    // Relaunches with the fresh entries and finishes
                                                    // this instance, so both panels are rebuilt from
                                                    // server data.
                                                    Intent intent = new Intent(mContext, SubMainItemDetails.class);
                                                    Bundle extra = new Bundle();
                                                    extra.putSerializable("ARRAYLIST", depot);
                                                    intent.putExtra("BUNDLE", extra);
                                                    startActivity(intent);
                                                    finish();
                                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                                }
                                            }
                                            // Non-200 select replies close the spinner without a
                                            // message.
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                            dialog.dismiss();
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ArrayList<ScanResponsePojo>> call, Throwable t) {
                                        dialog.dismiss();
                                        Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }
                                        }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                                    }
                                });
                            } else if (code == 401) {
                                // 401 on the sub update follows the same logout path as the main
                                // save.
                                dialoghawb.dismiss();
                                com.fenrito.etrack.ui.Unauthorized.showDialogOnclick(mContext, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        _appPrefs.saveRememberMe(false);
                                        Intent intent = new Intent(mContext, LoginScreen.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                        finish();
                                    }
                                });
                            } else {
                                // Other status codes report a failed save and keep the edits on
                                // screen.
                                dialoghawb.dismiss();
                                Snackbar.make(findViewById(android.R.id.content), "Unable to save. Please try again.", Snackbar.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            dialoghawb.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<ScanResponsePojo>> call, Throwable t) {
                        // Connection or parsing failure: nothing was saved and the fields keep
                        // their edits.
                        dialoghawb.dismiss();
                        Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                    }
                });


            }
        });


        // Main status picker: lists arrException and writes the pick into stats_list, the field
        // the main save reads.
        stats_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater factory = LayoutInflater.from(SubMainItemDetails.this);
                View view = factory.inflate(R.layout.status_list, null);
                alertDialogBuilder = new AlertDialog.Builder(SubMainItemDetails.this);
                // Non-cancelable for the same reason as the sub picker: the shared alertDialog
                // field must refer to this dialog.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(view);
                alertDialog = alertDialogBuilder.create();
                ((TextView) view.findViewById(R.id.dia_lbl_header)).setText("Select Status");
                status_list = (ListView) view.findViewById(R.id.lv_status);
                /** *****************************************
                 * List of Status
                 * ************************************ */
                final ArrayAdapter<String> choicesAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrException);
                choicesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // The adapter wraps arrException as loaded so far, so it is empty before the main
                // status response.
                status_list.setAdapter(choicesAdapter);


                status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        statusList = status_list.getItemAtPosition(position).toString();
                        // The picked text goes into select_statusmain, where the main save's exact
                        // lookup will find it in arrException.
                        stats_list.setText(statusList);
                        // The same exact match as in the sub picker decides whether the warehouse
                        // and location rows are shown.
                        if (statusList.contentEquals("Agility Warehouse IN") || statusList.contentEquals("Agility Warehouse OUT")) {
                            findViewById(R.id.c_value).setVisibility(View.VISIBLE);
                            findViewById(R.id.d_value).setVisibility(View.VISIBLE);
                            alertDialog.dismiss();
                        } else {
                            findViewById(R.id.c_value).setVisibility(View.GONE);
                            findViewById(R.id.d_value).setVisibility(View.GONE);
                            alertDialog.dismiss();
                        }
                    }
                });


                view.findViewById(R.id.btncancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                alertDialog.show();
            }
        });


        ((EditText) findViewById(R.id.select_warehousemain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Warehouse picker: lists the warehouse display texts and, on a pick, starts
                // loading that warehouse's locations.
                LayoutInflater factory = LayoutInflater.from(SubMainItemDetails.this);
                View view = factory.inflate(R.layout.status_list, null);
                alertDialogBuilder = new AlertDialog.Builder(SubMainItemDetails.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(view);
                alertDialog = alertDialogBuilder.create();
                ((TextView) view.findViewById(R.id.dia_lbl_header)).setText("Select Status");
                status_list = (ListView) view.findViewById(R.id.lv_status);
                /** *****************************************
                 * List of Warehouses
                 * ************************************ */
                final ArrayAdapter<String> choicesAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrwaredetailsIds);
                choicesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // The picker shows arrwaredetailsIds, the display side of the warehouse pair, so
                // the picked text can later be mapped back to a WID by index.
                status_list.setAdapter(choicesAdapter);


                status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The picked text is always an entry of arrwaredetailsIds, which is what
                        // LocationsServiceList needs to find its index.
                        statusList = status_list.getItemAtPosition(position).toString();
                        ((EditText) findViewById(R.id.select_warehousemain)).setText(statusList);
                        // The location lists are emptied before the new request so they never mix
                        // locations from two warehouses. Until the response arrives the location
                        // picker sees an empty list. The location field is emptied as well, so a
                        // location of the old warehouse is not saved with the new one.
                        ((EditText) findViewById(R.id.select_locationmain)).setText("");
                        arrlocdetails.clear();
                        arrlocdetailsIds.clear();
                        // Passes the display text. LocationsServiceList turns it back into the
                        // numeric WID through the same index.
                        LocationsServiceList(statusList);
                        alertDialog.dismiss();
                    }
                });


                view.findViewById(R.id.btncancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                alertDialog.show();
            }
        });

        ((EditText) findViewById(R.id.select_locationmain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Location picker: opens only when locations for the chosen warehouse have
                // arrived.
                LayoutInflater factory = LayoutInflater.from(SubMainItemDetails.this);
                View view = factory.inflate(R.layout.status_list, null);
                alertDialogBuilder = new AlertDialog.Builder(SubMainItemDetails.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(view);
                alertDialog = alertDialogBuilder.create();
                ((TextView) view.findViewById(R.id.dia_lbl_header)).setText("Select Status");
                status_list = (ListView) view.findViewById(R.id.lv_status);
                // The list is empty before any warehouse is picked, right after a new pick while
                // its request is pending, and when the server returned no locations. All three
                // cases show the "No Location Found." message instead of a dialog.
                if (arrlocdetailsIds.size() > 0) {
                    /** *****************************************
                     * List of Locations
                     * ************************************ */
                    final ArrayAdapter<String> choicesAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrlocdetailsIds);
                    choicesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // The picker shows descriptions from arrlocdetailsIds. The save maps a
                    // description back to its LocationID by index.
                    status_list.setAdapter(choicesAdapter);


                    status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The description is written into select_locationmain, where both
                            // saves look it up.
                            statusList = status_list.getItemAtPosition(position).toString();
                            ((EditText) findViewById(R.id.select_locationmain)).setText(statusList);
                            alertDialog.dismiss();
                        }
                    });


                    view.findViewById(R.id.btncancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.show();
                } else {
                    // The OK action is a no-op; the message just closes.
                    Snackbar.make(findViewById(android.R.id.content), "No Location Found.", Snackbar.LENGTH_LONG).setAction("OK", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                }
            }
        });
        // Shows the main_item_details panel and hides the sub panel and the back button, then
        // refills the main fields from the passed entries on every click.
        SubDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.sw_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.lbl_sub_header).setVisibility(View.VISIBLE);
                findViewById(R.id.lbl_header).setVisibility(View.GONE);
                findViewById(R.id.main_details).setVisibility(View.VISIBLE);
                findViewById(R.id.submain_item_details).setVisibility(View.GONE);
                findViewById(R.id.main_item_details).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_back).setVisibility(View.GONE);
                findViewById(R.id.sub_details).setVisibility(View.GONE);
                // Each type "H" entry overwrites the fields, so the last one in the list is shown.
                // With no "H" entry, the fields keep their previous text.
                for (int i = 0; i < msdetailsobj.size(); i++) {
                    if ("H".equals(msdetailsobj.get(i).getType())) {

                        ((TextView) findViewById(R.id.mainval_item_id)).setText(trimmedText(msdetailsobj.get(i).getLineItemID()));
                        ((TextView) findViewById(R.id.desc_value)).setText(trimmedText(msdetailsobj.get(i).getItemDescription()));
                        ((TextView) findViewById(R.id.exhibitor_value)).setText(trimmedText(msdetailsobj.get(i).getExhibitorName()));
                        ((TextView) findViewById(R.id.show_value)).setText(trimmedText(msdetailsobj.get(i).getShowName()));
                        ((TextView) findViewById(R.id.stand_value)).setText(trimmedText(msdetailsobj.get(i).getStandNo()));
                        ((TextView) findViewById(R.id.mawb_value)).setText(trimmedText(msdetailsobj.get(i).getMAWB()));
                        ((TextView) findViewById(R.id.hawb_value)).setText(trimmedText(msdetailsobj.get(i).getHAWB()));
                        ((TextView) findViewById(R.id.select_statusmain)).setText(trimmedText(msdetailsobj.get(i).getStatus()));
                        ((TextView) findViewById(R.id.qty_value)).setText(trimmedText(msdetailsobj.get(i).getQty()));
                        // Warehouse and location are written only for the two warehouse statuses.
                        // For other statuses, those fields keep whatever text they already held.
                        if ("Agility Warehouse IN".equals(msdetailsobj.get(i).getStatus()) || "Agility Warehouse OUT".equals(msdetailsobj.get(i).getStatus())) {

                            if (TextUtils.isEmpty(msdetailsobj.get(i).getWarehouse())) {
                                ((EditText) findViewById(R.id.select_warehousemain)).setText("");
                            } else {
                                ((EditText) findViewById(R.id.select_warehousemain)).setText(msdetailsobj.get(i).getWarehouse().toString().trim());
                            }
                            if (TextUtils.isEmpty(msdetailsobj.get(i).getLocation())) {
                                ((EditText) findViewById(R.id.select_locationmain)).setText("");
                            } else {
                                ((EditText) findViewById(R.id.select_locationmain)).setText(msdetailsobj.get(i).getLocation());
                            }
                        }
                    }
                }
            }
        });
        // Closes the screen with the push-right animation, like onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                finish();
            }
        });


    }/** *****************************************
     * onCreate end  ************************************ */

    private static String trimmedText(Object value) {
        // Returns "" for null and the trimmed text otherwise, so a value of "  12 " is shown as
        // "12".
        return value == null ? "" : value.toString().trim();
    }

    /**
     * Handled here without calling super: the activity finishes with the push-right transition,
     * the same as the back button.
     */
    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    /**
     * Writes the sub panel from every entry whose type text equals Type, so the last match wins.
     * For example, with entries [H, D1, D2] and Type "D", the views show D2. An empty Type writes
     * nothing. A null type becomes the text "null" through String.valueOf, so it matches only that
     * literal.
     */
    public void SerialMainandSub(String Type) {
        subdetailsobj.clear();
        // With no entries, every sub view keeps its layout text.
        if (msdetailsobj.size() > 0) {
            for (ScanResponsePojo mList : msdetailsobj) {
                if (!(Type.length() == 0)) {
                    if (String.valueOf(mList.getType()).equals(Type)) {
                        // Each field is cleared when its value is empty and otherwise set to the
                        // trimmed value, so the views always reflect the last matching entry.
                        if (TextUtils.isEmpty(mList.getLineItemID())) {
                            ((TextView) findViewById(R.id.subval_item_id)).setText("");
                        } else {
                            ((TextView) findViewById(R.id.subval_item_id)).setText(mList.getLineItemID().toString().trim());
                        }
                        if (TextUtils.isEmpty(mList.getItemDescription())) {
                            ((TextView) findViewById(R.id.subdesc_value)).setText("");
                        } else {
                            ((TextView) findViewById(R.id.subdesc_value)).setText(mList.getItemDescription().toString().trim());

                        }
                        if (TextUtils.isEmpty(mList.getExhibitorName())) {
                            ((TextView) findViewById(R.id.subexhibitor_value)).setText("");
                        } else {
                            ((TextView) findViewById(R.id.subexhibitor_value)).setText(mList.getExhibitorName().toString().trim());

                        }
                        if (TextUtils.isEmpty(mList.getShowName())) {
                            ((TextView) findViewById(R.id.subshow_value)).setText("");
                        } else {
                            ((TextView) findViewById(R.id.subshow_value)).setText(mList.getShowName().toString().trim());

                        }
                        if (TextUtils.isEmpty(mList.getStandNo())) {
                            ((TextView) findViewById(R.id.substand_value)).setText("");
                        } else {
                            ((TextView) findViewById(R.id.substand_value)).setText(mList.getStandNo().toString().trim());

                        }
                        if (TextUtils.isEmpty(mList.getMAWB())) {
                            ((TextView) findViewById(R.id.submawb_value)).setText("");
                        } else {
                            ((TextView) findViewById(R.id.submawb_value)).setText(mList.getMAWB().toString().trim());

                        }
                        if (TextUtils.isEmpty(mList.getHAWB())) {
                            ((TextView) findViewById(R.id.subhawb_value)).setText("");
                        } else {
                            ((TextView) findViewById(R.id.subhawb_value)).setText(mList.getHAWB().toString().trim());

                        }
                        if (TextUtils.isEmpty(mList.getStatus())) {
                            ((TextView) findViewById(R.id.subselect_statusmain)).setText("");
                        } else {
                            ((TextView) findViewById(R.id.subselect_statusmain)).setText(mList.getStatus().toString().trim());

                        }
                        if (TextUtils.isEmpty(mList.getQty())) {
                            ((TextView) findViewById(R.id.subqty_value)).setText("");
                        } else {
                            ((TextView) findViewById(R.id.subqty_value)).setText(mList.getQty().toString().trim());

                        }
                        // Sub warehouse and location fields are written only for the two warehouse
                        // statuses, inside a try so a failure there leaves the other fields
                        // already written.
                        if ("Agility Warehouse IN".equals(mList.getStatus()) || "Agility Warehouse OUT".equals(mList.getStatus())) {
                            try {
                                if (TextUtils.isEmpty(mList.getWarehouse())) {
                                    ((EditText) findViewById(R.id.subselect_warehousemain)).setText("");
                                } else {
                                    ((EditText) findViewById(R.id.subselect_warehousemain)).setText(mList.getWarehouse().toString().trim());

                                }
                                if (TextUtils.isEmpty(mList.getLocation())) {
                                    ((EditText) findViewById(R.id.subselect_locationmain)).setText("");
                                } else {
                                    ((EditText) findViewById(R.id.subselect_locationmain)).setText(mList.getLocation());

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /** Loads the main status list from the server **/
    public void ServiceMainDetailsWebAPI() {
        // Fetches the main status drop-down and fills the arrException pair, under its own
        // spinner.
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        String url = Global.Url + "DropDownList/88";

        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The endpoint is passed as a full URL with the bearer token.
        Call<ExceptionlistPOJO[]> call = apiService.serviceExceptionlist(url, "Bearer " + TokenID);
        call.enqueue(new Callback<ExceptionlistPOJO[]>() {
            @Override
            public void onResponse(Call<ExceptionlistPOJO[]> call, Response<ExceptionlistPOJO[]> response) {
                int code = response.code();
                try {
                    if (code == 200) {
                        ExceptionlistPOJO[] result = response.body();
                        // Appends without clearing, so it relies on being called once per activity
                        // instance. A null body makes result.length throw into the catch.
                        for (int i = 0; i < result.length; i++) {
                            // String.valueOf turns a null value into the text "null", which then
                            // sits in the list like any other entry.
                            arrException.add(String.valueOf(result[i].getITEMVALUE()));
                            arrExceptionIds.add(String.valueOf(result[i].getITEMTYPEID()));
                        }
                        final ArrayAdapter<String> choicesAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrException);
                        choicesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        status_list.setAdapter(choicesAdapter);
                        dialog.dismiss();

                    } else {
                        // A 401 on this list triggers the same logout path as a rejected save.
                        if (code == 401) {
                            dialog.dismiss();
                            com.fenrito.etrack.ui.Unauthorized.showDialogOnclick(mContext, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    _appPrefs.saveRememberMe(false);
                                    Intent intent = new Intent(mContext, LoginScreen.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                    finish();
                                }
                            });
                        } else {
                            // Other non-200 codes close the spinner without a message.
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ExceptionlistPOJO[]> call, Throwable t) {
                // A failure leaves arrException empty, so every main save stops at the status
                // check.
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }

    /**
     * Loads the sub status list from the server
     **/
    public void ServiceSubDetailsWebAPI() {
        // Fetches the sub status drop-down into the arrsubdetails pair. Unlike the main list, any
        // non-200 reply, including 401, only closes the spinner.
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        String url = Global.Url + "DropDownList/99";
        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ExceptionlistPOJO[]> call = apiService.serviceExceptionlist(url, "Bearer " + TokenID);
        call.enqueue(new Callback<ExceptionlistPOJO[]>() {
            @Override
            public void onResponse(Call<ExceptionlistPOJO[]> call, Response<ExceptionlistPOJO[]> response) {
                int code = response.code();
                try {
                    if (code == 200) {
                        ExceptionlistPOJO[] result = response.body();
                        // Appends to the pair, keeping names and IDs at the same index.
                        for (int i = 0; i < result.length; i++) {
                            arrsubdetails.add(String.valueOf(result[i].getITEMVALUE()));
                            arrsubdetailsIds.add(String.valueOf(result[i].getITEMTYPEID()));
                        }
                        final ArrayAdapter<String> choicesAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrsubdetails);
                        choicesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sub_list.setAdapter(choicesAdapter);
                        dialog.dismiss();

                    } else {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ExceptionlistPOJO[]> call, Throwable t) {
                // A failure leaves the sub pair empty, so the sub picker opens empty and every sub
                // save stops at the status check.
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }

    /** Warehouse List **/
    public void WarehouseServiceList() {
        // Loads the warehouses for the current MasterID into the warehouse pair that the warehouse
        // picker and both saves use.
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        masdID = sharedPreferences.getString("MasterID", "");
        // MasterID becomes the last path segment; an empty preference leaves the URL ending in
        // "SelectWList/".
        String url = Global.Url + "CRUDWHouseData/SelectWList/" + masdID;
        WarehouseRequestAPI warehouseRequestAPI = new WarehouseRequestAPI();
        warehouseRequestAPI.setWID(warehouseRequestAPI.getWID());
        warehouseRequestAPI.setWarehouseID(warehouseRequestAPI.getWarehouseID());
        warehouseRequestAPI.setWarehouseName(warehouseRequestAPI.getWarehouseName());
        warehouseRequestAPI.setCountryID(warehouseRequestAPI.getCountryID());
        warehouseRequestAPI.setCountryName(warehouseRequestAPI.getCountryName());
        warehouseRequestAPI.setTimeZone(warehouseRequestAPI.getTimeZone());
        warehouseRequestAPI.setCreateUser(warehouseRequestAPI.getCreateUser());
        warehouseRequestAPI.setPageNumber(warehouseRequestAPI.getPageNumber());
        warehouseRequestAPI.setPageSize(warehouseRequestAPI.getPageSize());
        warehouseRequestAPI.setSortOrder(warehouseRequestAPI.getSortOrder());
        warehouseRequestAPI.setSortColumn(warehouseRequestAPI.getSortColumn());
        warehouseRequestAPI.setTotalRecord(warehouseRequestAPI.getTotalRecord());
        warehouseRequestAPI.setFiltered(warehouseRequestAPI.getFiltered());
        warehouseRequestAPI.setMarkForDelete(warehouseRequestAPI.getMarkForDelete());
        // The request body is a new WarehouseRequestAPI sent with the bearer token.
        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<WarehouseResponseAPI>> call = apiService.GetWarehouseList(url, "Bearer " + TokenID, warehouseRequestAPI);
        call.enqueue(new Callback<ArrayList<WarehouseResponseAPI>>() {
            @Override
            public void onResponse(Call<ArrayList<WarehouseResponseAPI>> call, Response<ArrayList<WarehouseResponseAPI>> response) {
                int code = response.code();
                try {
                    if (code == 200) {
                        wobjList = response.body();
                        // An empty list shows the connection message, and the warehouse picker
                        // stays empty.
                        if (wobjList.size() > 0) {
                            for (int i = 0; i < wobjList.size(); i++) {
                                // WID goes to arrwaredetails and WarehouseID to arrwaredetailsIds
                                // at the same index.
                                arrwaredetails.add(String.valueOf(wobjList.get(i).getWID()));
                                arrwaredetailsIds.add(String.valueOf(wobjList.get(i).getWarehouseID()));
                            }

                            final ArrayAdapter<String> choicesAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrwaredetailsIds);
                            choicesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sub_list.setAdapter(choicesAdapter);
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                        }
                    }
                    // Non-200 replies close the spinner without a message.
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WarehouseResponseAPI>> call, Throwable t) {
                // On failure the warehouse pair stays empty, and the warehouse lookup in either
                // save falls into its catch.
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /** Locations List of the selected warehouse **/
    public void LocationsServiceList(String statusList) {
        // Loads the locations of one warehouse. statusList must be an entry of arrwaredetailsIds,
        // because its index selects the WID sent to the server.
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        masdID = sharedPreferences.getString("MasterID", "");
        // The MasterID is re-read here, so the URL uses the current preference value.
        String url = Global.Url + "CrudLocation/SelectlocationDll/" + masdID;
        LocationRequestAPI locationRequestAPI = new LocationRequestAPI();
        locationRequestAPI.setLocationID(locationRequestAPI.getLocationID());
        // The index links the display text to its WID. For example, "WH-B" at index 1 with
        // arrwaredetails ["5","9"] sends Warehouse 9.
        int index = arrwaredetailsIds.indexOf(statusList);
        Log.v("DevLog", "________________" + arrwaredetails.get(index) + "{{{{{{{{" + index);
        // The numeric WID is sent as Warehouse, and the field's current display text, which the
        // picker has just set to the same value, is sent as WarehouseID.
        locationRequestAPI.setWarehouse(Integer.parseInt(arrwaredetails.get(index)));
        locationRequestAPI.setWarehouseID(((EditText) findViewById(R.id.select_warehousemain)).getText().toString());

        locationRequestAPI.setDescription(locationRequestAPI.getDescription());
        locationRequestAPI.setPageNumber(locationRequestAPI.getPageNumber());
        locationRequestAPI.setPageSize(locationRequestAPI.getPageSize());
        locationRequestAPI.setSortOrder(locationRequestAPI.getSortOrder());
        locationRequestAPI.setSortColumn(locationRequestAPI.getSortColumn());
        locationRequestAPI.setTotalRecord(locationRequestAPI.getTotalRecord());
        locationRequestAPI.setFiltered(locationRequestAPI.getFiltered());
        locationRequestAPI.setMarkForDelete(locationRequestAPI.getMarkForDelete());

        // The spinner covers the request, and the location picker sees the list the warehouse
        // picker has just cleared.
        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<LocationResponseAPI>> call1 = apiService.GetLocationListglobal(url, "Bearer " + TokenID, locationRequestAPI);
        call1.enqueue(new Callback<ArrayList<LocationResponseAPI>>() {
            @Override
            public void onResponse(Call<ArrayList<LocationResponseAPI>> call, Response<ArrayList<LocationResponseAPI>> response) {
                int code = response.code();
                try {
                    if (code == 200) {
                        // The body replaces lobjList. A null body throws into the catch, which
                        // only closes the spinner.
                        lobjList = response.body();
                        if (lobjList.size() > 0) {
                            for (int i = 0; i < lobjList.size(); i++) {
                                // Appends LocationID to arrlocdetails and the description to
                                // arrlocdetailsIds at the same index, into the lists the warehouse
                                // picker emptied.
                                arrlocdetails.add(String.valueOf(lobjList.get(i).getLocationID()));
                                arrlocdetailsIds.add(String.valueOf(lobjList.get(i).getDescription()));
                            }
                            final ArrayAdapter<String> choicesAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrlocdetailsIds);
                            choicesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sub_list.setAdapter(choicesAdapter);
                        } else {
                            ((EditText) findViewById(R.id.select_locationmain)).setText("");
                            // An empty result puts "NO location found" into the location field,
                            // and the location picker then shows its "No Location Found." message.
                            if (lobjList.size() == 0) {
                                ((EditText) findViewById(R.id.select_locationmain)).setText("NO location found");
                            } else {
                                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                            }
                        }
                    }
                    // Non-200 replies close the spinner and leave the location lists empty.
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<LocationResponseAPI>> call, Throwable t) {
                // On failure the location lists stay empty, so the location picker shows "No
                // Location Found.".
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).show();
            }
        });
    }


}
