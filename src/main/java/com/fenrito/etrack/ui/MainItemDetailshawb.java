/*
 * Shows the details of one shipment item passed in through intent extras and lets the user pick a
 * status, a warehouse and a location from lists loaded from the server. onCreate reads the bearer
 * token from default shared preferences and fills the read-only fields from the extras. It then
 * starts two asynchronous calls: one fills the status options and one fills the warehouse lists.
 * Picking a warehouse clears the location lists and calls LocationsServiceList, which turns the
 * picked warehouse ID into its WID through two parallel lists and then loads that warehouse's
 * locations. All picker dialogs share the alertDialog, alertDialogBuilder, status_list and
 * statusList fields, which each picker reassigns when it opens. The inner ListAdapter draws
 * sub-item rows, and each row has its own status picker that writes back into subdetailsobj.
 */
package com.fenrito.etrack.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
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
import com.fenrito.etrack.model.ScanResponsePojo;
import com.fenrito.etrack.model.WarehouseRequestAPI;
import com.fenrito.etrack.model.WarehouseResponseAPI;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainItemDetailshawb extends Activity{
    Context mContext;
    Button back;
    String[] main_status = null;
    String masdID = null;
    String hawb = null;
    /**
     * Bearer token read once in onCreate; each request sends it as "Bearer " plus this value, so a
     * missing token sends only the prefix.
     */
    String TokenID = null;
    /**
     * Holds the last value picked in any of the three main pickers; the warehouse picker passes it
     * on to LocationsServiceList.
     */
    String statusList = "";
    String statussublist = "";
    /**
     * status_list is reassigned each time a main picker dialog opens, so it always points at the
     * list in the most recently opened dialog.
     */
    ListView status_list,sub_list,statussub_list,msList;
    /**
     * Shared by every picker, so an item click or cancel dismisses whichever dialog was created
     * last.
     */
    AlertDialog alertDialog;
    AlertDialog.Builder alertDialogBuilder;
    ArrayList<ScanResponsePojo> msdetailsobj = new ArrayList<ScanResponsePojo>();
    ArrayList<ScanResponsePojo> subdetailsobj = new ArrayList<ScanResponsePojo>();
    ArrayList<WarehouseResponseAPI> wobjList = new ArrayList<WarehouseResponseAPI>();
    ArrayList<LocationResponseAPI> lobjList = new ArrayList<LocationResponseAPI>();
    /**
     * Parallel to arrExceptionIds: index i in both lists comes from the same server entry, and
     * arrException holds the text shown in the status picker.
     */
    ArrayList<String> arrException = new ArrayList<String>();
    ArrayList<String> arrExceptionIds = new ArrayList<String>();
    /**
     * Backs the per-row status picker in ListAdapter.
     */
    ArrayList<String> arrsubdetails = new ArrayList<String>();
    ArrayList<String> arrsubdetailsIds = new ArrayList<String>();
    /**
     * arrwaredetails holds WIDs and arrwaredetailsIds holds warehouse IDs, paired by index;
     * LocationsServiceList relies on this pairing to turn a picked ID into its WID.
     */
    ArrayList<String> arrwaredetails = new ArrayList<String>();
    ArrayList<String> arrwaredetailsIds = new ArrayList<String>();
    /**
     * arrlocdetails holds location IDs and arrlocdetailsIds holds descriptions, paired by index;
     * the location picker shows the descriptions.
     */
    ArrayList<String> arrlocdetails = new ArrayList<String>();
    ArrayList<String> arrlocdetailsIds = new ArrayList<String>();
    ArrayAdapter<String> status_adaptersub;
    EditText stats_list;
    /**
     * Bundle.getInt returns 0 when the key is absent, so a missing quantity shows as 0.
     */
    int mQty=0;
    /**
     * Copies of the intent extras; the String field mWarehouse is shadowed later in onCreate by a
     * local EditText of the same name.
     */
    String mItemDescription = "";
    String mExhibitorName = "";
    String mShowName = "";
    String mStandNo = "";
    String mMMAWB = "";
    String mMHAWB = "";
    String mStatus = "";
    String mWarehouse = "";
    String mLocation = "";

    AppPreferences _appPrefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The launching intent must carry the extras read below; the string extras other than
        // MLocation are trimmed through toString(), so each of them must be non-null.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.hawbsubdetails);
        mContext=this;
        _appPrefs = new AppPreferences(getApplicationContext());
        // Defaults to an empty string when no token has been saved.
        TokenID = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Token", "");
        Bundle bundle = this.getIntent().getExtras();
        mItemDescription = bundle.getString("MItemDescription");
        mExhibitorName = bundle.getString("MExhibitorName");
        mShowName = bundle.getString("MShowName");
        mStandNo = bundle.getString("MStandNo");
        mMMAWB = bundle.getString("MMAWB");
        mMHAWB = bundle.getString("MHAWB");
        mStatus = bundle.getString("MStatus");
        mQty=bundle.getInt("MQty");
        mWarehouse=bundle.getString("MWarehouse");
        mLocation=bundle.getString("MLocation");

        TextView itemDesc = (TextView) findViewById(R.id.desc_value);
        itemDesc.setText(mItemDescription.toString().trim());
        TextView exhibitorName = (TextView) findViewById(R.id.exhibitor_value);
        exhibitorName.setText(mExhibitorName.toString().trim());
        TextView showName = (TextView) findViewById(R.id.show_value);
        showName.setText(mShowName.toString().trim());
        TextView standNo = (TextView) findViewById(R.id.stand_value);
        standNo.setText(mStandNo.toString().trim());
        TextView mmawb= (TextView) findViewById(R.id.mawb_value);
        mmawb.setText(mMMAWB.toString().trim());
        TextView hawb= (TextView) findViewById(R.id.hawb_value);
        hawb.setText(mMHAWB.toString().trim());
        EditText mStatusVal= (EditText)findViewById(R.id.select_statusmain);
        mStatusVal.setText(mStatus.toString().trim());
        TextView qty= (TextView) findViewById(R.id.qty_value);
        qty.setText(String.valueOf(mQty));

        // Warehouse and location are only shown for the Agility warehouse statuses
        if(!mWarehouse.toString().trim().contentEquals("null")){
            // Exact, case-sensitive match after trimming; any other status leaves the warehouse
            // and location fields as the layout defines them.
            if(mStatus.toString().trim().contentEquals("Agility Warehouse IN")||mStatus.toString().trim().contentEquals("Agility Warehouse OUT")) {
                // TextUtils.isEmpty is true for both null and "", and either case blanks the
                // field; a non-empty warehouse is trimmed, while the location is set untrimmed.
                if (TextUtils.isEmpty(mWarehouse)) {
                    ((EditText) findViewById(R.id.select_warehousemain)).setText("");
                } else {
                    ((EditText) findViewById(R.id.select_warehousemain)).setText(mWarehouse.trim());
                }
                if (TextUtils.isEmpty(mLocation)) {
                    ((EditText) findViewById(R.id.select_locationmain)).setText("");
                } else {
                    ((EditText) findViewById(R.id.select_locationmain)).setText(mLocation);
                }
            }
        }


        // Both calls are enqueued asynchronously and run side by side, so the pickers show empty
        // lists until their callbacks fill the backing lists. A dialog opened later shows the
        // loaded entries because its adapter wraps the same list objects.
        ServiceMainDetailsWebAPI();
        WarehouseServiceList();

        back = (Button) findViewById(R.id.btn_back);
        stats_list = (EditText) findViewById(R.id.select_statusmain);

        // Status picker: inflates status_list, lists arrException and writes the chosen text into
        // the status field. Because it is not cancelable, only a pick or the cancel text closes
        // it.
        stats_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(MainItemDetailshawb.this);
                View promptsView = li.inflate(R.layout.status_list, null);
                alertDialogBuilder = new AlertDialog.Builder(
                        MainItemDetailshawb.this);

                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(promptsView);
                alertDialog = alertDialogBuilder.create();
                TextView header = (TextView) promptsView.findViewById(R.id.dia_lbl_header);
                header.setText("Select Status");
                status_list = (ListView) promptsView.findViewById(R.id.lv_status);

                ArrayAdapter adapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_dropdown_item, arrException);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                status_list.setAdapter(adapter);

                status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view,
                                            int position, long id) {
                        // The item text is stored in the shared statusList as well as shown in the
                        // field.
                        statusList = status_list.getItemAtPosition(position).toString();
                        stats_list.setText(statusList);
                        alertDialog.dismiss();
                    }
                });

                TextView cancel = (TextView) promptsView.findViewById(R.id.btncancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();

            }
        });

        // This local shadows the String field mWarehouse for the rest of onCreate; the field still
        // holds the extra.
        final EditText mWarehouse= (EditText) findViewById(R.id.select_warehousemain);
        mWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(MainItemDetailshawb.this);
                View promptsView = li.inflate(R.layout.status_list, null);
                alertDialogBuilder = new AlertDialog.Builder(
                        MainItemDetailshawb.this);

                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(promptsView);
                alertDialog = alertDialogBuilder.create();
                TextView header = (TextView) promptsView.findViewById(R.id.dia_lbl_header);
                header.setText("Select Status");
                status_list = (ListView) promptsView.findViewById(R.id.lv_status);

                // The picker lists warehouse IDs, not WIDs; LocationsServiceList later looks the
                // picked text up in this same list.
                ArrayAdapter adapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_dropdown_item, arrwaredetailsIds);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                status_list.setAdapter(adapter);

                status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view,
                                            int position, long id) {
                        statusList = status_list.getItemAtPosition(position).toString();
                        ((EditText) findViewById(R.id.select_warehousemain)).setText(statusList);
                        // reload the locations for the chosen warehouse
                        arrlocdetails.clear();
                        arrlocdetailsIds.clear();
                        LocationsServiceList(statusList);
                        alertDialog.dismiss();

                    }
                });

                TextView cancel = (TextView) promptsView.findViewById(R.id.btncancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();

            }
        });


        final EditText mLoaction= (EditText) findViewById(R.id.select_locationmain);
        mLoaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(MainItemDetailshawb.this);
                View promptsView = li.inflate(R.layout.status_list, null);
                alertDialogBuilder = new AlertDialog.Builder(
                        MainItemDetailshawb.this);

                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(promptsView);
                alertDialog = alertDialogBuilder.create();
                TextView header = (TextView) promptsView.findViewById(R.id.dia_lbl_header);
                header.setText("Select Status");
                status_list = (ListView) promptsView.findViewById(R.id.lv_status);

                // The location lists are filled only by a warehouse pick. A warehouse prefilled
                // from the extras therefore gives "No Location Found." here until the user picks a
                // warehouse in this screen.
                if(arrlocdetailsIds.size()>0) {
                    ArrayAdapter adapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_dropdown_item, arrlocdetailsIds);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    status_list.setAdapter(adapter);

                    status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view,
                                                int position, long id) {
                            // Writes the location description, which is the text in
                            // arrlocdetailsIds, into the field.
                            statusList = status_list.getItemAtPosition(position).toString();
                            ((EditText) findViewById(R.id.select_locationmain)).setText(statusList);
                            alertDialog.dismiss();

                        }
                    });

                    TextView cancel = (TextView) promptsView.findViewById(R.id.btncancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                } else {
                    // The OK action has an empty handler, so tapping it only closes the snackbar.
                    Snackbar.make(findViewById(android.R.id.content), "No Location Found.",
                            Snackbar.LENGTH_LONG)
                            .setAction("OK", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setActionTextColor(getResources().getColor(android.R.color.white))
                            .show();
                }

            }
        });

        // The back button and the system back key leave the screen the same way: a slide
        // transition, then finish().
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
        finish();
    }

    /**
     * Draws ScanResponsePojo rows with substatus_list_item. mdataList is the same list object
     * passed to the constructor, so changes made to subdetailsobj appear once the adapter is
     * rebuilt over it.
     */
    class ListAdapter extends ArrayAdapter<ScanResponsePojo> {

        private ArrayList<ScanResponsePojo> mdataList;

        ListAdapter(Context context, int textid,
                           ArrayList<ScanResponsePojo> mdataList) {
            super(context, textid, mdataList);
            this.mdataList = mdataList;
        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, @NonNull final ViewGroup parent) {
            try {
                LayoutInflater vi = null;
                // A recycled row view is reused as is; a new one is inflated only when none is
                // passed in.
                if (convertView == null) {
                    vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = vi.inflate(R.layout.substatus_list_item, null);
                }

                ScanResponsePojo temp = mdataList.get(position);
                if (temp != null) {
                    // rows of type "H" are hidden
                    if (temp.getType().toString().trim().contentEquals("H")) {
                        convertView.findViewById(R.id.rlt_main).setVisibility(View.GONE);
                        convertView.setVisibility(View.GONE);
                    } else {

                        convertView.findViewById(R.id.rlt_main).setVisibility(View.VISIBLE);
                        TextView id = (TextView) convertView.findViewById(R.id.unique_id_sub);
                        // The row number is position + 1, so hidden rows still use up a number;
                        // for example, if row 2 is type "H", the visible rows show 1 and 3.
                        id.setText(String.valueOf(position + 1).toString().trim());
                        TextView itemDesc = (TextView) convertView.findViewById(R.id.val_item_desc);
                        itemDesc.setText("" + temp.getItemDescription());
                        TextView customer = (TextView) convertView.findViewById(R.id.val_customer);
                        customer.setText("" + temp.getStandNo());
                        EditText status = (EditText) convertView.findViewById(R.id.select_status);
                        status.setText("" + temp.getStatus());
                        TextView qty = (TextView) convertView.findViewById(R.id.val_item_qty);
                        qty.setText("" + temp.getQty());

                        // An empty warehouse, or one equal to the text "null", leaves the
                        // warehouse and location fields unbound; otherwise both are filled.
                        if (temp.getWarehouse().contentEquals("") || temp.getWarehouse().contentEquals("null")) {

                        } else {
                            EditText warehouse = (EditText) convertView.findViewById(R.id.select_warehouseG);
                            warehouse.setText("" + temp.getWarehouse());
                            EditText location = (EditText) convertView.findViewById(R.id.select_locationG);
                            location.setText("" + temp.getLocation());
                        }

                    }

                }
                // The listener is attached on every getView call, even when the item is null, and
                // replaces any earlier one; the final position it captures ties a pick to this
                // row.
                EditText mStatusl= (EditText) convertView.findViewById(R.id.select_status);
                mStatusl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LayoutInflater li = LayoutInflater.from(MainItemDetailshawb.this);
                        View promptsView = li.inflate(R.layout.status_list, null);
                        alertDialogBuilder = new AlertDialog.Builder(
                                MainItemDetailshawb.this);

                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setView(promptsView);
                        alertDialog = alertDialogBuilder.create();
                        TextView header = (TextView) promptsView.findViewById(R.id.dia_lbl_header);
                        header.setText("Select Status");
                        statussub_list = (ListView) promptsView.findViewById(R.id.lv_status);
                        status_adaptersub = new ArrayAdapter(mContext,android.R.layout.simple_spinner_dropdown_item,arrsubdetails);
                        status_adaptersub.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        statussub_list.setAdapter(status_adaptersub);

                        statussub_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, final View view,
                                                    int pos, long id) {
                                statussublist = statussub_list.getItemAtPosition(pos).toString();
                                System.out.println("$$$$"+pos+"**********"+statussublist);
                                // The pick is written into subdetailsobj at the row's position.
                                // This matches the displayed row only when the adapter wraps
                                // subdetailsobj, as it does when rebuilt below.
                                subdetailsobj.get(position).setStatus(statussublist);
                                for(int i=0;i<subdetailsobj.size();i++){
                                    System.out.println("**********"+subdetailsobj.get(i).getStatus());
                                }
                                // The adapter is rebuilt over the same list and set again so the
                                // changed status is drawn.
                                msList = (ListView) findViewById(R.id.list_sub_items);
                                ListAdapter listAdapter = new ListAdapter(mContext,
                                        R.id.list_sub_items, subdetailsobj);
                                msList.setAdapter(listAdapter);
                                alertDialog.dismiss();
                            }
                        });

                        TextView cancel = (TextView) promptsView.findViewById(R.id.btncancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                });



            } catch (Exception e) {
                // Any exception while binding a row is printed, and the view is returned in
                // whatever state it reached.
                e.printStackTrace();
            }
            return convertView;
        }
    }


    /**
     * Fetches the status options with the bearer token and shows a SpotsDialog progress spinner
     * until a response or failure arrives. Entries are appended, not replaced, so each call adds
     * to whatever the lists already hold.
     */
    public void ServiceMainDetailsWebAPI() {
        final android.app.AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        String webMethName = Global.Url+"DropDownList/" + 88;
        dialog.show();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<ExceptionlistPOJO[]> userCall1 = api.serviceExceptionlist(webMethName, "Bearer " + TokenID);
        userCall1.enqueue(new Callback<ExceptionlistPOJO[]>() {
            @Override
            public void onResponse(@NonNull Call<ExceptionlistPOJO[]> call, @NonNull Response<ExceptionlistPOJO[]> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        ExceptionlistPOJO[] lbplist = response.body();
                        for (int j = 0; j < lbplist.length; j++) {

                            // String.valueOf turns a null item value into the text "null". The
                            // value and its ID are added at the same index.
                            arrException.add(String.valueOf(lbplist[j].getITEMVALUE()));
                            arrExceptionIds.add(String.valueOf(lbplist[j].getITEMTYPEID()));

                        }

                        ArrayAdapter adapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_dropdown_item, arrException);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Any exception in this block, including one from a null body, is caught
                        // below, and the catch dismisses the progress dialog.
                        status_list.setAdapter(adapter);
                        dialog.dismiss();

                    } else if (statusCode == 401) {
                        dialog.dismiss();
                        Unauthorized.showDialogOnclick(mContext,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                _appPrefs.saveRememberMe(false);
                                Intent intent_login = new Intent(mContext, LoginScreen.class);
                                intent_login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent_login);
                                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                finish();
                            }
                        });

                    } else {
                        // Any other status code dismisses the spinner without a message.
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ExceptionlistPOJO[]> call, Throwable t) {
                dialog.dismiss();
                // Shown only on a transport failure; the "try" action has an empty handler, so
                // tapping it just closes the snackbar.
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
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
     * Loads the warehouses for the MasterID stored in preferences, which is appended to the path
     * and defaults to an empty string. The response fills the two parallel warehouse lists.
     */
    public void WarehouseServiceList() {
        final android.app.AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        masdID = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString("MasterID", "");
        String webMethName = Global.Url+"CRUDWHouseData/SelectWList/"+masdID;
        // Each setter gets the value its own getter returns on a fresh object, so the request body
        // carries only that object's default field values.
        WarehouseRequestAPI _request = new WarehouseRequestAPI();
        _request.setWID(_request.getWID());
        _request.setWarehouseID(_request.getWarehouseID());
        _request.setWarehouseName(_request.getWarehouseName());
        _request.setCountryID(_request.getCountryID());
        _request.setCountryName(_request.getCountryName());
        _request.setTimeZone(_request.getTimeZone());
        _request.setCreateUser(_request.getCreateUser());
        _request.setPageNumber(_request.getPageNumber());
        _request.setPageSize(_request.getPageSize());
        _request.setSortOrder(_request.getSortOrder());
        _request.setSortColumn(_request.getSortColumn());
        _request.setTotalRecord(_request.getTotalRecord());
        _request.setFiltered(_request.getFiltered());
        _request.setMarkForDelete(_request.getMarkForDelete());

        dialog.show();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<WarehouseResponseAPI>> userCall = api.GetWarehouseList(webMethName, "Bearer " + TokenID, _request);

        userCall.enqueue(new Callback<ArrayList<WarehouseResponseAPI>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<WarehouseResponseAPI>> call, @NonNull Response<ArrayList<WarehouseResponseAPI>> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        // The body replaces wobjList; a null body makes size() throw, and the
                        // catch only dismisses the spinner.
                        wobjList = response.body();
                        if (wobjList.size() > 0) {
                            for (int i = 0; i < wobjList.size(); i++) {
                                // WID and warehouse ID are appended at the same index. For
                                // example, a warehouse with WID 7 and ID "WH1" lands at index i in
                                // both lists, so picking "WH1" later sends 7.
                                arrwaredetails.add(String.valueOf(wobjList.get(i).getWID()));
                                arrwaredetailsIds.add(String.valueOf(wobjList.get(i).getWarehouseID()));
                            }
                            ArrayAdapter adapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_dropdown_item, arrwaredetailsIds);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sub_list.setAdapter(adapter);
                        } else {

                            // An empty list from a 200 response shows the connection message.
                            Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                                    Snackbar.LENGTH_LONG)
                                    .setAction("try", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .setActionTextColor(getResources().getColor(android.R.color.white))
                                    .show();
                        }
                    }
                    // The spinner is dismissed for every status code; codes other than 200 show
                    // nothing.
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<WarehouseResponseAPI>> call, Throwable t) {
                // A transport failure only dismisses the spinner, so the warehouse picker stays
                // empty.
                dialog.dismiss();
            }
        });

    }


    /**
     * The parameter shadows the statusList field and holds the picked warehouse ID text. It loads
     * that warehouse's locations and appends them to the location lists, which the caller has just
     * cleared.
     */
    public void LocationsServiceList(String statusList) {
        final android.app.AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        masdID = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString("MasterID", "");
        String webMethName = Global.Url+"CrudLocation/SelectlocationDll/"+masdID;
        LocationRequestAPI _request = new LocationRequestAPI();
        _request.setLocationID(_request.getLocationID());

        // map the selected warehouse code back to its WID
        int pos = arrwaredetailsIds.indexOf(statusList);
        Log.v("DetailsTag","________________"+arrwaredetails.get(pos)+"{{{{{{{{"+pos);
        // The WID string must parse as an int; for example, pos 2 with arrwaredetails.get(2) equal
        // to "7" sets warehouse 7.
        _request.setWarehouse(Integer.parseInt(arrwaredetails.get(pos)));
        // The warehouse field was just set to the picked ID, so this repeats the same text that
        // was used for the lookup.
        _request.setWarehouseID(((EditText)findViewById(R.id.select_warehousemain)).getText().toString());
        _request.setDescription(_request.getDescription());
        _request.setPageNumber(_request.getPageNumber());
        _request.setPageSize(_request.getPageSize());
        _request.setSortOrder(_request.getSortOrder());
        _request.setSortColumn(_request.getSortColumn());
        _request.setTotalRecord(_request.getTotalRecord());
        _request.setFiltered(_request.getFiltered());
        _request.setMarkForDelete(_request.getMarkForDelete());

        dialog.show();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<LocationResponseAPI>> userCall = api.GetLocationListglobal(webMethName, "Bearer " + TokenID, _request);

        userCall.enqueue(new Callback<ArrayList<LocationResponseAPI>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<LocationResponseAPI>> call, @NonNull Response<ArrayList<LocationResponseAPI>> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        // The body replaces lobjList, and each location's ID and description are
                        // appended at matching indexes.
                        lobjList = response.body();
                        if (lobjList.size() > 0) {
                            for (int i = 0; i < lobjList.size(); i++) {
                                arrlocdetails.add(String.valueOf(lobjList.get(i).getLocationID()));
                                arrlocdetailsIds.add(String.valueOf(lobjList.get(i).getDescription()));
                            }
                            ArrayAdapter adapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_dropdown_item, arrlocdetailsIds);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sub_list.setAdapter(adapter);
                        } else {
                            ((EditText)findViewById(R.id.select_locationmain)).setText("");
                            // An empty 200 response puts the text "NO location found" into the
                            // location field. arrlocdetailsIds stays empty, so the location picker
                            // shows its snackbar.
                            if(lobjList.size()==0) {
                                ((EditText)findViewById(R.id.select_locationmain)).setText("NO location found");
                            }else {
                                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                                        Snackbar.LENGTH_LONG)
                                        .setAction("try", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .setActionTextColor(getResources().getColor(android.R.color.white))
                                        .show();
                            }
                        }
                    }
                    // As with warehouses, the spinner is dismissed whatever the status code, and a
                    // non-200 code adds no locations.
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<LocationResponseAPI>> call, Throwable t) {
                // A transport failure only dismisses the spinner, leaving the location lists as
                // cleared by the caller.
                dialog.dismiss();
            }

        });

    }
}
