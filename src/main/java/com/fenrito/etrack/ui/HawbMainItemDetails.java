/*
 * Shows a list of line items passed in by the starting intent and, when a row is tapped, asks the
 * server for that item's details and opens MainItemDetails with the result. onCreate reads the
 * bearer token from default shared preferences, takes the list from the intent and binds it
 * through the inner adapter. Searchdataitems checks connectivity, builds a request of type "H"
 * from the tapped HAWB and line item id, and posts it to a URL ending in the stored MasterID. The
 * asynchronous callback then handles each outcome: rows on a 200 are forwarded, an empty 200 shows
 * a snackbar, a 401 leads to the login screen, and a transport failure shows a snackbar.
 */
package com.fenrito.etrack.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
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
import com.fenrito.etrack.model.ScanRequestPojo;
import com.fenrito.etrack.model.ScanResponsePojo;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HawbMainItemDetails extends Activity {
    Context mContext;
    ListView msList;
    Button back;
    AppPreferences _appPrefs;
    /**
     * Rows shown in the list, replaced in onCreate by the intent's list; the click listener
     * indexes it by the tapped position.
     */
    ArrayList<ScanResponsePojo> msdetailsobj = new ArrayList<ScanResponsePojo>();
    /**
     * Latest search result, cleared at the start of each online search and replaced by the
     * response body on a 200.
     */
    ArrayList<ScanResponsePojo> depotsearch = new ArrayList<ScanResponsePojo>();

    /**
     * MasterID re-read from preferences on every search and used as the last path segment of the
     * request URL.
     */
    String masdID;
    /**
     * Read once in onCreate, so a token stored later is not used until the activity is created
     * again.
     */
    String TokenID = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.maindetailshawb);
        mContext = this;

        _appPrefs = new AppPreferences(getApplicationContext());
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        TokenID = sp.getString("Token","");

        // The starting intent must carry a "BUNDLE" extra holding an "ARRAYLIST" entry; without
        // the bundle, extras is null and the next line throws.
        Bundle extras = getIntent().getBundleExtra("BUNDLE");

        msdetailsobj = (ArrayList<ScanResponsePojo>) extras.getSerializable("ARRAYLIST");
        msList = (ListView) findViewById(R.id.list_sub_itemsnew);
        // The adapter is given the same list reference, so a row's position matches its index in
        // msdetailsobj.
        msList.setAdapter(new ListAdapter(mContext, R.id.list_sub_items, msdetailsobj));

        msList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

                // For example, tapping the third row sends msdetailsobj.get(2)'s HAWB and line
                // item id.
                Searchdataitems(msdetailsobj.get(position).getHAWB(),msdetailsobj.get(position).getLineItemID());

            }
        });

        back = (Button)findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                finish();
            }
        });

    }

    /**
     * True only when an active network exists and its state is CONNECTED; with no active network
     * the info is null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        return false;
    }

    /**
     * Fills one substatus_list_item row per ScanResponsePojo, reusing the recycled view when the
     * list supplies one.
     */
    class ListAdapter extends ArrayAdapter<ScanResponsePojo> {
        private ArrayList<ScanResponsePojo> mdataList;

        ListAdapter(Context context, int layoutId, ArrayList<ScanResponsePojo> items) {
            super(context, layoutId, items);
            mdataList = items;
        }

        @NonNull
        public View getView(int position, View view, @NonNull ViewGroup parent) {

            View v = view;
            try {

                // Inflates only when there is no recycled view; the null root means the parent's
                // layout params are not applied at inflation.
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.substatus_list_item, null);
                }

                final ScanResponsePojo p = mdataList.get(position);

                if (p != null) {
                    v.findViewById(R.id.rlt_main).setVisibility(View.VISIBLE);
                    TextView tv1 = (TextView) v.findViewById(R.id.val_item_id);
                    // Concatenating with "" turns a null value into the text "null" instead of
                    // throwing.
                    tv1.setText("" + p.getLineItemID());

                    tv1 = (TextView) v.findViewById(R.id.unique_id_sub);
                    // Row numbers are 1-based: position 0 shows "1".
                    tv1.setText(String.valueOf(position+1).toString().trim());

                    tv1 = (TextView) v.findViewById(R.id.val_item_desc);
                    tv1.setText("" + p.getItemDescription());

                    tv1 = (TextView) v.findViewById(R.id.val_customer);
                    tv1.setText("" + p.getStandNo());

                    EditText tv = (EditText) v.findViewById(R.id.select_status);
                    tv.setText("" + p.getStatus());

                    tv1 = (TextView) v.findViewById(R.id.val_item_qty);
                    tv1.setText("" + p.getQty());

                    ((EditText) v.findViewById(R.id.select_warehouseG)).setText("");
                    ((EditText) v.findViewById(R.id.select_locationG)).setText("");
                    // The two fields are cleared first because a recycled view may still show
                    // another item's values. Location is shown whenever the warehouse is neither
                    // empty nor the text "null"; the warehouse name is shown only for the statuses
                    // "Agility Warehouse IN" and "Agility Warehouse OUT". A null warehouse or
                    // status throws here, and the catch below keeps the fields set so far.
                    if( (!p.getWarehouse().contentEquals("")) && (!p.getWarehouse().contentEquals("null"))){
                        if((p.getStatus().contentEquals("Agility Warehouse IN")) || (p.getStatus().contentEquals("Agility Warehouse OUT"))) {
                            tv = (EditText) v.findViewById(R.id.select_warehouseG);
                            tv.setText("" + p.getWarehouse());
                        }

                        tv = (EditText) v.findViewById(R.id.select_locationG);
                        tv.setText("" + p.getLocation());
                    }
                }
            }catch (Exception e){
                // Any binding exception is only logged; the partly filled view is still returned
                // so the list keeps drawing.
                e.printStackTrace();
            }
            return v;
        }

    }

    @Override
    public void onBackPressed(){
        // Does the same as the back button and does not call super, so finish() alone closes the
        // activity.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    /**
     * hawb must be non-null because it is dereferenced; when it trims to empty, nothing is sent
     * and no dialog appears.
     */
    public void Searchdataitems(String hawb, String lineitemid) {

        if (isOnline()) {

            depotsearch.clear();


            if (!hawb.toString().trim().equals("")) {


                // A new progress dialog per search; every response branch, the catch and onFailure
                // dismiss it.
                final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);

                masdID = sp.getString("MasterID", "");

                // For example, a MasterID of "42" gives Global.Url +
                // "CRUDLineItemsMobile/Select/42".
                String url = Global.Url + "CRUDLineItemsMobile/Select/" + masdID;

                ScanRequestPojo p = new ScanRequestPojo();
                p.setItemDescription(p.getItemDescription());
                p.setExhibitorName(p.getExhibitorName());
                p.setShowName(p.getShowName());
                p.setStandNo(p.getStandNo());
                // MAWB and HAWB both receive the same trimmed hawb value.
                p.setMAWB(hawb.toString().trim()); // get hawb id
                p.setHAWB(hawb.toString().trim());
                p.setStatus(p.getStatus());
                p.setQty(p.getQty());
                p.setWarehouseID(p.getWarehouseID());
                p.setLocationID(p.getLocationID());
                p.setType("H");
                p.setLineItemID(lineitemid); // get Line item id
                p.setWarehouse(p.getWarehouse());
                p.setLocation(p.getLocation());
                p.setJobID(p.getJobID());
                p.setStatusID(p.getStatusID());
                p.setJobNumber(p.getJobNumber());
                p.setSource(p.getSource());

                dialog.show();

                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                // The token goes in the Authorization header as "Bearer " plus TokenID; enqueue
                // runs the call in the background and the callbacks below run later.
                Call<ArrayList<ScanResponsePojo>> call = apiService.GetScanList(url, "Bearer " + TokenID, p);
                call.enqueue(new Callback<ArrayList<ScanResponsePojo>>() {
                    @Override
                    public void onResponse(Call<ArrayList<ScanResponsePojo>> call, Response<ArrayList<ScanResponsePojo>> response) {

                        int statusCode = response.code();
                        try {

                            // show transactions
                            if (statusCode == 200) {

                                // A null body would throw at size() below; the catch then
                                // dismisses the dialog.
                                depotsearch = response.body();

                                // The OK action has an empty handler, so it only closes the
                                // snackbar.
                                if (depotsearch.size() == 0) {
                                    Snackbar.make(findViewById(android.R.id.content), "Item ID doesn't Exists in eTrack", Snackbar.LENGTH_LONG)
                                            .setAction("OK", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                }
                                            }).setActionTextColor(getResources().getColor(android.R.color.white))
                                            .show();
                                }

                                dialog.dismiss();

                                // Results are passed under the same "BUNDLE" and "ARRAYLIST" keys
                                // that onCreate reads, so the receiving screen uses the same extra
                                // layout.
                                if(depotsearch.size() > 0 ){
                                    Intent i = new Intent(mContext,MainItemDetails.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable("ARRAYLIST", depotsearch);
                                    i.putExtra("BUNDLE",mBundle);
                                    startActivity(i);
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                }
                            }
                            else if (statusCode == 401) {
                                dialog.dismiss();
                                // Once the user confirms, remember-me is cleared, LoginScreen is
                                // started with CLEAR_TOP and this activity is finished.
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
                            else {
                                // Any other status code just closes the progress dialog, with no
                                // message.
                                dialog.dismiss();
                            }


                        } catch (Exception e) {
                            dialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<ScanResponsePojo>> call, Throwable t) {
                        // Reached on a transport error, such as no reply from the server, not on
                        // an HTTP error status.
                        dialog.dismiss();
                        Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                                .setAction("try", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                }).setActionTextColor(getResources().getColor(android.R.color.white))
                                .show();

                    }
                });


            }

        } else {
            // While offline, no request is made; a non-cancelable dialog is shown, and its OK
            // button only closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("The Internet connection appears to be offline.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }

    }
}
