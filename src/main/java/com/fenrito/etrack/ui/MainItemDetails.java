/*
 * Shows one line item and its sub items, lets the user change their status, warehouse and
 * location, and sends each change to a REST service through Retrofit. onCreate reads the
 * serialized rows from the launching intent, fills the header fields from the row of type H, and
 * hands the rows of type D to ListAdapter through SerialMainandSub. Dropdown data arrives
 * asynchronously. Status labels and warehouses load at start, and locations load once a warehouse
 * is picked. Each is kept as a pair of parallel lists, where the index of a shown label gives the
 * id sent to the server. After an update returns 200, the header row is selected again and this
 * same screen is restarted with the fresh rows, replacing the current one.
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
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Portrait-only activity whose state lives in fields shared by the click handlers and the Retrofit
 * callbacks. The callbacks write those fields when a response arrives, so a handler that runs
 * before its download finishes still sees empty lists.
 */
public class MainItemDetails extends Activity {

    /**
     * Used only when the status dropdown request answers 401, to turn remember-me off before the
     * login screen is opened.
     */
    AppPreferences _appPrefs;
    Context mContext;
    TextView save;
    String[] main_status = null;
    Boolean subclick = false;
    Button back, backClose, SubDetails, MainDetails;
    EditText stats_list;
    ArrayList<ScanResponsePojo> mdataList;
    ListView msList, status_list, sub_list, statussub_list;
    /**
     * TokenID goes as a Bearer header on every request here. itemID is the line item id of the
     * header row, and it is what each reselect after a save asks for. masdID is read from
     * preferences again just before each request that puts it in a URL. statusList holds the label
     * most recently picked in any picker.
     */
    String masdID = null, hawb = null, itemID = "", TokenID = null, statusList = "", statussublist = "", mainstatus = "";
    /**
     * msdetailsobj is the full list passed in through the intent. subdetailsobj holds only its
     * rows of type D and is the exact list the sub item ListView's adapter is built on, so a click
     * position indexes it directly.
     */
    ArrayList<ScanResponsePojo> msdetailsobj = new ArrayList<>();
    ArrayList<ScanResponsePojo> subdetailsobj = new ArrayList<>();
    /**
     * Each is replaced by the body of the latest warehouse or location response; the string lists
     * below are rebuilt from them.
     */
    ArrayList<WarehouseResponseAPI> wobjList = new ArrayList<>();
    ArrayList<LocationResponseAPI> lobjList = new ArrayList<>();
    ArrayAdapter<String> status_adapter, status_adaptersub;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * Parallel lists from the status dropdown. arrException holds the labels shown in the pickers,
     * and arrExceptionIds holds the matching ids at the same index. If the label picked sits at
     * index 2, the id at index 2 is what a save sends.
     */
    ArrayList<String> arrException = new ArrayList<>();
    ArrayList<String> arrExceptionIds = new ArrayList<>();
    /**
     * The same label and id pairing, filled from the second dropdown request; no picker in this
     * class reads it.
     */
    ArrayList<String> arrsubdetails = new ArrayList<>();
    ArrayList<String> arrsubdetailsIds = new ArrayList<>();
    //Warehouse
    ArrayList<String> arrwaredetails = new ArrayList<>();
    /**
     * arrwaredetailsIds holds the warehouse labels shown to the user, from getWarehouseID.
     * arrwaredetails holds the matching getWID numbers that saves send. Example: with
     * arrwaredetails ["7","9"] and arrwaredetailsIds ["W1","W2"], picking "W2" gives index 1, and
     * parseInt turns it into the id 9.
     */
    ArrayList<String> arrwaredetailsIds = new ArrayList<>();
    //Location
    ArrayList<String> arrlocdetails = new ArrayList<>();
    /**
     * arrlocdetailsIds holds the location descriptions shown in the picker, and arrlocdetails the
     * matching LocationID numbers. Both stay empty until a warehouse is picked on this screen,
     * because only LocationsServiceList fills them and only the warehouse pickers call it.
     */
    ArrayList<String> arrlocdetailsIds = new ArrayList<>();

