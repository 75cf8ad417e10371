package com.fenrito.etrack.ui;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.model.ExceptionlistPOJO;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Work-order details screen: loads the storage types, the service exceptions
 * and the service statuses from the server.
 */
public class WODetailsScreen extends Activity {

    /**
     * Loads the storage types, adds them as checkboxes to checkbox_container, ticks the ones
     * listed in storagetypelist, and fills the five storage volume and quantity rows.
     */
    public void StoragelistWebAPI() {
        final AlertDialog progressDialog;
        progressDialog = new SpotsDialog(mContext, R.style.Custom);
        String Url = Global.Url + "DropDownList/16";
        progressDialog.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // All three loaders call the same serviceExceptionlist endpoint with a full URL and read
        // the same ExceptionlistPOJO array. A null TokenID makes the header "Bearer null".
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
                        // Builds one read-only checkbox per storage type returned, in server
                        // order. Because the five storage rows below sit inside this loop, they
                        // are set once per item, and an empty list leaves every storage row
                        // hidden.
                        for (int i = 0; i < ExceptionlistPOJOList.length; i++) {

                            CheckBox ckbox;
                            LinearLayout layout = (LinearLayout) findViewById(R.id.checkbox_container);
                            ckbox = new CheckBox(mContext);
                            // The two leading spaces separate the label text from the box.
                            ckbox.setText("  " + String.valueOf(ExceptionlistPOJOList[i].getITEMVALUE()));
                            // The view ID is the server's item ID, and the checked state below is
                            // decided by this ID, not by the label.
                            ckbox.setId(ExceptionlistPOJOList[i].getITEMTYPEID());
                            layout.addView(ckbox);
                            //make it checked when the job uses this storage type

                            if (Arrays.asList(StorageJobList).contains(String.valueOf(ExceptionlistPOJOList[i].getITEMTYPEID()))) {

                                ckbox.setChecked(true);
                                // Both branches make the box unclickable, so the list only shows
                                // the job's storage types and cannot be edited here.
                                ckbox.setClickable(false);
                                // The storage header becomes visible as soon as at least one
                                // returned type belongs to the job.
                                findViewById(R.id.storage_header).setVisibility(View.VISIBLE);
                            } else {
                                ckbox.setChecked(false);
                                ckbox.setClickable(false);
                            }

                            // A row is shown when either its volume or its quantity is non-empty.
                            // Both default to "", so a row stays hidden until one of them is set.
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
                        // The dialog is dismissed on both the success path and the exception path.
                        progressDialog.dismiss();
                    } catch (Exception Ex) {
                        progressDialog.dismiss();
                        Ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ExceptionlistPOJO[]> call, Throwable t) {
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
     * Loads the service exceptions into status_list. Tapping an item opens ExceptionScreen with
     * the chosen exception and the current job details.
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
                        for (int i = 0; i < ExceptionlistPOJOList.length; i++) {

                            // arrException and arrExceptionIds must stay the same length and
                            // order, because the click handler pairs them by index. This loop
                            // appends and never clears.
                            arrException.add(String.valueOf(ExceptionlistPOJOList[i].getITEMVALUE()));
                            arrExceptionIds.add(String.valueOf(ExceptionlistPOJOList[i].getITEMTYPEID()));
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item,
                                arrException);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        status_list.setAdapter(adapter);
                        status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int j, long id) {
                                exceptionList = status_list.getItemAtPosition(j).toString();
                                text_exception.setText(exceptionList);
                                text_status.setText("Exception");
                                // This maps the label back to its ID through the parallel lists.
                                // With duplicate labels, or entries appended again by a repeat
                                // call, indexOf returns the first match, so the first ID wins.
                                int position = arrException.indexOf(exceptionList);
                                ExceptionID = arrExceptionIds.get(position);

                                Intent i = new Intent(WODetailsScreen.this, ExceptionScreen.class);

                                i.putExtra("serviceNo", serviceNo);
                                i.putExtra("exception", exceptionList);
                                i.putExtra("StatusValue", "7");
                                i.putExtra("exceptionId", ExceptionID);
                                i.putExtra("InvoiceNo", InvoiceNo.getText().toString());

                                // Prefers mWOserviceID and falls back to wosMainH when it is null
                                // or empty.
                                if (TextUtils.isEmpty(mWOserviceID)) {
                                    i.putExtra("Mstr_WOService_Id", wosMainH);
                                } else {
                                    i.putExtra("Mstr_WOService_Id", mWOserviceID);
                                }
                                // Any non-empty reviewStatus sends flagDel "1"; a null or empty
                                // one sends "0".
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
                                // Closes alertDialog after the exception screen has been started.
                                alertDialog.dismiss();
                            }
                        });

                        progressDialog.dismiss();
                    } catch (Exception Ex) {
                        progressDialog.dismiss();
                        Ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ExceptionlistPOJO[]> call, Throwable t) {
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
     * Parallel lists: the label at an index belongs to the ID at the same index.
     */
    ArrayList<String> arrException = new ArrayList<String>();
    ArrayList<String> arrExceptionIds = new ArrayList<String>();

    String ExceptionID = "";

    ArrayList<String> arrdStatus = new ArrayList<String>();

    private Context mContext;

    TextView Storage_V1, Storage_V2, Storage_V3, Storage_V4, Storage_V5;
    TextView Storage_Q1, Storage_Q2, Storage_Q3, Storage_Q4, Storage_Q5;
    TextView InvoiceNo;

    ListView status_list;
    AlertDialog alertDialog;
    EditText text_exception;
    EditText text_status;

    String exceptionList = "";

    ArrayAdapter<String> adapter;

    /**
     * The empty-string defaults keep the matching storage rows hidden until a value is assigned.
     */
    String ESVolume = "", ESQuantity = "", PSVolume = "", PSQuantity = "", ASVolume = "", ASQuantity = "";
    String FGSVolume = "", FGSQuantity = "", OSVolume = "", OSQuantity = "";

    String mWOserviceID = "";
    String wosMainH = "";
    String reviewStatus = "";

    @Override
    public void onBackPressed() {
        // Back always returns to WOHomeScreen and finishes this screen, so it is not kept on the
        // back stack.
        startActivity(new Intent(mContext, WOHomeScreen.class));
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
        finish();
    }

    private void show_message(String _Title, String _MSG, String _btnTXT, Boolean _ResponseNeeded) {
        UI_Message.confirm(mContext, _Title, _MSG, _btnTXT, _ResponseNeeded, new UI_Message.OnFinishListener() {
            @Override
            public boolean onFinish(Object state) {
                // Returns true whatever state the dialog reports, so the answer is not used.
                return true;
            }
        });
    }

    /**
     * Parallel lists like arrdStatus and arrStatusIds, filled only with items other than "In
     * Progress".
     */
    ArrayList<String> arrdStatusIN = new ArrayList<String>();
    ArrayList<String> arrStatusINIds = new ArrayList<String>();
    ArrayList<String> arrStatusIds = new ArrayList<String>();

    /**
     * Loads the service statuses into status_list and keeps a second pair of lists that omits "In
     * Progress".
     */
    public void ServiceMainDetailsWebAPI() {
        final AlertDialog progressDialog;
        progressDialog = new SpotsDialog(mContext, R.style.Custom);

        String Url = null;

        // With no wosMainH, the query uses serviceID and 99999; otherwise it uses wosMainH and
        // 200.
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
                        // Unlike the other two loaders, this one dismisses the dialog before
                        // parsing, so the catch dismisses it a second time.
                        progressDialog.dismiss();
                        ExceptionlistPOJO[] ExceptionlistPOJOList = response.body();

                        for (int i = 0; i < ExceptionlistPOJOList.length; i++) {

                            arrdStatus.add(String.valueOf(ExceptionlistPOJOList[i].getITEMVALUE()));
                            arrStatusIds.add(String.valueOf(ExceptionlistPOJOList[i].getITEMTYPEID()));

                            // Case-sensitive exact match, so only an item labelled exactly "In
                            // Progress" is left out of arrdStatusIN and arrStatusINIds. The
                            // adapter below still shows the full arrdStatus.
                            if (!String.valueOf(ExceptionlistPOJOList[i].getITEMVALUE()).contentEquals("In Progress")) {
                                arrdStatusIN.add(String.valueOf(ExceptionlistPOJOList[i].getITEMVALUE()));
                                arrStatusINIds.add(String.valueOf(ExceptionlistPOJOList[i].getITEMTYPEID()));
                            }
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item,
                                arrdStatus);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // ServiceExceptionWebAPI sets an adapter on the same status_list, so
                        // whichever response arrives last decides what the list shows. The item
                        // click listener set there stays attached.
                        status_list.setAdapter(adapter);
                    } catch (Exception Ex) {
                        progressDialog.dismiss();
                        Ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ExceptionlistPOJO[]> call, Throwable t) {
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }

    String serviceNo = null;
    String serviceID = null;
    String TokenID = null;
    String sWOTransportReference = "";
    String HoursStart = null, HoursFinish = null;
    String VehicleorLocationDetails = null;
    String quan = null;
    String storagetypelist = null;
}
