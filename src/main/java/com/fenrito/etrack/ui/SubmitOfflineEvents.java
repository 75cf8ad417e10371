/*
 * Lists work-order line items saved in the local WOSDetails table, lets the user tick which ones
 * to send and pick a status for them, and uploads the ticked rows to the server. onCreate reads
 * the saved rows into mWOSEvents, binds them through ListAdapter, fills the P/I counters and, when
 * online, fetches the status choices for the last row's service. Each row's checkbox writes
 * CheckedStatus back to the table by AutoID, and submitting reads only rows marked 'true' through
 * readData before saveDetails posts them. After a successful post the sent rows are deleted and
 * the rest are renumbered so that AutoID again matches list position. Leaving the screen opens the
 * server detail view for the row with the highest AutoID when it has an id to look up.
 */
package com.fenrito.etrack.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.model.ExceptionlistPOJO;
import com.fenrito.etrack.model.OfflineWOSModel;
import com.fenrito.etrack.model.WosMainRequest;
import com.fenrito.etrack.model.WosMainRequestD;
import com.fenrito.etrack.model.WosMainResponse;
import com.fenrito.etrack.model.WosMainResponseD;
import com.fenrito.etrack.util.DBAdapter;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitOfflineEvents extends Activity {
    /**
     * Filled by getLastScanned, which appends to this list on every call; exit reads the fields of
     * its last element.
     */
    ArrayList<OfflineWOSModel> lastScanned = new ArrayList<>();
    Button buttonSubmit,textI,textP;
    @SuppressLint("StaticFieldLeak")
    static EditText text_status;
    /**
     * In-memory copy of the WOSDetails rows in AutoID order. getSavedEvents appends into this same
     * list and returns it, so callers clear it first to avoid repeated rows. ListAdapter indexes
     * it by list position.
     */
    ArrayList<OfflineWOSModel> mWOSEvents = new ArrayList<>();
    Button btnBack;
    DBAdapter dbAdapter;
    AlertDialog alertDialog;
    /**
     * Status labels and their type ids, filled together by statusList so that index i in one
     * matches index i in the other; the signature path relies on that to turn a chosen label into
     * its id.
     */
    ArrayList<String> arrdStatus = new ArrayList<>();
    ArrayList<String> arrStatusIds = new ArrayList<>();
    ArrayList<String> arrIds = new ArrayList<>();
    /**
     * Sent as a Bearer token on every request; read from preferences in onCreate.
     */
    String TokenID = "";
    String statusList = "";
    Context mContext;
    /**
     * MasterID from preferences; it goes into the save URL and is read again before each detail
     * request.
     */
    String masdID = "";
    String serviceID = "";
    ArrayList<WosMainResponse> depotWOS= new ArrayList<>();
    ArrayList<WosMainResponseD> depotWOSD= new ArrayList<>();
    ArrayList<OfflineWOSModel> itemQty = new ArrayList<>();
    AlertDialog.Builder alertDialogBuilder;
    ListView status_list,listSaved;
    /**
     * Upload body built by readData from the ticked rows.
     */
    ArrayList<OfflineWOSModel> send = new ArrayList<>();
    /**
     * Ticked rows found by count(); an empty result blocks both submitting and opening the status
     * dialog.
     */
    ArrayList<OfflineWOSModel> trueID = new ArrayList<>();
    ListAdapter adapter;
    ArrayAdapter<String> status_adapter;
    String itemCount = "";
    String packagesCount = "";
    String lastitemDesc = "";
    String lastP = "";
    String lastD = "";
    /**
     * Filled by getPI, getICount and getPCount for the counters that updateCount shows.
     */
    ArrayList<OfflineWOSModel> pICount = new ArrayList<>();
    ArrayList<OfflineWOSModel> iCount = new ArrayList<>();
    ArrayList<OfflineWOSModel> pCount = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_sync);
        mContext = this;
        btnBack=findViewById(R.id.button_back);
        buttonSubmit=findViewById(R.id.btn_submit);
        listSaved=findViewById(R.id.list_saved);
        text_status = findViewById(R.id.select_status);
        // A failure anywhere in this block, such as updateCount finding no rows, is printed and
        // the screen carries on with whatever was loaded before it.
        try {
            // The adapter is obtained once here; each query method calls openDataBase again before
            // it reads.
            dbAdapter=DBAdapter.getDBAdapterInstance(this);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            // Missing preferences give empty strings, which then go into the bearer header and the
            // URLs as they are.
            TokenID= prefs.getString("Token", "");
            masdID= prefs.getString("MasterID", "");
            mWOSEvents.clear();
            // Flag "0" also binds the list adapter, so the rows appear before any network call is
            // made.
            mWOSEvents = getSavedEvents("0");
            updateCount();
        }catch (Exception ex){ex.printStackTrace();}
        if(isOnline()) {
            mWOSEvents.clear();
            mWOSEvents = getSavedEvents("0");
            // Leaves serviceID as the last row's Service_Id, or as its initial empty value when
            // the table has no rows; the status choices are fetched for that one service.
            for (int i = 0; i < mWOSEvents.size(); i++) {
                serviceID=mWOSEvents.get(i).getService_Id();
            }
            // The request is asynchronous, so arrdStatus fills in only after onCreate has
            // returned.
            statusList(serviceID);
        }else{
            // Offline, statusList is not called, so arrdStatus stays empty and the status dialog
            // has no choices on this screen.
            show_message();
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count() appends into trueID, so the list is cleared first; the size of the
                // result is the number of rows whose CheckedStatus is 'true'.
                trueID.clear();
                trueID=count();
                if(trueID.size()==0){
                    final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_success);
                    dialog.setCancelable(false);
                    TextView text =  dialog.findViewById(R.id.text_header);
                    text.setText("Choose at least one item to Submit.");
                    TextView btn =  dialog.findViewById(R.id.btnok);

                    //if button is clicked, close the custom dialog
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
                else if (TextUtils.isEmpty(text_status.getText().toString())) {
                    // Submitting needs a status chosen in the dialog first.
                    validate();
                }
                else{
                if(isOnline()){
                    itemQty.clear();
                    // queryQTY finds package rows (ItemDesc 'P') whose quantity is neither '0' nor
                    // '0.0'; only then is the user asked about sub line item statuses, and the
                    // answer is sent to the server as the Printed value.
                    itemQty =queryQTY();
                    if(itemQty.size()>0) {
                        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_alert);
                        dialog.setCancelable(false);
                        TextView text = dialog.findViewById(R.id.text_header);
                        text.setText("Do you want to change the Sub line Item details status?");
                        TextView yesBtn = dialog.findViewById(R.id.btnyes);
                        TextView noBtn = dialog.findViewById(R.id.btnno);
                        Button close = dialog.findViewById(R.id.btn_close);

                        //if button is clicked, close the custom dialog
                        yesBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Yes or No becomes the Printed field of every uploaded row
                                // through readData.
                                saveDetails("Yes");
                                dialog.dismiss();
                            }
                        });
                        noBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveDetails("No");
                                dialog.dismiss();
                            }
                        });
                        // Closing dismisses without saving, and the rows stay ticked.
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }else{
                        // With no such package rows, the upload goes ahead with Printed set to
                        // "No" without asking.
                        saveDetails("No");
                    }
                }else{
                    show_message();
                }}
            }
        });
    }
    // get data from local database
    public ArrayList<OfflineWOSModel> getSavedEvents(String flag){
        // Reads every row, ticked or not, in AutoID order and appends one model per row to
        // mWOSEvents, then returns that list. Flag "1" skips rebinding the list view, which
        // saveDetails uses when it needs only the data to find rows to delete. Any other flag
        // builds a new ListAdapter, and that also allocates a fresh itemChecked array.
        dbAdapter.openDataBase();
        String strSQL = "SELECT AutoID,Booking_LineItem_Detail_Id,Booking_LineItem_Header_Id,ItemName,ItemDesc,ItemType,ItemQTY,Length,Breadth,Hieght,ItemValue,JobNumber,RefNumber,LineItem_HSStatus,HSCode,QRCode,ItemImage,ItemStatus,Volume,Currency,Weight,Mstr_Job_id,Participants,Warehouse,LocationID," +
                "warehouseDesc,LocationDesc,ItemValue1,Printed,Emailed,ServiceTypeName,Service_Id,CheckedStatus FROM WOSDetails ORDER BY AutoID ASC;";
        ArrayList<ArrayList<String>> allRecords = dbAdapter.selectRecordsFromDBList(strSQL,null);
        for(int iLoop=0; iLoop<allRecords.size(); iLoop++) {
            ArrayList<String> nextRecord			=	allRecords.get(iLoop);
            OfflineWOSModel model=new OfflineWOSModel();
            // A row that fails to parse, such as one with a non-numeric AutoID, is still added,
            // keeping whatever fields were set before the error.
            try{
                model.setAutoID(Integer.parseInt(nextRecord.get(0)));
                model.setBooking_LineItem_Detail_Id(nextRecord.get(1));
                model.setBooking_LineItem_Header_Id(nextRecord.get(2));
                model.setItemName(nextRecord.get(3));
                model.setItemDesc(nextRecord.get(4));
                model.setItemType(nextRecord.get(5));
                model.setItemQTY(nextRecord.get(6));
                model.setLength(nextRecord.get(7));
                model.setBreadth(nextRecord.get(8));
                model.setHieght(nextRecord.get(9));
                model.setItemValue(nextRecord.get(10));
                model.setJobNumber(nextRecord.get(11));
                model.setRefNumber(nextRecord.get(12));
                model.setLineItem_HSStatus(nextRecord.get(13));
                model.setHSCode(nextRecord.get(14));
                model.setQRCode(nextRecord.get(15));
                model.setItemImage(nextRecord.get(16));
                model.setItemStatus(nextRecord.get(17));
                model.setVolume(nextRecord.get(18));
                model.setCurrency(nextRecord.get(19));
                model.setWeight(nextRecord.get(20));
                model.setMstr_Job_id(nextRecord.get(21));
                model.setParticipants(nextRecord.get(22));
                model.setWarehouse(nextRecord.get(23));
                model.setLocationID(nextRecord.get(24));
                model.setWarehouseDesc(nextRecord.get(25));
                model.setLocationDesc(nextRecord.get(26));
                model.setItemValue1(nextRecord.get(27));
                model.setPrinted(nextRecord.get(28));
                model.setEmailed(nextRecord.get(29));
                model.setServiceTypeName(nextRecord.get(30));
                model.setService_Id(nextRecord.get(31));
                model.setCheckedStatus(nextRecord.get(32));
            }catch (Exception ex){ex.printStackTrace();}
            mWOSEvents.add(model);
        }
        if(!flag.equalsIgnoreCase("1")){
            adapter = new ListAdapter(mContext, R.id.list_saved, mWOSEvents);
            listSaved.setAdapter(adapter);
        }
        return mWOSEvents;
    }
    //getting values from local database
    public ArrayList<OfflineWOSModel> readData(String printed){
        // Builds the upload list from rows whose CheckedStatus is 'true' only, appending to the
        // send field and returning it. Printed takes the argument and Emailed takes the chosen
        // status text, so the stored Printed and Emailed columns at indexes 27 and 28 are
        // replaced; PackageType and Packge_Id come last, at indexes 31 and 32.
        dbAdapter.openDataBase();
        String strSQL = "SELECT Booking_LineItem_Detail_Id,Booking_LineItem_Header_Id,ItemName,ItemDesc,ItemType,ItemQTY,Length,Breadth,Hieght,ItemValue,JobNumber,RefNumber,LineItem_HSStatus,HSCode," +
                "QRCode,ItemImage,ItemStatus,Volume,Currency,Weight,Mstr_Job_id,Participants,Warehouse,LocationID,warehouseDesc,LocationDesc,ItemValue1," +
                "Printed,Emailed,ServiceTypeName,Service_Id,PackageType,Packge_Id FROM WOSDetails WHERE CheckedStatus='true' ORDER BY AutoID ASC;";
        ArrayList<ArrayList<String>> allRecords = dbAdapter.selectRecordsFromDBList(strSQL,null);
        for(int iLoop=0; iLoop<allRecords.size(); iLoop++) {
            ArrayList<String> nextRecord			=	allRecords.get(iLoop);
            OfflineWOSModel model=new OfflineWOSModel();
            try{
                model.setBooking_LineItem_Detail_Id(nextRecord.get(0));
                model.setBooking_LineItem_Header_Id(nextRecord.get(1));
                model.setItemName(nextRecord.get(2));
                model.setItemDesc(nextRecord.get(3));
                model.setItemType(nextRecord.get(4));
                model.setItemQTY(nextRecord.get(5));
                model.setLength(nextRecord.get(6));
                model.setBreadth(nextRecord.get(7));
                model.setHieght(nextRecord.get(8));
                model.setItemValue(nextRecord.get(9));
                model.setJobNumber(nextRecord.get(10));
                model.setRefNumber(nextRecord.get(11));
                model.setLineItem_HSStatus(nextRecord.get(12));
                model.setHSCode(nextRecord.get(13));
                model.setQRCode(nextRecord.get(14));
                model.setItemImage(nextRecord.get(15));
                model.setItemStatus(nextRecord.get(16));
                model.setVolume(nextRecord.get(17));
                model.setCurrency(nextRecord.get(18));
                model.setWeight(nextRecord.get(19));
                model.setMstr_Job_id(nextRecord.get(20));
                model.setParticipants(nextRecord.get(21));
                model.setWarehouse(nextRecord.get(22));
                model.setLocationID(nextRecord.get(23));
                model.setWarehouseDesc(nextRecord.get(24));
                model.setLocationDesc(nextRecord.get(25));
                model.setItemValue1(nextRecord.get(26));
                model.setPrinted(printed);
                // With no status chosen, Emailed falls back to the row's LineItem_HSStatus, which
                // is column 12.
                if(TextUtils.isEmpty(text_status.getText().toString())){model.setEmailed(nextRecord.get(12));}else {
                    model.setEmailed(text_status.getText().toString());
                }
                model.setServiceTypeName(nextRecord.get(29));
                model.setService_Id(nextRecord.get(30));
                model.setPackageType(nextRecord.get(31));
                model.setPackge_Id(nextRecord.get(32));
            }catch (Exception ex){ex.printStackTrace();}
            send.add(model);
        }
        return send;
    }
    //checking if any checked events are in local storage
    public ArrayList<OfflineWOSModel> count(){
        // Each ticked row adds one model holding only CheckedStatus; callers use just the size of
        // the result.
        dbAdapter.openDataBase();
        String strSQL = "SELECT CheckedStatus FROM WOSDetails WHERE CheckedStatus='true'";
        ArrayList<ArrayList<String>> allRecords = dbAdapter.selectRecordsFromDBList(strSQL,null);
        for(int iLoop=0; iLoop<allRecords.size(); iLoop++) {
            ArrayList<String> nextRecord			=	allRecords.get(iLoop);
            OfflineWOSModel model=new OfflineWOSModel();
            try{
                model.setCheckedStatus(nextRecord.get(0));
            }catch (Exception ex){ex.printStackTrace();}
            trueID.add(model);
        }
        return trueID;
    }
    /**
     * Quantities are compared as text: a row with ItemQTY '2' or '1.5' and ItemDesc 'P' matches,
     * while '0' and '0.0' do not. The caller checks only whether the result is empty.
     */
    public ArrayList<OfflineWOSModel> queryQTY(){
        dbAdapter.openDataBase();
        String strSQL = "SELECT ItemQTY,ItemDesc FROM WOSDetails WHERE ItemQTY!='0.0' and ItemQTY!='0' and ItemDesc='P'";
        ArrayList<ArrayList<String>> allRecords = dbAdapter.selectRecordsFromDBList(strSQL,null);
        for(int iLoop=0; iLoop<allRecords.size(); iLoop++) {
            ArrayList<String> nextRecord			=	allRecords.get(iLoop);
            OfflineWOSModel model=new OfflineWOSModel();
            try{
                model.setItemQTY(nextRecord.get(0));
                model.setItemDesc(nextRecord.get(1));
            }catch (Exception ex){ex.printStackTrace();}
            itemQty.add(model);
        }
        return itemQty;
    }
    /**
     * Returns LocationID and Mstr_Job_id for every row; updateCount reads only the first row,
     * taking Mstr_Job_id as the package total and LocationID as the item total.
     */
    public ArrayList<OfflineWOSModel> getPI(){
        dbAdapter.openDataBase();
        String strSQL = "SELECT LocationID,Mstr_Job_id FROM WOSDetails";
        ArrayList<ArrayList<String>> allRecords = dbAdapter.selectRecordsFromDBList(strSQL,null);
        for(int iLoop=0; iLoop<allRecords.size(); iLoop++) {
            ArrayList<String> nextRecord			=	allRecords.get(iLoop);
            OfflineWOSModel model=new OfflineWOSModel();
            try{
                model.setLocationID(nextRecord.get(0));
                model.setMstr_Job_id(nextRecord.get(1));
            }catch (Exception ex){ex.printStackTrace();}
            pICount.add(model);
        }
        return pICount;
    }
    /**
     * One model per row typed 'I'; it appends to iCount, which updateCount clears before calling.
     */
    public ArrayList<OfflineWOSModel> getICount(){
        dbAdapter.openDataBase();
        String strSQL = "SELECT ItemDesc FROM WOSDetails WHERE ItemDesc='I'";
        ArrayList<ArrayList<String>> allRecords = dbAdapter.selectRecordsFromDBList(strSQL,null);
        for(int iLoop=0; iLoop<allRecords.size(); iLoop++) {
            ArrayList<String> nextRecord			=	allRecords.get(iLoop);
            OfflineWOSModel model=new OfflineWOSModel();
            try{
                model.setItemDesc(nextRecord.get(0));
            }catch (Exception ex){ex.printStackTrace();}
            iCount.add(model);
        }
        return iCount;
    }
    /**
     * One model per row typed 'P'; it appends to pCount, which updateCount clears before calling.
     */
    public ArrayList<OfflineWOSModel> getPCount(){
        dbAdapter.openDataBase();
        String strSQL = "SELECT ItemDesc FROM WOSDetails WHERE ItemDesc='P'";
        ArrayList<ArrayList<String>> allRecords = dbAdapter.selectRecordsFromDBList(strSQL,null);
        for(int iLoop=0; iLoop<allRecords.size(); iLoop++) {
            ArrayList<String> nextRecord			=	allRecords.get(iLoop);
            OfflineWOSModel model=new OfflineWOSModel();
            try{
                model.setItemDesc(nextRecord.get(0));
            }catch (Exception ex){ex.printStackTrace();}
            pCount.add(model);
        }
        return pCount;
    }


    /**
     * Back goes through exit, so it may open a detail screen instead of closing this one.
     */
    @Override
    public void onBackPressed() {
        exit();
    }
    // get status list
    public void statusList(String serviceID){
        // Fetches the status options for the given service with the stored token; the result
        // arrives asynchronously on the callback.
        final String url = Global.Url+"GETServiceStatusDDL/"+serviceID+"/200";
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<ExceptionlistPOJO[]> call = apiService.serviceExceptionlist(url,"Bearer "+TokenID);
        call.enqueue(new Callback<ExceptionlistPOJO[]>() {
            @Override
            public void onResponse(Call<ExceptionlistPOJO[]>call, Response<ExceptionlistPOJO[]>response) {
                int statusCode  = response.code();
                // Only a 200 fills the lists; any other code leaves them as they were, so the
                // status dialog shows whatever they held before.
                if(statusCode==200) {
                    try {
                        ExceptionlistPOJO[] data = response.body();
                        // Labels and ids are appended in the same loop, which keeps the two lists
                        // index-aligned.
                        for (ExceptionlistPOJO datum : data) {
                            arrdStatus.add(String.valueOf(datum.getITEMVALUE()));
                            arrStatusIds.add(String.valueOf(datum.getITEMTYPEID()));
                        }
                        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, arrdStatus);
                        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        status_list.setAdapter(statusAdapter);
                    }catch (Exception ex){ex.printStackTrace();}
                }
            }
            @Override
            public void onFailure(Call<ExceptionlistPOJO[]>call, Throwable t) {
                // The 'try' action has no body, so no retry is made from here.
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }
    /**
     * Checks only that the active network reports CONNECTED, not that the server answers; onCreate
     * and submit use it to choose between making a request and showing the offline message.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        return (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED);
    }
    /**
     * Shown when isOnline is false, both at startup and on submit.
     */
    private void show_message() {
        UI_Message.confirm(mContext, "WIFI / 3G Switched Off", "Ok", "Cancel", false, o -> true);
    }
    /**
     * Shown when submit is pressed with the status field empty.
     */
    private void validate() {
        UI_Message.confirm(mContext, "Please select the Status", "Ok", "Cancel", false, o -> true);
    }

    /**
     * Posts the ticked rows to the server and, after a 200, removes them locally. send is cleared
     * first because readData appends into it. The progress dialog stays up until the response or
     * the failure callback, and both dismiss it.
     */
    public void saveDetails(String printed){
        try{
            send.clear();
            send =readData(printed);
            final android.app.AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
            final String url = Global.Url+"InsertBookingLTBoth/8/"+masdID;

            dialog.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<Void> call = apiService.save(url,"Bearer "+TokenID,send);
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void>call, Response<Void>response) {
                    int statusCode  = response.code();
                    if(statusCode==200) {
                        dialog.dismiss();
                        mWOSEvents.clear();
                        // Flag "1" reloads the rows without rebinding the list, only to find which
                        // ones are ticked and must be deleted.
                        mWOSEvents = getSavedEvents("1");
                        for (int i = 0; i < mWOSEvents.size(); i++) {
                            if(mWOSEvents.get(i).getCheckedStatus().equalsIgnoreCase("true")){
                                // Each sent row is deleted by its AutoID; the same 'true' test
                                // that readData used decides which rows those are.
                                dbAdapter.deleteRecordInDB("WOSDetails"," AutoID="+mWOSEvents.get(i).getAutoID(),null);
                            }
                        }
                        // Clearing the status means the next submit needs a fresh choice.
                        text_status.setText("");
                        mWOSEvents.clear();
                        // Flag "0" rebinds the list with the remaining rows and a new adapter
                        // whose boxes all start ticked.
                        mWOSEvents = getSavedEvents("0");
                        if(mWOSEvents.size()>0) {
                            int count1 = 0;
                            int Id = 0;
                            ContentValues initialValues = new ContentValues();
                            initialValues.put("CheckedStatus", "true");
                            // Renumbers the remaining rows 1..n in their current order and marks
                            // them all ticked, matching the new adapter, because the checkbox
                            // handler updates the row whose AutoID equals position + 1. Example:
                            // remaining rows with AutoID 3 and 5 become 1 and 2, so ticking list
                            // position 1 updates AutoID 2.
                            for (int i = count1; i < mWOSEvents.size(); i++) {
                                Id++;
                                initialValues.put("AutoID", Id);
                                int RowID = mWOSEvents.get(i).getAutoID();
                                dbAdapter.updateRecordInDB("WOSDetails", initialValues, " AutoID=" + RowID, null);
                                mWOSEvents.get(i).setCheckedStatus("true");
                            }
                            // Counters are refreshed only while rows remain; with none left, the
                            // screen is replaced by the home screen.
                            updateCount();
                        }else{
                            Intent Data=new Intent(mContext,WOHomeScreen.class);
                            startActivity(Data);
                            Data.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        }
                    }else{
                        // A non-200 deletes nothing, so the same rows can be submitted again.
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
                    }
                }
                @Override
                public void onFailure(Call<Void>call, Throwable t) {
                    // On a network failure nothing is deleted either.
                    dialog.dismiss();
                    Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", view -> {
                    }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                }
            });
        }catch (Exception ex){ex.printStackTrace();}
    }
    //handling back button
    private void exit(){
        // The loop leaves the fields of the last element in lastScanned. A package row opens its
        // header details, and any other row with a detail id opens its sub-details; only the last
        // branch finishes, so after a detail screen opens this activity stays in the back stack.
        lastScanned=getLastScanned();
        for (int i = 0; i < lastScanned.size(); i++) {
            lastitemDesc=lastScanned.get(i).getItemDesc();
            lastP=lastScanned.get(i).getBooking_LineItem_Header_Id();
            lastD=lastScanned.get(i).getBooking_LineItem_Detail_Id();
        }
        // With no rows, lastitemDesc keeps its previous value (at first ""), so the detail branch
        // runs with lastD when it is set; otherwise the screen closes.
        if(lastitemDesc.equalsIgnoreCase("P")){
            wosGetDetails(lastP);
        }else if(!TextUtils.isEmpty(lastD)){
            wosGetDetailsD(lastD);
        }else{
            finish();
        }
    }
    // load the data from api if user select items from local storage
    public void wosGetDetails(String ID)
    {
        // Drops the previous result before the request; a 200 response replaces it.
        depotWOS.clear();
        masdID= PreferenceManager.getDefaultSharedPreferences(mContext).getString("MasterID", "");
        final String url=Global.Url+"GETBookingListItemsData/16/"+ masdID +"/DelOp";
        WosMainRequest p=new WosMainRequest();
        // Only the line item id carries a value here, and ID must be numeric or Integer.valueOf
        // throws before any request is made. Most of the following setters copy a field onto
        // itself and so keep the request object's defaults; only the delivery order id and the sub
        // line item quantity are set, to 0 and 0.0.
        p.setTblTxBookingLineItemID(Integer.valueOf(ID));
        p.setTblTxBookingID(p.getTblTxBookingID());
        p.setInvoiceNumber(p.getInvoiceNumber());
        p.setItemName(p.getItemName());
        p.setItemType(p.getItemType());
        p.setItemDescription(p.getItemDescription());
        p.setItemQuantity(p.getItemQuantity());
        p.setBreadth(p.getBreadth());
        p.setHeight(p.getHeight());
        p.setLength(p.getLength());
        p.setItemValue(p.getItemValue());
        p.setRefNumber(p.getRefNumber());
        p.setJobNumber(p.getJobNumber());
        p.setLineItemHStatus(p.getLineItemHStatus());
        p.setHSCode(p.getHSCode());
        p.setMasterReference(p.getMasterReference());
        p.setItemImage(p.getItemImage());
        p.setItemAddedAt(p.getItemAddedAt());
        p.setQrImgPath(p.getQrImgPath());
        p.setQrCode(p.getQrCode());
        p.setStatus(p.getStatus());
        p.setVolume(p.getVolume());
        p.setWeight(p.getWeight());
        p.setCurrency(p.getCurrency());
        p.setSequenceNumber(p.getSequenceNumber());
        p.setMstrJobId(p.getMstrJobId());
        p.setPackgeId(p.getPackgeId());
        p.setTblTxDeliveryOrderID(0);
        p.setLHStatus(p.getLHStatus());
        p.setPackageType(p.getPackageType());
        p.setParticipants(p.getParticipants());
        p.setWarehouse(p.getWarehouse());
        p.setLocationID(p.getLocationID());
        p.setPrinted(p.getPrinted());
        p.setEmailed(p.getEmailed());
        p.setServiceId(p.getServiceId());
        p.setSubLineitemQty(0.0);
        p.setQrcodeType(p.getQrcodeType());
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // Asynchronous; the callbacks run after this method returns.
        Call<ArrayList<WosMainResponse>> call = apiService.getWos(url,"Bearer "+ TokenID,p);
        call.enqueue(new Callback<ArrayList<WosMainResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<WosMainResponse>> call, Response<ArrayList<WosMainResponse>> response) {
                int statusCode = response.code();
                try{
                    if(statusCode == 200) {
                        // The list is passed to WOSMainDetails as a Serializable inside a bundle;
                        // an empty list shows a toast instead and nothing is opened.
                        depotWOS= response.body();
                        if(depotWOS.size()>0) {
                            Intent intent = new Intent(mContext, WOSMainDetails.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ArrayListWOS", depotWOS);
                            intent.putExtra("BUNDLEWOS", bundle);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } else{
                            Toast.makeText(getApplicationContext(), "No Data found.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
                    }
                }catch (Exception ex){ex.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ArrayList<WosMainResponse>> call, Throwable t) {
                // Shows a message only; the 'try' action has no body.
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", v -> {
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }
    public void wosGetDetailsD(String ID)
    {
        // Same flow as wosGetDetails but for a detail row: the request carries only the detail id,
        // and a non-empty result opens WOSSubDetails.
        depotWOSD.clear();
        masdID= PreferenceManager.getDefaultSharedPreferences(mContext).getString("MasterID", "");
        final String url=Global.Url+"InsertBookingLineItemDetails/7/"+masdID;
        WosMainRequestD p=new WosMainRequestD();
        // ID must parse as an integer; the remaining setters copy each field onto itself.
        p.setBookingLineItemDetailId(Integer.valueOf(ID));
        p.setBookingLineItemHeaderId(p.getBookingLineItemHeaderId());
        p.setItemName(p.getItemName());
        p.setItemDesc(p.getItemDesc());
        p.setItemType(p.getItemType());
        p.setItemQTY(p.getItemQTY());
        p.setLength(p.getLength());
        p.setBreadth(p.getBreadth());
        p.setHieght(p.getHieght());
        p.setItemValue(p.getItemValue());
        p.setJobNumber(p.getJobNumber());
        p.setRefNumber(p.getRefNumber());
        p.setLineItemHSStatus(p.getLineItemHSStatus());
        p.setHSCode(p.getHSCode());
        p.setQRCode(p.getQRCode());
        p.setItemImage(p.getItemImage());
        p.setItemStatus(p.getItemStatus());
        p.setVolume(p.getVolume());
        p.setCurrency(p.getCurrency());
        p.setWeight(p.getWeight());
        p.setMstrJobId(p.getMstrJobId());
        p.setParticipants(p.getParticipants());
        p.setWarehouse(p.getWarehouse());
        p.setLocationID(p.getLocationID());
        p.setWarehouseDesc(p.getWarehouseDesc());
        p.setLocationDesc(p.getLocationDesc());
        p.setItemValue1(p.getItemValue1());
        p.setPrinted(p.getPrinted());
        p.setEmailed(p.getEmailed());
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<WosMainResponseD>> call = apiService.getWosD(url,"Bearer "+ TokenID,p);
        call.enqueue(new Callback<ArrayList<WosMainResponseD>>() {
            @Override
            public void onResponse(Call<ArrayList<WosMainResponseD>> call, Response<ArrayList<WosMainResponseD>> response) {
                int statusCode = response.code();
                try{
                    if(statusCode == 200) {
                        // An empty list gives the "No Data found." toast, and any non-200 gives
                        // the generic error toast.
                        depotWOSD= response.body();
                        if(depotWOSD.size()>0) {
                            Intent intent = new Intent(mContext, WOSSubDetails.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ArrayListWOSD", depotWOSD);
                            intent.putExtra("BUNDLEWOSD", bundle);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } else{
                            Toast.makeText(getApplicationContext(), "No Data found.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
                    }
                }catch (Exception ex){ex.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ArrayList<WosMainResponseD>> call, Throwable t) {
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", v -> {
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }
   // list of saved offline events with a checkbox to select them for submission
    class ListAdapter extends ArrayAdapter<OfflineWOSModel> {
        /**
         * The list object passed in, which getSavedEvents passes as mWOSEvents, so a position here
         * is also a position in mWOSEvents.
         */
        private ArrayList<OfflineWOSModel> mList;

        ListAdapter(@NonNull Context context, int resource, ArrayList<OfflineWOSModel> objects) {
            super(context, resource, objects);
            this.mList = objects;
            // One flag per row, all false at first; true means the user has unticked that row. The
            // array is sized once per adapter, and getSavedEvents builds a new adapter on each
            // load with a flag other than "1".
            itemChecked = new boolean[mList.size()];
        }
        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            SubmitOfflineEvents.ViewHolder holder;
            // A row is inflated only when no recycled view is given; the holder caches just the
            // checkbox, and the other views are looked up on each bind.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.offline_savedlistdn, null);
                holder = new SubmitOfflineEvents.ViewHolder();
                holder.ck9 = convertView.findViewById(R.id.item_check_list);
                convertView.setTag(holder);
            } else {
                holder = (SubmitOfflineEvents.ViewHolder) convertView.getTag();
            }
            final OfflineWOSModel item = mList.get(position);

            if (item != null) {
                TextView lbl_id = convertView.findViewById(R.id.lbl_id);
                // Displayed row numbers start at 1.
                lbl_id.setText(String.valueOf(position + 1).trim());
                if(item.getItemDesc().equalsIgnoreCase("P")){
                    convertView.findViewById(R.id.level_p).setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.level_i).setVisibility(View.GONE);
                    Button product = convertView.findViewById(R.id.level_p);
                    product.setText(item.getItemDesc());
                    TextView id = convertView.findViewById(R.id.txt_item_id);
                    id.setText(item.getBooking_LineItem_Header_Id());
                }else{
                    convertView.findViewById(R.id.level_p).setVisibility(View.GONE);
                    convertView.findViewById(R.id.level_i).setVisibility(View.VISIBLE);
                    Button item1 = convertView.findViewById(R.id.level_i);
                    item1.setText(item.getItemDesc());
                    TextView id = convertView.findViewById(R.id.txt_item_id);
                    id.setText(item.getBooking_LineItem_Detail_Id());
                }
                TextView item_validity = convertView.findViewById(R.id.item_status);
                item_validity.setText(item.getLineItem_HSStatus());
            }
            // The box shows ticked unless itemChecked marks the row as unticked; the stored
            // CheckedStatus is not read here, so a new adapter starts with every box ticked.
            holder.ck9.setChecked(true);
            if (itemChecked[position]) {holder.ck9.setChecked(false);} else holder.ck9.setChecked(true);
            holder.ck9.setTag(position);
            // The click has already toggled the box, so isChecked gives the new state. Both
            // branches write CheckedStatus to the row whose AutoID is position + 1, which relies
            // on AutoID running 1..n in list order as saveDetails keeps it; for example, position
            // 0 updates AutoID 1. The model and itemChecked are updated to match.
            holder.ck9.setOnClickListener(view -> {
                if (holder.ck9.isChecked()) {
                    itemChecked[position] = false;
                    dbAdapter.openDataBase();
                    Cursor resultSet = dbAdapter.selectRecordsFromDB("SELECT MIN(AutoID) as MinID FROM WOSDetails", null);
                    resultSet.moveToFirst(); resultSet.getInt(resultSet.getColumnIndex("MinID")); resultSet.close();
                    ContentValues values = new ContentValues(); values.put("CheckedStatus", "true");
                    dbAdapter.updateRecordInDB("WOSDetails", values," AutoID="+ (position+1) ,null);
                    holder.ck9.setChecked(true);
                    mWOSEvents.get(position).setCheckedStatus("true");
                    notifyDataSetChanged();
                } else {
                    itemChecked[position] = true;
                    dbAdapter.openDataBase();
                    Cursor resultSet = dbAdapter.selectRecordsFromDB("SELECT MIN(AutoID) as MinID FROM WOSDetails", null);
                    resultSet.moveToFirst(); resultSet.getInt(resultSet.getColumnIndex("MinID")); resultSet.close();
                    ContentValues values = new ContentValues(); values.put("CheckedStatus", "false");
                    dbAdapter.updateRecordInDB("WOSDetails", values," AutoID="+ (position+1) ,null);
                    holder.ck9.setChecked(false);
                    mWOSEvents.get(position).setCheckedStatus("false");
                    notifyDataSetChanged();
                }
            });
            // Registered from getView, so the status field responds only after at least one row
            // has been drawn; each bound row sets it again with the same behaviour.
            text_status.setOnClickListener(view -> {
                trueID.clear();
                trueID=count();
                // The dialog opens only when at least one row is ticked, and its choices are
                // arrdStatus as filled by statusList.
                if(trueID.size()>0){
                View dialogView = LayoutInflater.from(SubmitOfflineEvents.this).inflate(R.layout.status_list,null);
                alertDialogBuilder = new AlertDialog.Builder(SubmitOfflineEvents.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(dialogView);
                alertDialog = alertDialogBuilder.create();
                TextView dia_header = dialogView.findViewById(R.id.dia_lbl_header);
                dia_header.setText("Select Status");
                status_list = dialogView.findViewById(R.id.lv_status);
                arrIds.clear();
                status_adapter = new ArrayAdapter<String>(mContext,
                        android.R.layout.simple_spinner_dropdown_item, arrdStatus);
                status_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                status_list.setAdapter(status_adapter);

                status_list.setOnItemClickListener((parent1, view1, position1, id) -> {
                    statusList = status_list.getItemAtPosition(position1).toString();


                    // These six statuses are completed on another screen rather than in the field:
                    // the status is first written to the Emailed column of every saved row, ticked
                    // or not, and then this screen is replaced.
                    if(statusList.equalsIgnoreCase("Exception")||statusList.equalsIgnoreCase("Completed")||
                            statusList.equalsIgnoreCase("Received Warehouse")||
                            statusList.equalsIgnoreCase("Received Show Site (staging area)")
                            ||statusList.equalsIgnoreCase("Loaded to vehicle")||statusList.equalsIgnoreCase("Collected")){
                        alertDialog.dismiss();
                        mWOSEvents.clear();
                        mWOSEvents = getSavedEvents("0");
                        serviceID="";
                        // serviceID ends as the last row's Service_Id, as in onCreate.
                        for(int i=0;i<mWOSEvents.size();i++) {
                            serviceID = mWOSEvents.get(i).getService_Id();
                        }
                        Cursor resultSet = dbAdapter.selectRecordsFromDB("SELECT MIN(AutoID) as MinID FROM WOSDetails", null);
                        resultSet.moveToFirst(); resultSet.getInt(resultSet.getColumnIndex("MinID")); resultSet.close();
                        ContentValues values = new ContentValues();
                        values.put("Emailed", statusList);
                        int AutoID;
                        // Updates by each row's stored AutoID, so this loop does not depend on
                        // list position.
                        for(int i=0;i<mWOSEvents.size();i++){
                            AutoID = mWOSEvents.get(i).getAutoID();
                            dbAdapter.updateRecordInDB("WOSDetails", values, " AutoID=" + AutoID, null);
                        }
                        // 'Exception' goes to the details screen with the status as ReviewStatus
                        // and an empty Mstr_WOService_Id; the other statuses go to signature
                        // review.
                        if(statusList.equalsIgnoreCase("Exception")){
                            Intent Data=new Intent(mContext,WODetailsScreen.class);
                            Data.putExtra("ServiceID",serviceID);
                            Data.putExtra("Mstr_WOService_Id","");
                            Data.putExtra("ReviewStatus",statusList);
                            startActivity(Data);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        }
                        else{
                            Intent Data=new Intent(mContext,WOSignatureScreenReview.class);
                            Data.putExtra("Mstr_WOService_Id",serviceID);
                            // The label's index in arrdStatus picks the id at the same index in
                            // arrStatusIds. Example: with labels ['Collected', 'Completed'] and
                            // ids ['3', '5'], choosing 'Completed' sends StatusID '5'. A label
                            // that occurs twice resolves to its first id.
                            int val_pos=arrdStatus.indexOf(statusList);
                            Data.putExtra("StatusID", arrStatusIds.get(val_pos));
                            Data.putExtra("flagDel", "1");
                            startActivity(Data);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        }
                    }else {
                        // Any other status is only shown in the field and copied to
                        // LineItem_HSStatus of the ticked rows in memory; nothing is written to
                        // the table until readData sends the text as Emailed.
                        text_status.setText(statusList);
                        for (int i = 0; i < mWOSEvents.size(); i++) {
                            if (mWOSEvents.get(i).getCheckedStatus().equalsIgnoreCase("true")) {
                                mWOSEvents.get(i).setLineItem_HSStatus(text_status.getText().toString());
                            }
                        }
                        notifyDataSetChanged();
                        alertDialog.dismiss();
                    }
                });
                TextView dia_cancel = dialogView.findViewById(R.id.btncancel);
                dia_cancel.setOnClickListener(view12 -> alertDialog.dismiss());
                alertDialog.show();
                }
                else{
                    // Same prompt that the submit button shows when no row is ticked.
                    final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_success);
                    dialog.setCancelable(false);
                    TextView text =  dialog.findViewById(R.id.text_header);
                    text.setText("Choose at least one item to Submit.");
                    TextView btn =  dialog.findViewById(R.id.btnok);

                    //if button is clicked, close the custom dialog
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
            // Also registered from getView. It reads the tapped model from mList, so a package row
            // loads its header details and any other row loads its sub-details.
            listSaved.setOnItemClickListener((parent1, view, position1, id1) -> {
                OfflineWOSModel model = mList.get(position1);
                if(model.getItemDesc().equalsIgnoreCase("P")){
                    wosGetDetails(model.getBooking_LineItem_Header_Id());
                }else{
                    wosGetDetailsD(model.getBooking_LineItem_Detail_Id());
                }
            });
            return convertView;
        }

    }
    /**
     * Shows 'P - scanned/total' and 'I - scanned/total'. The scanned counts are the numbers of
     * rows typed P and I, and both totals come from the first row of getPI. Example: 3 'P' rows,
     * 10 'I' rows and a first row with Mstr_Job_id '5' and LocationID '12' give 'P - 3/5' and 'I -
     * 10/12'. At least one row must exist, or get(0) throws.
     */
    private void updateCount() {
        pICount.clear();
        pICount=getPI();
        pCount.clear();
        pCount=getPCount();
        iCount.clear();
        iCount=getICount();
        packagesCount=pICount.get(0).getMstr_Job_id();
        itemCount=pICount.get(0).getLocationID();
        textP = findViewById(R.id.pcount);
        String count="P - " + pCount.size() + "/" + packagesCount;
        textP.setText(count);
        count="I - "+ iCount.size() + "/" + itemCount;
        textI = findViewById(R.id.icount);
        textI.setText(count);
    }
    /**
     * Appends at most one model to lastScanned, for the row with the highest AutoID, filling only
     * its detail id, header id and ItemDesc.
     */
    public ArrayList<OfflineWOSModel> getLastScanned(){
        dbAdapter.openDataBase();
        String strSQL = "SELECT Booking_LineItem_Detail_Id,Booking_LineItem_Header_Id,ItemDesc FROM WOSDetails ORDER BY AutoID DESC LIMIT 1";
        ArrayList<ArrayList<String>> allRecords = dbAdapter.selectRecordsFromDBList(strSQL,null);
        for(int iLoop=0; iLoop<allRecords.size(); iLoop++) {
            ArrayList<String> nextRecord			=	allRecords.get(iLoop);
            OfflineWOSModel model=new OfflineWOSModel();
            try{
                model.setBooking_LineItem_Detail_Id(nextRecord.get(0));
                model.setBooking_LineItem_Header_Id(nextRecord.get(1));
                model.setItemDesc(nextRecord.get(2));
            }catch (Exception ex){ex.printStackTrace();}
            lastScanned.add(model);
        }
        return lastScanned;
    }
    /**
     * Declared on the activity but allocated by each new ListAdapter, so rebuilding the adapter
     * resets every row to ticked.
     */
    boolean[] itemChecked;
    /**
     * Holds the row checkbox so a recycled view skips looking it up again.
     */
    private class ViewHolder {
        CheckBox ck9;
    }
}