    /**
     * Body of the reselect that follows a save; when it is not empty it becomes the ARRAYLIST of
     * the restarted screen.
     */
    ArrayList<ScanResponsePojo> depotsave = new ArrayList<>();
    String datachage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.maindetails);
        mContext = this;
        _appPrefs = new AppPreferences(getApplicationContext());
        // HAWB and Token come from the default shared preferences. The token is read once here and
        // used unchanged for the life of this screen.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        hawb = preferences.getString("HAWB", "");
        TokenID = preferences.getString("Token", "");
        Intent i = getIntent();
        Bundle bundle = i.getBundleExtra("BUNDLE");
        // The launching intent must carry a Bundle under BUNDLE holding a serialized ArrayList
        // under ARRAYLIST, as the restarts below build it. Without that bundle, getSerializable is
        // called on null and onCreate stops here.
        msdetailsobj = (ArrayList<ScanResponsePojo>) bundle.getSerializable("ARRAYLIST");
        // Scans every row, and each row of type H overwrites the header fields. With two H rows,
        // the last one's values and line item id are the ones kept. Every row's getType must be
        // non-null for contentEquals.
        for (int id = 0; id < msdetailsobj.size(); id++) {
            if (msdetailsobj.get(id).getType().contentEquals("H")) {
                itemID = msdetailsobj.get(id).getLineItemID();
                mainstatus = msdetailsobj.get(id).getStatus();
                ((TextView) findViewById(R.id.desc_value)).setText(msdetailsobj.get(id).getItemDescription());
                ((TextView) findViewById(R.id.exhibitor_value)).setText(msdetailsobj.get(id).getExhibitorName());
                ((TextView) findViewById(R.id.show_value)).setText(msdetailsobj.get(id).getShowName());
                ((TextView) findViewById(R.id.stand_value)).setText(msdetailsobj.get(id).getStandNo());
                ((TextView) findViewById(R.id.mawb_value)).setText(msdetailsobj.get(id).getMAWB());
                ((TextView) findViewById(R.id.hawb_value)).setText(msdetailsobj.get(id).getHAWB());
                ((TextView) findViewById(R.id.select_statusmain)).setText(msdetailsobj.get(id).getStatus());
                ((TextView) findViewById(R.id.val_item_id)).setText(msdetailsobj.get(id).getLineItemID());
                ((TextView) findViewById(R.id.qty_value)).setText(msdetailsobj.get(id).getQty());
                // The warehouse and location views are shown only for the two warehouse IN and OUT
                // statuses. For any other status they keep whatever visibility the layout gives
                // them.
                if (msdetailsobj.get(id).getStatus().contentEquals("Agility Warehouse IN")||msdetailsobj.get(id).getStatus().contentEquals("Agility Warehouse OUT")){
                    findViewById(R.id.a_value).setVisibility(View.VISIBLE);
                    findViewById(R.id.b_value).setVisibility(View.VISIBLE);
                    // TextUtils.isEmpty is true for null as well as "", so a missing warehouse
                    // shows as an empty field rather than the text of a null.
                    if (TextUtils.isEmpty(msdetailsobj.get(id).getWarehouse())) {
                        ((EditText) findViewById(R.id.select_warehousemain)).setText("");
                    } else {
                        ((EditText) findViewById(R.id.select_warehousemain)).setText(msdetailsobj.get(id).getWarehouse());
                    }
                    if (TextUtils.isEmpty(msdetailsobj.get(id).getLocation())) {
                        ((EditText) findViewById(R.id.select_locationmain)).setText("");
                    } else {
                        ((EditText) findViewById(R.id.select_locationmain)).setText(msdetailsobj.get(id).getLocation());
                    }
                }
            }
        }
        // Must run before msList gets its click listener below, because SerialMainandSub is what
        // finds and assigns msList. The three requests after it only enqueue work and return at
        // once, so none of their lists is filled when onCreate ends.
        SerialMainandSub("D");
        // Fills arrException and arrExceptionIds, which both save handlers need to turn a status
        // label into an id. A save tapped before this returns finds no match.
        ServiceMainDetailsWebAPI();
        ServiceSubDetailsWebAPI();
        WarehouseServiceList();
        backClose = findViewById(R.id.btn_CloseH);
        back = findViewById(R.id.btn_back);
        SubDetails = findViewById(R.id.sub_details);
        MainDetails = findViewById(R.id.main_details);
        // stats_list is the same view as the header status field filled above. Picking a status
        // therefore writes straight into the text that the header save reads.
        stats_list = findViewById(R.id.select_statusmain);
        save = findViewById(R.id.txt_save);
        backClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button sets the slide transition and then finishes the screen, the
                // same as the back key.
                MainItemDetails.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                MainItemDetails.this.finish();
            }
        });
        // Header save builds an update of type H from the header fields. If the service returns
        // 200, it selects the header row again and restarts this screen with the result.
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // The spinner is dismissed on every callback path of the update, and on the
                    // success path before the reselect spinner opens.
                    AlertDialog dialoghawb = new SpotsDialog(mContext, R.style.Custom);
                    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences((mContext));
                    masdID = preferences.getString("MasterID", "");
                    // The update URL is the base from Global.Url, then the update path, then the
                    // MasterID stored in preferences. An absent MasterID leaves the last path
                    // segment empty.
                    String inputURL = Global.Url + "CRUDLineItemsMobile/Update/" + masdID;
                    ScanRequestPojo scan = new ScanRequestPojo();
                    // Each call that sets a field to its own getter keeps the value a new
                    // ScanRequestPojo starts with. Among these fields, only status is taken from
                    // the screen.
                    scan.setItemDescription(scan.getItemDescription());
                    scan.setExhibitorName(scan.getExhibitorName());
                    scan.setShowName(scan.getShowName());
                    scan.setStandNo(scan.getStandNo());
                    scan.setMAWB(scan.getMAWB());
                    scan.setHAWB(scan.getHAWB());
                    scan.setStatus(((TextView)findViewById(R.id.select_statusmain)).getText().toString());
                    scan.setQty(scan.getQty());
                    // For the two warehouse statuses, the shown warehouse and location labels are
                    // mapped back to numeric ids through their parallel lists.
                    if (((TextView)findViewById(R.id.select_statusmain)).getText().toString().contentEquals("Agility Warehouse IN")||((TextView)findViewById(R.id.select_statusmain)).getText().toString().contentEquals("Agility Warehouse OUT")) {
                        try {
                            // An empty field, or text containing "null", is sent as id 0. The
                            // "null" text comes from views filled by joining a null value to "".
                            if(!TextUtils.isEmpty(((EditText) findViewById(R.id.select_warehousemain)).getText().toString())&&(!((EditText) findViewById(R.id.select_warehousemain)).getText().toString().contains("null"))) {
                                // A label missing from arrwaredetailsIds gives index -1, and get
                                // throws. The catch below prints it, so this id and the location
                                // id after it stay at their defaults, but the request is still
                                // sent.
                                int index = arrwaredetailsIds.indexOf(((EditText) findViewById(R.id.select_warehousemain)).getText().toString());
                                scan.setWarehouseID(Integer.parseInt(arrwaredetails.get(index)));
                            } else {
                                scan.setWarehouseID(0);
                            }
                            if(!TextUtils.isEmpty(((EditText) findViewById(R.id.select_locationmain)).getText().toString())&&(!((EditText) findViewById(R.id.select_locationmain)).getText().toString().contains("null"))) {
                                // Same mapping for the location: the description's index in
                                // arrlocdetailsIds picks the LocationID at that index in
                                // arrlocdetails.
                                int index = arrlocdetailsIds.indexOf(((EditText) findViewById(R.id.select_locationmain)).getText().toString());
                                scan.setLocationID(Integer.parseInt(arrlocdetails.get(index)));
                            } else {
                                scan.setLocationID(0);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // For any other status, both ids stay at the values a new request object
                        // starts with.
                        scan.setWarehouseID(scan.getWarehouseID());
                        scan.setLocationID(scan.getLocationID());
                    }
                    // Type H marks the header row, and itemID ties the update to the line item
                    // found in onCreate.
                    scan.setType("H");
                    scan.setLineItemID(itemID);
                    // The labels are sent alongside the ids, so the server gets both forms for the
                    // same warehouse and location.
                    if (((TextView)findViewById(R.id.select_statusmain)).getText().toString().contentEquals("Agility Warehouse IN")||((TextView)findViewById(R.id.select_statusmain)).getText().toString().contentEquals("Agility Warehouse OUT")) {
                        if (TextUtils.isEmpty(((EditText) findViewById(R.id.select_warehousemain)).getText().toString())) {
                            scan.setWarehouse("");
                        } else {
                            scan.setWarehouse(((EditText) findViewById(R.id.select_warehousemain)).getText().toString());
                        }
                        if (TextUtils.isEmpty(((EditText) findViewById(R.id.select_locationmain)).getText().toString())) {
                            scan.setLocation("");
                        } else {
                            scan.setLocation(((EditText) findViewById(R.id.select_locationmain)).getText().toString());
                        }
                    } else {
                        scan.setWarehouse(scan.getWarehouse());
                        scan.setLocation(scan.getLocation());
                    }
                    scan.setJobID(scan.getJobID());
                    // Looks up the status id by its label. If the label is not in arrException,
                    // indexOf gives -1 and get throws. The outer catch then prints it, and neither
                    // the spinner nor the request starts.
                    int index = arrException.indexOf(((TextView) findViewById(R.id.select_statusmain)).getText().toString());
                    scan.setStatusID(Integer.parseInt(arrExceptionIds.get(index)));
                    scan.setJobNumber(scan.getJobNumber());
                    scan.setSource("Mobile");
                    // The spinner opens only after the request is fully built, so a failure while
                    // building leaves no spinner on screen.
                    dialoghawb.show();
                    // GetScanList serves both update and select here, and the URL decides which
                    // one runs. The request body is the ScanRequestPojo, and the token goes in as
                    // a Bearer header.
                    Call<ArrayList<ScanResponsePojo>> call = ApiClient.getClient().create(ApiInterface.class).GetScanList(inputURL, "Bearer " + TokenID, scan);
                    call.enqueue(new Callback<ArrayList<ScanResponsePojo>>() {
                        @Override
                        public void onResponse(Call<ArrayList<ScanResponsePojo>> call, retrofit2.Response<ArrayList<ScanResponsePojo>> response) {
                            // Only 200 counts as saved. Any other code closes the spinner and
                            // shows a save error, with no retry.
                            if (response.code() == 200) {
                                try {
                                    dialoghawb.dismiss();
                                    // A second spinner for the reselect, separate from the update
                                    // spinner closed just above.
                                    final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
                                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences((mContext));
                                    masdID = preferences.getString("MasterID", "");
                                    // The reselect uses the select path with the same MasterID.
                                    // Its body carries only type H and the header itemID; every
                                    // other field keeps its default.
                                    String inputURL = Global.Url + "CRUDLineItemsMobile/Select/" + masdID;
                                    ScanRequestPojo scan = new ScanRequestPojo();
                                    scan.setItemDescription(scan.getItemDescription());
                                    scan.setExhibitorName(scan.getExhibitorName());
                                    scan.setShowName(scan.getShowName());
                                    scan.setStandNo(scan.getStandNo());
                                    scan.setMAWB(scan.getMAWB());
                                    scan.setHAWB(scan.getHAWB());
                                    scan.setStatus(scan.getStatus());
                                    scan.setQty(scan.getQty());
                                    scan.setWarehouseID(scan.getWarehouseID());
                                    scan.setLocationID(scan.getLocationID());
                                    scan.setType("H");
                                    scan.setLineItemID(itemID);
                                    scan.setWarehouse(scan.getWarehouse());
                                    scan.setLocation(scan.getLocation());
                                    scan.setJobID(scan.getJobID());
                                    scan.setStatusID(scan.getStatusID());
                                    scan.setJobNumber(scan.getJobNumber());
                                    scan.setSource(scan.getSource());
                                    dialog.show();
                                    Call<ArrayList<ScanResponsePojo>> selectCall = ApiClient.getClient().create(ApiInterface.class).GetScanList(inputURL, "Bearer " + TokenID, scan);
                                    selectCall.enqueue(new Callback<ArrayList<ScanResponsePojo>>() {
                                        @Override
                                        public void onResponse(Call<ArrayList<ScanResponsePojo>> call, retrofit2.Response<ArrayList<ScanResponsePojo>> response) {
                                            int statuscode = response.code();
                                            try {
                                                if (statuscode == 200) {
                                                    // An empty body keeps this screen and shows a
                                                    // message. A non-empty body replaces the screen.
                                                    depotsave = response.body();
                                                    if (depotsave.size() == 0) {
                                                        Snackbar.make(findViewById(android.R.id.content), "HAWB/MAWB doesn't Exists in eTrack", Snackbar.LENGTH_LONG).setAction("OK", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                            }
                                                        }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                                                    }
                                                    if (depotsave.size() > 0) {
                                                        // Restarts with the fresh rows. A new instance of
                                                        // this activity receives them in the same BUNDLE and
                                                        // ARRAYLIST shape that onCreate reads, and this one
                                                        // finishes so Back does not return to the old
                                                        // values.
                                                        Intent intent = new Intent(mContext, MainItemDetails.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable("ARRAYLIST", depotsave);
                                                        intent.putExtra("BUNDLE", bundle);
                                                        startActivity(intent);
                                                        finish();
                                                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                                    }
                                                }
                                                // Reached after any reselect code. For non-200 codes
                                                // the spinner just closes, with no message.
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                                dialog.dismiss();
                                                e.printStackTrace();
                                            }
                                        }
                                        @Override
                                        public void onFailure(Call<ArrayList<ScanResponsePojo>> call, Throwable t) {
                                            // The update already returned 200, so only the refresh
                                            // is lost here, and the screen keeps the values as
                                            // edited.
                                            dialog.dismiss();
                                            // The action's handler is empty, so tapping it only
                                            // closes the snackbar.
                                            Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                                        }
                                    });

                                } catch (Exception e) {
                                    dialoghawb.dismiss();
                                    e.printStackTrace();
                                }
                            } else {
                                dialoghawb.dismiss();
                                Snackbar.make(findViewById(android.R.id.content), "Unable to save. Please try again.", Snackbar.LENGTH_LONG).show();
                            }
                        }
                        @Override
                        public void onFailure(Call<ArrayList<ScanResponsePojo>> call, Throwable t) {
                            dialoghawb.dismiss();
                            Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Tapping a sub item opens an edit dialog for that row. position indexes subdetailsobj
        // because msList's adapter is built on that same list.
        msList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, final int position, long id) {
                LayoutInflater li = LayoutInflater.from(MainItemDetails.this);
                View promptsView = li.inflate(R.layout.maindetails_dialog, null);
                // Not cancelable, so the dialog closes only through its cancel button or after the
                // update response.
                alertDialogBuilder = new AlertDialog.Builder(MainItemDetails.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(promptsView);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                // Final so the nested picker handlers can write into the very row object that the
                // list shows.
                final ScanResponsePojo sublist = subdetailsobj.get(position);
                ((TextView) promptsView.findViewById(R.id.val_item_id)).setText("" + sublist.getLineItemID());
                ((TextView) promptsView.findViewById(R.id.desc_value)).setText("" + sublist.getItemDescription());
                ((TextView) promptsView.findViewById(R.id.stand_value)).setText("" + sublist.getStandNo());
                ((TextView) promptsView.findViewById(R.id.qty_value)).setText("" + sublist.getQty());
                ((TextView) promptsView.findViewById(R.id.select_status)).setText("" + sublist.getStatus());
                // Values joined to "" show a null as the text "null", which the save handler below
                // treats the same as an empty field.
                if (sublist.getStatus().contentEquals("Agility Warehouse IN") || sublist.getStatus().contentEquals("Agility Warehouse OUT")) {
                    (promptsView.findViewById(R.id.warehouse_location)).setVisibility(View.VISIBLE);
                    (promptsView.findViewById(R.id.location)).setVisibility(View.VISIBLE);
                    ((EditText) promptsView.findViewById(R.id.select_warehouseG)).setText("" + sublist.getWarehouse());
                    ((EditText) promptsView.findViewById(R.id.select_locationG)).setText("" + sublist.getLocation());
                } else {
                    (promptsView.findViewById(R.id.warehouse_location)).setVisibility(View.GONE);
                    (promptsView.findViewById(R.id.location)).setVisibility(View.GONE);
                }
                (promptsView.findViewById(R.id.save_details)).setOnClickListener(new View.OnClickListener() {
                    // Sub item save. It has the same shape as the header save, but with type D,
                    // the line item id taken from the dialog, and an early return on an unknown
                    // status.
                    public void onClick(final View v) {
                        AlertDialog dialoghawb = new SpotsDialog(mContext, R.style.Custom);
                        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences((mContext));
                        masdID = preferences.getString("MasterID", "");
                        String inputURL = Global.Url + "CRUDLineItemsMobile/Update/" + masdID;
                        ScanRequestPojo scan = new ScanRequestPojo();
                        scan.setItemDescription(scan.getItemDescription());
                        scan.setExhibitorName(scan.getExhibitorName());
                        scan.setShowName(scan.getShowName());
                        scan.setStandNo(scan.getStandNo());
                        scan.setMAWB(scan.getMAWB());
                        scan.setHAWB(scan.getHAWB());
                        // The status comes from the dialog field, which the status picker below
                        // writes into.
                        scan.setStatus(((TextView) promptsView.findViewById(R.id.select_status)).getText().toString());
                        scan.setQty(scan.getQty());
                        if (((TextView) promptsView.findViewById(R.id.select_status)).getText().toString().contentEquals("Agility Warehouse IN")||((TextView) promptsView.findViewById(R.id.select_status)).getText().toString().contentEquals("Agility Warehouse OUT")){
                            try {
                                // An empty field, or one showing "null" from a missing value, is
                                // sent as warehouse id 0.
                                if(!TextUtils.isEmpty(((EditText) promptsView.findViewById(R.id.select_warehouseG)).getText().toString())&&(!((EditText) promptsView.findViewById(R.id.select_warehouseG)).getText().toString().contains("null"))) {
                                    // A label not in arrwaredetailsIds gives -1, and get throws.
                                    // The catch leaves both ids at their defaults, and the save
                                    // still goes ahead.
                                    int index = arrwaredetailsIds.indexOf(((EditText) promptsView.findViewById(R.id.select_warehouseG)).getText().toString());
                                    scan.setWarehouseID(Integer.parseInt(arrwaredetails.get(index)));
                                } else {
                                    scan.setWarehouseID(0);
                                }
                                if(!TextUtils.isEmpty(((EditText) promptsView.findViewById(R.id.select_locationG)).getText().toString())&&(!((EditText) promptsView.findViewById(R.id.select_locationG)).getText().toString().contains("null"))) {
                                    int index = arrlocdetailsIds.indexOf(((EditText) promptsView.findViewById(R.id.select_locationG)).getText().toString());
                                    scan.setLocationID(Integer.parseInt(arrlocdetails.get(index)));
                                } else {
                                    scan.setLocationID(0);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            // For any other status, the ids keep the values a new request object
                            // starts with.
                            scan.setWarehouseID(scan.getWarehouseID());
                            scan.setLocationID(scan.getLocationID());
                        }
                        // Type D marks a sub item row, as opposed to the header's H.
                        scan.setType("D");
                        // The line item id is the one shown in the dialog, which was copied from
                        // the tapped row.
                        scan.setLineItemID(((TextView) promptsView.findViewById(R.id.val_item_id)).getText().toString());
                        if (((TextView) promptsView.findViewById(R.id.select_status)).getText().toString().contentEquals("Agility Warehouse IN")||((TextView) promptsView.findViewById(R.id.select_status)).getText().toString().contentEquals("Agility Warehouse OUT")) {
                            if (TextUtils.isEmpty(((EditText) promptsView.findViewById(R.id.select_warehouseG)).getText().toString())) {
                                scan.setWarehouse("");
                            } else {
                                scan.setWarehouse(((EditText) promptsView.findViewById(R.id.select_warehouseG)).getText().toString());
                            }
                            if (TextUtils.isEmpty(((EditText) promptsView.findViewById(R.id.select_locationG)).getText().toString())) {
                                scan.setLocation("");
                            } else {
                                scan.setLocation(((EditText) promptsView.findViewById(R.id.select_locationG)).getText().toString());
                            }
                        } else {
                            scan.setWarehouse(scan.getWarehouse());
                            scan.setLocation(scan.getLocation());
                        }
                        scan.setJobID(scan.getJobID());
                        // Unlike the header save, an unknown status label returns here before the
                        // spinner is shown. The edit dialog stays open, and nothing is sent.
                        int index1 = arrException.indexOf(((TextView) promptsView.findViewById(R.id.select_status)).getText().toString());
                        if (index1 < 0) {
                            return;
                        }
                        scan.setStatusID(Integer.parseInt(arrExceptionIds.get(index1)));
                        scan.setJobNumber(scan.getJobNumber());
                        scan.setSource("Mobile");
                        dialoghawb.show();
                        // Same endpoint method and Bearer header as the header save; the update
                        // path picks the operation.
                        Call<ArrayList<ScanResponsePojo>> call = ApiClient.getClient().create(ApiInterface.class).GetScanList(inputURL, "Bearer " + TokenID, scan);
                        call.enqueue(new Callback<ArrayList<ScanResponsePojo>>() {
                            @Override
                            public void onResponse(Call<ArrayList<ScanResponsePojo>> call, retrofit2.Response<ArrayList<ScanResponsePojo>> response) {
                                // Both the spinner and the edit dialog close whatever the code. A
                                // non-200 response gives no message, and the edits stay only in
                                // the list.
                                int statuscode = response.code();
                                dialoghawb.dismiss();
                                alertDialog.dismiss();
                                if (statuscode == 200) {
                                    try {
                                        dialoghawb.dismiss();
                                        alertDialog.dismiss();
                                        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
                                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences((mContext));
                                        masdID = preferences.getString("MasterID", "");
                                        // The reselect asks for the header row by itemID, not for
                                        // the edited sub row. The restart therefore loads the same
                                        // set of rows this screen was opened with, as the server
                                        // now holds them.
                                        String inputURL = Global.Url + "CRUDLineItemsMobile/Select/" + masdID;
                                        ScanRequestPojo scan = new ScanRequestPojo();
                                        scan.setItemDescription(scan.getItemDescription());
                                        scan.setExhibitorName(scan.getExhibitorName());
                                        scan.setShowName(scan.getShowName());
                                        scan.setStandNo(scan.getStandNo());
                                        scan.setMAWB(scan.getMAWB());
                                        scan.setHAWB(scan.getHAWB());
                                        scan.setStatus(scan.getStatus());
                                        scan.setQty(scan.getQty());
                                        scan.setWarehouseID(scan.getWarehouseID());
                                        scan.setLocationID(scan.getLocationID());
                                        scan.setType("H");
                                        scan.setLineItemID(itemID);
                                        scan.setWarehouse(scan.getWarehouse());
                                        scan.setLocation(scan.getLocation());
                                        scan.setJobID(scan.getJobID());
                                        scan.setStatusID(scan.getStatusID());
                                        scan.setJobNumber(scan.getJobNumber());
                                        scan.setSource(scan.getSource());
                                        dialog.show();
                                        Call<ArrayList<ScanResponsePojo>> selectCall = ApiClient.getClient().create(ApiInterface.class).GetScanList(inputURL, "Bearer " + TokenID, scan);
                                        selectCall.enqueue(new Callback<ArrayList<ScanResponsePojo>>() {
                                            @Override
                                            public void onResponse(Call<ArrayList<ScanResponsePojo>> call, retrofit2.Response<ArrayList<ScanResponsePojo>> response) {
                                                int statuscode = response.code();
                                                try {
                                                    if (statuscode == 200) {
                                                        // Same outcome handling as the header reselect: an
                                                        // empty body leaves a message, a non-empty one
                                                        // restarts this screen.
                                                        depotsave = response.body();
                                                        if (depotsave.size() == 0) {
                                                            Snackbar.make(findViewById(android.R.id.content), "HAWB/MAWB doesn't Exists in eTrack", Snackbar.LENGTH_LONG).setAction("OK", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                }
                                                            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                                                        }
                                                        if (depotsave.size() > 0) {
                                                            Intent intent = new Intent(mContext, MainItemDetails.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putSerializable("ARRAYLIST", depotsave);
                                                            intent.putExtra("BUNDLE", bundle);
                                                            startActivity(intent);
                                                            // Finishing right after startActivity leaves only
                                                            // the new instance in the back stack for this item.
                                                            finish();
                                                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                                        }
                                                    }
                                                    dialog.dismiss();
                                                } catch (Exception e) {
                                                    dialog.dismiss();
                                                    e.printStackTrace();
                                                }
                                            }
                                            @Override
                                            public void onFailure(Call<ArrayList<ScanResponsePojo>> call, Throwable t) {
                                                // The sub item update already returned 200, so only
                                                // the refresh is lost, and the list keeps its
                                                // in-memory values.
                                                dialog.dismiss();
                                                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                    }
                                                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                                            }
                                        });

                                    } catch (Exception e) {
                                        dialoghawb.dismiss();
                                        e.printStackTrace();
                                    }
                                }
                                dialoghawb.dismiss();
                            }
                            @Override
                            public void onFailure(Call<ArrayList<ScanResponsePojo>> call, Throwable t) {
                                // On network failure the edit dialog stays open, so the user can
                                // tap save again.
                                dialoghawb.dismiss();
                                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                            }
                        });
                    }
                });
                ((EditText) promptsView.findViewById(R.id.select_status)).setOnClickListener(new View.OnClickListener() {
                    // The status picker for the sub item uses arrException, the same label list
                    // the header picker uses, so both save lookups match against one list.
                    public void onClick(View v) {
                        View view = LayoutInflater.from(MainItemDetails.this).inflate(R.layout.status_list, null);
                        alertDialogBuilder = new AlertDialog.Builder(MainItemDetails.this);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setView(view);
                        final AlertDialog dialogg = alertDialogBuilder.create();
                        ((TextView) view.findViewById(R.id.dia_lbl_header)).setText("Select Status");
                        status_list = (ListView) view.findViewById(R.id.lv_status);
                        // The adapter wraps arrException itself, so it lists whatever labels have
                        // been loaded by the time the picker opens.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrException);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        status_list.setAdapter(adapter);
                        status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                                // The chosen label goes into the dialog's status field, which save
                                // reads. The warehouse and location rows are shown or hidden to
                                // match it.
                                statusList = status_list.getItemAtPosition(position).toString();
                                ((EditText) promptsView.findViewById(R.id.select_status)).setText(statusList);
                                if (statusList.contentEquals("Agility Warehouse IN") || statusList.contentEquals("Agility Warehouse OUT")) {
                                    (promptsView.findViewById(R.id.warehouse_location)).setVisibility(View.VISIBLE);
                                    (promptsView.findViewById(R.id.location)).setVisibility(View.VISIBLE);
                                    dialogg.dismiss();
                                } else {
                                    (promptsView.findViewById(R.id.warehouse_location)).setVisibility(View.GONE);
                                    (promptsView.findViewById(R.id.location)).setVisibility(View.GONE);
                                    dialogg.dismiss();
                                }
                            }
                        });
                        ((TextView) view.findViewById(R.id.btncancel)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialogg.dismiss();
                            }
                        });
                        dialogg.show();
                    }
                });
                ((EditText) promptsView.findViewById(R.id.select_locationG)).setOnClickListener(new View.OnClickListener() {
                    // Location picker for the sub item, offering the descriptions loaded by the
                    // last warehouse pick.
                    public void onClick(View v) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.status_list, null);
                        alertDialogBuilder = new AlertDialog.Builder(mContext);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setView(view);
                        final AlertDialog dialogg = alertDialogBuilder.create();
                        ((TextView) view.findViewById(R.id.dia_lbl_header)).setText("Select Status");
                        status_list = (ListView) view.findViewById(R.id.lv_status);
                        // The list stays empty until a warehouse has been picked on this screen,
                        // so this guard shows a message instead of an empty picker.
                        if (arrlocdetailsIds.size() > 0) {
                            ArrayAdapter<String> adapterlocation = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrlocdetailsIds);
                            adapterlocation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            status_list.setAdapter(adapterlocation);
                            status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> a, View v, int i1, long id) {
                                    statusList = status_list.getItemAtPosition(i1).toString();
                                    ((EditText) promptsView.findViewById(R.id.select_locationG)).setText(statusList);
                                    // position is the sub item opened in this dialog
                                    subdetailsobj.get(position).setLocation(statusList);
                                    // Binding a new adapter makes the list row show the new
                                    // location at once. The change lives only in the row object
                                    // until a save succeeds.
                                    msList = (ListView) findViewById(R.id.list_sub_items);
                                    msList.setAdapter(new MainItemDetails.ListAdapter(mContext, R.id.list_sub_items, subdetailsobj));
                                    dialogg.dismiss();

                                }
                            });
                            ((TextView) view.findViewById(R.id.btncancel)).setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialogg.dismiss();
                                }
                            });
                            dialogg.show();
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), "No Location Found.", Snackbar.LENGTH_LONG).setAction("OK", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                        }
                    }
                });

                ((EditText) promptsView.findViewById(R.id.select_warehouseG)).setOnClickListener(new View.OnClickListener() {
                    // Warehouse picker for the sub item. A pick also reloads the locations for the
                    // chosen warehouse.
                    public void onClick(View v) {
                        View view = LayoutInflater.from(MainItemDetails.this).inflate(R.layout.status_list, null);
                        alertDialogBuilder = new AlertDialog.Builder(MainItemDetails.this);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setView(view);
                        final AlertDialog dialogg = alertDialogBuilder.create();
                        ((TextView) view.findViewById(R.id.dia_lbl_header)).setText("Select Status");
                        status_list = (ListView) view.findViewById(R.id.lv_status);
                        ArrayAdapter<String> adapterwarehouse = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrwaredetailsIds);
                        adapterwarehouse.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        status_list.setAdapter(adapterwarehouse);
                        status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> a, View v, int i1, long id) {
                                statusList = status_list.getItemAtPosition(i1).toString();
                                // The warehouse is written to the row object first, so the rebound
                                // list shows it straight away.
                                subdetailsobj.get(position).setWarehouse(statusList);
                                ((EditText) promptsView.findViewById(R.id.select_warehouseG)).setText(statusList);
                                msList = (ListView) findViewById(R.id.list_sub_items);
                                msList.setAdapter(new MainItemDetails.ListAdapter(mContext, R.id.list_sub_items, subdetailsobj));
                                dialogg.dismiss();
                                // Both location lists are cleared first because
                                // LocationsServiceList appends to them. Without this, locations of
                                // the previous warehouse would stay mixed in. The location
                                // field is emptied for the same reason.
                                ((EditText) promptsView.findViewById(R.id.select_locationG)).setText("");
                                arrlocdetails.clear();
                                arrlocdetailsIds.clear();
                                // statusList was picked from arrwaredetailsIds itself, so
                                // LocationsServiceList finds it and its index is valid.
                                LocationsServiceList(statusList);
                                dialogg.dismiss();
                            }
                        });
                        ((TextView) view.findViewById(R.id.btncancel)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialogg.dismiss();
                            }
                        });
                        dialogg.show();
                    }
                });
                (promptsView.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
                    // Cancel only closes the dialog. Any warehouse or location already written
                    // into the row object by a picker stays in the list.
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                // Every handler above is attached before the dialog is shown; each tap builds a
                // fresh dialog view, so no handler carries over from an earlier row.
                alertDialog.show();
            }
        });
        // Returns from the sub item list to the header panel. This button and SubDetails each hide
        // themselves and show the other, so only one view is visible at a time.
        MainDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.lbl_sub_header).setVisibility(View.GONE);
                findViewById(R.id.lbl_header).setVisibility(View.VISIBLE);
                findViewById(R.id.main_details).setVisibility(View.GONE);
                findViewById(R.id.list_sub_items).setVisibility(View.GONE);
                findViewById(R.id.main_item_details).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_CloseH).setVisibility(View.VISIBLE);
                findViewById(R.id.sub_details).setVisibility(View.VISIBLE);
            }
        });
        // Header status picker. It writes the chosen label into stats_list and shows or hides the
        // header warehouse and location views to match.
        stats_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View View = LayoutInflater.from(MainItemDetails.this).inflate(R.layout.status_list, null);
                alertDialogBuilder = new AlertDialog.Builder(MainItemDetails.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(View);
                final AlertDialog dialogg = alertDialogBuilder.create();
                ((TextView) View.findViewById(R.id.dia_lbl_header)).setText("Select Status");
                status_list = (ListView) View.findViewById(R.id.lv_status);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrException);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                status_list.setAdapter(adapter);
                status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        statusList = status_list.getItemAtPosition(i).toString();
                        stats_list.setText(statusList);
                        // Only the two warehouse statuses show the a_value and b_value views; any
                        // other label hides them.
                        if (statusList.contentEquals("Agility Warehouse IN") || statusList.contentEquals("Agility Warehouse OUT")) {
                            (findViewById(R.id.a_value)).setVisibility(View.VISIBLE);
                            (findViewById(R.id.b_value)).setVisibility(View.VISIBLE);
                            dialogg.dismiss();
                        } else {
                            (findViewById(R.id.a_value)).setVisibility(View.GONE);
                            (findViewById(R.id.b_value)).setVisibility(View.GONE);
                            dialogg.dismiss();
                        }
                    }
                });
                ((TextView) View.findViewById(R.id.btncancel)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogg.dismiss();
                    }
                });
                dialogg.show();
            }
        });
        ((EditText) findViewById(R.id.select_warehousemain)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.status_list, null);
                alertDialogBuilder = new AlertDialog.Builder(mContext);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(view);
                final AlertDialog dialogg = alertDialogBuilder.create();
                ((TextView) view.findViewById(R.id.dia_lbl_header)).setText("Select Status");
                status_list = (ListView) view.findViewById(R.id.lv_status);
                ArrayAdapter<String> adapterwarehouse = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrwaredetailsIds);
                adapterwarehouse.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                status_list.setAdapter(adapterwarehouse);
                status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                        // The picked label is what the header save later maps back to a WID
                        // through arrwaredetailsIds.
                        statusList = status_list.getItemAtPosition(position).toString();
                        ((EditText) findViewById(R.id.select_warehousemain)).setText(statusList);
                        // Cleared before reloading because LocationsServiceList appends. The
                        // header location field is emptied too, so a location of the old warehouse
                        // is not saved with the new one.
                        ((EditText) findViewById(R.id.select_locationmain)).setText("");
                        arrlocdetails.clear();
                        arrlocdetailsIds.clear();
                        // The label comes from arrwaredetailsIds itself, so the lookup inside
                        // LocationsServiceList finds it.
                        LocationsServiceList(statusList);
                        dialogg.dismiss();
                    }
                });
                ((TextView) view.findViewById(R.id.btncancel)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogg.dismiss();
                    }
                });
                dialogg.show();
            }
        });
        ((EditText) findViewById(R.id.select_locationmain)).setOnClickListener(new View.OnClickListener() {
            // Header location picker. It offers the descriptions loaded by the last warehouse pick
            // from either the header or a sub item dialog.
            public void onClick(View v) {
                View view = LayoutInflater.from(MainItemDetails.this).inflate(R.layout.status_list, null);
                alertDialogBuilder = new AlertDialog.Builder(MainItemDetails.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(view);
                final AlertDialog dialogg = alertDialogBuilder.create();
                ((TextView) view.findViewById(R.id.dia_lbl_header)).setText("Select Status");
                status_list = (ListView) view.findViewById(R.id.lv_status);
                // The location list stays empty until a warehouse has been picked, so a message is
                // shown instead of an empty picker.
                if (arrlocdetailsIds.size() > 0) {
                    ArrayAdapter<String> adapterlocation = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrlocdetailsIds);
                    adapterlocation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    status_list.setAdapter(adapterlocation);
                    status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                            statusList = status_list.getItemAtPosition(position).toString();
                            ((EditText) findViewById(R.id.select_locationmain)).setText(statusList);
                            dialogg.dismiss();
                        }
                    });
                    ((TextView) view.findViewById(R.id.btncancel)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialogg.dismiss();
                        }
                    });
                    dialogg.show();
                } else {
                    Snackbar.make(findViewById(android.R.id.content), "No Location Found.", Snackbar.LENGTH_LONG).setAction("OK", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                }
            }
        });
        // Shows the sub item list and the button that leads back, and hides the header panel and
        // the close button.
        SubDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.lbl_sub_header).setVisibility(View.VISIBLE);
                findViewById(R.id.lbl_header).setVisibility(View.GONE);
                findViewById(R.id.main_details).setVisibility(View.VISIBLE);
                findViewById(R.id.list_sub_items).setVisibility(View.VISIBLE);
                findViewById(R.id.main_item_details).setVisibility(View.GONE);
                findViewById(R.id.btn_CloseH).setVisibility(View.GONE);
                findViewById(R.id.sub_details).setVisibility(View.GONE);
            }
        });
    }

    /**
     * The back key behaves like the close button. It sets the slide transition and finishes
     * without calling super; finish alone closes the screen.
     */
    public void onBackPressed() {
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        this.finish();
    }

    /**
     * Fills subdetailsobj with the rows of msdetailsobj whose type equals jobStatus, then binds
     * msList to them. Clearing first means a repeat call rebuilds the list instead of adding to
     * it. An empty jobStatus leaves the list empty, and a null type becomes "null" through valueOf
     * and never matches. Example: rows of types H, D, D with "D" give a list of two.
     */
    public void SerialMainandSub(String jobStatus) {
        subdetailsobj.clear();
        if (msdetailsobj.size() > 0) {
            for (ScanResponsePojo l : msdetailsobj) {
                if (jobStatus.length() != 0) {
                    if (String.valueOf(l.getType()).equals(jobStatus)) {
                        subdetailsobj.add(l);
                    }
                }
            }
        }
        // This is where msList is first assigned, so it must run before anything uses msList.
        msList = findViewById(R.id.list_sub_items);
        msList.setAdapter(new MainItemDetails.ListAdapter(mContext, R.id.list_sub_items, subdetailsobj));
    }

    /**
     * Draws one row per ScanResponsePojo with the substatus_list_item layout. It holds the same
     * list object it was built on, so changes written to those rows show after the next rebind.
     */
    class ListAdapter extends ArrayAdapter<ScanResponsePojo> {
        private ArrayList<ScanResponsePojo> mdataList;

        ListAdapter(Context c, int r, ArrayList<ScanResponsePojo> items) {
            super(c, r, items);
            this.mdataList = items;
        }

        @Override
        @NonNull
        public View getView(int i, View convertView, @NonNull ViewGroup parent) {
            try {
                if (convertView == null) {
                    // Inflates a row only when there is no recycled view; otherwise the recycled
                    // one is filled again below.
                    convertView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.substatus_list_item, null);
                }
                ScanResponsePojo objList = mdataList.get(i);
                if (objList != null) {
                    // A row of type H is hidden. SerialMainandSub("D") keeps H rows out of the
                    // list this screen builds.
                    if (objList.getType().toString().trim().contentEquals("H")){
                        convertView.findViewById(R.id.rlt_main).setVisibility(View.GONE);
                        convertView.setVisibility(View.GONE);
                    } else {
                        // The number shown is position plus one, so the first row reads 1 and the
                        // third reads 3.
                        convertView.findViewById(R.id.rlt_main).setVisibility(View.VISIBLE);
                        ((TextView) convertView.findViewById(R.id.unique_id_sub)).setText(String.valueOf(i+1).toString().trim());
                        ((TextView) convertView.findViewById(R.id.val_item_desc)).setText("" + objList.getItemDescription());
                        ((TextView) convertView.findViewById(R.id.val_customer)).setText("" + objList.getStandNo());
                        ((EditText) convertView.findViewById(R.id.select_status)).setText("" + objList.getStatus());
                        ((TextView) convertView.findViewById(R.id.val_item_qty)).setText("" + objList.getQty());
                        ((TextView) convertView.findViewById(R.id.val_item_id)).setText("" + objList.getLineItemID());
                        // The warehouse and location rows are shown only for the two warehouse
                        // statuses, matching the edit dialog and the header.
                        if (objList.getStatus().contentEquals("Agility Warehouse IN") || objList.getStatus().contentEquals("Agility Warehouse OUT")) {
                            (convertView.findViewById(R.id.warehouse_location)).setVisibility(View.VISIBLE);
                            (convertView.findViewById(R.id.location)).setVisibility(View.VISIBLE);
                            ((EditText) convertView.findViewById(R.id.select_warehouseG)).setText("" + objList.getWarehouse());
                            ((EditText) convertView.findViewById(R.id.select_locationG)).setText("" + objList.getLocation());
                        } else {
                            (convertView.findViewById(R.id.warehouse_location)).setVisibility(View.GONE);
                            (convertView.findViewById(R.id.location)).setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while binding is printed, and the view is returned as far as it
                // was filled.
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Loads status labels and ids from DropDownList/88 into arrException and arrExceptionIds. It
     * appends without clearing, so it relies on being called once per screen, which onCreate does.
     */
    public void ServiceMainDetailsWebAPI() {
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        String inputURL = Global.Url + "DropDownList/88";
        dialog.show();
        Call<ExceptionlistPOJO[]> call = ApiClient.getClient().create(ApiInterface.class).serviceExceptionlist(inputURL, "Bearer " + TokenID);
        call.enqueue(new Callback<ExceptionlistPOJO[]>() {
            @Override
            public void onResponse(Call<ExceptionlistPOJO[]> call, retrofit2.Response<ExceptionlistPOJO[]> response) {
                int statuscode = response.code();
                try {
                    if (statuscode == 200) {
                        // Labels come from getITEMVALUE and ids from getITEMTYPEID, added at the
                        // same index, which keeps both save lookups aligned.
                        ExceptionlistPOJO[] resourcesArray = response.body();
                        for (int i = 0; i < resourcesArray.length; i++) {
                            arrException.add(String.valueOf(resourcesArray[i].getITEMVALUE()));
                            arrExceptionIds.add(String.valueOf(resourcesArray[i].getITEMTYPEID()));
                        }
                        ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrException);
                        adapter_state.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // status_list is the list view of whichever picker was opened last; each
                        // picker also builds its own adapter on arrException when it opens.
                        status_list.setAdapter(adapter_state);
                        dialog.dismiss();
                    } else if (statuscode == 401) {
                        dialog.dismiss();
                        // On 401, the listener passed to Unauthorized turns remember-me off and
                        // opens LoginScreen with FLAG_ACTIVITY_CLEAR_TOP. That clears any
                        // activities above an existing LoginScreen in the task, and the listener
                        // then finishes this screen.
                        Unauthorized.showDialogOnclick(mContext, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                _appPrefs.saveRememberMe(false);
                                Intent intent = new Intent(mContext, LoginScreen.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                finish();
                            }
                        });
                    } else {
                        // Any other code only closes the spinner, and the status lists stay empty.
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ExceptionlistPOJO[]> call, Throwable t) {
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }

    /**
     * Loads the DropDownList/99 labels and ids into arrsubdetails and arrsubdetailsIds, in the
     * same parallel shape as the status list.
     */
    public void ServiceSubDetailsWebAPI() {
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        String inputURL = Global.Url + "DropDownList/99";
        dialog.show();
        Call<ExceptionlistPOJO[]> call = ApiClient.getClient().create(ApiInterface.class).serviceExceptionlist(inputURL, "Bearer " + TokenID);
        call.enqueue(new Callback<ExceptionlistPOJO[]>() {
            @Override
            public void onResponse(Call<ExceptionlistPOJO[]> call, retrofit2.Response<ExceptionlistPOJO[]> response) {
                int statuscode = response.code();
                try {
                    if (statuscode == 200) {
                        ExceptionlistPOJO[] resourcesArray = response.body();
                        for (int i = 0; i < resourcesArray.length; i++) {
                            // Labels come from getITEMVALUE and ids from getITEMTYPEID, at
                            // matching indexes.
                            arrsubdetails.add(String.valueOf(resourcesArray[i].getITEMVALUE()));
                            arrsubdetailsIds.add(String.valueOf(resourcesArray[i].getITEMTYPEID()));
                        }
                        ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrsubdetails);
                        adapter_state.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sub_list.setAdapter(adapter_state);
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
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }

    /**
     * Loads the warehouse list for the stored MasterID and fills the two warehouse lists that
     * every warehouse picker and save lookup uses. Called once, from onCreate.
     */
    public void WarehouseServiceList() {
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        masdID = preferences.getString("MasterID", "");
        String inputURL = Global.Url + "CRUDWHouseData/SelectWList/" + masdID;
        // Each call that sets a field to its own getter leaves the request with the values a new
        // WarehouseRequestAPI starts with.
        WarehouseRequestAPI scan = new WarehouseRequestAPI();
        scan.setWID(scan.getWID());
        scan.setWarehouseID(scan.getWarehouseID());
        scan.setWarehouseName(scan.getWarehouseName());
        scan.setCountryID(scan.getCountryID());
        scan.setCountryName(scan.getCountryName());
        scan.setTimeZone(scan.getTimeZone());
        scan.setCreateUser(scan.getCreateUser());
        scan.setPageNumber(scan.getPageNumber());
        scan.setPageSize(scan.getPageSize());
        scan.setSortOrder(scan.getSortOrder());
        scan.setSortColumn(scan.getSortColumn());
        scan.setTotalRecord(scan.getTotalRecord());
        scan.setFiltered(scan.getFiltered());
        scan.setMarkForDelete(scan.getMarkForDelete());
        dialog.show();
        // Same Bearer header as the other requests; the request object goes as the body.
        Call<ArrayList<WarehouseResponseAPI>> call = ApiClient.getClient().create(ApiInterface.class).GetWarehouseList(inputURL, "Bearer " + TokenID, scan);
        call.enqueue(new Callback<ArrayList<WarehouseResponseAPI>>() {
            @Override
            public void onResponse(Call<ArrayList<WarehouseResponseAPI>> call, retrofit2.Response<ArrayList<WarehouseResponseAPI>> response) {
                int statuscode = response.code();
                try {
                    if (statuscode == 200) {
                        wobjList = response.body();
                        // An empty list shows the connection message even though the request
                        // returned 200, and the warehouse pickers then open empty.
                        if (wobjList.size() > 0) {
                            for (int i = 0; i < wobjList.size(); i++) {
                                // WID goes into arrwaredetails and the shown label into
                                // arrwaredetailsIds at the same index, so a label's index gives
                                // its WID.
                                arrwaredetails.add(String.valueOf(wobjList.get(i).getWID()));
                                arrwaredetailsIds.add(String.valueOf(wobjList.get(i).getWarehouseID()));
                            }
                            ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrwaredetailsIds);
                            adapter_state.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sub_list.setAdapter(adapter_state);
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                        }
                    }
                    // For non-200 codes nothing is shown; only the spinner closes.
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ArrayList<WarehouseResponseAPI>> call, Throwable t) {
                // On failure the warehouse lists stay empty for the rest of this screen's life,
                // since nothing calls this again.
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the locations of one warehouse. warehousess must be a label in arrwaredetailsIds, or
     * indexOf gives -1 and get throws outside any try, back into the caller's click handler. Both
     * callers pass a label picked from that list and clear the location lists first, since results
     * are appended.
     */
    public void LocationsServiceList(String warehousess) {
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        masdID = preferences.getString("MasterID", "");
        String inputURL = Global.Url + "CrudLocation/SelectlocationDll/" + masdID;
        LocationRequestAPI scan = new LocationRequestAPI();
        scan.setLocationID(scan.getLocationID());
        int index = arrwaredetailsIds.indexOf(warehousess);
        // Example: label "W2" at index 1, with arrwaredetails ["7","9"], sends Warehouse 9.
        scan.setWarehouse(Integer.parseInt(arrwaredetails.get(index)));
        // WarehouseID is taken from the header warehouse field, whichever picker called this.
        scan.setWarehouseID(((EditText) findViewById(R.id.select_warehousemain)).getText().toString());
        scan.setDescription(scan.getDescription());
        scan.setPageNumber(scan.getPageNumber());
        scan.setPageSize(scan.getPageSize());
        scan.setSortOrder(scan.getSortOrder());
        scan.setSortColumn(scan.getSortColumn());
        scan.setTotalRecord(scan.getTotalRecord());
        scan.setFiltered(scan.getFiltered());
        scan.setMarkForDelete(scan.getMarkForDelete());
        dialog.show();
        Call<ArrayList<LocationResponseAPI>> call = ApiClient.getClient().create(ApiInterface.class).GetLocationListglobal(inputURL, "Bearer " + TokenID, scan);
        call.enqueue(new Callback<ArrayList<LocationResponseAPI>>() {
            @Override
            public void onResponse(Call<ArrayList<LocationResponseAPI>> call, retrofit2.Response<ArrayList<LocationResponseAPI>> response) {
                int statuscode = response.code();
                try {
                    if (statuscode == 200) {
                        // Results are appended to the location lists, which the callers cleared
                        // just before calling.
                        lobjList = response.body();
                        if (lobjList.size() > 0) {
                            for (int i = 0; i < lobjList.size(); i++) {
                                // LocationID goes into arrlocdetails and the description into
                                // arrlocdetailsIds at the same index, so a shown description maps
                                // back to its id.
                                arrlocdetails.add(String.valueOf(lobjList.get(i).getLocationID()));
                                arrlocdetailsIds.add(String.valueOf(lobjList.get(i).getDescription()));
                            }
                            ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrlocdetailsIds);
                            adapter_state.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sub_list.setAdapter(adapter_state);
                        } else {
                            ((EditText) findViewById(R.id.select_locationmain)).setText("");
                            // An empty result writes a notice into the header location field
                            // instead of leaving it blank, and the location pickers then report
                            // that nothing was found.
                            if (lobjList.size() == 0) {
                                ((EditText) findViewById(R.id.select_locationmain)).setText("NO location found");
                            } else {
                                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                            }
                        }
                    }
                    // For non-200 codes the location lists stay empty, and only the spinner
                    // closes.
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ArrayList<LocationResponseAPI>> call, Throwable t) {
                // On failure the lists stay as the caller cleared them, so the location pickers
                // show their empty message until another warehouse pick succeeds.
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).show();
            }
        });
    }
}
